/*
 * Loads tag definitions from the TagEvent.json asset, where each key is parsed as an event id and
 * each value is decoded by Gson into a SportTagInfo, then sorts them into portrait, landscape and
 * key lists in the order set by the id arrays. Every public lookup calls loadTags first, so the
 * lists fill on first use and are then shared by all callers. findTag, getTagIcon and describeTag
 * build on those lists to resolve a tag's icon and display text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.capture.data.SportTagInfo;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SportTagCatalog {

  /**
   * These static lists are handed to callers directly, so any change a caller makes is seen by
   * every later caller.
   */
  private static List<SportTagInfo> landscapeTags = new ArrayList<>();

  private static List<SportTagInfo> portraitTags = new ArrayList<>();

  private static List<SportTagInfo> keyTags = new ArrayList<>();

  private static final int[] landscapeEventIds = {
      801, 802, 803, 804, 805, 810, 812, 806, 808, 809
  };

  /**
   * Holds the same ten ids as the landscape array in a different order; both arrays must keep
   * equal length because loadTags reads them with the same index.
   */
  private static final int[] portraitEventIds = {
      801, 802, 803, 804, 810, 812, 805, 806, 808, 809
  };

  private static final int[] keyEventIds = {
      801, 802, 803, 804, 805, 806
  };

  public static List<SportTagInfo> getTagsForOrientation() {
    loadTags();
    int orientation = ZeppApplication.getAppContext().getResources().getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      return portraitTags;
    }

    return landscapeTags;
  }

  private static void loadTags() {
    boolean loaded = false;
    // The parse is skipped only when all three lists are non-empty; otherwise it runs again and
    // appends to the lists.
    if (landscapeTags.size() > 0 && portraitTags.size() > 0 && keyTags.size() > 0) {
      loaded = true;
    }

    if (!loaded) {
      List<SportTagInfo> tempTagInfoList = new ArrayList<>();

      // Read list of tags for game
      String tagsJson = BitmapSaver2.readAssetText("TagEvent.json");
      try {
        JSONObject object = new JSONObject(tagsJson);

        Gson gson = new Gson();
        // A key that is not an integer makes parseInt throw NumberFormatException, which the
        // JSONException handler below does not catch.
        for (Iterator tagKeys = object.keys(); tagKeys.hasNext(); ) {

          String tagKey = tagKeys.next().toString();

          String tagString = object.getString(tagKey);

          SportTagInfo sportTagInfo = gson.fromJson(tagString, SportTagInfo.class);
          int keyInt = Integer.parseInt(tagKey);
          sportTagInfo.setTagEventId(keyInt);

          tempTagInfoList.add(sportTagInfo);
        }

        // The outer loop walks positions of the id arrays, so each list follows array order rather
        // than JSON key order; keyEventIds has only six entries, hence the bound check before
        // reading it.
        for (int index = 0; index < portraitEventIds.length; index++) {
          for (SportTagInfo tagInfo : tempTagInfoList) {
            int tagId = tagInfo.getTagEventId();
            if (tagId == portraitEventIds[index]) {
              portraitTags.add(tagInfo);
            }
            if (tagId == landscapeEventIds[index]) {
              landscapeTags.add(tagInfo);
            }
            if (index < keyEventIds.length && tagId == keyEventIds[index]) {
              keyTags.add(tagInfo);
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * You should not modify this obj
   */
  public static List<SportTagInfo> getKeyTags() {
    loadTags();

    return keyTags;
  }

  /**
   * An id with no matching tag falls back to a fixed drawable rather than returning 0.
   */
  static public int getTagIcon(int tagId) {
    SportTagInfo tagInfo = findTag(tagId);
    if (tagInfo != null) {
      Context context = ZeppApplication.getAppContext();
      int iconId = ResourceUtils.getDrawableId(context, tagInfo.getSmall_icon_name());
      return iconId;
    }

    return R.drawable.gametracking_tagevent_shot_timeline;
  }

  /**
   * Searches the landscape list, which holds the same ids as the portrait list, so the result does
   * not depend on orientation; returns null when no tag matches or nothing was loaded.
   */
  public static SportTagInfo findTag(long taggedEventId) {
    getTagsForOrientation();

    List<SportTagInfo> tagInfoList = SportTagCatalog.landscapeTags;
    if (tagInfoList != null && tagInfoList.size() > 0) {
      for (SportTagInfo sportTagInfo : SportTagCatalog.landscapeTags) {
        if (sportTagInfo.getTagEventId() == taggedEventId) {
          return sportTagInfo;
        }
      }
    }

    return null;
  }

  public static String describeTag(Integer taggedEventId, List<String> users, List<Player> playerList) {
    if (taggedEventId == null) {
      return "";
    }

    SportTagInfo tagInfo = SportTagCatalog.findTag(taggedEventId);
    if (tagInfo != null) {
      StringBuffer stringBuffer = new StringBuffer();
      stringBuffer.append(tagInfo.getNameValue(ZeppApplication.getAppContext()));
      if (users != null) {
        if (playerList != null) {
          for (Player player : playerList) {
            if (users.contains(player.getId())) {
              stringBuffer.append(", @");
              stringBuffer.append(player.getName());
            }
          }
        }
      }
      return stringBuffer.toString();
    }
    return "";
  }
}
