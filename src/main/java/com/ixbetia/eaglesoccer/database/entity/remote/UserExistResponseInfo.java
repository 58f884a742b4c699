/*
 * Answers whether an account exists. A missing result reads as null, and a missing exists flag
 * reads as false.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import java.io.Serializable;

/**
 * The server's answer to whether an account already exists, under "result".
 */
public class UserExistResponseInfo implements Serializable {

  /**
   * Null until set or when the key is absent.
   */
  private Result result;

  public Result getResult() {
    return result;
  }

  public static class Result implements Serializable {
    private boolean exists;

    public boolean isExists() {
      return exists;
    }
  }
}
