/*
 * Wraps one nullable Double in a Realm object, so null can be stored.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;

public class RealmDouble extends RealmObject {
    public Double name;

    public RealmDouble() {

    }

    public Double getName() {
        return name;
    }

    public void setName(Double name) {
        this.name = name;
    }
}
