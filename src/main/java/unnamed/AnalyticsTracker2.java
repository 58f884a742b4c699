/*
 * Sends app analytics to Mixpanel through one static MixpanelAPI client held in a shared field.
 * Until init() creates that client, every tracking method returns without sending, though name
 * checks made before the initialization test can still throw. The event helpers build a JSONObject
 * of properties and all pass through trackEvent2, which logs and sends. reportUserProfile()
 * identifies the session user and copies the same profile values into both the people profile and
 * the super properties. The super properties are attached to every later event.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static wrapper around MixpanelAPI. Every call is a no-op until init() has set the client,
 * except that argument checks may still throw.
 */
public class AnalyticsTracker2 {

  /**
   * Event names and property keys sent to Mixpanel; quickGamesKey, languageKey, resultKey and
   * mediaIdKey are used below as property keys, and the event.* and click.* strings name events.
   */
  public static String  eventQuitQuickGame   = "event.quit_quick_game";
  public static String  eventExitActivateInTeamGame = "event.exit_activate_in_team_game";
  public static String  eventExitActivateInQuickGame = "event.exit_activate_in_quick_game";
  public static String eventDeleteTeamGame = "event.delete_team_game";
  public static String eventAccountCreated = "event.account_created";
  public static String clickStartPracticeIndividual = "click.start_practice_individual";
  public static String clickStartPracticeTeam = "click.start_practice_team";
  public static String eventPracticeDuration = "event.practice_duration";
  public static String eventAddSingleSensor = "event.add_single_sensor";
  public static String eventAddBoxSensor = "event.add_box_sensor";
  public static String eventUpdateFirmware = "event.update_firmware";
  public static String eventSyncSensor = "event.sync_sensor";
  public static String eventActivateSensor = "event.activate_sensor";
  public static String eventSyncSensorRetry = "event.sync_sensor_retry";
  public static String eventSyncSensorIgnore = "event.sync_sensor_ignore";
  public static String eventSyncSensorTimeInfo = "event.sync_sensor_time_info";
  public static String eventSensorWorkflowExp = "event.sensor_workflow_exp";
  public static String eventSyncDataTransferTimeout = "event.sync_data_transfer_timeout";
  public static String eventResetAllSensor = "event.reset_all_sensor";
  public static String eventCreateQuickGame = "event.create_quick_game";
  public static String eventJoinQuickGame = "event.join_quick_game";
  public static String eventCreateTeamGame = "event.create_team_game";
  public static String clickPracticePause = "click.practice_pause";
  public static String clickPracticeResume = "click.practice_resume";
  public static String eventGameDuration = "event.game_duration";
  public static String eventViewGameReport = "event.view_game_report";
  public static String eventViewGameReportLeaderboard = "event.view_game_report_leaderboard";
  public static String eventViewGameReportTimeline = "event.view_game_report_timeline";
  public static String eventGameReportPlayVideo = "event.game_report_play_video";
  public static String eventGameReportMakeHighlightReel = "event.game_report_make_highligh_reel";
  public static String eventGameReportSaveVideo = "event.game_report_save_video";
  public static String eventCaptureVideo = "event.capture_video";
  public static String eventVideoTag = "event.video_tag";
  public static String eventGameReportVideoTag = "event.game_report_video_tag";
  public static String eventDeleteSingleVideo = "event.delete_single_video";
  public static String eventDeleteHistoryGame = "event.delete_history_game";
  public static String eventShareGameReport = "event.share_game_report";
  public static String eventShareVideo = "event.share_video";
  public static String eventResetSensorInactivating = "event.reset_sensor_inactivating";
  public static String eventViewMorePersonalProfile = "event.view_more_personal_profile";
  public static String eventViewMoreTeamProfile = "event.view_more_team_profile";
  public static String eventViewOtherPlayerProfile = "event.view_other_player_profile";
  public static String eventSyncGame = "event.sync_game";
  public static String clickResetInSensorList = "click.reset_in_sensor_list";
  public static String eventQuickGameDuration = "event.quick_game_duration";
  public static String eventTeamGameDuration = "event.team_game_duration";
  public static String eventViewSettingHelp = "event.view_setting_help";
  public static String eventEnableGameBroadcast = "event.enable_game_broadcast";
  public static String eventClearLocalVideos = "event.clear_local_videos";
  public static String eventQuitTeamGame = "event.quit_team_game";
  public static String firstAppUseDate = "first_app_use_date";
  public static String eventAppOpened = "event.app_opened";
  public static String firstSensorAddedDate = "first_sensor_added_date";
  public static String quickGamesKey = "quick_games";
  public static String teamGamesKey = "team_games";
  public static String sensorPairedKey = "sensor_paired";
  public static String languageKey = "language";
  public static String resultKey = "result";
  public static String mediaIdKey = "media_id";
  public static String gameIdKey = "game_id";



  /**
   * Tag passed to AppLogger for the verbose debug lines written by the tracking methods.
   */
  private static String         logTag            = AnalyticsTracker2.class.getSimpleName();
  /**
   * Single shared client; null means not initialized, and isInitialized() is the check every
   * sending method relies on.
   */
  private static MixpanelAPI tracker;

  /**
   * Creates the client only on the first call, so later calls change nothing; it then pushes the
   * session user's profile right away.
   */
  public static void init() {
    if (tracker == null) {
      String appToken;
      if ("Release".toLowerCase().equals("release")) {
        appToken = "YOUR_RELEASE_PROJECT_TOKEN";
      } else {
        appToken = "YOUR_DEBUG_PROJECT_TOKEN";
      }

      tracker = MixpanelAPI.getInstance(ZeppApplication.getAppContext(), appToken, false);
      // Must follow the assignment above, because reportUserProfile() returns early while the
      // client is still null.
      reportUserProfile();
    }
  }

  /**
   * Setup unique identifier for user
   */
  public static void identifyUser() {
    // Uses the same session user id both for events and for the people profile, so profile updates
    // and events are joined to one user.
    if (!isInitialized()) return;

    tracker.identify(UserSession.getInstance().getUserId());
    tracker.getPeople().identify(UserSession.getInstance().getUserId());

  }

  /**
   * Plain alias of trackEvent3, sending the event with no properties.
   */
  public static void trackEvent(String name) {
    trackEvent3(name);
  }

  /**
   * The initialization check comes before trackEvent2's name check, so an empty name returns
   * silently before init() but throws afterwards.
   */
  public static void trackEvent3(String name) {
    if (!isInitialized()) return;

    trackEvent2(name, (JSONObject) null);
  }

  /**
   * The name is validated before the initialization check, so a null or empty name throws even
   * when nothing would be sent; null properties sends the event with no properties.
   */
  public static void trackEvent2(String name, JSONObject properties) {
    if (TextUtils.isEmpty(name)) {
      throw new IllegalArgumentException("event name should not be null or empty!");
    }
    if (!isInitialized()) return;

    AppLogger.logDebugIfVerbose(logTag,
        "trackEvent(), eventName = " + name + ", content = " + properties);
    tracker.track(name, properties);
  }

  /**
   * Wraps the single pair in a JSONObject because the client registers super properties as an
   * object; they are then attached to every later event.
   */
  public static void registerSuperProperty2(String property, Object value) {
    if (!isInitialized()) return;

    AppLogger.logDebugIfVerbose(logTag,
        "registerSuperProperty(), name = " + property + ", value = " + value);

    JSONObject properties = new JSONObject();
    try {
      properties.put(property, value);
      tracker.registerSuperProperties(properties);
    } catch (JSONException e) {
    }
  }

  /**
   * Sets one property on the identified user's people profile, replacing any earlier value under
   * that name.
   */
  public static void setUserProfile2(String property, Object value) {
    if (!isInitialized()) return;

    AppLogger.logDebugIfVerbose(logTag, "setUserProfile(), name =" + property + ", value = " + value);
    tracker.getPeople().set(property, value);
  }

  /**
   * Adds 1 to a numeric people property.
   */
  public static void incrementUserValue(String name) {
    if (!isInitialized()) return;

    double value = 1;
    tracker.getPeople().increment(name, value);
  }

  /**
   * Appends the value 1 to a list property instead of adding to a number, so each call makes the
   * list one element longer.
   */
  public static void incrementUserCounter(String name) {
    if (!isInitialized()) return;

    tracker.getPeople().append(name, 1);
  }


  /**
   * Appends the value to a list property rather than replacing it, so repeated calls accumulate
   * entries.
   */
  public static void setUserStringProperty(String property, String value) {
    if (!isInitialized()) return;

    tracker.getPeople().append(property, value);

  }

  /**
   * Only the property name is checked before initialization; the event name is checked later in
   * trackEvent2, after the initialization test. A null value leaves the property out, because
   * org.json removes the key on put(name, null).
   */
  public static void trackEventWithStringProperty(String name, String property, String value) {
    if (TextUtils.isEmpty(property)) {
      throw new IllegalArgumentException("stringPropertyName should not be null or empty!");
    }
    if (!isInitialized()) return;

    JSONObject props = new JSONObject();
    try {
      props.put(property,  value);
    } catch (Exception e) {
      e.printStackTrace();
    }

    trackEvent2(name, props);
  }

  /**
   * Despite the method name, the first property is a string; only the second property is boolean.
   */
  public static void trackEventWithBooleanProperty(String name, String property,
      String value, String property2, boolean value2) {
    if (TextUtils.isEmpty(property)) {
      throw new IllegalArgumentException("stringPropertyName should not be null or empty!");
    }
    if (TextUtils.isEmpty(property2)) {
      throw new IllegalArgumentException("booleanPropertyName should not be null or empty!");
    }
    if (!isInitialized()) return;

    JSONObject props = new JSONObject();
    try {
      props.put(property,  value);
      props.put(property2,  value2);
    } catch (Exception e) {
      e.printStackTrace();
    }

    trackEvent2(name, props);
  }

  /**
   * Sends media_id with the string id and result with the outcome as a boolean.
   */
  public static void trackDeleteSingleVideo(boolean success, String mediaId) {
    trackEventWithBooleanProperty(eventDeleteSingleVideo, mediaIdKey, mediaId,
        resultKey, success);
  }

  /**
   * @param result: True when join successed
   */
  public static void trackQuickGameJoin(boolean result, String gameId) {
    if (!isInitialized()) return;

    try {
      JSONObject params = new JSONObject();

      // The join is reported as "lbs" when GameHelper accepts the game id, and as "normal"
      // otherwise.
      boolean isLbs = GameHelper.isValidGameId(gameId);

      params.put("result", result);
      params.put("quick_game_type", isLbs ? "lbs" : "normal");

      trackEvent2(eventJoinQuickGame, params);

      // count the success join numbers
      if (result) {
        // Only successful joins append to the quick_games list, so failed joins appear only in the
        // event.
        incrementUserCounter(quickGamesKey);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reports the size passed in under file_size; this method does not convert units.
   */
  public static void trackLocalVideosCleared(long size) {
    if (!isInitialized()) return;

    try {
      JSONObject params = new JSONObject();
      params.put("file_size", size);

      trackEvent2(eventClearLocalVideos, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * @param duration : Practice duration
   */
  public static void trackPracticeDuration(long duration) {
    // Reports the duration as given, under the duration property.
    if (!isInitialized()) return;

    try {
      JSONObject params = new JSONObject();
      params.put("duration", duration);

      trackEvent2(eventPracticeDuration, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * @param duration : Game duration
   * @param gameType : 2 for a quick game, 1 for a team game
   */
  public static void trackGameDuration(long duration, int gameType) {
    // Chooses the event by game type: 2 sends eventQuickGameDuration and 1 sends
    // eventTeamGameDuration. Any other value builds the properties but sends nothing.
    if (!isInitialized()) return;

    try {
      JSONObject params = new JSONObject();
      params.put("duration", duration);

      if (gameType == 2) {
        trackEvent2(eventQuickGameDuration, params);
      } else if (gameType == 1) {
        trackEvent2(eventTeamGameDuration, params);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * @param gameType : Game type
   * @param gameId :  Game Id
   */
  public static void trackCaptureVideo(int gameType, String gameId) {
    // The literal "game_id" matches the value of gameIdKey.
    if (!isInitialized()) return;

    try {
      JSONObject params = new JSONObject();
      params.put("game_id", gameId);
      params.put("game_type", gameType);

      trackEvent2(eventCaptureVideo, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends four properties: whether a player was tagged, the tag event id, the game type and
   * whether the game is a practice.
   */
  public static void trackVideoTag(int gameType, int videoEvent, boolean isPlayer, boolean isPractice) {
    if (!isInitialized()) return;

    try {
      JSONObject params = new JSONObject();
      params.put("is_tag_player", isPlayer);
      params.put("tag_event_id", videoEvent);
      params.put("game_type", gameType);
      params.put("is_practice", isPractice);

      trackEvent2(eventVideoTag, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void trackHighlightReel(int count) {
    if (!isInitialized()) return;

    try {
      JSONObject params = new JSONObject();
      params.put("video_cnt", count);

      trackEvent2(eventGameReportMakeHighlightReel, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sensor sync, activate, reset and firmware update
   * @param successed, failed : qr codes of successed and failed sensors
   */
  public static void trackSensorSync(String eventName,
      List<String> successed, List<String> failed) {
    // Only these four event names are reported; any other name is dropped without error. The
    // initialization check happens inside trackEvent2.
    if (AnalyticsTracker2.eventUpdateFirmware.equals(eventName)
        || AnalyticsTracker2.eventSyncSensor.equals(eventName)
        || eventActivateSensor.equals(eventName)
        || eventResetAllSensor.equals(eventName)) {
      try {
        JSONObject params = new JSONObject();
        params.put("s_qrcodes_successed",
            BleAdvUtils.resolveQrCodes(successed).toString());
        params.put("s_qrcodes_failed",
            BleAdvUtils.resolveQrCodes(failed).toString());
        // A null list causes an exception that the catch swallows, so no event is sent.
        params.put("s_successed_cnt", successed.size());
        params.put("s_failed_cnt", failed.size());

        int total = successed.size() + failed.size();
        // Ratio of successes to all sensors; 3 succeeded and 1 failed gives 3 / 4 = 0.75. An empty
        // run is reported as 0 rather than dividing by zero.
        float ratio = total == 0 ? 0 : successed.size() * 1.0f / total;
        params.put("s_ratio", ratio);

        trackEvent2(eventName, params);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Game sync.
   * @param gameId : game id
   * @param isQuit : reported as "sync_now"
   */
  public static void trackGameSync(String gameId, boolean isQuit) {
    // Opens a Realm to look up the game's type; when no game matches the id, nothing is sent.
    try {
      Realm realm = RealmManager.getInstance().getRealm();
      Game game = RealmManager.getInstance().getGame(gameId, realm);
      if (game != null) {
        JSONObject params = new JSONObject();
        params.put("game_type", game.getGameType());
        params.put("game_id", gameId);
        // The isQuit flag is reported under the sync_now key.
        params.put("sync_now", isQuit);

        trackEvent2(eventSyncGame, params);
      }
      realm.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the s_successed_cnt and s_failed_cnt keys of the sensor events to carry the counts of
   * packages transferred and lost.
   */
  public static void trackSensorWorkflow(int syncType,
      List<String> workedQrcodes, int pkgTransed, int pkgLost) {
    try {
      JSONObject params = new JSONObject();
      params.put("s_workflow_type", syncType);
      params.put("s_qrcodes", BleAdvUtils.resolveQrCodes(workedQrcodes)
          .toString());
      params.put("s_successed_cnt", pkgTransed);
      params.put("s_failed_cnt", pkgLost);

      trackEvent2(eventSensorWorkflowExp, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Does nothing without a client or a session user. Otherwise it identifies the user first, so
   * the people updates below are attached to that user id.
   */
  public static void reportUserProfile() {
    if (!isInitialized()) return;

    if (UserSession.getInstance().getUser() == null) return;

    identifyUser();

    User user = UserSession.getInstance().getUser();
    // Gender code 2 maps to "Female"; every other code maps to "Male".
    String gender = user.getGender() == 2 ? "Female" : "Male";
    // The Wi-Fi-only sync preference defaults to true when it has never been set.
    boolean wifiOnly = PreferenceStore.getBooleanByResId(R.string.pref_sync_on_wifi, true);
    String language = "";
    if (Locale.getDefault().toString() != null) {
      // Locale string upper-cased, so en_US is reported as "EN_US".
      language = Locale.getDefault().toString().toUpperCase();
    }

    // Keys starting with "$" are Mixpanel's reserved profile fields for name and email.
    setUserProfile2("$name", user.getName());
    setUserProfile2("user_id", user.getId());
    setUserProfile2("gender", gender);

    setUserProfile2("height", user.getHeight());
    setUserProfile2("weight", user.getWeight());
    setUserProfile2("age", user.getAge());
    setUserProfile2("mobile", user.getMobilePhoneNumber());
    setUserProfile2("$email", user.getEmail());
    setUserProfile2("login_type", user.getLoginType());
    setUserProfile2("wifi_sync_only", wifiOnly);
    setUserProfile2("app_channel", AppUtils.getAppChannel(ZeppApplication.getAppContext()));
    setUserProfile2(languageKey, language);

    // The same values are repeated as super properties so that they are also attached to every
    // event sent after this call.
    registerSuperProperty2("$name", user.getName());
    registerSuperProperty2("user_id", user.getId());
    registerSuperProperty2("gender", gender);

    registerSuperProperty2("height", user.getHeight());
    registerSuperProperty2("weight", user.getWeight());
    registerSuperProperty2("age", user.getAge());
    registerSuperProperty2("mobile", user.getMobilePhoneNumber());
    registerSuperProperty2("$email", user.getEmail());
    registerSuperProperty2("login_type", user.getLoginType());
    registerSuperProperty2("wifi_sync_only", wifiOnly);
    registerSuperProperty2("app_channel", AppUtils.getAppChannel(ZeppApplication.getAppContext()));
    registerSuperProperty2(languageKey, language);
  }

  public static boolean isInitialized() {
    return (tracker != null);
  }

  /**
   * Asks the client to send queued data now instead of waiting for its own schedule.
   */
  public static void flush() {
    if (!isInitialized()) return;

    tracker.flush();
  }
}
