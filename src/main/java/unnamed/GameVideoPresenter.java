/*
 * Builds the video section of a game report: reels made from collection videos and single
 * highlight clips, filtered by user and tagged event and laid out as cards in rows of two.
 * loadReport reads the game's videos and collection status from Realm, splits videos into
 * collections and singles, groups singles by tagged player, then runs applyFilter. applyFilter
 * rebuilds reels (detailed mode only), filtered highlights, cards and filter menu entries in that
 * order. The user id "-1" stands for the whole team throughout. While collection is incomplete,
 * placeholder collections are added to the reels for users without a status entry of 2 or 4.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.CollectionStatusRealm;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.SimpleInfoItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionBaseItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionCreateItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionPlayerItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionTeamItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionVideoRowItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.GameReportVideoItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoRowItem;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameVideoPresenter extends PlayerVideoBase {
    private static final String TAG = "videotest-" + GameVideoPresenter.class.getSimpleName();
    /**
     * Filled by splitVideos from isCollection(); read by buildCollections.
     */
    private List<Video> collectionVideos = new ArrayList<>();
    /**
     * Non-collection videos; the source for highlights, filter entries and the per-player
     * grouping.
     */
    private List<Video> singleVideos = new ArrayList<>();
    private String gameId;
    /**
     * Rebuilt by buildCollections; buildCardItems may insert a blank first entry of collection
     * type 0.
     */
    private List<Video> reelVideos = new ArrayList<>();//集锦
    /**
     * Result of the last filterHighlights call, for one user and event filter.
     */
    private List<Video> highlightVideos = new ArrayList<>();//精彩瞬间
    /**
     * Snapshot taken from the queue service in loadReport; it stays null when the service is
     * absent, and then no placeholders are made.
     */
    private List<CollectionStatusEntity> collectionStatuses;
    /**
     * Card lists cached per user id; getCardItems builds a missing or empty list on demand.
     */
    private Map<String, List<BaseCardItem>> cardItemsByUserId = new HashMap<>();
    /**
     * Built only by buildHighlightRows. getSelectedHighlights reads selection flags from these
     * same row objects, so it reflects the last getHighlightItems call.
     */
    private List< GameReportVideoItem > highlightRows = new ArrayList<>();
    /**
     * True when Realm has no status record for the game, which turns placeholder generation off.
     */
    private boolean collectionComplete = false;
    private List< TopMenuItem> filterItems = new ArrayList<>();
    private List<Integer> taggedEventIds = new ArrayList<>();
    /**
     * Key "-1" refers to the singleVideos list object itself, so clearing or refilling
     * singleVideos changes that entry too.
     */
    private Map<String, List<Video>> videosByUserId = new HashMap<>();
    private Game game;

    /**
     * Order matters: players are set and videos split and grouped before applyFilter, because
     * filtering, card building and placeholder creation read them. The Realm instance is closed at
     * the end.
     */
    public void loadReport(String userId, GameReportEntity reportEntity, boolean detailed) {
        this.detailed = detailed;
        gameId = reportEntity.getResult().getGame().getId();
        game = reportEntity.getResult().getGame();
        Realm realm = RealmManager.getInstance().getRealm();
        CollectionStatusRealm collectionStatus = RealmManager.getInstance().getCollectionStatus(gameId, realm);
        // A missing status record counts as complete.
        if (collectionStatus == null) {
            collectionComplete = true;
        } else {
            collectionComplete = collectionStatus.getCollectionIsComplete();
        }

        if (ServiceHolder.collectionQueueService != null) {
            collectionStatuses = ServiceHolder.collectionQueueService.getCollectionStatuses(gameId);
        }
        setPlayers(reportEntity.getResult().getGame().getPlayers());
        RealmResults<Video> r = RealmManager.getInstance().queryAll(realm, Video.class)
                .where().equalTo("gameId", gameId).findAll();
        List<Video> videos = RealmManager.getInstance().copyResults(r, realm);
        splitVideos(videos);
        groupVideosByPlayer(reportEntity.getResult().getGame().getPlayers());
        // An event filter of -1 means no event filtering.
        applyFilter(userId, -1);
        realm.close();
    }

    /**
     * A null list leaves both existing lists unchanged.
     */
    public void splitVideos(List<Video> videos) {
        if (videos == null) {
            return;
        }

        collectionVideos.clear();
        singleVideos.clear();

        for (Video video : videos) {
            if (video.isCollection()) {
                collectionVideos.add(video);
            } else {
                singleVideos.add(video);
            }
        }
    }

    /**
     * Clears the derived lists and the card cache, so the next getCardItems rebuilds cards from
     * the new videos. videosByUserId and collectionStatuses are not reset here.
     */
    public void setGameVideos(Game game, List<Video> videos) {
        this.game = game;
        splitVideos(videos);
        reelVideos.clear();
        highlightVideos.clear();
        cardItemsByUserId.clear();
    }

    public void setGamePlayers(Game game, List<Player> players) {
        this.game = game;
        setPlayers(players);
    }

    /**
     * Adds each single video that has a tagged event and lists a player among its tagged users to
     * that player's list. A video tagged with two players appears in both lists, and players with
     * no match get no entry.
     */
    private void groupVideosByPlayer(RealmList<Player> players) {
        videosByUserId.clear();
        videosByUserId.put("-1", singleVideos);
        for (Player player : players) {
            String userId = player.getId();
            for (Video video : singleVideos) {
                Integer taggedEventId = video.getTaggedEventId();
                List<String> taggedUserIds = GameHelper.collectTaggedUserIds(video);

                if (taggedEventId != null && taggedUserIds != null && taggedUserIds.contains(userId)) {
                    List<Video> playerVideos = videosByUserId.get(userId);
                    if (playerVideos == null) {
                        playerVideos = new ArrayList<>();
                        videosByUserId.put(userId, playerVideos);
                    }
                    playerVideos.add(video);
                }
            }
        }
    }

    /**
     * When the list is missing or empty, applyFilter runs with no event filter. buildCardItems
     * always stores a list, so the second lookup does not return null.
     */
    public List<BaseCardItem> getCardItems(String userId) {
        List<BaseCardItem> items = cardItemsByUserId.get(userId);
        if (items == null || items.size() == 0) {
            applyFilter(userId, -1);
            items = cardItemsByUserId.get(userId);
        }
        return items;
    }

    /**
     * buildCollections must run before buildCardItems, because the card layout reads reelVideos;
     * filterHighlights likewise fills highlightVideos for it.
     */
    public void applyFilter(String userId, long taggedEventId) {
        if (detailed) {
            buildCollections(userId);
        }
        filterHighlights(userId, taggedEventId);
        buildCardItems(userId);
        buildFilterItems();
    }

    /**
     * Produces one menu entry per distinct tagged event id, in order of first appearance, with an
     * "all" entry inserted at index 0. For example, events 3, 3, 7 give entries all, 3, 7.
     */
    private void buildFilterItems() {
        filterItems.clear();
        taggedEventIds.clear();

        for (Video video : singleVideos) {
            if (video.getTaggedEventId() != null && taggedEventIds.indexOf(video.getTaggedEventId()) == -1) {
                taggedEventIds.add(video.getTaggedEventId());
            }
        }

        for (Integer eventId : taggedEventIds) {
            TopMenuItem item = new TopMenuItem(String.valueOf(eventId), "", null,
                    R.color.common_gray_background, R.drawable.common_checkmark_checked);
            filterItems.add(item);
        }

        TopMenuItem item = new TopMenuItem(InvalidValues.INVALID_VALUE,
                ZeppApplication.getAppContext().getString(R.string.s_all), null,
                R.color.common_gray_background, R.drawable.common_checkmark_checked);
        filterItems.add(0, item);
    }

    /**
     * Reuses and clears the list already cached for this user, so references handed out earlier
     * see the new contents.
     */
    private void buildCardItems(String userId) {
        List<BaseCardItem> items = cardItemsByUserId.get(userId);
        if (items == null) {
            items = new ArrayList<>();
        }

        items.clear();

        if (detailed) {
            // With more than one highlight, a blank video of collection type 0 is put first in the
            // reels; createCollectionItem turns it into a create item.
            if ( highlightVideos.size() > 1) {
                Video emptyVideo = new Video();
                emptyVideo.setCollectionType(0);
                reelVideos.add(0, emptyVideo);
            }

            if (reelVideos.size() > 0) {
                Video firstVideo = reelVideos.get(0);
                int size = reelVideos.size();
                // The blank entry is left out of the count in the title; for example, a blank
                // entry plus 3 reels shows 3.
                if (firstVideo.getCollectionType() == 0) {
                    --size;
                }
                SimpleInfoItem reelTitle = new SimpleInfoItem(15);
                reelTitle.title =
                        ZeppApplication.getAppContext().getResources().getString(R.string.s_highlights_reel_n, String.valueOf(size)).toUpperCase();
                items.add(reelTitle);

                CollectionVideoRowItem reelCard = new CollectionVideoRowItem(4);
                for (Video video : reelVideos) {
                    CollectionBaseItem video4 = createCollectionItem(video);
                    reelCard.collections.add(video4);
                }
                items.add(reelCard);
            }
        }

        if (highlightVideos.size() > 0) {
            if (detailed) {
                SimpleInfoItem videosTitle = new SimpleInfoItem(15);
                int size = highlightVideos.size();
                videosTitle.title =
                        ZeppApplication.getAppContext().getResources().getString(R.string.s_all_videos, String.valueOf(size)).toUpperCase();
                items.add(videosTitle);
            }
            // The index advances twice per pass to pair videos, for example 5 videos give rows
            // (0,1), (2,3) and (4, none).
            for (int i = 0; i < highlightVideos.size(); ++i) {
                Video rightVideo = null;
                Video leftVideo = highlightVideos.get(i);
                ++i;
                if (i < highlightVideos.size()) {
                    rightVideo = highlightVideos.get(i);
                }
                HighlightVideoRowItem video4Row = createHighlightRow(leftVideo, rightVideo);
                items.add(video4Row);
            }
        }

        cardItemsByUserId.put(userId, items);
    }

    /**
     * Videos with no tagged users fall back to GameHelper's list, and a null list skips the video.
     * For game type 1, a video matches on tagged user (or team "-1") and on event (or filter -1).
     * For type 2, the team sees every video and a player sees only videos they authored, each
     * subject to the event filter. Other game types match nothing. An untagged video counts as
     * event -1.
     */
    private void filterHighlights(String userId, long taggedEventId) {
        highlightVideos.clear();

        for (int i = 0; i < singleVideos.size(); ++i) {
            Video video = singleVideos.get(i);
            List<String> userIds = RealmListConverter.toStringList(video.getTaggedUserIds());
            if (userIds == null || userIds.size() == 0) {
                userIds = GameHelper.collectTaggedUserIds(video);
            }
            if (userIds != null) {
                Integer eventId = video.getTaggedEventId();
                eventId = eventId == null ? -1 : eventId;
                if (game.getGameType() == 1) {
                    if (userIds.contains(userId) || userId.equals("-1")) {
                        if (taggedEventId == eventId || taggedEventId == -1) {
                            highlightVideos.add(video);
                        }
                    }
                } else if (game.getGameType() == 2) {
                    if (userId.equals("-1")) {
                        if (taggedEventId == -1) {
                            highlightVideos.add(video);
                        } else if (taggedEventId == eventId) {
                            highlightVideos.add(video);
                        }
                    } else {
                        if (taggedEventId == -1) {
                            if (userId.equals(video.getAuthorId())) {
                                highlightVideos.add(video);
                            }
                        } else {
                            if (userId.equals(video.getAuthorId())) {
                                if (taggedEventId == eventId) {
                                    highlightVideos.add(video);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    private void buildCollections(String userId) {
        reelVideos.clear();
        for (int i = 0; i < collectionVideos.size(); ++i) {
            Video video = collectionVideos.get(i);
            // The team gets every collection. A player gets those that tag them or that they
            // authored, each added once because of the continue.
            if (userId.equals("-1")) {
                reelVideos.add(video);
            } else {
                List<String> userIds = RealmListConverter.toStringList(video.getTaggedUserIds());
                if (userIds == null || userIds.indexOf(userId) == -1) {
                    //empty
                } else {
                    reelVideos.add(video);
                    continue;
                }

                if (userId.equals(video.getAuthorId())) {
                    reelVideos.add(video);
                }
            }
        }

        // Placeholders are made only while collection is incomplete and the queue reported at
        // least one status.
        if (!collectionComplete) {
            AppLogger.logDebugIfVerbose(TAG, "gen virtual videos holder");
            if (collectionStatuses == null || collectionStatuses.size() == 0) {
                return;
            }

            List<Video> virtualVideos = buildVirtualCollections(userId);
            reelVideos.addAll(virtualVideos);
        }
    }

    /**
     * The local singleVideos is this user's group from videosByUserId, so the team case checks the
     * "-1" entry. If that group is empty, no placeholders are made even for players. Each
     * placeholder takes its creation time and thumbnail from the first video of its group.
     */
    private List<Video> buildVirtualCollections(String userId) {
        List<Video> virtualVideos = new ArrayList<>();
        List<Video> singleVideos = videosByUserId.get(userId);
        if (singleVideos == null || singleVideos.size() <= 0) {
            return virtualVideos;
        }

        if (userId.equals("-1")) {
            Set<Map.Entry<String, List<Video>>> entrySet = videosByUserId.entrySet();
            for (Map.Entry<String, List<Video>> group : entrySet) {
                List<Video> videos = group.getValue();
                String playerId = group.getKey();//存的时候设置成-1
                // Groups whose user already has status 2 or 4, and empty groups, get no
                // placeholder.
                if (hasCollectionStatus(playerId) || videos == null || videos.size() <= 0) {
                    continue;
                }

                Video video0 = videos.get(0);
                Video collection = new Video();
                if (playerId.equals("-1")) {
                    collection.setCollectionType(game.isPractice() ? 5 : 1);
                } else {
                    collection.setCollectionType(game.isPractice() ? 6 : 2);
                    List<String> taggedUserIds = new ArrayList<>();
                    taggedUserIds.add(playerId);
                    collection.setTaggedUserIds(RealmListConverter.toRealmStringList(taggedUserIds));
                }
                collection.setClientCreatedTime(video0.getClientCreatedTime());
                collection.setThumbUrl(video0.getThumbUrl());

                // The team placeholder, type 1 or 5, is put first; player placeholders, type 2 or
                // 6, follow in map order, each tagged with its player id.
                if (collection.getCollectionType() == 1 ||
                    collection.getCollectionType() == 5) {
                    virtualVideos.add(0, collection);
                } else {
                    virtualVideos.add(collection);
                }
            }
        } else {
            if (!hasCollectionStatus(userId)) {
                Video video0 = singleVideos.get(0);
                Video collection = new Video();
                collection.setCollectionType(game.isPractice() ? 6 : 2);
                List<String> taggedUserIds = new ArrayList<>();
                taggedUserIds.add(userId);
                collection.setTaggedUserIds(RealmListConverter.toRealmStringList(taggedUserIds));
                collection.setClientCreatedTime(video0.getClientCreatedTime());
                collection.setThumbUrl(video0.getThumbUrl());
                virtualVideos.add(collection);
            }
        }

        return virtualVideos;
    }

    /**
     * True if any status entry for this user has status 4 or 2; a null list gives false.
     */
    private boolean hasCollectionStatus(String userId) {
        boolean has = false;
        if (collectionStatuses != null) {
            for (CollectionStatusEntity status : collectionStatuses) {
                if (status.userId.equals(userId)) {
                    if (status.status == 4 || status.status == 2) {
                        has = true;
                    }
                }
            }
        }

        return has;
    }

    /**
     * Collection types 1 and 5 map to team items, 2 and 6 map to player items with view code 2, 3
     * and 7 map to player items with view code 3, and anything else maps to a create item. Type 0
     * returns before any fields are set. Status starts at 4 and is replaced by queue status
     * entries for the item's user.
     */
    private CollectionBaseItem createCollectionItem(Video video) {
        int type = video.getCollectionType();
        AppLogger.logDebugIfVerbose(TAG, "createCollectionItem collectionType = " + type);
        CollectionBaseItem collectionItem;

        if (type == 1) {
            collectionItem = new CollectionTeamItem(1);
        } else if (type == 5) {
            collectionItem = new CollectionTeamItem(5);
        } else if (type == 2 || type == 6) {
            collectionItem = new CollectionPlayerItem(2);
        } else if (type == 3 || type == 7) {
            collectionItem = new CollectionPlayerItem(3);
        } else {
            collectionItem = new CollectionCreateItem(0);
        }

        if (video.getCollectionType() == 0) {
            return collectionItem;
        }

        collectionItem.videoPath = video.getVideoUrl();
        if (TextUtils.isEmpty(collectionItem.videoPath)) {
            // An empty URL falls back to a local file looked up by creation time.
            collectionItem.videoPath = BitmapSaver2.findVideoFileById(video.getClientCreatedTime());
        }
        collectionItem.audioPath = video.getTaggedAudio();
        collectionItem.thumbnailPath = video.getThumbUrl();
        collectionItem.id = video.getPrimaryKey();
        collectionItem.timeStamp = video.getClientCreatedTime();
        collectionItem.status = 4;
        collectionItem.clientCreatedTime = video.getClientCreatedTime();
        collectionItem.title = video.getTitle();

        String userId = null;
        // Team types use "-1"; other types use the name of the first tagged user entry, and stay
        // null when there is none.
        if (type == 1 || type == 5) {
            userId = "-1";
        } else if (video.getTaggedUserIds() != null && video.getTaggedUserIds().size() > 0) {
            userId = video.getTaggedUserIds().get(0).name;
        }

        collectionItem.userId = userId;

        if (game.getTeam() != null) {
            collectionItem.ourTeamAvatar = game.getTeam().getAvatar();
            collectionItem.ourTeamPreset = game.getTeam().getPresetAvatar();
        }

        collectionItem.ourTeamName = game.getTeamName();
        collectionItem.ourTeamScore = game.getScoreOurs();
        collectionItem.theirTeamScore = game.getScoreTheirs();
        collectionItem.theirTeamName = game.getOpponent();
        collectionItem.theirTeamPreset = -1;

        Player player = findPlayer(userId);
        if (player != null) {
            collectionItem.playerAvatarUrl = player.getAvatar();
            collectionItem.playerName = player.getName();
        }

        // Items with itemType 3 return here without a queue status lookup.
        if (collectionItem.itemType == 3) {
            return collectionItem;
        }

        // Statuses are fetched fresh from the service here rather than taken from the snapshot
        // made in loadReport.
        List<CollectionStatusEntity> collectionStatuses = null;
        if (ServiceHolder.collectionQueueService != null) {
            collectionStatuses = ServiceHolder.collectionQueueService.getCollectionStatuses(gameId);
        }

        if (collectionStatuses != null) {
            for (int i = 0; i < collectionStatuses.size(); ++i) {
                CollectionStatusEntity status = collectionStatuses.get(i);
                // The loop does not break, so the last matching entry decides the status.
                if (status.userId.equals(collectionItem.userId)) {
                    collectionItem.status = status.status;
                }

                AppLogger.logDebugIfVerbose(TAG, "CollectionStatusRealm " + collectionItem.status);
            }
        }

        return collectionItem;
    }


    /**
     * Null videos are skipped, so a row holds zero, one or two items.
     */
    private HighlightVideoRowItem createHighlightRow(Video video, Video video2) {
        HighlightVideoRowItem videoRowItem = new HighlightVideoRowItem(5);
        List<HighlightVideoItem> videoRow = videoRowItem.videos;
        if (video != null) {
            HighlightVideoItem leftItem = toHighlightItem(video);
            videoRow.add(leftItem);
        }

        if (video2 != null) {
            HighlightVideoItem rightItem = toHighlightItem(video2);
            videoRow.add(rightItem);
        }

        return videoRowItem;
    }

    public List<Video> getSingleVideos() {
        return singleVideos;
    }

    /**
     * Replaces the filtered highlights and rebuilds the rows, then flattens them. The returned
     * items are the same objects held in highlightRows, so setting isSelect on them affects
     * getSelectedHighlights.
     */
    public List<HighlightVideoItem> getHighlightItems(String selectUserId, long taggedEventId) {
        filterHighlights(selectUserId, taggedEventId);
        buildHighlightRows();
        List<HighlightVideoItem> items = new ArrayList<>();
        for (GameReportVideoItem rowItem : highlightRows) {
            if (rowItem instanceof HighlightVideoRowItem) {
                HighlightVideoRowItem videoRowItem = (HighlightVideoRowItem) rowItem;
                for (HighlightVideoItem item : videoRowItem.videos) {
                    items.add(item);
                }
            }
        }

        return items;
    }

    /**
     * Pairs videos the same way as buildCardItems, two per row with an odd last video alone.
     */
    private void buildHighlightRows() {
        highlightRows.clear();
        if (highlightVideos.size() > 0) {
            for (int i = 0; i < highlightVideos.size(); ++i) {
                Video video0 = highlightVideos.get(i);
                Video video1 = null;
                ++i;
                if (i < highlightVideos.size()) {
                    video1 = highlightVideos.get(i);
                }
                HighlightVideoRowItem videoRowItem = createHighlightRow(video0, video1);
                highlightRows.add(videoRowItem);
            }
         }
    }

    /**
     * Collects the items whose isSelect flag is set, across all rows from the last
     * buildHighlightRows.
     */
    public List<HighlightVideoItem> getSelectedHighlights() {
        List<HighlightVideoItem> items = new ArrayList<>();
        for (GameReportVideoItem rowItem : highlightRows) {
            if (rowItem instanceof HighlightVideoRowItem) {
                HighlightVideoRowItem row = (HighlightVideoRowItem) rowItem;
                for (HighlightVideoItem videoItem : row.videos) {
                    if (videoItem.isSelect) {
                        items.add(videoItem);
                    }
                }
            }
        }
        return items;
    }

}
