/*
 * Screen for editing one game's report: team name, opponent, score, location, player position and
 * comment. onCreate reads the intent extras and asks the presenter to load the game, and showGame
 * then fills the cells and keeps the Game. Score and position are picked in wheel overlays opened
 * by onScoreClick and onPositionClick. pickCancel closes the overlays, while pickDone and
 * scorePickDone close them after writing the chosen values. The comment is edited in
 * EditCommentActivity and returned through onActivityResult. saveChanges reads all cells back into
 * an UpdateSoccerGameRequest for the presenter, and onUpdateSuccess closes the screen.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;

import unnamed.BasePresenter;
import unnamed.GameEditContract;
import unnamed.GameEditPresenter;
import unnamed.KeyboardUtils;
import unnamed.NumberPicker0To100;
import unnamed.PositionPicker;

public class EditReportActivity extends BaseActivity implements GameEditContract.View {

    CommonCellView mViewYourTeam;

    CommonCellView mViewOpponent;

    CommonCellView mViewScore;

    CommonCellView mViewLocation;

    CommonCellView mViewPosition;

    CommonCellView mViewComment;

    WheelPicker mWheelPicker;

    RelativeLayout mRLayoutPicker;

    RelativeLayout mRlScorePicker;

    WheelPicker mScoreOurPicker;

    WheelPicker mScoreTheirPicker;

    // data for this view
    private String gameId;
    /**
     * comment and playerPosition come from the intent and are applied only in showGame. After
     * that, the live values are the cell texts, which saveChanges reads.
     */
    private String comment;
    private int playerPosition;
    /**
     * Set by showGame. onScoreClick reads its scores and scorePickDone writes them, so both need
     * showGame to have run first.
     */
    private Game game;

    private GameEditContract.Presenter presenter;
    private PositionPicker positionProvider;
    private NumberPicker0To100 scoreProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_report);
        // Binding must precede any use of the m* view fields below.
        ButterKnife.bind(this);

        gameId = getIntent().getStringExtra("gameId");
        comment = getIntent().getStringExtra("comment");
        // When the extra is missing, the position defaults to 1.
        playerPosition = getIntent().getIntExtra("param_player_position", 1);
        positionProvider = new PositionPicker(false);
        scoreProvider = new NumberPicker0To100();

        presenter = new GameEditPresenter(this);
        // The loaded Game arrives through showGame, the GameEditContract.View callback.
        presenter.loadGame(gameId, getRealm());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void back() {
        finish();
    }

    public void onPositionClick() {
        // Hides the soft keyboard before the overlay appears, using the opponent cell's edit text
        // as the anchor view.
        KeyboardUtils.hideKeyboard(mViewOpponent.getEditText());
        mRLayoutPicker.setVisibility(View.VISIBLE);
        mWheelPicker.setData(positionProvider.getLabels());
        // The position cell's label is converted back with getValueByLabel, and that value is used
        // as the wheel row index, so the two must line up.
        mWheelPicker.setSelectedItemPosition(positionProvider.getValueByLabel(mViewPosition.getTextStr()));
        mWheelPicker.setCyclic(false);
    }

    public void onScoreClick() {
        KeyboardUtils.hideKeyboard(mViewOpponent.getEditText());
        mRlScorePicker.setVisibility(View.VISIBLE);
        mScoreOurPicker.setData(scoreProvider.getLabels());
        mScoreTheirPicker.setData(scoreProvider.getLabels());
        // The stored scores are used directly as row indexes into the score labels.
        mScoreOurPicker.setSelectedItemPosition(game.getScoreOurs());
        mScoreTheirPicker.setSelectedItemPosition(game.getScoreTheirs());
        mScoreOurPicker.setCyclic(false);
        mScoreTheirPicker.setCyclic(false);
    }

    /**
     * A single cancel hides both overlays, so it works whichever one is open.
     */
    public void pickCancel() {
        mRLayoutPicker.setVisibility(View.GONE);
        mRlScorePicker.setVisibility(View.GONE);
    }

    public void pickDone() {
        int position = mWheelPicker.getCurrentItemPosition();

        String value;
        // If the current row is beyond the data, the first row is used instead. For example, with
        // 4 labels and position 5, the value is the label at 0.
        if(mWheelPicker.getData().size() > position) {
            value = (String) mWheelPicker.getData().get(position);
        }
        else {
            value = (String) mWheelPicker.getData().get(0);
        }

        mViewPosition.setText(value);

        mRLayoutPicker.setVisibility(View.GONE);
    }

    public void scorePickDone() {
        int ourPos = mScoreOurPicker.getCurrentItemPosition();
        int theirPos = mScoreTheirPicker.getCurrentItemPosition();
        // Both wheels were loaded with the same labels in onScoreClick, so one size serves both
        // bounds checks.
        int size = mScoreOurPicker.getData().size();
        String ourValue;
        if(size > ourPos) {
            ourValue = (String) mScoreOurPicker.getData().get(ourPos);
        }
        else {
            ourValue = (String) mScoreOurPicker.getData().get(0);
        }

        String theirValue;
        if(size > theirPos) {
            theirValue = (String) mScoreTheirPicker.getData().get(theirPos);
        }
        else {
            theirValue = (String) mScoreTheirPicker.getData().get(0);
        }

        // The cell text has the form "ours-theirs", for example "3-1", and saveChanges splits it
        // on "-".
        mViewScore.setText(ourValue + "-" + theirValue);

        mRlScorePicker.setVisibility(View.GONE);

        // The labels are parsed as integers. Updating game means the next onScoreClick opens the
        // wheels on these picks.
        game.setScoreOurs(Integer.parseInt(ourValue));
        game.setScoreTheirs(Integer.parseInt(theirValue));
    }

    public void editComment() {
        Intent intent = new Intent(this, EditCommentActivity.class);
        intent.putExtra("comment", mViewComment.getTextStr());
        // Request code 10 is matched in onActivityResult.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, so any returned data replaces the
        // comment cell whatever the resultCode.
        if(requestCode == 10 && data != null) {
            String comment = data.getStringExtra("comment");
            mViewComment.setText(comment);
        }
    }

    public void saveChanges() {
        UpdateSoccerGameRequest.Property property = new UpdateSoccerGameRequest.Property();
        property.setQuickGameTeamName(TextUtils.isEmpty(mViewYourTeam.getCellValue()) ? "" : mViewYourTeam.getCellValue());
        property.setOpponent(TextUtils.isEmpty(mViewOpponent.getCellValue()) ? "" : mViewOpponent.getCellValue());
        String score = mViewScore.getTextStr();
        // For example, "3-1" gives ours[0] "3" and ours[1] "1". This depends on the format written
        // by showGame and scorePickDone.
        String[] ours = score.split("-");
        property.setScoreOurs(ours[0]);
        property.setScoreTheirs(ours[1]);
        property.setLocation(TextUtils.isEmpty(mViewLocation.getCellValue()) ? "" : mViewLocation.getCellValue());
        // The position is sent as the value mapped back from the cell's label, not as the label
        // text.
        property.setPosition(positionProvider.getValueByLabel(mViewPosition.getTextStr()));
        property.setComment(mViewComment.getTextStr());
        UpdateSoccerGameRequest request = new UpdateSoccerGameRequest(gameId, property);
        // onUpdateSuccess finishes the screen. onUpdateFailure does nothing, so on failure the
        // screen stays open with its edits.
        presenter.updateGame(request, getRealm());
    }

    @Override
    public void setPresenter(GameEditContract.Presenter presenter) {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showGame(Game game) {
        this.game = game;
        // When the game has no team name, the quick-game team name is shown instead.
        if(TextUtils.isEmpty(this.game.getTeamName())) {
            mViewYourTeam.setCellValue(this.game.getQuickGameTeamName());
        }
        else {
            mViewYourTeam.setCellValue(this.game.getTeamName());
        }
        mViewOpponent.setCellValue(this.game.getOpponent());
        mViewLocation.setCellValue(this.game.getLocation());
        mViewScore.setText(String.valueOf(this.game.getScoreOurs()) + "-" + String.valueOf(this.game.getScoreTheirs()));
        // The intent's comment replaces the cell text only when it is non-empty.
        if(!TextUtils.isEmpty(comment)) {
            mViewComment.setText(comment);
        }
        mViewPosition.setText(positionProvider.getLabel(playerPosition));
    }

    @Override
    public void onUpdateSuccess() {
        finish();
    }

    @Override
    public void onUpdateFailure() {

    }
}
