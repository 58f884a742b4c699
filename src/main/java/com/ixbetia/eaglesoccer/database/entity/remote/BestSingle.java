/*
 * Realm-persisted, Serializable holder of six per-category MostValue records, each read from the
 * JSON key in its @SerializedName. The constructor fills every slot, so callers can read any
 * category before data arrives. The getters and setters are plain field access.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class BestSingle extends RealmObject implements Serializable {
    @Expose
    @SerializedName("goldenBoot")
    private MostValue goldenBoot;

    @Expose
    @SerializedName("kickSpeed")
    private MostValue kickSpeed;

    @Expose
    @SerializedName("speedBullet")
    private MostValue speedBullet;

    @Expose
    @SerializedName("playerMaker")
    private MostValue playerMaker;

    @Expose
    @SerializedName("boxToBoxPlayer")
    private MostValue boxToBoxPlayer;

    @Expose
    @SerializedName("hustle")
    private MostValue hustle;

    /**
     * Gives each of the six fields its own fresh MostValue, so no getter returns null until a
     * setter or deserializer replaces a field. A Gson object missing a key therefore keeps an
     * empty MostValue, with a null userId and a value of 0.
     */
    public BestSingle() {
        this.setSpeedBullet(new MostValue());
        this.setPlayerMaker(new MostValue());
        this.setBoxToBoxPlayer(new MostValue());
        this.setHustle(new MostValue());
        this.setGoldenBoot(new MostValue());
        this.setKickSpeed(new MostValue());
    }

    public MostValue getGoldenBoot() {
        return goldenBoot;
    }

    public void setGoldenBoot(MostValue goldenBoot) {
        this.goldenBoot = goldenBoot;
    }

    public MostValue getKickSpeed() {
        return kickSpeed;
    }

    public void setKickSpeed(MostValue kickSpeed) {
        this.kickSpeed = kickSpeed;
    }

    public MostValue getSpeedBullet() {
        return speedBullet;
    }

    public void setSpeedBullet(MostValue speedBullet) {
        this.speedBullet = speedBullet;
    }

    public MostValue getPlayerMaker() {
        return playerMaker;
    }

    public void setPlayerMaker(MostValue playerMaker) {
        this.playerMaker = playerMaker;
    }

    public MostValue getBoxToBoxPlayer() {
        return boxToBoxPlayer;
    }

    public void setBoxToBoxPlayer(MostValue boxToBoxPlayer) {
        this.boxToBoxPlayer = boxToBoxPlayer;
    }

    public MostValue getHustle() {
        return hustle;
    }

    public void setHustle(MostValue hustle) {
        this.hustle = hustle;
    }
}
