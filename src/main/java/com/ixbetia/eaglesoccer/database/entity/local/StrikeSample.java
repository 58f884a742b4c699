/*
 * Stores one block of kicking data in Realm: its duration, total kick count, peak kick speed and a
 * list of per-kick KickInfo objects. Every field is a plain value or list with a getter and
 * setter.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StrikeSample extends RealmObject {

    /**
     * The constructor fills kickInfos with an empty unmanaged RealmList, so getKickInfos on a new
     * object returns an empty list instead of null. setKickInfos can still replace it with null.
     */
    public StrikeSample() {
        kickInfos = new RealmList<KickInfo>();
    }

    @PrimaryKey
    private String id;
    private long happenedAt; // 数据产生的时间
    private String playerId;
    private float durationSec; // kick 数据的总持续时间.  秒为单位
    /**
     * totalStrikes is stored separately from kickInfos, so it need not equal kickInfos.size()
     * unless callers keep them in step.
     */
    private int totalStrikes; // 总踢球数
    private RealmList<KickInfo> kickInfos; //踢球信息
    /**
     * maxKickSpeed has no stated unit and is not derived from kickInfos here.
     */
    private float maxKickSpeed;


    public RealmList<KickInfo> getKickInfos() {
        return kickInfos;
    }

    public void setKickInfos(RealmList<KickInfo> kickInfos) {
        this.kickInfos = kickInfos;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }



//  GET / SET
public String getId() {
    return id;
}

    public void setId(String id) {
        this.id = id;
    }

    public long getHappenedAt() {
        return happenedAt;
    }

    public void setHappenedAt(long happenedAt) {
        this.happenedAt = happenedAt;
    }

    public float getDurationSec() {
        return durationSec;
    }

    public void setDurationSec(float durationSec) {
        this.durationSec = durationSec;
    }

    public int getTotalStrikes() {
        return totalStrikes;
    }

    public void setTotalStrikes(int totalStrikes) {
        this.totalStrikes = totalStrikes;
    }

    public float getMaxKickSpeed() {
        return maxKickSpeed;
    }

    public void setMaxKickSpeed(float maxKickSpeed) {
        this.maxKickSpeed = maxKickSpeed;
    }
}
