/*
 * Card data for one team game in the history list: identifiers, display times and date, scores,
 * team names and avatars, members and flags. Both team names and the opponent avatar default to
 * localized strings resolved through the application context when the object is built, so that
 * context must already exist at construction; callers then overwrite the fields.
 */
package com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;

import java.util.ArrayList;
import java.util.List;

public class TeamGameCardItem extends GameHistoryItem {
    public String gameId;
    public String title;
    public String startTime;
    public String endTime;
    public String date;

    public int gameStatus = 0;
    public boolean hasWatchData;

    public String picPath;

    public String teamId;
    public String ourTeamAvatar;
    public String ourScore;
    public String ourTeamName = ZeppApplication.getAppContext().getString(R.string.s_your_team);
    public String opponentTeamName = ZeppApplication.getAppContext().getString(R.string.s_opponent);
    public String opponentAvatar = ZeppApplication.getAppContext().getString(R.string.str_default_team_avatar);
    public String opponentScore;
    public boolean isPractice;
    public String avatar;   //当前用户的自己的头像地址
    /**
     * Starts as an empty list rather than null, so callers can add members directly.
     */
    public List<PlayerInfo> members = new ArrayList<>();

    public boolean isDemoGame;
    public String site;
    public String gameCreatorId;// game creator uid

    public TeamGameCardItem(int itemType, String gameId) {
        super(itemType);
        this.gameId = gameId;
    }
}
