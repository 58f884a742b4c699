/*
 * Stand-in for Realm's internal Row (Realm's native core can't run on the JVM): only the members
 * that the generated *RealmProxy classes call, so that they compile. The in-memory store of
 * io.realm.Realm has no rows and never calls them.
 */
package io.realm.internal;

public interface Row {
    long getIndex();

    Table getTable();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    float getFloat(long columnIndex);

    String getString(long columnIndex);

    long getLink(long columnIndex);

    boolean isNullLink(long columnIndex);

    LinkView getLinkList(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setFloat(long columnIndex, float value);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);
}
