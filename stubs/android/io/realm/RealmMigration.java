/* Stand-in for Realm's io.realm.RealmMigration (Realm's Android library can't run on the JVM). */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
