/*
 * Stand-in for Realm's internal UncheckedRow (Realm's native core can't run on the JVM): the row
 * type Table.getUncheckedRow returns, so that the generated *RealmProxy classes compile.
 */
package io.realm.internal;

/**
 * Abstract and empty, unlike Realm's concrete row.
 */
public abstract class UncheckedRow implements Row {
}
