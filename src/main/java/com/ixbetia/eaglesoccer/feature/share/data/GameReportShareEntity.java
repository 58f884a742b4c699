/*
 * Builds the share data for a game report once, in the constructor: it reads the game from Realm,
 * fills the title, content, image path and web URL fields, and closes the Realm. The getters only
 * return those fields, so any field left unfilled stays null. A non-empty user id switches to a
 * per-user link and takes the title from that user's player entry. A practice game then overrides
 * the title. The common text is the same string as the content.
 */
package com.ixbetia.eaglesoccer.feature.share.data;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

import io.realm.Realm;

import java.util.List;

import unnamed.BitmapSaver2;
import unnamed.RealmManager;

/**
 *
 * GameReportShareEntity
 * 分享game report时
 */

public class GameReportShareEntity extends BaseShareEntity {

    private String mShareContent;
    private String mWebPage;
    private String mImageUrl;
    private String mTitle;

    /**
     * Optional: empty or null selects the team-level report, and any other value is matched
     * against the ids of the game's players.
     */
    private String mUserId;

    public GameReportShareEntity(int activity_share, String s_id, String userId) {
        super(activity_share);
        mUserId = userId;
        // This Realm is opened for the game lookup and is closed once the share data is built
        // from the game.
        Realm realm = RealmManager.getInstance().getRealm();
        Game game = RealmManager.getInstance().getGame(s_id, realm);

        initShareData(game);
        realm.close();
    }

    private void initShareData(Game game) {
        // The image path comes from BitmapSaver2 and is taken without any game data.
        mImageUrl = BitmapSaver2.getShareImagePath();
        Player myinfo = null;
        // Without a user id the title uses the team name, and a game with no team leaves title and
        // content null.
        if(TextUtils.isEmpty(mUserId)) {

            mWebPage = ZeppApplication
                    .getConfig()
                    .getBaseUrl() + "/soccer/game?id=" + game.getS_id();

            if(game.getTeam() != null) {
                mTitle = ZeppApplication.getAppContext()
                        .getString(R.string.s_share_report_title,
                                game.getTeam().getName());
                mShareContent = ZeppApplication.getAppContext()
                        .getString(R.string.s_share_report_content, mWebPage);

            }
        } else {
            // Example: for game id g1 and user id u9 the link is the base URL followed by
            // /soccer/game?id=g1&uid=u9.
            mWebPage = ZeppApplication
                    .getConfig()
                    .getBaseUrl()
                    + "/soccer/game?id=" + game.getS_id()
                    + "&uid=" + mUserId;
            List<Player> players = game.getPlayers();

            if (players != null) {
                // Stops at the first player whose id equals the user id; with no match or no
                // player list, title and content stay null.
                for(Player player : players) {
                    if(player.getId().equals(mUserId)) {
                        myinfo = player;
                        break;
                    }
                }
            }

            if(myinfo != null) {
                mShareContent = ZeppApplication.getAppContext()
                        .getString(R.string.s_share_report_content, mWebPage);
                mTitle = ZeppApplication.getAppContext()
                        .getString(R.string.s_share_report_title,
                                myinfo.getName());
            }
        }
        // A practice title replaces any title set above. Game type 1 uses the team name, or an
        // empty string without a team; other types use the matched player's name, or an empty
        // string if none matched.
        if (game.isPractice()) {
            String teamName = "";
            if (game.getGameType() == 1) {
                if (game.getTeam() != null) {
                    teamName = game.getTeam().getName();
                }
            } else {
                if (myinfo != null) {
                    teamName = myinfo.getName();
                }
            }
            mTitle = ZeppApplication.getAppContext()
                    .getString(R.string.s_share_practice_report_title, teamName);
        }
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getContent() {
        return mShareContent;
    }

    @Override
    public String getImagePath() {
        return mImageUrl;
    }

    @Override
    public String getWebUrl() {
        return mWebPage;
    }

    @Override
    public String getCommonText() {
        return getContent();
    }
}
