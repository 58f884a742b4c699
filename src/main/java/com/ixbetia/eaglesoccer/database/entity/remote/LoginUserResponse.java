/*
 * Maps the login or sign-up reply. The result holds a user whose fields follow the local User
 * profile, except that the avatar arrives as a nested object with a URL and linked third-party
 * accounts arrive under authData. All fields are filled by deserialization and only read here,
 * since there are no setters.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import java.io.Serializable;

/**
 * The server's login/sign-up answer holding the signed-in user under "result".
 */
public class LoginUserResponse implements Serializable {

  /**
   * Null until set or when the key is absent.
   */
  private Result result;

  public Result getResult() {
    return result;
  }

  public static class Result implements Serializable {
    /**
     * Null when the reply has no user, so both getResult() and getUser() need a null check.
     */
    private LoginResponseUser user;

    public LoginResponseUser getUser() {
      return user;
    }
  }

  /**
   * The user account as the server sends it, with its session token.
   */
  public static class LoginResponseUser implements Serializable {
    private String id;
    private String objectId;
    private String username;
    /**
     * Sent with the account; this class only holds it for the caller to read.
     */
    private String sessionToken;
    private String name;
    /**
     * An object here, whereas the local User keeps avatar as a plain string; the value sits in the
     * object's url.
     */
    private Avatar avatar;
    private String email;
    /**
     * Primitive flags read false and numbers read 0 when the reply leaves them out.
     */
    private boolean emailVerified;
    private String mobilePhoneNumber;
    private boolean mobilePhoneVerified;
    private int age;
    private int gender;
    private int height;
    private float weight;
    private int soccerPosition;
    /**
     * Times stay the strings the server sent; nothing here parses them.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * Only present for accounts signed in through a third-party service.
     */
    private AuthData authData;

    public String getId() {
      return id;
    }

    public String getObjectId() {
      return objectId;
    }

    public String getUsername() {
      return username;
    }

    public String getSessionToken() {
      return sessionToken;
    }

    public String getName() {
      return name;
    }

    public Avatar getAvatar() {
      return avatar;
    }

    public String getEmail() {
      return email;
    }

    public boolean isEmailVerified() {
      return emailVerified;
    }

    public String getMobilePhoneNumber() {
      return mobilePhoneNumber;
    }

    public boolean isMobilePhoneVerified() {
      return mobilePhoneVerified;
    }

    public int getAge() {
      return age;
    }

    public int getGender() {
      return gender;
    }

    public int getHeight() {
      return height;
    }

    public float getWeight() {
      return weight;
    }

    public int getSoccerPosition() {
      return soccerPosition;
    }

    public String getCreatedAt() {
      return createdAt;
    }

    public String getUpdatedAt() {
      return updatedAt;
    }

    public AuthData getAuthData() {
      return authData;
    }

    /**
     * The avatar file; only its URL is read.
     */
    public static class Avatar implements Serializable {
      private String url;

      public String getUrl() {
        return url;
      }
    }

    /**
     * Third-party sign-in data, one entry per linked service.
     */
    public static class AuthData implements Serializable {
      /**
       * Null when the account has no link to this service; its fields are public and read
       * directly.
       */
      public WatchAccount huami;

      public static class WatchAccount implements Serializable {
        public String accessToken;
        public String uid;
      }
    }
  }
}
