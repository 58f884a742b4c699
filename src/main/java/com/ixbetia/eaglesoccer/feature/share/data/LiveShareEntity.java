/*
 * Builds live-broadcast share data in the constructor from the game stored under the given id,
 * then closes the Realm; the getters only return the stored fields. A type 1 game is shared under
 * its team's name and avatar. Any other type is shared under the name and avatar of the session
 * user's player entry. The web URL is built from the passed id before any branch, so it is set
 * even when later steps leave the other fields null.
 */
package com.ixbetia.eaglesoccer.feature.share.data;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

import io.realm.Realm;

import java.util.List;

import unnamed.RealmManager;
import unnamed.ResourceMapper;
import unnamed.UserSession;

public class LiveShareEntity extends BaseShareEntity {

    private String mWebpage;

    private String mTitle;
    private String mImageUrl;
    private String mShareContent;
    private String mGameId;

    public LiveShareEntity(int share_content, String gameId) {
        super(share_content);
        mGameId = gameId;
        Realm realm = RealmManager.getInstance().getRealm();
        Game game = RealmManager.getInstance().getGame(gameId, realm);

        initShareData(game);
        realm.close();

    }

    private void initShareData(Game game) {
        mWebpage = ZeppApplication
                .getConfig()
                .getBaseUrl()
                + "/soccer/game?id=" + mGameId;
        // For type 1 without a team the method returns early, leaving title, content and image
        // null; with a team but an empty avatar only the image stays null.
        if (game.getGameType() == 1) {
            // 团队的直播 获取队名
            if(game.getTeam() == null)
                return;
            mTitle = ZeppApplication.getAppContext().getString(R.string.s_broadcast_title,
                    game.getTeam().getName());
            mShareContent = ZeppApplication.getAppContext()
                    .getResources().getString(R.string.s_broadcast_content,
                            mWebpage);
            if (!TextUtils.isEmpty(game.getTeam().getAvatar())) {
                mImageUrl = game.getTeam().getAvatar();
            }
        } else {
            // 个人的名字
            Player myinfo = null;

            List<Player> players = game.getPlayers();

            // Matches by the current session user id rather than a passed-in id; the first match
            // wins, and with no match every field but the web URL stays null.
            if (players != null) {
                for(Player player : players) {
                    if(player.getId().equals(UserSession.getInstance().getUserId())) {
                        myinfo = player;
                        break;
                    }
                }
            }
            if(myinfo != null) {
                mTitle = ZeppApplication.getAppContext().getString(R.string.s_broadcast_title,
                        myinfo.getName());
                mShareContent = ZeppApplication.getAppContext()
                        .getResources().getString(R.string.s_broadcast_content,
                                mWebpage);

                // An empty avatar falls back to ResourceMapper's default avatar URL, so a matched
                // player always yields an image.
                if (TextUtils.isEmpty(myinfo.getAvatar())) {
                    mImageUrl = ResourceMapper.getAvatarDefaultUrl();
                } else {
                    mImageUrl = myinfo.getAvatar();
                }
            }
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
        return mWebpage;
    }

    @Override
    public String getCommonText() {
        return getContent();
    }
}
