/*
 * Shared player lookup and highlight-item creation for the presenters. setPlayers fills a list and
 * an id map, and findPlayer reads the map and falls back to a Realm query. toHighlightItem turns a
 * Video into a display item, adding play and select controls when detailed is false.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerVideoBase {

    /**
     * Subclasses can change this; toHighlightItem reads it to decide whether to show the play and
     * select controls.
     */
    protected boolean detailed = true;

    protected Map<String, Player> playersById = new HashMap<>();
    protected List<Player> players = new ArrayList<>();

    /**
     * Keeps the list by reference and refills the map; with duplicate ids the last player wins. A
     * null list would throw in the loop.
     */
    protected void setPlayers(List<Player> players) {
        this.players = players;

        playersById.clear();
        for (Player player : players) {
            playersById.put(player.getId(), player);
        }
    }

    /**
     * Each map miss opens a Realm, queries the player and closes it again; the result is not added
     * to the map.
     */
    protected Player findPlayer(String playerId) {
        Player player = playersById.get(playerId);
        if (player == null) {
            Realm realm = RealmManager.getInstance().getRealm();
            player = RealmManager.getInstance().getPlayer(playerId, realm);
            realm.close();
        }

        return player;
    }

    public List<Player> getPlayers4() {
        return players;
    }

    protected HighlightVideoItem toHighlightItem(Video video) {
        HighlightVideoItem item = new HighlightVideoItem(5);
        item.title =
                SportTagCatalog.describeTag(video.getTaggedEventId(), RealmListConverter.toStringList(video.getTaggedUserIds()), getPlayers4());
        item.taggedUserIds = RealmListConverter.toStringList(video.getTaggedUserIds());
        item.id = video.getPrimaryKey();
        item.timeStamp = video.getClientCreatedTime();
        item.videoPath = video.getVideoUrl();
        item.taggedEventId = video.getTaggedEventId();
        item.playingTime = video.getPlayingTime();

        // An empty URL falls back to a path derived from the creation time.
        if (TextUtils.isEmpty(item.videoPath)) {
            item.videoPath = BitmapSaver2.getVideoPath(video.getClientCreatedTime());
        }
        item.videoThumbnailPath = video.getThumbUrl();
        item.audioPath = video.getTaggedAudio();
        if (!detailed) {
            item.isShowingPlaying = true;
            item.isShowingSelect = true;
        }

        return item;
    }

}
