/*
 * Unchecked exception carrying an int code and a message from an error response. The message is
 * not passed to RuntimeException, so getMessage() returns null; read getExceptionMsg() instead.
 */
package com.ixbetia.eaglesoccer.exception;

public class ZeppErroResponseException extends RuntimeException {
  private int mExceptionCode = 0;

  private String mExceptionMsg;

  public ZeppErroResponseException(int code, String msg) {
    mExceptionCode = code;
    mExceptionMsg = msg;
  }

  public int getExceptionCode() {
    return mExceptionCode;
  }

  public String getExceptionMsg() {
    return mExceptionMsg;
  }
}
