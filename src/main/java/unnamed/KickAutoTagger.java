/*
 * Matches stored kick events to tagged videos of a game and records which players kicked shortly
 * before each video was created. autoTag merges the kicks from all sport data into the shared
 * kickInfos list and sorts it. Then, for each video with a targeted event id, it finds the first
 * kick after the video's creation time and hands that index to findTaggedUsers. The players found
 * are saved as an AutoTaggedUserIds record. When the video has no manual tag, the first player
 * found also becomes its tag, which is saved locally and sent to the server through
 * updateVideoTag.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.AutoTaggedUserIds;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.KickInfo;
import com.ixbetia.eaglesoccer.database.entity.local.SportData;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.UpdateVideoTagResponseInfo;
import com.ixbetia.eaglesoccer.network.request.UpdateVideoTagRequest;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 找踢球用户tag
 */
public class KickAutoTagger {

    private String tag = "AutoTagTest-" + KickAutoTagger.class.getSimpleName();

    /**
     * Kept across autoTag calls, so kicks from earlier calls stay in the list. The contains check
     * relies on KickInfo equality to skip duplicates.
     */
    private List<KickInfo> kickInfos = new ArrayList<>();

    public void autoTag(Game game, List<SportData> sportDatas) {
        AppLogger.logDebugIfVerbose(tag, "start auto tag... " + sportDatas.size());
        for (SportData sportData : sportDatas) {
            if (sportData.getStrikeData() != null && sportData.getStrikeData().getKickInfos() != null && sportData.getStrikeData().getKickInfos().size() != 0) {
                for (KickInfo kickInfo : sportData.getStrikeData().getKickInfos()) {
                    if (!kickInfos.contains(kickInfo)) {
                        kickInfos.add(kickInfo);
                    }
                }
            }
        }
        // Sorting uses KickInfo's natural order, and the index search below relies on that order
        // being ascending by happenedAt.
        Collections.sort(kickInfos);

        AppLogger.logDebugIfVerbose(tag, "mKickInfos size = " + kickInfos.size());
        for (int i = 0 ; i < kickInfos.size(); i++) {
            AppLogger.logDebugIfVerbose(tag, i +", address = " + kickInfos.get(i).getAddress() + ", kick happend = " + kickInfos.get(i).getHappenedAt());
        }

        //从videos里把player的userIds找出来，再结合球事件，生成taggedInfo
        Realm realm = RealmManager.getInstance().getRealm();
        List<Video> videos = RealmManager.getInstance().getVideosByGame(game.getId(), realm);
        AppLogger.logDebugIfVerbose(tag, "videos size = " + (videos == null?0:videos.size()));

        if (videos != null) {
            for (Video video: videos) {
                //检查eventId
                int eventId = video.getTaggedEventId() == null ? 0 : video.getTaggedEventId();
                AppLogger.logDebugIfVerbose(tag, "video eventId = " + eventId);
                if (eventId != 801 && eventId != 802
                        && eventId != 804
                        && eventId != 805) {
                    AppLogger.logDebugIfVerbose(tag, "not targeted event, jump this video...");
                    continue;
                }
                long createdTime = video.getClientCreatedTime();
                List<String> taggedUserIds = RealmListConverter.toNonNullStringList(video.getTaggedUserIds());
                // Walks forward to the first kick that happened after createdTime, or to the last
                // kick if none did. For example, kicks at 38000, 45000, 50500 and 52000 with
                // createdTime 50000 stop at index 2.
                for (int i = 0, j = kickInfos.size(); i < j; i++) {
                    KickInfo kickInfo = kickInfos.get(i);
                    AppLogger.logDebugIfVerbose(tag, kickInfo.getHappenedAt()+" = kick happened, createdTime = " + createdTime);

                    if (i != j - 1 && kickInfo.getHappenedAt() <= createdTime) {
                        AppLogger.logDebugIfVerbose(tag, "continue find kick index");
                        continue;
                    }
                    AppLogger.logDebugIfVerbose(tag, "has found kick index!!!");
                    //最多找3个新的userId
                    List<String> autoTaggedUserIds = findTaggedUsers(taggedUserIds, createdTime, i);
                    // When no new players are found, the search for this video ends and nothing is
                    // saved for it.
                    if (autoTaggedUserIds.size() == 0) {
                        break;
                    }
                    // A non-null but empty manual tag list means nobody claimed the video, so the
                    // first auto-found player becomes its tag. The local save happens before the
                    // upload.
                    if (taggedUserIds != null && taggedUserIds.size() == 0) {
                        // 如果没有任何人认领，那么，把第一个找到的人设置成taggedUserId，然后更新上传
                        List<String> taggedList = new ArrayList<>();
                        taggedList.add(autoTaggedUserIds.get(0));
                        AppLogger.logDebugIfVerbose(tag, "need add first taggedUserId as the manual taggedUserId! user id = " + autoTaggedUserIds.get(0));
                        video.setTaggedUserIds(RealmListConverter.toRealmStringList(taggedList));
                        video.setUpdatedAt(System.currentTimeMillis());
                        RealmManager.getInstance().saveVideo(realm, video);//保存进去，然后再更新
                        updateVideoTag(video.getId(), eventId, taggedList);//更新
                    }

                    //把自动找到的人保存进去
                    AppLogger.logDebugIfVerbose(tag, "save the auto taggedUserIds: " + autoTaggedUserIds.toString());
                    // The key combines game id and playing time, so a later run for the same video
                    // builds the same key.
                    AutoTaggedUserIds tag = new AutoTaggedUserIds();
                    tag.setKey(CacheKeys.buildKey(game.getId(), video.getPlayingTime()));
                    tag.setGameId(game.getId());
                    tag.setPlayingTime(video.getPlayingTime());
                    tag.setTaggedUserIds(RealmListConverter.toRealmStringList(autoTaggedUserIds));
                    RealmManager.getInstance().saveRealmObject(realm, tag);
                    // Only the first matching index is used for each video.
                    break;
                }
            }
        }

        realm.close();
        AppLogger.logDebugIfVerbose(tag, "end auto tag!");
    }

    /**
     * Sends the new tag list on RxJava's io scheduler and delivers callbacks on the main thread.
     * Success and failure are only logged, and autoTag does not wait for the result.
     */
    private void updateVideoTag(String videoId, int eventId, List<String> taggedUserIds) {
        UpdateVideoTagRequest request = new UpdateVideoTagRequest();
        request.setMediaId(videoId);
        request.setTaggedEventId(eventId);
        request.setTaggedUserIds(taggedUserIds);
        ApiClient.getInstance().updateVideoTag(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebugIfVerbose(tag, "updateTag successfully for not taggedUserIds video");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebugIfVerbose(tag, "fail to updateTag for not taggedUserIds video");
                    }

                    @Override
                    public void onNext(Object resultInfo) {
                        handleResponse((UpdateVideoTagResponseInfo) resultInfo);
                    }

                    public void handleResponse(UpdateVideoTagResponseInfo info) {

                    }
                });
    }

    /**
     * 根据createdTime向后检索userId
     */
    private List<String> findTaggedUsers(List<String> taggedUserIds, long createdTime, int indexNext) {
        // Scans backward from indexNext to index 0 and keeps kicks inside the window (createdTime
        // - 10000, createdTime + 1000]. Continuing the example with createdTime 50000, the kicks
        // at 50500 and 45000 qualify, while 38000 is 12000 ms early and is skipped. Kicks after
        // indexNext are never checked.
        List<String> userIds = new LinkedList<>();
        int foundCount = 0;
        AppLogger.logDebugIfVerbose(tag, ", found kick index = " + indexNext);
        for (int i = indexNext; i >= 0; i--) {
            KickInfo kick = kickInfos.get(i);
            if (kick.getHappenedAt() > createdTime + 1000 || createdTime - kick.getHappenedAt() >= 10*1000) {
                AppLogger.logDebugIfVerbose(tag, "findUser() continue");
                continue;
            }
            AppLogger.logDebugIfVerbose(tag, "findUser() try find");
            // 最多3个新的userId，不把已经找到的userId和人工设定找到的userId加入result
            if (foundCount < 3 && !userIds.contains(kick.getPlayerId()) && !taggedUserIds.contains(kick.getPlayerId())) {
                userIds.add(kick.getPlayerId());
                foundCount++;
            }
        }
        AppLogger.logDebugIfVerbose(tag, "findUser(): " + userIds.toString());
        return userIds;
    }
}
