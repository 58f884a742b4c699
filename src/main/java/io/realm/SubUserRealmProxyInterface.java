/*
 * Declares Realm accessor pairs for a sub-user record: int status and phoneStatus codes plus
 * email, mobilePhoneNumber and teamId strings.
 */
package io.realm;

public interface SubUserRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$mobilePhoneNumber();
    public void realmSet$mobilePhoneNumber(String value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    public int realmGet$phoneStatus();
    public void realmSet$phoneStatus(int value);
}
