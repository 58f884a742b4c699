/* Stand-in for Realm's RealmException (Realm's Android library can't run on the JVM). */
package io.realm.exceptions;

/**
 * Lacks Realm's message-and-cause constructor.
 */
public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
