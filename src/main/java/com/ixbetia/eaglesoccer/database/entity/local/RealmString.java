/*
 * Wraps a single String as a Realm object so that a RealmList, such as tagged user ids, can hold
 * strings.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;

/**
 * One String in a Realm list, as RealmLong and RealmFloat hold one number.
 */
public class RealmString extends RealmObject {
    public String name;

    public RealmString() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads and writes the same field as getName and setName.
     */
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
