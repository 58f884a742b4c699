/*
 * Declares Realm accessor pairs linking a teamId to a teamStats string.
 */
package io.realm;

public interface TeamProfileRealmRealmProxyInterface {
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    public String realmGet$teamStats();
    public void realmSet$teamStats(String value);
}
