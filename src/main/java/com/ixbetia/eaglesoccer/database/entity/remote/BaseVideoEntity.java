/*
 * Gson data model for one video record, mapping each JSON key named in @SerializedName onto a
 * public field. @Expose on every field keeps all of them included when Gson is set to skip fields
 * without that annotation. Numeric fields missing from the JSON stay at 0, and string fields stay
 * null.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoEntity {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("gameId")
    public String gameId;
    @Expose
    @SerializedName("teamId")
    public String teamId;
    @Expose
    @SerializedName("authorId")
    public String authorId;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("author")
    public String author;
    @Expose
    @SerializedName("width")
    public long width;
    @Expose
    @SerializedName("height")
    public long height;
    @Expose
    @SerializedName("length")
    public long length;
    @Expose
    @SerializedName("sport")
    public long sport;
    @Expose
    @SerializedName("playingTime")
    public long playingTime;
    @Expose
    @SerializedName("commentsCount")
    public long commentsCount;
    @Expose
    @SerializedName("likesCount")
    public long likesCount;
    @Expose
    @SerializedName("createdAt")
    public long createdAt;
    @Expose
    @SerializedName("liked")
    public long liked;
    @Expose
    @SerializedName("collectionType")
    public int collectionType;
    @Expose
    @SerializedName("audioTaggedVideoUrl")
    public String audioTaggedVideoUrl;
    @Expose
    @SerializedName("videoUrl")
    public String videoUrl;
    @Expose
    @SerializedName("taggedAudio")
    public String taggedAudio;
    @Expose
    @SerializedName("thumbUrl")
    public String thumbUrl;
    @Expose
    @SerializedName("lthumbUrl")
    public String lthumbUrl;
    @Expose
    @SerializedName("sharethumbUrl")
    public String sharethumbUrl;
    @Expose
    @SerializedName("taggedEventId")
    public long taggedEventId;
    /**
     * Starts as an empty list, so a JSON object without this key yields an empty list rather than
     * null, because Gson runs the no-argument constructor and its field initializers.
     */
    @Expose
    @SerializedName("taggedUserIds")
    public List<String> taggedUserIds = new ArrayList<>();
}
