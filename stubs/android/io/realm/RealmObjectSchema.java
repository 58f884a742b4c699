/*
 * Stand-in for Realm's io.realm.RealmObjectSchema (Realm's Android library can't run on the JVM):
 * the fields of one class of a store, by name and type.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /**
     * Ignores the attributes and overwrites a field of the same name, where Realm applies them and
     * throws on a duplicate name.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema);
        return this;
    }

    /** The generated proxies' form: a column of a type, with its flags. */
    public RealmObjectSchema add(String fieldName, RealmFieldType type, boolean primaryKey, boolean indexed,
            boolean required) {
        // The three flags are ignored here.
        fields.put(fieldName, type);
        return this;
    }

    /** The generated proxies' form: a link or a list of links to another class. */
    public RealmObjectSchema add(String fieldName, RealmFieldType type, RealmObjectSchema linkedClass) {
        fields.put(fieldName, linkedClass);
        return this;
    }
}
