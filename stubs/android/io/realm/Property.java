/* Stand-in for Realm's io.realm.Property (Realm's Android library can't run on the JVM): the flags the generated proxies pass. */
package io.realm;

public class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean REQUIRED = true;
    public static final boolean INDEXED = true;
}
