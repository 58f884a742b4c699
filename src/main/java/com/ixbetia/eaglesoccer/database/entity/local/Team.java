/*
 * Stores a team keyed by id, with its creator, avatar strings, creation and update timestamps, a
 * list of Player members and a separate member count. membersCount is set on its own and is never
 * derived from members, so the two can disagree unless callers keep them in step. getNewMembers
 * returns a short preview list of members, and compareTo sorts teams by createdAt from newest to
 * oldest. PropertyName holds field names as strings for Realm queries.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Team extends RealmObject implements Comparable<Team> {

    /**
     * id is the primary key, so two stored teams cannot share it. It is public, but on a
     * Realm-managed instance values are served through the accessor methods, so read it with
     * getId().
     */
    @PrimaryKey
    public String id;

    public String name;

    private String creatorId;

    private String creatorName;

    private String avatar;

    private String presetAvatar;

    private long createdAt;

    private long updatedAt;

    /**
     * Unlike the other fields, this one can be null on an unmanaged Team that was never given a
     * list.
     */
    private RealmList<Player> members;

    private int membersCount;

    public Team() {

    }

    // Returns at most the first six members.
    public RealmList<Player> getNewMembers() {
        // The no-argument constructor makes an unmanaged in-memory list, so adding to it does not
        // change the stored team.
        RealmList<Player> newMembers = new RealmList<>();

        // A null members list gives an empty result instead of a NullPointerException.
        if (getMembers() != null) {
            // The loop always runs six times, and the size check skips indexes past the end. With
            // 4 members, indexes 0 to 3 are copied and 4 and 5 are skipped, giving 4 items. With
            // 10 members, only indexes 0 to 5 are copied.
            for (int i = 0; i < 6; i++) {
                if ((i < getMembers().size())) {
                    newMembers.add(getMembers().get(i));
                }
            }
        }
        return newMembers;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPresetAvatar() {
        return presetAvatar;
    }

    public void setPresetAvatar(String presetAvatar) {
        this.presetAvatar = presetAvatar;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public RealmList<Player> getMembers() {
        return members;
    }

    public void setMembers(RealmList<Player> members) {
        this.members = members;
    }

    /**
     * These strings must match the field names exactly, or queries built from them fail at
     * runtime.
     */
    public interface PropertyName {
        String TEAM_ID = "id";
        String CREATOR_ID = "creatorId";
    }


    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    // Newest teams first.
    @Override
    public int compareTo(Team another) {
        // If this team has createdAt 100 and the other has 200, the result is 1, so this team
        // sorts after the newer one.
        if (this.getCreatedAt() < another.getCreatedAt()) {
            return 1;
        } else if (this.getCreatedAt() > another.getCreatedAt()) {
            return -1;
        } else {
            // Teams with equal timestamps compare as 0. A stable sort such as Collections.sort
            // leaves them in their input order.
            return 0;
        }
    }
}
