/*
 * Stand-in for Realm's io.realm.Realm (Realm's Android library and its native core can't run on
 * the JVM). A plain in-memory object store: one store per configuration name, kept for the life of
 * the process; copyToRealm and copyToRealmOrUpdate keep copies of the objects (and of the objects
 * they link to, each in its own class's table, matched by @PrimaryKey), queries read them, and
 * copyFromRealm hands out detached copies. A cancelled transaction restores the tables as they were
 * when it began.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    /** The tables of one configuration: each model class with its stored objects. */
    static final class Store {
        final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        Map<Class<?>, List<RealmModel>> snapshot;
        long schemaVersion;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    final Store store;
    final RealmSchema schema = new RealmSchema();

    private Realm(RealmConfiguration configuration, Store store) {
        super(configuration);
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration != null ? defaultConfiguration
                : new RealmConfiguration.Builder().build());
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new Store();
            store.schemaVersion = configuration.getSchemaVersion();
            STORES.put(configuration.getPath(), store);
        } else if (store.schemaVersion < configuration.getSchemaVersion()) {
            if (configuration.getMigration() != null) {
                configuration.getMigration().migrate(new DynamicRealm(configuration),
                        store.schemaVersion, configuration.getSchemaVersion());
            }
            store.schemaVersion = configuration.getSchemaVersion();
        }
        return new Realm(configuration, store);
    }

    // transactions

    public void beginTransaction() {
        checkIfValid();
        synchronized (store) {
            store.snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : store.tables.entrySet()) {
                store.snapshot.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
    }

    public void commitTransaction() {
        synchronized (store) {
            store.snapshot = null;
        }
    }

    public void cancelTransaction() {
        synchronized (store) {
            if (store.snapshot != null) {
                store.tables.clear();
                store.tables.putAll(store.snapshot);
                store.snapshot = null;
            }
        }
    }

    public boolean isInTransaction() {
        return store.snapshot != null;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    // writes

    public <E extends RealmModel> E copyToRealm(E object) {
        return keep(object, false, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> kept = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            kept.add(keep(object, false, done));
        }
        return kept;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return keep(object, true, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> kept = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            kept.add(keep(object, true, done));
        }
        return kept;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return keep(newInstance(clazz), false, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = newInstance(clazz);
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key");
        }
        set(key, object, primaryKeyValue);
        return keep(object, false, new IdentityHashMap<Object, Object>());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            List<RealmModel> table = store.tables.remove(clazz);
            if (table != null) {
                for (RealmModel object : table) {
                    release(object);
                }
            }
        }
    }

    public void deleteAll() {
        synchronized (store) {
            for (Class<?> clazz : new ArrayList<>(store.tables.keySet())) {
                delete(clazz.asSubclass(RealmModel.class));
            }
        }
    }

    // reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, table(clazz));
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return detach(object, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(detach(object, done));
        }
        return copies;
    }

    // what the generated *RealmProxy classes call; the in-memory store has no tables or rows

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("The in-memory Realm store has no tables");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObject(clazz);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
            List<String> excludeFields) {
        return createObject(clazz, primaryKeyValue);
    }

    // the store

    /** A copy of the table, so that a caller can iterate while the store changes. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> table(Class<E> clazz) {
        synchronized (store) {
            List<RealmModel> table = store.tables.get(clazz);
            return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) (List<?>) table);
        }
    }

    boolean holds(Object object) {
        synchronized (store) {
            List<RealmModel> table = store.tables.get(object.getClass());
            if (table != null) {
                for (RealmModel kept : table) {
                    if (kept == object) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    void remove(Object object) {
        synchronized (store) {
            List<RealmModel> table = store.tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
        release(object);
    }

    private static void release(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = null;
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E keep(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        if (object instanceof RealmObject && ((RealmObject) object).realm != null
                && ((RealmObject) object).realm.store == store && holds(object)) {
            return object;
        }
        Class<?> clazz = object.getClass();
        synchronized (store) {
            List<RealmModel> table = store.tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                store.tables.put(clazz, table);
            }
            Field key = primaryKey(clazz);
            E target = null;
            if (key != null) {
                Object keyValue = get(key, object);
                for (RealmModel kept : table) {
                    if (keyValue == null ? get(key, kept) == null : keyValue.equals(get(key, kept))) {
                        if (!update) {
                            throw new RealmException("Primary key value already exists: " + keyValue);
                        }
                        target = (E) kept;
                        break;
                    }
                }
            }
            boolean isNew = target == null;
            if (isNew) {
                target = (E) newInstance(clazz);
            }
            done.put(object, target);
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                Object value = get(field, object);
                if (value == null && field.getType() == RealmList.class) {
                    // a managed object's list is never null: an empty one
                    value = new RealmList<>();
                }
                if (value instanceof RealmList) {
                    RealmList<RealmModel> list = new RealmList<>();
                    list.realm = this;
                    for (RealmModel item : (RealmList<?>) value) {
                        list.add(keep(item, update, done));
                    }
                    value = list;
                } else if (value instanceof RealmModel) {
                    value = keep(value, update, done);
                }
                set(field, target, value);
            }
            if (target instanceof RealmObject) {
                ((RealmObject) target).realm = this;
            }
            if (isNew) {
                table.add((RealmModel) target);
            }
            return target;
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E detach(E object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (RealmModel item : (RealmList<?>) value) {
                    list.add(detach(item, done));
                }
                value = list;
            } else if (value instanceof RealmModel) {
                value = detach(value, done);
            }
            set(field, copy, value);
        }
        return copy;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The field of that name in the class or its superclasses, or null. */
    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + clazz.getName() + ": " + e);
        }
    }
}
