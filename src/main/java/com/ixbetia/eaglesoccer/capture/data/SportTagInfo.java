/*
 * Holds one tag event's data: a name resource key, the number of players involved, its tagEvent
 * table id and a small icon name. Instances can be written with Java serialization.
 */
package com.ixbetia.eaglesoccer.capture.data;

import android.content.Context;

import java.io.Serializable;

import unnamed.ResourceUtils;

/**
 * 标记事件信息
 *
 */
public class SportTagInfo implements Serializable {
    private String nameValue;
    /**
     * 标记事件名称
     */
    private String name_key;
    /**
     * 标记事件踢球人数
     */
    private int tag_player_num;
    /**
     * 标记事件 tagEvent 表Id
     */
    private Integer tagEventId;

    /**
     * 标记事件小图标
     */
    private String small_icon_name;

    public String getSmall_icon_name() {
        return small_icon_name;
    }

    public void setSmall_icon_name(String small_icon_name) {
        this.small_icon_name = small_icon_name;
    }

    /**
     * 获取全名称
     * @return 按 name_key 取得的名称
     */
    public String getNameValue(Context context) {
        // Resolves the display name on each call by looking up name_key through ResourceUtils with
        // the caller's context, rather than returning a stored value.
        String dd = ResourceUtils.getStringByName(context, name_key);
        return dd;
    }

    public String getName_key() {
        return name_key;
    }

    public void setName_key(String name_key) {
        this.name_key = name_key;
    }

    public int getTag_player_num() {
        return tag_player_num;
    }

    public void setTag_player_num(int tag_player_num) {
        this.tag_player_num = tag_player_num;
    }

    /**
     * Integer rather than int, so an absent id stays null.
     */
    public Integer getTagEventId() {
        return tagEventId;
    }

    public void setTagEventId(Integer tagEventId) {
        this.tagEventId = tagEventId;
    }

}
