/*
 * Stand-in for Realm's internal ColumnInfo (Realm's native core can't run on the JVM): only the
 * members that the generated *RealmProxy classes call, so that they compile. The in-memory store of
 * io.realm.Realm has no tables or columns and never calls them.
 */
package io.realm.internal;

import java.util.Map;

public abstract class ColumnInfo implements Cloneable {

    private Map<String, Long> indicesMap;

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        // Skips Realm's missing-column check, which throws RealmMigrationNeededException, and the
        // Table stub throws on this call anyway.
        return table.getColumnIndex(columnName);
    }

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    public abstract void copyColumnInfoFrom(ColumnInfo other);

    @Override
    protected ColumnInfo clone() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
