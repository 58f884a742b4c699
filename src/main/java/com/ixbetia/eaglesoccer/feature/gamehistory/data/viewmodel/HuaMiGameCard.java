/*
 * Team game card extended with numeric start, end, second-half and sport times, plus device, track
 * id and calories.
 */
package com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel;

public class HuaMiGameCard extends TeamGameCardItem {

    public long startTime;
    public long endTime;
    public long secondHalfStartTime;
    public long sportTime;
    public String device;
    public String trackId;
    public float calories; // 卡路里


    public HuaMiGameCard(int type, String gameId) {
        super(type, gameId);
    }

}
