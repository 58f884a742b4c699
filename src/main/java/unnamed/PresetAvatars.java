/*
 * Lists 24 drawable resource ids in one constant array for selecting an avatar by index.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;

public interface PresetAvatars {
    /**
     * Index 0 is team_avatar_camera rather than a numbered preset; indices 1 to 11 hold presets 13
     * to 23 and indices 12 to 23 hold presets 1 to 12, so an index never equals its preset number.
     * Arrays in interfaces are public and their elements can still be changed, and every
     * implementer shares this one instance.
     */
    int[] avatarResIds = {
            R.drawable.team_avatar_camera,
            R.drawable.common_presetavatar_13,
            R.drawable.common_presetavatar_14,
            R.drawable.common_presetavatar_15,
            R.drawable.common_presetavatar_16,
            R.drawable.common_presetavatar_17,
            R.drawable.common_presetavatar_18,
            R.drawable.common_presetavatar_19,
            R.drawable.common_presetavatar_20,
            R.drawable.common_presetavatar_21,
            R.drawable.common_presetavatar_22,
            R.drawable.common_presetavatar_23,
            R.drawable.common_presetavatar_1,
            R.drawable.common_presetavatar_2,
            R.drawable.common_presetavatar_3,
            R.drawable.common_presetavatar_4,
            R.drawable.common_presetavatar_5,
            R.drawable.common_presetavatar_6,
            R.drawable.common_presetavatar_7,
            R.drawable.common_presetavatar_8,
            R.drawable.common_presetavatar_9,
            R.drawable.common_presetavatar_10,
            R.drawable.common_presetavatar_11,
            R.drawable.common_presetavatar_12,
    };
}
