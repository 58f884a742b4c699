/*
 * Models one match timeline event that Gson reads from or writes to JSON: a time, an int type code
 * and a Content body carrying the event's details. Every field has @Expose and an explicit
 * @SerializedName. A Gson instance configured to skip fields without @Expose therefore still maps
 * all of them under these keys. The type codes are the constants in TimeLineEventType.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TimeLineEventEntity {

  @Expose
  @SerializedName("time")
  private long time;

  @Expose @SerializedName("type")
  private int type;

  @Expose @SerializedName("content")
  private Content content;

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public Content getContent() {
    return content;
  }

  public void setContent(Content content) {
    this.content = content;
  }

  /**
   * Content is a non-static inner class, so creating one with new needs an enclosing
   * TimeLineEventEntity, and each Content keeps a reference to it.
   */
  public class Content {

    /**
     * scoreOurs and scoreTheirs are primitive ints, so they read 0 when never set rather than
     * null.
     */
    @Expose @SerializedName("scoreOurs")
    private int scoreOurs;

    @Expose @SerializedName("scoreSection")
    private String scoreSection;

    @Expose @SerializedName("tagUserIds")
    private List<String> tagUserIds;

    @Expose @SerializedName("substituteUserId")
    private String substituteUserId;

    @Expose @SerializedName("leftUserId")
    private String leftUserId;

    @Expose @SerializedName("scoreTheirs")
    private int scoreTheirs;

    @Expose @SerializedName("tagEventId")
    private int tagEventId;

    @Expose @SerializedName("videoId")
    private String videoId;

    /**
     * Starts tagUserIds as an empty list, so getTagUserIds returns non-null on a Content built
     * here until setTagUserIds replaces the list.
     */
    public Content() {
      tagUserIds = new ArrayList<>();
    }

    public List<String> getTagUserIds() {
      return tagUserIds;
    }

    public void setTagUserIds(List<String> tagUserIds) {
      this.tagUserIds = tagUserIds;
    }

    public String getSubstituteUserId() {
      return substituteUserId;
    }

    public void setSubstituteUserId(String substituteUserId) {
      this.substituteUserId = substituteUserId;
    }

    public int getScoreOurs() {
      return scoreOurs;
    }

    public void setScoreOurs(int scoreOurs) {
      this.scoreOurs = scoreOurs;
    }

    public String getLeftUserId() {
      return leftUserId;
    }

    public void setLeftUserId(String leftUserId) {
      this.leftUserId = leftUserId;
    }

    public int getScoreTheirs() {
      return scoreTheirs;
    }

    public void setScoreTheirs(int scoreTheirs) {
      this.scoreTheirs = scoreTheirs;
    }


    public int getTagEventId() {
      return tagEventId;
    }

    public void setTagEventId(int tagEventId) {
      this.tagEventId = tagEventId;
    }

    public String getVideoId() {
      return videoId;
    }

    public void setVideoId(String videoId) {
      this.videoId = videoId;
    }

    public String getScoreSection() {
      return scoreSection;
    }

    public void setScoreSection(String scoreSection) {
      this.scoreSection = scoreSection;
    }
  }

  //type 1:上半场开球     2:换人     3:比分改变 4:上报精彩事件 5:切换上下半场 6:结束比赛
  public interface TimeLineEventType {
    /**
     * Interface constants are implicitly public static final ints. The six codes run from 1 to 6,
     * each distinct, and are compared against getType().
     */
    int KICKOFF = 1;
    int SUBSTITUTION = 2;
    int SCORE_CHANGED = 3;
    int TAG_EVENT = 4;
    int SECTION_CHANGED = 5;
    int END_GAME = 6;
  }
}
