/*
 * Works out the current user's rights over a video once, at construction: the video is found by
 * primary key, and the user id is compared with the video's author, its game's creator and its
 * team's creator. isOwner and canDelete combine those flags, and canDelete also refuses collection
 * videos. If no video is found, every flag stays false.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.Video;

import io.realm.Realm;

public class VideoPermission {

  private boolean collection;

  private boolean isTeamCreator;

  private boolean isGameCreator;

  private boolean isAuthor;

  /**
   * The flags are a snapshot; later changes to the video, game or team are not seen by this
   * object.
   */
  public VideoPermission(String videoId) {
    Realm realm = RealmManager.getInstance().getRealm();
    Video video = (Video) RealmManager.getInstance().findFirst(realm, Video.class, "primaryKey", videoId);
    if (video != null) {
      collection = video.isCollection();

      isAuthor = UserSession.getInstance().getUserId().equals(video.getAuthorId());

      String teamId = video.getTeamId();
      String gameId = video.getGameId();

      Game game = RealmManager.getInstance().getGame(gameId, realm);
      isGameCreator = (game != null && UserSession.getInstance().getUserId().equals(game.getCreatorId()));

      Team team = (Team) RealmManager.getInstance().findFirst(realm, Team.class, "id", teamId);
      isTeamCreator = (team != null && UserSession.getInstance().getUserId().equals(team.getCreatorId()));
    }
    realm.close();
  }

  public boolean isOwner() {
    return isAuthor || isGameCreator || isTeamCreator;
  }

  public boolean canDelete() {
    return !collection && (isAuthor || isGameCreator || isTeamCreator);
  }

  public boolean isAllowed() {
    return (false);
  }
}
