/*
 * Maps the PlayerReport model onto a Realm table. Each instance is a managed proxy whose realmGet$
 * and realmSet$ accessors read and write one native Row, using column numbers held in
 * PlayerReportColumnInfo. Static helpers build the schema entry, check an existing table against
 * the model, and move data in and out of the Realm. realm$injectObjectContext must fill columnInfo
 * and proxyState before the constructor body or any accessor runs, and setters take a separate
 * construction branch until setConstructionFinished is called. Plain objects enter the database
 * through copyOrUpdate/copy, insert, insertOrUpdate or the two JSON readers, and leave it through
 * createDetachedCopy. The four link-list fields hand their elements to RealmFloatRealmProxy and
 * RealmLongRealmProxy, and the copy and insert paths share an identity cache so each source object
 * is written once per run.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;
import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerReportRealmProxy extends PlayerReport
    implements RealmObjectProxy, PlayerReportRealmProxyInterface {

    /**
     * Holds the native column number of each of the 31 PlayerReport fields, resolved by name
     * against the open table, so accessors can address a column by number instead of looking it up
     * by name on every call. The proxy reads these numbers through its columnInfo field.
     * copyColumnInfoFrom overwrites them on an existing instance rather than replacing the
     * instance.
     */
    static final class PlayerReportColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each ...Index field is a column position in the PlayerReport table and is valid only for
         * the table it was resolved against. It holds the long default 0 until the constructor or
         * copyColumnInfoFrom assigns it.
         */
        public long userIdIndex;
        public long totalDistanceIndex;
        public long walkDistanceIndex;
        public long runDistanceIndex;
        public long sprintDistanceIndex;
        public long distanceWithTimeIndex;
        public long kicksWithTimeIndex;
        public long sprintsWithTimeIndex;
        public long goalsIndex;
        public long shotsIndex;
        public long kicksIndex;
        public long leftKicksIndex;
        public long rightKicksIndex;
        public long sprintsIndex;
        public long maxSpeedIndex;
        public long maxKickSpeedIndex;
        public long activeTimeIndex;
        public long preferredFootIndex;
        public long redCardsIndex;
        public long yellowCardsIndex;
        public long scoreOursIndex;
        public long scoreTheirsIndex;
        public long savesIndex;
        public long commentIndex;
        public long totalCaloriesIndex;
        public long heartRatesIndex;
        public long heartRateTimeIndex;
        public long heartRateAverageIndex;
        public long heartRatePeakIndex;
        public long heatMapIndex;
        public long hasWatchDataIndex;

        /**
         * For each field, resolves the column through getValidColumnIndex, passing path, table,
         * the class name PlayerReport and the field name, then records the same number under the
         * field name in indicesMap. setIndicesMap passes the finished map to the base class for
         * name-based lookups.
         */
        PlayerReportColumnInfo(String path, Table table) {
            // One entry is put per field, 31 in all, and the keys are the same strings as
            // FIELD_NAMES.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(31);
            // Each assignment and its indicesMap.put use the same field-name string; a typo in
            // either one would leave that field's field index and name-map entry out of step.
            this.userIdIndex = getValidColumnIndex(path, table, "PlayerReport", "userId");
            indicesMap.put("userId", this.userIdIndex);

            this.totalDistanceIndex = getValidColumnIndex(path, table, "PlayerReport", "totalDistance");
            indicesMap.put("totalDistance", this.totalDistanceIndex);

            this.walkDistanceIndex = getValidColumnIndex(path, table, "PlayerReport", "walkDistance");
            indicesMap.put("walkDistance", this.walkDistanceIndex);

            this.runDistanceIndex = getValidColumnIndex(path, table, "PlayerReport", "runDistance");
            indicesMap.put("runDistance", this.runDistanceIndex);

            this.sprintDistanceIndex = getValidColumnIndex(path, table, "PlayerReport", "sprintDistance");
            indicesMap.put("sprintDistance", this.sprintDistanceIndex);

            this.distanceWithTimeIndex = getValidColumnIndex(path, table, "PlayerReport", "distanceWithTime");
            indicesMap.put("distanceWithTime", this.distanceWithTimeIndex);

            this.kicksWithTimeIndex = getValidColumnIndex(path, table, "PlayerReport", "kicksWithTime");
            indicesMap.put("kicksWithTime", this.kicksWithTimeIndex);

            this.sprintsWithTimeIndex = getValidColumnIndex(path, table, "PlayerReport", "sprintsWithTime");
            indicesMap.put("sprintsWithTime", this.sprintsWithTimeIndex);

            this.goalsIndex = getValidColumnIndex(path, table, "PlayerReport", "goals");
            indicesMap.put("goals", this.goalsIndex);

            this.shotsIndex = getValidColumnIndex(path, table, "PlayerReport", "shots");
            indicesMap.put("shots", this.shotsIndex);

            this.kicksIndex = getValidColumnIndex(path, table, "PlayerReport", "kicks");
            indicesMap.put("kicks", this.kicksIndex);

            this.leftKicksIndex = getValidColumnIndex(path, table, "PlayerReport", "leftKicks");
            indicesMap.put("leftKicks", this.leftKicksIndex);

            this.rightKicksIndex = getValidColumnIndex(path, table, "PlayerReport", "rightKicks");
            indicesMap.put("rightKicks", this.rightKicksIndex);

            this.sprintsIndex = getValidColumnIndex(path, table, "PlayerReport", "sprints");
            indicesMap.put("sprints", this.sprintsIndex);

            this.maxSpeedIndex = getValidColumnIndex(path, table, "PlayerReport", "maxSpeed");
            indicesMap.put("maxSpeed", this.maxSpeedIndex);

            this.maxKickSpeedIndex = getValidColumnIndex(path, table, "PlayerReport", "maxKickSpeed");
            indicesMap.put("maxKickSpeed", this.maxKickSpeedIndex);

            this.activeTimeIndex = getValidColumnIndex(path, table, "PlayerReport", "activeTime");
            indicesMap.put("activeTime", this.activeTimeIndex);

            this.preferredFootIndex = getValidColumnIndex(path, table, "PlayerReport", "preferredFoot");
            indicesMap.put("preferredFoot", this.preferredFootIndex);

            this.redCardsIndex = getValidColumnIndex(path, table, "PlayerReport", "redCards");
            indicesMap.put("redCards", this.redCardsIndex);

            this.yellowCardsIndex = getValidColumnIndex(path, table, "PlayerReport", "yellowCards");
            indicesMap.put("yellowCards", this.yellowCardsIndex);

            this.scoreOursIndex = getValidColumnIndex(path, table, "PlayerReport", "scoreOurs");
            indicesMap.put("scoreOurs", this.scoreOursIndex);

            this.scoreTheirsIndex = getValidColumnIndex(path, table, "PlayerReport", "scoreTheirs");
            indicesMap.put("scoreTheirs", this.scoreTheirsIndex);

            this.savesIndex = getValidColumnIndex(path, table, "PlayerReport", "saves");
            indicesMap.put("saves", this.savesIndex);

            this.commentIndex = getValidColumnIndex(path, table, "PlayerReport", "comment");
            indicesMap.put("comment", this.commentIndex);

            this.totalCaloriesIndex = getValidColumnIndex(path, table, "PlayerReport", "totalCalories");
            indicesMap.put("totalCalories", this.totalCaloriesIndex);

            this.heartRatesIndex = getValidColumnIndex(path, table, "PlayerReport", "heartRates");
            indicesMap.put("heartRates", this.heartRatesIndex);

            this.heartRateTimeIndex = getValidColumnIndex(path, table, "PlayerReport", "heartRateTime");
            indicesMap.put("heartRateTime", this.heartRateTimeIndex);

            this.heartRateAverageIndex = getValidColumnIndex(path, table, "PlayerReport", "heartRateAverage");
            indicesMap.put("heartRateAverage", this.heartRateAverageIndex);

            this.heartRatePeakIndex = getValidColumnIndex(path, table, "PlayerReport", "heartRatePeak");
            indicesMap.put("heartRatePeak", this.heartRatePeakIndex);

            this.heatMapIndex = getValidColumnIndex(path, table, "PlayerReport", "heatMap");
            indicesMap.put("heatMap", this.heatMapIndex);

            this.hasWatchDataIndex = getValidColumnIndex(path, table, "PlayerReport", "hasWatchData");
            indicesMap.put("hasWatchData", this.hasWatchDataIndex);

            // The map is handed over once, after all 31 entries are in, so the base class only
            // ever receives the complete map.
            setIndicesMap(indicesMap);
        }

        /**
         * Copies every index from other and adopts other's indices map. other must be a
         * PlayerReportColumnInfo, or the cast throws ClassCastException. Because the fields are
         * overwritten in place, any proxy already holding this instance reads the new column
         * numbers on its next access.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast is unchecked at compile time; passing the ColumnInfo of any other model
            // class fails here, before any field is touched.
            final PlayerReportColumnInfo otherInfo = (PlayerReportColumnInfo) other;
            this.userIdIndex = otherInfo.userIdIndex;
            this.totalDistanceIndex = otherInfo.totalDistanceIndex;
            this.walkDistanceIndex = otherInfo.walkDistanceIndex;
            this.runDistanceIndex = otherInfo.runDistanceIndex;
            this.sprintDistanceIndex = otherInfo.sprintDistanceIndex;
            this.distanceWithTimeIndex = otherInfo.distanceWithTimeIndex;
            this.kicksWithTimeIndex = otherInfo.kicksWithTimeIndex;
            this.sprintsWithTimeIndex = otherInfo.sprintsWithTimeIndex;
            this.goalsIndex = otherInfo.goalsIndex;
            this.shotsIndex = otherInfo.shotsIndex;
            this.kicksIndex = otherInfo.kicksIndex;
            this.leftKicksIndex = otherInfo.leftKicksIndex;
            this.rightKicksIndex = otherInfo.rightKicksIndex;
            this.sprintsIndex = otherInfo.sprintsIndex;
            this.maxSpeedIndex = otherInfo.maxSpeedIndex;
            this.maxKickSpeedIndex = otherInfo.maxKickSpeedIndex;
            this.activeTimeIndex = otherInfo.activeTimeIndex;
            this.preferredFootIndex = otherInfo.preferredFootIndex;
            this.redCardsIndex = otherInfo.redCardsIndex;
            this.yellowCardsIndex = otherInfo.yellowCardsIndex;
            this.scoreOursIndex = otherInfo.scoreOursIndex;
            this.scoreTheirsIndex = otherInfo.scoreTheirsIndex;
            this.savesIndex = otherInfo.savesIndex;
            this.commentIndex = otherInfo.commentIndex;
            this.totalCaloriesIndex = otherInfo.totalCaloriesIndex;
            this.heartRatesIndex = otherInfo.heartRatesIndex;
            this.heartRateTimeIndex = otherInfo.heartRateTimeIndex;
            this.heartRateAverageIndex = otherInfo.heartRateAverageIndex;
            this.heartRatePeakIndex = otherInfo.heartRatePeakIndex;
            this.heatMapIndex = otherInfo.heatMapIndex;
            this.hasWatchDataIndex = otherInfo.hasWatchDataIndex;

            // The map reference comes from other.getIndicesMap(); whether the two instances then
            // share one map depends on what that getter returns.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * The clone starts as a copy of this instance through super.clone, which works because the
         * class implements Cloneable. The index fields are primitive longs, so changing one on the
         * clone leaves this instance unchanged.
         */
        @Override
        public final PlayerReportColumnInfo clone() {
            return (PlayerReportColumnInfo) super.clone();
        }

    }
    /**
     * Column numbers for this proxy's table. realm$injectObjectContext sets them from the object
     * context, and every accessor reads its column number here.
     */
    private PlayerReportColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its Row, the default-value flag and the excluded-field list.
     * It stays null until realm$injectObjectContext runs, and its isUnderConstruction state
     * decides which branch each setter takes.
     */
    private ProxyState<PlayerReport> proxyState;
    /**
     * Cached RealmList wrappers for the four link-list columns. Each one is created on the first
     * call to its realmGet$ and then returned as it is, so callers get the same RealmList instance
     * every time.
     */
    private RealmList<RealmFloat> distanceWithTimeRealmList;
    private RealmList<RealmLong> kicksWithTimeRealmList;
    private RealmList<RealmLong> sprintsWithTimeRealmList;
    private RealmList<RealmLong> heartRatesRealmList;
    /**
     * The 31 stored field names in schema order. The order matches the add calls in
     * createRealmObjectSchema and the columns PlayerReportColumnInfo resolves, and getFieldNames
     * hands out this list as it is.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userId");
        fieldNames.add("totalDistance");
        fieldNames.add("walkDistance");
        fieldNames.add("runDistance");
        fieldNames.add("sprintDistance");
        fieldNames.add("distanceWithTime");
        fieldNames.add("kicksWithTime");
        fieldNames.add("sprintsWithTime");
        fieldNames.add("goals");
        fieldNames.add("shots");
        fieldNames.add("kicks");
        fieldNames.add("leftKicks");
        fieldNames.add("rightKicks");
        fieldNames.add("sprints");
        fieldNames.add("maxSpeed");
        fieldNames.add("maxKickSpeed");
        fieldNames.add("activeTime");
        fieldNames.add("preferredFoot");
        fieldNames.add("redCards");
        fieldNames.add("yellowCards");
        fieldNames.add("scoreOurs");
        fieldNames.add("scoreTheirs");
        fieldNames.add("saves");
        fieldNames.add("comment");
        fieldNames.add("totalCalories");
        fieldNames.add("heartRates");
        fieldNames.add("heartRateTime");
        fieldNames.add("heartRateAverage");
        fieldNames.add("heartRatePeak");
        fieldNames.add("heatMap");
        fieldNames.add("hasWatchData");
        // Wrapped as unmodifiable so a caller of getFieldNames cannot add or remove names and put
        // the list out of step with the columns.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only marks construction as finished. proxyState is dereferenced here, so
     * realm$injectObjectContext must have set it before this body runs, or this line throws
     * NullPointerException. Setter calls made before this point take the construction branch;
     * calls after it write through the row with a validity check.
     */
    PlayerReportRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the context currently held in BaseRealm.objectContext:
     * the Realm, the Row, whether default values are accepted, and which fields to skip. The null
     * check makes a second call do nothing, so the first state captured is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for PlayerReport; a ColumnInfo of any other
        // class throws ClassCastException here.
        this.columnInfo = (PlayerReportColumnInfo) context.getColumnInfo();
        // The ProxyState is created before any of its setters run, and all four pieces come from
        // the same context object, so they describe one row of one Realm.
        this.proxyState = new ProxyState<PlayerReport>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the Realm, so a Realm that is not valid fails
     * before the row is read. userId is a nullable STRING column (the schema omits REQUIRED), so
     * the result may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * All setters follow one pattern. While proxyState is under construction they write only when
     * default values are accepted: they go through the row's table with the row index and a
     * trailing true, and skip checkIfValid. Once construction is finished they validate the Realm
     * and write through the row. userId is nullable, so null becomes a null cell in both branches
     * rather than an error.
     */
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context rejects default values, the assignment is dropped and the cell
            // keeps what it had when the row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null needs its own call, because setString takes the text itself and the column
                // has to be marked null instead.
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, a write first validates the Realm, the same guard the getters use.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
    }

    /**
     * totalDistance is a REQUIRED FLOAT column, so the read yields a primitive float and never
     * null; the (float) cast does not change the value.
     */
    @SuppressWarnings("cast")
    public float realmGet$totalDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalDistanceIndex);
    }

    /**
     * The parameter is a primitive float, so there is no null path. Both branches write the value
     * with setFloat: the construction branch on the table by row index, the later branch on the
     * row.
     */
    public void realmSet$totalDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.totalDistanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.totalDistanceIndex, value);
    }

    /**
     * walkDistance uses the same read path as totalDistance on its own column: validity check,
     * then getFloat at walkDistanceIndex.
     */
    @SuppressWarnings("cast")
    public float realmGet$walkDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.walkDistanceIndex);
    }

    /**
     * walkDistance has no null form; during construction the write happens only when default
     * values are accepted.
     */
    public void realmSet$walkDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.walkDistanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.walkDistanceIndex, value);
    }

    /**
     * runDistance is another REQUIRED float column, read after the same Realm check.
     */
    @SuppressWarnings("cast")
    public float realmGet$runDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.runDistanceIndex);
    }

    /**
     * runDistance follows the float setter pattern; a value given while defaults are rejected is
     * discarded without error.
     */
    public void realmSet$runDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.runDistanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.runDistanceIndex, value);
    }

    /**
     * sprintDistance is read the same way; a row created without a value yields whatever the
     * column held when the row was added.
     */
    @SuppressWarnings("cast")
    public float realmGet$sprintDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.sprintDistanceIndex);
    }

    /**
     * sprintDistance writes go to sprintDistanceIndex through the table during construction and
     * through the row afterwards.
     */
    public void realmSet$sprintDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.sprintDistanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.sprintDistanceIndex, value);
    }

    /**
     * Returns a live RealmList of RealmFloat over this row's distanceWithTime link list. The
     * wrapper is built once from getLinkList and stored in distanceWithTimeRealmList, so repeated
     * calls return the same instance. checkIfValid still runs on every call, including cached
     * ones.
     */
    public RealmList<RealmFloat> realmGet$distanceWithTime() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (distanceWithTimeRealmList != null) {
            return distanceWithTimeRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.distanceWithTimeIndex);
            // The wrapper takes the element class, the LinkView and the Realm, so elements read
            // through it come back as RealmFloat objects of this Realm.
            distanceWithTimeRealmList = new RealmList<RealmFloat>(RealmFloat.class, linkView, proxyState.getRealm$realm());
            return distanceWithTimeRealmList;
        }
    }

    /**
     * Replaces the whole distanceWithTime list. During construction it returns early when default
     * values are rejected or when the field is in excludeFields; the JSON object reader puts it
     * there when the key is present, so that reader fills the list itself. Otherwise the
     * construction branch first turns an unmanaged list into managed elements, then falls through
     * with no return into the managed path below.
     */
    public void realmSet$distanceWithTime(RealmList<RealmFloat> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("distanceWithTime")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a new list is built in the same
            // order. Null and already-managed items are kept as they are, and every other item is
            // replaced by the managed copy that copyToRealm returns. Example: [a managed, b
            // unmanaged] becomes [a, copyToRealm(b)].
            if (value != null && !value.isManaged()) {
                // The raw ProxyState cast lets the result of getRealm$realm be narrowed to Realm,
                // the type that offers copyToRealm; the construction branch relies on the context
                // holding a Realm.
                final Realm realm = (Realm) ((ProxyState) proxyState).getRealm$realm();
                final RealmList<RealmFloat> original = value;
                value = new RealmList<RealmFloat>();
                for (RealmFloat item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validates the Realm and fetches the LinkView for this row and column. The clear below
        // runs before any new element is checked.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.distanceWithTimeIndex);
        // For lists, delete all existing elements
        links.clear();
        if (value == null) {
            // Delete all is the same as setting to an empty list
            return;
        }
        // Each element must be managed, valid, and held by the very same Realm instance as this
        // proxy; the comparison is by reference (!=), not by path. The first element that fails
        // throws IllegalArgumentException. By then the list is already cleared and the earlier
        // elements added, so a failure at element 3 of 5 leaves elements 1 and 2 linked.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by the element's own row index, so an element that appears twice in value is
            // linked twice.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * kicksWithTime is exposed the same way as distanceWithTime, but over RealmLong rows, with its
     * own cached wrapper in kicksWithTimeRealmList.
     */
    public RealmList<RealmLong> realmGet$kicksWithTime() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (kicksWithTimeRealmList != null) {
            return kicksWithTimeRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.kicksWithTimeIndex);
            // Built only on the first call; later calls skip getLinkList and return this wrapper,
            // which reads the same link list of this row.
            kicksWithTimeRealmList = new RealmList<RealmLong>(RealmLong.class, linkView, proxyState.getRealm$realm());
            return kicksWithTimeRealmList;
        }
    }

    /**
     * Replaces kicksWithTime with value. It follows the same construction rules as
     * distanceWithTime, keyed on the name kicksWithTime in excludeFields, and null or an empty
     * list leaves the list empty.
     */
    public void realmSet$kicksWithTime(RealmList<RealmLong> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("kicksWithTime")) {
                return;
            }
            // Only an unmanaged RealmList is rebuilt; a list that is already managed goes straight
            // to the linking loop, where each element is checked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) ((ProxyState) proxyState).getRealm$realm();
                final RealmList<RealmLong> original = value;
                value = new RealmList<RealmLong>();
                for (RealmLong item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm adds a new RealmLong row for each unmanaged item, so two
                        // distinct unmanaged items with equal contents become two rows.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on the write is the same whether or not the proxy was under construction.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.kicksWithTimeIndex);
        // For lists, delete all existing elements
        links.clear();
        if (value == null) {
            // Delete all is the same as setting to an empty list
            return;
        }
        // An element that is unmanaged or invalid, or one from another Realm instance, throws
        // IllegalArgumentException once the list is already cleared.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The LinkView stores row indices of class_RealmLong, the table validateTable checks
            // this column's link target against.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * sprintsWithTime is another RealmLong link list; its wrapper is cached separately in
     * sprintsWithTimeRealmList, so each list column has its own instance.
     */
    public RealmList<RealmLong> realmGet$sprintsWithTime() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sprintsWithTimeRealmList != null) {
            return sprintsWithTimeRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.sprintsWithTimeIndex);
            sprintsWithTimeRealmList = new RealmList<RealmLong>(RealmLong.class, linkView, proxyState.getRealm$realm());
            return sprintsWithTimeRealmList;
        }
    }

    /**
     * Replaces sprintsWithTime. The excludeFields check uses the literal name sprintsWithTime,
     * which has to match the string the JSON object reader adds.
     */
    public void realmSet$sprintsWithTime(RealmList<RealmLong> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sprintsWithTime")) {
                return;
            }
            // A managed list passed in during construction skips the rebuild and falls through to
            // the managed path.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) ((ProxyState) proxyState).getRealm$realm();
                final RealmList<RealmLong> original = value;
                value = new RealmList<RealmLong>();
                for (RealmLong item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Clearing and relinking run in that order, so passing the list returned by
        // realmGet$sprintsWithTime back in would empty it before it is read.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.sprintsWithTimeIndex);
        // For lists, delete all existing elements
        links.clear();
        if (value == null) {
            // Delete all is the same as setting to an empty list
            return;
        }
        // Each element is checked for being managed and valid, and for belonging to the same Realm
        // instance, before its row index is added.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * goals is a REQUIRED INTEGER column, read as a primitive long after the Realm check.
     */
    @SuppressWarnings("cast")
    public long realmGet$goals() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.goalsIndex);
    }

    /**
     * goals has no null form; the primitive long is written with setLong in either branch.
     */
    public void realmSet$goals(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.goalsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.goalsIndex, value);
    }

    /**
     * shots is read from shotsIndex with getLong; the (long) cast does not change the value.
     */
    @SuppressWarnings("cast")
    public long realmGet$shots() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.shotsIndex);
    }

    /**
     * shots writes follow the integer pattern; during construction nothing is written unless
     * default values are accepted.
     */
    public void realmSet$shots(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shotsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shotsIndex, value);
    }

    /**
     * kicks is a REQUIRED INTEGER column read after checkIfValid.
     */
    @SuppressWarnings("cast")
    public long realmGet$kicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.kicksIndex);
    }

    /**
     * kicks is written with setLong on the table during construction and on the row afterwards.
     */
    public void realmSet$kicks(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.kicksIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.kicksIndex, value);
    }

    /**
     * leftKicks is read from its own column; nothing here ties it to kicks or rightKicks, so the
     * three counts are stored independently.
     */
    @SuppressWarnings("cast")
    public long realmGet$leftKicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.leftKicksIndex);
    }

    /**
     * leftKicks accepts any long; no range or sum check against kicks is done here.
     */
    public void realmSet$leftKicks(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.leftKicksIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.leftKicksIndex, value);
    }

    /**
     * rightKicks is read like leftKicks, from rightKicksIndex.
     */
    @SuppressWarnings("cast")
    public long realmGet$rightKicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.rightKicksIndex);
    }

    /**
     * rightKicks follows the same long setter pattern as leftKicks.
     */
    public void realmSet$rightKicks(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rightKicksIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rightKicksIndex, value);
    }

    /**
     * sprints is a REQUIRED INTEGER column stored separately from the sprintsWithTime link list;
     * neither is derived from the other here.
     */
    @SuppressWarnings("cast")
    public long realmGet$sprints() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.sprintsIndex);
    }

    /**
     * sprints accepts any long value, with no check against the size of sprintsWithTime.
     */
    public void realmSet$sprints(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sprintsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sprintsIndex, value);
    }

    /**
     * maxSpeed is a REQUIRED FLOAT column read with getFloat.
     */
    @SuppressWarnings("cast")
    public float realmGet$maxSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxSpeedIndex);
    }

    /**
     * maxSpeed is written as a float with no clamping; the JSON readers narrow a double to float
     * before they call this.
     */
    public void realmSet$maxSpeed(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.maxSpeedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.maxSpeedIndex, value);
    }

    /**
     * maxKickSpeed is read like maxSpeed, from its own column.
     */
    @SuppressWarnings("cast")
    public float realmGet$maxKickSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxKickSpeedIndex);
    }

    /**
     * maxKickSpeed follows the float setter pattern.
     */
    public void realmSet$maxKickSpeed(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.maxKickSpeedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.maxKickSpeedIndex, value);
    }

    /**
     * activeTime is a REQUIRED INTEGER column read as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$activeTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.activeTimeIndex);
    }

    /**
     * activeTime is stored as given; this code applies no unit or range.
     */
    public void realmSet$activeTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.activeTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.activeTimeIndex, value);
    }

    /**
     * preferredFoot is stored as an INTEGER column and read as a plain long; this code gives its
     * values no meaning.
     */
    @SuppressWarnings("cast")
    public long realmGet$preferredFoot() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.preferredFootIndex);
    }

    /**
     * preferredFoot accepts any long; nothing here limits it to a set of values.
     */
    public void realmSet$preferredFoot(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.preferredFootIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.preferredFootIndex, value);
    }

    /**
     * redCards is a REQUIRED INTEGER column read after the validity check.
     */
    @SuppressWarnings("cast")
    public long realmGet$redCards() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.redCardsIndex);
    }

    /**
     * redCards is written with setLong; negative values are not rejected here.
     */
    public void realmSet$redCards(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.redCardsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.redCardsIndex, value);
    }

    /**
     * yellowCards is read from yellowCardsIndex with getLong.
     */
    @SuppressWarnings("cast")
    public long realmGet$yellowCards() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.yellowCardsIndex);
    }

    /**
     * yellowCards follows the long setter pattern.
     */
    public void realmSet$yellowCards(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.yellowCardsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.yellowCardsIndex, value);
    }

    /**
     * scoreOurs is a nullable STRING column, so it is held as text rather than as a number and may
     * come back null.
     */
    @SuppressWarnings("cast")
    public String realmGet$scoreOurs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoreOursIndex);
    }

    /**
     * scoreOurs accepts null; the value is written through setNull during construction or after
     * it, and setString otherwise.
     */
    public void realmSet$scoreOurs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoreOursIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoreOursIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoreOursIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoreOursIndex, value);
    }

    /**
     * scoreTheirs is a nullable STRING column read like scoreOurs.
     */
    @SuppressWarnings("cast")
    public String realmGet$scoreTheirs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoreTheirsIndex);
    }

    /**
     * scoreTheirs treats null like userId does: it becomes a null cell, not an empty string.
     */
    public void realmSet$scoreTheirs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoreTheirsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoreTheirsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoreTheirsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoreTheirsIndex, value);
    }

    /**
     * saves is a REQUIRED INTEGER column read as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$saves() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.savesIndex);
    }

    /**
     * saves follows the long setter pattern.
     */
    public void realmSet$saves(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.savesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.savesIndex, value);
    }

    /**
     * comment is a nullable STRING column; a stored null comes back as Java null.
     */
    @SuppressWarnings("cast")
    public String realmGet$comment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commentIndex);
    }

    /**
     * comment is nullable, so null clears the cell and any other string, the empty string
     * included, is stored as given.
     */
    public void realmSet$comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.commentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentIndex, value);
    }

    /**
     * totalCalories is a REQUIRED FLOAT column read with getFloat.
     */
    @SuppressWarnings("cast")
    public float realmGet$totalCalories() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalCaloriesIndex);
    }

    /**
     * totalCalories has no null path; the primitive float is written directly.
     */
    public void realmSet$totalCalories(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.totalCaloriesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.totalCaloriesIndex, value);
    }

    /**
     * heartRates is the fourth link list, over RealmLong rows and cached in heartRatesRealmList;
     * toString and createDetachedCopy both go through this getter.
     */
    public RealmList<RealmLong> realmGet$heartRates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (heartRatesRealmList != null) {
            return heartRatesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.heartRatesIndex);
            // After the first call, the cached wrapper is the one callers keep working with.
            heartRatesRealmList = new RealmList<RealmLong>(RealmLong.class, linkView, proxyState.getRealm$realm());
            return heartRatesRealmList;
        }
    }

    /**
     * Replaces heartRates, skipping construction-time writes when the field is in excludeFields or
     * default values are rejected.
     */
    public void realmSet$heartRates(RealmList<RealmLong> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("heartRates")) {
                return;
            }
            // An unmanaged list's items are made managed one by one before any linking; a null
            // item is kept in the rebuilt list as null.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) ((ProxyState) proxyState).getRealm$realm();
                final RealmList<RealmLong> original = value;
                value = new RealmList<RealmLong>();
                for (RealmLong item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validates the Realm and clears the list; null value stops here, leaving the list empty.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.heartRatesIndex);
        // For lists, delete all existing elements
        links.clear();
        if (value == null) {
            // Delete all is the same as setting to an empty list
            return;
        }
        // The same Realm-instance test applies here, so a RealmLong managed by another Realm of
        // the same file is rejected.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * heartRateTime is a REQUIRED INTEGER column read as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$heartRateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.heartRateTimeIndex);
    }

    /**
     * heartRateTime accepts any long value; this code gives it no unit.
     */
    public void realmSet$heartRateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.heartRateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.heartRateTimeIndex, value);
    }

    /**
     * heartRateAverage is stored as its own INTEGER column, not computed from heartRates.
     */
    @SuppressWarnings("cast")
    public long realmGet$heartRateAverage() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.heartRateAverageIndex);
    }

    /**
     * heartRateAverage is written as given; nothing here recomputes it from heartRates.
     */
    public void realmSet$heartRateAverage(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.heartRateAverageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.heartRateAverageIndex, value);
    }

    /**
     * heartRatePeak is a REQUIRED INTEGER column, read independently of heartRates.
     */
    @SuppressWarnings("cast")
    public long realmGet$heartRatePeak() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.heartRatePeakIndex);
    }

    /**
     * heartRatePeak follows the long setter pattern.
     */
    public void realmSet$heartRatePeak(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.heartRatePeakIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.heartRatePeakIndex, value);
    }

    /**
     * heatMap is a nullable STRING column; whatever text was stored comes back unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$heatMap() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.heatMapIndex);
    }

    /**
     * heatMap accepts null and any string; no format is checked here.
     */
    public void realmSet$heatMap(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heatMapIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.heatMapIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heatMapIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.heatMapIndex, value);
    }

    /**
     * hasWatchData is a REQUIRED BOOLEAN column read with getBoolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasWatchData() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasWatchDataIndex);
    }

    /**
     * hasWatchData is written with setBoolean; a primitive boolean has no null case.
     */
    public void realmSet$hasWatchData(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasWatchDataIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasWatchDataIndex, value);
    }

    /**
     * Returns the PlayerReport schema entry, creating it with all 31 fields when the schema has
     * none yet; an existing entry is returned as it is, without checking its fields. String fields
     * are added without REQUIRED, so they accept null, while numeric and boolean fields are
     * REQUIRED. A LIST field needs its element class in the schema first, so that class's own
     * createRealmObjectSchema runs when it is absent.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PlayerReport")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PlayerReport");
            // Each add passes the name, type and three flags in the order indexed, primary key,
            // required. No field here is indexed or a primary key.
            realmObjectSchema.add("userId", RealmFieldType.STRING, !Property.INDEXED, !Property.PRIMARY_KEY, !Property.REQUIRED);
            realmObjectSchema.add("totalDistance", RealmFieldType.FLOAT, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("walkDistance", RealmFieldType.FLOAT, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("runDistance", RealmFieldType.FLOAT, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("sprintDistance", RealmFieldType.FLOAT, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            // RealmFloat must exist before realmSchema.get("RealmFloat") is passed as the element
            // type of distanceWithTime.
            if (!realmSchema.contains("RealmFloat")) {
                RealmFloatRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("distanceWithTime", RealmFieldType.LIST, realmSchema.get("RealmFloat"));
            // RealmLong is created here when absent, before kicksWithTime uses it as its element
            // type.
            if (!realmSchema.contains("RealmLong")) {
                RealmLongRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("kicksWithTime", RealmFieldType.LIST, realmSchema.get("RealmLong"));
            // RealmLong was already ensured at the kicksWithTime step, so this check and the one
            // before heartRates find it present and do nothing.
            if (!realmSchema.contains("RealmLong")) {
                RealmLongRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("sprintsWithTime", RealmFieldType.LIST, realmSchema.get("RealmLong"));
            realmObjectSchema.add("goals", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("shots", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("kicks", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("leftKicks", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("rightKicks", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("sprints", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("maxSpeed", RealmFieldType.FLOAT, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("maxKickSpeed", RealmFieldType.FLOAT, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("activeTime", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("preferredFoot", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("redCards", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("yellowCards", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("scoreOurs", RealmFieldType.STRING, !Property.INDEXED, !Property.PRIMARY_KEY, !Property.REQUIRED);
            realmObjectSchema.add("scoreTheirs", RealmFieldType.STRING, !Property.INDEXED, !Property.PRIMARY_KEY, !Property.REQUIRED);
            realmObjectSchema.add("saves", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("comment", RealmFieldType.STRING, !Property.INDEXED, !Property.PRIMARY_KEY, !Property.REQUIRED);
            realmObjectSchema.add("totalCalories", RealmFieldType.FLOAT, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            if (!realmSchema.contains("RealmLong")) {
                RealmLongRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("heartRates", RealmFieldType.LIST, realmSchema.get("RealmLong"));
            realmObjectSchema.add("heartRateTime", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("heartRateAverage", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("heartRatePeak", RealmFieldType.INTEGER, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            realmObjectSchema.add("heatMap", RealmFieldType.STRING, !Property.INDEXED, !Property.PRIMARY_KEY, !Property.REQUIRED);
            realmObjectSchema.add("hasWatchData", RealmFieldType.BOOLEAN, !Property.INDEXED, !Property.PRIMARY_KEY, Property.REQUIRED);
            // Only the newly created entry is returned here; the lookup below serves the case
            // where PlayerReport was already present.
            return realmObjectSchema;
        }
        return realmSchema.get("PlayerReport");
    }

    /**
     * Checks an opened Realm's PlayerReport table against this model and returns column indices
     * for it; any mismatch throws RealmMigrationNeededException carrying the Realm's path. It
     * checks that the table exists, the column count, the primary key, then each field's presence,
     * type and nullability, and for list fields the target table. Column indices are resolved
     * before the per-field checks, so the nullability and link-target tests can address columns by
     * number.
     */
    public static PlayerReportColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The stored table name carries the class_ prefix; getTableName returns the same string.
        if (!sharedRealm.hasTable("class_PlayerReport")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PlayerReport' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PlayerReport");
        final long columnCount = table.getColumnCount();
        // Exactly 31 columns pass silently. Fewer always fail. More fail unless allowExtraColumns
        // is true, in which case they are only logged. Example: 33 columns with allowExtraColumns
        // true logs and goes on; 30 columns throws whatever the flag.
        if (columnCount != 31) {
            if (columnCount < 31) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 31 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 31 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 31 but was " + columnCount);
            }
        }
        // Maps every column name, extra columns included, to its type, so the per-field checks
        // below find fields by name whatever their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built from the same table, so each index used in the checks below is the column the
        // model resolves by name.
        final PlayerReportColumnInfo columnInfo = new PlayerReportColumnInfo(sharedRealm.getPath(), table);

        // PlayerReport declares no primary key, so a table that has one no longer matches the
        // model.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // String fields get three checks: the column is present, its type is STRING, and it is
        // nullable. A userId column that cannot hold null fails, because the Java field may be
        // null.
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Float fields are checked for presence, FLOAT type and non-nullability, matching the
        // REQUIRED flag set in createRealmObjectSchema.
        if (!columnTypes.containsKey("totalDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'totalDistance' in existing Realm file.");
        }
        // A float column that accepts null fails, because the primitive float field has no way to
        // hold null.
        if (table.isColumnNullable(columnInfo.totalDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalDistance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("walkDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'walkDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("walkDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'walkDistance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.walkDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'walkDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'walkDistance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("runDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'runDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("runDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'runDistance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.runDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'runDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'runDistance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sprintDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sprintDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sprintDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'sprintDistance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sprintDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sprintDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'sprintDistance' or migrate using RealmObjectSchema.setNullable().");
        }
        // List fields are checked differently: the column must be of type LIST, class_RealmFloat
        // must exist, and the column's link target must have the same schema as that table. No
        // nullability check applies to lists.
        if (!columnTypes.containsKey("distanceWithTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'distanceWithTime'");
        }
        if (columnTypes.get("distanceWithTime") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmFloat' for field 'distanceWithTime'");
        }
        if (!sharedRealm.hasTable("class_RealmFloat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmFloat' for field 'distanceWithTime'");
        }
        Table distanceWithTimeTable = sharedRealm.getTable("class_RealmFloat");
        // The link target is read from the column itself, so a list that points to a differently
        // shaped table fails even when class_RealmFloat exists.
        if (!table.getLinkTarget(columnInfo.distanceWithTimeIndex).hasSameSchema(distanceWithTimeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'distanceWithTime': '" + table.getLinkTarget(columnInfo.distanceWithTimeIndex).getName() + "' expected - was '" + distanceWithTimeTable.getName() + "'");
        }
        if (!columnTypes.containsKey("kicksWithTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'kicksWithTime'");
        }
        if (columnTypes.get("kicksWithTime") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmLong' for field 'kicksWithTime'");
        }
        // class_RealmLong is looked up again for each of the three RealmLong lists. Each list
        // column's own link target is compared, so one list pointing elsewhere fails even if the
        // others match.
        if (!sharedRealm.hasTable("class_RealmLong")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmLong' for field 'kicksWithTime'");
        }
        Table kicksWithTimeTable = sharedRealm.getTable("class_RealmLong");
        if (!table.getLinkTarget(columnInfo.kicksWithTimeIndex).hasSameSchema(kicksWithTimeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'kicksWithTime': '" + table.getLinkTarget(columnInfo.kicksWithTimeIndex).getName() + "' expected - was '" + kicksWithTimeTable.getName() + "'");
        }
        if (!columnTypes.containsKey("sprintsWithTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sprintsWithTime'");
        }
        if (columnTypes.get("sprintsWithTime") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmLong' for field 'sprintsWithTime'");
        }
        if (!sharedRealm.hasTable("class_RealmLong")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmLong' for field 'sprintsWithTime'");
        }
        Table sprintsWithTimeTable = sharedRealm.getTable("class_RealmLong");
        if (!table.getLinkTarget(columnInfo.sprintsWithTimeIndex).hasSameSchema(sprintsWithTimeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'sprintsWithTime': '" + table.getLinkTarget(columnInfo.sprintsWithTimeIndex).getName() + "' expected - was '" + sprintsWithTimeTable.getName() + "'");
        }
        // The integer fields from here on must be of type INTEGER and must not be nullable, since
        // their Java fields are primitive longs.
        if (!columnTypes.containsKey("goals")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goals' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goals") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'goals' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.goalsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goals' does support null values in the existing Realm file. Use corresponding boxed type for field 'goals' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shots")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shots' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shots") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'shots' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shotsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shots' does support null values in the existing Realm file. Use corresponding boxed type for field 'shots' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kicks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'kicks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kicks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'kicks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.kicksIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'kicks' does support null values in the existing Realm file. Use corresponding boxed type for field 'kicks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("leftKicks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'leftKicks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leftKicks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'leftKicks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.leftKicksIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'leftKicks' does support null values in the existing Realm file. Use corresponding boxed type for field 'leftKicks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("rightKicks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rightKicks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rightKicks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'rightKicks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.rightKicksIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rightKicks' does support null values in the existing Realm file. Use corresponding boxed type for field 'rightKicks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sprints")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sprints' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sprints") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'sprints' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sprintsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sprints' does support null values in the existing Realm file. Use corresponding boxed type for field 'sprints' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("maxSpeed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'maxSpeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxSpeed") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'maxSpeed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxSpeedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'maxSpeed' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxSpeed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("maxKickSpeed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'maxKickSpeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxKickSpeed") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'maxKickSpeed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxKickSpeedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'maxKickSpeed' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxKickSpeed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("activeTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activeTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("activeTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'activeTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.activeTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'activeTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'activeTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("preferredFoot")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'preferredFoot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("preferredFoot") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'preferredFoot' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.preferredFootIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'preferredFoot' does support null values in the existing Realm file. Use corresponding boxed type for field 'preferredFoot' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("redCards")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'redCards' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("redCards") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'redCards' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.redCardsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'redCards' does support null values in the existing Realm file. Use corresponding boxed type for field 'redCards' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("yellowCards")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'yellowCards' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("yellowCards") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'yellowCards' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.yellowCardsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'yellowCards' does support null values in the existing Realm file. Use corresponding boxed type for field 'yellowCards' or migrate using RealmObjectSchema.setNullable().");
        }
        // scoreOurs, scoreTheirs, comment and heatMap are the nullable STRING fields; each must be
        // present, of type STRING, and nullable.
        if (!columnTypes.containsKey("scoreOurs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scoreOurs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scoreOurs") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'scoreOurs' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scoreOursIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scoreOurs' is required. Either set @Required to field 'scoreOurs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scoreTheirs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scoreTheirs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scoreTheirs") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'scoreTheirs' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scoreTheirsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scoreTheirs' is required. Either set @Required to field 'scoreTheirs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("saves")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'saves' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saves") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'saves' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.savesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'saves' does support null values in the existing Realm file. Use corresponding boxed type for field 'saves' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'comment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.commentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalCalories")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalCalories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalCalories") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'totalCalories' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalCaloriesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalCalories' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalCalories' or migrate using RealmObjectSchema.setNullable().");
        }
        // heartRates gets the same four-step list check as kicksWithTime, against class_RealmLong.
        if (!columnTypes.containsKey("heartRates")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heartRates'");
        }
        if (columnTypes.get("heartRates") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmLong' for field 'heartRates'");
        }
        if (!sharedRealm.hasTable("class_RealmLong")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmLong' for field 'heartRates'");
        }
        Table heartRatesTable = sharedRealm.getTable("class_RealmLong");
        if (!table.getLinkTarget(columnInfo.heartRatesIndex).hasSameSchema(heartRatesTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'heartRates': '" + table.getLinkTarget(columnInfo.heartRatesIndex).getName() + "' expected - was '" + heartRatesTable.getName() + "'");
        }
        if (!columnTypes.containsKey("heartRateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heartRateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heartRateTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'heartRateTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.heartRateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'heartRateTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'heartRateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("heartRateAverage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heartRateAverage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heartRateAverage") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'heartRateAverage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.heartRateAverageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'heartRateAverage' does support null values in the existing Realm file. Use corresponding boxed type for field 'heartRateAverage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("heartRatePeak")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heartRatePeak' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heartRatePeak") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'heartRatePeak' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.heartRatePeakIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'heartRatePeak' does support null values in the existing Realm file. Use corresponding boxed type for field 'heartRatePeak' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("heatMap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heatMap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heatMap") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'heatMap' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.heatMapIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'heatMap' is required. Either set @Required to field 'heatMap' or migrate using RealmObjectSchema.setNullable().");
        }
        // hasWatchData must be BOOLEAN and not nullable, matching the primitive boolean field.
        if (!columnTypes.containsKey("hasWatchData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasWatchData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasWatchData") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'hasWatchData' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasWatchDataIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasWatchData' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasWatchData' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; the caller gets the indices resolved above.
        return columnInfo;
    }

    /**
     * Must match the name validateTable looks up, class_ followed by the class name.
     */
    public static String getTableName() {
        return "class_PlayerReport";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed PlayerReport in realm and sets each field whose key appears in json;
     * absent keys leave the column with the value the new row was created with. The update flag
     * reaches only the element readers of the list fields. Nullable strings accept JSON null. A
     * JSON null for any primitive field throws IllegalArgumentException after the row already
     * exists, and this method does not remove that row.
     */
    @SuppressWarnings("cast")
    public static PlayerReport createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists whose keys are present are put in excludeFields, so their setters return early
        // during construction and the loops below are the only writers of those lists. Capacity 4
        // covers the four list fields.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("distanceWithTime")) {
            excludeFields.add("distanceWithTime");
        }
        if (json.has("kicksWithTime")) {
            excludeFields.add("kicksWithTime");
        }
        if (json.has("sprintsWithTime")) {
            excludeFields.add("sprintsWithTime");
        }
        if (json.has("heartRates")) {
            excludeFields.add("heartRates");
        }
        // Creates the row and its proxy with the exclusion list above; the fields set below are
        // written on this proxy after construction has finished.
        PlayerReport obj = realm.createObjectInternal(PlayerReport.class, true, excludeFields);
        // has() is true for a key whose value is JSON null, which is why isNull is checked next; a
        // missing key skips the field entirely.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        // getDouble returns a double that is narrowed to float, so precision is lost: 12.345678901
        // is stored as 12.345679f.
        if (json.has("totalDistance")) {
            if (json.isNull("totalDistance")) {
                // The exception comes after createObjectInternal, so fields handled earlier in
                // this method are already written to the new row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDistance' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$totalDistance((float) json.getDouble("totalDistance"));
            }
        }
        if (json.has("walkDistance")) {
            if (json.isNull("walkDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'walkDistance' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$walkDistance((float) json.getDouble("walkDistance"));
            }
        }
        if (json.has("runDistance")) {
            if (json.isNull("runDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'runDistance' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$runDistance((float) json.getDouble("runDistance"));
            }
        }
        if (json.has("sprintDistance")) {
            if (json.isNull("sprintDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sprintDistance' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$sprintDistance((float) json.getDouble("sprintDistance"));
            }
        }
        // A JSON null empties the list through the setter. An array replaces the list's contents:
        // the managed list is cleared, then each element is read by
        // RealmFloatRealmProxy.createOrUpdateUsingJsonObject and appended in array order.
        if (json.has("distanceWithTime")) {
            if (json.isNull("distanceWithTime")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$distanceWithTime(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmGet$distanceWithTime().clear();
                JSONArray array = json.getJSONArray("distanceWithTime");
                for (int i = 0; i < array.length(); i++) {
                    // Every array element must be a JSON object. An element such as a bare number
                    // makes getJSONObject throw JSONException, so [1.5] fails while an array of
                    // objects is read element by element.
                    RealmFloat item = RealmFloatRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((PlayerReportRealmProxyInterface) obj).realmGet$distanceWithTime().add(item);
                }
            }
        }
        if (json.has("kicksWithTime")) {
            if (json.isNull("kicksWithTime")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$kicksWithTime(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmGet$kicksWithTime().clear();
                JSONArray array = json.getJSONArray("kicksWithTime");
                for (int i = 0; i < array.length(); i++) {
                    // Elements come back from RealmLongRealmProxy.createOrUpdateUsingJsonObject
                    // with the same update flag and are added through the managed list.
                    RealmLong item = RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((PlayerReportRealmProxyInterface) obj).realmGet$kicksWithTime().add(item);
                }
            }
        }
        if (json.has("sprintsWithTime")) {
            if (json.isNull("sprintsWithTime")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$sprintsWithTime(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmGet$sprintsWithTime().clear();
                JSONArray array = json.getJSONArray("sprintsWithTime");
                for (int i = 0; i < array.length(); i++) {
                    RealmLong item = RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((PlayerReportRealmProxyInterface) obj).realmGet$sprintsWithTime().add(item);
                }
            }
        }
        // getLong reads the value as a long; a JSON null here throws instead of storing 0.
        if (json.has("goals")) {
            if (json.isNull("goals")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goals' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$goals((long) json.getLong("goals"));
            }
        }
        if (json.has("shots")) {
            if (json.isNull("shots")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shots' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$shots((long) json.getLong("shots"));
            }
        }
        if (json.has("kicks")) {
            if (json.isNull("kicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kicks' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$kicks((long) json.getLong("kicks"));
            }
        }
        if (json.has("leftKicks")) {
            if (json.isNull("leftKicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'leftKicks' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$leftKicks((long) json.getLong("leftKicks"));
            }
        }
        if (json.has("rightKicks")) {
            if (json.isNull("rightKicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rightKicks' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$rightKicks((long) json.getLong("rightKicks"));
            }
        }
        if (json.has("sprints")) {
            if (json.isNull("sprints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sprints' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$sprints((long) json.getLong("sprints"));
            }
        }
        // maxSpeed goes through the same double-to-float narrowing as the distance fields.
        if (json.has("maxSpeed")) {
            if (json.isNull("maxSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$maxSpeed((float) json.getDouble("maxSpeed"));
            }
        }
        if (json.has("maxKickSpeed")) {
            if (json.isNull("maxKickSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxKickSpeed' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$maxKickSpeed((float) json.getDouble("maxKickSpeed"));
            }
        }
        if (json.has("activeTime")) {
            if (json.isNull("activeTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'activeTime' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$activeTime((long) json.getLong("activeTime"));
            }
        }
        if (json.has("preferredFoot")) {
            if (json.isNull("preferredFoot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'preferredFoot' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$preferredFoot((long) json.getLong("preferredFoot"));
            }
        }
        if (json.has("redCards")) {
            if (json.isNull("redCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'redCards' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$redCards((long) json.getLong("redCards"));
            }
        }
        if (json.has("yellowCards")) {
            if (json.isNull("yellowCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yellowCards' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$yellowCards((long) json.getLong("yellowCards"));
            }
        }
        // scoreOurs is nullable, so a JSON null clears it instead of throwing.
        if (json.has("scoreOurs")) {
            if (json.isNull("scoreOurs")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$scoreOurs(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$scoreOurs((String) json.getString("scoreOurs"));
            }
        }
        if (json.has("scoreTheirs")) {
            if (json.isNull("scoreTheirs")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$scoreTheirs(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$scoreTheirs((String) json.getString("scoreTheirs"));
            }
        }
        if (json.has("saves")) {
            if (json.isNull("saves")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saves' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$saves((long) json.getLong("saves"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$comment(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$comment((String) json.getString("comment"));
            }
        }
        if (json.has("totalCalories")) {
            if (json.isNull("totalCalories")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalCalories' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$totalCalories((float) json.getDouble("totalCalories"));
            }
        }
        // heartRates is read like kicksWithTime: null empties the list, and an array is rebuilt
        // from RealmLong objects in order.
        if (json.has("heartRates")) {
            if (json.isNull("heartRates")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$heartRates(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmGet$heartRates().clear();
                JSONArray array = json.getJSONArray("heartRates");
                for (int i = 0; i < array.length(); i++) {
                    RealmLong item = RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((PlayerReportRealmProxyInterface) obj).realmGet$heartRates().add(item);
                }
            }
        }
        if (json.has("heartRateTime")) {
            if (json.isNull("heartRateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'heartRateTime' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$heartRateTime((long) json.getLong("heartRateTime"));
            }
        }
        if (json.has("heartRateAverage")) {
            if (json.isNull("heartRateAverage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'heartRateAverage' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$heartRateAverage((long) json.getLong("heartRateAverage"));
            }
        }
        if (json.has("heartRatePeak")) {
            if (json.isNull("heartRatePeak")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'heartRatePeak' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$heartRatePeak((long) json.getLong("heartRatePeak"));
            }
        }
        if (json.has("heatMap")) {
            if (json.isNull("heatMap")) {
                ((PlayerReportRealmProxyInterface) obj).realmSet$heatMap(null);
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$heatMap((String) json.getString("heatMap"));
            }
        }
        // getBoolean yields a primitive boolean; a null here throws like the numeric fields do.
        if (json.has("hasWatchData")) {
            if (json.isNull("hasWatchData")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasWatchData' to null.");
            } else {
                ((PlayerReportRealmProxyInterface) obj).realmSet$hasWatchData((boolean) json.getBoolean("hasWatchData"));
            }
        }
        // Returns the managed proxy created above, not a detached copy.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged PlayerReport, then copies it into
     * realm with copyToRealm and returns the managed result. Keys may come in any order, unknown
     * keys are skipped with skipValue, and a key given twice is applied twice, so the later value
     * wins. A null for a primitive field is consumed and then throws IllegalArgumentException
     * before copyToRealm is reached.
     */
    @SuppressWarnings("cast")
    public static PlayerReport createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built unmanaged so that fields can be set in any order before the single copyToRealm at
        // the end.
        PlayerReport obj = new PlayerReport();
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each loop pass consumes exactly one name and its value, so the reader stays in step
            // whichever branch runs.
            String name = reader.nextName();
            if (name.equals("userId")) {
                // peek looks at the value without consuming it; skipValue then consumes the null
                // so the stream advances.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("totalDistance")) {
                // nextDouble also accepts a quoted number: "12.5" is read as 12.5 before the
                // narrowing to float.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null has already been consumed, so the reader is left inside the object,
                    // just after this field's value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDistance' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$totalDistance((float) reader.nextDouble());
                }
            } else if (name.equals("walkDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'walkDistance' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$walkDistance((float) reader.nextDouble());
                }
            } else if (name.equals("runDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'runDistance' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$runDistance((float) reader.nextDouble());
                }
            } else if (name.equals("sprintDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sprintDistance' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$sprintDistance((float) reader.nextDouble());
                }
            } else if (name.equals("distanceWithTime")) {
                // A null list is set to null on the plain object. An array installs a fresh
                // RealmList and appends each element read by
                // RealmFloatRealmProxy.createUsingJsonStream, consuming the array from beginArray
                // to endArray.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$distanceWithTime(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$distanceWithTime(new RealmList<RealmFloat>());
                    // The element reader is expected to consume exactly one object per pass;
                    // hasNext stops at the closing bracket, which endArray then consumes.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmFloat item = RealmFloatRealmProxy.createUsingJsonStream(realm, reader);
                        ((PlayerReportRealmProxyInterface) obj).realmGet$distanceWithTime().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("kicksWithTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$kicksWithTime(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$kicksWithTime(new RealmList<RealmLong>());
                    // kicksWithTime elements are read one object at a time by
                    // RealmLongRealmProxy.createUsingJsonStream and added to the new list in
                    // stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmLong item = RealmLongRealmProxy.createUsingJsonStream(realm, reader);
                        ((PlayerReportRealmProxyInterface) obj).realmGet$kicksWithTime().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sprintsWithTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$sprintsWithTime(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$sprintsWithTime(new RealmList<RealmLong>());
                    // sprintsWithTime follows the same array handling; a key repeated later
                    // replaces the whole list with a new one.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmLong item = RealmLongRealmProxy.createUsingJsonStream(realm, reader);
                        ((PlayerReportRealmProxyInterface) obj).realmGet$sprintsWithTime().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("goals")) {
                // nextLong rejects a number with a fraction: 3.5 throws NumberFormatException,
                // while 3 or 3.0 is read as 3.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goals' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$goals((long) reader.nextLong());
                }
            } else if (name.equals("shots")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shots' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$shots((long) reader.nextLong());
                }
            } else if (name.equals("kicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kicks' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$kicks((long) reader.nextLong());
                }
            } else if (name.equals("leftKicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'leftKicks' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$leftKicks((long) reader.nextLong());
                }
            } else if (name.equals("rightKicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rightKicks' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$rightKicks((long) reader.nextLong());
                }
            } else if (name.equals("sprints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sprints' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$sprints((long) reader.nextLong());
                }
            } else if (name.equals("maxSpeed")) {
                // maxSpeed is read with nextDouble and narrowed to float, like the distance
                // fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$maxSpeed((float) reader.nextDouble());
                }
            } else if (name.equals("maxKickSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxKickSpeed' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$maxKickSpeed((float) reader.nextDouble());
                }
            } else if (name.equals("activeTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'activeTime' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$activeTime((long) reader.nextLong());
                }
            } else if (name.equals("preferredFoot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'preferredFoot' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$preferredFoot((long) reader.nextLong());
                }
            } else if (name.equals("redCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'redCards' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$redCards((long) reader.nextLong());
                }
            } else if (name.equals("yellowCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'yellowCards' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$yellowCards((long) reader.nextLong());
                }
            } else if (name.equals("scoreOurs")) {
                // nextString also returns a number token as text, so "scoreOurs": 2 stores the
                // string "2".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$scoreOurs(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$scoreOurs((String) reader.nextString());
                }
            } else if (name.equals("scoreTheirs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$scoreTheirs(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$scoreTheirs((String) reader.nextString());
                }
            } else if (name.equals("saves")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saves' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$saves((long) reader.nextLong());
                }
            } else if (name.equals("comment")) {
                // comment may be null; the null token is consumed before the field is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$comment(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$comment((String) reader.nextString());
                }
            } else if (name.equals("totalCalories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalCalories' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$totalCalories((float) reader.nextDouble());
                }
            } else if (name.equals("heartRates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$heartRates(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$heartRates(new RealmList<RealmLong>());
                    // heartRates elements are read by the RealmLong stream reader until the
                    // array's closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmLong item = RealmLongRealmProxy.createUsingJsonStream(realm, reader);
                        ((PlayerReportRealmProxyInterface) obj).realmGet$heartRates().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("heartRateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'heartRateTime' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$heartRateTime((long) reader.nextLong());
                }
            } else if (name.equals("heartRateAverage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'heartRateAverage' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$heartRateAverage((long) reader.nextLong());
                }
            } else if (name.equals("heartRatePeak")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'heartRatePeak' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$heartRatePeak((long) reader.nextLong());
                }
            } else if (name.equals("heatMap")) {
                // heatMap stores the string token as it is; no format is checked.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerReportRealmProxyInterface) obj).realmSet$heatMap(null);
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$heatMap((String) reader.nextString());
                }
            } else if (name.equals("hasWatchData")) {
                // nextBoolean accepts only a JSON true or false; a quoted "true" fails with
                // IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasWatchData' to null.");
                } else {
                    ((PlayerReportRealmProxyInterface) obj).realmSet$hasWatchData((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader just after this object for the
        // caller's next token.
        reader.endObject();
        // copyToRealm writes the plain object, including its lists, and returns the managed
        // PlayerReport the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides whether object needs copying into realm. An object managed by a Realm on another
     * thread is rejected, one already managed by a Realm with the same path is returned unchanged,
     * and anything else is taken from the cache or made by copy. An object managed by a Realm at a
     * different path, or not managed at all, is copied.
     */
    public static PlayerReport copyOrUpdate(Realm realm, PlayerReport object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the thread ids of the two Realm instances. This runs before the path check, so
        // a same-file object from another thread is still rejected.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object from the same file is returned as it is, so update has no effect on it
        // here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects already made for them in this copy
        // run, so an object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlayerReport) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every field of newObject into it through the proxy
     * setters, passing list elements to their class's copyOrUpdate. The managed object is cached
     * before any field is copied, so a reference back to newObject met during the list copies
     * resolves to this same row instead of a second copy.
     */
    public static PlayerReport copy(Realm realm, PlayerReport newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy can be called without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlayerReport) cachedRealmObject;
        }

        // No fields are excluded; the values come from the setter calls that follow.
        PlayerReport realmObject = realm.createObjectInternal(PlayerReport.class, false, Collections.<String>emptyList());
        // Cached before the lists are walked, which is what lets a cycle back to newObject end at
        // this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$userId(((PlayerReportRealmProxyInterface) newObject).realmGet$userId());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$totalDistance(((PlayerReportRealmProxyInterface) newObject).realmGet$totalDistance());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$walkDistance(((PlayerReportRealmProxyInterface) newObject).realmGet$walkDistance());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$runDistance(((PlayerReportRealmProxyInterface) newObject).realmGet$runDistance());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$sprintDistance(((PlayerReportRealmProxyInterface) newObject).realmGet$sprintDistance());

        // A null source list is skipped and leaves the new row's list as it was created. Otherwise
        // the elements are appended in order to the managed list, each one taken from the cache if
        // it was already copied in this run, or else from RealmFloatRealmProxy.copyOrUpdate.
        RealmList<RealmFloat> distanceWithTimeList = ((PlayerReportRealmProxyInterface) newObject).realmGet$distanceWithTime();
        if (distanceWithTimeList != null) {
            RealmList<RealmFloat> distanceWithTimeRealmList = ((PlayerReportRealmProxyInterface) realmObject).realmGet$distanceWithTime();
            for (int i = 0; i < distanceWithTimeList.size(); i++) {
                RealmFloat item = distanceWithTimeList.get(i);
                // The cache value is a RealmObjectProxy, cast to RealmFloat; a hit means the
                // element is linked to its existing managed row rather than copied again.
                RealmFloat cacheitem = (RealmFloat) cache.get(item);
                if (cacheitem != null) {
                    distanceWithTimeRealmList.add(cacheitem);
                } else {
                    distanceWithTimeRealmList.add(RealmFloatRealmProxy.copyOrUpdate(realm, distanceWithTimeList.get(i), update, cache));
                }
            }
        }

        // kicksWithTime is copied element by element in the same way, through
        // RealmLongRealmProxy.copyOrUpdate.
        RealmList<RealmLong> kicksWithTimeList = ((PlayerReportRealmProxyInterface) newObject).realmGet$kicksWithTime();
        if (kicksWithTimeList != null) {
            RealmList<RealmLong> kicksWithTimeRealmList = ((PlayerReportRealmProxyInterface) realmObject).realmGet$kicksWithTime();
            for (int i = 0; i < kicksWithTimeList.size(); i++) {
                RealmLong item = kicksWithTimeList.get(i);
                RealmLong cacheitem = (RealmLong) cache.get(item);
                if (cacheitem != null) {
                    kicksWithTimeRealmList.add(cacheitem);
                } else {
                    kicksWithTimeRealmList.add(RealmLongRealmProxy.copyOrUpdate(realm, kicksWithTimeList.get(i), update, cache));
                }
            }
        }

        // sprintsWithTime uses the same cached-or-copied rule, so an element shared with
        // kicksWithTime links to a single RealmLong row.
        RealmList<RealmLong> sprintsWithTimeList = ((PlayerReportRealmProxyInterface) newObject).realmGet$sprintsWithTime();
        if (sprintsWithTimeList != null) {
            RealmList<RealmLong> sprintsWithTimeRealmList = ((PlayerReportRealmProxyInterface) realmObject).realmGet$sprintsWithTime();
            for (int i = 0; i < sprintsWithTimeList.size(); i++) {
                RealmLong item = sprintsWithTimeList.get(i);
                RealmLong cacheitem = (RealmLong) cache.get(item);
                if (cacheitem != null) {
                    sprintsWithTimeRealmList.add(cacheitem);
                } else {
                    sprintsWithTimeRealmList.add(RealmLongRealmProxy.copyOrUpdate(realm, sprintsWithTimeList.get(i), update, cache));
                }
            }
        }

        ((PlayerReportRealmProxyInterface) realmObject).realmSet$goals(((PlayerReportRealmProxyInterface) newObject).realmGet$goals());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$shots(((PlayerReportRealmProxyInterface) newObject).realmGet$shots());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$kicks(((PlayerReportRealmProxyInterface) newObject).realmGet$kicks());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$leftKicks(((PlayerReportRealmProxyInterface) newObject).realmGet$leftKicks());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$rightKicks(((PlayerReportRealmProxyInterface) newObject).realmGet$rightKicks());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$sprints(((PlayerReportRealmProxyInterface) newObject).realmGet$sprints());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$maxSpeed(((PlayerReportRealmProxyInterface) newObject).realmGet$maxSpeed());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$maxKickSpeed(((PlayerReportRealmProxyInterface) newObject).realmGet$maxKickSpeed());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$activeTime(((PlayerReportRealmProxyInterface) newObject).realmGet$activeTime());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$preferredFoot(((PlayerReportRealmProxyInterface) newObject).realmGet$preferredFoot());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$redCards(((PlayerReportRealmProxyInterface) newObject).realmGet$redCards());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$yellowCards(((PlayerReportRealmProxyInterface) newObject).realmGet$yellowCards());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$scoreOurs(((PlayerReportRealmProxyInterface) newObject).realmGet$scoreOurs());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$scoreTheirs(((PlayerReportRealmProxyInterface) newObject).realmGet$scoreTheirs());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$saves(((PlayerReportRealmProxyInterface) newObject).realmGet$saves());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$comment(((PlayerReportRealmProxyInterface) newObject).realmGet$comment());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$totalCalories(((PlayerReportRealmProxyInterface) newObject).realmGet$totalCalories());

        // heartRates is copied last among the lists, after the scalar fields before it, with the
        // same per-element cache check.
        RealmList<RealmLong> heartRatesList = ((PlayerReportRealmProxyInterface) newObject).realmGet$heartRates();
        if (heartRatesList != null) {
            RealmList<RealmLong> heartRatesRealmList = ((PlayerReportRealmProxyInterface) realmObject).realmGet$heartRates();
            for (int i = 0; i < heartRatesList.size(); i++) {
                RealmLong item = heartRatesList.get(i);
                RealmLong cacheitem = (RealmLong) cache.get(item);
                if (cacheitem != null) {
                    heartRatesRealmList.add(cacheitem);
                } else {
                    heartRatesRealmList.add(RealmLongRealmProxy.copyOrUpdate(realm, heartRatesList.get(i), update, cache));
                }
            }
        }

        ((PlayerReportRealmProxyInterface) realmObject).realmSet$heartRateTime(((PlayerReportRealmProxyInterface) newObject).realmGet$heartRateTime());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$heartRateAverage(((PlayerReportRealmProxyInterface) newObject).realmGet$heartRateAverage());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$heartRatePeak(((PlayerReportRealmProxyInterface) newObject).realmGet$heartRatePeak());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$heatMap(((PlayerReportRealmProxyInterface) newObject).realmGet$heatMap());
        ((PlayerReportRealmProxyInterface) realmObject).realmSet$hasWatchData(((PlayerReportRealmProxyInterface) newObject).realmGet$hasWatchData());
        // Returns the managed proxy; newObject itself is left unchanged and still unmanaged if it
        // was.
        return realmObject;
    }

    /**
     * Writes object as a new row with raw native calls and returns the row index. An object
     * already managed by a Realm with the same path is not written again; its current index is
     * returned. String columns are written only when non-null, so a null string leaves the new
     * row's cell as it was created. Each list element is written through its class's insert,
     * unless the cache already holds its row index, and then linked.
     */
    public static long insert(Realm realm, PlayerReport object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The index returned here is the object's existing row; nothing in the row is changed.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Looks up the table and the column indices once; the native setters below take the raw
        // table pointer.
        Table table = realm.getTable(PlayerReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlayerReportColumnInfo columnInfo = (PlayerReportColumnInfo) realm.schema.getColumnInfo(PlayerReport.class);
        // nativeAddEmptyRow adds one row and returns its index. The index is cached before any
        // link is written, so reaching object again through the cache yields this row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PlayerReportRealmProxyInterface objProxy = (PlayerReportRealmProxyInterface) object;
        // Values are read through the interface getters, so an unmanaged object and one managed by
        // a Realm at another path are handled alike.
        String realmGet$userId = ((PlayerReportRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, objProxy.realmGet$totalDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, objProxy.realmGet$walkDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, objProxy.realmGet$runDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, objProxy.realmGet$sprintDistance(), false);

        RealmList<RealmFloat> distanceWithTimeList = objProxy.realmGet$distanceWithTime();
        if (distanceWithTimeList != null) {
            // The LinkView pointer is fetched only when the source list is non-null. Each
            // element's row index comes from the cache or from RealmFloatRealmProxy.insert, and
            // nativeAdd appends it.
            long distanceWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.distanceWithTimeIndex, rowIndex);
            for (RealmFloat distanceWithTimeItem : distanceWithTimeList) {
                Long cacheItemIndexdistanceWithTime = cache.get(distanceWithTimeItem);
                if (cacheItemIndexdistanceWithTime == null) {
                    cacheItemIndexdistanceWithTime = RealmFloatRealmProxy.insert(realm, distanceWithTimeItem, cache);
                }
                LinkView.nativeAdd(distanceWithTimeNativeLinkViewPtr, cacheItemIndexdistanceWithTime);
            }
        }

        RealmList<RealmLong> kicksWithTimeList = objProxy.realmGet$kicksWithTime();
        if (kicksWithTimeList != null) {
            // kicksWithTime elements are inserted through RealmLongRealmProxy.insert unless the
            // cache already has their row index.
            long kicksWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.kicksWithTimeIndex, rowIndex);
            for (RealmLong kicksWithTimeItem : kicksWithTimeList) {
                Long cacheItemIndexkicksWithTime = cache.get(kicksWithTimeItem);
                if (cacheItemIndexkicksWithTime == null) {
                    cacheItemIndexkicksWithTime = RealmLongRealmProxy.insert(realm, kicksWithTimeItem, cache);
                }
                LinkView.nativeAdd(kicksWithTimeNativeLinkViewPtr, cacheItemIndexkicksWithTime);
            }
        }

        RealmList<RealmLong> sprintsWithTimeList = objProxy.realmGet$sprintsWithTime();
        if (sprintsWithTimeList != null) {
            // sprintsWithTime is filled like kicksWithTime; an element already written for another
            // list gets its cached index reused.
            long sprintsWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sprintsWithTimeIndex, rowIndex);
            for (RealmLong sprintsWithTimeItem : sprintsWithTimeList) {
                Long cacheItemIndexsprintsWithTime = cache.get(sprintsWithTimeItem);
                if (cacheItemIndexsprintsWithTime == null) {
                    cacheItemIndexsprintsWithTime = RealmLongRealmProxy.insert(realm, sprintsWithTimeItem, cache);
                }
                LinkView.nativeAdd(sprintsWithTimeNativeLinkViewPtr, cacheItemIndexsprintsWithTime);
            }
        }

        // Primitive fields are written unconditionally, so an unset long on the source becomes 0
        // in the row.
        Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, objProxy.realmGet$goals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, objProxy.realmGet$shots(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, objProxy.realmGet$kicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leftKicksIndex, rowIndex, objProxy.realmGet$leftKicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rightKicksIndex, rowIndex, objProxy.realmGet$rightKicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, objProxy.realmGet$sprints(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, objProxy.realmGet$maxSpeed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, objProxy.realmGet$maxKickSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeIndex, rowIndex, objProxy.realmGet$activeTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.preferredFootIndex, rowIndex, objProxy.realmGet$preferredFoot(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, objProxy.realmGet$redCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, objProxy.realmGet$yellowCards(), false);
        // scoreOurs, scoreTheirs, comment and heatMap are written only when non-null, the same as
        // userId above.
        String realmGet$scoreOurs = objProxy.realmGet$scoreOurs();
        if (realmGet$scoreOurs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreOursIndex, rowIndex, realmGet$scoreOurs, false);
        }
        String realmGet$scoreTheirs = objProxy.realmGet$scoreTheirs();
        if (realmGet$scoreTheirs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreTheirsIndex, rowIndex, realmGet$scoreTheirs, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.savesIndex, rowIndex, objProxy.realmGet$saves(), false);
        String realmGet$comment = objProxy.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalCaloriesIndex, rowIndex, objProxy.realmGet$totalCalories(), false);

        RealmList<RealmLong> heartRatesList = objProxy.realmGet$heartRates();
        if (heartRatesList != null) {
            // heartRates links are appended to the fresh row's list in source order.
            long heartRatesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.heartRatesIndex, rowIndex);
            for (RealmLong heartRatesItem : heartRatesList) {
                Long cacheItemIndexheartRates = cache.get(heartRatesItem);
                if (cacheItemIndexheartRates == null) {
                    cacheItemIndexheartRates = RealmLongRealmProxy.insert(realm, heartRatesItem, cache);
                }
                LinkView.nativeAdd(heartRatesNativeLinkViewPtr, cacheItemIndexheartRates);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.heartRateTimeIndex, rowIndex, objProxy.realmGet$heartRateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heartRateAverageIndex, rowIndex, objProxy.realmGet$heartRateAverage(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heartRatePeakIndex, rowIndex, objProxy.realmGet$heartRatePeak(), false);
        String realmGet$heatMap = objProxy.realmGet$heatMap();
        if (realmGet$heatMap != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatMapIndex, rowIndex, realmGet$heatMap, false);
        }
        // The last column is written, and the row index is returned so a parent can link to this
        // row.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasWatchDataIndex, rowIndex, objProxy.realmGet$hasWatchData(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: looks up the table and column info once, then writes each object from
     * the iterator the same way. Objects already in the cache are skipped, so an object listed
     * twice, or already written as a list element, is inserted once. Objects managed by a Realm
     * with the same path are only recorded with their current index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlayerReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlayerReportColumnInfo columnInfo = (PlayerReportColumnInfo) realm.schema.getColumnInfo(PlayerReport.class);
        PlayerReport object = null;
        while (objects.hasNext()) {
            // The cast assumes every element of the iterator is a PlayerReport; any other model
            // throws ClassCastException.
            object = (PlayerReport) objects.next();
            // The cache test comes first, so an object seen earlier in this run is not written
            // again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing index lets later list elements that refer to this
                    // object link to its row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here each object is written exactly as the single-object insert does.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                PlayerReportRealmProxyInterface objProxy = (PlayerReportRealmProxyInterface) object;
                String realmGet$userId = ((PlayerReportRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, objProxy.realmGet$totalDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, objProxy.realmGet$walkDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, objProxy.realmGet$runDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, objProxy.realmGet$sprintDistance(), false);

                // The list columns are handled per object with the same cached-or-inserted rule as
                // the single form.
                RealmList<RealmFloat> distanceWithTimeList = objProxy.realmGet$distanceWithTime();
                if (distanceWithTimeList != null) {
                    long distanceWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.distanceWithTimeIndex, rowIndex);
                    for (RealmFloat distanceWithTimeItem : distanceWithTimeList) {
                        Long cacheItemIndexdistanceWithTime = cache.get(distanceWithTimeItem);
                        if (cacheItemIndexdistanceWithTime == null) {
                            cacheItemIndexdistanceWithTime = RealmFloatRealmProxy.insert(realm, distanceWithTimeItem, cache);
                        }
                        LinkView.nativeAdd(distanceWithTimeNativeLinkViewPtr, cacheItemIndexdistanceWithTime);
                    }
                }

                RealmList<RealmLong> kicksWithTimeList = objProxy.realmGet$kicksWithTime();
                if (kicksWithTimeList != null) {
                    long kicksWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.kicksWithTimeIndex, rowIndex);
                    for (RealmLong kicksWithTimeItem : kicksWithTimeList) {
                        Long cacheItemIndexkicksWithTime = cache.get(kicksWithTimeItem);
                        if (cacheItemIndexkicksWithTime == null) {
                            cacheItemIndexkicksWithTime = RealmLongRealmProxy.insert(realm, kicksWithTimeItem, cache);
                        }
                        LinkView.nativeAdd(kicksWithTimeNativeLinkViewPtr, cacheItemIndexkicksWithTime);
                    }
                }

                RealmList<RealmLong> sprintsWithTimeList = objProxy.realmGet$sprintsWithTime();
                if (sprintsWithTimeList != null) {
                    long sprintsWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sprintsWithTimeIndex, rowIndex);
                    for (RealmLong sprintsWithTimeItem : sprintsWithTimeList) {
                        Long cacheItemIndexsprintsWithTime = cache.get(sprintsWithTimeItem);
                        if (cacheItemIndexsprintsWithTime == null) {
                            cacheItemIndexsprintsWithTime = RealmLongRealmProxy.insert(realm, sprintsWithTimeItem, cache);
                        }
                        LinkView.nativeAdd(sprintsWithTimeNativeLinkViewPtr, cacheItemIndexsprintsWithTime);
                    }
                }

                // Integer and float columns are written unconditionally for each object.
                Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, objProxy.realmGet$goals(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, objProxy.realmGet$shots(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, objProxy.realmGet$kicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.leftKicksIndex, rowIndex, objProxy.realmGet$leftKicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rightKicksIndex, rowIndex, objProxy.realmGet$rightKicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, objProxy.realmGet$sprints(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, objProxy.realmGet$maxSpeed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, objProxy.realmGet$maxKickSpeed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeIndex, rowIndex, objProxy.realmGet$activeTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.preferredFootIndex, rowIndex, objProxy.realmGet$preferredFoot(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, objProxy.realmGet$redCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, objProxy.realmGet$yellowCards(), false);
                // Null strings are skipped here too, leaving the new row's cells as they were
                // created.
                String realmGet$scoreOurs = objProxy.realmGet$scoreOurs();
                if (realmGet$scoreOurs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreOursIndex, rowIndex, realmGet$scoreOurs, false);
                }
                String realmGet$scoreTheirs = objProxy.realmGet$scoreTheirs();
                if (realmGet$scoreTheirs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreTheirsIndex, rowIndex, realmGet$scoreTheirs, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.savesIndex, rowIndex, objProxy.realmGet$saves(), false);
                String realmGet$comment = objProxy.realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalCaloriesIndex, rowIndex, objProxy.realmGet$totalCalories(), false);

                // heartRates elements go through RealmLongRealmProxy.insert with the shared cache.
                RealmList<RealmLong> heartRatesList = objProxy.realmGet$heartRates();
                if (heartRatesList != null) {
                    long heartRatesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.heartRatesIndex, rowIndex);
                    for (RealmLong heartRatesItem : heartRatesList) {
                        Long cacheItemIndexheartRates = cache.get(heartRatesItem);
                        if (cacheItemIndexheartRates == null) {
                            cacheItemIndexheartRates = RealmLongRealmProxy.insert(realm, heartRatesItem, cache);
                        }
                        LinkView.nativeAdd(heartRatesNativeLinkViewPtr, cacheItemIndexheartRates);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.heartRateTimeIndex, rowIndex, objProxy.realmGet$heartRateTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heartRateAverageIndex, rowIndex, objProxy.realmGet$heartRateAverage(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heartRatePeakIndex, rowIndex, objProxy.realmGet$heartRatePeak(), false);
                String realmGet$heatMap = objProxy.realmGet$heatMap();
                if (realmGet$heatMap != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatMapIndex, rowIndex, realmGet$heatMap, false);
                }
                // Finishes one object; the loop then moves on to the next item in the iterator.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasWatchDataIndex, rowIndex, objProxy.realmGet$hasWatchData(), false);
            }
        }
    }

    /**
     * Uses the same row-writing path as insert, with two differences: null strings are written
     * explicitly as null, and each link list is cleared before its elements are appended, the
     * elements going through their class's insertOrUpdate. PlayerReport has no primary key, and
     * this method always adds a new row for an object not managed at this path.
     */
    public static long insertOrUpdate(Realm realm, PlayerReport object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PlayerReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlayerReportColumnInfo columnInfo = (PlayerReportColumnInfo) realm.schema.getColumnInfo(PlayerReport.class);
        // A new empty row is added and cached before the fields are written, as in insert.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PlayerReportRealmProxyInterface objProxy = (PlayerReportRealmProxyInterface) object;
        String realmGet$userId = ((PlayerReportRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            // A null string is written as null explicitly instead of being left alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, objProxy.realmGet$totalDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, objProxy.realmGet$walkDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, objProxy.realmGet$runDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, objProxy.realmGet$sprintDistance(), false);

        // Here the LinkView is fetched even when the source list is null, so that the clear below
        // runs in every case.
        long distanceWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.distanceWithTimeIndex, rowIndex);
        // Clearing before appending leaves the link list holding exactly the source list's
        // elements; a null source list leaves it empty.
        LinkView.nativeClear(distanceWithTimeNativeLinkViewPtr);
        RealmList<RealmFloat> distanceWithTimeList = objProxy.realmGet$distanceWithTime();
        if (distanceWithTimeList != null) {
            for (RealmFloat distanceWithTimeItem : distanceWithTimeList) {
                Long cacheItemIndexdistanceWithTime = cache.get(distanceWithTimeItem);
                if (cacheItemIndexdistanceWithTime == null) {
                    // Elements not yet in the cache are written through
                    // RealmFloatRealmProxy.insertOrUpdate rather than insert.
                    cacheItemIndexdistanceWithTime = RealmFloatRealmProxy.insertOrUpdate(realm, distanceWithTimeItem, cache);
                }
                LinkView.nativeAdd(distanceWithTimeNativeLinkViewPtr, cacheItemIndexdistanceWithTime);
            }
        }

        // kicksWithTime is cleared and refilled the same way.
        long kicksWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.kicksWithTimeIndex, rowIndex);
        LinkView.nativeClear(kicksWithTimeNativeLinkViewPtr);
        RealmList<RealmLong> kicksWithTimeList = objProxy.realmGet$kicksWithTime();
        if (kicksWithTimeList != null) {
            for (RealmLong kicksWithTimeItem : kicksWithTimeList) {
                Long cacheItemIndexkicksWithTime = cache.get(kicksWithTimeItem);
                if (cacheItemIndexkicksWithTime == null) {
                    cacheItemIndexkicksWithTime = RealmLongRealmProxy.insertOrUpdate(realm, kicksWithTimeItem, cache);
                }
                LinkView.nativeAdd(kicksWithTimeNativeLinkViewPtr, cacheItemIndexkicksWithTime);
            }
        }

        // sprintsWithTime is cleared and refilled from the source list, if there is one.
        long sprintsWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sprintsWithTimeIndex, rowIndex);
        LinkView.nativeClear(sprintsWithTimeNativeLinkViewPtr);
        RealmList<RealmLong> sprintsWithTimeList = objProxy.realmGet$sprintsWithTime();
        if (sprintsWithTimeList != null) {
            for (RealmLong sprintsWithTimeItem : sprintsWithTimeList) {
                Long cacheItemIndexsprintsWithTime = cache.get(sprintsWithTimeItem);
                if (cacheItemIndexsprintsWithTime == null) {
                    cacheItemIndexsprintsWithTime = RealmLongRealmProxy.insertOrUpdate(realm, sprintsWithTimeItem, cache);
                }
                LinkView.nativeAdd(sprintsWithTimeNativeLinkViewPtr, cacheItemIndexsprintsWithTime);
            }
        }

        // Scalar columns are written in the same order as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, objProxy.realmGet$goals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, objProxy.realmGet$shots(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, objProxy.realmGet$kicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leftKicksIndex, rowIndex, objProxy.realmGet$leftKicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rightKicksIndex, rowIndex, objProxy.realmGet$rightKicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, objProxy.realmGet$sprints(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, objProxy.realmGet$maxSpeed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, objProxy.realmGet$maxKickSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeIndex, rowIndex, objProxy.realmGet$activeTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.preferredFootIndex, rowIndex, objProxy.realmGet$preferredFoot(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, objProxy.realmGet$redCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, objProxy.realmGet$yellowCards(), false);
        String realmGet$scoreOurs = objProxy.realmGet$scoreOurs();
        if (realmGet$scoreOurs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreOursIndex, rowIndex, realmGet$scoreOurs, false);
        } else {
            // A null scoreOurs is written as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreOursIndex, rowIndex, false);
        }
        String realmGet$scoreTheirs = objProxy.realmGet$scoreTheirs();
        if (realmGet$scoreTheirs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreTheirsIndex, rowIndex, realmGet$scoreTheirs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreTheirsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.savesIndex, rowIndex, objProxy.realmGet$saves(), false);
        String realmGet$comment = objProxy.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalCaloriesIndex, rowIndex, objProxy.realmGet$totalCalories(), false);

        // heartRates is cleared before its elements are linked.
        long heartRatesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.heartRatesIndex, rowIndex);
        LinkView.nativeClear(heartRatesNativeLinkViewPtr);
        RealmList<RealmLong> heartRatesList = objProxy.realmGet$heartRates();
        if (heartRatesList != null) {
            for (RealmLong heartRatesItem : heartRatesList) {
                Long cacheItemIndexheartRates = cache.get(heartRatesItem);
                if (cacheItemIndexheartRates == null) {
                    cacheItemIndexheartRates = RealmLongRealmProxy.insertOrUpdate(realm, heartRatesItem, cache);
                }
                LinkView.nativeAdd(heartRatesNativeLinkViewPtr, cacheItemIndexheartRates);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.heartRateTimeIndex, rowIndex, objProxy.realmGet$heartRateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heartRateAverageIndex, rowIndex, objProxy.realmGet$heartRateAverage(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heartRatePeakIndex, rowIndex, objProxy.realmGet$heartRatePeak(), false);
        String realmGet$heatMap = objProxy.realmGet$heatMap();
        if (realmGet$heatMap != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatMapIndex, rowIndex, realmGet$heatMap, false);
        } else {
            // A null heatMap becomes a null cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.heatMapIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasWatchDataIndex, rowIndex, objProxy.realmGet$hasWatchData(), false);
        // Returns the index of the row just written.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: shares one table pointer and column info across the iterator,
     * skips objects already in the cache, and records same-path managed objects by their current
     * index. Every other object gets a new row with explicit nulls and cleared-then-refilled
     * lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlayerReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlayerReportColumnInfo columnInfo = (PlayerReportColumnInfo) realm.schema.getColumnInfo(PlayerReport.class);
        PlayerReport object = null;
        while (objects.hasNext()) {
            object = (PlayerReport) objects.next();
            // An object listed twice is written once; the second occurrence finds its row index in
            // the cache.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is added for this object, as in the single-object form.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                PlayerReportRealmProxyInterface objProxy = (PlayerReportRealmProxyInterface) object;
                String realmGet$userId = ((PlayerReportRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    // A null userId is written as null explicitly.
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, objProxy.realmGet$totalDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, objProxy.realmGet$walkDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, objProxy.realmGet$runDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, objProxy.realmGet$sprintDistance(), false);

                // Each list is cleared and refilled, so a null source list yields an empty list in
                // the row.
                long distanceWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.distanceWithTimeIndex, rowIndex);
                LinkView.nativeClear(distanceWithTimeNativeLinkViewPtr);
                RealmList<RealmFloat> distanceWithTimeList = objProxy.realmGet$distanceWithTime();
                if (distanceWithTimeList != null) {
                    for (RealmFloat distanceWithTimeItem : distanceWithTimeList) {
                        Long cacheItemIndexdistanceWithTime = cache.get(distanceWithTimeItem);
                        if (cacheItemIndexdistanceWithTime == null) {
                            cacheItemIndexdistanceWithTime = RealmFloatRealmProxy.insertOrUpdate(realm, distanceWithTimeItem, cache);
                        }
                        LinkView.nativeAdd(distanceWithTimeNativeLinkViewPtr, cacheItemIndexdistanceWithTime);
                    }
                }

                long kicksWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.kicksWithTimeIndex, rowIndex);
                LinkView.nativeClear(kicksWithTimeNativeLinkViewPtr);
                RealmList<RealmLong> kicksWithTimeList = objProxy.realmGet$kicksWithTime();
                if (kicksWithTimeList != null) {
                    for (RealmLong kicksWithTimeItem : kicksWithTimeList) {
                        Long cacheItemIndexkicksWithTime = cache.get(kicksWithTimeItem);
                        if (cacheItemIndexkicksWithTime == null) {
                            cacheItemIndexkicksWithTime = RealmLongRealmProxy.insertOrUpdate(realm, kicksWithTimeItem, cache);
                        }
                        LinkView.nativeAdd(kicksWithTimeNativeLinkViewPtr, cacheItemIndexkicksWithTime);
                    }
                }

                long sprintsWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sprintsWithTimeIndex, rowIndex);
                LinkView.nativeClear(sprintsWithTimeNativeLinkViewPtr);
                RealmList<RealmLong> sprintsWithTimeList = objProxy.realmGet$sprintsWithTime();
                if (sprintsWithTimeList != null) {
                    for (RealmLong sprintsWithTimeItem : sprintsWithTimeList) {
                        Long cacheItemIndexsprintsWithTime = cache.get(sprintsWithTimeItem);
                        if (cacheItemIndexsprintsWithTime == null) {
                            cacheItemIndexsprintsWithTime = RealmLongRealmProxy.insertOrUpdate(realm, sprintsWithTimeItem, cache);
                        }
                        LinkView.nativeAdd(sprintsWithTimeNativeLinkViewPtr, cacheItemIndexsprintsWithTime);
                    }
                }

                // Primitive fields are copied as they are, with no null handling needed.
                Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, objProxy.realmGet$goals(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, objProxy.realmGet$shots(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, objProxy.realmGet$kicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.leftKicksIndex, rowIndex, objProxy.realmGet$leftKicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rightKicksIndex, rowIndex, objProxy.realmGet$rightKicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, objProxy.realmGet$sprints(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, objProxy.realmGet$maxSpeed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, objProxy.realmGet$maxKickSpeed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeIndex, rowIndex, objProxy.realmGet$activeTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.preferredFootIndex, rowIndex, objProxy.realmGet$preferredFoot(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, objProxy.realmGet$redCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, objProxy.realmGet$yellowCards(), false);
                String realmGet$scoreOurs = objProxy.realmGet$scoreOurs();
                if (realmGet$scoreOurs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreOursIndex, rowIndex, realmGet$scoreOurs, false);
                } else {
                    // A null string column is written as null, the same as userId.
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoreOursIndex, rowIndex, false);
                }
                String realmGet$scoreTheirs = objProxy.realmGet$scoreTheirs();
                if (realmGet$scoreTheirs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreTheirsIndex, rowIndex, realmGet$scoreTheirs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoreTheirsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.savesIndex, rowIndex, objProxy.realmGet$saves(), false);
                String realmGet$comment = objProxy.realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalCaloriesIndex, rowIndex, objProxy.realmGet$totalCalories(), false);

                // heartRates elements go through RealmLongRealmProxy.insertOrUpdate with the
                // shared cache.
                long heartRatesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.heartRatesIndex, rowIndex);
                LinkView.nativeClear(heartRatesNativeLinkViewPtr);
                RealmList<RealmLong> heartRatesList = objProxy.realmGet$heartRates();
                if (heartRatesList != null) {
                    for (RealmLong heartRatesItem : heartRatesList) {
                        Long cacheItemIndexheartRates = cache.get(heartRatesItem);
                        if (cacheItemIndexheartRates == null) {
                            cacheItemIndexheartRates = RealmLongRealmProxy.insertOrUpdate(realm, heartRatesItem, cache);
                        }
                        LinkView.nativeAdd(heartRatesNativeLinkViewPtr, cacheItemIndexheartRates);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.heartRateTimeIndex, rowIndex, objProxy.realmGet$heartRateTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heartRateAverageIndex, rowIndex, objProxy.realmGet$heartRateAverage(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heartRatePeakIndex, rowIndex, objProxy.realmGet$heartRatePeak(), false);
                String realmGet$heatMap = objProxy.realmGet$heatMap();
                if (realmGet$heatMap != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatMapIndex, rowIndex, realmGet$heatMap, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heatMapIndex, rowIndex, false);
                }
                // Finishes one object before the loop moves to the next.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasWatchDataIndex, rowIndex, objProxy.realmGet$hasWatchData(), false);
            }
        }
    }

    /**
     * Builds an unmanaged PlayerReport from a managed one, copying the scalar fields and following
     * list fields down to maxDepth. currentDepth counts link steps from the starting object. At
     * depth == maxDepth the lists are set to null rather than copied, and past maxDepth, or for a
     * null input, the result is null. Example: maxDepth 0 gives all scalars and four null lists;
     * maxDepth 1 also gives detached copies of every list element.
     */
    public static PlayerReport createDetachedCopy(PlayerReport realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared with the element copies, keyed by managed object and holding the
        // copy plus the smallest depth it was made at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PlayerReport unmanagedObject;
        // A cached copy made at this depth or shallower already reaches at least as far and is
        // returned. One made deeper is reused but filled again below with the smaller minDepth.
        // Example: an object first copied at depth 2 with maxDepth 2 has null lists; reached later
        // at depth 1, it is filled again so its lists get copied.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PlayerReport)cachedObject.object;
            } else {
                unmanagedObject = (PlayerReport)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Cached before the fields are filled, so a path leading back to realmObject reuses
            // this instance instead of recursing.
            unmanagedObject = new PlayerReport();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$userId(((PlayerReportRealmProxyInterface) realmObject).realmGet$userId());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$totalDistance(((PlayerReportRealmProxyInterface) realmObject).realmGet$totalDistance());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$walkDistance(((PlayerReportRealmProxyInterface) realmObject).realmGet$walkDistance());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$runDistance(((PlayerReportRealmProxyInterface) realmObject).realmGet$runDistance());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$sprintDistance(((PlayerReportRealmProxyInterface) realmObject).realmGet$sprintDistance());

        // Deep copy of distanceWithTime
        if (currentDepth == maxDepth) {
            ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$distanceWithTime(null);
        } else {
            // The managed list is read through the getter, which also fills this proxy's cached
            // wrapper.
            RealmList<RealmFloat> manageddistanceWithTimeList = ((PlayerReportRealmProxyInterface) realmObject).realmGet$distanceWithTime();
            RealmList<RealmFloat> unmanageddistanceWithTimeList = new RealmList<RealmFloat>();
            ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$distanceWithTime(unmanageddistanceWithTimeList);
            // This branch runs only when currentDepth < maxDepth, so nextDepth never exceeds
            // maxDepth, and the depth test in each element call does not turn a non-null element
            // into null.
            int nextDepth = currentDepth + 1;
            // The size is read once from the managed list before the loop.
            int size = manageddistanceWithTimeList.size();
            for (int i = 0; i < size; i++) {
                RealmFloat item = RealmFloatRealmProxy.createDetachedCopy(manageddistanceWithTimeList.get(i), nextDepth, maxDepth, cache);
                unmanageddistanceWithTimeList.add(item);
            }
        }

        // Deep copy of kicksWithTime
        if (currentDepth == maxDepth) {
            ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$kicksWithTime(null);
        } else {
            // kicksWithTime elements are detached one by one with
            // RealmLongRealmProxy.createDetachedCopy at the next depth.
            RealmList<RealmLong> managedkicksWithTimeList = ((PlayerReportRealmProxyInterface) realmObject).realmGet$kicksWithTime();
            RealmList<RealmLong> unmanagedkicksWithTimeList = new RealmList<RealmLong>();
            ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$kicksWithTime(unmanagedkicksWithTimeList);
            int nextDepth = currentDepth + 1;
            int size = managedkicksWithTimeList.size();
            for (int i = 0; i < size; i++) {
                RealmLong item = RealmLongRealmProxy.createDetachedCopy(managedkicksWithTimeList.get(i), nextDepth, maxDepth, cache);
                unmanagedkicksWithTimeList.add(item);
            }
        }

        // Deep copy of sprintsWithTime
        if (currentDepth == maxDepth) {
            ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$sprintsWithTime(null);
        } else {
            // sprintsWithTime gets a fresh unmanaged list, filled in the managed list's order.
            RealmList<RealmLong> managedsprintsWithTimeList = ((PlayerReportRealmProxyInterface) realmObject).realmGet$sprintsWithTime();
            RealmList<RealmLong> unmanagedsprintsWithTimeList = new RealmList<RealmLong>();
            ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$sprintsWithTime(unmanagedsprintsWithTimeList);
            int nextDepth = currentDepth + 1;
            int size = managedsprintsWithTimeList.size();
            for (int i = 0; i < size; i++) {
                RealmLong item = RealmLongRealmProxy.createDetachedCopy(managedsprintsWithTimeList.get(i), nextDepth, maxDepth, cache);
                unmanagedsprintsWithTimeList.add(item);
            }
        }
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$goals(((PlayerReportRealmProxyInterface) realmObject).realmGet$goals());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$shots(((PlayerReportRealmProxyInterface) realmObject).realmGet$shots());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$kicks(((PlayerReportRealmProxyInterface) realmObject).realmGet$kicks());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$leftKicks(((PlayerReportRealmProxyInterface) realmObject).realmGet$leftKicks());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$rightKicks(((PlayerReportRealmProxyInterface) realmObject).realmGet$rightKicks());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$sprints(((PlayerReportRealmProxyInterface) realmObject).realmGet$sprints());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$maxSpeed(((PlayerReportRealmProxyInterface) realmObject).realmGet$maxSpeed());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$maxKickSpeed(((PlayerReportRealmProxyInterface) realmObject).realmGet$maxKickSpeed());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$activeTime(((PlayerReportRealmProxyInterface) realmObject).realmGet$activeTime());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$preferredFoot(((PlayerReportRealmProxyInterface) realmObject).realmGet$preferredFoot());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$redCards(((PlayerReportRealmProxyInterface) realmObject).realmGet$redCards());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$yellowCards(((PlayerReportRealmProxyInterface) realmObject).realmGet$yellowCards());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$scoreOurs(((PlayerReportRealmProxyInterface) realmObject).realmGet$scoreOurs());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$scoreTheirs(((PlayerReportRealmProxyInterface) realmObject).realmGet$scoreTheirs());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$saves(((PlayerReportRealmProxyInterface) realmObject).realmGet$saves());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$comment(((PlayerReportRealmProxyInterface) realmObject).realmGet$comment());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$totalCalories(((PlayerReportRealmProxyInterface) realmObject).realmGet$totalCalories());

        // Deep copy of heartRates
        if (currentDepth == maxDepth) {
            ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$heartRates(null);
        } else {
            // heartRates is detached the same way; an element shared with another list resolves to
            // one unmanaged RealmLong through the cache.
            RealmList<RealmLong> managedheartRatesList = ((PlayerReportRealmProxyInterface) realmObject).realmGet$heartRates();
            RealmList<RealmLong> unmanagedheartRatesList = new RealmList<RealmLong>();
            ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$heartRates(unmanagedheartRatesList);
            int nextDepth = currentDepth + 1;
            int size = managedheartRatesList.size();
            for (int i = 0; i < size; i++) {
                RealmLong item = RealmLongRealmProxy.createDetachedCopy(managedheartRatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedheartRatesList.add(item);
            }
        }
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$heartRateTime(((PlayerReportRealmProxyInterface) realmObject).realmGet$heartRateTime());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$heartRateAverage(((PlayerReportRealmProxyInterface) realmObject).realmGet$heartRateAverage());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$heartRatePeak(((PlayerReportRealmProxyInterface) realmObject).realmGet$heartRatePeak());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$heatMap(((PlayerReportRealmProxyInterface) realmObject).realmGet$heatMap());
        ((PlayerReportRealmProxyInterface) unmanagedObject).realmSet$hasWatchData(((PlayerReportRealmProxyInterface) realmObject).realmGet$hasWatchData());
        // The returned object holds no link to the Realm; later changes to the row do not reach
        // it.
        return unmanagedObject;
    }

    /**
     * Describes the row field by field, in the form PlayerReport =
     * [{userId:...},{totalDistance:...},...]. Lists appear only as a type and size, e.g.
     * {heartRates:RealmList<RealmLong>[12]}, and null strings as null. An invalid object yields
     * "Invalid object" without the row being read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would throw on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlayerReport = [");
        stringBuilder.append("{userId:");
        // Each nullable string getter is called twice, once for the test and once for the value.
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDistance:");
        stringBuilder.append(realmGet$totalDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{walkDistance:");
        stringBuilder.append(realmGet$walkDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{runDistance:");
        stringBuilder.append(realmGet$runDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sprintDistance:");
        stringBuilder.append(realmGet$sprintDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distanceWithTime:");
        // Only the size is shown, so element contents are never read; the getter call still
        // creates the cached list wrapper.
        stringBuilder.append("RealmList<RealmFloat>[").append(realmGet$distanceWithTime().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kicksWithTime:");
        stringBuilder.append("RealmList<RealmLong>[").append(realmGet$kicksWithTime().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sprintsWithTime:");
        stringBuilder.append("RealmList<RealmLong>[").append(realmGet$sprintsWithTime().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goals:");
        stringBuilder.append(realmGet$goals());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shots:");
        stringBuilder.append(realmGet$shots());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kicks:");
        stringBuilder.append(realmGet$kicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftKicks:");
        stringBuilder.append(realmGet$leftKicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightKicks:");
        stringBuilder.append(realmGet$rightKicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sprints:");
        stringBuilder.append(realmGet$sprints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxSpeed:");
        stringBuilder.append(realmGet$maxSpeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxKickSpeed:");
        stringBuilder.append(realmGet$maxKickSpeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activeTime:");
        stringBuilder.append(realmGet$activeTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preferredFoot:");
        stringBuilder.append(realmGet$preferredFoot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redCards:");
        stringBuilder.append(realmGet$redCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yellowCards:");
        stringBuilder.append(realmGet$yellowCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreOurs:");
        stringBuilder.append(realmGet$scoreOurs() != null ? realmGet$scoreOurs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreTheirs:");
        stringBuilder.append(realmGet$scoreTheirs() != null ? realmGet$scoreTheirs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saves:");
        stringBuilder.append(realmGet$saves());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCalories:");
        stringBuilder.append(realmGet$totalCalories());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heartRates:");
        stringBuilder.append("RealmList<RealmLong>[").append(realmGet$heartRates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heartRateTime:");
        stringBuilder.append(realmGet$heartRateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heartRateAverage:");
        stringBuilder.append(realmGet$heartRateAverage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heartRatePeak:");
        stringBuilder.append(realmGet$heartRatePeak());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heatMap:");
        stringBuilder.append(realmGet$heatMap() != null ? realmGet$heatMap() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasWatchData:");
        stringBuilder.append(realmGet$hasWatchData());
        stringBuilder.append("}");
        // The outer brackets close the list of 31 field entries started in the builder's
        // constructor.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext; the copy and insert helpers read the
     * Realm and Row of other objects through this.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its content: Realm path, table name and row index, combined
     * with the 17/31 scheme. The row index is folded to 32 bits by XOR of its two halves, so index
     * 5 contributes 5 and index 2^32 contributes 1. Two proxies for one row hash alike, and the
     * value depends on the row index at the time of the call.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR of the high and low halves keeps the high bits of the long index in play after
        // the cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal means same class, same Realm path, same table name and same row index. Field values
     * are not compared, so two distinct proxy instances over one row are equal, while two rows
     * with identical values are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain PlayerReport never equals a proxy, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        PlayerReportRealmProxy aPlayerReport = (PlayerReportRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPlayerReport.proxyState.getRealm$realm().getPath();
        // Paths are compared with a null-tolerant test, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPlayerReport.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aPlayerReport.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
