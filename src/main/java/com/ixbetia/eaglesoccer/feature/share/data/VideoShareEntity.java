package com.ixbetia.eaglesoccer.feature.share.data;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Video;

import io.realm.Realm;

import unnamed.RealmManager;
import unnamed.UserSession;

public class VideoShareEntity extends BaseShareEntity {

    private String mShareContent;
    private String mWebPage;
    private String mImageUrl;

    private String mTitle;

    private String mVideoId;

    public VideoShareEntity(int activity_share, String videoId) {
        super(activity_share);
        mVideoId = videoId;
        initVideoInfo();
    }

    /**
     * The video and its game are read in one Realm session that is closed once the fields are
     * filled.
     */
    private void initVideoInfo() {
        Realm realm = RealmManager.getInstance().getRealm();
        // A video must be stored under this id, because its game id is read straight away.
        Video video = RealmManager.getInstance().findFirst(realm, Video.class, "id", mVideoId);
        String gameId = video.getGameId();

        Game game = RealmManager.getInstance().getGame(gameId, realm);

        mImageUrl = video.getSharethumbUrl();

        // Example: video id v3 gives a link ending in /soccer/video?id=v3.
        mWebPage = ZeppApplication.getConfig().getBaseUrl()
                + "/soccer/video?id=" + mVideoId;

        // A type 1 game with a team is titled with its team name. Any other game, or no stored
        // game, uses the session user's name. Content is the same either way.
        if(game != null && game.getGameType() == 1 && game.getTeam() != null) {
            mShareContent = ZeppApplication.getAppContext()
                    .getString(R.string.s_share_highlights_content, mWebPage);
            mTitle = ZeppApplication.getAppContext()
                    .getString(R.string.s_share_video_tile, game.getTeam().getName());
        } else {
            mShareContent = ZeppApplication.getAppContext()
                    .getString(R.string.s_share_highlights_content, mWebPage);
            mTitle = ZeppApplication.getAppContext()
                    .getString(R.string.s_share_video_tile, UserSession.getInstance().getUserName());
        }

        realm.close();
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
