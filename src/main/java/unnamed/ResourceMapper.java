/*
 * Maps avatar indices, battery levels and sensor states to drawable ids, and avatar indices to
 * URLs. Team avatars are numbered 1 to 23. getAvatarIndex turns a preset drawable id into its
 * number, while getTeamAvatarIcon and getAvatarUrl go the other way: they format a prefix string
 * resource with the index and fall back to the default avatar index outside that range. The sensor
 * helpers pick big variants when isCallout is true and small ones otherwise, and choose left or
 * right variants by position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.util.HashMap;
import java.util.Map;

public class ResourceMapper {
    /**
     * Filled once in the static block with the 23 preset drawables, keyed by drawable id.
     */
    private static final Map<Integer, Integer> avatarIndexMap = new HashMap<>();

    static {
        avatarIndexMap.put(R.drawable.common_presetavatar_1, 1);
        avatarIndexMap.put(R.drawable.common_presetavatar_2, 2);
        avatarIndexMap.put(R.drawable.common_presetavatar_3, 3);
        avatarIndexMap.put(R.drawable.common_presetavatar_4, 4);
        avatarIndexMap.put(R.drawable.common_presetavatar_5, 5);
        avatarIndexMap.put(R.drawable.common_presetavatar_6, 6);
        avatarIndexMap.put(R.drawable.common_presetavatar_7, 7);
        avatarIndexMap.put(R.drawable.common_presetavatar_8, 8);
        avatarIndexMap.put(R.drawable.common_presetavatar_9, 9);
        avatarIndexMap.put(R.drawable.common_presetavatar_10, 10);
        avatarIndexMap.put(R.drawable.common_presetavatar_11, 11);
        avatarIndexMap.put(R.drawable.common_presetavatar_12, 12);
        avatarIndexMap.put(R.drawable.common_presetavatar_13, 13);
        avatarIndexMap.put(R.drawable.common_presetavatar_14, 14);
        avatarIndexMap.put(R.drawable.common_presetavatar_15, 15);
        avatarIndexMap.put(R.drawable.common_presetavatar_16, 16);
        avatarIndexMap.put(R.drawable.common_presetavatar_17, 17);
        avatarIndexMap.put(R.drawable.common_presetavatar_18, 18);
        avatarIndexMap.put(R.drawable.common_presetavatar_19, 19);
        avatarIndexMap.put(R.drawable.common_presetavatar_20, 20);
        avatarIndexMap.put(R.drawable.common_presetavatar_21, 21);
        avatarIndexMap.put(R.drawable.common_presetavatar_22, 22);
        avatarIndexMap.put(R.drawable.common_presetavatar_23, 23);
    }

    /**
     * Get team avatar resource index by drawable resource id
     *
     * @return avatar index
     */
    public static int getAvatarIndex(int resourceId) {
        if (avatarIndexMap.containsKey(resourceId)) {
            return avatarIndexMap.get(resourceId);
        }
        // Ids not in the map, including any other drawable, map to avatar 1.
        return 1;
    }

    public static int getTeamAvatarIcon(Context context, String index, boolean isCallout) {
        int prefix;
        int defaultIndex;

        // Only the prefix differs between the two modes; both use the same default index string.
        if (isCallout) {
            prefix = R.string.str_big_avatar_prefix;
            defaultIndex = R.string.str_default_team_avatar;
        } else {
            prefix = R.string.str_avatar_prefix;
            defaultIndex = R.string.str_default_team_avatar;
        }

        // The range check uses the parsed value, while the resource name is formatted with the
        // original index text.
        int position = StringUtils.parseIntOrZero(index);
        // An empty index, or a parsed position outside 1..23, falls through to the default avatar.
        if (!TextUtils.isEmpty(index) && (position >= 1 && position <= 23)) {
            // The prefix resource is a format string; the formatted result is a drawable name that
            // ResourceUtils.getDrawableId resolves to an id.
            return ResourceUtils.getDrawableId(context, context.getResources().getString(prefix, index));
        }

        String defaultIndexStr = context.getString(defaultIndex);
        return ResourceUtils.getDrawableId(context, context.getResources().getString(prefix, defaultIndexStr));
    }

    public static String getAvatarUrl(int position) {

        String defaultIndex = String.valueOf(position);
        // Positions outside 1..23, such as 0 or 24, use the default avatar index from resources.
        // For example, 5 yields the fixed base, then the prefix formatted with "5", then
        // "@3x.png".
        if (position < 1 || position > 23) {
            defaultIndex = ZeppApplication.getAppContext().getString(R.string.str_default_team_avatar);
        }
        StringBuilder url = new StringBuilder();
        url.append("http://avatars.example/avatars/");
        url.append(ZeppApplication.getAppContext().getResources().getString(R.string.str_avatar_prefix, defaultIndex));
        url.append("@3x.png");

        return url.toString();
    }

    /**
     * Both branches give the same tag, so a battery below either BleConstants level yields the
     * low-battery drawable, the big one when isCallout is true. Otherwise 0 is returned.
     */
    public static int getLowBatteryIcon(boolean isCallout, int battery) {
        int resource = 0;
        if (battery < BleConstants.LOW_BATTERY_LEVEL ) {
            resource = isCallout ? R.drawable.sensor_lowbattery_tag_big : R.drawable.sensor_lowbattery_tag;
        } else if (battery < BleConstants.LOW_SIGNAL_THRESHOLD) {
            resource = isCallout ? R.drawable.sensor_lowbattery_tag_big : R.drawable.sensor_lowbattery_tag;
        }

        return resource;
    }

    public static int getConnectionBusyIcon(boolean isCallout) {
        int resource = isCallout ? R.drawable.sensor_connection_busy_tag_big : R.drawable.sensor_connection_busy_tag_small;

        return resource;
    }

    /**
     * Returns one fixed URL that does not depend on any index; a new string is built on each call.
     */
    public static String getAvatarDefaultUrl() {
        StringBuilder url = new StringBuilder();
        url.append("http://files.example/a8ebc8ca149e16b9.png");

        return url.toString();
    }

    public static int getConnectingBarIcon() {
        return R.drawable.sensor_connecting_top_bar;
    }

    public static int getConnectedIcon(boolean isCallout) {
        return isCallout ? R.drawable.sensor_connected_tag_big : R.drawable.sensor_connected_tag;
    }

    /**
     * Position 0 selects the left drawable, and any other value, including a negative one, selects
     * the right one. The troubled, setup, connected and yellow helpers follow the same rule.
     */
    public static int getEmptySensorIcon(boolean isCallout, int position) {
        int resource;
        if (isCallout) {
            resource = position == 0 ? R.drawable.sensor_checksensor_left_empty : R.drawable.sensor_checksensor_right_empty;
        } else {
            resource = position == 0 ? R.drawable.sensor_left_empty : R.drawable.sensor_right_empty;
        }

        return resource;
    }

    public static int getDisconnectedIcon() {
        return R.drawable.sensor_disconnected;
    }

    public static int getConnectionFailedIcon(boolean isCallout) {
        return isCallout ? R.drawable.sensor_connection_failed_tag_big : R.drawable.sensor_connection_failed_tag;
    }

    public static int getTroubledIcon(boolean isCallout, int position) {
        int resource;
        if (isCallout) {
            resource = position == 0 ? R.drawable.sensor_troubled_icon_l_big : R.drawable.sensor_troubled_icon_r_big;
        } else {
            resource = position == 0 ? R.drawable.sensor_troubled_icon_l_small : R.drawable.sensor_troubled_icon_r_small;
        }

        return resource;
    }

    public static int getConnectedStateIcon() {
        return R.drawable.sensor_connected;
    }

    /**
     * Here the callout variant is the setup drawable, and the small variant is the plain sensor
     * drawable.
     */
    public static int getSetupSensorIcon(boolean isCallout, int position) {
        int resource;
        if (isCallout) {
            resource = position == 0 ? R.drawable.sensor_setup_left : R.drawable.sensor_setup_right;
        } else {
            resource = position == 0 ? R.drawable.sensor_left : R.drawable.sensor_right;
        }

        return resource;
    }

    public static int getAddSensorIcon() {
        return R.drawable.common_topnav_add_sensor;
    }

    public static int getConnectedSensorIcon(boolean isCallout, int position) {
        int resource;
        if (isCallout) {
            resource = position == 0 ? R.drawable.sensor_connected_icon_l_big : R.drawable.sensor_connected_icon_r_big;
        } else {
            resource = position == 0 ? R.drawable.sensor_connected_icon_l_small : R.drawable.sensor_connected_icon_r_small;
        }

        return resource;
    }

    public static int getNotConnectedIcon() {
        return R.drawable.sensor_notconnected;
    }

    public static int getYellowSensorIcon(boolean isCallout, int position) {
        int resource;
        if (isCallout) {
            resource = position == 0 ? R.drawable.sensor_yellow_icon_l_big : R.drawable.sensor_yellow_icon_r_big;
        } else {
            resource = position == 0 ? R.drawable.sensor_yellow_icon_l_small : R.drawable.sensor_yellow_icon_r_small;
        }

        return resource;
    }

    public static int getConnectErrorIcon() {
        return R.drawable.sensor_connect_error;
    }

    public static int getConnectedLowBatteryIcon() {
        return R.drawable.sensor_connected_lowbattery;
    }
}
