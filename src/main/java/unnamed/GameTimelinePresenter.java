/*
 * Converts a game report's timeline events into display items for a timeline list. buildTimeLine
 * reads the game's players and team names, appends an event for each local non-collection video
 * that has no id yet, and sorts the list when any were appended. It then maps each event type to
 * an item stamped with the playing time, which getTimeLineItems returns. Player names and numbers
 * come from the inherited findPlayer, which checks the map filled by setPlayers and otherwise
 * falls back to Realm.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.ChangeInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineBaseItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineChangePlayerItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineChangeScoreItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineGameStateItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineVideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameTimelinePresenter extends PlayerVideoBase {
    private static final String TAG = GameTimelinePresenter.class.getSimpleName();
    /**
     * Holds the list passed to the last buildTimeLine that got past the empty check; it stays null
     * until then and is searched by findVideoById.
     */
    private List<Video> videos;
    private long kickoffTime;
    private Map<String, PlayerInfo> playerInfosById = new HashMap<>();
    /**
     * Cleared and rebuilt only when buildTimeLine gets past its empty check; otherwise the items
     * from the previous call are kept.
     */
    private List<TimeLineBaseItem> timeLineItems = new ArrayList<>();
    private String teamName;
    private String opponentName;

    /**
     * Linear search comparing ids with getId(); it returns null when no list is set, when id is
     * null, or when nothing matches.
     */
    private Video findVideoById(String id) {
        if (videos == null) {
            return null;
        }

        for (Video video : videos) {
            if (id != null && id.equals(video.getId())) {
                return video;
            }
        }

        return null;
    }

    /**
     * Returns early, keeping the old items, when the result or its timeline is null or empty.
     * Events for local videos are added to the report's own timeline list, so the entity passed in
     * is changed.
     */
    public void buildTimeLine(GameReportEntity reportEntity, List<Video> videos) {
        if (reportEntity.getResult() == null
                || reportEntity.getResult().getTimeline() == null
                || reportEntity.getResult().getTimeline().size() == 0) {
            return;
        }
        String userTeamId = reportEntity.getResult().getGame().getTeamId();
        String gameId = reportEntity.getResult().getGame().getId();
        timeLineItems.clear();
        kickoffTime = reportEntity.getResult().getGame().getKickoffTime();
        this.videos = videos;

        Team team = reportEntity.getResult().getGame().getTeam();
        // Team members are preferred, and the game's player list is used when the team is missing
        // or has no members.
        if (team != null && team.getMembers() != null && team.getMembers().size() > 0) {
            setPlayers(reportEntity.getResult().getGame().getTeam().getMembers());
        }
        else {
            setPlayers(reportEntity.getResult().getGame().getPlayers());
        }

        teamName = reportEntity.getResult().getGame().getTeamName();
        opponentName = reportEntity.getResult().getGame().getOpponent();
        List<TimeLineEvent> timeLineList = reportEntity.getResult().getTimeline();

        //为本地尚未上传的视频创建时间轴元素
        boolean isNeedSorted = false;
        if (videos != null) {
            for (Video video : videos) {
                // Each such video gets a synthetic event of type 4, the same type the switch below
                // turns into a video item, so it is listed alongside the server events.
                if (!video.isCollection() && TextUtils.isEmpty(video.getId())) {
                    TimeLineEvent timeLineEvent = new TimeLineEvent();
                    timeLineEvent.setTime(video.getClientCreatedTime());
                    timeLineEvent.setPlayingTime(video.getPlayingTime());
                    timeLineEvent.setType(4);
                    ChangeInfo changeInfo = new ChangeInfo();
                    changeInfo.setTaggedUserIds(video.getTaggedUserIds());
                    changeInfo.setVideoUrl(video.getVideoUrl());
                    changeInfo.setThumbUrl(BitmapSaver2.getThumbnailPath(video.getClientCreatedTime()));
                    changeInfo.setTaggedEventId(video.getTaggedEventId());
                    // The video-id slot receives the local primary key. Case 4 later passes it to
                    // findVideoById, which compares it with getId().
                    changeInfo.setVideoId(video.getPrimaryKey());
                    timeLineEvent.setContent(changeInfo);
                    timeLineEvent.setGameId(gameId);
                    // Key is the game id followed by the event time, for example game "g1" at time
                    // 1000 gives "g11000".
                    timeLineEvent.setPrimaryKey(gameId + timeLineEvent.getTime());
                    timeLineEvent.setIsPosted(false);
                    timeLineList.add(timeLineEvent);
                    isNeedSorted = true;
                }
            }
        }

        // Sorting with TimeLineEventComparator is skipped when nothing was appended, leaving the
        // server order as it is.
        if (isNeedSorted) {
            Collections.sort(timeLineList, new TimeLineEventComparator());
        }


        for (TimeLineEvent event : timeLineList) {
            TimeLineBaseItem item = null;
            ChangeInfo info = event.getContent();
            // Each known event type selects an item class and its view code; unknown types leave
            // item null and the event is dropped.
            switch (event.getType()) {
                case 2:
                    // The player from getLeftUserId fills the right-hand fields and the substitute
                    // fills the left-hand fields. A player that cannot be found gives an empty
                    // name and number.
                    TimeLineChangePlayerItem content = new TimeLineChangePlayerItem(10);
                    item = content;
                    Player sub = findPlayer(info.getLeftUserId());
                    content.rightName = sub != null ? sub.getName() : "";
                    // The shirt number is taken from the player's membership in the user's team,
                    // identified by userTeamId.
                    content.rightNumber = sub != null ? String.valueOf(sub.getNumberFromTeamUser(userTeamId)) : "";
                    Player on = findPlayer(info.getSubstituteUserId());
                    content.leftName = on != null ? on.getName() : "";
                    content.leftNumber = on != null ? String.valueOf(on.getNumberFromTeamUser(userTeamId)) : "";
                    break;
                case 4:
                    TimeLineVideoItem videoItem = new TimeLineVideoItem(8);
                    item = videoItem;
                    videoItem.thumbnailUrl = info.getThumbUrl();
                    videoItem.videoUrl = info.getVideoUrl();
                    videoItem.videoId = info.getVideoId();
                    Video video = findVideoById(videoItem.videoId);
                    if (video != null) {
                        videoItem.videoPrimaryKey = video.getPrimaryKey();
                    }
                    // The caption is built from the tagged event id, the tagged user ids and the
                    // current player list.
                    videoItem.tagComment =
                            SportTagCatalog.describeTag(info.getTaggedEventId(), RealmListConverter.toStringList(info.getTaggedUserIds()), getPlayers4());
                    videoItem.event =
                            info.getTaggedEventId() == null ? -1 : info.getTaggedEventId();
                    break;
                case 1:
                    TimeLineGameStateItem kickoffItem = new TimeLineGameStateItem(6);
                    item = kickoffItem;
                    break;
                case 7:
                    TimeLineChangeScoreItem startSecondItem= new TimeLineChangeScoreItem(7);
                    item = startSecondItem;
                    startSecondItem.leftTeamName = teamName;
                    // Score reads ours-theirs, for example 2 and 1 give "2-1". Types 7, 3, 5 and 6
                    // all fill the same fields and differ only in view code.
                    startSecondItem.score = info.getScoreOurs() + "-" + info.getScoreTheirs();
                    startSecondItem.rightTeamName = opponentName;
                    break;
                case 3:
                    TimeLineChangeScoreItem firstTimeOutItem= new TimeLineChangeScoreItem(9);
                    item = firstTimeOutItem;
                    firstTimeOutItem.leftTeamName = teamName;
                    firstTimeOutItem.score = info.getScoreOurs() + "-" + info.getScoreTheirs();
                    firstTimeOutItem.rightTeamName = opponentName;
                    break;
                case 5:
                    TimeLineChangeScoreItem secondTimeOutItem= new TimeLineChangeScoreItem(16);
                    item = secondTimeOutItem;
                    secondTimeOutItem.leftTeamName = teamName;
                    secondTimeOutItem.score = info.getScoreOurs() + "-" + info.getScoreTheirs();
                    secondTimeOutItem.rightTeamName = opponentName;
                    break;
                case 6:
                    TimeLineChangeScoreItem overTimeItem= new TimeLineChangeScoreItem(19);
                    item = overTimeItem;
                    overTimeItem.leftTeamName = teamName;
                    overTimeItem.score = info.getScoreOurs() + "-" + info.getScoreTheirs();
                    overTimeItem.rightTeamName = opponentName;
                    break;
                default:
                    break;
            }
            if (item != null) {
                // The item time is the playing time of the event, not its wall-clock time.
                item.time =event.getPlayingTime();
                timeLineItems.add(item);
            }
        }

        AppLogger.logDebugIfVerbose(TAG, "timeLineItemList size = " + timeLineItems.size());
    }

    public List<TimeLineBaseItem> getTimeLineItems() {
        return timeLineItems;
    }

}
