/*
 * Holds one member's profile for both creating and updating, and callers set only the fields they
 * mean to send. The int setters box into Integer fields, so a field becomes non-null as soon as
 * its setter is called, even with 0.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

/**
 * Body of soccerCreateSubuser and soccerUpdateUserProfile: a team member's profile. The boxed
 * fields stay null, and so out of the JSON, unless set.
 */
public class SocccerCreateSubserRequest implements Serializable {

    /**
     * Set only for an update.
     */
    private String userId;
    private String teamId;
    private String name;
    private Integer age;
    private Integer gender;
    /**
     * Height and weight are strings, unlike age, so any text and unit the caller formats is passed
     * on unchanged.
     */
    private String height;
    private String weight;
    private Integer number;
    /**
     * 1 player, 2 a member who does not play.
     */
    private Integer role;
    /**
     * Sent only for a player.
     */
    private Integer position;
    private String email;
    private String phoneNumber;
    private String avatarFileId;
    /**
     * "" when no sensor pair is assigned.
     */
    private String sensorPairId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Because these setters take a primitive int, they can never clear a field back to null;
     * leaving a field out again needs a new request object.
     */
    public void setAge(int age) {
        this.age = age;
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

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAvatarFileId(String avatarFileId) {
        this.avatarFileId = avatarFileId;
    }

    /**
     * Passing null leaves the field out of the body instead of sending the "" that means no pair.
     */
    public void setSensorPairId(String sensorPairId) {
        this.sensorPairId = sensorPairId;
    }
}
