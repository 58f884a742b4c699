/*
 * Keeps one sensor processor per sensor address for the current game. getOrCreateProcessor returns
 * the cached instance or builds one whose subclass depends on the game type looked up in Realm.
 * clearProcessors empties the cache between games.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.view.SyncProgressActivity;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class GameProcessorManager {
    private static GameProcessorManager instance;
    private String tag = "AutoTagTest-" + GameProcessorManager.class.getSimpleName();
    /**
     * Keyed by sensor address, so all packets from one sensor go through one processor and its
     * sample lists.
     */
    private Map<String, BaseSensorProcessor> processors = new HashMap();

    public static GameProcessorManager getInstance() {
        if(instance == null) {
            instance = new GameProcessorManager();
        }

        return instance;
    }

    public void release() {
    }

    private BaseSensorProcessor getProcessor(String address) {
        return (BaseSensorProcessor)this.processors.get(address);
    }

    /**
     * A null result from createProcessor is cached as well; because containsKey is then true,
     * later calls for that address keep returning null until clearProcessors runs.
     */
    public BaseSensorProcessor getOrCreateProcessor(String address, long activeTime) {
        BaseSensorProcessor processor = null;
        if(this.processors.containsKey(address)) {
            processor = this.getProcessor(address);
        } else {
            processor = this.createProcessor(address, activeTime);
            this.processors.put(address, processor);
        }

        return processor;
    }

    private BaseSensorProcessor createProcessor(String address, long activeTime) {
        BaseSensorProcessor processor = null;
        Realm localRealm = RealmManager.getInstance().openRealm();
        // The game comes from SyncProgressActivity.currentGameId rather than from any argument, so
        // that id must be set before the first processor is created; if no game is found, null is
        // returned.
        Game game = RealmManager.getInstance().findGame(SyncProgressActivity.currentGameId, localRealm);
        if(game != null) {
            // Game type 1 gets GameUserInfoProvider; every other type gets FootSideTagTask.
            if(game.getGameType() == 1) {
                AppLogger.logDebugIfVerbose(this.tag, "Team Game Processor, game id = " + game.getId());
                processor = new GameUserInfoProvider(game.getId(), address, activeTime);
            } else {
                AppLogger.logDebugIfVerbose(this.tag, "Quick Game Processor, game id = " + game.getId() + " addr " + address);
                processor = new FootSideTagTask(game.getId(), address, activeTime);
            }

            AppLogger.logDebugIfVerbose(this.tag, address + ", active time = " + activeTime + ", game id = " + game.getId() + ", isDataSynced = " + game.isDataSynced());
        }

        // The Realm is closed before returning, so the game object must not be used after this
        // call.
        localRealm.close();
        return (BaseSensorProcessor)processor;
    }

    public void clearProcessors() {
        this.processors.clear();
    }
}
