/*
 * Shows one game's details (time range, location, both teams, a status badge and a live marker)
 * together with the team's lineup, and lets the game's creator edit the game or go on to sensor
 * activation. presenter is assigned only in setPresenter, so the LineupPresenter constructor must
 * call it before subscribe runs. Each onResume reloads the game from Realm using the "gameId"
 * intent extra and then rebuilds the member list and lineup from that game. The presenter can push
 * data back through showGame, showLineup and showPlayers, and a PairingCompletedEvent triggers
 * another reload.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import io.realm.RealmList;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import unnamed.AttentionDialog;
import unnamed.BasePresenter;
import unnamed.RealmManager;
import unnamed.DialogHelper;
import unnamed.ImageLoader;
import unnamed.LineupContract;
import unnamed.LineupPresenter;
import unnamed.PairingCompletedEvent;
import unnamed.ResourceMapper;
import unnamed.TimeFormatUtil;
import unnamed.UserSession;

public class ViewGameActivity extends BaseActivity implements LineupContract.View2 {
    ImageView mIvTopBarLeft;
    ImageView mIvTopEditRight;
    ImageView mIvTopShareRight;
    FontTextView mTvTimeRange;
    FontTextView mTvLocation;
    ImageView mIvGameStatus;
    FontTextView mTvGameStatus;
    FontTextView mTvNextToActivateSensor;
    ImageView mIvIsLive;
    LineUpView mLineUpView;
    CommonTwoRowIconText mLTeamLeftContainer;
    CommonTwoRowIconText mLTeamRightContainer;

    private LineupContract.Presenter presenter;
    private Game game;
    private String teamId;
    private String teamCreatorId;
    private String gameId;

    /**
     * A 4-by-5 grid used only until loadTeamAndLineUp or showGame replaces it with the presenter's
     * array.
     */
    public Player[][] lineUpSlots = new Player[4][5];
    public List<Player> teamMembers = new RealmList<>();
    /**
     * Created the first time the sensor check fails, then reused, so repeated failed checks never
     * stack dialogs.
     */
    private AttentionDialog assignSensorDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_game);
        ButterKnife.bind(this);
        new LineupPresenter(this);
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unSubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: bindGameInfo sets game, and loadTeamAndLineUp reads game immediately.
        bindGameInfo();
        loadTeamAndLineUp();
    }

    /**
     * Checks that at least one team member has a paired sensor;
     * otherwise shows a dialog asking to assign sensors in the team profile.
     */
    private boolean checkSensorAssignment() {
        // With no members the method returns false without showing any dialog, so the activate tap
        // does nothing.
        if (teamMembers == null || teamMembers.size() == 0) {
            return false;
        }
        boolean hasConnectedSensor = false;
        for (Player player : teamMembers) {
            // A member counts only if sensor info exists for this team and carries a non-empty
            // pair id; the loop stops at the first such member.
            UserSensor userSensor = player.getSensorInfoFromTeamUser(teamId);
            if (userSensor != null && !TextUtils.isEmpty(userSensor.getPairId())) {
                hasConnectedSensor = true;
                break;
            }
        }
        if (!hasConnectedSensor) {
            // Show assign sensor dialog
            if (assignSensorDialog == null) {
                assignSensorDialog = new AttentionDialog(this);
                assignSensorDialog.setTitle(R.string.str_common_attention);
                assignSensorDialog.setMessage(R.string.s_please_assign_sensor_in_team_profile);
                assignSensorDialog.setSingleButton();
                assignSensorDialog.setButtonText(R.string.s_common_ok);
                assignSensorDialog.setButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        assignSensorDialog.dismiss();
                    }
                });
            }
            // The isShowing guard keeps a second tap from calling show on a dialog that is already
            // visible.
            if (!assignSensorDialog.isShowing()) {
                assignSensorDialog.show();
            }
        } else {
            // A dialog left over from an earlier failed check is closed once a paired sensor is
            // found.
            if (assignSensorDialog != null && assignSensorDialog.isShowing()) {
                assignSensorDialog.dismiss();
            }
        }
        return hasConnectedSensor;
    }

    /**
     * 绑定比赛数据
     */
    private void bindGameInfo() {
        Bundle bundle = getIntent().getExtras();
        // This local shadows the gameId field; the field is filled later in loadTeamAndLineUp from
        // game.getId().
        String gameId = bundle.getString("gameId");
        game = RealmManager.getInstance().findFirst(getRealm(), Game.class, "id", gameId);
        // The label is the "next" string, a colon, then the activate-sensors string in upper case.
        mTvNextToActivateSensor.setText(getResources().getString(R.string.str_common_next)
                + ":" + getResources().getString(R.string.s_activate_sensors).toUpperCase());
        String formatWithPattern = TimeFormatUtil.formatWithPattern("MM dd/HH:mm",
                game.getStartTime() + game.getDurationTime());
        String date = formatWithPattern.split("/")[1];
        mTvTimeRange.setText(TimeFormatUtil.formatClockWithDate(game.getStartTime()
                , game.getStartTime(), TimeFormatUtil.SHORT_DATE_FORMAT));
        //显示这个比赛的地址
        mTvLocation.setText(game.getLocation());

        if (game.getTeam() != null) {
            mLTeamLeftContainer.setContentTextTranslated(game.getTeam().getName(),
                    TextUtils.isEmpty(game.getTeam().getAvatar()));

            ImageLoader.loadImageWithFallback(this, mLTeamLeftContainer.getIconView(), game.getTeam().getAvatar()
                    , String.valueOf(game.getTeam().getPresetAvatar()), false, true, false);
        }

        // The opponent is stored only as a name, so its icon is always the default team avatar.
        mLTeamRightContainer.setContentTextTranslated(game.getOpponent(), true);
        ImageLoader.loadImage(this, mLTeamRightContainer.getIconView(),
                ResourceMapper.getTeamAvatarIcon(this, getString(R.string.str_default_team_avatar), false), false);

        // The existing comments mark 0 as ongoing, 1 as not yet started and 2 as delayed; for any
        // other value the status views keep whatever they showed before.
        int state = TimeFormatUtil.getGameState(game);
        if (state == 0) {
            //比赛正在进行中
            mIvGameStatus.setImageResource(R.drawable.sp_orange_circle);
            mTvGameStatus.setText(getResources().getString(R.string.s_ongoing));
        } else if (state == 1) {
            //距离还有多少时间开始比赛
            long time = (game.getStartTime() - System.currentTimeMillis()) / 60 / 1000;
            if (time < 60) {
                //距离开始比赛还剩多少分钟
                String timeUntilStart = getResources().getString(R.string.s_begin_in_mins, time);
                mTvGameStatus.setText(timeUntilStart);
            } else {
                long hour = time / 60;
                long min = time % 60;
                String beginInTime = getResources().getString(R.string.s_begin_in_time)
                        + " " + getResources().getString(R.string.s_hours, hour) + " "
                        + getResources().getString(R.string.s_minutes, min);
                mTvGameStatus.setText(beginInTime);
            }
            mIvGameStatus.setImageResource(R.drawable.sp_green_circle);
        } else if (state == 2) {
            //比赛推迟了多久开始
            long delay = (System.currentTimeMillis() - game.getStartTime()) / 60 / 1000;
            if (delay < 60) {
                String delayedTime = getResources().getString(R.string.s_delayed_time) + " "
                        + getResources().getString(R.string.s_minutes, delay);
                mTvGameStatus.setText(delayedTime);
            } else {
                long hour = delay / 60;
                long min = delay % 60;
                String delayedInTime = getResources().getString(R.string.s_delayed_time)
                        + " " + getResources().getString(R.string.s_hours, hour) + " "
                        + getResources().getString(R.string.s_minutes, min);
                mTvGameStatus.setText(delayedInTime);
            }
            mIvGameStatus.setImageResource(R.drawable.sp_red_circle);
        }
        if (game.isLive()) {
            mIvIsLive.setVisibility(View.VISIBLE);
        } else {
            mIvIsLive.setVisibility(View.GONE);
        }
    }

    private void loadTeamAndLineUp() {

        // Load team member
        teamMembers = new RealmList<>();

        gameId = game.getId();
        // The game's stored team id is a fallback; when the team object is loaded, its own id
        // replaces it.
        teamId = game.getTeamId();
        if (game.getTeam() != null) {
            teamCreatorId = game.getTeam().getCreatorId();
            teamId = game.getTeam().getId();
            // Add team member to list
            teamMembers.addAll(game.getTeam().getMembers());
        }

        lineUpSlots = presenter.getLineUpSlots();

        // Visibility is decided from the members just copied from the team, before the presenter's
        // loadMembers runs.
        updateLineUpVisibility();
        presenter.loadMembers();

        // teamMembers and lineUpSlots are read as they stand after loadMembers returns.
        mLineUpView.updateLineup(teamId, teamMembers, lineUpSlots);
        mLineUpView.setLineUpStateType("lineupPopSensor");
        // Tapping a player's sensor opens SensorStateActivity in assign mode, passing the team,
        // creator, player and game ids captured in the fields above.
        mLineUpView.setPressSensorCallBack(new ActivateSensorActivity.PressSensorCallback() {
            @Override
            public void onPressSensor(String playerId, UserSensor userSensor) {
                Intent intent = new Intent(ViewGameActivity.this, SensorStateActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamCreatorId", teamCreatorId);
                intent.putExtra("playerId", playerId);
                intent.putExtra("gameId", gameId);
                intent.putExtra("is_assign_sensor_mode", true);
                intent.putExtra("assign_sensor_from", 1);
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onEvent(PairingCompletedEvent event) {
        // The reload re-reads members so that a newly set pair id shows in the lineup.
        loadTeamAndLineUp();
    }

    private void updateLineUpVisibility() {

        // Only the game's creator can edit the game and activate sensors
        if (UserSession.getInstance().getUserId().equals(game.getCreatorId())
                && teamMembers != null && teamMembers.size() > 0) {
            mIvTopEditRight.setVisibility(View.VISIBLE);
            mTvNextToActivateSensor.setVisibility(View.VISIBLE);
        } else {
            mIvTopEditRight.setVisibility(View.GONE);
            mTvNextToActivateSensor.setVisibility(View.GONE);
        }
        // Unlike the buttons above, the lineup's visibility depends only on whether there are
        // members, regardless of who the user is.
        if (teamMembers.size() == 0) {
            mLineUpView.setVisibility(View.GONE);
        } else {
            mLineUpView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Handles the back, edit and activate-sensor taps routed here by the view binder; back simply
     * finishes the activity.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.iv_top_edit_right:
                //跳到编辑界面
                bundle.putString("teamId", game.getTeam().getId());
                bundle.putString("gameId", game.getId());
                intent.putExtras(bundle);
                intent.setClass(ViewGameActivity.this, CreateGameActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next_to_activate_sensor:
                // The confirmation dialog appears only when at least one member has a paired
                // sensor; otherwise checkSensorAssignment has already shown the assign-sensor
                // dialog.
                if (checkSensorAssignment()) {
                    DialogHelper.showTypedDialog(ViewGameActivity.this, getResources().getString(R.string.s_before_start)
                            , getResources().getString(R.string.s_please_put_all_the)
                            , getResources().getString(R.string.s_continue)
                            , getResources().getString(R.string.str_cancel), new DialogHelper.DialogCallback() {
                                @Override
                                public void onPositive() {
                                    //跳到设置传感器界面
                                    bundle.putString("gameId", game.getId());
                                    intent.putExtras(bundle);
                                    intent.setClass(ViewGameActivity.this, ActivateSensorActivity.class);
                                    startActivity(intent);
                                    ViewGameActivity.this.finish();
                                }

                                @Override
                                public void onNegative() {
                                }
                            }, 4);
                }
                break;
        }
    }

    @Override
    public void subscribe3() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void setPresenter(LineupContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Game getGame() {
        return game;
    }

    @Override
    public void showGame(Game game) {
        this.game = game;
        // Members come straight from the team, so this expects game.getTeam() to be non-null, and
        // the lineup is drawn with game.getTeamId() rather than the team object's id.
        teamMembers = game.getTeam().getMembers();
        lineUpSlots = presenter.getLineUpSlots();
        mLineUpView.updateLineup(this.game.getTeamId(), teamMembers, lineUpSlots);
        mLineUpView.setLineUpStateType("lineupPopSensor");
        // Button and lineup visibility are recomputed because the member count may have changed.
        updateLineUpVisibility();

    }

    @Override
    public void showLineup(Player[][] lineUpSlots) {
        // Only stores the slots; the lineup view is redrawn on the next loadTeamAndLineUp or
        // showGame.
        this.lineUpSlots = lineUpSlots;
    }

    @Override
    public void showPlayers(List<Player> members) {
        // Only the reference is replaced; nothing on screen is updated here.
        this.teamMembers = members;
    }

    @Override
    public List<Player> getPlayers() {
        return this.teamMembers;
    }

    @Override
    public void refreshLineup() {
        // Closes the screen instead of redrawing it, so the lineup is rebuilt from Realm the next
        // time this activity is opened.
        finish();
    }
}
