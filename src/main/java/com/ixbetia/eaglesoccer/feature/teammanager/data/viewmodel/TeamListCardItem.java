/*
 * Card model for one team row in a list, holding the team's id, name, text, two avatar strings,
 * creator id and a selection flag that starts false.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public class TeamListCardItem extends BaseCardItem {
    public String teamId;
    public String teamName;
    public String content;
    public String teamAvata;
    public String presetAvatar;
    public String creatorId;
    public boolean isSelected = false;

    public TeamListCardItem(int type) {
        super(type);
    }
}
