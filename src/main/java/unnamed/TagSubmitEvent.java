/*
 * Carries one submitted video tag to the EventBus subscribers and exposes the same values under
 * several field names, so each reader finds the name it reads.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Posted on the EventBus when a video tag is submitted: when it was made, the tagged event and
 * the tagged players.
 */
public class TagSubmitEvent {
    public long clientCreatedTime;
    public Integer taggedEventId;
    /**
     * Null when the tag names no player list at all.
     */
    public ArrayList<String> taggedUserIds;
    /**
     * The tagged event id, under the name the practice tracking reads.
     */
    public Integer tag;
    /**
     * The tagged players, under the name the tagging screen reads.
     */
    public ArrayList<String> taggedPlayerIds;
    /**
     * The tagged players, under the name the practice tracking stores with the tag.
     */
    public ArrayList<String> videoUrls;
    /**
     * How many players the tag names; null when it names no player list.
     */
    public Integer tagCount;

    public TagSubmitEvent(long clientCreatedTime, Integer taggedEventId,
                          ArrayList<String> taggedUserIds) {
        this.clientCreatedTime = clientCreatedTime;
        this.taggedEventId = taggedEventId;
        // A copy, so later changes to the poster's selection do not reach the subscribers.
        this.taggedUserIds = taggedUserIds == null ? null : new ArrayList<>(taggedUserIds);
        this.tag = taggedEventId;
        // taggedPlayerIds and videoUrls share the copied list with taggedUserIds, so a change to
        // its contents shows through all three. The fields themselves are public, and reassigning
        // one leaves the others alone.
        this.taggedPlayerIds = this.taggedUserIds;
        this.videoUrls = this.taggedUserIds;
        // Counted once here, so it does not follow later changes to the list.
        this.tagCount = this.taggedUserIds == null ? null : this.taggedUserIds.size();
    }
}
