/*
 * Declares paired Realm accessors for two string fields: key and recommendJson.
 */
package io.realm;

public interface RecommendGameRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$recommendJson();
    public void realmSet$recommendJson(String value);
}
