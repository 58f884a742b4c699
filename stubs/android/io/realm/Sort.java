/* Stand-in for Realm's io.realm.Sort (Realm's Android library can't run on the JVM). */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
