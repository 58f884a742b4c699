/*
 * Lets the user review a captured clip and attach tags to it: an event chosen in VideoTagFragment,
 * the players tagged with that event, and an audio tag whose session runs while the clip plays
 * once, muted. Inputs arrive as intent extras, and a missing videoUrl finishes the screen as
 * cancelled. The presenter behind TagContract supplies the game's players for the tag label, and
 * showTaggedEvent and showTaggedIds take in the chosen event and players. On close, hasTagChanges
 * picks between RESULT_OK with the current tags and RESULT_CANCELED. Audio tagging moves between
 * no audio, recording and recorded, held in recordingAudio and taggedAudio.
 */
package com.ixbetia.eaglesoccer.capture;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.capture.data.SportTagInfo;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.game.view.VideoTagFragment;
import com.ixbetia.www.video.KTVideoView;
import com.ixbetia.www.video.VideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.CameraRecorder;
import unnamed.PermissionManager;
import unnamed.PermissionUtils;
import unnamed.RealmManager;
import unnamed.SportTagCatalog;
import unnamed.TagContract;
import unnamed.TagPresenterImpl;

public class VideoTagActivity extends BaseActivity implements TagContract.TagView {
  private static final String TAG = VideoTagActivity.class.getSimpleName();
  private String videoUrl;
  private String taggedAudio;
  private Integer taggedEventId;
  private ArrayList<String> taggedUserIds;
  private View contentContainer;
  private TextView tagButton;
  private TextView audioButton;
  private ImageButton closeButton;
  private ImageView audioDone;
  private KTVideoView videoView;
  private String gameId;
  private TagContract.TagPresenter presenter;

  private long clientCreatedTime;

  private int rightMargin;

  private boolean recordingAudio;
  private ArrayList<Double> audioLevels;

  private long audioStartTime;
  /**
   * Replaced by the clip's duration in milliseconds once the player is prepared; the audio
   * countdown subtracts elapsed time from it.
   */
  private long videoDuration = CameraRecorder.IFRAME_INTERVAL;
  private LinearLayout audioIndicator;
  private TextView audioCountdown;
  private Game game;
  private ArrayList<View> levelBars;
  /**
   * Pixels per dp, read at construction, used to size the level bars and to offset the done icon.
   */
  float density = ZeppApplication.getAppContext().getResources().getDisplayMetrics().density;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_tag);

    // presenter is assigned only in setPresenter, and showSubmitResult below dereferences it, so it
    // must be set by the time onCreate reaches it.
    new TagPresenterImpl(this);

    videoUrl = getIntent().getStringExtra("videoUrl");
    if (videoUrl == null) {
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    clientCreatedTime = getIntent().getLongExtra("clientCreatedTime", 0);
    taggedAudio = getIntent().getStringExtra("taggedAudio");
    gameId = getIntent().getStringExtra("gameId");
    // showSubmitResult reads game.isPractice() whenever an event is tagged, so the game must be
    // found before it runs.
    game = RealmManager.getInstance().findGame(gameId, realm);
    // 0 means no event throughout: it is the extra's default, and hasTagChanges, onClose and
    // showSubmitResult all treat it as untagged.
    taggedEventId = getIntent().getIntExtra("taggedEventId", 0);
    taggedUserIds = getIntent().getStringArrayListExtra("taggedUserIds");

    contentContainer = findViewById(R.id.content_container);
    tagButton = (TextView) findViewById(R.id.tag_button);
    audioButton = (TextView) findViewById(R.id.audio_button);
    audioDone = (ImageView) findViewById(R.id.audio_done);
    audioIndicator = (LinearLayout) findViewById(R.id.audio_indicator);
    audioCountdown = (TextView) findViewById(R.id.audio_countdown);
    closeButton = (ImageButton) findViewById(R.id.close);

    videoView = (KTVideoView) findViewById(R.id.video_view);
    videoView.setVideoController((VideoController) findViewById(R.id.video_controller));
    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override public void onPrepared(MediaPlayer mediaPlayer) {
        videoDuration = mediaPlayer.getDuration();
      }
    });

    tagButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onTagEvent(v);
      }
    });
    audioButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onTapAudio(v);
      }
    });
    // Completion during a session means the single muted pass is over, which ends the session the
    // same way tapping the audio button does.
    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override public void onCompletion(MediaPlayer mp) {
        if (recordingAudio) {
          playAudioTag();
        }
      }
    });

    videoView.setVideoAndAudioSource(videoUrl, taggedAudio);
    videoView.start();

    if (rightMargin > 0) {
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
      layoutParams.setMargins(0, 0, rightMargin, 0);
      contentContainer.setLayoutParams(layoutParams);
    }

    // Label and audio button show the incoming extras before any user action.
    showSubmitResult();
    updateAudioButton();
  }

  @Override public void onResume() {
    super.onResume();
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    videoView.resume();
  }

  @Override public void onPause() {
    super.onPause();
    videoView.suspend();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Only tags that have values are put, so a caller sees an absent extra for each unset tag, and
   * an event id of 0 is left out.
   */
  public void onClose(View v) {
    if (hasTagChanges()) {
      Intent intent = new Intent();
      if (taggedAudio != null) {
        intent.putExtra("taggedAudio", taggedAudio);
      }
      if (taggedEventId != null && !taggedEventId.equals(0)) {
        intent.putExtra("taggedEventId", taggedEventId);
      }
      if (taggedUserIds != null) {
        intent.putStringArrayListExtra("taggedUserIds", taggedUserIds);
      }
      setResult(RESULT_OK, intent);
    } else {
      setResult(RESULT_CANCELED);
    }
    finish();
  }

  public void onTagEvent(View v) {
    // Event tagging is blocked while an audio session runs.
    if (recordingAudio) return;
    showTagFragment();
  }

  private void showTagFragment() {
    VideoTagFragment fragment = new VideoTagFragment();
    Bundle bundle = new Bundle();
    bundle.putString("gameId", gameId);
    bundle.putLong("clientCreatedTime", clientCreatedTime);
    fragment.setArguments(bundle);
    // The fragment gets gameId and clientCreatedTime as arguments; finishTagging pops the back
    // stack.
    ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), fragment,
        R.id.content_container);
  }


  /**
   * During a session a tap ends it; with a stored audio tag a tap drops it from the tag and from
   * the player; otherwise a tap starts a new session.
   */
  public void onTapAudio(View v) {
    if (recordingAudio) {
      playAudioTag();
    } else if (taggedAudio != null) {
      if (taggedAudio.startsWith("/") || taggedAudio.startsWith("file://")) {
        // the audio file itself is left in place
      }
      taggedAudio = null;
      videoView.setAudioSource(null);
      updateAudioButton();
      updateCloseButton();
    } else {
      startAudioTagging();
    }
  }

  private void startAudioTagging() {
    String[] permissions =
        PermissionUtils.getPermissionsForFlags(4);
    PermissionManager.getInstance().requestPermissions(this, new PermissionManager.PermissionCallback() {
      @Override public void onGranted() {
        // Levels reset for each session, while the bars are built once and reused.
        if (audioLevels == null) {
          audioLevels = new ArrayList<Double>();
        } else {
          audioLevels.clear();
        }
        if (levelBars == null) {
          addLevelBars();
        }
        // The session replays the clip from the start, once and muted, and audioStartTime anchors
        // the countdown in updateAudioButton.
        videoView.seekTo(0);
        videoView.setRepeat(false);
        videoView.setVolume(0.0f);

        audioStartTime = System.currentTimeMillis();
        recordingAudio = true;
        updateAudioButton();
      }

      @Override public void onDenied(String deniedPermission) {

      }

      @Override public void onRejected() {

      }
    }, null, permissions);
  }

  /**
   * recordingAudio is cleared before the done animation, so its delayed updateAudioButton shows
   * the non-recording button.
   */
  private void playAudioTag() {
    videoView.setAudioSource(taggedAudio);
    videoView.setRepeat(true);
    videoView.setVolume(1.0f);

    updateCloseButton();

    recordingAudio = false;
    showDoneAnimation();
  }

  /**
   * Builds 14 bars, each 2 dp wide with 1 dp margins: seven, then the countdown text moved to the
   * middle, then seven more, making a mirrored meter around the countdown.
   */
  private void addLevelBars() {
    levelBars = new ArrayList<View>();
    audioIndicator.removeView(audioCountdown);
    for (int i = 0; i < 7; i++) {
      View view = new View(this);
      view.setBackgroundColor(0xffffffff);
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams((int) (2 * density), 0);
      params.setMargins((int) (density), 0, (int) (density), 0);
      audioIndicator.addView(view, params);
      levelBars.add(view);
    }

    audioIndicator.addView(audioCountdown);

    for (int i = 0; i < 7; i++) {
      View view = new View(this);
      view.setBackgroundColor(0xffffffff);
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams((int) (2 * density), 0);
      params.setMargins((int) (density), 0, (int) (density), 0);
      audioIndicator.addView(view, params);
      levelBars.add(view);
    }
  }

  /**
   * Sample i sizes the i-th bar on each side counting outward from the countdown (left index 6 -
   * i, right 7 + i). A sample v maps to (v - 50) / 5 + 4 dp, clamped to 4..12: 72 gives 22 / 5 + 4
   * = 8, and 30 gives 0, raised to 4. With no sample for i the height is 0. Only runs while
   * recording, after onGranted has built levelBars and audioLevels.
   */
  private void updateLevelBars() {
    for (int i = 0; i < 7; i++) {
      int level = 0;
      if (audioLevels.size() > i) {
        level = (int) (audioLevels.get(i) - 50) / 5 + 4;
        if (level > 12) level = 12;
        else if (level < 4) level = 4;
      }

      View view = levelBars.get(7 - i - 1);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = (int) (level * density);
      view.setLayoutParams(layoutParams);

      view = levelBars.get(7 + i);
      layoutParams = view.getLayoutParams();
      layoutParams.height = (int) (level * density);
      view.setLayoutParams(layoutParams);
    }
  }


  @Override
  public void showSubmitResult() {
    List<Player> selectedPlayers = presenter.getPlayers(gameId, clientCreatedTime);
    String tagName = null;
    int tagIcon = 0;
    if (taggedEventId != null && taggedEventId != 0) {
      List<SportTagInfo> sportTagInfos;
      // Practice games search the key tags and other games search the orientation tags; the match
      // supplies the white variant of its small icon and its display name.
      if(game.isPractice()){
        sportTagInfos=SportTagCatalog.getKeyTags();
      }else {
         sportTagInfos = SportTagCatalog.getTagsForOrientation();
      }

      if (sportTagInfos != null) {
        for (SportTagInfo info : sportTagInfos) {
          if (info.getTagEventId().equals(taggedEventId)) {
            tagIcon = getResources().getIdentifier(info.getSmall_icon_name() + "_white", "drawable", getPackageName());
            tagName = info.getNameValue(getApplicationContext());
            break;
          }
        }
      }
    }
    // Appends the tagged players in taggedUserIds order, e.g. tag Goal with ids matching players
    // P1 and P2 gives "Goal,@P1@P2". Ids with no matching player are skipped, and if none match
    // the label still gains a trailing comma.
    if(!TextUtils.isEmpty(tagName)&&taggedUserIds!=null){
      String players="";
      if(selectedPlayers!=null){
        for(String playerId:taggedUserIds){
          for(Player player:selectedPlayers){
            if(player.getId().equals(playerId)){
              players+="@"+player.getName();
              break;
            }
          }
        }
      }
      tagName+=","+players;

    }
    // When no catalog entry matched or no event is set, the default add-event icon and label
    // replace any tag name, appended players included.
    if (tagIcon == 0) {
      tagIcon = getResources().getIdentifier("gametracking_nonvideo_addevent", "drawable", getPackageName());
      tagName = getResources().getString(R.string.s_tag_event);

    }
    tagButton.setCompoundDrawablesWithIntrinsicBounds(0, tagIcon, 0, 0);
    tagButton.setText(tagName);
  }

  private void updateAudioButton() {
    if (recordingAudio) {
      audioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.videotaking_addtag_stopplayingaudio_152, 0, 0);
      audioButton.setText(null);

      audioIndicator.setVisibility(View.VISIBLE);

      updateLevelBars();

      // Seconds left, e.g. 3000 ms into a 10000 ms clip gives (10000 - 3000) / 1000 = 7;
      // recomputed only when this method runs, and held at 0 once time is up.
      long seconds = (audioStartTime + videoDuration - System.currentTimeMillis()) / 1000L;
      if (seconds < 0) {
        seconds = 0;
      }

      audioCountdown.setText(String.format("%d", seconds));
    } else {
      audioIndicator.setVisibility(View.GONE);
      if (taggedAudio != null) {
        audioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.videotaking_addtag_deleteaudio2_152, 0, 0);
      } else {
        audioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.gametracking_nonvideo_addvoice, 0, 0);
      }
    }
  }

  private void showDoneAnimation() {
    audioIndicator.setVisibility(View.GONE);
    audioButton.setEnabled(false);
    audioButton.setText(R.string.str_common_done_uppercase);

    // The button fades out while disabled, and the check icon rises 106 dp into place over 500 ms
    // and holds 1 s. It then fades while the button fades back in with its post-session look, and
    // the button is re-enabled at the end.
    audioButton.animate().alpha(0.0f).setDuration(500).start();

    audioDone.setTranslationY(106 * density);
    audioDone.setVisibility(View.VISIBLE);
    audioDone.setAlpha(1.0f);
    audioDone.animate()
        .translationY(0)
        .setDuration(500).setInterpolator(new DecelerateInterpolator()).withEndAction(new Runnable() {
          @Override public void run() {
            new Handler(getMainLooper()).postDelayed(new Runnable() {
              @Override public void run() {
                audioDone.animate().alpha(0.0f).withEndAction(new Runnable() {
                  @Override public void run() {
                    audioDone.setVisibility(View.GONE);
                  }
                }).start();

                updateAudioButton();

                audioButton.animate().alpha(1.0f).setDuration(500).withEndAction(new Runnable() {
                  @Override public void run() {
                    audioButton.setEnabled(true);
                  }
                }).start();
              }
            }, 1000);
          }
        }).start();
  }

  /**
   * An event id counts as a change even when it arrived unchanged in the intent; audio counts only
   * when it differs from the original extra, whether added, removed or replaced. Player ids alone
   * never count.
   */
  private boolean hasTagChanges() {
    if (taggedEventId != null && taggedEventId != 0) return true;

    String origTaggedAudio = getIntent().getStringExtra("taggedAudio");
    if ((origTaggedAudio != null && !origTaggedAudio.equals(taggedAudio)) || (origTaggedAudio == null
        && taggedAudio != null)) {
      return true;
    }

    return false;
  }

  private void updateCloseButton() {
    closeButton.setImageResource(hasTagChanges() ? R.drawable.tagedit_done : R.drawable.tag_quitreview);
  }

  @Override public void finishTagging() {
    getSupportFragmentManager().popBackStack();
  }

  @Override public void showTaggedEvent(Integer tagEventId) {
    // Refreshing the close icon here makes it show done once an event is tagged.
    taggedEventId = tagEventId;
    updateCloseButton();
  }

  @Override public void showTaggedIds(ArrayList<String> userIds) {
    taggedUserIds = userIds;
  }

  @Override public void setPresenter(TagContract.TagPresenter presenter) {
    this.presenter = presenter;
  }
}
