/*
 * Wraps one float in a Realm object; PlayerReport uses it for distanceWithTime elements.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;

public class RealmFloat extends RealmObject {
    public float name;

    public RealmFloat() {

    }

    public float getName() {
        return name;
    }

    public void setName(float name) {
        this.name = name;
    }
}
