/*
 * Runs a screen for creating a new game or editing an existing one: team, opponent, location,
 * start time, live or private mode, and line-up. onCreate binds the views, creates and subscribes
 * the presenter, then looks up a game from the "gameId" extra. Finding a game switches to edit
 * mode; otherwise the first team from the presenter is preselected, or the screen closes if there
 * is none. The GameSetupView getters expose form state, and the show and progress callbacks take
 * updates back. Line-up, members and team are held here and drawn into mLineUpView on each resume,
 * while onClick handles every bound click by view id.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;
import com.ixbetia.z3a.common.view.FontTextView;

import io.realm.RealmList;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.CreateGamePresenter;
import unnamed.EnabledTextStyle;
import unnamed.EventBus;
import unnamed.ActivityNavigator;
import unnamed.KeyboardUtils;
import unnamed.TimeFormatUtil;
import unnamed.NetworkUtil;
import unnamed.StringUtils;
import unnamed.DialogHelper;
import unnamed.GameSetupContract;
import unnamed.GameListChangedEvent;
import unnamed.LiveConfirmDialog;
import unnamed.RealmManager;

public class CreateGameActivity extends BaseActivity implements GameSetupContract.GameSetupView {

    /**
     * Fields from here to mViewLocation are set by CreateGameActivity$$ViewBinder in onCreate and
     * nulled when it unbinds, so they are usable only between those two points.
     */
    TextView mTvTopBarTitle;
    ImageView mIvTopBarLeft;
    ImageView mIvTopBarRight;
    TextView mTvTopBarRight;
    LinearLayout mLayoutLive;
    LinearLayout mLayoutPrivate;

    DatePicker mDatePicker;

    TimePicker mTimePicker;

    TextView mTvCancel;

    TextView mTvDone;

    RelativeLayout mLayoutStartTime;

    LineUpView mLineUpView;

    FontTextView mTvLiveTitle;

    FontTextView mTvLiveMsg;

    FontTextView mTvPrivateTitle;

    FontTextView mTvPrivateMsg;

    FontTextView mTvDeleteGame;

    WheelPicker mWheelPicker;

    RelativeLayout mRLayoutPicker;

    CommonCellView mViewMyTeam;

    CommonCellView mViewOpponent;

    CommonCellView mViewStartTime;

    CommonCellView mViewLocation;

    /**
     * Built by the tv_done branch of onClick and shown in the start-time cell.
     */
    private String startTimeText = "";
    /**
     * Four rows of five slots, matching the 20-entry array that getSelectedNames builds; a null
     * slot is an empty position. The whole grid is replaced by presenter.getLineup or showLineup.
     */
    public Player[][] lineUp = new Player[4][5];

    private Game game;

    private GameSetupContract.GameSetupPresenter presenter;
    /**
     * Becomes true only when a loaded game is live or the live confirm dialog is accepted. It
     * drives updateLiveState and is what isPublic returns.
     */
    private boolean isLive = false;

    private List<Team> teams;
    private Team selectedTeam;

    /**
     * Starts as an empty RealmList, so members.size() in showError is 0 until a loaded game or
     * showPlayers supplies players.
     */
    public List<Player> members = new RealmList<>();

    /**
     * Decides whether the save button calls presenter.onSave or presenter.onConfirm.
     */
    private boolean isEditMode = false;
    private LiveConfirmDialog liveConfirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_game);

        // Must run before any view field is touched below.
        ButterKnife.bind(this);

        // The constructor's result is not kept; presenter is assigned only through setPresenter,
        // and subscribe on the next line needs it to be non-null.
        new CreateGamePresenter(this);
        presenter.subscribe();

        mTvTopBarRight.setVisibility(View.VISIBLE);
        mTvTopBarRight.setText(getResources().getString(R.string.str_my_account_save));

        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_close);
        mTvTopBarTitle.setText(getResources().getString(R.string.s_create_game));

        presenter.onDateTimeSet(mDatePicker, mTimePicker);

        // The private option is enabled or disabled from the network state at creation only;
        // nothing here checks it again later.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mLayoutPrivate.setEnabled(true);
        } else {
            mLayoutPrivate.setEnabled(false);
        }

        // Must run after presenter.subscribe(), because it calls presenter.getTeams() and
        // presenter.getLineup().
        loadGameOrTeam();

        liveConfirmDialog = new LiveConfirmDialog();
        mViewLocation.setCellValueHint(buildOptionalLabel(R.string.s_location));
        mViewOpponent.getEditText().requestFocus();
        // Save is enabled whenever the opponent field holds at least one character and disabled
        // when it is cleared. In edit mode the loaded opponent is set before this watcher is
        // added, so the watcher does not fire for it.
        mViewOpponent.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length > 0) {
                    EnabledTextStyle.enable(CreateGameActivity.this, mTvTopBarRight);
                } else {
                    EnabledTextStyle.disable(CreateGameActivity.this, mTvTopBarRight);
                }
            }
        });
    }

    /**
     * Returns the capitalized label followed by the optional text in parentheses, with no space
     * between them.
     */
    private String buildOptionalLabel(int label) {
        return StringUtils.capitalizeWords(getResources().getString(label)) + "(" + getResources().getString(R.string.s_optional) + ")";
    }

    /**
     * If the extra is absent or names no stored game, game stays null and the screen runs in
     * create mode.
     */
    private void loadGameOrTeam() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String gameId = extras.getString("gameId");
            game = RealmManager.getInstance().findFirst(getRealm(), Game.class, "id", gameId);
        }

        if (game == null) {
            isEditMode = false;
            EnabledTextStyle.disable(CreateGameActivity.this, mTvTopBarRight);
        } else {
            isEditMode = true;
            mTvTopBarTitle.setText(getResources().getString(R.string.s_edit_game));
            populateGameFields();
        }

        // In edit mode the team comes from the game itself, so teams is never fetched and stays
        // null.
        if (isEditMode) {
            selectedTeam = game.getTeam();
        } else {
            teams = presenter.getTeams();
            if (teams != null && teams.size() > 0) {
                selectedTeam = teams.get(0);
                updateTeamView();
            } else {
                // finish only schedules closing; the rest of onCreate still runs after this
                // returns.
                finish();
            }
        }

    }

    /**
     * Fills the form from game. The presenter's line-up and the team's member list replace the
     * empty defaults, so onResume draws the saved line-up.
     */
    private void populateGameFields() {
        mViewMyTeam.setText(game.getTeam().getName());
        if (game.getTeam() != null) {
            mViewMyTeam.setImageViewTitleText(game.getTeam().getName());
            mViewMyTeam.loadIcon(game.getTeam().getAvatar(), String.valueOf(game.getTeam().getPresetAvatar()));


            View main = mViewMyTeam.findViewById(R.id.layout_edittext);
            RelativeLayout.LayoutParams addressEditTextLayoutParams = (RelativeLayout.LayoutParams)
                    main.getLayoutParams();
            // Dropping the RIGHT_OF rule stops the team cell's text area from being placed to the
            // right of a sibling.
            addressEditTextLayoutParams.removeRule(RelativeLayout.RIGHT_OF);
        }

        mTvDeleteGame.setVisibility(View.VISIBLE);
        mViewOpponent.setCellValue(game.getOpponent());
        mViewLocation.setCellValue(game.getLocation());
        // This pattern zero-pads hour, month and day, whereas the tv_done branch of onClick writes
        // hour, month and day unpadded.
        String gameTime = TimeFormatUtil.formatWithPattern("HH:mm MM/dd/yyyy", game.getStartTime());
        mViewStartTime.setText(gameTime);

        if (game.isLive()) {
            isLive = true;
        } else {
            isLive = false;
        }
        updateLiveState();

        lineUp = presenter.getLineup();
        members = game.getTeam().getMembers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again on return from the line-up or team manager screens, so
        // values stored by showLineup, showPlayers and showTeam are drawn here.
        mLineUpView.updateLineup(selectedTeam.getId(), members, lineUp);
        mLineUpView.setLineUpStateType("lineupGotToEdit");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unSubscribe();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(GameSetupContract.GameSetupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe3() {

    }

    @Override
    public void unsubscribe() {

    }


    @Override
    public Team getTeam() {
        return selectedTeam;
    }

    /**
     * getGameName returns the start-time cell's text, getGameDate the opponent value and
     * getGameTime the location value.
     */
    @Override
    public String getGameName() {
        return mViewStartTime.getTextStr();
    }

    @Override
    public String getGameDate() {
        return mViewOpponent.getCellValue();
    }

    @Override
    public String getGameTime() {
        return mViewLocation.getCellValue();
    }

    @Override
    public boolean isPublic() {
        return isLive;
    }

    @Override
    public String[] getSelectedNames() {
        // Flattens lineUp row by row into slot i * 5 + j; for example, row 2, column 3 lands at
        // index 13. Empty positions stay null, so the result always has 20 entries.
        String[] playerIds = new String[20];
        for (int i = 0; i < lineUp.length; i++) {
            for (int j = 0; j < lineUp[i].length; j++) {
                if (lineUp[i][j] != null) {
                    playerIds[i * 5 + j] = lineUp[i][j].getId();
                }
            }
        }
        return playerIds;
    }

    @Override
    public Game getGame() {
        return game;
    }

    @Override
    public void showMessage(int idResId, boolean isSuccess) {
        showToast(idResId, isSuccess);
    }

    @Override
    public void showProgress(int idResId) {
        showEmptyError(idResId);
    }

    /**
     * Posts a game-list-changed event on the event bus, then closes the screen.
     */
    @Override
    public void hideProgress() {
        EventBus.getInstance().post(new GameListChangedEvent());
        finish();
    }

    @Override
    public void showError() {
        // Opens LineUpActivity with the game id (only once a game is loaded) and the team id. When
        // the team has members, it also passes the current line-up ids in the 20-slot layout from
        // getSelectedNames.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (game != null) {
            bundle.putString("gameId", game.getId());
        }
        // selectedTeam must be non-null here.
        bundle.putString("teamId", selectedTeam.getId());
        if (members.size() > 0) {
            bundle.putStringArray("lineUp", getSelectedNames());
        }
        intent.putExtras(bundle);
        intent.setClass(this, LineUpActivity.class);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        // Paired with refreshView, which dismisses this dialog; its isShowing check makes a
        // repeated or unmatched refreshView harmless.
        loadingDialog = DialogHelper.showLoadingDialog(this);
    }

    @Override
    public void refreshView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLineup(Player[][] lineUp) {
        // Only stored; mLineUpView shows it on the next onResume.
        this.lineUp = lineUp;
    }

    @Override
    public void showPlayers(List<Player> players) {
        members = players;
    }

    @Override
    public void showTeam(Team team) {
        this.selectedTeam = team;
        // Unlike the line-up and players, a new team is drawn at once.
        updateTeamView();
    }

    /**
     * Click handler for all views bound by the view binder.
     * @param v clicked view
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.iv_top_bar_right_tv:
                // Edit mode sends the form to presenter.onSave and create mode to
                // presenter.onConfirm.
                if (isEditMode) {
                    presenter.onSave();
                } else {
                    presenter.onConfirm();
                }
                break;
            // Live mode needs confirmation first, while private mode applies immediately.
            case R.id.layout_live:
                showLiveConfirm();
                break;
            case R.id.layout_private:
                isLive = false;
                updateLiveState();
                break;
            case R.id.tv_cancel:
                mLayoutStartTime.setVisibility(View.GONE);
                break;
            case R.id.tv_delete_game:
                // Only acts once a game is loaded, which is also the only case in which this
                // button is made visible.
                if (game != null) {
                    presenter.onNameChanged(game.getId());
                }
                break;
            case R.id.tv_done: {
                mLayoutStartTime.setVisibility(View.GONE);
                // getCurrentMinute returns a boxed Integer, so a null falls back to minute 0.
                int currentMinute = 0;
                if (mTimePicker.getCurrentMinute() != null) {
                    currentMinute = mTimePicker.getCurrentMinute();
                }

                // DatePicker months start at zero, hence the +1, and only the minute is padded.
                // With hour 9, minute 5, month index 0 and day 7, the text starts "9:05 1/7/" and
                // is followed by the year.
                startTimeText = mTimePicker.getCurrentHour() +
                        ":" +
                        (currentMinute < 10 ? ("0" + currentMinute) : currentMinute)
                        + " " +
                        (mDatePicker.getMonth()+1) + "/" + mDatePicker.getDayOfMonth() + "/" +
                        mDatePicker.getYear();

                mViewStartTime.setText(startTimeText);
                break;
            }
            case R.id.view_lineup_shader:
                presenter.onCancel();
                break;
            case R.id.view_myteam:
                if (selectedTeam != null) {
                    ActivityNavigator.openTeamManagerWithAction(this, 1, selectedTeam.getId());
                }
                break;
            case R.id.view_startTime:
                // Showing the picker also hides the keyboard raised by the opponent field.
                mLayoutStartTime.setVisibility(View.VISIBLE);
                KeyboardUtils.hideKeyboard(mViewOpponent.getEditText());
                break;
            // Clicks on tv_pick_cancel and tv_pick_done, which the binder wires, have no case and
            // end here.
            default:
                break;
        }
    }

    private void showLiveConfirm() {
        // isLive changes only when the dialog's confirm listener runs; dismissing the dialog keeps
        // the previous mode.
        liveConfirmDialog.show(this, R.string.s_live_confirm_tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLive = true;
                updateLiveState();
            }
        });
    }

    private void updateLiveState() {
        // The selected segment gets the filled background, a white title and a hint_gray message,
        // while the other segment gets the outline background and dark text.
        if (isLive) {
            mLayoutLive.setBackgroundResource(R.drawable.button_with_roundcorner_fill_left);
            mLayoutPrivate.setBackgroundResource(R.drawable.button_with_roundcorner_right);
            mTvPrivateTitle.setTextColor(getResources().getColor(R.color.common_dark_1));
            mTvPrivateMsg.setTextColor(getResources().getColor(R.color.common_dark_1_alpha_60));
            mTvLiveTitle.setTextColor(getResources().getColor(R.color.white));
            mTvLiveMsg.setTextColor(getResources().getColor(R.color.hint_gray));
        } else {
            mLayoutLive.setBackgroundResource(R.drawable.button_with_roundcorner_left);
            mLayoutPrivate.setBackgroundResource(R.drawable.button_with_roundcorner_fill_right);
            mTvPrivateTitle.setTextColor(getResources().getColor(R.color.white));
            mTvPrivateMsg.setTextColor(getResources().getColor(R.color.hint_gray));
            mTvLiveTitle.setTextColor(getResources().getColor(R.color.common_dark_1));
            mTvLiveMsg.setTextColor(getResources().getColor(R.color.common_dark_1_alpha_60));
        }
    }

    private void updateTeamView() {
        // Does nothing for a null team; otherwise it repeats the team-cell setup from
        // populateGameFields for the current team.
        if (selectedTeam != null) {
            mViewMyTeam.setText(selectedTeam.getName());
            mViewMyTeam.setImageViewTitleText(selectedTeam.getName());
            mViewMyTeam.loadIcon(selectedTeam.getAvatar(), String.valueOf(selectedTeam.getPresetAvatar()));


            View main = mViewMyTeam.findViewById(R.id.layout_edittext);
            RelativeLayout.LayoutParams addressEditTextLayoutParams = (RelativeLayout.LayoutParams)
                    main.getLayoutParams();
            addressEditTextLayoutParams.removeRule(RelativeLayout.RIGHT_OF);
        }
    }
}
