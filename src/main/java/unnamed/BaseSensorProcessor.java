/*
 * Turns one sensor's raw packets for a game into stored step and strike samples. processRawData
 * drops packets until the processor is ready and not yet synced, and drops any the player timeline
 * rejects. It keeps each accepted packet as a SensorRawData and feeds its algorithm bytes to the
 * shared SoccerTrackingDataProcessor. The processor's callbacks build SportData rows into
 * sportDataList, and saveData writes that list to Realm. Subclasses supply initialize and
 * createUserInfo, which the constructor calls before the processor exists.
 */
package unnamed;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.ble.entity.SensorRawData;
import com.ixbetia.eaglesoccer.database.entity.local.SportData;
import com.ixbetia.platform.DataSourceMode;
import com.ixbetia.platform.FootSide;
import com.ixbetia.platform.SoccerStepSample;
import com.ixbetia.platform.SoccerStrikeSample;
import com.ixbetia.platform.SoccerTrackingDataProcessor;
import com.ixbetia.platform.SoccerTrackingDataProcessorContext;
import com.ixbetia.platform.SoccerTrackingDataReceiverInterface;
import com.ixbetia.platform.SoccerUserInfo;
import com.ixbetia.platform.UserGender;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class BaseSensorProcessor {
    protected String tag = BaseSensorProcessor.class.getSimpleName();
    protected FootSide footSide;
    /**
     * When true, processRawData drops every packet, so already-synced data is not processed a
     * second time.
     */
    protected boolean isSynced;
    /**
     * Filled only by the tracking processor callbacks; saveData writes this list and never clears
     * it.
     */
    protected List<SportData> sportDataList;
    /**
     * Holds every accepted packet, including ones whose stepOrStrike value the processor is never
     * given.
     */
    protected List<SensorRawData> sensorRawDataList;
    protected String gameId;
    protected String address;
    protected long activeTime;
    protected PlayerTimeline timeline;
    protected String playerId;
    protected SoccerTrackingDataProcessor trackingProcessor;
    /**
     * Set by initialize; if it stays false, no tracking processor is created and processRawData
     * returns at once.
     */
    protected boolean canReceive;

    public BaseSensorProcessor(String gameId, String address, long activeTime) {
        this.footSide = FootSide.LEFT;
        this.isSynced = false;
        this.sportDataList = new ArrayList();
        this.sensorRawDataList = new ArrayList();
        this.gameId = gameId;
        this.address = address;
        this.activeTime = activeTime;
        // initialize runs inside this constructor, before any subclass field initializers, so it
        // may only set the inherited fields (playerId, timeline, canReceive, footSide, gameId,
        // isSynced) that the rest of the constructor and processRawData read.
        this.initialize();
        if(this.canReceive) {
            this.prepareTrackingDataProcessor();
        }

    }

    public abstract void initialize();

    public abstract SoccerUserInfo createUserInfo();

    public void prepareTrackingDataProcessor() {
        AppLogger.logDebugIfVerbose(this.tag + "AutoTagTest-", "prepareTrackingDataProcessor " + this.gameId);
        // The context carries model paths and activeTime, and the user info comes from the
        // subclass; the anonymous receiver turns each finished sample into a SportData tagged with
        // a fresh random id.
        this.trackingProcessor = SoccerTrackingDataProcessor.createTrackingDataProcessor(this.createProcessorContext(), this.createUserInfo(), new SoccerTrackingDataReceiverInterface() {
            @Override
            public void onOneStepSampleReady(SoccerStepSample sample, DataSourceMode mode) {
                AppLogger.logDebugIfVerbose(BaseSensorProcessor.this.tag + "AutoTagTest-", "onOneStepSampleReady " + BaseSensorProcessor.this.gameId);
                SportData sportData = BaseSensorProcessor.this.createSportData();
                sportData.setHappenedAt(sample.getHappenedAt());
                // Steps are tagged STATE_SCANNING and strikes STATE_IDLE, the same constants
                // processRawData uses to choose putStepRawData or putStrikeRawData.
                sportData.setType(BleConstants.STATE_SCANNING);
                sportData.setStepData(AlgoModelManager.toStepSample(BaseSensorProcessor.this.playerId, sample));
                sportData.setId(UUID.randomUUID().toString());
                BaseSensorProcessor.this.sportDataList.add(sportData);
            }

            @Override
            public void onOneStrikeSampleReady(SoccerStrikeSample sample, DataSourceMode mode) {
                AppLogger.logDebugIfVerbose(BaseSensorProcessor.this.tag + "AutoTagTest-", "onOneStrikeSampleReady " + BaseSensorProcessor.this.gameId);
                SportData sportData = BaseSensorProcessor.this.createSportData();
                sportData.setHappenedAt(sample.getHappenedAt());
                sportData.setType(BleConstants.STATE_IDLE);
                sportData.setStrikeData(AlgoModelManager.toStrikeSample(BaseSensorProcessor.this.playerId, sample, BaseSensorProcessor.this.gameId, BaseSensorProcessor.this.address));
                sportData.setId(UUID.randomUUID().toString());
                BaseSensorProcessor.this.sportDataList.add(sportData);
            }
        });
    }

    public SportData createSportData() {
        SportData sportData = new SportData();
        sportData.setPlayerId(this.playerId);
        sportData.setAddress(this.address);
        // Side is stored as 0 for LEFT and 1 for any other foot side.
        sportData.setSide(this.footSide == FootSide.LEFT ? 0 : 1);
        sportData.setGameId(this.gameId);
        return sportData;
    }

    public void flushProcessor() {
        if(this.trackingProcessor != null) {
            this.trackingProcessor.flush();
        }

    }

    public void saveData() {
        AppLogger.logDebugIfVerbose(this.tag + "AutoTagTest-", "mListSensorRawData.size " + this.sensorRawDataList.size() + " mListSportData.size " + this.sportDataList.size());
        // The raw list is only counted in the log; only sportDataList is written to the database
        // here.
        if(this.sensorRawDataList.size() != 0) {
            AppLogger.logDebugIfVerbose(this.tag + "AutoTagTest-", "save sensor raw data to db, sensor raw data cnt = " + this.sensorRawDataList.size());
        }

        if(this.sportDataList.size() != 0) {
            RealmManager.getInstance().saveObjects(this.sportDataList);
            AppLogger.logDebugIfVerbose(this.tag + "AutoTagTest-", "save sample data to db, sample data cnt = " + this.sportDataList.size() + " gameId= " + (this.sportDataList.size() > 0?((SportData)this.sportDataList.get(0)).getGameId():" "));
        }

    }

    protected SoccerTrackingDataProcessorContext createProcessorContext() {
        // Bundles the four model file paths, the sensor's activeTime and the short window length
        // into the processor's setup.
        return new SoccerTrackingDataProcessorContext(AlgoModelManager.getKickModelPath(ZeppApplication.getAppContext()), AlgoModelManager.getPassSideModelPath(ZeppApplication.getAppContext()), AlgoModelManager.getKickModelNewPath(ZeppApplication.getAppContext()), AlgoModelManager.getSpeedModelPath(ZeppApplication.getAppContext()), this.activeTime, AlgoModelManager.SHORT_WINDOW_MS);
    }

    protected SoccerUserInfo buildUserInfo() {
        float weight = UserSession.getInstance().getUser().getWeight();
        int age = UserSession.getInstance().getUser().getAge();
        // Height arrives in centimetres and is passed on in metres; an unknown height of -1 at age
        // 10 becomes 140 cm, so 1.40.
        float height = (float)this.estimateHeight(UserSession.getInstance().getUser().getHeight(), age) / 100.0F;
        // A gender code of 1 maps to MALE; every other code maps to FEMALE.
        UserGender gender = UserSession.getInstance().getUser().getGender() == 1?UserGender.MALE:UserGender.FEMALE;
        return new SoccerUserInfo(height, weight, age, this.footSide, gender);
    }

    public void processRawData(long happenedTime, byte stepOrStrike, byte[] algoData, byte[] rawData) {
        AppLogger.logDebugIfVerbose(this.tag, new StringBuilder().append(this.canReceive).append(" = can received, ").append(this.isSynced).append(" = mIsSynced, ").append(happenedTime).append(" = happenedTime,").append(stepOrStrike).append(" = stepOrStrike, process(), mStdp is null ? ").append(this.trackingProcessor == null).toString());
        // Any missing precondition drops the packet, whether it is unable to receive, already
        // synced, or has no processor or timeline; dropped strikes are only logged.
        if(!this.canReceive || this.isSynced || this.trackingProcessor == null || this.timeline == null) {
            if(stepOrStrike == BleConstants.STATE_IDLE) {
                AppLogger.logDebugIfVerbose(this.tag + "AutoTagTest-Sync_Sensor_Data", this.address + " return for invalid kick 111");
            }
            return;
        }

        // During a replay the timeline check is skipped, so replayed packets are accepted
        // regardless of when the player was on the ground.
        if(!IosDataReplayer.running && !this.timeline.isValidAt(happenedTime, this.playerId)) {
            AppLogger.logDebugIfVerbose(this.tag, "Invalid data by ground players timeline!");
            if(stepOrStrike == BleConstants.STATE_IDLE) {
                AppLogger.logDebugIfVerbose(this.tag + "AutoTagTest-Sync_Sensor_Data", this.address + " return for invalid kick 222");
            }
            return;
        }

        if(stepOrStrike == BleConstants.STATE_IDLE) {
            AppLogger.logDebugIfVerbose("AutoTagTest-Sync_Sensor_Data" + this.tag, this.address + "= mAddress, has kick raw data, " + happenedTime);
        }

        SensorRawData sensorRawData = new SensorRawData();
        sensorRawData.setAddress(this.address);
        sensorRawData.setHappenedTime(happenedTime);
        // Both byte arrays are stored as compact hex strings; the original algoData bytes are
        // still what the processor receives.
        sensorRawData.setAlgoData(BleAdvUtils.bytesToHexCompact(algoData));
        sensorRawData.setRawData(BleAdvUtils.bytesToHexCompact(rawData));
        sensorRawData.setStepOrStrike(stepOrStrike);
        sensorRawData.setGameId(this.gameId);
        // The key combines gameId, address and happenedTime, so two packets from one sensor at the
        // same time share a key.
        sensorRawData.setKey(CacheKeys.buildKeyWithSuffix(this.gameId, this.address, happenedTime));
        this.sensorRawDataList.add(sensorRawData);
        if(this.trackingProcessor != null) {
            // Only the two known flag values reach the processor, and every sample is marked
            // OFFLINE; any other stepOrStrike value is kept in the raw list only.
            if(stepOrStrike == BleConstants.STATE_SCANNING) {
                this.trackingProcessor.putStepRawData(algoData, this.footSide, happenedTime, DataSourceMode.OFFLINE);
            } else if(stepOrStrike == BleConstants.STATE_IDLE) {
                this.trackingProcessor.putStrikeRawData(algoData, this.footSide, happenedTime, DataSourceMode.OFFLINE);
            }
        }

    }

    // Fallback height in cm by age when the height is unknown (-1)
    protected int estimateHeight(int height, int age) {
        // The age ranges are tested in order, so for example age 0 gives 150, age 7 gives 115, age
        // 14 gives 165 and age 15 or above keeps 175; a known height is returned unchanged.
        if(height == -1) {
            height = 175;
            if(age == 0) {
                height = 150;
            } else if(age < 8) {
                height = 115;
            } else if(age < 12) {
                height = 140;
            } else if(age < 15) {
                height = 165;
            }
        }

        return height;
    }
}
