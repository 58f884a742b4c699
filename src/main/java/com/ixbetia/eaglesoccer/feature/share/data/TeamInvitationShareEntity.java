/*
 * Describes a team invitation share: the constructor copies the team's name and avatar fields out
 * of Realm once, and the getters build title, content, web URL and image from those copies on each
 * call. The content embeds the web URL, which is the configured base URL, a slash and the given
 * invitation path. The common text repeats the content.
 */
package com.ixbetia.eaglesoccer.feature.share.data;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Team;

import io.realm.Realm;

import unnamed.RealmManager;
import unnamed.ResourceMapper;
import unnamed.StringUtils;

public class TeamInvitationShareEntity extends BaseShareEntity {

    private static final String TAG = TeamInvitationShareEntity.class.getSimpleName();

    /**
     * Starts empty so that a team id with no stored team still gives a title, formatted with an
     * empty name.
     */
    private String mTeamName = "";
    private String mTeamId;
    private String mTeamAvatar;
    private String mTeamAvatarPreset;
    private String mTeamInvitationUrl;

    public TeamInvitationShareEntity(int share_team, String teamId, String teamInvitationUrl) {
        super(share_team);
        mTeamId = teamId;

        mTeamInvitationUrl = teamInvitationUrl;
        initTeamInvitationData();
    }

    private void initTeamInvitationData() {
        Realm realm = RealmManager.getInstance().getRealm();

        Team team = RealmManager.getInstance().findFirst(realm, Team.class, "id", mTeamId);

        if (team != null) {
            mTeamName = team.getName();
            mTeamAvatar = team.getAvatar();
            mTeamAvatarPreset = team.getPresetAvatar();
        }
        realm.close();
    }

    @Override
    public String getTitle() {
        return ZeppApplication
                .getAppContext().getString(R.string.s_invite_player_title, mTeamName);
    }

    @Override
    public String getContent() {
        return ZeppApplication
                .getAppContext().getString(R.string.s_invite_player_content, getWebUrl());
    }

    @Override
    public String getWebUrl() {
        return ZeppApplication.getConfig().getBaseUrl()
                + "/" + mTeamInvitationUrl;
    }

    @Override
    public String getCommonText() {
        return getContent();
    }

    @Override
    public String getImagePath() {
        // A team without an uploaded avatar gets the URL that ResourceMapper returns for its
        // preset value, after StringUtils.parseIntOrZero turns the preset string into a number.
        if(TextUtils.isEmpty(mTeamAvatar)) {
            return ResourceMapper
                    .getAvatarUrl(StringUtils
                            .parseIntOrZero(mTeamAvatarPreset));
        } else {
            return mTeamAvatar;
        }
    }
}
