/*
 * Holds one long as a storable Realm object; getName/setName and realmGet$name/realmSet$name all
 * read and write the same public field name.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;

public class RealmLong extends RealmObject{
    public long name;
    public RealmLong(){

    }

    public long getName() {
        return name;
    }

    public void setName(long name) {
        this.name = name;
    }

    public long realmGet$name() {
        return name;
    }

    public void realmSet$name(long name) {
        this.name = name;
    }
}
