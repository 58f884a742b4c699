/*
 * Stand-in for the BestSingleRealmProxy that Realm's annotation processor would generate (Realm's
 * Android library can't run on the JVM): only the static members that the checked-in
 * *RealmProxy classes call, so that they compile. The in-memory store of io.realm.Realm keeps
 * BestSingle objects as they are and never calls them.
 */
package io.realm;

import android.util.JsonReader;

import com.ixbetia.eaglesoccer.database.entity.remote.BestSingle;

import io.realm.internal.RealmObjectProxy;

import java.util.Map;

import org.json.JSONObject;

public class BestSingleRealmProxy {

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("The in-memory Realm store keeps BestSingle objects as they are");
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw unused();
    }

    public static BestSingle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw unused();
    }

    public static BestSingle createUsingJsonStream(Realm realm, JsonReader reader) {
        throw unused();
    }

    public static BestSingle copyOrUpdate(Realm realm, BestSingle object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw unused();
    }

    public static long insert(Realm realm, BestSingle object, Map<RealmModel, Long> cache) {
        throw unused();
    }

    public static long insertOrUpdate(Realm realm, BestSingle object, Map<RealmModel, Long> cache) {
        throw unused();
    }

    public static BestSingle createDetachedCopy(BestSingle realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw unused();
    }
}
