/*
 * A read-only team summary taken from a player profile, filled only by deserialization since there
 * are no setters. avatar and presetAvatar are separate strings, and either may be null.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import java.io.Serializable;

/**
 * A team's summary as the server sends it in a player profile: name, avatars and creator.
 */
public class TeamInfo implements Serializable {
  private String name;
  private String avatar;
  private String presetAvatar;
  private String creatorId;

  public String getName() {
    return name;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getPresetAvatar() {
    return presetAvatar;
  }

  public String getCreatorId() {
    return creatorId;
  }
}
