/*
 * Realm model for one stored sensor record: a key, game id, address, time, algorithm data, a
 * step-or-strike byte and raw data. Each field is read and written through a plain getter and
 * setter.
 */
package com.ixbetia.eaglesoccer.ble.entity;

import io.realm.RealmObject;

public class SensorRawData extends RealmObject {

	/**
	 * Realm needs a public no-argument constructor to build instances when it reads them.
	 */
	public SensorRawData() {
	}

	private String key;
	private String gameId;
	private String address;
	private long happenedTime;
	private String algoData;
	private byte stepOrStrike;
	private String rawData;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getHappenedTime() {
		return happenedTime;
	}

	public void setHappenedTime(long happenedTime) {
		this.happenedTime = happenedTime;
	}

	public String getAlgoData() {
		return algoData;
	}

	public void setAlgoData(String algoData) {
		this.algoData = algoData;
	}

	public byte getStepOrStrike() {
		return stepOrStrike;
	}

	public void setStepOrStrike(byte stepOrStrike) {
		this.stepOrStrike = stepOrStrike;
	}

	public String getRawData() {
		return rawData;
	}

	public void setRawData(String rawData) {
		this.rawData = rawData;
	}
}
