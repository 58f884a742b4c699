/*
 * Wraps a server response whose result is a single Video; result stays null until setResult is
 * called.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.Video;

import java.io.Serializable;

public class VideoResponseInfo implements Serializable {
  private Video result;

  public Video getResult() {
    return result;
  }

  public void setResult(Video result) {
    this.result = result;
  }
}
