/* Stand-in for Realm's io.realm.RealmFieldType (Realm's Android library can't run on the JVM). */
package io.realm;

/**
 * Has fewer constants than Realm's enum, which also has BINARY.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    FLOAT,
    DOUBLE,
    DATE,
    OBJECT,
    LIST
}
