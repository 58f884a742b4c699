/*
 * Runs live tracking of a practice session for a game loaded from the local Realm by the id in the
 * intent. Tracking state and the timer live in the GameTrackingHelper singleton. onCreate hands it
 * the game, subscribes to the app event bus and then asks it to restore from the game. State
 * events reach updateTrackingState, which starts or stops the helper's timer and switches which
 * buttons are visible and enabled. The tick listener set in onResume writes the playing time back
 * to the helper and redraws the clock. Tag events from the bus are saved only between onStart and
 * onStop, and onDestroy unsubscribes and clears the helper.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.feature.WakeLockActivity;
import com.ixbetia.eaglesoccer.feature.game.GameTrackingHelper;
import com.ixbetia.z3a.common.view.FontTextView;

import io.realm.RealmList;

import java.util.List;

import rx.Subscriber;

import unnamed.ActivityFinishEvent;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsTracker2;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.FontManager2;
import unnamed.GameStatsCounter;
import unnamed.RealmListConverter;
import unnamed.RealmManager;
import unnamed.TagSubmitEvent;
import unnamed.TimeFormatUtil;
import unnamed.TimerHandler;
import unnamed.TrackingStateHolder;

public class TrackingPracticeActivity extends WakeLockActivity {

    @BindView(R.id.iv_top_bar_left)
    ImageView mIvTopBarLeft;

    @BindView(R.id.clock)
    FontTextView mClock;

    @BindView(R.id.ll_take_video)
    LinearLayout mLlTakeVideo;

    @BindView(R.id.ll_kick_off)
    LinearLayout mLlKickOff;

    @BindView(R.id.ll_tag_event)
    LinearLayout mLlTagEvent;

    @BindView(R.id.tv_top_bar_title)
    FontTextView mTvTopBarTitle;

    @BindView(R.id.iv_kickoff)
    ImageView mIvKickOff;

    @BindView(R.id.tv_kick_off)
    FontTextView mFtvKickOff;

    @BindView(R.id.ll_resume)
    LinearLayout mLLResume;

    @BindView(R.id.iv_resume)
    ImageView mIvResume;

    @BindView(R.id.ftv_resume)
    FontTextView mFtvResume;

    @BindView(R.id.ll_end)
    LinearLayout mLLEnd;

    /**
     * Loaded in onCreate; its id, game type and duration feed analytics, tag saving, navigation
     * and deletion.
     */
    private Game game;

    /**
     * A raw Subscriber receives every object posted on the bus; it is kept so onDestroy can
     * unsubscribe it.
     */
    private Subscriber trackingSubscriber;

    /**
     * Starts true, cleared in onStop and set again in onStart; it gates tag saving in the bus
     * subscriber.
     */
    private boolean resumed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_practice);
        // The views must be bound here, before initViews and updateTrackingState touch them.
        unbinder = ButterKnife.bind(this);

        String gameId = getIntent().getStringExtra("gameId");
        game  = RealmManager.getInstance().getGame(gameId, realm);

        initViews();
        // The helper is given the game before subscribing and restoring, so later state changes
        // and ticks apply to this game.
        GameTrackingHelper.getInstance().setGame(game);
        trackingSubscriber = new Subscriber() {

            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {}
            @Override
            public void onNext(Object o) {
                // Three event types are handled; any other object on the bus is ignored.
                if (o instanceof TrackingStateHolder) {
                    AppLogger.logDebugIfVerbose(tag, "GameStateChangeEvent");
                    updateTrackingState();
                } else if (o instanceof TagSubmitEvent) {
                    // Tag events that arrive while the activity is stopped are not saved.
                    if(resumed){
                        TagSubmitEvent event = (TagSubmitEvent) o;
                        RealmList<RealmString> videoUrls = RealmListConverter.toRealmStringList(event.videoUrls);
                        // The tag is stored against the game's duration time at the moment the
                        // event arrives, together with its video URLs converted to a RealmList.
                        GameStatsCounter.getInstance().saveTagEvent(game.getId(), game.getDurationTime(), 4, null, null, null, null, event.tag, videoUrls , null, null);
                    }
                } else if (o instanceof ActivityFinishEvent) {
                    finish();
                }

            }
        };
        // The subscription is in place before restoreFromGame is called, so a state event posted
        // during the restore would reach updateTrackingState.
        EventBus.getInstance().getObservable().subscribe(trackingSubscriber);

        GameTrackingHelper.getInstance().restoreFromGame(game);
    }

    private void installTickListener() {
        // Called from onResume, so the listener is set on the helper's handler again each time the
        // activity comes to the foreground.
        GameTrackingHelper.getInstance().getHandler().setTickListener(new TimerHandler.TickListener() {
            @Override
            public void onTick(long playingTime, String tickTime, String blockTime) {
                AppLogger.logDebugIfVerbose(tag, "playing time " + playingTime);

                // The playing time is written to the helper first, because updateKickOffTime reads
                // the duration back from the helper and not from the tick.
                GameTrackingHelper.getInstance().setDurationTime(playingTime);
                updateKickOffTime();
            }
        });
    }

    private void initViews() {
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_close);
        mTvTopBarTitle.setText(getString(R.string.s_ready_to_start));

        mClock.setTypeface(FontManager2.getInstance().getTypeface(this, 11));

        // Draws the clock once from the helper's duration before any tick has arrived.
        updateKickOffTime();

    }

    @OnClick(R.id.ll_take_video)
    public void takeVideo() {

        ActivityNavigator.openCaptureWithPermission(this, game.getId());
    }

    @OnClick(R.id.ll_tag_event)
    public void addTag() {

        VideoTagFragment fragment = new VideoTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId",game.getId());
        fragment.setArguments(bundle);
        ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), fragment, R.id
                .layout_game_tracking);
    }

    @OnClick(R.id.ll_kick_off)
    public void kickOff() {

        // Game type 2 is reported as an individual practice start; any other type is reported as a
        // team start.
        if (game.getGameType() == 2) {
            AnalyticsTracker2.trackEvent3(AnalyticsTracker2.clickStartPracticeIndividual);
        } else {
            AnalyticsTracker2.trackEvent3(AnalyticsTracker2.clickStartPracticeTeam);
        }
        // The listener does nothing here; the buttons change only when a TrackingStateHolder event
        // reaches updateTrackingState.
        GameTrackingHelper.getInstance().toggleTracking(new GameTrackingHelper.StateListener() {
            @Override
            public void onStateChanged(GameTrackingHelper.TrackingState state) {

            }
        });
    }

    @OnClick(R.id.ll_resume)
    public void resumeTracking() {
        // Uses the same toggle as kick-off; the listener only reports analytics for whichever
        // state the toggle produced.
        GameTrackingHelper.getInstance().toggleTracking(new GameTrackingHelper.StateListener() {
            @Override
            public void onStateChanged(GameTrackingHelper.TrackingState state) {
                if (state == GameTrackingHelper.TrackingState.PAUSE) {
                    AnalyticsTracker2.trackEvent3(AnalyticsTracker2.clickPracticePause);
                } else if (state == GameTrackingHelper.TrackingState.GOING) {
                    AnalyticsTracker2.trackEvent3(AnalyticsTracker2.clickPracticeResume);
                }
            }
        });
    }

    @OnClick(R.id.ll_end)
    public void endTracking() {

        // On confirm the timer is stopped; on end the game's duration is divided by 1000 and then
        // by 60 before being reported, so 720000 becomes 720 and then 12.
        GameTrackingHelper.getInstance().showEndDialog(this, new GameTrackingHelper.TrackingActionListener() {
            @Override
            public void onConfirmed() {
                pauseTracking();
            }

            @Override
            public void onEnded() {
                AnalyticsTracker2.trackPracticeDuration(game.getDurationTime() / 1000 / 60);
            }
        });
    }

    private void updateTrackingState() {
        GameTrackingHelper.TrackingState state = GameTrackingHelper.getInstance().getState();
        // GOING starts the timer and shows the pause icon, PAUSE shows the resume icon and stops
        // the timer, and NONE_START does neither.
        if (state == GameTrackingHelper.TrackingState.GOING) {
            startTrackingTimer();
            mIvResume.setImageResource(R.drawable.practice_tracking_pause);
            mFtvResume.setText(getString(R.string.s_pause));
        } else if (state == GameTrackingHelper.TrackingState.PAUSE) {
            mIvResume.setImageResource(R.drawable.practice_tracking_resume);
            mFtvResume.setText(getString(R.string.s_resume));
            pauseTracking();
        }
        // This second check, separate from the one above, sets which controls are visible and
        // usable.
        if (state == GameTrackingHelper.TrackingState.NONE_START) {
            // Before kick-off, the video and tag controls are disabled and dimmed to 0.6 alpha.
            mLlTakeVideo.setEnabled(false);
            mLlTakeVideo.setAlpha(0.6f);
            mLlTagEvent.setEnabled(false);
            mLlTagEvent.setAlpha(0.6f);

            mLlKickOff.setVisibility(View.VISIBLE);
        } else {
            // Once started, the kick-off control gives way to the pause and resume control, and
            // video and tag are re-enabled.
            mLlKickOff.setVisibility(View.GONE);
            mLLResume.setVisibility(View.VISIBLE);
            mTvTopBarTitle.setText(getString(R.string.s_ongoing));
            mLlTakeVideo.setEnabled(true);
            mLlTakeVideo.setAlpha(1f);
            mLlTagEvent.setEnabled(true);
            mLlTagEvent.setAlpha(1f);

            // While paused, the end control appears and video and tag are disabled again,
            // overriding the enable just above; the clock is redrawn because no ticks arrive while
            // paused.
            if (state == GameTrackingHelper.TrackingState.PAUSE) {
                updateKickOffTime();
                mLLEnd.setVisibility(View.VISIBLE);
                mLlTakeVideo.setEnabled(false);
                mLlTakeVideo.setAlpha(0.6f);
                mLlTagEvent.setEnabled(false);
                mLlTagEvent.setAlpha(0.6f);
            } else {
                mLLEnd.setVisibility(View.GONE);
            }
        }
    }

    private void startTrackingTimer() {
        // The close icon is hidden once the timer runs, and nothing in this class shows it again.
        mIvTopBarLeft.setVisibility(View.GONE);
        GameTrackingHelper.getInstance().scheduleTick();
    }

    private void pauseTracking() {
        GameTrackingHelper.getInstance().stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching this destroyed activity, and clearInstance
        // drops the shared helper state tied to this game.
        trackingSubscriber.unsubscribe();
        trackingSubscriber = null;
        GameTrackingHelper.clearInstance();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        installTickListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the clock after returning from another activity, such as the capture screen
        // opened by takeVideo.
        updateKickOffTime();
    }

    private void updateKickOffTime() {
        // The duration is split into a minutes item and a seconds item; any result without exactly
        // two items leaves the clock as it was.
        List<String> timeItems = TimeFormatUtil.splitMinutesSeconds(GameTrackingHelper.getInstance().getDurationTime());

        if (timeItems != null && timeItems.size() == 2) {
            // mClock is checked because this also runs from timer ticks, which may arrive after
            // the view fields are released.
            if (mClock != null) {
                mClock.setText(getResources().getString(R.string.str_game_kickoff_time, timeItems.get(0), timeItems.get(1)));
            }
        }
    }

    @Override
    public void goBack() {
        // Deletes the stored game before leaving, so backing out discards it.
        RealmManager.getInstance().deleteGame(game.getId());
        super.goBack();
    }

    @Override
    public void onBackPressed() {
        // Back only leaves before kick-off; once tracking has started, the key does nothing and
        // the end control is the way out.
        if (GameTrackingHelper.getInstance().getState() == GameTrackingHelper.TrackingState.NONE_START) {
            goBack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        resumed = true;
    }
}
