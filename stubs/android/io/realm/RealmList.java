/*
 * Stand-in for Realm's io.realm.RealmList (Realm's Android library can't run on the JVM): a list
 * field of a model; the one that a stored object holds belongs to its Realm.
 */
package io.realm;

import io.realm.internal.LinkView;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

    transient Realm realm;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /** The generated proxies' constructor; the in-memory store builds its lists itself. */
    public RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        // Ignores clazz and linkView, so the list starts empty instead of reading elements through
        // the LinkView.
        this.realm = realm instanceof Realm ? (Realm) realm : null;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, (Class<E>) null, new ArrayList<>(this));
    }

    /**
     * Unlike Realm, an unmanaged list does not throw here; its managed elements are deleted and it
     * is cleared.
     */
    public boolean deleteAllFromRealm() {
        for (E object : new ArrayList<>(this)) {
            if (object instanceof RealmModel && RealmObject.isManaged((RealmModel) object)) {
                RealmObject.deleteFromRealm((RealmModel) object);
            }
        }
        boolean hadItems = !isEmpty();
        clear();
        return hadItems;
    }
}
