/*
 * Stand-in for Realm's internal LinkView (Realm's native core can't run on the JVM): only the
 * members that the generated *RealmProxy classes call, so that they compile. The in-memory store of
 * io.realm.Realm keeps lists as RealmList objects and never calls them.
 */
package io.realm.internal;

/**
 * Every method throws, unlike Realm's, which edits a native list.
 */
public class LinkView {

    public void add(long rowIndex) {
        throw Table.unused();
    }

    public void clear() {
        throw Table.unused();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        throw Table.unused();
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        throw Table.unused();
    }
}
