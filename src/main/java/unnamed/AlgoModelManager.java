/*
 * Keeps four algorithm model files in the app's private files directory, and converts between the
 * algorithm's strike and step results and the app's stored records. initPaths must run first,
 * because it fills the static path fields that deleteModels and the getters read. Each getter
 * copies its bundled asset into place only when the file is missing, and prepareModels deletes all
 * four files and then recopies them. The conversion helpers keep no state, and each conversion
 * toward a stored record stamps the new record with a random UUID.
 */
package unnamed;

import android.content.Context;

import com.ixbetia.eaglesoccer.database.entity.local.KickInfo;
import com.ixbetia.eaglesoccer.database.entity.local.StepSample;
import com.ixbetia.eaglesoccer.database.entity.local.StrikeSample;
import com.ixbetia.platform.SoccerStepSample;
import com.ixbetia.platform.SoccerStrike;
import com.ixbetia.platform.SoccerStrikeSample;
import com.ixbetia.platform.SoccerStrikeType;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class AlgoModelManager {
    private static String TAG = AlgoModelManager.class.getSimpleName();

    /**
     * Window lengths in milliseconds: 60*1000 ms is one minute and 300*1000 ms is five minutes.
     */
    public static int SHORT_WINDOW_MS = 60*1000;
    public static int LONG_WINDOW_MS = 300*1000;

    /**
     * Each getter passes one of these strings both as the asset name and as the tail of the
     * on-disk path, so the copies land in an algo subfolder of the files directory.
     */
    private static String KICK_MODEL_ASSET = "algo/soccer_kick_model.txt";
    private static String PASS_SIDE_MODEL_ASSET = "algo/soccer_passSide_model.txt";
    private static String SPEED_MODEL_ASSET = "algo/speed_svm_model.txt";
    private static String KICK_MODEL_NEW_ASSET = "algo/soccer_kick_model_new.txt";

    /**
     * Absolute on-disk paths, which stay null until initPaths runs; every method here that touches
     * files depends on that call.
     */
    private static String kickModelPath = null;
    private static String passSideModelPath = null;
    private static String speedModelPath = null;
    private static String kickModelNewPath = null;

    /**
     * Builds each path as filesDir + separator + asset path, so the speed model ends up at
     * <filesDir>/algo/speed_svm_model.txt. No file is created or read here.
     */
    public static void initPaths(Context context) {
        speedModelPath = context.getFilesDir() + File.separator + SPEED_MODEL_ASSET;
        kickModelNewPath = context.getFilesDir() + File.separator + KICK_MODEL_NEW_ASSET;
        kickModelPath = context.getFilesDir() + File.separator + KICK_MODEL_ASSET;
        passSideModelPath = context.getFilesDir() + File.separator + PASS_SIDE_MODEL_ASSET;
    }

    /**
     * Removes all four copies so that the next getter call recopies them from the assets. It
     * relies on initPaths having set the paths.
     */
    public static void deleteModels() {
        //cleanup the old Model
        FileUtils.deleteFile(speedModelPath);
        FileUtils.deleteFile(kickModelNewPath);
        FileUtils.deleteFile(kickModelPath);
        FileUtils.deleteFile(passSideModelPath);
    }

    /**
     * The asset is copied only when nothing exists at the path, so an existing file is returned as
     * it is. The three getters below follow the same pattern.
     */
    public static String getSpeedModelPath(Context context) {
        if (!FileUtils.fileExists(speedModelPath)) {
            FileUtils.copyAsset(context, SPEED_MODEL_ASSET, speedModelPath);
        }
        return speedModelPath;
    }

    public static String getKickModelNewPath(Context context) {
        if (!FileUtils.fileExists(kickModelNewPath)) {
            FileUtils.copyAsset(context, KICK_MODEL_NEW_ASSET, kickModelNewPath);
        }
        return kickModelNewPath;
    }

    public static String getKickModelPath(Context context) {
        if (!FileUtils.fileExists(kickModelPath)) {
            FileUtils.copyAsset(context, KICK_MODEL_ASSET, kickModelPath);
        }
        return kickModelPath;
    }

    public static String getPassSideModelPath(Context context) {
        if (!FileUtils.fileExists(passSideModelPath)) {
            FileUtils.copyAsset(context, PASS_SIDE_MODEL_ASSET, passSideModelPath);
        }
        return passSideModelPath;
    }

    /**
     * Deleting first forces all four files to be rewritten from the bundled assets instead of
     * reusing earlier copies. The getters' return values are ignored because only their copy side
     * effect is wanted.
     */
    public static void prepareModels(Context context) {
        deleteModels();
        // init models
        getKickModelPath(context);
        getPassSideModelPath(context);
        getSpeedModelPath(context);
        getKickModelNewPath(context);
    }

    /**
     * Carries only the summary fields. The strike list is a new empty ArrayList, so individual
     * strikes are not passed into the algorithm object.
     */
    public static SoccerStrikeSample toSoccerStrikeSample(StrikeSample strikeSample) {
        return new SoccerStrikeSample(strikeSample.getHappenedAt(),
                strikeSample.getDurationSec(),
                strikeSample.getTotalStrikes(),
                strikeSample.getMaxKickSpeed(),
                new ArrayList<>());
    }

    public static SoccerStepSample toSoccerStepSample(StepSample stepSample) {
        return new SoccerStepSample(
                stepSample.getHappenedAt(),
                stepSample.getDurationSec(),
                stepSample.getTotalDistance(),
                stepSample.getWalkDistance(),
                stepSample.getRunDistance(),
                stepSample.getSprintDistance(),
                stepSample.getTotalSprints(),
                stepSample.getMaxSprintSpeed(),
                stepSample.getTotalSteps(),
                stepSample.getWalkSteps(),
                stepSample.getFastWalkSteps(),
                stepSample.getJogSteps(),
                stepSample.getRunSteps(),
                stepSample.getSprintSteps());
    }

    /**
     * Builds one KickInfo per strike and skips strikes of type NONE; a null strikes list gives an
     * empty RealmList. Each kick gets a fresh random UUID key, so converting the same strikes
     * twice produces distinct records.
     */
    public static RealmList<KickInfo> toKickInfos(String userId, ArrayList<SoccerStrike> strikes, String gameId, String sensorId) {
        RealmList<KickInfo> kickList = new RealmList<>();
        if (strikes != null) {
            for (SoccerStrike strike : strikes) {
                AppLogger.logDebugIfVerbose("AutoTagTest-" + TAG, "algo strike type == " + strike.getStrikeType());
                if (strike.getStrikeType() == SoccerStrikeType.NONE) {
                    continue;
                }
                KickInfo kick = new KickInfo();
                kick.setPlayerId(userId);
                kick.setGameId(gameId);
                kick.setHappenedAt(strike.getHappenedAt());
                kick.setAcceleration(strike.getAcceleration());
                kick.setSpeed(strike.getSpeed());
                kick.setKey(UUID.randomUUID().toString());
                // Foot angle and strike type are stored as enum ordinals, so reordering or
                // inserting constants in those enums changes how stored values are read back.
                kick.setFootAngle(strike.getFootAngle().ordinal());
                kick.setStrikeType(strike.getStrikeType().ordinal());
                // The sensor id is stored as the kick's address, and KickAutoTagger logs this
                // value for each kick.
                kick.setAddress(sensorId);
                kickList.add(kick);
            }
        }
        return kickList;
    }

    /**
     * Copies the summary fields and nests the converted kicks, which all share this userId, gameId
     * and sensorId. The record id is a new random UUID on every call.
     */
    public static StrikeSample toStrikeSample(String userId, SoccerStrikeSample sampleResult, String gameId, String sensorId) {
        StrikeSample sample = new StrikeSample();
        sample.setId(UUID.randomUUID().toString());
        sample.setPlayerId(userId);
        sample.setDurationSec(sampleResult.getDurationSec());
        sample.setHappenedAt(sampleResult.getHappenedAt());
        sample.setMaxKickSpeed(sampleResult.getMaxKickSpeed());
        sample.setTotalStrikes(sampleResult.getTotalStrikes());
        sample.setKickInfos(toKickInfos(userId, sampleResult.getStrikes(), gameId, sensorId));
        AppLogger.logDebugIfVerbose("AutoTagTest-" + TAG, "sample kick, " + sensorId + ", " + sampleResult.getHappenedAt());
        // Logging only: each strike's time is logged whether or not toKickInfos kept that strike.
        for (SoccerStrike soccerStrike : sampleResult.getStrikes()) {
            AppLogger.logDebugIfVerbose("AutoTagTest-" + TAG, "single kick, " + sensorId + ", " + soccerStrike.getHappenedAt());
        }
        return sample;
    }

    /**
     * Copies the step result field by field under a new random UUID. Unlike the strike conversion,
     * it records no game id or sensor id.
     */
    public static StepSample toStepSample(String userId, SoccerStepSample sampleResult) {
        StepSample sample = new StepSample();
        sample.setId(UUID.randomUUID().toString());
        sample.setPlayerId(userId);
        sample.setHappenedAt(sampleResult.getHappenedAt());
        sample.setDurationSec(sampleResult.getDurationSec());
        sample.setTotalDistance(sampleResult.getTotalDistance());
        sample.setWalkDistance(sampleResult.getWalkDistance());
        sample.setRunDistance(sampleResult.getRunDistance());
        sample.setSprintDistance(sampleResult.getSprintDistance());
        sample.setTotalSprints(sampleResult.getTotalSprints());
        sample.setMaxSprintSpeed(sampleResult.getMaxSprintSpeed());
        sample.setTotalSteps(sampleResult.getTotalSteps());
        sample.setWalkSteps(sampleResult.getWalkSteps());
        sample.setFastWalkSteps(sampleResult.getFastWalkSteps());
        sample.setJogSteps(sampleResult.getJogSteps());
        sample.setRunSteps(sampleResult.getRunSteps());
        sample.setSprintSteps(sampleResult.getSprintSteps());
        return sample;
    }
}
