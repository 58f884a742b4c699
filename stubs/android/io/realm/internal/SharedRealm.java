/*
 * Stand-in for Realm's internal SharedRealm (Realm's native core can't run on the JVM): only the
 * members that the generated *RealmProxy classes call, so that they compile. The in-memory store of
 * io.realm.Realm has no tables and never calls them.
 */
package io.realm.internal;

/**
 * Every method throws, unlike Realm's native-backed one.
 */
public class SharedRealm {

    public String getPath() {
        throw Table.unused();
    }

    public boolean hasTable(String name) {
        throw Table.unused();
    }

    public Table getTable(String name) {
        throw Table.unused();
    }
}
