/*
 * Stand-in for the RealmFloatRealmProxy that Realm's annotation processor would generate (Realm's
 * Android library can't run on the JVM): only the static members that the checked-in
 * *RealmProxy classes call, so that they compile. The in-memory store of io.realm.Realm keeps
 * RealmFloat objects as they are and never calls them.
 */
package io.realm;

import android.util.JsonReader;

import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;

import io.realm.internal.RealmObjectProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Every method throws UnsupportedOperationException, whereas the generated proxy's statics build a
 * schema, read JSON, and copy, insert or detach objects.
 */
public class RealmFloatRealmProxy {

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("The in-memory Realm store keeps RealmFloat objects as they are");
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw unused();
    }

    public static RealmFloat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw unused();
    }

    public static RealmFloat createUsingJsonStream(Realm realm, JsonReader reader) {
        throw unused();
    }

    public static RealmFloat copyOrUpdate(Realm realm, RealmFloat object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw unused();
    }

    public static long insert(Realm realm, RealmFloat object, Map<RealmModel, Long> cache) {
        throw unused();
    }

    public static long insertOrUpdate(Realm realm, RealmFloat object, Map<RealmModel, Long> cache) {
        throw unused();
    }

    public static RealmFloat createDetachedCopy(RealmFloat realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw unused();
    }
}
