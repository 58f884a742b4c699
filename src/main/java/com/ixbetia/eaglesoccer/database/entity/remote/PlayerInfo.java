/*
 * Holds one player's summary as plain values. Every field has a setter, so an instance can be
 * built up piece by piece, but only the avatar has a getter here.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import java.io.Serializable;

/**
 * A player's summary (id, name, avatar, shirt number, position, role) for cards and lists.
 */
public class PlayerInfo implements Serializable {
  private String id;
  private String name;
  private String avatar;
  private int gender;
  /**
   * Shirt number, position and role are bare ints with no range check.
   */
  private int number;
  private int position;
  private int role;

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setRole(int role) {
    this.role = role;
  }
}
