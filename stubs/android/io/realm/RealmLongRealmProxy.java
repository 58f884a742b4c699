/*
 * Stand-in for the RealmLongRealmProxy that Realm's annotation processor would generate (Realm's
 * Android library can't run on the JVM): only the static members that the checked-in
 * *RealmProxy classes call, so that they compile. The in-memory store of io.realm.Realm keeps
 * RealmLong objects as they are and never calls them.
 */
package io.realm;

import android.util.JsonReader;

import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;

import io.realm.internal.RealmObjectProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Every method throws UnsupportedOperationException, whereas the generated proxy's statics build a
 * schema, read JSON, and copy, insert or detach objects.
 */
public class RealmLongRealmProxy {

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("The in-memory Realm store keeps RealmLong objects as they are");
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw unused();
    }

    public static RealmLong createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw unused();
    }

    public static RealmLong createUsingJsonStream(Realm realm, JsonReader reader) {
        throw unused();
    }

    public static RealmLong copyOrUpdate(Realm realm, RealmLong object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw unused();
    }

    public static long insert(Realm realm, RealmLong object, Map<RealmModel, Long> cache) {
        throw unused();
    }

    public static long insertOrUpdate(Realm realm, RealmLong object, Map<RealmModel, Long> cache) {
        throw unused();
    }

    public static RealmLong createDetachedCopy(RealmLong realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw unused();
    }
}
