/*
 * Stand-in for Realm's io.realm.RealmModel (Realm's Android library can't run on the JVM): the
 * marker of the classes that the in-memory store of io.realm.Realm keeps.
 */
package io.realm;

public interface RealmModel {
}
