/*
 * Holds the signed-in account's profile as a Realm object: ids, contact details with their
 * verified flags, body and playing data, the session token and the login type. Values go in one by
 * one through the setters and come back through the getters. Number and boolean fields hold 0 or
 * false until they are set.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in user's profile, kept by the user's id, with the way the user logged in.
 */
public class User extends RealmObject {

    /**
     * Realm primary key, so only one User row can exist per id; an insert-or-update with the same
     * id replaces that row instead of adding another.
     */
    @PrimaryKey
    private String id;
    /**
     * Kept apart from id; both are plain strings, and nothing here ties their values together.
     */
    private String objectId;
    private String username;
    private String name;
    private String avatar;
    private String email;
    private boolean emailVerified;
    private String mobilePhoneNumber;
    private boolean mobilePhoneVerified;
    /**
     * Body and playing data are bare numbers with no range check, so 0 reads the same as a value
     * never set.
     */
    private int age;
    private int gender;
    private int height;
    private float weight;
    private int soccerPosition;
    /**
     * A numeric code for how the user signed in; this class does not fix what each code means.
     */
    private int loginType;
    /**
     * Stored with the profile so it stays after the login reply is gone; this class has only a
     * setter for it.
     */
    private String sessionToken;
    /**
     * Kept as the strings they are set from, without parsing.
     */
    private String createdAt;
    private String updatedAt;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getName() {
        return name;
    }

    public int getSoccerPosition() {
        return soccerPosition;
    }

    public float getWeight() {
        return weight;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isMobilePhoneVerified() {
        return mobilePhoneVerified;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setMobilePhoneVerified(boolean mobilePhoneVerified) {
        this.mobilePhoneVerified = mobilePhoneVerified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSoccerPosition(int soccerPosition) {
        this.soccerPosition = soccerPosition;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
