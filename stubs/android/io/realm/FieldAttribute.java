/* Stand-in for Realm's io.realm.FieldAttribute (Realm's Android library can't run on the JVM). */
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
