/*
 * Loads from Realm the player assigned to one sensor address in a game, and builds that player's
 * SoccerUserInfo for the base sensor processor. initialize must run first. It sets the inherited
 * isSynced, canReceive, playerId, footSide and timeline fields from the stored game, and
 * createUserInfo then reads player and footSide. A missing game or player leaves those fields
 * unset and makes createUserInfo fall back to defaults.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.platform.FootSide;
import com.ixbetia.platform.SoccerUserInfo;
import com.ixbetia.platform.UserGender;

import io.realm.Realm;

public class GameUserInfoProvider extends BaseSensorProcessor {

    protected String tag5 = GameUserInfoProvider.class.getSimpleName();
    private String teamId;
    private Player player;

    public GameUserInfoProvider(String gameId, String address, long startTime) {
        super(gameId, address, startTime);
    }

    @Override
    public void initialize() {
        Realm realm = RealmManager.getInstance().getRealm();
        Game game = RealmManager.getInstance().findGame(gameId, realm);
        if (game != null) {
            // The player is looked up by game ID and sensor address together.
            player = RealmManager.getInstance().getPlayerByMac(realm, gameId, address);
            AppLogger.logDebugIfVerbose(tag5, "mGameId = " + gameId);
            if (player != null) {
                isSynced = game.isDataSynced();
                // Data is accepted only for a game not yet synced. canReceive is set only here,
                // once a player is found, which is what allows the block below to read player.
                canReceive = !isSynced;
                AppLogger.logDebugIfVerbose(tag5, gameId + " = game id, player found, mIsSynced = "
                        + isSynced);
            } else {
                AppLogger.logDebugIfVerbose(tag5, gameId + " = game id, but mPlayer is null");
            }
            teamId = game.getTeamId();
        } else {
            AppLogger.logDebugIfVerbose(tag5, gameId + " = game id, but game is null");
        }

        if (canReceive) {
            playerId = player.getId();
            Integer footSideId =
                    RealmManager.getInstance()
                            .getSensorSide(teamId, player, address);
            footSide =
                    footSideId == null || footSideId == 0 ? FootSide.LEFT
                            : FootSide.RIGHT;
            // The timeline is created only when data will be received.
            timeline = new PlayerTimeline(gameId);
        }

        realm.close();
    }

    @Override
    public SoccerUserInfo createUserInfo() {
        // Without a player, each number is 0 and gender is FEMALE. With a player, gender code 1
        // maps to MALE and any other code maps to FEMALE. estimateHeight's result is the first
        // SoccerUserInfo argument.
        int estFootLength = player == null ? 0 : estimateHeight(player.getHeight(), player.getAge());
        int weight = player == null ? 0 : player.getWeight();
        int age = player == null ? 0 : player.getAge();
        UserGender gender =
                player == null ? UserGender.FEMALE
                        : (player.getGender() == 1 ? UserGender.MALE : UserGender.FEMALE);
        SoccerUserInfo soccerUserInfo =
                new SoccerUserInfo(estFootLength, weight, age, footSide, gender);
        return soccerUserInfo;
    }
}
