/*
 * Gson deserializer that builds a local PlayerReport from one JSON object field by field, instead
 * of letting Gson map it by reflection. Scalars go through getString, getLong and getFloat, which
 * substitute "", 0 or 0f when a key is absent. The boolean and the heat map are checked for both
 * absence and JSON null. The four time series are turned into Realm lists of wrapper objects by
 * getRealmFloats and getRealmLongs. It only takes effect once registered with a Gson builder as
 * the adapter for PlayerReport.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;
import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;

import io.realm.RealmList;

import java.lang.reflect.Type;

import unnamed.JsonUtils;

public class PlayerReportDeserializer implements JsonDeserializer<PlayerReport> {

    @Override
    public PlayerReport deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {

        // Assumes the element is a JSON object; for anything else getAsJsonObject throws
        // IllegalStateException, which aborts the whole report.
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        PlayerReport playerReport = new PlayerReport();
        playerReport.setUserId(getString(jsonObject.get("userId")));
        playerReport.setTotalDistance(getFloat(jsonObject.get("totalDistance")));
        playerReport.setWalkDistance(getFloat(jsonObject.get("walkDistance")));
        playerReport.setRunDistance(getFloat(jsonObject.get("runDistance")));
        playerReport.setSprintDistance(getFloat(jsonObject.get("sprintDistance")));
        playerReport.setGoals(getLong(jsonObject.get("goals")));
        playerReport.setShots(getLong(jsonObject.get("shots")));
        playerReport.setKicks(getLong(jsonObject.get("kicks")));
        playerReport.setLeftKicks(getLong(jsonObject.get("leftKicks")));
        playerReport.setRightKicks(getLong(jsonObject.get("rightKicks")));
        playerReport.setSprints(getLong(jsonObject.get("sprints")));
        playerReport.setMaxSpeed(getFloat(jsonObject.get("maxSpeed")));
        playerReport.setMaxKickSpeed(getFloat(jsonObject.get("maxKickSpeed")));
        playerReport.setActiveTime(getLong(jsonObject.get("activeTime")));
        playerReport.setPreferredFoot(getLong(jsonObject.get("preferredFoot")));
        playerReport.setRedCards(getLong(jsonObject.get("redCards")));
        playerReport.setYellowCards(getLong(jsonObject.get("yellowCards")));
        playerReport.setScoreOurs(getString(jsonObject.get("scoreOurs")));
        playerReport.setScoreTheirs(getString(jsonObject.get("scoreTheirs")));
        playerReport.setComment(getString(jsonObject.get("comment")));
        playerReport.setTotalCalories(getFloat(jsonObject.get("totalCalories")));
        playerReport.setHeartRateTime(getLong(jsonObject.get("heartRateTime")));
        playerReport.setHeartRateAverage(getLong(jsonObject.get("heartRateAverage")));
        playerReport.setHeartRatePeak(getLong(jsonObject.get("heartRatePeak")));
        // A missing or null hasWatchData means false, so getAsBoolean is reached only for a
        // present, non-null value.
        if (jsonObject.get("hasWatchData") == null || jsonObject.get("hasWatchData").isJsonNull()) {
            playerReport.setHasWatchData(false);
        } else {
            playerReport.setHasWatchData(jsonObject.get("hasWatchData").getAsBoolean());
        }
        // When heatMap is missing or null, the empty branch leaves the report's heat map unset.
        // Otherwise the object is handed to JsonUtils.parseHeatMap.
        if (jsonObject.get("heatMap") == null || jsonObject.get("heatMap").isJsonNull()) {
        } else {
            playerReport.setHeatMap(JsonUtils.parseHeatMap(jsonObject.get("heatMap").getAsJsonObject()));
        }
        // getAsJsonArray yields null for a missing key, which the helpers turn into an empty list,
        // so these four series are never null on the result.
        playerReport.setDistanceWithTime(getRealmFloats(jsonObject.getAsJsonArray("distanceWithTime")));
        playerReport.setKicksWithTime(getRealmLongs(jsonObject.getAsJsonArray("kicksWithTime")));
        playerReport.setSprintsWithTime(getRealmLongs(jsonObject.getAsJsonArray("sprintsWithTime")));
        playerReport.setHeartRates(getRealmLongs(jsonObject.getAsJsonArray("heartRates")));
        return playerReport;
    }

    /**
     * Only an absent key falls back to the default. An explicit JSON null is a JsonNull element
     * and goes on to getAsString, unlike the isJsonNull checks used for hasWatchData and heatMap;
     * getLong and getFloat behave the same way.
     */
    private String getString(JsonElement jsonElement) {
        return (jsonElement == null) ? "" : jsonElement.getAsString();
    }

    private long getLong(JsonElement jsonElement) {
        return (jsonElement == null) ? 0L : jsonElement.getAsLong();
    }

    private float getFloat(JsonElement jsonElement) {
        return (jsonElement== null) ? 0f : jsonElement.getAsFloat();
    }

    /**
     * Copies each array element, in order, into its own RealmFloat; for example, [1.5, 2] gives
     * two entries holding 1.5f and 2.0f. A null or empty array returns an empty, non-null list.
     */
    private RealmList<RealmFloat> getRealmFloats(JsonArray jsonArray) {
        RealmList<RealmFloat> realmFloats = new RealmList<>();
        if (jsonArray != null && jsonArray.size()>0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                RealmFloat realmFloat = new RealmFloat();
                realmFloat.setName(jsonArray.get(i).getAsFloat());
                realmFloats.add(realmFloat);
            }
        }
        return realmFloats;
    }

    /**
     * Works like getRealmFloats but reads each element with getAsLong into a RealmLong, so [72,
     * 80] yields two entries holding 72 and 80.
     */
    private RealmList<RealmLong> getRealmLongs(JsonArray jsonArray) {
        RealmList<RealmLong> realmLongs = new RealmList<>();
        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                RealmLong realmLong = new RealmLong();
                realmLong.setName(jsonArray.get(i).getAsLong());
                realmLongs.add(realmLong);
            }
        }
        return realmLongs;
    }
}
