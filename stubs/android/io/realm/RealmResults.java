/*
 * Stand-in for Realm's io.realm.RealmResults (Realm's Android library can't run on the JVM): the
 * objects a query found in the in-memory store, in its order.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * A fixed snapshot: unlike Realm's live results, it does not change when the store changes.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, new ArrayList<>(objects));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().findAllSorted(fieldName, sortOrder);
    }

    public E first() {
        return objects.get(0);
    }

    public E last() {
        return objects.get(objects.size() - 1);
    }

    public void deleteFromRealm(int location) {
        RealmObject.deleteFromRealm(objects.remove(location));
    }

    public boolean deleteAllFromRealm() {
        boolean hadObjects = !objects.isEmpty();
        for (E object : objects) {
            if (RealmObject.isManaged(object)) {
                RealmObject.deleteFromRealm(object);
            }
        }
        objects.clear();
        return hadObjects;
    }

    public Number max(String fieldName) {
        return where().max(fieldName);
    }

    public Number min(String fieldName) {
        return where().min(fieldName);
    }

    public Number sum(String fieldName) {
        return where().sum(fieldName);
    }

    /**
     * Emits this list once and completes, where Realm's observable emits again on each change.
     */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.just(this);
    }
}
