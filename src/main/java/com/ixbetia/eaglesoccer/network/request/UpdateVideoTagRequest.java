/*
 * Tags a video, named by its media id, with an event id and a list of tagged user ids, all set
 * through setters after default construction.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;
import java.util.List;

public class UpdateVideoTagRequest implements Serializable {

    private String mediaId;
    /**
     * A boxed Integer, so an event id that was never set stays null rather than 0.
     */
    private Integer taggedEventId;
    private List<String> taggedUserIds;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public Integer getTaggedEventId() {
        return taggedEventId;
    }

    public void setTaggedEventId(Integer taggedEventId) {
        this.taggedEventId = taggedEventId;
    }

    public List<String> getTaggedUserIds() {
        return taggedUserIds;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * request.
     */
    public void setTaggedUserIds(List<String> taggedUserIds) {
        this.taggedUserIds = taggedUserIds;
    }

}
