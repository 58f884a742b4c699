/*
 * Stand-in for Realm's internal Table (Realm's native core can't run on the JVM): only the members
 * that the generated *RealmProxy classes call, so that they compile. The in-memory store of
 * io.realm.Realm keeps objects, not tables, and never calls them.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every method throws UnsupportedOperationException, unlike Realm's table, which reads and writes
 * native storage; for example, getColumnIndex here never returns NO_MATCH for an unknown column.
 */
public class Table {
    public static final long NO_MATCH = -1;

    static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("The in-memory Realm store has no tables");
    }

    public String getName() {
        throw unused();
    }

    public long getNativeTablePointer() {
        throw unused();
    }

    public long getColumnCount() {
        throw unused();
    }

    public long getColumnIndex(String columnName) {
        throw unused();
    }

    public String getColumnName(long columnIndex) {
        throw unused();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw unused();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw unused();
    }

    public Table getLinkTarget(long columnIndex) {
        throw unused();
    }

    public boolean hasSameSchema(Table table) {
        throw unused();
    }

    public boolean hasPrimaryKey() {
        throw unused();
    }

    public long getPrimaryKey() {
        throw unused();
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw unused();
    }

    public long findFirstNull(long columnIndex) {
        throw unused();
    }

    public long findFirstString(long columnIndex, String value) {
        throw unused();
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        throw unused();
    }

    public UncheckedRow getUncheckedRow(long index) {
        throw unused();
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw unused();
    }

    public void setFloat(long columnIndex, long rowIndex, float value, boolean isDefault) {
        throw unused();
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unused();
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw unused();
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw unused();
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unused();
    }

    public static long nativeAddEmptyRow(long nativeTablePointer, long rows) {
        throw unused();
    }

    public static long nativeFindFirstNull(long nativeTablePointer, long columnIndex) {
        throw unused();
    }

    public static long nativeFindFirstString(long nativeTablePointer, long columnIndex, String value) {
        throw unused();
    }

    public static long nativeGetLinkView(long nativeTablePointer, long columnIndex, long rowIndex) {
        throw unused();
    }

    public static void nativeNullifyLink(long nativeTablePointer, long columnIndex, long rowIndex) {
        throw unused();
    }

    public static void nativeSetBoolean(long nativeTablePointer, long columnIndex, long rowIndex, boolean value,
            boolean isDefault) {
        throw unused();
    }

    public static void nativeSetFloat(long nativeTablePointer, long columnIndex, long rowIndex, float value,
            boolean isDefault) {
        throw unused();
    }

    public static void nativeSetLong(long nativeTablePointer, long columnIndex, long rowIndex, long value,
            boolean isDefault) {
        throw unused();
    }

    public static void nativeSetNull(long nativeTablePointer, long columnIndex, long rowIndex, boolean isDefault) {
        throw unused();
    }

    public static void nativeSetString(long nativeTablePointer, long columnIndex, long rowIndex, String value,
            boolean isDefault) {
        throw unused();
    }

    public static void nativeSetLink(long nativeTablePointer, long columnIndex, long rowIndex, long value,
            boolean isDefault) {
        throw unused();
    }

    /**
     * Realm throws RealmPrimaryKeyConstraintException here, while this stub throws
     * UnsupportedOperationException.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw unused();
    }
}
