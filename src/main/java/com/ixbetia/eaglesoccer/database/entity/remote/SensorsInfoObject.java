/*
 * Maps the server's sensor reply into plain Serializable copies of the pair and sensor shapes,
 * using ordinary Lists where the local Realm UserSensor keeps a RealmList. On an error reply, code
 * and error are filled. result, userSensors and each pair's sensors list may each be null, so
 * every step needs a check.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import java.io.Serializable;
import java.util.List;

/**
 * The server's sensor answer: the user's sensor pairs under "result", or an error code and
 * message.
 */
public class SensorsInfoObject implements Serializable {

  /**
   * Null on success; set when the server reports an error in the body.
   */
  private Integer code;
  /**
   * The server's message, read together with code.
   */
  private String error;
  private Result result;

  public Integer getCode() {
    return code;
  }

  public String getError() {
    return error;
  }

  public Result getResult() {
    return result;
  }

  public static class Result implements Serializable {
    private List<UserSensor> userSensors;

    public List<UserSensor> getUserSensors() {
      return userSensors;
    }
  }

  /**
   * One sensor pair: its pair id, name and sensors.
   */
  public static class UserSensor implements Serializable {
    private String pairId;
    private String name;
    private List<Sensor> sensors;

    public String getPairId() {
      return pairId;
    }

    public String getName() {
      return name;
    }

    public List<Sensor> getSensors() {
      return sensors;
    }
  }

  public static class Sensor implements Serializable {
    private String id;
    private String boxQRCode;
    private String sensorQRCode;
    /**
     * Kept as the string sent, with no format check.
     */
    private String macAddress;
    /**
     * Which foot the sensor is on, as a bare int.
     */
    private int side;

    public String getId() {
      return id;
    }

    public String getBoxQRCode() {
      return boxQRCode;
    }

    public String getSensorQRCode() {
      return sensorQRCode;
    }

    public String getMacAddress() {
      return macAddress;
    }

    public int getSide() {
      return side;
    }
  }
}
