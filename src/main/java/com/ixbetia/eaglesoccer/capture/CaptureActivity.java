/*
 * Runs the in-game camera screen. A VideoCaptureView records, and a capture (the capture button or
 * a volume or enter key) stops recording; the saved clip is then logged with the presenter,
 * uploaded and thumbnailed while a film-strip animation flies into the tag button. The recorder's
 * capture listener drives the UI: onZoomSupportChanged starts the strip animations and enables
 * capturing, onShutdown stops them, and onSaveSuccess or onSaveError end the capture. The flags
 * isCapturing and isAnimating let the save and the animation finish in either order, and whichever
 * ends last opens VideoTagFragment. Match controls go through GameContract.GamePresenter, and an
 * event-bus subscriber pauses or resumes recording and the game clock.
 */
package com.ixbetia.eaglesoccer.capture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ogaclejapan.arclayout.Arc;
import com.ogaclejapan.arclayout.ArcLayout;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.StatusBarChangedListenerActivity;
import com.ixbetia.eaglesoccer.feature.game.GameTrackingHelper;
import com.ixbetia.eaglesoccer.feature.game.view.EditScoreFragment;
import com.ixbetia.eaglesoccer.feature.game.view.ScoreEditActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SubstitutionFragment;
import com.ixbetia.eaglesoccer.feature.game.view.VideoTagFragment;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

import unnamed.ActivityFinishEvent;
import unnamed.BasePresenter;
import unnamed.CameraRecorder;
import unnamed.DialogHelper;
import unnamed.DimenUtils;
import unnamed.EventBus;
import unnamed.ActivityNavigator;
import unnamed.TranslationHolders;
import unnamed.BitmapSaver2;
import unnamed.ImageLoader2;
import unnamed.RealmManager;
import unnamed.ResourceMapper;
import unnamed.TaskExecutor;
import unnamed.TimeFormatUtil;
import unnamed.AppLogger;
import unnamed.TrackingStateHolder;
import unnamed.GameContract;
import unnamed.GamePresenterImpl;
import unnamed.TimerHandler;

public class CaptureActivity extends StatusBarChangedListenerActivity implements GameContract.GameView {
    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Path of the last saved clip. onSaveSuccess sets it, onCapture and a failed save clear it,
     * and getVideoUrl returns it.
     */
    private String videoPath;
    /**
     * Timestamp parsed from the saved clip's file name. It keys the clip in the presenter, the
     * thumbnail files, onTag and the VideoTagFragment arguments.
     */
    private long clientCreatedTime;
    /**
     * onCapture resets the three pending fields on every capture; highlightEvent and showPlayers
     * fill pendingIndex and pendingTags.
     */
    private String pendingPath;
    private Integer pendingIndex;
    private ArrayList<String> pendingTags = new ArrayList<>();
    /**
     * Assigned only in setPresenter, which the GamePresenterImpl constructor in onCreate has to
     * call.
     */
    private GameContract.GamePresenter presenter;

    private FrameLayout rootLayout;

    // video capture view
    private VideoCaptureView videoCaptureView;

    // video capture view overlay
    private View controlContainer;
    private Button captureButton;
    private FrameLayout tagButton;
    private ImageView tagThumbnail;
    @SuppressWarnings({"unused"})
    private ImageView tagEventIcon;
    private ImageView indicatorView;
    @SuppressWarnings("unused")
    private ImageButton closeCameraButton;

    // zoom controller
    private ZoomController zoomController;

    // animation
    private ImageView durationIcon;
    private View filmProgress;
    private LinearLayout filmProgressLeft;  // 左边的动画条
    private LinearLayout filmProgressRight; // 右边的动画条
    /**
     * Current pass of each strip's animation. Every animate and loop call replaces it, so
     * cancelFilmAnimations reaches the running pass.
     */
    private ViewPropertyAnimator leftAnimator;
    private ViewPropertyAnimator rightAnimator;
    private View filmGreenMask;
    private ImageView filmMask;
    private View tagLoadingView;
    /**
     * Spinner on the tag button. It is non-null only between startLoadingAnimation and
     * onLoadingFinished.
     */
    private ObjectAnimator loadingAnimator;

    /**
     * True from onCapture until the save callback finishes. It blocks new captures, tagging and
     * hint changes.
     */
    private boolean isCapturing = false;
    /**
     * True while playCaptureAnimation runs. Together with isCapturing it decides whether the save
     * or the animation ends the capture.
     */
    private boolean isAnimating = false;
    private boolean isEditingScore = false;
    private boolean isDialogShowing = false;
    private boolean isGuideShowing = false;

    /**
     * Wall-clock time of the last onZoomSupportChanged. playCaptureAnimation measures elapsed clip
     * time from it.
     */
    private long captureStartTime;
    private OrientationEventListener orientationListener;
    /**
     * Device rotation snapped to 0, 90, 180 or 270, or -1 while unknown. Only 270 and -1 allow
     * capturing.
     */
    private int orientation = -1;

    /**
     * Pixel width of the system navigation bar when it takes horizontal space, otherwise 0. It is
     * used to push the controls left.
     */
    private float navigationBarWidth = 0f;
    /**
     * Pixels per dp, read once when the activity is constructed. The dp sizes in this class are
     * multiplied by it.
     */
    float density = ZeppApplication.getAppContext().getResources().getDisplayMetrics().density;

    private EditScoreFragment editScoreFragment;
    private VideoTagFragment videoTagFragment;

    private LinearLayout editScoreLayout;
    private FontTextView scoreText;
    private FontTextView quickTimeText, gameTimeText;
    private ArcLayout arcLayout;
    private FrameLayout actionMoreLayout;
    private ImageView actionMoreIcon;
    private LinearLayout substitutionLayout, halfTimeLayout, endGameLayout;
    private ImageView halfTimeIcon, substitutionIcon;
    private TextView halfTimeText, substitutionText;

    /**
     * Scores as strings, set by refreshScoreText or updateScore, and sent with every addTagEvent.
     */
    private String homeScore, awayScore;

    private TimerHandler timerHandler;
    private CommonTwoRowIconText leftTeamView, rightTeamView;

    /**
     * Bound by ButterKnife.bind in onCreate. It hosts the practice-game menu in onActionMore.
     */
    FrameLayout fl_menu;

    /**
     * Whether the presenter reports this user as the game's creator. It is read once, at the end
     * of onCreate.
     */
    private boolean trackingEnabled;

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showGuide() {
        // left empty
    }

    @Override
    public void refreshView() {
        // left empty
    }

    public void onStartSaveProfile() {
        // left empty
    }

    @Override
    public void onPublished() {
        // left empty
    }

    public void onSaveProfileFailed() {
        // left empty
    }

    @Override
    public void onLiveStarted() {
        // left empty
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used as the clip length in seconds across the screen. It sizes the strip box (360dp for
        // 10, 210dp for 5), the frame count and the green mask width. It must therefore be set
        // before those values are computed below.
        CameraRecorder.IFRAME_INTERVAL = 10;

        setContentView(R.layout.activity_capture);
        unbinder = ButterKnife.bind(this);
        // The new instance is not kept. The constructor must pass itself to setPresenter,
        // otherwise presenter.start() below fails with a NullPointerException.
        new GamePresenterImpl(this);
        presenter.start();

        // init UI
        rootLayout = (FrameLayout) findViewById(R.id.capture_root);
        closeCameraButton = (ImageButton) findViewById(R.id.close_camera);
        indicatorView = (ImageView) findViewById(R.id.indicator);
        videoCaptureView = (VideoCaptureView) findViewById(R.id.capture);
        controlContainer = (View) findViewById(R.id.control_container);
        captureButton = (Button) findViewById(R.id.capture_button);
        tagButton = (FrameLayout) findViewById(R.id.tag_button);
        tagThumbnail = (ImageView) findViewById(R.id.tag_thumbnail);
        tagEventIcon = (ImageView) findViewById(R.id.tag_event);
        zoomController = (ZoomController) findViewById(R.id.zoom_controller);

        // Caps the zoom at 2. The same float value passes both ways between the controller and the
        // capture view through the listeners below.
        zoomController.setMax(2f);

        // init animation
        durationIcon = (ImageView) findViewById(R.id.capture_duration);
        filmProgress = findViewById(R.id.film_progress);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) filmProgress.getLayoutParams();
        // With IFRAME_INTERVAL 10 the strip box is 360dp wide, for example 1080 px at density 3.
        params.width = (int) ((CameraRecorder.IFRAME_INTERVAL == 5 ? 210 : 360) * density);
        filmProgress.setLayoutParams(params);
        filmProgressLeft = (LinearLayout) findViewById(R.id.film_progress_left);
        filmProgressRight = (LinearLayout) findViewById(R.id.film_progress_right);
        filmGreenMask = findViewById(R.id.film_green_mask);
        // Scaling the mask from its top-left corner lets the final move in playCaptureAnimation
        // land that corner on the tag thumbnail.
        filmGreenMask.setPivotX(0);
        filmGreenMask.setPivotY(0);
        filmMask = (ImageView) findViewById(R.id.film_mask);
        tagLoadingView = findViewById(R.id.tag_loading);

        editScoreLayout = (LinearLayout) findViewById(R.id.layout_edit_score);
        scoreText = (FontTextView) findViewById(R.id.tv_score);
        quickTimeText = (FontTextView) findViewById(R.id.tv_quick_time);
        gameTimeText = (FontTextView) findViewById(R.id.tv_game_time);
        arcLayout = (ArcLayout) findViewById(R.id.layout_arc);
        actionMoreLayout = (FrameLayout) findViewById(R.id.layout_action_more);
        arcLayout.setArc(Arc.BOTTOM_RIGHT);
        actionMoreIcon = (ImageView) findViewById(R.id.iv_action_more);
        substitutionLayout = (LinearLayout) findViewById(R.id.layout_substitution);
        halfTimeLayout = (LinearLayout) findViewById(R.id.layout_halftime);
        endGameLayout = (LinearLayout) findViewById(R.id.layout_end_game);
        halfTimeIcon = (ImageView) findViewById(R.id.iv_half_time);
        halfTimeText = (TextView) findViewById(R.id.tv_half_time);
        substitutionIcon = (ImageView) findViewById(R.id.iv_substitution);
        substitutionText = (TextView) findViewById(R.id.tv_substitution);
        leftTeamView = (CommonTwoRowIconText) findViewById(R.id.ll_team_left_container);
        rightTeamView = (CommonTwoRowIconText) findViewById(R.id.ll_team_right_container);


        // set capture save path
        videoCaptureView.setSavePath(BitmapSaver2.getVideoDir());

        // check navigation bar
        DisplayMetrics dm = DimenUtils.getDisplayMetrics(this);
        // If the usable display width differs from the full screen width, the navigation bar takes
        // horizontal space, so its width is read from the platform dimen navigation_bar_width. A
        // resource id of 0 means that dimen is absent, and the width stays 0.
        if (dm.widthPixels != DimenUtils.getScreenWidth(this)) {
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("navigation_bar_width", "dimen", "android");
            if (resourceId > 0) {
                navigationBarWidth = resources.getDimension(resourceId);
            }
        }

        // set right margin to accommodate the navigation bar
        if (navigationBarWidth > 0) {
            // Right margins keep the controls, the more icon (bar width plus 27.5dp) and the arc
            // menu from sitting under the bar.
            FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) controlContainer.getLayoutParams();
            fl.setMargins(0, 0, (int) navigationBarWidth, 0);
            controlContainer.setLayoutParams(fl);

            fl = (FrameLayout.LayoutParams) actionMoreIcon.getLayoutParams();
            fl.rightMargin = (int) (navigationBarWidth + DimenUtils.dpToPx(this, 27.5f));
            fl = (FrameLayout.LayoutParams) actionMoreLayout.getLayoutParams();
            fl.rightMargin = (int) navigationBarWidth;
        }

        // set zoom listener
        zoomController.setZoomControlListener(new ZoomController.ZoomChangeListener() {
            @Override
            public void onZoomChanged(float code) {
                // Zoom changes made on the controller are forwarded to the camera.
                videoCaptureView.setZoom(code);
            }
        });

        // add a video capture listener
        videoCaptureView.setListener(new CameraRecorder.CaptureListener() {
            @Override
            public void onZoomSupportChanged(boolean hasZoom) {
                // captureStartTime is taken here, so the green mask in playCaptureAnimation
                // measures elapsed time from this callback.
                captureStartTime = System.currentTimeMillis();
                if (hasZoom) {
                    zoomController.setVisibility(View.VISIBLE);
                    videoCaptureView.setZoom(zoomController.getZoom());
                    zoomController.showControls();
                }
                // The strip runs in two phases. First the left strip of start frames slides across
                // the box. Then it switches to recorded frames and loops one frame at a time,
                // while four gray frames on the right slide in and then loop as well.
                durationIcon.setImageResource(CameraRecorder.IFRAME_INTERVAL == 5 ? R.drawable.capture_5s_start : R.drawable.capture_10s_start);
                // setup animations
                setupFilmStrips(false);
                animateFilmStrip(true, new Runnable() {
                    @Override
                    public void run() {
                        durationIcon.setImageResource(CameraRecorder.IFRAME_INTERVAL == 5 ? R.drawable.capture_5s_end : R.drawable.capture_10s_end);
                        setupFilmStrips(true);
                        loopFilmStrip(true);
                        animateFilmStrip(false, new Runnable() {
                            @Override
                            public void run() {
                                loopFilmStrip(false);
                            }
                        });
                    }
                });
                // Capture is allowed only while recording; onShutdown dims the button and
                // disables it again.
                captureButton.setEnabled(true);
                captureButton.setAlpha(1.0f);
            }

            @Override
            public void onShutdown() {
                // Undoes onZoomSupportChanged: it hides zoom, clears the duration icon, stops both
                // strip loops and dims the capture button.
                zoomController.setVisibility(View.GONE);
                durationIcon.setImageResource(0);
                cancelFilmAnimations();
                captureButton.setEnabled(false);
                captureButton.setAlpha(0.6f);
            }

            @Override
            public void onZoomChanged(float code) {
                // Zoom changes reported by the recorder are mirrored into the controller and
                // reveal its controls.
                zoomController.showControls();
                zoomController.setZoom(code);
            }

            @Override
            public void onSaveSuccess(final String path) {
                videoPath = path;
                // Takes the file name between the last '/' and '.mp4'; for example '/v/abc.mp4'
                // gives 'abc'. If there is no '.mp4' after the last slash, substring throws.
                String sName = path.substring(path.lastIndexOf("/") + 1, path.indexOf(".mp4"));

                // The name is parsed with FILE_TIMESTAMP_FORMAT, so saved file names must follow
                // that format for clientCreatedTime to be right.
                clientCreatedTime = TimeFormatUtil.parseTimestamp(sName, TimeFormatUtil.FILE_TIMESTAMP_FORMAT);
                AppLogger.logDebugIfVerbose("AutoTagTest-" + TAG, "onSave() clientCreatedTime = " + (new Date(clientCreatedTime)));
                AppLogger.logDebugIfVerbose(TAG, "onSave local path : " + path + "client created time = " + clientCreatedTime);
                // add the video to local database
                presenter.addVideoClip(clientCreatedTime);

                // upload the video
                if ((new File(path)).exists()) {
                    // The upload gets the last path segment as the local name, along with the full
                    // path.
                    String[] strings = path.split("/");
                    String localName = strings[strings.length - 1];
                    presenter.uploadVideo(clientCreatedTime, localName, path);
                    onSaveSuccess();
                } else {
                    showSaveError();
                }

                // save video record to local db
                RealmManager.getInstance().saveGameThumb(realm, getGameId(), BitmapSaver2.getThumbnailPath(clientCreatedTime), 1);

                // extract frame as thumbnail
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a TaskExecutor thread because frame extraction and file writing
                        // block. UI changes are posted back with runOnUiThread.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(path);
                            // Takes the frame at 2,000,000 microseconds, which is 2 s into the
                            // clip. The result is null when no frame can be read there.
                            Bitmap bitmap = retriever.getFrameAtTime(2000000);

                            // resize bitmap
                            if (bitmap != null) {
                                // save with ts
                                BitmapSaver2.saveThumbnail(bitmap, clientCreatedTime);

                                // The full frame is saved first because OPTIONS_RECYCLE_INPUT
                                // recycles the input bitmap once the 64dp square is cut (192 px at
                                // density 3).
                                final Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, (int) (density * 64), (int) (density * 64), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                                if (thumbnail != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tagThumbnail.setImageBitmap(thumbnail);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // release has its own try so that a failure there still lets the
                                // capture finish below.
                                retriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Sits outside the try, so the capture ends even when extraction or saving
                        // the thumbnail fails.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Save and animation can finish in either order. If
                                // playCaptureAnimation is still running, its end sees isCapturing
                                // false and calls onLoadingFinished itself. Otherwise the spinner
                                // is already turning and this call stops it.
                                isCapturing = false;
                                if (!isAnimating) {
                                    onLoadingFinished();
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onSaveError(Throwable e) {
                e.printStackTrace();
                // A failure during a capture clears that capture's state and ends it the same way
                // a success does, only without a clip. A failure outside a capture hides the
                // capture button.
                if (isCapturing) {
                    videoPath = null;
                    pendingPath = null;
                    pendingIndex = null;
                    pendingTags = null;
                    isCapturing = false;
                    if (!isAnimating) {
                        onLoadingFinished();
                    }
                } else {
                    captureButton.setVisibility(View.GONE);
                }
            }

            private void showSaveError() {
                // 10 MB
                Toast.makeText(CaptureActivity.this, !BitmapSaver2.hasAvailableSpace(10485760L)
                        ? R.string.s_insufficient_memory : R.string.s_failed, Toast.LENGTH_SHORT).show();
            }

            private void onSaveSuccess() {
                // do nothing
            }

        });

        // set up orientation listener
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int angle) {
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN. Forgetting the last
                // orientation makes the next reading snap at once.
                if (angle == -1) {
                    orientation = -1;
                    return;
                }
                if (orientation != -1) {
                    // Once an orientation is known, readings within 60 degrees either side of it
                    // are ignored. For example, with orientation 270, angle 300 gives delta 30 and
                    // nothing changes, while angle 0 gives delta 90 and snaps to 0.
                    int delta = (angle - orientation + 360) % 360;
                    if (delta <= 300 && delta >= 60) {
                        // Angles snap to quarter turns: (45,135] to 90, (135,225] to 180,
                        // (225,315] to 270, and anything else to 0.
                        if (angle > 45 && angle <= 315) {
                            if (angle > 45 && angle <= 135) {
                                orientation = 90;
                            } else if (angle > 135 && angle <= 225) {
                                orientation = 180;
                            } else {
                                orientation = 270;
                            }
                        } else {
                            orientation = 0;
                        }
                        updateHintVisibility();
                    }
                    return;
                }
                // This is the first reading after an unknown one, so it snaps without the
                // 60-degree check.
                if (angle > 45 && angle <= 315) {
                    if (angle > 45 && angle <= 135) {
                        orientation = 90;
                    } else if (angle > 135 && angle <= 225) {
                        orientation = 180;
                    } else {
                        orientation = 270;
                    }
                } else {
                    orientation = 0;
                }
                updateHintVisibility();
            }
        };
        // orientation is still -1 here because the listener is enabled only in onResume, so the
        // controls start out visible.
        updateHintVisibility();
        timerHandler = new TimerHandler();
        // bindGameState sets up the score and team views and returns the game. Practice games
        // drive their clock through GameTrackingHelper's shared handler, which also records the
        // duration; other games use this activity's own timerHandler.
        if (!bindGameState().isPractice()) {
            timerHandler.setTickListener(new TimerHandler.TickListener() {
                @Override
                public void onTick(long now, String minuteStr, String secondStr) {
                    gameTimeText.setText(getResources().getString(R.string.str_game_kickoff_time, minuteStr, secondStr));
                    quickTimeText.setText(getResources().getString(R.string.str_game_kickoff_time, minuteStr, secondStr));
                }
            });
        } else {
            GameTrackingHelper.getInstance().getHandler().setTickListener(new TimerHandler.TickListener() {
                @Override
                public void onTick(long now, String minuteStr, String secondStr) {
                    gameTimeText.setText(getResources().getString(R.string.str_game_kickoff_time, minuteStr, secondStr));
                    quickTimeText.setText(getResources().getString(R.string.str_game_kickoff_time, minuteStr, secondStr));
                    GameTrackingHelper.getInstance().setDurationTime(now);
                }
            });
        }
        trackingEnabled = presenter.isCreator();
        // Stays subscribed for the activity's lifetime; onDestroy unsubscribes the same
        // subscriber.
        EventBus.getInstance().getObservable().subscribe(subscriber);
    }

    /**
     * Score editing with team names and avatars is shown only for a game of type 1 that is not
     * practice; every other game shows the plain quick timer instead.
     */
    private Game bindGameState() {
        Game game = presenter.getGame3();
        if (game.getGameType() != 1 || game.isPractice()) {
            editScoreLayout.setVisibility(View.GONE);
            quickTimeText.setVisibility(View.VISIBLE);
        } else {
            refreshScoreText();
            editScoreLayout.setVisibility(View.VISIBLE);
            quickTimeText.setVisibility(View.GONE);

            leftTeamView.getTextViewContent().setVisibility(View.GONE);
            if (game.getTeam() != null) {
                // The left team shows its name as text only when it has no avatar URL.
                if (TextUtils.isEmpty(game.getTeam().getAvatar())) {
                    leftTeamView.setTitleText(game.getTeam().getName());
                }
                ImageLoader2.loadImageWithFallback(this, leftTeamView.getIconView(), game.getTeam().getAvatar(),
                        String.valueOf(game.getTeam().getPresetAvatar()), false, true, false);
            }
            rightTeamView.getTextViewContent().setVisibility(View.GONE);
            // The opponent has only a name, so its icon is the default team avatar.
            rightTeamView.setTitleText(game.getOpponent());
            ImageLoader2.loadImage(this, rightTeamView.getIconView(), ResourceMapper.getTeamAvatarIcon(this,
                    getString(R.string.str_default_team_avatar), false), false);
        }
        return game;
    }


    @Override
    public void onPause() {
        super.onPause();

        // Clock messages (what 0) are dropped while paused. onResume shows the capture view again
        // and restarts the clock through updateGameTime.
        videoCaptureView.setVisibility(View.GONE);
        orientationListener.disable();
        timerHandler.removeMessages(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On a device that cannot detect orientation, the listener stays off and orientation stays
        // -1, which leaves capturing allowed.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        // hide system bar
        Window window = getWindow();
        window.setFlags(0x08000000, 0x08000000);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // enable capture
        videoCaptureView.setVisibility(View.VISIBLE);

        // Restarts the on-screen clock from the stored game times after every resume.
        updateGameTime(presenter.getGame3());
    }

    private void updateGameTime(Game game) {
        // With no kickoff time, the clock text is left as it is. Between halves (first half ended,
        // second not started), both texts freeze at the first-half length split into minutes and
        // seconds. In every other case the presenter builds the message that starts the ticking
        // handler.
        if (game.getKickoffTime() != 0) {
            if (game.getFirstHalfEndTime() != 0) {
                if(game.getSecondHalfStartTime() != 0) {
                    Message message = presenter.buildTimeMessage();
                    timerHandler.sendMessage(message);
                } else {
                    ArrayList<String> list = TimeFormatUtil.splitMinutesSeconds(game.getFirstHalfEndTime() - game.getKickoffTime());
                    quickTimeText.setText(getResources().getString(R.string.str_game_kickoff_time, list.get(0), list.get(1)));
                    gameTimeText.setText(getResources().getString(R.string.str_game_kickoff_time, list.get(0), list.get(1)));
                }
            } else {
                Message message = presenter.buildTimeMessage();
                timerHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this activity as the tracking helper's callback, and stops the presenter and the
        // bus subscription.
        GameTrackingHelper.getInstance().setCallback(null);
        presenter.stop();
        subscriber.unsubscribe();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppLogger.logDebugIfVerbose(TAG,"onKeyDown KeyEvent info = " + event.toString());

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_MUTE: // 164
            case KeyEvent.KEYCODE_ENTER:  // 66
            case KeyEvent.KEYCODE_VOLUME_UP: // 24
            case KeyEvent.KEYCODE_VOLUME_DOWN: // 25
                // Only the first key-down of a press captures. Auto-repeats from a held key go on
                // to super.
                if (event.getRepeatCount() == 0) {
                    onCapture(null);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupFilmStrips(boolean forRecording) {
        // Both strips are rebuilt from empty on each call, so repeated calls never stack frames.
        filmProgressLeft.removeAllViews();
        filmProgressRight.removeAllViews();

        // Frame count is 2 plus 1.5 frames per second of clip, in integer math: 10 gives 17 frames
        // (340dp), and 5 gives 2 + 75/10 = 9.
        int count = 2 + (CameraRecorder.IFRAME_INTERVAL * 15 / 10);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(forRecording ? R.drawable.film_blue : R.drawable.film_start);
            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) (20 * density), (int) (15 * density)));
            filmProgressLeft.addView(imageView);
        }

        // The right strip gets its four gray frames only in the recording phase; before that it
        // stays empty.
        if (!forRecording) {
            return;
        }
        count = 4;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.film_gray);
            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) (20 * density), (int) (15 * density)));
            filmProgressRight.addView(imageView);
        }
    }

    // 30dp per second
    private void animateFilmStrip(boolean left, Runnable endAction) {
        // The strip starts just left of the box at -photoWidth and ends with its right edge on the
        // box's right edge, so it travels exactly containerWidth. A 360dp box therefore takes 360
        // / 0.03 = 12000 ms at any density. A parent that is not laid out yet has width 0 and
        // gives a zero duration.
        float pixelsPerMs = 300f * density / 10000f;
        int count = left ? 2 + (CameraRecorder.IFRAME_INTERVAL * 15 / 10) : 4;
        float photoWidth = 20f * density * count;
        LinearLayout linearLayout = left ? filmProgressLeft : filmProgressRight;
        int containerWidth = ((View) linearLayout.getParent()).getWidth();
        float translationX = containerWidth - photoWidth;
        long duration = (long) (containerWidth / pixelsPerMs);
        linearLayout.setTranslationX(-photoWidth);
        ViewPropertyAnimator animator = linearLayout.animate()
                .translationX(translationX)
                .setInterpolator(new LinearInterpolator())
                .setDuration(duration)
                .withEndAction(endAction);
        animator.start();
        // Kept so that cancelFilmAnimations can stop this pass.
        if (left) {
            leftAnimator = animator;
        } else {
            rightAnimator = animator;
        }
    }

    /**
     * Each pass moves the strip one 20dp frame further in 666 ms, about the same 30dp per second.
     * It then jumps back to translationX and repeats, so identical frames appear to scroll
     * forever.
     */
    private void loopFilmStrip(final boolean left) {
        int count = left ? 2 + (CameraRecorder.IFRAME_INTERVAL * 15 / 10) : 4;
        float photoWidth = 20f * density * count;
        final LinearLayout linearLayout = left ? filmProgressLeft : filmProgressRight;
        int containerWidth = ((View) linearLayout.getParent()).getWidth();
        final float translationX = containerWidth - photoWidth;
        ViewPropertyAnimator animator = linearLayout.animate()
                .translationX(translationX + density * 20f)
                .setInterpolator(new LinearInterpolator())
                .setDuration(666)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        linearLayout.setTranslationX(translationX);
                        // A cancelled ViewPropertyAnimator skips its end action, which is how
                        // cancelFilmAnimations ends this recursion.
                        loopFilmStrip(left);
                    }
                });
        if (left) {
            leftAnimator = animator;
        } else {
            rightAnimator = animator;
        }
        animator.start();
    }

    private void cancelFilmAnimations() {
        // The null checks cover onShutdown arriving before any strip animation has run.
        if (leftAnimator != null) {
            leftAnimator.cancel();
            filmProgressLeft.removeAllViews();
        }
        if (rightAnimator != null) {
            rightAnimator.cancel();
            filmProgressRight.removeAllViews();
        }
    }

    public void onClose(View view) {
        onBackPressed();
    }

    public void onEditScore(View view) {
        // Each tap adds a new fragment over capture_root, tied to this game by gameId.
        editScoreFragment = new EditScoreFragment();
        Bundle args = new Bundle();
        args.putString("gameId", getGameId());
        editScoreFragment.setArguments(args);
        ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), editScoreFragment, R.id.capture_root);
    }

    public void onCloseCameraFake(View view) {
        AppLogger.logDebugIfVerbose(TAG,"onCloseCameraFake");
    }

    public void onHideGuide(View view) {

        // The guide view is taken out of the hierarchy, and then the hint or the controls are
        // recomputed.
        isGuideShowing = false;
        view.setVisibility(View.GONE);
        rootLayout.removeView(view);
        updateHintVisibility();
    }

    private void updateHintVisibility() {
        // While a capture, a score edit or a dialog is open, the overlay is left as it is.
        // onLoadingFinished calls this again once a capture ends.
        if (isCapturing || isEditingScore || isDialogShowing) {
            return;
        }
        int resourceId = 0;
        // 0, 90 and 180 pick a rotate hint. 270 and -1 leave resourceId 0, which shows the
        // controls, matching the orientations onCapture accepts.
        switch (orientation) {
            case 0:
                resourceId = R.drawable.capturebutton_note_vertical_normal;
                break;
            case 90:
                resourceId = R.drawable.capturebutton_note_horizonal_normal;
                break;
            case 180:
                resourceId = R.drawable.capturebutton_note_vertical_invert;
                break;
            case 270:
                break;
        }

        Game game = presenter.getGame3();
        if (isGuideShowing || resourceId == 0) {
            indicatorView.setVisibility(View.GONE);
            controlContainer.setVisibility(View.VISIBLE);
            // Score editing is shown only for non-practice games of type 1, as in bindGameState.
            if (game.getGameType() == 1 && !game.isPractice()) {
                editScoreLayout.setVisibility(View.VISIBLE);
                quickTimeText.setVisibility(View.GONE);
            } else {
                editScoreLayout.setVisibility(View.GONE);
                quickTimeText.setVisibility(View.VISIBLE);
            }
        } else {
            // A hint replaces the whole control overlay, so no control can be reached in a
            // rejected orientation.
            indicatorView.setImageResource(resourceId);
            indicatorView.setVisibility(View.VISIBLE);
            controlContainer.setVisibility(View.GONE);
            quickTimeText.setVisibility(View.GONE);
            editScoreLayout.setVisibility(View.GONE);
        }
    }

    public void onCapture(View view) {
        if (isGuideShowing || isCapturing || isEditingScore || isDialogShowing) {
            return;
        }

        // capturing is only allowed at orientation 270 or while the orientation is unknown
        if (orientation != 270 && orientation != -1) {
            return;
        }

        // set mask for animation
        filmProgress.setDrawingCacheEnabled(true);
        Bitmap snapshot = Bitmap.createBitmap(filmProgress.getDrawingCache());
        filmProgress.setDrawingCacheEnabled(false);
        filmProgress.setVisibility(View.INVISIBLE);
        filmMask.setVisibility(View.VISIBLE);
        filmMask.setImageBitmap(snapshot);

        // Set before stopRecording so that the save callbacks treat the result as part of this
        // capture.
        isCapturing = true;

        // reset
        videoPath = null;
        // Drops the previous clip's state; the save callback fills videoPath again.
        pendingTags = null;
        pendingIndex = null;
        pendingPath = null;

        // Re-enabled by onLoadingFinished or by the next onZoomSupportChanged.
        captureButton.setEnabled(false);

        // execute animation
        playCaptureAnimation();

        // stop recording
        videoCaptureView.stopRecording();
    }

    public void onActionSubstitution(View view) {
        // A view without a tag counts as 0. showHalfTimeButton gives the substitution slot tag 1,
        // which turns it into the end-first-half button.
        int tag = view.getTag() != null ? (int) view.getTag() : 0;
        if (tag == 1) {//点击的“开始半场，结束半场按钮”
            // Stops the running clock before the first half is ended.
            timerHandler.removeMessages(0);
            showSecondHalfStart();//切换到 开始下半场按钮

            presenter.addTagEvent(5, null, null, homeScore, awayScore, null, null, null, "section_1h"); //插入结束上半场的 Tag
            presenter.endFirstHalf();
        } else {
            SubstitutionFragment fragment = new SubstitutionFragment();
            Bundle args = new Bundle();
            args.putString("gameId", getGameId());
            fragment.setArguments(args);
            ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), fragment, R.id.capture_root);
        }
        hideActionMenu();
    }

    /**
     * 点击 半场，结束半场，开始下半场，结束比赛 的按钮
     * 通过 v.getTag() 标记 此按钮是 开始半场，结束半场，开始下半场，结束比赛
     * @param view v.getTag()为null表示点击的是​开始半场，结束半场
     *            v.getTag()为2表示点击的是​结束半场，开始下半场
     *            v.getTag()为3表示点击的是结束比赛
     */
    public void onActionHalfTime(View view) {//红色结束半场，开始下半场，结束比赛按钮
        // Tags are set by showSecondHalfStart, startSecondHalf, the show* helpers and
        // onActionMore. An untagged view (0) ends the first half.
        int tag = view.getTag() != null ? (int) view.getTag() : 0;
        if (tag == 2) { //点击的是​结束半场，开始下半场
            startSecondHalf();
        } else if(tag == 3) {//点击的是结束比赛
            onActionEndGame(null);
        } else {//点击的是开始半场，结束半场
            // timer finished.
            timerHandler.removeMessages(0);
            presenter.addTagEvent(5, null, null, homeScore, awayScore, null, null, null, "section_1h"); //插入结束上半场的 Tag
            showSecondHalfStart();//切换到 开始下半场按钮
            presenter.endFirstHalf();
        }
        hideActionMenu();
    }

    /**
     * Records the second-half tag with the current scores, switches the half-time slot to end-game
     * text, tells the presenter, and restarts the clock from a fresh presenter message.
     */
    private void startSecondHalf() {
        presenter.addTagEvent(6, null, null, homeScore, awayScore, null, null, null, "section_2h"); //插入开始下半场的 Tag
        halfTimeLayout.setTag(3);
        endGameLayout.setVisibility(View.GONE);
        halfTimeLayout.setTag(2);
        halfTimeIcon.setImageResource(R.drawable.gametracking_nonvideo_endgame_small);
        halfTimeText.setText(getResources().getString(R.string.s_end_game));
        presenter.startSecondHalf();
        timerHandler.sendMessage(presenter.buildTimeMessage());

    }

    /**
     * Turns the half-time slot into the start-second-half button (tag 2) and hides the separate
     * end-game button.
     */
    private void showSecondHalfStart() {
        halfTimeLayout.setTag(2);
        halfTimeIcon.setImageResource(R.drawable.gametracking_nonvideo_kickoff);
        halfTimeText.setText(getResources().getString(R.string.s_start_second_half));
        endGameLayout.setVisibility(View.GONE);
    }

    public void onActionEndGame(View view) {
        // Nothing changes until the user confirms; hideActionMenu below runs right away in either
        // case.
        DialogHelper.showConfirmDialog(this, getResources().getString(R.string.s_end_game), getResources().getString(R.string
                .s_be_sure_to_end_this_game), getResources().getString(R.string.s_end_game), getResources().getString(R.string.str_cancel), new DialogHelper.DialogCallback() {
            @Override
            public void onPositive() {
                Game game = presenter.getGame3();
                if (game.getGameType() == 1) {
                    presenter.addTagEvent(7, null, null, homeScore, awayScore, null, null, null, null); //插入结束比赛 Tag
                    presenter.endGame();
                    presenter.pushGameUpdate();
                } else {
                    presenter.addTagEvent(7, null, null, homeScore, awayScore, null, null, null, null); //插入结束比赛 Tag
                    presenter.endGame();
                    presenter.pushGameUpdate();
                }
                // openScoreEdit finishes this activity and posts ActivityFinishEvent; the tracking
                // helper instance is cleared last.
                openScoreEdit();
                GameTrackingHelper.clearInstance();
            }

            @Override
            public void onNegative() {
                // left empty
            }
        });
        hideActionMenu();
    }

    /**
     * Created with the activity and subscribed in onCreate. onNext receives every bus event and
     * ignores the types it does not handle.
     */
    private Subscriber subscriber = new Subscriber() {
        @Override
        public void onCompleted() {
            // left empty
        }

        @Override
        public void onError(Throwable e) {
            // left empty
        }

        @Override
        public void onNext(Object data) {
            if(data instanceof TrackingStateHolder) {
                AppLogger.logDebugIfVerbose(TAG, "GameStateChangeEvent");
                TrackingStateHolder stateHolder = (TrackingStateHolder) data;
                // PAUSE stops clock messages and pauses recording. GOING restarts the clock from a
                // fresh presenter message and resumes recording.
                if(stateHolder.trackingState == GameTrackingHelper.TrackingState.PAUSE) {
                    timerHandler.removeMessages(0);
                    videoCaptureView.pauseRecording();
                } else if(stateHolder.trackingState == GameTrackingHelper.TrackingState.GOING) {
                    timerHandler.sendMessage(presenter.buildTimeMessage());
                    videoCaptureView.startRecording(true);
                }
            } else if (data instanceof ActivityFinishEvent) {
                // Any ActivityFinishEvent closes this screen, including the one openScoreEdit
                // posts.
                finishView();
            }
        }
    };

    /**
     * Opens ScoreEditActivity for the current game, finishes this screen, and then posts
     * ActivityFinishEvent so that other subscribers handling it close too.
     */
    public void openScoreEdit() {
        Game game = presenter.getGame3();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", game.getId());
        intent.putExtras(bundle);
        intent.setClass(this, ScoreEditActivity.class);
        startActivity(intent);
        finishView();
        EventBus.getInstance().post(new ActivityFinishEvent());
    }

    public void onActionMore(View view) {
        Game currentGame = presenter.getGame3();
        // Practice games get the menu drawn into fl_menu by CaptureMenuViewHelper, and the more
        // icon returns when that menu hides.
        if (currentGame.isPractice()) {
            CaptureMenuViewHelper menuHelper = new CaptureMenuViewHelper(this, fl_menu, currentGame);
            menuHelper.setMenuListener(new CaptureMenuViewHelper.MenuHideListener() {
                @Override
                public void onMenuHidden() {
                    actionMoreIcon.setVisibility(View.VISIBLE);
                }
            });
            menuHelper.animateMenuOpen(actionMoreIcon);
        } else {
            // Before the arc opens, its buttons are set for the match phase from the stored times.
            // If the second half is running, the slot shows end game (tag 3); if the first half
            // has ended, it shows start second half (tag 2). For type 1 before half time, the
            // buttons keep their current setup.
            if (currentGame.getGameType() == 1) {
                if (currentGame.getSecondHalfStartTime() != 0) {//正在进行下半场
                    halfTimeIcon.setImageResource(R.drawable.gametracking_nonvideo_endgame_small);
                    halfTimeText.setText(getResources().getString(R.string.s_end_game));
                    halfTimeLayout.setTag(3);
                    endGameLayout.setVisibility(View.GONE);
                } else if (currentGame.getFirstHalfEndTime() != 0) {//刚结束上半场
                    halfTimeIcon.setImageResource(R.drawable.gametracking_nonvideo_kickoff);
                    halfTimeText.setText(getResources().getString(R.string.s_start_second_half));
                    halfTimeLayout.setTag(2);
                    endGameLayout.setVisibility(View.GONE);
                }
            } else {
                // Other game types also hide substitution in those two phases, and before half
                // time they turn the substitution slot into the half-time button.
                if (currentGame.getSecondHalfStartTime() != 0) {//正在进行下半场
                    showEndGameButtons();
                } else if (currentGame.getFirstHalfEndTime() != 0) {//刚结束上半场
                    showSecondHalfButtons();
                } else {//还没开始上半场
                    showHalfTimeButton();
                }
            }

            actionMoreLayout.setVisibility(View.VISIBLE);
            List<Animator> animators = new ArrayList<>();

            // Each arc child starts on the more icon and flies to its place over 400 ms with
            // overshoot; the icon hides when they arrive.
            for (int i = 0; i < arcLayout.getChildCount(); i++) {
                Animator animator = createArcShowAnimator(arcLayout.getChildAt(i));
                animators.add(animator);
            }

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(400);
            animatorSet.setInterpolator(new OvershootInterpolator());
            animatorSet.playTogether(animators);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    actionMoreIcon.setVisibility(View.GONE);
                }
            });

            animatorSet.start();
        }
    }

    private void showEndGameButtons() {
        halfTimeIcon.setImageResource(R.drawable.gametracking_nonvideo_endgame_small);
        halfTimeText.setText(getResources().getString(R.string.s_end_game));
        halfTimeLayout.setTag(3);
        endGameLayout.setVisibility(View.GONE);
        substitutionLayout.setVisibility(View.GONE);
    }

    private void showSecondHalfButtons() {
        halfTimeIcon.setImageResource(R.drawable.gametracking_nonvideo_kickoff);
        halfTimeText.setText(getResources().getString(R.string.s_start_second_half));
        halfTimeLayout.setTag(2);
        endGameLayout.setVisibility(View.GONE);
        substitutionLayout.setVisibility(View.GONE);
    }

    /**
     * Before half time, the half-time slot ends the game (tag 3) and the substitution slot becomes
     * the half-time button (tag 1), which onActionSubstitution handles.
     */
    private void showHalfTimeButton() {
        endGameLayout.setVisibility(View.GONE);
        halfTimeLayout.setTag(3);
        halfTimeIcon.setImageResource(R.drawable.gametracking_nonvideo_endgame_small);
        halfTimeText.setText(getResources().getString(R.string.s_end_game));
        substitutionLayout.setTag(1);
        substitutionIcon.setImageResource(R.drawable.common_game_halftime);
        substitutionText.setText(getResources().getString(R.string.s_halftime));
        substitutionLayout.setVisibility(View.VISIBLE);
    }

    public void onLayoutHide(View view) {
        hideActionMenu();
    }

    public void onActionMoreClose(View view) {
        hideActionMenu();
    }

    private void hideActionMenu() {
        List<Animator> animators = new ArrayList<>();

        // Children are collected in reverse order and played together, each moving back onto the
        // more icon with anticipation.
        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            Animator animator = createArcHideAnimator(arcLayout.getChildAt(i));
            animators.add(animator);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new AnticipateInterpolator());
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The layout hides only after the fly-back, so the buttons stay visible while
                // moving.
                actionMoreLayout.setVisibility(View.GONE);
                actionMoreIcon.setVisibility(View.VISIBLE);
            }
        });

        animatorSet.start();
    }

    private Animator createArcShowAnimator(View view) {
        // Offset from the child to the icon. getX includes translation, so this relies on
        // translation being 0, which createArcHideAnimator restores.
        float viewX = actionMoreIcon.getX() - view.getX();
        float viewY = actionMoreIcon.getY() - view.getY();

        // Places the child on top of the icon, then animates its translation back to 0, which is
        // its laid-out spot.
        view.setRotation(0f);
        view.setTranslationX(viewX);
        view.setTranslationY(viewY);

        return ObjectAnimator.ofPropertyValuesHolder(view, TranslationHolders.createTranslationXHolder(viewX, 0f), TranslationHolders.createTranslationYHolder(viewY, 0f));
    }

    private Animator createArcHideAnimator(final View view) {
        float viewX = actionMoreIcon.getX() - view.getX();
        float viewY = actionMoreIcon.getY() - view.getY();

        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                TranslationHolders.createTranslationXHolder(0f, viewX),
                TranslationHolders.createTranslationYHolder(0f, viewY));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resetting translation after the hide keeps the next show's offsets based on
                // laid-out positions.
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            }
        });
        return animator;
    }

    /**
     * Opens video tagging for the last captured clip, unless a capture is in progress.
     */
    public void onTag(View view) {
        if (isCapturing) {
            return;
        }
        // The video id is clientCreatedTime followed by the game id as text; for example, 1234 and
        // 'g' give '1234g'. Before any save, clientCreatedTime is 0.
        ActivityNavigator.openVideoTagForVideo(this, clientCreatedTime + getGameId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void playCaptureAnimation() {
        // isAnimating stays true until the tag button is visible and the spinner decision has been
        // made.
        isAnimating = true;
        filmGreenMask.setTranslationX(0);
        filmGreenMask.setTranslationY(0);
        filmGreenMask.setScaleX(1.0f);
        filmGreenMask.setScaleY(1.0f);
        filmGreenMask.setAlpha(0f);
        ViewGroup.LayoutParams layoutParams = filmGreenMask.getLayoutParams();

        final int width;
        float maxTime = CameraRecorder.IFRAME_INTERVAL;
        // The mask covers the share of the clip already recorded, capped at the full box. For
        // example, 4 s elapsed of a 10 s clip over a 1080 px box gives 0.4 * 1080 = 432 px.
        float realTime = (System.currentTimeMillis() - captureStartTime) * 0.001f;
        width = (int) (Math.min(realTime / maxTime, 1.0f) * ((View) filmProgressLeft.getParent()).getWidth());

        layoutParams.width = width;
        filmGreenMask.setLayoutParams(layoutParams);

        // Sequence: flash to 0.8 alpha in 50 ms, fade out after 100 ms, flash again after 100 ms,
        // then after 290 ms shrink and move onto the tag thumbnail over 300 ms while fading out.
        filmGreenMask.animate()
                .alpha(0.8f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(50)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        filmGreenMask.animate()
                                .alpha(0f)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setStartDelay(100)
                                .setDuration(50)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        filmGreenMask.animate()
                                                .alpha(0.8f)
                                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                                .setStartDelay(100)
                                                .setDuration(50)
                                                .withEndAction(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The x target adds the left offsets of tagButton's
                                                        // parent, tagButton and tagThumbnail, then subtracts
                                                        // the mask's own left; the y target uses the
                                                        // tagButton and tagThumbnail tops. Scaling to the
                                                        // thumbnail's size around the top-left pivot set in
                                                        // onCreate makes the mask end over the thumbnail.
                                                        filmGreenMask.animate()
                                                                .translationX(((View) tagButton.getParent()).getLeft() + tagButton.getLeft() + tagThumbnail.getLeft() - filmGreenMask.getLeft())
                                                                .translationY(tagButton.getTop() + tagThumbnail.getTop() - filmGreenMask.getTop())
                                                                .scaleX(tagThumbnail.getWidth() * 1f / width)
                                                                .scaleY(tagThumbnail.getHeight() * 1f / filmGreenMask.getHeight())
                                                                .alpha(0f)
                                                                .setInterpolator(new LinearInterpolator())
                                                                .setStartDelay(290)
                                                                .setDuration(300)
                                                                .withStartAction(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                    }
                                                                })
                                                                .withEndAction(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Restores the live strip that onCapture replaced
                                                                        // with the frozen snapshot.
                                                                        filmMask.setImageResource(0);
                                                                        filmMask.setVisibility(View.GONE);
                                                                        filmProgress.setVisibility(View.VISIBLE);
                                                                        Runnable action = new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                isAnimating = false;
                                                                                startLoadingAnimation();
                                                                            }
                                                                        };
                                                                        // The first capture fades the tag button in over 300
                                                                        // ms before continuing; once it is visible, later
                                                                        // captures continue at once.
                                                                        if (tagButton.getVisibility() == View.VISIBLE) {
                                                                            action.run();
                                                                        } else {
                                                                            tagButton.setVisibility(View.VISIBLE);
                                                                            tagButton.setAlpha(0.0f);
                                                                            tagButton.animate()
                                                                                    .alpha(1.0f)
                                                                                    .setInterpolator(new LinearInterpolator())
                                                                                    .setDuration(300)
                                                                                    .withEndAction(action)
                                                                                    .start();
                                                                        }
                                                                    }
                                                                })
                                                                .start();
                                                    }
                                                })
                                                .start();
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    private void startLoadingAnimation() {
        // If the save is still running, the spinner keeps turning (400 ms per turn, repeating)
        // until onSaveSuccess's final step calls onLoadingFinished.
        if (isCapturing) {
            tagLoadingView.setVisibility(View.VISIBLE);
            loadingAnimator = ObjectAnimator.ofFloat(tagLoadingView, "rotation", 360.0f);
            loadingAnimator.setInterpolator(new LinearInterpolator());
            loadingAnimator.setDuration(400);
            loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            loadingAnimator.start();
        } else {
            onLoadingFinished();
        }
    }

    private void onLoadingFinished() {
        // Reached from either end of the capture handshake; the spinner may never have started,
        // hence the null check.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
        tagLoadingView.setVisibility(View.GONE);
        // Re-enables capturing, opens tagging for the clip just saved, and then restores the hint
        // or the controls now that isCapturing is false.
        captureButton.setEnabled(true);
        showVideoTagFragment();
        updateHintVisibility();
    }

    private void showVideoTagFragment() {
        // A new fragment per capture, keyed by clientCreatedTime and gameId.
        videoTagFragment = new VideoTagFragment();
        Bundle args = new Bundle();
        args.putLong("clientCreatedTime", clientCreatedTime);
        args.putString("gameId", getGameId());
        videoTagFragment.setArguments(args);
        ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), videoTagFragment, R.id.capture_root);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showToast(int stringId) {
        Toast.makeText(this, getResources().getString(stringId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateScore(final String home, final String away) {
        // Stores the scores used by later addTagEvent calls, shows them, and pushes the game
        // update.
        homeScore = home;
        awayScore = away;
        scoreText.setText(getResources().getString(R.string.str_game_score, home, away));
        presenter.pushGameUpdate();
    }

    private void refreshScoreText() {
        Game game = presenter.getGame3();
        // Takes the stored scores from the game so that tag events carry them even before any
        // edit.
        homeScore = String.valueOf(game.getScoreOurs());
        awayScore = String.valueOf(game.getScoreTheirs());
        scoreText.setText(getResources().getString(R.string.str_game_score, homeScore, awayScore));
    }

    @Override
    public String getGameId() {
        // Returns null when the intent has no extras.
        Bundle bundle = this.getIntent().getExtras();
        return bundle != null ? bundle.getString("gameId") : null;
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
    public void highlightEvent(Integer index) {
        // Kept until the next onCapture resets it.
        this.pendingIndex = index;
    }

    @Override
    public void showPlayers(ArrayList<String> tags) {
        this.pendingTags = tags;
    }

    @Override
    public String getVideoUrl() {
        // Null until a clip is saved, and null again once a new capture starts or a save fails
        // during a capture.
        return videoPath;
    }

    @Override
    public void setPresenter(GameContract.GamePresenter presenter) {
        this.presenter = presenter;
    }
}
