/*
 * Stand-in for Realm's io.realm.RealmSchema (Realm's Android library can't run on the JVM): the
 * classes of a store by name, each with the fields a migration adds. The in-memory store keeps
 * objects as they are, so it reads none of it.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    /**
     * Replaces a class of the same name, where Realm throws because the class exists.
     */
    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** The class of that name; a store that never held it gets it empty. */
    public RealmObjectSchema get(String className) {
        RealmObjectSchema schema = classes.get(className);
        // Realm's get returns null for a class it does not have.
        return schema != null ? schema : create(className);
    }

    /** The generated proxies' column lookup; the in-memory store has no columns. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("The in-memory store has no column info");
    }
}
