/*
 * Maps the StepSample model onto a table named class_StepSample with sixteen columns: a string
 * primary key id, fourteen non-nullable numeric columns and a nullable string playerId. A proxy
 * instance reads and writes its own row through a ProxyState holding the owning realm and row, and
 * it finds each column through positions cached in StepSampleColumnInfo, which validateTable
 * builds after checking an existing table's shape. The static methods turn JSON objects or streams
 * into rows, copy or update plain objects into a realm, bulk-insert them through native table
 * calls keyed by a cache map, and make detached plain copies. Setters take one path while a proxy
 * is still under construction and another afterwards, and the id setter never writes, so a row's
 * key is fixed when the row is created.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixbetia.eaglesoccer.database.entity.local.StepSample;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one StepSample row: once injected, every realmGet$ and realmSet$ call goes to
 * the row's columns instead of to fields of the StepSample superclass, and equality and hashing
 * follow the row's realm path, table and index rather than field values.
 */
@SuppressWarnings("all")
public class StepSampleRealmProxy extends StepSample
    implements RealmObjectProxy, StepSampleRealmProxyInterface {

    /**
     * Caches the column position of every StepSample field so accessors index the row directly
     * instead of resolving a name on each call; it also registers a name-to-position map with the
     * ColumnInfo base class through setIndicesMap.
     */
    static final class StepSampleColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column position of id; each of the Index fields below holds the position of the field it
         * is named after, as a long because Table and Row address columns by long index.
         */
        public long idIndex;
        public long happenedAtIndex;
        public long durationSecIndex;
        public long totalDistanceIndex;
        public long walkDistanceIndex;
        public long runDistanceIndex;
        public long sprintDistanceIndex;
        public long totalSprintsIndex;
        public long maxSprintSpeedIndex;
        public long totalStepsIndex;
        public long walkStepsIndex;
        public long fastWalkStepsIndex;
        public long jogStepsIndex;
        public long runStepsIndex;
        public long sprintStepsIndex;
        public long playerIdIndex;

        /**
         * Resolves all sixteen columns by name in the given table, storing each position both in
         * its field and in the map passed to setIndicesMap, so lookups by field or by name give
         * the same answer.
         */
        StepSampleColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            // Adding or removing a model field means changing this list, copyColumnInfoFrom,
            // FIELD_NAMES, createRealmObjectSchema, the validateTable checks together with its
            // expected count of 16, and every copy and insert method, or the pieces will disagree
            // about the columns.
            this.idIndex = getValidColumnIndex(path, table, "StepSample", "id");
            indicesMap.put("id", this.idIndex);

            this.happenedAtIndex = getValidColumnIndex(path, table, "StepSample", "happenedAt");
            indicesMap.put("happenedAt", this.happenedAtIndex);

            this.durationSecIndex = getValidColumnIndex(path, table, "StepSample", "durationSec");
            indicesMap.put("durationSec", this.durationSecIndex);

            this.totalDistanceIndex = getValidColumnIndex(path, table, "StepSample", "totalDistance");
            indicesMap.put("totalDistance", this.totalDistanceIndex);

            this.walkDistanceIndex = getValidColumnIndex(path, table, "StepSample", "walkDistance");
            indicesMap.put("walkDistance", this.walkDistanceIndex);

            this.runDistanceIndex = getValidColumnIndex(path, table, "StepSample", "runDistance");
            indicesMap.put("runDistance", this.runDistanceIndex);

            this.sprintDistanceIndex = getValidColumnIndex(path, table, "StepSample", "sprintDistance");
            indicesMap.put("sprintDistance", this.sprintDistanceIndex);

            this.totalSprintsIndex = getValidColumnIndex(path, table, "StepSample", "totalSprints");
            indicesMap.put("totalSprints", this.totalSprintsIndex);

            this.maxSprintSpeedIndex = getValidColumnIndex(path, table, "StepSample", "maxSprintSpeed");
            indicesMap.put("maxSprintSpeed", this.maxSprintSpeedIndex);

            this.totalStepsIndex = getValidColumnIndex(path, table, "StepSample", "totalSteps");
            indicesMap.put("totalSteps", this.totalStepsIndex);

            this.walkStepsIndex = getValidColumnIndex(path, table, "StepSample", "walkSteps");
            indicesMap.put("walkSteps", this.walkStepsIndex);

            this.fastWalkStepsIndex = getValidColumnIndex(path, table, "StepSample", "fastWalkSteps");
            indicesMap.put("fastWalkSteps", this.fastWalkStepsIndex);

            this.jogStepsIndex = getValidColumnIndex(path, table, "StepSample", "jogSteps");
            indicesMap.put("jogSteps", this.jogStepsIndex);

            this.runStepsIndex = getValidColumnIndex(path, table, "StepSample", "runSteps");
            indicesMap.put("runSteps", this.runStepsIndex);

            this.sprintStepsIndex = getValidColumnIndex(path, table, "StepSample", "sprintSteps");
            indicesMap.put("sprintSteps", this.sprintStepsIndex);

            this.playerIdIndex = getValidColumnIndex(path, table, "StepSample", "playerId");
            indicesMap.put("playerId", this.playerIdIndex);

            // Registered only after every column has been resolved, so the base class never sees a
            // partly filled map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites each position in place with those of another instance, so any code still
         * holding this same object sees the new positions without being given a new one; passing a
         * ColumnInfo of another subclass fails the cast with ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final StepSampleColumnInfo otherInfo = (StepSampleColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.happenedAtIndex = otherInfo.happenedAtIndex;
            this.durationSecIndex = otherInfo.durationSecIndex;
            this.totalDistanceIndex = otherInfo.totalDistanceIndex;
            this.walkDistanceIndex = otherInfo.walkDistanceIndex;
            this.runDistanceIndex = otherInfo.runDistanceIndex;
            this.sprintDistanceIndex = otherInfo.sprintDistanceIndex;
            this.totalSprintsIndex = otherInfo.totalSprintsIndex;
            this.maxSprintSpeedIndex = otherInfo.maxSprintSpeedIndex;
            this.totalStepsIndex = otherInfo.totalStepsIndex;
            this.walkStepsIndex = otherInfo.walkStepsIndex;
            this.fastWalkStepsIndex = otherInfo.fastWalkStepsIndex;
            this.jogStepsIndex = otherInfo.jogStepsIndex;
            this.runStepsIndex = otherInfo.runStepsIndex;
            this.sprintStepsIndex = otherInfo.sprintStepsIndex;
            this.playerIdIndex = otherInfo.playerIdIndex;

            // Takes over the other instance's name map as well, keeping lookups by name consistent
            // with the fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the base class's clone so callers get a StepSampleColumnInfo
         * without a cast of their own.
         */
        @Override
        public final StepSampleColumnInfo clone() {
            return (StepSampleColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy's table; set only by realm$injectObjectContext and read by
     * every accessor.
     */
    private StepSampleColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, default-value flag and excluded fields; it stays null until
     * realm$injectObjectContext runs, and every accessor, hashCode and equals dereference it.
     */
    private ProxyState<StepSample> proxyState;
    /**
     * The sixteen field names in the same order as the columns, shared by all callers of
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built in a mutable list first and wrapped by Collections.unmodifiableList at the end, so
        // callers of getFieldNames cannot add to or reorder the shared list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("happenedAt");
        fieldNames.add("durationSec");
        fieldNames.add("totalDistance");
        fieldNames.add("walkDistance");
        fieldNames.add("runDistance");
        fieldNames.add("sprintDistance");
        fieldNames.add("totalSprints");
        fieldNames.add("maxSprintSpeed");
        fieldNames.add("totalSteps");
        fieldNames.add("walkSteps");
        fieldNames.add("fastWalkSteps");
        fieldNames.add("jogSteps");
        fieldNames.add("runSteps");
        fieldNames.add("sprintSteps");
        fieldNames.add("playerId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body relies on proxyState having been set by realm$injectObjectContext before it runs;
     * with proxyState still null the call here would throw NullPointerException.
     */
    StepSampleRealmProxy() {
        // Marks the end of construction, after which the setters stop treating writes as default
        // values and write straight to the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the accept-default-value flag and the excluded-field list
     * out of the context returned by BaseRealm.objectContext.get(); methods in this class such as
     * createOrUpdateUsingJsonObject and copyOrUpdate fill that context just before constructing a
     * proxy and clear it in a finally block afterwards.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Makes later calls a no-op, so a proxy keeps the realm and row from its first injection
        // even if a different context is current later.
        if (this.proxyState != null) {
            return;
        }

        // The context must already hold this proxy's realm and row; the values read here are what
        // every later accessor works against.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StepSampleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StepSample>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Like every accessor here, calls checkIfValid on the realm before touching the row, so the
     * realm's own validity rules apply first.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * During construction the call returns without writing, because the key was already supplied
     * when the row was created; afterwards it checks the realm and then throws, so a proxy's id
     * can only be set through the create calls.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Comes after the validity check, so on an unusable realm the caller gets the realm's
        // error first rather than the primary key message.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the 64-bit INTEGER column directly as a long, so no narrowing happens for this field.
     */
    @SuppressWarnings("cast")
    public long realmGet$happenedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.happenedAtIndex);
    }

    /**
     * Under construction the value is written only if the context accepted default values, and
     * then through the table with the last argument true; without acceptance the value is dropped
     * and the row keeps what it already holds. After construction the value goes through
     * Row.setLong once the realm has been checked. Every non-key setter below follows the same two
     * paths.
     */
    public void realmSet$happenedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.happenedAtIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.happenedAtIndex, value);
    }

    /**
     * durationSec is stored in a FLOAT column, so getFloat already yields the float the model
     * declares.
     */
    @SuppressWarnings("cast")
    public float realmGet$durationSec() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.durationSecIndex);
    }

    /**
     * Same two-path rule as realmSet$happenedAt, writing through setFloat into the FLOAT column.
     */
    public void realmSet$durationSec(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.durationSecIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.durationSecIndex, value);
    }

    /**
     * Reads the FLOAT column holding totalDistance through the position cached in columnInfo.
     */
    @SuppressWarnings("cast")
    public float realmGet$totalDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalDistanceIndex);
    }

    /**
     * Same construction and post-construction paths as the other numeric setters, targeting the
     * totalDistance column.
     */
    public void realmSet$totalDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.totalDistanceIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.totalDistanceIndex, value);
    }

    /**
     * Reads walkDistance from its FLOAT column after the realm check.
     */
    @SuppressWarnings("cast")
    public float realmGet$walkDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.walkDistanceIndex);
    }

    /**
     * Writes walkDistance; a value passed while under construction without default-value
     * acceptance is silently dropped.
     */
    public void realmSet$walkDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.walkDistanceIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.walkDistanceIndex, value);
    }

    /**
     * Reads runDistance from its FLOAT column after the realm check.
     */
    @SuppressWarnings("cast")
    public float realmGet$runDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.runDistanceIndex);
    }

    /**
     * Writes runDistance through the table during construction or through the row afterwards.
     */
    public void realmSet$runDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.runDistanceIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.runDistanceIndex, value);
    }

    /**
     * Reads sprintDistance from its FLOAT column after the realm check.
     */
    @SuppressWarnings("cast")
    public float realmGet$sprintDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.sprintDistanceIndex);
    }

    /**
     * Writes sprintDistance following the same default-value rule as the other setters.
     */
    public void realmSet$sprintDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.sprintDistanceIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.sprintDistanceIndex, value);
    }

    /**
     * The column is a 64-bit INTEGER while the field is an int, so the value is narrowed on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$totalSprints() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowing keeps only the low 32 bits: a stored 4294967297 (two to the 32nd plus one)
        // reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalSprintsIndex);
    }

    /**
     * The int argument widens to long for setLong, so writes cannot lose bits; only values written
     * outside this class can exceed the int range.
     */
    public void realmSet$totalSprints(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.totalSprintsIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalSprintsIndex, value);
    }

    /**
     * Reads maxSprintSpeed from its FLOAT column after the realm check.
     */
    @SuppressWarnings("cast")
    public float realmGet$maxSprintSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxSprintSpeedIndex);
    }

    /**
     * Writes maxSprintSpeed under the same construction rule as the other numeric setters.
     */
    public void realmSet$maxSprintSpeed(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.maxSprintSpeedIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.maxSprintSpeedIndex, value);
    }

    /**
     * Reads totalSteps from a 64-bit column and narrows it to int, with the same truncation as
     * totalSprints.
     */
    @SuppressWarnings("cast")
    public int realmGet$totalSteps() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalStepsIndex);
    }

    /**
     * Widens the int to long and writes it under the usual construction rule.
     */
    public void realmSet$totalSteps(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.totalStepsIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalStepsIndex, value);
    }

    /**
     * Reads walkSteps, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$walkSteps() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.walkStepsIndex);
    }

    /**
     * Writes walkSteps as a long, following the default-value rule during construction.
     */
    public void realmSet$walkSteps(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.walkStepsIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.walkStepsIndex, value);
    }

    /**
     * Reads fastWalkSteps, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$fastWalkSteps() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fastWalkStepsIndex);
    }

    /**
     * Writes fastWalkSteps as a long, following the default-value rule during construction.
     */
    public void realmSet$fastWalkSteps(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.fastWalkStepsIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fastWalkStepsIndex, value);
    }

    /**
     * Reads jogSteps, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$jogSteps() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.jogStepsIndex);
    }

    /**
     * Writes jogSteps as a long, following the default-value rule during construction.
     */
    public void realmSet$jogSteps(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.jogStepsIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.jogStepsIndex, value);
    }

    /**
     * Reads runSteps, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$runSteps() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.runStepsIndex);
    }

    /**
     * Writes runSteps as a long, following the default-value rule during construction.
     */
    public void realmSet$runSteps(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.runStepsIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.runStepsIndex, value);
    }

    /**
     * Reads sprintSteps, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$sprintSteps() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sprintStepsIndex);
    }

    /**
     * Writes sprintSteps as a long, following the default-value rule during construction.
     */
    public void realmSet$sprintSteps(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.sprintStepsIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sprintStepsIndex, value);
    }

    /**
     * playerId is the one nullable non-key column, so a null here is a stored value rather than an
     * error.
     */
    @SuppressWarnings("cast")
    public String realmGet$playerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.playerIdIndex);
    }

    /**
     * Of all the setters, only this one accepts null: in both the construction and the normal path
     * a null becomes setNull on the column and any other value becomes setString.
     */
    public void realmSet$playerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Checked before setString so a null never reaches the string write.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.playerIdIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.playerIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.playerIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.playerIdIndex, value);
    }

    /**
     * Adds the StepSample definition with all sixteen fields when the schema lacks it, otherwise
     * returns the existing definition untouched, so an existing definition of a different shape is
     * not corrected here.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("StepSample")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("StepSample");
            // The flags given for id differ from the rest in the same way validateTable's checks
            // differ: id must be the indexed, nullable primary key, the numeric fields must be
            // non-nullable, and playerId nullable.
            realmObjectSchema.add("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("happenedAt", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("durationSec", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("totalDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("walkDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("runDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("sprintDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("totalSprints", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("maxSprintSpeed", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("totalSteps", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("walkSteps", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("fastWalkSteps", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("jogSteps", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("runSteps", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("sprintSteps", RealmFieldType.INTEGER, false, false, true);
            // playerId takes false in every flag position, matching validateTable's demand that
            // its column be nullable and not a key.
            realmObjectSchema.add("playerId", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Returns whatever definition is already present without comparing it against the fields
        // above.
        return realmSchema.get("StepSample");
    }

    /**
     * Checks an existing table against the model in a fixed order (table present, column count,
     * primary key, then each field's presence, type and nullability) and throws
     * RealmMigrationNeededException at the first mismatch; on success it returns the column
     * positions that the proxies use.
     */
    public static StepSampleColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix, the same name getTableName returns.
        if (!sharedRealm.hasTable("class_StepSample")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'StepSample' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_StepSample");
        final long columnCount = table.getColumnCount();
        // With allowExtraColumns, more columns than the model has are tolerated: a table of 17
        // columns is only logged and checking goes on, while a table of 15 fails whatever the flag
        // says.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        // Keys every column's type by name, so the field checks below work by name and do not
        // depend on the columns' order in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the key and nullability checks because those compare against or look up the
        // resolved column positions.
        final StepSampleColumnInfo columnInfo = new StepSampleColumnInfo(sharedRealm.getPath(), table);

        // A table without a primary key fails even when every column matches.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The table's key must sit at the position resolved for id; if it sits on another
            // column the message names that column.
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id column must be nullable, which fits createOrUpdateUsingJsonObject and insert
        // accepting a null id and looking such a row up with findFirstNull.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The id column must also carry a search index; a key column without one is rejected here.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field is checked for presence, then type, then nullability, so the first
        // check to fail decides which message the caller sees.
        if (!columnTypes.containsKey("happenedAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'happenedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("happenedAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'happenedAt' in existing Realm file.");
        }
        // Numeric columns must be non-nullable, because their model fields are primitives that
        // could not hold a null read from the row.
        if (table.isColumnNullable(columnInfo.happenedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'happenedAt' does support null values in the existing Realm file. Use corresponding boxed type for field 'happenedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("durationSec")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'durationSec' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("durationSec") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'durationSec' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.durationSecIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'durationSec' does support null values in the existing Realm file. Use corresponding boxed type for field 'durationSec' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'totalDistance' in existing Realm file.");
        }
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
        if (!columnTypes.containsKey("totalSprints")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalSprints' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalSprints") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalSprints' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalSprintsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalSprints' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalSprints' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("maxSprintSpeed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'maxSprintSpeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxSprintSpeed") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'maxSprintSpeed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxSprintSpeedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'maxSprintSpeed' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxSprintSpeed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalSteps")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalSteps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalSteps") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalSteps' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalStepsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalSteps' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalSteps' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("walkSteps")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'walkSteps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("walkSteps") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'walkSteps' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.walkStepsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'walkSteps' does support null values in the existing Realm file. Use corresponding boxed type for field 'walkSteps' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fastWalkSteps")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fastWalkSteps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fastWalkSteps") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fastWalkSteps' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fastWalkStepsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fastWalkSteps' does support null values in the existing Realm file. Use corresponding boxed type for field 'fastWalkSteps' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("jogSteps")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'jogSteps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jogSteps") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'jogSteps' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jogStepsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'jogSteps' does support null values in the existing Realm file. Use corresponding boxed type for field 'jogSteps' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("runSteps")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'runSteps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("runSteps") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'runSteps' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.runStepsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'runSteps' does support null values in the existing Realm file. Use corresponding boxed type for field 'runSteps' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sprintSteps")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sprintSteps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sprintSteps") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sprintSteps' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sprintStepsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sprintSteps' does support null values in the existing Realm file. Use corresponding boxed type for field 'sprintSteps' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playerId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playerId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'playerId' in existing Realm file.");
        }
        // Unlike the numeric fields, playerId fails when its column is not nullable, since the
        // model allows null there.
        if (!table.isColumnNullable(columnInfo.playerIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'playerId' is required. Either set @Required to field 'playerId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Only reached when every check has passed, so callers can use the returned positions for
        // all sixteen fields.
        return columnInfo;
    }

    /**
     * Must match the name validateTable looks up, or a table created under this name would fail
     * validation as missing.
     */
    public static String getTableName() {
        return "class_StepSample";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, first looks for an existing row whose key equals the JSON id and wraps it
     * in a proxy; otherwise it creates a new row keyed by that id. Only keys present in the JSON
     * are then written. For example, with update true and an existing row "a", the object
     * {"id":"a","totalSteps":120} changes totalSteps alone and every other column keeps its old
     * value.
     */
    @SuppressWarnings("cast")
    public static StepSample createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when rows are created from JSON.
        final List<String> excludeFields = Collections.emptyList();
        StepSample obj = null;
        if (update) {
            Table table = realm.getTable(StepSample.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Starts as NO_MATCH so a failed lookup leaves the create path below to run.
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so an object without id looks
            // for a row whose key is null, and if such a row exists it is updated without reaching
            // the missing-key check below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context carries the found row into the proxy constructor; the clear in the
                // finally block empties it again even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(StepSample.class), false, Collections.<String> emptyList());
                    obj = new io.realm.StepSampleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key; a new row is then created with
        // the JSON id as its key.
        if (obj == null) {
            // Without update, an object lacking the id key is rejected before any row is created.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // An explicit null id is accepted and creates a row whose key is null, which the
                // nullable key column allows.
                obj = (io.realm.StepSampleRealmProxy) realm.createObjectInternal(StepSample.class, null, true, excludeFields);
            } else {
                obj = (io.realm.StepSampleRealmProxy) realm.createObjectInternal(StepSample.class, json.getString("id"), true, excludeFields);
            }
        }
        // has and isNull together split three cases: an absent key leaves the column as is, a null
        // value throws IllegalArgumentException, and any other value is written.
        if (json.has("happenedAt")) {
            if (json.isNull("happenedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'happenedAt' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$happenedAt((long) json.getLong("happenedAt"));
            }
        }
        // getDouble is narrowed to float, so for example 0.1 is stored as the nearest float rather
        // than the exact double.
        if (json.has("durationSec")) {
            if (json.isNull("durationSec")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'durationSec' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$durationSec((float) json.getDouble("durationSec"));
            }
        }
        // Same absent, null or value handling as for durationSec, for totalDistance.
        if (json.has("totalDistance")) {
            if (json.isNull("totalDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDistance' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$totalDistance((float) json.getDouble("totalDistance"));
            }
        }
        // walkDistance follows the same rules; a null here throws only after the earlier fields of
        // this object have already been written.
        if (json.has("walkDistance")) {
            if (json.isNull("walkDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'walkDistance' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$walkDistance((float) json.getDouble("walkDistance"));
            }
        }
        // runDistance follows the same absent, null or value handling.
        if (json.has("runDistance")) {
            if (json.isNull("runDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'runDistance' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$runDistance((float) json.getDouble("runDistance"));
            }
        }
        // sprintDistance follows the same absent, null or value handling.
        if (json.has("sprintDistance")) {
            if (json.isNull("sprintDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sprintDistance' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$sprintDistance((float) json.getDouble("sprintDistance"));
            }
        }
        // getInt reads a JSON number through Number.intValue, so a fractional 12.7 is written as
        // 12.
        if (json.has("totalSprints")) {
            if (json.isNull("totalSprints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalSprints' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$totalSprints((int) json.getInt("totalSprints"));
            }
        }
        // maxSprintSpeed, like the other float fields, is read as a double and narrowed to float.
        if (json.has("maxSprintSpeed")) {
            if (json.isNull("maxSprintSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxSprintSpeed' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$maxSprintSpeed((float) json.getDouble("maxSprintSpeed"));
            }
        }
        // totalSteps follows the int handling above, including truncation of fractional values.
        if (json.has("totalSteps")) {
            if (json.isNull("totalSteps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalSteps' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$totalSteps((int) json.getInt("totalSteps"));
            }
        }
        // walkSteps follows the same int handling.
        if (json.has("walkSteps")) {
            if (json.isNull("walkSteps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'walkSteps' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$walkSteps((int) json.getInt("walkSteps"));
            }
        }
        // fastWalkSteps follows the same int handling.
        if (json.has("fastWalkSteps")) {
            if (json.isNull("fastWalkSteps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fastWalkSteps' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$fastWalkSteps((int) json.getInt("fastWalkSteps"));
            }
        }
        // jogSteps follows the same int handling.
        if (json.has("jogSteps")) {
            if (json.isNull("jogSteps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'jogSteps' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$jogSteps((int) json.getInt("jogSteps"));
            }
        }
        // runSteps follows the same int handling.
        if (json.has("runSteps")) {
            if (json.isNull("runSteps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'runSteps' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$runSteps((int) json.getInt("runSteps"));
            }
        }
        // sprintSteps follows the same int handling.
        if (json.has("sprintSteps")) {
            if (json.isNull("sprintSteps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sprintSteps' to null.");
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$sprintSteps((int) json.getInt("sprintSteps"));
            }
        }
        // The one field where a JSON null is written through rather than rejected, clearing
        // playerId to null.
        if (json.has("playerId")) {
            if (json.isNull("playerId")) {
                ((StepSampleRealmProxyInterface) obj).realmSet$playerId(null);
            } else {
                ((StepSampleRealmProxyInterface) obj).realmSet$playerId((String) json.getString("playerId"));
            }
        }
        // The result is either the proxy wrapping the matched row or the object returned by
        // createObjectInternal, both managed by the realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new StepSample through its interface setters,
     * then hands it to copyToRealm; there is no update path, and fields the stream lacks keep
     * whatever a fresh StepSample holds.
     */
    @SuppressWarnings("cast")
    public static StepSample createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether an id key appeared at all, because the stream is read forward once and
        // cannot be rechecked after the loop.
        boolean jsonHasPrimaryKey = false;
        final StepSample obj = new StepSample();
        // The reader must be positioned at the start of an object; the loop then takes name and
        // value pairs until the object ends.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // If a key appears twice, the setter runs for each occurrence and the later value
            // wins.
            if (name.equals("id")) {
                // A null token has to be consumed with skipValue, because the setter call that
                // follows reads nothing from the reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StepSampleRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // Set even when the id was null, so an explicit null key passes the check after
                // the loop while a missing one does not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("happenedAt")) {
                // A null for a primitive field is consumed and then rejected, leaving the reader
                // past the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'happenedAt' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$happenedAt((long) reader.nextLong());
                }
            } else if (name.equals("durationSec")) {
                // durationSec is read with nextDouble and narrowed to float.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'durationSec' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$durationSec((float) reader.nextDouble());
                }
            } else if (name.equals("totalDistance")) {
                // totalDistance follows the same null rejection and float narrowing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDistance' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$totalDistance((float) reader.nextDouble());
                }
            } else if (name.equals("walkDistance")) {
                // walkDistance follows the same null rejection and float narrowing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'walkDistance' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$walkDistance((float) reader.nextDouble());
                }
            } else if (name.equals("runDistance")) {
                // runDistance follows the same null rejection and float narrowing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'runDistance' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$runDistance((float) reader.nextDouble());
                }
            } else if (name.equals("sprintDistance")) {
                // sprintDistance follows the same null rejection and float narrowing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sprintDistance' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$sprintDistance((float) reader.nextDouble());
                }
            } else if (name.equals("totalSprints")) {
                // totalSprints is read with nextInt, which rejects a value that does not fit an
                // int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalSprints' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$totalSprints((int) reader.nextInt());
                }
            } else if (name.equals("maxSprintSpeed")) {
                // maxSprintSpeed follows the same null rejection and float narrowing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxSprintSpeed' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$maxSprintSpeed((float) reader.nextDouble());
                }
            } else if (name.equals("totalSteps")) {
                // totalSteps is read with nextInt and rejects null like the other primitives.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalSteps' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$totalSteps((int) reader.nextInt());
                }
            } else if (name.equals("walkSteps")) {
                // walkSteps is read with nextInt and rejects null like the other primitives.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'walkSteps' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$walkSteps((int) reader.nextInt());
                }
            } else if (name.equals("fastWalkSteps")) {
                // fastWalkSteps is read with nextInt and rejects null like the other primitives.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fastWalkSteps' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$fastWalkSteps((int) reader.nextInt());
                }
            } else if (name.equals("jogSteps")) {
                // jogSteps is read with nextInt and rejects null like the other primitives.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'jogSteps' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$jogSteps((int) reader.nextInt());
                }
            } else if (name.equals("runSteps")) {
                // runSteps is read with nextInt and rejects null like the other primitives.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'runSteps' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$runSteps((int) reader.nextInt());
                }
            } else if (name.equals("sprintSteps")) {
                // sprintSteps is read with nextInt and rejects null like the other primitives.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sprintSteps' to null.");
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$sprintSteps((int) reader.nextInt());
                }
            } else if (name.equals("playerId")) {
                // playerId is the only non-key field whose null is stored, after skipValue
                // consumes the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StepSampleRealmProxyInterface) obj).realmSet$playerId(null);
                } else {
                    ((StepSampleRealmProxyInterface) obj).realmSet$playerId((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so extra fields in the stream do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for whatever the caller
        // reads next.
        reader.endObject();
        // Checked only after the whole object has been read, so the reader is already past it when
        // the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Nothing is written to the realm until this call, so a rejected field earlier leaves no
        // row behind.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object already managed by a realm at the same path unchanged, rejects one from
     * another thread, and otherwise either updates the row matching its id (when update is true
     * and such a row exists) or copies it into a new row. A managed object from a realm at another
     * path on the same thread goes down the copy path like a plain one.
     */
    public static StepSample copyOrUpdate(Realm realm, StepSample object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Objects from a realm on another thread are refused before anything is read from
            // them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched up front but only used when an existing row has to be wrapped in a proxy below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object made for it in this pass, so a
        // source seen twice yields the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StepSample) cachedRealmObject;
        }

        io.realm.StepSampleRealmProxy realmObject = null;
        // Turns false when no row has the source's id, so the copy path below creates the row
        // instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StepSample.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            String value = ((StepSampleRealmProxyInterface) object).realmGet$id();
            // A null id looks for the row whose key is null, matching the nullable key column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(StepSample.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.StepSampleRealmProxy();
                    // Cached before update runs, so any later lookup of the same source in this
                    // pass reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // Writes every non-key field of the source onto the existing row; the id already
            // matches.
            return update(realm, realmObject, object, cache);
        } else {
            // Creates a new row; this is also where an update request without a matching row ends
            // up.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's id, caches it, then copies the fifteen non-key fields
     * one by one through the setters; a source already in the cache is returned as is.
     */
    public static StepSample copy(Realm realm, StepSample newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StepSample) cachedRealmObject;
        }

        // rejectDefaultValues is ignored for @PrimaryKey. Get the default instance if needed.
        StepSample realmObject =
            realm.createObjectInternal(StepSample.class, ((StepSampleRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after the row exists and before any field is copied, so the same source met
        // again in this pass maps to this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((StepSampleRealmProxyInterface) realmObject).realmSet$happenedAt(((StepSampleRealmProxyInterface) newObject).realmGet$happenedAt());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$durationSec(((StepSampleRealmProxyInterface) newObject).realmGet$durationSec());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$totalDistance(((StepSampleRealmProxyInterface) newObject).realmGet$totalDistance());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$walkDistance(((StepSampleRealmProxyInterface) newObject).realmGet$walkDistance());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$runDistance(((StepSampleRealmProxyInterface) newObject).realmGet$runDistance());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$sprintDistance(((StepSampleRealmProxyInterface) newObject).realmGet$sprintDistance());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$totalSprints(((StepSampleRealmProxyInterface) newObject).realmGet$totalSprints());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$maxSprintSpeed(((StepSampleRealmProxyInterface) newObject).realmGet$maxSprintSpeed());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$totalSteps(((StepSampleRealmProxyInterface) newObject).realmGet$totalSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$walkSteps(((StepSampleRealmProxyInterface) newObject).realmGet$walkSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$fastWalkSteps(((StepSampleRealmProxyInterface) newObject).realmGet$fastWalkSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$jogSteps(((StepSampleRealmProxyInterface) newObject).realmGet$jogSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$runSteps(((StepSampleRealmProxyInterface) newObject).realmGet$runSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$sprintSteps(((StepSampleRealmProxyInterface) newObject).realmGet$sprintSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$playerId(((StepSampleRealmProxyInterface) newObject).realmGet$playerId());
        // The result is the managed object from createObjectInternal, holding all sixteen values
        // of the source.
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls and returns its row index, without
     * building a proxy; an object already managed by a realm at the same path just returns its
     * current row index.
     */
    public static long insert(Realm realm, StepSample object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StepSample.class);
        // The native pointer and column positions are fetched once and used for all the writes
        // that follow.
        long tableNativePtr = table.getNativeTablePointer();
        StepSampleColumnInfo columnInfo = (StepSampleColumnInfo) realm.schema.getColumnInfo(StepSample.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((StepSampleRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id searches for the row whose key is null, so at most one null-keyed row can be
        // inserted.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // An existing row with the same key goes to throwDuplicatePrimaryKeyException instead
            // of being overwritten; insertOrUpdate differs from insert here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row for this object so callers sharing the cache can resolve it later in the
        // same pass.
        cache.put(object, rowIndex);
        // The last argument false marks these writes as ordinary values for a row that has just
        // been added.
        Table.nativeSetLong(tableNativePtr, columnInfo.happenedAtIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$happenedAt(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$durationSec(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$walkDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$runDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$sprintDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalSprintsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalSprints(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSprintSpeedIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$maxSprintSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.walkStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$walkSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fastWalkStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$fastWalkSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.jogStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$jogSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.runStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$runSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sprintStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$sprintSteps(), false);
        String realmGet$playerId = ((StepSampleRealmProxyInterface) object).realmGet$playerId();
        // A null playerId is simply not written, leaving the newly added row's column as it was
        // created.
        if (realmGet$playerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playerIdIndex, rowIndex, realmGet$playerId, false);
        }
        // The row index returned is the one created for this object or, for an already managed
        // object, its existing index.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer, column positions and key column are read once for
     * all objects, objects already in the cache are skipped, and each one follows the same
     * duplicate-key rule as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StepSample.class);
        long tableNativePtr = table.getNativeTablePointer();
        StepSampleColumnInfo columnInfo = (StepSampleColumnInfo) realm.schema.getColumnInfo(StepSample.class);
        long pkColumnIndex = table.getPrimaryKey();
        StepSample object = null;
        while (objects.hasNext()) {
            object = (StepSample) objects.next();
            // Skipping cached objects means an object appearing twice in the iterator is written
            // once rather than raising a duplicate key error.
            if(!cache.containsKey(object)) {
                // An object already managed by the same realm is recorded with its row index and
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((StepSampleRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A key that matches an existing row stops the batch there, and objects
                    // already written stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.happenedAtIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$happenedAt(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$durationSec(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$walkDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$runDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$sprintDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalSprintsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalSprints(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxSprintSpeedIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$maxSprintSpeed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.walkStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$walkSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fastWalkStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$fastWalkSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.jogStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$jogSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.runStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$runSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sprintStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$sprintSteps(), false);
                String realmGet$playerId = ((StepSampleRealmProxyInterface) object).realmGet$playerId();
                // As in the single insert, a null playerId leaves the new row's column untouched.
                if (realmGet$playerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playerIdIndex, rowIndex, realmGet$playerId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and every column overwritten
     * instead of raising an error, so the object's values replace the row's.
     */
    public static long insertOrUpdate(Realm realm, StepSample object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StepSample.class);
        long tableNativePtr = table.getNativeTablePointer();
        StepSampleColumnInfo columnInfo = (StepSampleColumnInfo) realm.schema.getColumnInfo(StepSample.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((StepSampleRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        // Only a missing key adds a row; a matching key keeps the found index and writes over it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.happenedAtIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$happenedAt(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$durationSec(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$walkDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$runDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$sprintDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalSprintsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalSprints(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSprintSpeedIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$maxSprintSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.walkStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$walkSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fastWalkStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$fastWalkSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.jogStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$jogSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.runStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$runSteps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sprintStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$sprintSteps(), false);
        String realmGet$playerId = ((StepSampleRealmProxyInterface) object).realmGet$playerId();
        // Here a null playerId must be written explicitly: for example, an existing row "a" with
        // playerId "p1", updated from an object with id "a" and a null playerId, ends up with
        // playerId null.
        if (realmGet$playerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playerIdIndex, rowIndex, realmGet$playerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.playerIdIndex, rowIndex, false);
        }
        // The index of the row written, either newly added or the one that already had this key.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table pointer and set of column positions across
     * all objects and skipping any object already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StepSample.class);
        long tableNativePtr = table.getNativeTablePointer();
        StepSampleColumnInfo columnInfo = (StepSampleColumnInfo) realm.schema.getColumnInfo(StepSample.class);
        long pkColumnIndex = table.getPrimaryKey();
        StepSample object = null;
        while (objects.hasNext()) {
            object = (StepSample) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed by the same realm are recorded with their row index and
                // left unchanged.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((StepSampleRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                // A new row is added only when no row carries this key; otherwise that row is
                // overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.happenedAtIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$happenedAt(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$durationSec(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$walkDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$runDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$sprintDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalSprintsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalSprints(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxSprintSpeedIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$maxSprintSpeed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$totalSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.walkStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$walkSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fastWalkStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$fastWalkSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.jogStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$jogSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.runStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$runSteps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sprintStepsIndex, rowIndex, ((StepSampleRealmProxyInterface) object).realmGet$sprintSteps(), false);
                String realmGet$playerId = ((StepSampleRealmProxyInterface) object).realmGet$playerId();
                // A null playerId clears the column, so an updated row does not keep a stale
                // value.
                if (realmGet$playerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playerIdIndex, rowIndex, realmGet$playerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.playerIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain StepSample holding the same sixteen values as a managed one, using a cache so
     * repeated requests for the same source share one copy; the depth arguments limit how far a
     * caller's walk through linked objects goes.
     */
    public static StepSample createDetachedCopy(StepSample realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit or for a null source the result is null: for instance currentDepth
        // 1 with maxDepth 0 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        StepSample unmanagedObject;
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // A copy first made at the same or a shallower depth is reused as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (StepSample) cachedObject.object;
            }
            // Reached when the source is met again at a shallower depth than before: the copy is
            // reused, its recorded depth lowered, and its fields written again below.
            unmanagedObject = (StepSample) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new StepSample();
            // The new copy is cached before its fields are filled, so a lookup of the same source
            // during the copy finds it.
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        }
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$id(((StepSampleRealmProxyInterface) realmObject).realmGet$id());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$happenedAt(((StepSampleRealmProxyInterface) realmObject).realmGet$happenedAt());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$durationSec(((StepSampleRealmProxyInterface) realmObject).realmGet$durationSec());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$totalDistance(((StepSampleRealmProxyInterface) realmObject).realmGet$totalDistance());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$walkDistance(((StepSampleRealmProxyInterface) realmObject).realmGet$walkDistance());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$runDistance(((StepSampleRealmProxyInterface) realmObject).realmGet$runDistance());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$sprintDistance(((StepSampleRealmProxyInterface) realmObject).realmGet$sprintDistance());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$totalSprints(((StepSampleRealmProxyInterface) realmObject).realmGet$totalSprints());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$maxSprintSpeed(((StepSampleRealmProxyInterface) realmObject).realmGet$maxSprintSpeed());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$totalSteps(((StepSampleRealmProxyInterface) realmObject).realmGet$totalSteps());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$walkSteps(((StepSampleRealmProxyInterface) realmObject).realmGet$walkSteps());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$fastWalkSteps(((StepSampleRealmProxyInterface) realmObject).realmGet$fastWalkSteps());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$jogSteps(((StepSampleRealmProxyInterface) realmObject).realmGet$jogSteps());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$runSteps(((StepSampleRealmProxyInterface) realmObject).realmGet$runSteps());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$sprintSteps(((StepSampleRealmProxyInterface) realmObject).realmGet$sprintSteps());
        ((StepSampleRealmProxyInterface) unmanagedObject).realmSet$playerId(((StepSampleRealmProxyInterface) realmObject).realmGet$playerId());
        // The copy has no realm behind it, so later changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Writes every non-key field of newObject onto the managed realmObject; id is left alone
     * because the two were matched by that key, and a managed object's id setter would throw
     * outside construction.
     */
    static StepSample update(Realm realm, StepSample realmObject, StepSample newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((StepSampleRealmProxyInterface) realmObject).realmSet$happenedAt(((StepSampleRealmProxyInterface) newObject).realmGet$happenedAt());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$durationSec(((StepSampleRealmProxyInterface) newObject).realmGet$durationSec());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$totalDistance(((StepSampleRealmProxyInterface) newObject).realmGet$totalDistance());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$walkDistance(((StepSampleRealmProxyInterface) newObject).realmGet$walkDistance());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$runDistance(((StepSampleRealmProxyInterface) newObject).realmGet$runDistance());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$sprintDistance(((StepSampleRealmProxyInterface) newObject).realmGet$sprintDistance());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$totalSprints(((StepSampleRealmProxyInterface) newObject).realmGet$totalSprints());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$maxSprintSpeed(((StepSampleRealmProxyInterface) newObject).realmGet$maxSprintSpeed());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$totalSteps(((StepSampleRealmProxyInterface) newObject).realmGet$totalSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$walkSteps(((StepSampleRealmProxyInterface) newObject).realmGet$walkSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$fastWalkSteps(((StepSampleRealmProxyInterface) newObject).realmGet$fastWalkSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$jogSteps(((StepSampleRealmProxyInterface) newObject).realmGet$jogSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$runSteps(((StepSampleRealmProxyInterface) newObject).realmGet$runSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$sprintSteps(((StepSampleRealmProxyInterface) newObject).realmGet$sprintSteps());
        ((StepSampleRealmProxyInterface) realmObject).realmSet$playerId(((StepSampleRealmProxyInterface) newObject).realmGet$playerId());
        return realmObject;
    }

    /**
     * A valid object prints as StepSample = [{id:a},{happenedAt:0},...,{playerId:null}], each
     * field in column order inside braces separated by commas; an invalid object returns the
     * placeholder text without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StepSample = [");
        stringBuilder.append("{id:");
        // A null id or playerId is printed as the word null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{happenedAt:");
        stringBuilder.append(realmGet$happenedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationSec:");
        stringBuilder.append(realmGet$durationSec());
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
        stringBuilder.append("{totalSprints:");
        stringBuilder.append(realmGet$totalSprints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxSprintSpeed:");
        stringBuilder.append(realmGet$maxSprintSpeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalSteps:");
        stringBuilder.append(realmGet$totalSteps());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{walkSteps:");
        stringBuilder.append(realmGet$walkSteps());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fastWalkSteps:");
        stringBuilder.append(realmGet$fastWalkSteps());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jogSteps:");
        stringBuilder.append(realmGet$jogSteps());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{runSteps:");
        stringBuilder.append(realmGet$runSteps());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sprintSteps:");
        stringBuilder.append(realmGet$sprintSteps());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playerId:");
        stringBuilder.append(realmGet$playerId() != null ? realmGet$playerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers such as copyOrUpdate and insert reach this proxy's realm and row
     * through the RealmObjectProxy interface; it is null until injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, never the field values, so changing a field
     * leaves the hash alone and two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard seed 17 and multiplier 31 fold the three parts into one int, each part shifting
        // the earlier ones.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: an index of two to the 32nd
        // plus 3 gives 2, and any index below two to the 32nd maps to itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, table name and row index, which
     * keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain StepSample is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        StepSampleRealmProxy aStepSample = (StepSampleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStepSample.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null on one side only as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStepSample.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison for the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last comes the row index; same path and table but another row means another object.
        if (proxyState.getRow$realm().getIndex() != aStepSample.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
