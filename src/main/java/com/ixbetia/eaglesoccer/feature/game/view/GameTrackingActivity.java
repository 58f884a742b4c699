/*
 * Drives the in-game tracking screen: onCreate binds the views, builds the presenter, starts a
 * TimerHandler whose ticks write the running clock, and loads the game named by the "gameId"
 * intent extra. The Game's kickoff, first-half-end, second-half-start and end times decide, in
 * updateGameUi and updateTimerState, which of the kick-off, halftime and end-game controls show
 * and whether tag event, video and substitution are usable. Taps arrive in onClick, which records
 * tag events and phase changes through the presenter and opens fragments into layout_game_tracking
 * or other screens. The score strings kept here feed each scored tag event, and pushGameUpdate
 * follows score, kickoff, end-game and broadcast changes.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.capture.CaptureActivity;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.WakeLockActivity;
import com.ixbetia.eaglesoccer.feature.game.GameTrackingHelper;
import com.ixbetia.eaglesoccer.feature.share.data.LiveShareEntity;
import com.ixbetia.eaglesoccer.ui.widget.NoviceBootDialog;
import com.ixbetia.soccer.share.ShareEntity;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import io.realm.RealmList;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

import unnamed.ActivityFinishEvent;
import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.BroadcastTipDialog;
import unnamed.DialogHelper;
import unnamed.EventBus;
import unnamed.GameContract;
import unnamed.GamePresenterImpl;
import unnamed.GameTimeUtils;
import unnamed.ImageLoader2;
import unnamed.AnalyticsTracker2;
import unnamed.NetworkUtil;
import unnamed.PermissionManager;
import unnamed.PreferenceStore;
import unnamed.RealmManager;
import unnamed.ResourceMapper;
import unnamed.ScoreEditEvent;
import unnamed.TimeFormatUtil;
import unnamed.TimerHandler;
import unnamed.ToastUtils;

/**
 * Screen for running a live game. The visible controls follow the game's recorded times: before
 * kickoff, first half, halftime and second half. finishView() here finishes the activity, so
 * every path that calls it closes the screen.
 */
public class GameTrackingActivity extends WakeLockActivity implements GameContract.GameView {
    /**
     * Filled from presenter.getPlayers() in loadGame.
     */
    public RealmList<Player> players = new RealmList<>();
    FontTextView mTvScore;
    FontTextView mTvGameTime;

    ImageView mIvTagEvent;
    ImageView mIvTakeVideo;
    ImageView mIvSubstitution;

    LinearLayout mLayoutTakeVideo;
    LinearLayout mLayoutSubstitution;
    LinearLayout mLayoutTagEvent;
    LinearLayout mLayoutKickOff;
    LinearLayout mLayoutHalftime;
    LinearLayout mLayoutEndGame;

    FontTextView mTvTakeVideo;
    FontTextView mTvSubstitution;
    FontTextView mTvTagEvent;
    TextView mTvKickOff;

    LinearLayout mLayoutTeamGameScore;
    CommonTwoRowIconText mLTeamLeftContainer;
    CommonTwoRowIconText mLTeamRightContainer;

    TextView mTvStartBroadcast;
    ImageView mIvTopBarLeft;
    FontTextView mTvTopBarTitle;
    ImageView mIvRight;
    /**
     * Score strings shown in mTvScore; set from the Game in updateGameUi or from updateScore, and
     * passed to the presenter with tag events 5, 6 and 7.
     */
    private String theirScore;
    private String ourScore;
    /**
     * Read from the intent extras in loadGame and passed to the fragments and screens opened from
     * here.
     */
    private String gameId;
    /**
     * Created in onCreate before loadGame, since updateTimerState may send to or clear it;
     * messages with what 0 are removed on pause and at halftime.
     */
    private TimerHandler timer;

    private GameContract.GamePresenter presenter;
    private BroadcastTipDialog broadcastTip;
    /**
     * Bus subscription set up in onCreate and ended in onDestroy.
     */
    private Subscription finishSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tracking);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        // The presenter field is assigned only in setPresenter, so it must have been set by the
        // time start() is called on the next line.
        new GamePresenterImpl(this);
        presenter.start();
        timer = new TimerHandler();
        // loadGame needs the timer created just above.
        loadGame();
        timer.setTickListener(new TimerHandler.TickListener() {
            @Override
            public void onTick(long lastSeconds, String minutes, String seconds) {
                // The timer supplies minutes and seconds as strings, which are formatted into
                // str_game_kickoff_time.
                mTvGameTime.setText(getResources().getString(R.string.str_game_kickoff_time, minutes, seconds));
            }
        });

        broadcastTip = new BroadcastTipDialog();
        mIvRight.setImageResource(R.drawable.common_topnav_players);
        // An ActivityFinishEvent posted on the bus closes this screen through finishView().
        finishSubscription = EventBus.getInstance().getObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof ActivityFinishEvent) {
                    finishView();
                }
            }
        });
    }

    @Override
    public void updateScore(String ourScore, String theirScore) {
        // Keeping the strings means later halftime, second-half and end-game tag events carry the
        // edited score.
        this.ourScore = ourScore;
        this.theirScore = theirScore;
        mTvScore.setText(getResources().getString(R.string.str_game_score, this.ourScore, this.theirScore));
        presenter.pushGameUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A game with an end time closes the screen; finish() does not return early from this
        // method, so updateGameUi below still runs once.
        if (presenter.getGame3().getEndTime() != 0) {
            finishView();
        }
        updateGameUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending ticks while the screen is hidden; updateGameUi in onResume sends a new
        // time message if a half is running.
        timer.removeMessages(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also unsubscribes from the bus so a later ActivityFinishEvent no longer reaches this
        // finished activity.
        GameTrackingHelper.clearInstance();
        presenter.stop();
        if (finishSubscription != null) {
            finishSubscription.unsubscribe();
        }
    }

    private void loadGame() {
        // Precondition: the launching intent carries extras with a "gameId" string.
        Bundle bundle = getIntent().getExtras();
        gameId = bundle.getString("gameId");
        updateBroadcastButton();
        players = presenter.getPlayers();
        presenter.syncGame();
        // Runs after syncGame, so the timer state is worked out from the game as it stands at that
        // point.
        updateTimerState();
    }

    private void updateTimerState() {
        // Reads the Game straight from Realm by gameId, not through the presenter.
        Game game = RealmManager.getInstance().getGame(gameId, realm);
        // A negative elapsed time leaves the clock and controls untouched here.
        if (GameTimeUtils.getElapsedGameTime(game, realm) >= 0) {
            long firstEventType = GameTimeUtils.getFirstEventType(game, realm);
            // 1 = kick-off, 6 = second-half kick-off
            if (firstEventType == 6 || firstEventType == 1) {
                updateGameUi();
                timer.sendMessage(presenter.buildTimeMessage());
            } else {
                // Any other first event type is treated as a break before the second half, and
                // the clock stops.
                showSecondHalfReady();
                timer.removeMessages(0);
            }
        }
    }

    private void updateBroadcastButton() {
        // A live game shows the s_live label on the yellow selector with black text; otherwise
        // s_start_broadcast shows on login_phone_selector with white text.
        if (presenter.getGame3().isLive()) {
            mTvStartBroadcast.setText(R.string.s_live);
            mTvStartBroadcast.setBackgroundResource(R.drawable.sp_yellow_action_selector);
            mTvStartBroadcast.setTextColor(getResources().getColor(R.color.black));
        } else {
            mTvStartBroadcast.setText(R.string.s_start_broadcast);
            mTvStartBroadcast.setBackgroundResource(R.drawable.login_phone_selector);
            mTvStartBroadcast.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void updateGameUi() {
        // Phases by recorded time: kickoff 0 means not started; kickoff set and first-half end 0
        // means first half; first-half end set and second-half start 0 means halftime; both set
        // means second half.
        Game game = presenter.getGame3();
        if (game.getKickoffTime() != 0) {
            // Once kicked off, the close button goes away and the score tile becomes tappable.
            mIvTopBarLeft.setVisibility(View.GONE);
            mLayoutKickOff.setVisibility(View.GONE);
            mTvTopBarTitle.setText(getResources().getString(R.string.s_game_tracking));
            mLayoutTeamGameScore.setEnabled(true);
            mTvScore.setTextColor(getResources().getColor(R.color.white));
            mLayoutEndGame.setVisibility(View.VISIBLE);
            // The three actions are enabled here and then partly disabled again in the halftime
            // branch below.
            setTagEventEnabled(true);
            setTakeVideoEnabled(true);
            setSubstitutionEnabled(true);
            if (game.getFirstHalfEndTime() != 0) {
                mLayoutHalftime.setVisibility(View.GONE);
                if (game.getSecondHalfStartTime() == 0) {
                    // Halftime: the kick-off button comes back labelled as the second-half start,
                    // end game hides, and the clock is frozen at the first half's length. For
                    // example, a kickoff of 1000 and a first-half end of 2701000 pass 2700000 to
                    // splitMinutesSeconds, whose first two entries fill minutes and seconds.
                    mLayoutKickOff.setVisibility(View.VISIBLE);
                    mLayoutEndGame.setVisibility(View.GONE);
                    mTvKickOff.setText(getResources().getString(R.string.s_start_second_half));
                    ArrayList<String> arrayList = TimeFormatUtil.splitMinutesSeconds(game.getFirstHalfEndTime() - game.getKickoffTime());
                    mTvGameTime.setText(getResources().getString(R.string.str_game_kickoff_time, arrayList.get(0), arrayList.get(1)));
                    // Substitution stays enabled during halftime; only tag event and video are
                    // switched off.
                    setTagEventEnabled(false);
                    setTakeVideoEnabled(false);
                } else {
                    // Second half running: the clock restarts.
                    timer.sendMessage(presenter.buildTimeMessage());
                }
            } else {
                // First half running: the clock restarts and the halftime button shows.
                timer.sendMessage(presenter.buildTimeMessage());
                mLayoutHalftime.setVisibility(View.VISIBLE);
            }
        } else {
            // Not kicked off: the left icon becomes a close button that ends the screen and logs
            // the quit with the game id.
            mIvTopBarLeft.setVisibility(View.VISIBLE);
            mIvTopBarLeft.setImageResource(R.drawable.common_topnav_close);
            mIvTopBarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameTrackingActivity.this.finishView();
                    AnalyticsTracker2.trackEventWithStringProperty(
                            AnalyticsTracker2.eventQuitTeamGame, AnalyticsTracker2.gameIdKey, gameId);
                }
            });
            mTvTopBarTitle.setText(getResources().getString(R.string.s_ready_to_start));
            mLayoutTeamGameScore.setEnabled(false);
            setTagEventEnabled(false);
            setTakeVideoEnabled(false);
            setSubstitutionEnabled(false);
        }
        // The score is always reset from the Game, replacing any value set earlier by updateScore.
        ourScore = String.valueOf(game.getScoreOurs());
        theirScore = String.valueOf(game.getScoreTheirs());
        mTvScore.setText(getResources().getString(R.string.str_game_score, ourScore, theirScore));
        mLTeamLeftContainer.getTextViewContent().setVisibility(View.GONE);

        if (game.getTeam() != null) {
            // The team name is set as the title only when the team has no avatar; the image loader
            // still runs and is also given the preset avatar as a string.
            if (TextUtils.isEmpty(game.getTeam().getAvatar())) {
                mLTeamLeftContainer.setTitleText(game.getTeam().getName());
            }
            ImageLoader2.loadImageWithFallback(GameTrackingActivity.this, mLTeamLeftContainer.getIconView(), game.getTeam().getAvatar(), String.valueOf(game.getTeam().getPresetAvatar()), false, true, false);
        }

        mLTeamRightContainer.getTextViewContent().setVisibility(View.GONE);
        // The opponent gets its name and, always, the default team avatar resolved by
        // ResourceMapper.
        mLTeamRightContainer.setTitleText(game.getOpponent());
        ImageLoader2.loadImage(GameTrackingActivity.this, mLTeamRightContainer.getIconView(), ResourceMapper.getTeamAvatarIcon(this, getString(R.string.str_default_team_avatar), false), false);
    }

    /**
     * Enabled means white text and a fully opaque icon; disabled means hint_gray text and 0.6
     * alpha. The next two helpers do the same for tag event and substitution.
     */
    private void setTakeVideoEnabled(boolean enabled) {
        if (enabled) {
            mLayoutTakeVideo.setEnabled(true);
            mTvTakeVideo.setTextColor(getResources().getColor(R.color.white));
            mIvTakeVideo.setAlpha(1f);
        } else {
            mLayoutTakeVideo.setEnabled(false);
            mTvTakeVideo.setTextColor(getResources().getColor(R.color.hint_gray));
            mIvTakeVideo.setAlpha(0.6f);
        }
    }

    private void setTagEventEnabled(boolean enabled) {
        if (enabled) {
            mLayoutTagEvent.setEnabled(true);
            mTvTagEvent.setTextColor(getResources().getColor(R.color.white));
            mIvTagEvent.setAlpha(1f);
        } else {
            mLayoutTagEvent.setEnabled(false);
            mTvTagEvent.setTextColor(getResources().getColor(R.color.hint_gray));
            mIvTagEvent.setAlpha(0.6f);
        }
    }

    private void setSubstitutionEnabled(boolean enabled) {
        if (enabled) {
            mLayoutSubstitution.setEnabled(true);
            mTvSubstitution.setTextColor(getResources().getColor(R.color.white));
            mIvSubstitution.setAlpha(1f);
        } else {
            mLayoutSubstitution.setEnabled(false);
            mTvSubstitution.setTextColor(getResources().getColor(R.color.hint_gray));
            mIvSubstitution.setAlpha(0.6f);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Single tap handler for every clickable view bound for this screen; it switches on the view
     * id.
     */
    public void onClick(View view) {
        Bundle bundle;
        FragmentTransaction beginTransaction;
        Fragment fragment;
        // The Game is read once up front and used by the kick-off, substitution, broadcast and
        // team-manager branches.
        Game game = presenter.getGame3();
        switch (view.getId()) {
            case R.id.layout_end_game:
                // Nothing happens unless the user confirms; on confirm the end event is tagged
                // with the current score, the game is ended and pushed, and openScoreEditor closes
                // this screen.
                DialogHelper.showConfirmDialog(GameTrackingActivity.this, getResources().getString(R.string.s_end_game),
                        getResources().getString(R.string.s_be_sure_to_end_this_game), getResources().getString(R.string.s_end_game), getResources().getString(R.string.str_cancel), new DialogHelper.DialogCallback() {
                            @Override
                            public void onPositive() {
                                // 7 = game end event
                                presenter.addTagEvent(7,
                                        null, null, ourScore, theirScore, null, null, null, null);
                                presenter.endGame();
                                presenter.pushGameUpdate();
                                GameTrackingActivity.this.openScoreEditor();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
                return;
            case R.id.layout_team_game_score:
                // The score editor fragment is added over layout_game_tracking with this game's
                // id.
                bundle = new Bundle();
                EditScoreFragment editScoreFragment = new EditScoreFragment();
                bundle.putString("gameId", gameId);
                editScoreFragment.setArguments(bundle);
                beginTransaction = getSupportFragmentManager().beginTransaction();
                fragment = editScoreFragment;
                ActivityNavigator.addFragment(beginTransaction, fragment, R.id.layout_game_tracking);
                return;
            case R.id.layout_kick_off:
                onKickOffClicked(game);
                return;
            case R.id.layout_take_video:
                // If any of camera, audio or storage access is missing, permission is requested
                // and this tap ends; the callbacks are empty, so the user must tap again after
                // granting to open capture.
                if (!PermissionManager.getInstance().hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionManager.getInstance().requestPermissions(GameTrackingActivity.this, new PermissionManager.PermissionCallback() {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied(String permission) {

                        }

                        @Override
                        public void onRejected() {

                        }
                    }, getString(R.string.s_allow_access_to_camera), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
                    return;
                }
                // CaptureActivity receives the game id in its extras.
                Intent intent = new Intent();
                bundle = new Bundle();
                bundle.putString("gameId", gameId);
                intent.putExtras(bundle);
                intent.setClass(GameTrackingActivity.this, CaptureActivity.class);
                startActivity(intent);
                return;
            case R.id.layout_halftime:
                endFirstHalf();
                return;
            case R.id.layout_tag_event:
                openVideoTagFragment();
                return;
            case R.id.layout_substitution:
                SubstitutionFragment substitutionFragment = new SubstitutionFragment();
                bundle = new Bundle();
                bundle.putString("gameId", game.getId());
                substitutionFragment.setArguments(bundle);
                beginTransaction = getSupportFragmentManager().beginTransaction();
                fragment = substitutionFragment;
                ActivityNavigator.addFragment(beginTransaction, fragment, R.id.layout_game_tracking);
                return;
            case R.id.tv_start_broadcast:
                // The update is pushed first; then a live game opens sharing, a connected device
                // that is not live gets the broadcast tip dialog, and an offline one gets a
                // network error toast.
                presenter.pushGameUpdate();
                if (game.isLive()) {
                    ActivityNavigator.openShare(this, createLiveShare());
                    return;
                } else if (NetworkUtil.isNetworkAvailable(this)) {
                    showBroadcastCannotStop();
                    return;
                } else {
                    ToastUtils.showPlainToast(this, R.string.s_network_error);
                    return;
                }
            case R.id.iv_top_bar_right:
                // Opens the team manager for the game's team, then falls through into the empty
                // default.
                ActivityNavigator.openTeamManagerView(this,game.getTeamId());
            default:
        }
    }

    private void endFirstHalf() {
        // The clock is stopped before the event is tagged and the UI switched to halftime;
        // presenter.endFirstHalf runs last.
        timer.removeMessages(0);
        // Tag event type 5 carries the current score and the section_1h label.
        presenter.addTagEvent(5,
                null, null, ourScore, theirScore, null, null, null, "section_1h");
        showSecondHalfReady();
        presenter.endFirstHalf();
    }

    private void onKickOffClicked(Game game) {
        // A recorded first-half end means this press starts the second half; otherwise it is the
        // first kickoff.
        if (game.getFirstHalfEndTime() != 0) {
            presenter.addTagEvent(6,
                    null, null, ourScore, theirScore, null, null, null, "section_2h");
            resumeSecondHalf();
        } else {
            // Kickoff and updatedAt are written in one Realm transaction; they come from separate
            // clock reads, so they can differ by a millisecond.
            long now = System.currentTimeMillis();
            getRealm().beginTransaction();
            game.setUpdatedAt(System.currentTimeMillis());
            game.setKickoffTime(now);
            getRealm().commitTransaction();

            // updateGameUi runs after the commit so it sees the new kickoff time and switches to
            // the first-half controls, which also sends a time message.
            updateGameUi();
            presenter.pushGameUpdate();
            presenter.addTagEvent(1,
                    null, null, null, null, null, null, null, null);
        }

        // Sends a time message on both paths; on the second-half path resumeSecondHalf has already
        // sent one.
        timer.sendMessage(presenter.buildTimeMessage());
    }

    private ShareEntity createLiveShare() {
        // Builds the share entity from this game's id, with the constant 3 as the first argument.
        return new LiveShareEntity(3, gameId);
    }

    private void showBroadcastCannotStop() {
        // The tip's action calls presenter.goLive.
        broadcastTip.show(this, R.string.s_broadcast_can_not_turn_off, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goLive();
            }
        });
    }

    private void openVideoTagFragment() {
        Bundle bundle;
        // Added over layout_game_tracking, like the other fragments opened from this screen.
        Fragment videoTagFragment = new VideoTagFragment();
        bundle = new Bundle();
        bundle.putString("gameId", getGameId());
        videoTagFragment.setArguments(bundle);
        ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), videoTagFragment, R.id.layout_game_tracking);
    }

    private void showSecondHalfReady() {
        // Sets the same halftime controls as the halftime branch of updateGameUi, without reading
        // the Game.
        mLayoutHalftime.setVisibility(View.GONE);
        mLayoutKickOff.setVisibility(View.VISIBLE);
        mLayoutEndGame.setVisibility(View.GONE);
        mTvKickOff.setText(getResources().getString(R.string.s_start_second_half));
        setTagEventEnabled(false);
        setTakeVideoEnabled(false);
    }

    private void resumeSecondHalf() {
        // Reverses showSecondHalfReady, starts the second half in the presenter and restarts the
        // clock.
        setTagEventEnabled(true);
        setTakeVideoEnabled(true);
        mLayoutEndGame.setVisibility(View.VISIBLE);
        mLayoutKickOff.setVisibility(View.GONE);
        presenter.startSecondHalf();
        timer.sendMessage(presenter.buildTimeMessage());
    }

    @Override
    public void showToast(int message) {
        ToastUtils.showPlainToast(this, message);
    }

    /**
     * Posts ScoreEditEvent, opens the score editor for this game, then closes this screen through
     * finishView().
     */
    public void openScoreEditor() {
        EventBus.getInstance().post(new ScoreEditEvent());
        final Game game = presenter.getGame3();
        final Bundle bundle = new Bundle();
        final Intent intent = new Intent();
        bundle.putString("gameId", game.getId());
        intent.putExtras(bundle);
        intent.setClass(this, ScoreEditActivity.class);
        startActivity(intent);
        // Finishing after startActivity leaves the score editor as the visible screen.
        finishView();
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public void onLiveStarted() {
        // Marks the game live, switches the broadcast button to its live look and opens sharing.
        presenter.markLive();
        updateBroadcastButton();
        ActivityNavigator.openShare(this, createLiveShare());
    }

    /**
     * Event highlighting has no effect on this screen.
     */
    @Override
    public void highlightEvent(Integer ts) {

    }

    @Override
    public void onPublished() {

    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void subscribe3() {

    }

    @Override
    public void finishView() {
        // Every close path in this class ends here.
        this.finish();
    }

    @Override
    public void showGuide() {
        // Shows the players guide once: if the preference reads false, the dialog is anchored at
        // the top bar right icon and the preference is set to true so later calls skip it.
        PreferenceStore.observeBooleanByResId(R.string.pref_view_players_sensor)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and no guide is shown.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object value) {
                        showGuideIfNeeded((Boolean)value);
                    }

                    public void showGuideIfNeeded(Boolean isViewed) {
                        if (!isViewed) {
                            NoviceBootDialog dialog = new NoviceBootDialog(GameTrackingActivity.this, NoviceBootDialog.Type.SIMPLE_CONTENT);
                            dialog.showAt(mIvRight);
                            PreferenceStore.putBooleanByResId(R.string.pref_view_players_sensor, true);
                        }
                    }
                });
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setPresenter(GameContract.GamePresenter presenter) {
        // The only place the presenter field is assigned.
        this.presenter = presenter;
    }

    @Override
    public void showPlayers(ArrayList<String> players) {

    }

    /**
     * This screen supplies no video URL.
     */
    @Override
    public String getVideoUrl() {
        return null;
    }
}
