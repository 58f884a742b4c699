/*
 * Prepares a sensor processor for one game and one sensor address: it decides whether data may be
 * received and which foot the sensor is on, then builds user info through the base class.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.platform.FootSide;
import com.ixbetia.platform.SoccerUserInfo;

import io.realm.Realm;

public class FootSideTagTask extends BaseSensorProcessor {
    private String tag3 = FootSideTagTask.class.getSimpleName();

    public FootSideTagTask(String gameId, String address, long startTime) {
        super(gameId, address, startTime);
    }

    /**
     * Receiving stays off when the game is already synced or when the address has no stored
     * SensorInfo. Side 0 maps to LEFT and any other value maps to RIGHT, and a timeline is created
     * only when receiving is allowed.
     */
    @Override
    public void initialize() {
        Realm realm=RealmManager.getInstance().getRealm();
        Game existGame=RealmManager.getInstance().getGame(gameId,realm);
        playerId = UserSession.getInstance().getUserId();
        isSynced=GameHelper.isGameSynced(existGame);
        canReceive = !isSynced;
        SensorInfo sensorInfo = RealmManager.getInstance().getSensorInfoByMac(realm, address);
        if (sensorInfo != null) {
            footSide = sensorInfo.getSide() == 0 ? FootSide.LEFT : FootSide.RIGHT;
        } else {
            canReceive = false;
        }
        if (canReceive) {
            timeline = new PlayerTimeline(gameId);
        }
        realm.close();
    }


    @Override
    public SoccerUserInfo createUserInfo() {
        return buildUserInfo();
    }
}
