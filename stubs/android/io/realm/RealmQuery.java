/*
 * Stand-in for Realm's io.realm.RealmQuery (Realm's Android library can't run on the JVM): filters
 * the objects of one table of the in-memory store by their fields (a dotted name follows a link).
 * Conditions are joined by AND; or() starts an alternative, and beginGroup()/endGroup() bracket.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object object);
    }

    /** One bracket: alternatives (OR) of conjunctions (AND). */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean matches(Object object) {
            for (List<Condition> conjunction : alternatives) {
                boolean all = true;
                for (Condition condition : conjunction) {
                    if (!condition.matches(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(groups.pop());
    }

    /**
     * One Object form stands in for Realm's typed overloads, so a value of the wrong type is
     * compared rather than rejected, e.g. the string "5" equals an int field holding 5.
     */
    public RealmQuery<E> equalTo(final String fieldName, final Object value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return compare(value(object, fieldName), value) == 0;
            }
        });
    }

    public RealmQuery<E> notEqualTo(final String fieldName, final Object value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return compare(value(object, fieldName), value) != 0;
            }
        });
    }

    /**
     * An empty values array simply matches nothing here, unlike Realm, which throws
     * IllegalArgumentException for a null or empty array.
     */
    public RealmQuery<E> in(final String fieldName, final Object[] values) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object actual = value(object, fieldName);
                for (Object value : values) {
                    if (compare(actual, value) == 0) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        return compareWith(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Object value) {
        return compareWith(fieldName, value, 0, 1);
    }

    public RealmQuery<E> lessThan(String fieldName, Object value) {
        return compareWith(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Object value) {
        return compareWith(fieldName, value, -1, 0);
    }

    private RealmQuery<E> compareWith(final String fieldName, final Object value, final int low, final int high) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object actual = value(object, fieldName);
                if (actual == null) {
                    return false;
                }
                int order = Integer.signum(compare(actual, value));
                return order >= low && order <= high;
            }
        });
    }

    public RealmQuery<E> isNull(final String fieldName) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return value(object, fieldName) == null;
            }
        });
    }

    public RealmQuery<E> isNotNull(final String fieldName) {
        return add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return value(object, fieldName) != null;
            }
        });
    }

    public long count() {
        return matching().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matching());
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(final String fieldName, final Sort sortOrder) {
        List<E> found = matching();
        Collections.sort(found, new Comparator<E>() {
            @Override
            public int compare(E left, E right) {
                int order = RealmQuery.compare(value(left, fieldName), value(right, fieldName));
                return sortOrder == Sort.ASCENDING ? order : -order;
            }
        });
        return new RealmResults<>(realm, clazz, found);
    }

    public E findFirst() {
        List<E> found = matching();
        return found.isEmpty() ? null : found.get(0);
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E object : matching()) {
            Number value = (Number) value(object, fieldName);
            if (value != null && (max == null || compare(value, max) > 0)) {
                max = value;
            }
        }
        return max;
    }

    public Number min(String fieldName) {
        Number min = null;
        for (E object : matching()) {
            Number value = (Number) value(object, fieldName);
            if (value != null && (min == null || compare(value, min) < 0)) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Always returns a Double, e.g. 5.0 for the values 2 and 3, whereas Realm returns a Long for
     * integer fields.
     */
    public Number sum(String fieldName) {
        double sum = 0;
        for (E object : matching()) {
            Number value = (Number) value(object, fieldName);
            if (value != null) {
                sum += value.doubleValue();
            }
        }
        return sum;
    }

    private List<E> matching() {
        Group query = groups.getLast();
        List<E> found = new ArrayList<>();
        for (E object : source) {
            if (query.matches(object)) {
                found.add(object);
            }
        }
        return found;
    }

    /** The value of a field, following links for a dotted name; null where a link is null. */
    static Object value(Object object, String fieldName) {
        // A bad field name throws only when an object is tested, so a query over no objects never
        // fails, while Realm rejects the name as soon as the condition is added.
        for (String name : fieldName.split("\\.")) {
            if (object == null) {
                return null;
            }
            Field field = Realm.field(object.getClass(), name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
            }
            object = Realm.get(field, object);
        }
        return object;
    }

    /** Numbers by value, booleans and strings by their own order; null first. */
    private static boolean integral(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object left, Object right) {
        if (left == null || right == null) {
            return left == right ? 0 : left == null ? -1 : 1;
        }
        if (integral(left) && integral(right)) {
            return Long.compare(((Number) left).longValue(), ((Number) right).longValue());
        }
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        if (left instanceof Comparable && left.getClass() == right.getClass()) {
            return ((Comparable) left).compareTo(right);
        }
        return left.equals(right) ? 0 : String.valueOf(left).compareTo(String.valueOf(right));
    }
}
