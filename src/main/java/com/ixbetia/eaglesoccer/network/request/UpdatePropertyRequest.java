/*
 * Holds the signed-in user's editable profile in one request. Unlike the member request, gender
 * and soccerPosition are primitive ints, so they can never be null and read 0 until they are set.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

/**
 * Body of userUpdateProperties: the signed-in user's profile. The avatar file id stays null, and
 * so out of the JSON, unless a new avatar was uploaded.
 */
public class UpdatePropertyRequest implements Serializable {

    private String name;
    private int gender;
    /**
     * Height and weight are passed through exactly as the caller formats them.
     */
    private String height;
    private String weight;
    private int soccerPosition;
    private String avatarFileId;

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSoccerPosition(int soccerPosition) {
        this.soccerPosition = soccerPosition;
    }

    public void setAvatarFileId(String avatarFileId) {
        this.avatarFileId = avatarFileId;
    }
}
