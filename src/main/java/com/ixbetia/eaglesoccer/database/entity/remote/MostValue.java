/*
 * Realm-persisted, Serializable pair of a user id and a float value, read from the userId and
 * value JSON keys. BestSingle keeps one per category, and an unset instance holds null and 0.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class MostValue extends RealmObject implements Serializable {

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("value")
    private float value;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
