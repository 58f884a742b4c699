/*
 * Counts goals, shots, cards and saves for a game by reading its timeline events and videos
 * through RealmManager and passing each tagged event id to Stats.count. countTimelineStats counts
 * every entry, while countPlayerStats keeps only entries whose tagged user ids include the given
 * player. saveTagEvent writes the ChangeInfo that both counters later read back. Each method that
 * queries videos or saves opens its own realm and closes it before returning.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.ChangeInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class GameStatsCounter {

  private static GameStatsCounter instance;

  private String logTag = GameStatsCounter.class.getSimpleName();

  private GameStatsCounter() {

  }

  /**
   * Creates the single instance on the first call and returns that same instance afterwards.
   */
  public static GameStatsCounter getInstance() {
    if (instance == null) {
      instance = new GameStatsCounter();
    }

    return instance;
  }

  /**
   * Inner, non-static class, so it is created through a counter instance; every total starts at
   * zero and only grows.
   */
  public class Stats {

    public int goals = 0;

    public int shots = 0;

    public int redCards = 0;

    public int yellowCards = 0;

    public int saves = 0;

    // Event ids: 801 goal, 802 shot, 809 red card, 808 yellow card, 806 save
    public void count(Integer taggedEventId) {
      int eventId;
      // A null id becomes 0, which matches no branch, so such entries and any unlisted id leave
      // every total unchanged.
      if (taggedEventId == null) {
        eventId = 0;
      } else {
        eventId = taggedEventId;
      }

      if (eventId == 801) {
        goals++;
      } else if (eventId == 802) {
        shots++;
      } else if (eventId == 809) {
        redCards++;
      } else if (eventId == 808) {
        yellowCards++;
      } else if (eventId == 806) {
        saves++;
      }
    }

    /**
     * Example: one goal and two shots give "goals = 1, shots = 2, redCards = 0, yellowCards = 0,
     * saves = 0".
     */
    @Override public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("goals = ")
          .append(goals)
          .append(", shots = ")
          .append(shots)
          .append(", redCards = ")
          .append(redCards)
          .append(", yellowCards = ")
          .append(yellowCards)
          .append(", saves = ")
          .append(saves);

      return sb.toString();
    }
  }

  /**
   * Count stats from time line events
   */
  public Stats countTimelineStats(String mGameId) {
    Stats stats = new Stats();

    // Read time line event to count stats
    List<TimeLineEvent> timelineEventList =
        RealmManager.getInstance().getGameTimeLine(mGameId);
    // Timeline entries without content are skipped; timeline entries and videos are counted
    // independently, so an event stored in both places adds to the totals once per record.
    for (TimeLineEvent curInfo : timelineEventList) {
      ChangeInfo changeInfo = curInfo.getContent();
      if (changeInfo == null) {
        continue;
      }
      stats.count(changeInfo.getTaggedEventId());
    }

    // The realm is needed only for the video query and is closed after the loop, once the videos
    // have been read.
    Realm realm = RealmManager.getInstance().getRealm();
    List<Video> videoList = RealmManager.getInstance().getVideosByGame(mGameId, realm);
    if (videoList != null && videoList.size() > 0) {
      for (Video video : videoList) {
        stats.count(video.getTaggedEventId());
      }
    }

    realm.close();
    return stats;
  }

  /**
   * Count stats of events tagged with the given player
   *
   * @param userId : player id
   */
  public Stats countPlayerStats(Game game, String userId) {
    Stats stats = new Stats();

    List<TimeLineEvent> timelineEventList = RealmManager.getInstance().getGameTimeLine(game.getId());
    for (TimeLineEvent curInfo : timelineEventList) {
      ChangeInfo changeInfo = curInfo.getContent();
      // Entries with no event id are skipped before their tagged user ids are converted, and a
      // match needs a string equal to userId.
      if (changeInfo != null && changeInfo.getTaggedEventId() != null) {
        if (RealmListConverter.toStringList(changeInfo.getTaggedUserIds()).contains(userId)) {
          stats.count(changeInfo.getTaggedEventId());
        }
      }
    }

    Realm realm = RealmManager.getInstance().getRealm();
    List<Video> videoList = RealmManager.getInstance().getVideosByGame(game.getId(), realm);
    if (videoList != null && videoList.size() > 0) {
      for (Video video : videoList) {
        if (video.getTaggedEventId() != null) {
          if (RealmListConverter.toStringList(video.getTaggedUserIds()).contains(userId)) {
            stats.count(video.getTaggedEventId());
          }
        }
      }
    }

    realm.close();

    return stats;
  }

  public void saveTagEvent(String gameId, long time, int taggedEventId,
      String substitutePlayerId, String leftPlayerId, String ourScore, String theirScore,
      Integer viewerTaggedEventId, RealmList<RealmString> taggedUserIds, String clippingTaskId,
      String gameTime) {
    // The ChangeInfo carries viewerTaggedEventId, which is the id the counting methods read back,
    // while taggedEventId is passed separately to saveTimeLineEvent; gameTime is stored as the
    // score section.
    ChangeInfo changeInfo = new ChangeInfo();
    changeInfo.setScoreSection(gameTime);
    changeInfo.setScoreTheirs(theirScore);
    changeInfo.setScoreOurs(ourScore);
    changeInfo.setLeftUserId(leftPlayerId);
    changeInfo.setTaggedEventId(viewerTaggedEventId);
    changeInfo.setSubstituteUserId(substitutePlayerId);
    changeInfo.setVideoId(clippingTaskId);
    changeInfo.setTaggedUserIds(taggedUserIds);

    Realm realm = RealmManager.getInstance().getRealm();
    RealmManager.getInstance()
        .saveTimeLineEvent(realm, gameId, taggedEventId, time,
            changeInfo);
    realm.close();
  }
}
