/*
 * Carries a team name plus an avatar file id and a preset avatar value for updating a team's
 * properties.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class UpdateTeamPorpertiesRequest implements Serializable {

    private String teamId;
    private String name;
    private String avatarFileId;
    private String presetAvatar;

    /**
     * This form leaves teamId null, while the constructor below also sets it. Both forms take
     * avatarFileId before presetAvatar.
     */
    public UpdateTeamPorpertiesRequest(String name, String avatarFileId, String presetAvatar) {
        this.name = name;
        this.avatarFileId = avatarFileId;
        this.presetAvatar = presetAvatar;
    }

    public UpdateTeamPorpertiesRequest(String teamId, String name, String avatarFileId, String presetAvatar) {
        this.teamId = teamId;
        this.name = name;
        this.presetAvatar = presetAvatar;
        this.avatarFileId = avatarFileId;
    }

}
