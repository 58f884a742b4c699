/*
 * Holds two Video lists, which Gson maps from the JSON keys highlights and collections. The
 * constructor starts both as empty lists, and since the fields are public, callers can also
 * replace them directly.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.google.gson.annotations.SerializedName;
import com.ixbetia.eaglesoccer.database.entity.local.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideosEntity implements Serializable {
  @SerializedName("highlights")
  public List<Video> highlights;

  @SerializedName("collections")
  public List<Video> collections;

  public VideosEntity() {
    this.highlights = new ArrayList<>();
    this.collections = new ArrayList<>();
  }
}
