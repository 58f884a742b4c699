/*
 * Deserializes the updated profile straight into the local Realm User type; getResult() and then
 * getUser() can each return null.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.User;

import java.io.Serializable;

/**
 * The server's answer holding the updated user profile under "result".
 */
public class UserResponseInfo implements Serializable {

  /**
   * Null until set or when the key is absent.
   */
  private Result result;

  public Result getResult() {
    return result;
  }

  public static class Result implements Serializable {
    private User user;

    public User getUser() {
      return user;
    }
  }
}
