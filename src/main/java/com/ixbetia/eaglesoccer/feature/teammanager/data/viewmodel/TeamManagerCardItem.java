/*
 * Card model for a team, with its id, name, text, avatar strings and creator id, plus a member
 * list that starts empty rather than null; the team manager activity passes it through fragment
 * arguments as a serializable value.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel;

import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

import java.util.ArrayList;
import java.util.List;

public class TeamManagerCardItem extends BaseCardItem {

    public String teamId;
    public String teamName;
    public String content;
    public String teamAvata;
    public String presetAvatar;
    public String creatorId;
    public List<PlayerInfo> members = new ArrayList<>();

    public TeamManagerCardItem(int type) {
        super(type);
    }

}
