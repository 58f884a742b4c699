/*
 * Shows a menu over a blurred background, with four entries (start quick game, join quick game,
 * create team game, start practice) and a close icon. Each entry layout carries a Float tag that
 * is both its resting alpha and its key for clickListener, and one shared touchListener dims an
 * entry while it is pressed. The quick-game and practice entries open another screen and finish
 * this one. The team-game entry either asks the presenter for the team list or, when offline,
 * checks the local Realm store for teams and reports the result to onTeamListLoaded.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.utils.blurbehind.BlurBehind;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.NetworkUtils;
import unnamed.RealmManager;
import unnamed.TeamListContract;
import unnamed.TeamListPresenter;

public class StartGameExpandActivity extends BaseActivity implements TeamListContract.View2 {
    /**
     * Assigned only through setPresenter; gotoCreateGame dereferences it when the network is
     * connected.
     */
    private TeamListContract.Presenter presenter;
    protected LoadingDialog loadingDialog5;
    /**
     * Bounds, in parent coordinates, of the entry that last received ACTION_DOWN. All four entries
     * share this field because one touchListener serves them all.
     */
    private Rect pressedBounds;

    ImageView mIvActionClose;

    View mLayoutStartQG;
    View mLayoutJoinQG;
    View mLayoutCreateTG;
    View mLayoutStartPractice;

    // Each entry's tag is both its resting alpha and its identity for click handling.
    private final float startQuickGameTag = 0.65f;
    /**
     * The four tag values must stay distinct, because clickListener tells the entries apart with
     * ==. They must also stay within 0 to 1, because they are applied directly as alpha.
     */
    private final float joinQuickGameTag = 0.75f;
    private final float createTeamGameTag = 0.85f;
    private final float startPracticeTag = 0.95f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the bound views
        // inside it.
        setContentView(R.layout.activity_start_game_expand);
        ButterKnife.bind(this);
        new TeamListPresenter(this);
        // Must run after bind, because it dereferences the bound entry layouts.
        initEntryViews();
        BlurBehind.getInstance().setBackground(this);

    }

    private void initEntryViews() {
        // Every entry layout has children with the same ids, so each lookup is scoped to its own
        // layout.
        TextView startQuickGameName = (TextView) mLayoutStartQG.findViewById(R.id.tv_gp_entry_name);
        TextView joinQuickGameName = (TextView) mLayoutJoinQG.findViewById(R.id.tv_gp_entry_name);
        TextView createTeamGameName = (TextView) mLayoutCreateTG.findViewById(R.id.tv_gp_entry_name);
        TextView startPracticeName = (TextView) mLayoutStartPractice.findViewById(R.id.tv_gp_entry_name);
        startQuickGameName.setText(R.string.s_start_quick_game);
        // Only this label is upper-cased at runtime, using the default locale. The other three
        // show their resource text unchanged.
        joinQuickGameName.setText(getString(R.string.s_join_quick_game).toUpperCase());
        createTeamGameName.setText(R.string.s_create_team_game);
        startPracticeName.setText(R.string.s_start_practice);

        ImageView startQuickGameIcon = (ImageView) mLayoutStartQG.findViewById(R.id.iv_gp_entry_icon);
        ImageView joinQuickGameIcon = (ImageView) mLayoutJoinQG.findViewById(R.id.iv_gp_entry_icon);
        ImageView createTeamGameIcon = (ImageView) mLayoutCreateTG.findViewById(R.id.iv_gp_entry_icon);
        ImageView startPracticeIcon = (ImageView) mLayoutStartPractice.findViewById(R.id.iv_gp_entry_icon);
        startQuickGameIcon.setImageResource(R.drawable.start_quickgame);
        joinQuickGameIcon.setImageResource(R.drawable.join_quickgame);
        createTeamGameIcon.setImageResource(R.drawable.create_teamgame);
        startPracticeIcon.setImageResource(R.drawable.start_practice);

        // Stored as boxed Float values. Both listeners check instanceof Float before unboxing the
        // tag.
        mLayoutStartQG.setTag(startQuickGameTag);
        mLayoutJoinQG.setTag(joinQuickGameTag);
        mLayoutCreateTG.setTag(createTeamGameTag);
        mLayoutStartPractice.setTag(startPracticeTag);

        mLayoutStartQG.setAlpha(startQuickGameTag);
        mLayoutJoinQG.setAlpha(joinQuickGameTag);
        mLayoutCreateTG.setAlpha(createTeamGameTag);
        mLayoutStartPractice.setAlpha(startPracticeTag);

        // The touch listener returns false, so each entry still gets its click after the touch.
        mLayoutStartQG.setOnTouchListener(touchListener);
        mLayoutJoinQG.setOnTouchListener(touchListener);
        mLayoutCreateTG.setOnTouchListener(touchListener);
        mLayoutStartPractice.setOnTouchListener(touchListener);

        mLayoutStartQG.setOnClickListener(clickListener);
        mLayoutJoinQG.setOnClickListener(clickListener);
        mLayoutCreateTG.setOnClickListener(clickListener);
        mLayoutStartPractice.setOnClickListener(clickListener);
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Falls back to fully opaque when a view has no Float tag.
            float alpha = 1.0f;
            if (v.getTag() instanceof Float) {
                alpha = (float) v.getTag();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // getLeft, getTop, getRight and getBottom give the view's bounds in its parent's
                // coordinates.
                pressedBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                // Pressed entries show at 80% of their resting alpha. For example, start quick
                // game drops from 0.65 to 0.52.
                v.setAlpha(alpha * 0.8f);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Event coordinates are relative to the view, so the view's left and top are added
                // to compare them with pressedBounds. For example, a view at left 100 and top 200
                // touched at (30, 40) gives (130, 240), which is inside; dragging to x = -10 gives
                // 90, which is outside, and the entry returns to its resting alpha.
                if (pressedBounds != null && !pressedBounds.contains(v.getLeft() + (int) event.getX(),
                        v.getTop() + (int) event.getY())) {
                    v.setAlpha(alpha);
                } else {
                    v.setAlpha(alpha * 0.8f);
                }
            } else {
                // ACTION_UP, ACTION_CANCEL and every other action restore the resting alpha.
                v.setAlpha(alpha);
            }

            // Returning false lets the view's default touch handling run, which is what delivers
            // clickListener on release.
            return false;
        }

    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof Float) {
                // Exact float equality holds because each tag is one of the same constant fields
                // it is compared with.
                final float entryIdentity = (float) v.getTag();
                if (entryIdentity == startQuickGameTag) {
                    startGameMode("start_quick_game");
                } else if (entryIdentity == joinQuickGameTag) {
                    startGameMode("join_quick_game");
                } else if (entryIdentity == createTeamGameTag) {
                    gotoCreateGame();
                } else if (entryIdentity == startPracticeTag) {
                    startPractice();
                }
            }
        }
    };

    private void startPractice() {
        // The value 2 is passed as given. This screen finishes so it does not stay under the
        // practice screen.
        ActivityNavigator.openCreatePractice(this, 2);
        finish();
    }

    private void gotoCreateGame() {
        // When online, the presenter loads the team list. When offline, every stored Team row is
        // queried and only whether any exist is reported.
        if (NetworkUtils.isNetworkConnected()) {
            presenter.loadTeamList();
        } else {
            RealmManager instance = RealmManager.getInstance();
            List<Team> teams = instance.queryAll(getRealm(), Team.class);
            // A null or empty query result both count as having no team.
            this.onTeamListLoaded(teams != null && teams.size() > 0);
        }

    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Called by the binder only for the close icon; clicks from any other id fall through the
     * switch and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_action_close:
                finish();
                break;
        }
    }

    private void startGameMode(String type) {
        // Passes the mode string and an empty third argument, then closes this menu.
        ActivityNavigator.openQuickGameOld(this, type, "");
        finish();
    }

    @Override
    public void setPresenter(TeamListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTeamListLoaded(boolean hasTeam) {
        // Only logs the result; no screen is opened from here.
        AppLogger.logDebug(tag, "createGame gotoCreateGame StartGameExpandActivity " + hasTeam);
    }

    @Override
    public void showLoading() {
        // Each call replaces the stored dialog, so hideLoading dismisses only the most recent one.
        loadingDialog5 = DialogHelper.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading running before showLoading, or after the dialog has already
        // been dismissed.
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
    }
}
