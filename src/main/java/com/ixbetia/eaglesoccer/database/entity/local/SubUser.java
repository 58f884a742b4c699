/*
 * Holds a sub-user's email, mobile phone number, an int phone status, a team id and an int status
 * as a Realm-stored record. It also implements Serializable so it can go through Java
 * serialization. It declares no primary key, so nothing here makes one stored record distinct from
 * another.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;

import java.io.Serializable;

public class SubUser extends RealmObject implements Serializable{

    private String email;

    private String mobilePhoneNumber;

    private int phoneStatus;

    private String teamId;


    private int status;


    /**
     * Realm needs a public no-argument constructor to build instances. Every field starts as null
     * or 0 until a setter runs.
     */
    public SubUser() {

    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public int getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
