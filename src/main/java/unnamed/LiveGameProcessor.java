/*
 * Processes a sensor's packets during an IosDataReplayer run. Game, player, foot side and sync
 * state come from the replayer instead of the database, and the processor is always able to
 * receive. Samples are reported to the replayer's counters and handed back to it on saveData
 * instead of being written to Realm.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.SportData;
import com.ixbetia.platform.DataSourceMode;
import com.ixbetia.platform.FootSide;
import com.ixbetia.platform.SoccerStepSample;
import com.ixbetia.platform.SoccerStrikeSample;
import com.ixbetia.platform.SoccerTrackingDataProcessor;
import com.ixbetia.platform.SoccerTrackingDataReceiverInterface;
import com.ixbetia.platform.SoccerUserInfo;
import com.ixbetia.platform.UserGender;

public class LiveGameProcessor extends BaseSensorProcessor {
    private String tag4 = LiveGameProcessor.class.getSimpleName();

    public LiveGameProcessor(String gameId, String address, long activeTime) {
        super(gameId, address, activeTime);
    }

    @Override
    public void initialize() {
        // Runs from the base constructor before tag4 is set. Because canReceive ends true, the
        // base constructor always goes on to build the tracking processor.
        Game game = IosDataReplayer.getGame();
        this.gameId = game.getId();
        this.isSynced = game.isDataSynced();
        this.playerId = IosDataReplayer.getSensorPair(this.address);
        // A reside flag of 0 means LEFT; any other value means RIGHT.
        this.footSide = IosDataReplayer.getResideFlag(this.address) == 0 ? FootSide.LEFT : FootSide.RIGHT;
        this.timeline = new PlayerTimeline(this.gameId);
        this.canReceive = true;
    }

    @Override
    public SoccerUserInfo createUserInfo() {
        // A fixed profile (165, 60, 28, male) is used instead of the signed-in user's data, so
        // replays do not depend on who is logged in.
        return new SoccerUserInfo(165.0F, 60.0F, 28, this.footSide, UserGender.MALE);
    }

    @Override
    public void prepareTrackingDataProcessor() {
        // Same processor setup as the base version, but these callbacks set only the type and
        // sample data on top of createSportData, and report each sample to the replayer's
        // per-address step or kick counter.
        this.trackingProcessor = SoccerTrackingDataProcessor.createTrackingDataProcessor(this.createProcessorContext(), this.createUserInfo(), new SoccerTrackingDataReceiverInterface() {
            @Override
            public void onOneStepSampleReady(SoccerStepSample sample, DataSourceMode mode) {
                AppLogger.logDebugIfVerbose(LiveGameProcessor.this.tag4, "onOneStepSampleReady");
                SportData sportData = LiveGameProcessor.this.createSportData();
                sportData.setType(BleConstants.STATE_SCANNING);
                sportData.setStepData(AlgoModelManager.toStepSample(LiveGameProcessor.this.playerId, sample));
                LiveGameProcessor.this.sportDataList.add(sportData);
                IosDataReplayer.countStep(LiveGameProcessor.this.address);
            }

            @Override
            public void onOneStrikeSampleReady(SoccerStrikeSample sample, DataSourceMode mode) {
                AppLogger.logDebugIfVerbose(LiveGameProcessor.this.tag4, "onOneStrikeSampleReady");
                SportData sportData = LiveGameProcessor.this.createSportData();
                sportData.setType(BleConstants.STATE_IDLE);
                sportData.setStrikeData(AlgoModelManager.toStrikeSample(LiveGameProcessor.this.playerId, sample, LiveGameProcessor.this.gameId, LiveGameProcessor.this.address));
                LiveGameProcessor.this.sportDataList.add(sportData);
                IosDataReplayer.countKick(LiveGameProcessor.this.address);
            }
        });
    }

    @Override
    public void saveData() {
        // The collected samples go to the replayer under this sensor's address; nothing is written
        // to Realm for a replayed sensor.
        IosDataReplayer.addSportData(this.address, this.sportDataList);
    }
}
