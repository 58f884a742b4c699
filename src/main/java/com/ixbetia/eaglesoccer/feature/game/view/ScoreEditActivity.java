/*
 * Lets the user adjust both scores of one stored game and then either save them or leave them as
 * they were. onCreate binds the views, creates the presenter, loads the game named by the gameId
 * extra and fills the screen. The plus and minus buttons change local counters, which
 * refreshScores copies into the score labels. Only the next button writes the counters back to the
 * game, inside a Realm transaction, and asks the presenter to sync it; next and skip both leave
 * through finishWithResult.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.GameDetailContract;
import unnamed.GameDetailPresenter;
import unnamed.ImageLoader2;
import unnamed.ResourceMapper;

public class ScoreEditActivity extends BaseActivity implements GameDetailContract.View2
{
    FontTextView mTvOurTeamName;

    FontTextView mTvTheirTeamName;

    FontTextView mTvOurScore;

    FontTextView mTvTheirScore;

    FontTextView mTvNext;

    FontTextView mTvSkip;

    CommonTwoRowIconText mLTeamLeftContainer;

    CommonTwoRowIconText mLTeamRightContainer;

    ImageView mIvTopbarLeft;

    TextView mTvTitle;

    private int theirScore;
    private int ourScore;
    private String gameId;
    private Game game;
    private GameDetailContract.Presenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_end_edit_score);
        unbinder = ButterKnife.bind(this);

        // The new presenter is not stored here; the field is only set through setPresenter, and
        // loadGame below needs it to be set by then.
        new GameDetailPresenter(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameId = bundle.getString("gameId");
            // gameId is kept because the save path passes it to syncGame.
            game = presenter.loadGame(gameId);
        }
        initViews();

    }

    public void initViews() {

        mIvTopbarLeft.setVisibility(View.GONE);
        mTvTitle.setText(R.string.s_edit_score);

        // Game type 1 shows both team headers: our team's avatar, or its name as the title when it
        // has no avatar, and a default avatar for the opponent. Any other type hides both headers,
        // uses generic side labels, shows skip and turns next into an upper-cased save label.
        if (game.getGameType() == 1) {
            mTvOurTeamName.setText(game.getTeamName());
            mTvTheirTeamName.setText(game.getOpponent());
            mLTeamLeftContainer.getTextViewContent().setVisibility(View.GONE);
            if (game.getTeam() != null) {
                if (TextUtils.isEmpty(game.getTeam().getAvatar())) {
                    mLTeamLeftContainer.setTitleText(game.getTeam().getName());
                }
                ImageLoader2.loadImageWithFallback(this, mLTeamLeftContainer.getIconView(),
                    game.getTeam().getAvatar(),
                    String.valueOf(game.getTeam().getPresetAvatar()), false, true,
                    false);
            }

            mLTeamRightContainer.getTextViewContent().setVisibility(View.GONE);
            mLTeamRightContainer.setTitleText(game.getOpponent());
            ImageLoader2.loadImage(this, mLTeamRightContainer.getIconView(),
                ResourceMapper.getTeamAvatarIcon(this, getString(R.string.str_default_team_avatar), false), false);
        } else {
            mLTeamRightContainer.setVisibility(View.GONE);
            mLTeamLeftContainer.setVisibility(View.GONE);
            String our = getResources().getString(R.string.s_your_team);
            mTvOurTeamName.setText(our);

            String their = getResources().getString(R.string.s_opponent);
            mTvTheirTeamName.setText(their);
            mTvSkip.setVisibility(View.VISIBLE);
            mTvNext.setText(getResources().getString(R.string.str_my_account_save).toUpperCase());
        }

        // The counters start from the stored scores, so skipping leaves the game unchanged.
        ourScore = game.getScoreOurs();
        theirScore = game.getScoreTheirs();
        refreshScores();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_our_score_minus:
                // Minus stops at zero, so 3 becomes 2 and 0 stays 0; plus has no upper limit.
                ourScore = ourScore > 0 ? ourScore - 1 : 0;
                ourScore = ourScore < 0 ? 0 : ourScore;
                refreshScores();
                break;
            case R.id.iv_our_score_plus:
                ourScore++;
                refreshScores();
                break;
            case R.id.iv_their_score_minus:
                theirScore = theirScore > 0 ? theirScore - 1 : 0;
                theirScore = theirScore < 0 ? 0 : theirScore;
                refreshScores();
                break;
            case R.id.iv_their_score_plus:
                theirScore++;
                refreshScores();
                break;
            case R.id.tv_next:
                // The changes to game are made between beginTransaction and commitTransaction, so
                // both new scores are written together before sync is requested with gameId.
                getRealm().beginTransaction();
                game.setScoreOurs(ourScore);
                game.setScoreTheirs(theirScore);
                getRealm().commitTransaction();
                presenter.syncGame(gameId);
                finishWithResult();
                break;
            case R.id.tv_skip:
                finishWithResult();
                break;
        }
    }

    /**
     * Called after every counter change and once on load, so the labels always show the current
     * counters.
     */
    private void refreshScores() {
        mTvOurScore.setText(String.valueOf(ourScore));
        mTvTheirScore.setText(String.valueOf(theirScore));
    }

    /**
     * 禁用Back键
     */
    @Override public void onBackPressed() {}

    @Override public void onResume() {
        super.onResume();

    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public BasePresenter getPresenter() {
        return presenter;
    }

    @Override public void setPresenter(GameDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Opens the next screen for this game, passing 1 and the game's id, then closes this one; both
     * next and skip end here.
     */
    private void finishWithResult() {
        ActivityNavigator.openPreSync(this, 1, game.getId());
        finish();
    }
}
