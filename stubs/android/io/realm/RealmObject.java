/*
 * Stand-in for Realm's io.realm.RealmObject (Realm's Android library can't run on the JVM): the
 * base of the models that the in-memory store of io.realm.Realm keeps.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that holds this object, or null for an object that no Realm keeps. */
    transient Realm realm;

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /**
     * A managed object counts as valid while its Realm holds it, not while its row stays attached
     * as in Realm.
     */
    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).realm == null
                || ((RealmObject) object).realm.holds(object);
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realm != null;
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ((RealmObject) object).realm.remove(object);
    }
}
