/*
 * Wraps a server response whose result carries a file id string and a Video called media. The
 * holders have no logic; result, fileId and media stay null until their setters run.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.Video;

public class UpdateVideoTagResponseInfo {

  private VideoTagResponse result;

  public VideoTagResponse getResult() {
    return result;
  }

  public void setResult(VideoTagResponse result) {
    this.result = result;
  }

  public static class VideoTagResponse {

    private String fileId;

    private Video media;

    public String getFileId() {
      return fileId;
    }

    public void setFileId(String fileId) {
      this.fileId = fileId;
    }

    public Video getMedia() {
      return media;
    }

    public void setMedia(Video media) {
      this.media = media;
    }
  }
}
