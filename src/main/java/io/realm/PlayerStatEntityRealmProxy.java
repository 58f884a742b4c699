/*
 * Maps the PlayerStatEntity model onto rows of the class_PlayerStatEntity table. That table has 28
 * columns: three nullable strings, required integer and float columns, and one link to a
 * BestSingle row. PlayerStatEntityColumnInfo resolves each field name to a column index once.
 * Every realmGet$ and realmSet$ accessor then reads or writes the bound Row through those indexes.
 * createRealmObjectSchema declares the layout, and validateTable checks an existing file against
 * it and returns the column info. The static JSON, copy, insert and detached-copy helpers move
 * data between unmanaged objects and rows, sharing identity maps so an object reached twice maps
 * to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixbetia.eaglesoccer.database.entity.remote.BestSingle;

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
 * Stands in for a managed PlayerStatEntity: every accessor goes to the bound row instead of the
 * superclass fields, so reads always reflect what storage holds at that moment. Instances receive
 * their Realm, row and column info through realm$injectObjectContext. Equality and hashing are by
 * row identity (Realm path, table name, row index), never by the field values.
 */
public class PlayerStatEntityRealmProxy extends com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity
    implements RealmObjectProxy, PlayerStatEntityRealmProxyInterface {

    /**
     * Holds the column index of each of the 28 persisted fields. The indexes are looked up by
     * field name against the live table, so accessors never search for a column by name. Instead
     * they read the plain long fields kept here, which stay in step with the name map handed to
     * setIndicesMap.
     */
    static final class PlayerStatEntityColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * One index per persisted field, declared in the same order as FIELD_NAMES. The fields are
         * not final so that copyColumnInfoFrom can overwrite them in place. Every proxy accessor
         * reads them through its columnInfo reference.
         */
        public long idIndex;
        public long teamIdIndex;
        public long userIdIndex;
        /**
         * From here on, each index except bestSingleIndex points at a required numeric column.
         * validateTable rejects the file if any of those columns is nullable.
         */
        public long wonIndex;
        public long drawIndex;
        public long lostIndex;
        public long goalsIndex;
        public long kicksIndex;
        public long sprintsIndex;
        public long walkDistanceIndex;
        public long jogDistanceIndex;
        public long sprintDistanceIndex;
        public long yellowCardsIndex;
        public long redCardsIndex;
        public long gamesCountIndex;
        public long totalDistanceIndex;
        public long activeTimeIndex;
        public long maxSpeedIndex;
        public long maxKickSpeedIndex;
        public long averageDistanceIndex;
        public long averageKicksIndex;
        public long averageSprintsIndex;
        public long shotsIndex;
        public long concedesIndex;
        /**
         * Index of the link column: the row stores a reference to a BestSingle row here instead of
         * a value. It is read with isNullLink and getLink, and written with setLink or
         * nullifyLink.
         */
        public long bestSingleIndex;
        public long mostKicksIndex;
        public long longestDistanceIndex;
        public long mostSprintsIndex;

        /**
         * Resolves all 28 indexes against the given table. It passes path, the class name
         * PlayerStatEntity and each field name to getValidColumnIndex. Each result is stored both
         * in its typed field and under its name in indicesMap, so name-based lookups and the typed
         * fields agree.
         */
        PlayerStatEntityColumnInfo(String path, Table table) {
            // The initial capacity of 28 matches the number of entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(28);
            // Every field uses the same call pattern, and the string names must match the model
            // exactly. Renaming a field means changing the literal here and the matching entries
            // in createRealmObjectSchema, validateTable, FIELD_NAMES, both JSON readers and
            // toString.
            this.idIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "id");
            indicesMap.put("id", this.idIndex);
            this.teamIdIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "teamId");
            indicesMap.put("teamId", this.teamIdIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.wonIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "won");
            indicesMap.put("won", this.wonIndex);
            this.drawIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "draw");
            indicesMap.put("draw", this.drawIndex);
            this.lostIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "lost");
            indicesMap.put("lost", this.lostIndex);
            this.goalsIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "goals");
            indicesMap.put("goals", this.goalsIndex);
            this.kicksIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "kicks");
            indicesMap.put("kicks", this.kicksIndex);
            this.sprintsIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "sprints");
            indicesMap.put("sprints", this.sprintsIndex);
            this.walkDistanceIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "walkDistance");
            indicesMap.put("walkDistance", this.walkDistanceIndex);
            this.jogDistanceIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "jogDistance");
            indicesMap.put("jogDistance", this.jogDistanceIndex);
            this.sprintDistanceIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "sprintDistance");
            indicesMap.put("sprintDistance", this.sprintDistanceIndex);
            this.yellowCardsIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "yellowCards");
            indicesMap.put("yellowCards", this.yellowCardsIndex);
            this.redCardsIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "redCards");
            indicesMap.put("redCards", this.redCardsIndex);
            this.gamesCountIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "gamesCount");
            indicesMap.put("gamesCount", this.gamesCountIndex);
            this.totalDistanceIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "totalDistance");
            indicesMap.put("totalDistance", this.totalDistanceIndex);
            this.activeTimeIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "activeTime");
            indicesMap.put("activeTime", this.activeTimeIndex);
            this.maxSpeedIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "maxSpeed");
            indicesMap.put("maxSpeed", this.maxSpeedIndex);
            this.maxKickSpeedIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "maxKickSpeed");
            indicesMap.put("maxKickSpeed", this.maxKickSpeedIndex);
            this.averageDistanceIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "averageDistance");
            indicesMap.put("averageDistance", this.averageDistanceIndex);
            this.averageKicksIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "averageKicks");
            indicesMap.put("averageKicks", this.averageKicksIndex);
            this.averageSprintsIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "averageSprints");
            indicesMap.put("averageSprints", this.averageSprintsIndex);
            this.shotsIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "shots");
            indicesMap.put("shots", this.shotsIndex);
            this.concedesIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "concedes");
            indicesMap.put("concedes", this.concedesIndex);
            this.bestSingleIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "bestSingle");
            indicesMap.put("bestSingle", this.bestSingleIndex);
            this.mostKicksIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "mostKicks");
            indicesMap.put("mostKicks", this.mostKicksIndex);
            this.longestDistanceIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "longestDistance");
            indicesMap.put("longestDistance", this.longestDistanceIndex);
            this.mostSprintsIndex = getValidColumnIndex(path, table, "PlayerStatEntity", "mostSprints");
            indicesMap.put("mostSprints", this.mostSprintsIndex);

            // Installs the name map only after all 28 lookups have returned. If any lookup throws,
            // no partly filled map reaches the base class.
            setIndicesMap(indicesMap);
        }

        /**
         * Lets this instance take over the indexes of another in place. Any proxy holding a
         * reference to this object then sees the new indexes without being rebound. The cast
         * requires other to be a PlayerStatEntityColumnInfo; any other ColumnInfo subclass raises
         * a ClassCastException before a single index is changed.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final PlayerStatEntityColumnInfo otherInfo = (PlayerStatEntityColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.teamIdIndex = otherInfo.teamIdIndex;
            this.userIdIndex = otherInfo.userIdIndex;
            this.wonIndex = otherInfo.wonIndex;
            this.drawIndex = otherInfo.drawIndex;
            this.lostIndex = otherInfo.lostIndex;
            this.goalsIndex = otherInfo.goalsIndex;
            this.kicksIndex = otherInfo.kicksIndex;
            this.sprintsIndex = otherInfo.sprintsIndex;
            this.walkDistanceIndex = otherInfo.walkDistanceIndex;
            this.jogDistanceIndex = otherInfo.jogDistanceIndex;
            this.sprintDistanceIndex = otherInfo.sprintDistanceIndex;
            this.yellowCardsIndex = otherInfo.yellowCardsIndex;
            this.redCardsIndex = otherInfo.redCardsIndex;
            this.gamesCountIndex = otherInfo.gamesCountIndex;
            this.totalDistanceIndex = otherInfo.totalDistanceIndex;
            this.activeTimeIndex = otherInfo.activeTimeIndex;
            this.maxSpeedIndex = otherInfo.maxSpeedIndex;
            this.maxKickSpeedIndex = otherInfo.maxKickSpeedIndex;
            this.averageDistanceIndex = otherInfo.averageDistanceIndex;
            this.averageKicksIndex = otherInfo.averageKicksIndex;
            this.averageSprintsIndex = otherInfo.averageSprintsIndex;
            this.shotsIndex = otherInfo.shotsIndex;
            this.concedesIndex = otherInfo.concedesIndex;
            this.bestSingleIndex = otherInfo.bestSingleIndex;
            this.mostKicksIndex = otherInfo.mostKicksIndex;
            this.longestDistanceIndex = otherInfo.longestDistanceIndex;
            this.mostSprintsIndex = otherInfo.mostSprintsIndex;

            // The name map is taken from otherInfo too, keeping the typed index fields and the map
            // consistent with each other.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base class clone to this type, so callers get a PlayerStatEntityColumnInfo
         * without a cast of their own.
         */
        @Override
        public final PlayerStatEntityColumnInfo clone() {
            return (PlayerStatEntityColumnInfo) super.clone();
        }

    }
    /**
     * Column indexes for this proxy's table. It is set once in realm$injectObjectContext from the
     * object context, and every accessor dereferences it, so it must be set before any field is
     * touched.
     */
    private PlayerStatEntityColumnInfo columnInfo;
    /**
     * Bundles the Realm, the row, the construction flag, the default-value flag and the excluded
     * field names for this instance. A null value marks a proxy whose context has not been
     * injected yet, which realm$injectObjectContext uses as its guard.
     */
    private ProxyState<com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity> proxyState;

    /**
     * proxyState is used here without a null check, so realm$injectObjectContext, the only method
     * that assigns it, must already have run when this body executes. Marking construction
     * finished moves every setter from the under-construction path to the normal write path.
     */
    PlayerStatEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the context the creating Realm left in BaseRealm.objectContext: the
     * Realm, the row, the column info, the default-value flag and the excluded fields. A second
     * call does nothing, because the null check on proxyState lets only the first call through.
     */
    @Override
    public void realm$injectObjectContext() {
        // Already injected; returning here keeps a repeated call from swapping the row or column
        // info of a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // The cast of the context's column info to PlayerStatEntityColumnInfo requires that the
        // context was prepared for this class. A context set up for another model fails here with
        // a ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlayerStatEntityColumnInfo) context.getColumnInfo();
        // The constructor later calls setConstructionFinished on this same ProxyState. That call
        // ends the under-construction phase that every setter checks.
        this.proxyState = new ProxyState<com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether values written while the object is still being built reach the row.
        // Each setter checks it first on the under-construction path.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields whose values are ignored while the object is being built. In this class
        // only realmSet$bestSingle consults the list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the id string straight from the row after the validity check. The column is nullable,
     * so a stored null comes back as null.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Writes id by one of two routes. While under construction, the write happens only if default
     * values are accepted, and it goes through the table with true as the last argument. After
     * construction, it goes through the Row once the Realm passes checkIfValid. A null value
     * clears the column on both routes, which the nullable string column allows.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, writes made during construction are
            // dropped entirely and the row keeps its current content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the write addresses the table by column and row index, instead of
            // using the Row setters of the normal path.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        // On the normal path checkIfValid comes before the write, so an unusable Realm fails
        // before the row is modified.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    /**
     * Same read pattern as id for the teamId column: a nullable string fetched by index, returning
     * null when the row holds null.
     */
    @Override
    public String realmGet$teamId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teamIdIndex);
    }

    /**
     * Mirrors realmSet$id for teamId. Null is accepted on both routes because validateTable
     * insists the column is nullable.
     */
    @Override
    public void realmSet$teamId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teamIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.teamIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teamIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.teamIdIndex, value);
    }

    /**
     * Nullable string read for userId; the validity check runs first, so reading a proxy from a
     * closed Realm throws instead of returning a value.
     */
    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Same two-route write as the other string setters. Under construction the value reaches the
     * table only when default values are accepted; null maps to setNull on both routes.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
    }

    /**
     * Reads the required integer column won as a Java long. The column is non-nullable, so there
     * is no null case to handle.
     */
    @Override
    public long realmGet$won() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.wonIndex);
    }

    /**
     * Numeric setters have no null branch. Under construction they write only when defaults are
     * accepted; otherwise they check the Realm and store the value in the row. No range check is
     * made, so any long value is stored as given.
     */
    @Override
    public void realmSet$won(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Construction-route write of won through the table, again with the trailing true
            // argument.
            row.getTable().setLong(columnInfo.wonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.wonIndex, (long) value);
    }

    /**
     * Reads draw as a long from its required integer column, with the same validity check first.
     */
    @Override
    public long realmGet$draw() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.drawIndex);
    }

    /**
     * Same write logic as realmSet$won, applied to the draw column.
     */
    @Override
    public void realmSet$draw(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.drawIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.drawIndex, (long) value);
    }

    /**
     * Reads lost from its required integer column.
     */
    @Override
    public long realmGet$lost() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lostIndex);
    }

    /**
     * Writes lost. During construction it may be skipped when default values are refused, leaving
     * the row's current value.
     */
    @Override
    public void realmSet$lost(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lostIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lostIndex, (long) value);
    }

    /**
     * Reads goals as a long; the value is never null because validateTable requires the column to
     * be non-nullable.
     */
    @Override
    public long realmGet$goals() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.goalsIndex);
    }

    /**
     * Writes goals. Negative values are stored unchanged, because nothing here checks the range.
     */
    @Override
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
        proxyState.getRow$realm().setLong(columnInfo.goalsIndex, (long) value);
    }

    /**
     * Reads kicks from its integer column.
     */
    @Override
    public long realmGet$kicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.kicksIndex);
    }

    /**
     * Writes kicks by the construction route or the normal route, depending on
     * proxyState.isUnderConstruction.
     */
    @Override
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
        proxyState.getRow$realm().setLong(columnInfo.kicksIndex, (long) value);
    }

    /**
     * Reads sprints from its integer column.
     */
    @Override
    public long realmGet$sprints() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.sprintsIndex);
    }

    /**
     * Writes sprints. Like all numeric setters, it has no excluded-field check; only the link
     * setter consults that list.
     */
    @Override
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
        proxyState.getRow$realm().setLong(columnInfo.sprintsIndex, (long) value);
    }

    /**
     * Reads walkDistance from a required float column. Values that arrived as JSON doubles were
     * narrowed to float, so 0.1 is stored as the nearest float, about 0.10000000149.
     */
    @Override
    public float realmGet$walkDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.walkDistanceIndex);
    }

    /**
     * Float setter with the same two routes as the integer setters, writing through setFloat
     * instead of setLong.
     */
    @Override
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
        proxyState.getRow$realm().setFloat(columnInfo.walkDistanceIndex, (float) value);
    }

    /**
     * Reads jogDistance from its required float column.
     */
    @Override
    public float realmGet$jogDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.jogDistanceIndex);
    }

    /**
     * Writes jogDistance; under construction it may be dropped when the context refuses default
     * values.
     */
    @Override
    public void realmSet$jogDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.jogDistanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.jogDistanceIndex, (float) value);
    }

    /**
     * Reads sprintDistance from its required float column.
     */
    @Override
    public float realmGet$sprintDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.sprintDistanceIndex);
    }

    /**
     * Writes sprintDistance. NaN and infinities are passed through unchanged, since no value check
     * is made.
     */
    @Override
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
        proxyState.getRow$realm().setFloat(columnInfo.sprintDistanceIndex, (float) value);
    }

    /**
     * Reads yellowCards from its required integer column.
     */
    @Override
    public long realmGet$yellowCards() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.yellowCardsIndex);
    }

    /**
     * Writes yellowCards by the route chosen from the proxy's construction state.
     */
    @Override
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
        proxyState.getRow$realm().setLong(columnInfo.yellowCardsIndex, (long) value);
    }

    /**
     * Reads redCards from its required integer column.
     */
    @Override
    public long realmGet$redCards() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.redCardsIndex);
    }

    /**
     * Writes redCards; on the normal route checkIfValid guards the write.
     */
    @Override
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
        proxyState.getRow$realm().setLong(columnInfo.redCardsIndex, (long) value);
    }

    /**
     * Reads gamesCount from its required integer column.
     */
    @Override
    public long realmGet$gamesCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.gamesCountIndex);
    }

    /**
     * Writes gamesCount. Nothing here recomputes derived columns such as the averages, so callers
     * keep them in step themselves.
     */
    @Override
    public void realmSet$gamesCount(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.gamesCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gamesCountIndex, (long) value);
    }

    /**
     * Reads totalDistance from its required float column. It is stored independently of
     * walkDistance, jogDistance and sprintDistance; no sum is computed here.
     */
    @Override
    public float realmGet$totalDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalDistanceIndex);
    }

    /**
     * Writes totalDistance as given, with no link to the three partial distance columns.
     */
    @Override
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
        proxyState.getRow$realm().setFloat(columnInfo.totalDistanceIndex, (float) value);
    }

    /**
     * Reads activeTime from a required integer column as a long.
     */
    @Override
    public long realmGet$activeTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.activeTimeIndex);
    }

    /**
     * Writes activeTime; the value is stored as the raw long passed in, with no conversion.
     */
    @Override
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
        proxyState.getRow$realm().setLong(columnInfo.activeTimeIndex, (long) value);
    }

    /**
     * Reads maxSpeed from its required float column.
     */
    @Override
    public float realmGet$maxSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxSpeedIndex);
    }

    /**
     * Writes maxSpeed; no comparison with the stored value takes place, so a smaller value
     * replaces a larger one.
     */
    @Override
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
        proxyState.getRow$realm().setFloat(columnInfo.maxSpeedIndex, (float) value);
    }

    /**
     * Reads maxKickSpeed from its required float column.
     */
    @Override
    public float realmGet$maxKickSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxKickSpeedIndex);
    }

    /**
     * Writes maxKickSpeed by the same two routes as the other float setters.
     */
    @Override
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
        proxyState.getRow$realm().setFloat(columnInfo.maxKickSpeedIndex, (float) value);
    }

    /**
     * Reads averageDistance from its required float column. The value is stored, not derived from
     * totalDistance and gamesCount.
     */
    @Override
    public float realmGet$averageDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.averageDistanceIndex);
    }

    /**
     * Writes averageDistance unchanged; keeping it consistent with the totals is up to the caller.
     */
    @Override
    public void realmSet$averageDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.averageDistanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.averageDistanceIndex, (float) value);
    }

    /**
     * Reads averageKicks from its required float column.
     */
    @Override
    public float realmGet$averageKicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.averageKicksIndex);
    }

    /**
     * Writes averageKicks by the construction route or the normal route.
     */
    @Override
    public void realmSet$averageKicks(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.averageKicksIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.averageKicksIndex, (float) value);
    }

    /**
     * Reads averageSprints from its required float column.
     */
    @Override
    public float realmGet$averageSprints() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.averageSprintsIndex);
    }

    /**
     * Writes averageSprints; on the normal route it fails before writing if the Realm is not
     * usable.
     */
    @Override
    public void realmSet$averageSprints(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.averageSprintsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.averageSprintsIndex, (float) value);
    }

    /**
     * Reads shots from its required integer column.
     */
    @Override
    public long realmGet$shots() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.shotsIndex);
    }

    /**
     * Writes shots by the same logic as the other integer setters.
     */
    @Override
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
        proxyState.getRow$realm().setLong(columnInfo.shotsIndex, (long) value);
    }

    /**
     * Reads concedes from its required integer column.
     */
    @Override
    public long realmGet$concedes() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.concedesIndex);
    }

    /**
     * Writes concedes by the same logic as the other integer setters.
     */
    @Override
    public void realmSet$concedes(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.concedesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.concedesIndex, (long) value);
    }

    /**
     * Returns null for an empty link. Otherwise it asks the Realm for a BestSingle over the linked
     * row index, passing false and an empty excluded-field list to realm.get.
     */
    @Override
    public BestSingle realmGet$bestSingle() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null without calling realm.get at all.
        if (proxyState.getRow$realm().isNullLink(columnInfo.bestSingleIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BestSingle.class, proxyState.getRow$realm().getLink(columnInfo.bestSingleIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a BestSingle row, or clears the link on null. Before construction ends, an
     * unmanaged value is first copied into this Realm. After construction, an unmanaged value is
     * refused with an IllegalArgumentException. Both routes reject values that are invalid or
     * belong to another Realm instance.
     */
    @Override
    public void realmSet$bestSingle(BestSingle value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when bestSingle is in the excluded list. createOrUpdateUsingJsonObject puts
            // it there whenever its JSON has a bestSingle key, so the JSON content, not an initial
            // value, decides the link.
            if (proxyState.getExcludeFields$realm().contains("bestSingle")) {
                return;
            }
            // An unmanaged BestSingle is copied into this Realm so the link has a row to point at.
            // From here on the copy, not the caller's instance, is the linked object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.bestSingleIndex);
                return;
            }
            // A managed value must still be valid before its row index is taken; for example, an
            // object already deleted is refused.
            if (!RealmObject.isValid((RealmModel) value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Links may only join rows of the same Realm instance. The identity comparison also
            // refuses another instance opened on the same file.
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the target's row index in the link column, with the trailing true argument of
            // the construction route.
            row.getTable().setLink(columnInfo.bestSingleIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // The normal route is stricter: an unmanaged value is refused instead of copied, so
        // callers must copy it into the Realm first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bestSingleIndex);
            return;
        }
        // A single check covers both unmanaged and no-longer-valid values, with the same message
        // for both.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the index of the target row in the link column through the Row API.
        proxyState.getRow$realm().setLink(columnInfo.bestSingleIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public long realmGet$mostKicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mostKicksIndex);
    }

    @Override
    public void realmSet$mostKicks(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mostKicksIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mostKicksIndex, (long) value);
    }

    @Override
    public float realmGet$longestDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.longestDistanceIndex);
    }

    @Override
    public void realmSet$longestDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.longestDistanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.longestDistanceIndex, (float) value);
    }

    @Override
    public long realmGet$mostSprints() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mostSprintsIndex);
    }

    @Override
    public void realmSet$mostSprints(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mostSprintsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mostSprintsIndex, (long) value);
    }

    /**
     * Declares the PlayerStatEntity class in the schema if it is absent and returns it. If the
     * class already exists, its current definition is returned untouched, so a repeated call adds
     * nothing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PlayerStatEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PlayerStatEntity");
            // After the type, all three flags are false for the string columns, while the numeric
            // columns end in true. validateTable checks the same split, requiring the strings
            // nullable and the numbers not.
            realmObjectSchema.add("id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("teamId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("userId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("won", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("draw", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("lost", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("goals", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("kicks", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("sprints", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("walkDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("jogDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("sprintDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("yellowCards", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("redCards", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("gamesCount", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("totalDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("activeTime", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("maxSpeed", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("maxKickSpeed", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("averageDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("averageKicks", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("averageSprints", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("shots", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("concedes", RealmFieldType.INTEGER, false, false, true);
            // The BestSingle class is created on demand so that realmSchema.get below has a target
            // for the link column.
            if (!realmSchema.contains("BestSingle")) {
                BestSingleRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // A link column takes the target class schema in place of the flags used for value
            // columns.
            realmObjectSchema.add("bestSingle", RealmFieldType.OBJECT, realmSchema.get("BestSingle"));
            realmObjectSchema.add("mostKicks", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("longestDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("mostSprints", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.get("PlayerStatEntity");
    }

    /**
     * Checks that the open file's PlayerStatEntity table matches this model and returns the
     * resolved column indexes. Any mismatch throws RealmMigrationNeededException with the file
     * path: a missing table, too few columns, extra columns when not allowed, a primary key, or
     * any field with a wrong type or nullability.
     */
    public static PlayerStatEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix, the same literal that getTableName returns.
        if (!sharedRealm.hasTable("class_PlayerStatEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PlayerStatEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PlayerStatEntity");
        final long columnCount = table.getColumnCount();
        // The column count must be 28. For example, 27 columns always throws. 29 columns only logs
        // a debug line when allowExtraColumns is true, and throws otherwise.
        if (columnCount != 28) {
            if (columnCount < 28) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 28 but was " + columnCount);
            }
            // Extra columns are tolerated on request: the per-field checks below look fields up by
            // name, so columns beyond the 28 known ones are simply never examined.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 28 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 28 but was " + columnCount);
            }
        }
        // Builds a name-to-type map over every column, extras included, so each field check below
        // is a map lookup instead of a scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability and link
        // checks below need its indexes.
        final PlayerStatEntityColumnInfo columnInfo = new PlayerStatEntityColumnInfo(sharedRealm.getPath(), table);

        // This model declares no primary key, so any primary key on the table counts as a mismatch
        // and throws.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets up to three checks in a fixed order: present, right type, right
        // nullability. The first failure throws, so one call reports at most one problem.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // String columns must be nullable; the test here is the opposite of the numeric fields
        // below.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("teamId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'teamId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.teamIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'teamId' is required. Either set @Required to field 'teamId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("won")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'won' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("won") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'won' in existing Realm file.");
        }
        // Numeric columns must not be nullable, matching the primitive long fields of the model.
        if (table.isColumnNullable(columnInfo.wonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'won' does support null values in the existing Realm file. Use corresponding boxed type for field 'won' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("draw")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'draw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("draw") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'draw' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.drawIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'draw' does support null values in the existing Realm file. Use corresponding boxed type for field 'draw' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lost")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lost") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'lost' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lostIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lost' does support null values in the existing Realm file. Use corresponding boxed type for field 'lost' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("goals")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goals' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goals") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'goals' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.goalsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goals' does support null values in the existing Realm file. Use corresponding boxed type for field 'goals' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("sprints")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sprints' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sprints") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'sprints' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sprintsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sprints' does support null values in the existing Realm file. Use corresponding boxed type for field 'sprints' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("walkDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'walkDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Float fields are checked against RealmFieldType.FLOAT. An INTEGER column with the same
        // name fails here even though the name check passed.
        if (columnTypes.get("walkDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'walkDistance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.walkDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'walkDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'walkDistance' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("jogDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'jogDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jogDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'jogDistance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jogDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'jogDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'jogDistance' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("yellowCards")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'yellowCards' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("yellowCards") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'yellowCards' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.yellowCardsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'yellowCards' does support null values in the existing Realm file. Use corresponding boxed type for field 'yellowCards' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("gamesCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gamesCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gamesCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'gamesCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gamesCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gamesCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'gamesCount' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("activeTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activeTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("activeTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'activeTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.activeTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'activeTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'activeTime' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("averageDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'averageDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("averageDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'averageDistance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.averageDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'averageDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'averageDistance' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("averageKicks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'averageKicks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("averageKicks") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'averageKicks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.averageKicksIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'averageKicks' does support null values in the existing Realm file. Use corresponding boxed type for field 'averageKicks' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("averageSprints")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'averageSprints' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("averageSprints") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'averageSprints' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.averageSprintsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'averageSprints' does support null values in the existing Realm file. Use corresponding boxed type for field 'averageSprints' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("concedes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'concedes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("concedes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'concedes' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.concedesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'concedes' does support null values in the existing Realm file. Use corresponding boxed type for field 'concedes' or migrate using RealmObjectSchema.setNullable().");
        }

        // The link field gets its own checks: the column must exist with type OBJECT, and the
        // target class must both exist and be the table the column links to.
        if (!columnTypes.containsKey("bestSingle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bestSingle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bestSingle") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'BestSingle' for field 'bestSingle'");
        }
        // The BestSingle table must exist before its layout can be compared with the link's
        // target.
        if (!sharedRealm.hasTable("class_BestSingle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_BestSingle' for field 'bestSingle'");
        }
        Table table_59 = sharedRealm.getTable("class_BestSingle");
        // Compares the link column's actual target table with class_BestSingle, so a link that
        // points at some other table is refused even though the column type is OBJECT.
        if (!table.getLinkTarget(columnInfo.bestSingleIndex).hasSameSchema(table_59)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'bestSingle': '" + table.getLinkTarget(columnInfo.bestSingleIndex).getName() + "' expected - was '" + table_59.getName() + "'");
        }

        if (!columnTypes.containsKey("mostKicks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mostKicks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mostKicks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'mostKicks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mostKicksIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mostKicks' does support null values in the existing Realm file. Use corresponding boxed type for field 'mostKicks' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("longestDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'longestDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longestDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'longestDistance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.longestDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'longestDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'longestDistance' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mostSprints")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mostSprints' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mostSprints") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'mostSprints' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mostSprintsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mostSprints' does support null values in the existing Realm file. Use corresponding boxed type for field 'mostSprints' or migrate using RealmObjectSchema.setNullable().");
        }

        // Every check has passed, so the returned indexes can be used by the accessors without
        // further checks.
        return columnInfo;
    }

    /**
     * Returns the same literal that validateTable looks up.
     */
    public static String getTableName() {
        return "class_PlayerStatEntity";
    }

    /**
     * Returns the read-only list built in the static block, in declaration order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a newly created managed object from a JSONObject. Keys absent from the JSON leave
     * their column as createObjectInternal left it. A null for a numeric key throws
     * IllegalArgumentException. update is forwarded only to the nested BestSingle call; this
     * entity's row comes from createObjectInternal whatever update holds.
     */
    @SuppressWarnings("cast")
    public static com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 1 because bestSingle is the only field that can be listed.
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON supplies bestSingle, the object's initial link is suppressed while the
        // object is built, so only the JSON value below sets it.
        if (json.has("bestSingle")) {
            excludeFields.add("bestSingle");
        }
        // The object is already in the Realm when the fields below are set. If a later key throws,
        // the row stays with the values set up to that point.
        com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity obj = realm.createObjectInternal(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class, true, excludeFields);
        // getString turns a non-string JSON value into text, so {"id": 5} stores the string "5".
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("teamId")) {
            if (json.isNull("teamId")) {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$teamId(null);
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$teamId((String) json.getString("teamId"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        // getLong truncates a fractional number, so {"won": 3.7} stores 3; a value that is neither
        // a number nor numeric text makes getLong throw JSONException.
        if (json.has("won")) {
            // An explicit JSON null cannot go into a required integer column, so it is refused
            // instead of written as 0.
            if (json.isNull("won")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'won' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$won((long) json.getLong("won"));
            }
        }
        if (json.has("draw")) {
            if (json.isNull("draw")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'draw' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$draw((long) json.getLong("draw"));
            }
        }
        if (json.has("lost")) {
            if (json.isNull("lost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lost' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$lost((long) json.getLong("lost"));
            }
        }
        if (json.has("goals")) {
            if (json.isNull("goals")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goals' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$goals((long) json.getLong("goals"));
            }
        }
        if (json.has("kicks")) {
            if (json.isNull("kicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kicks' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$kicks((long) json.getLong("kicks"));
            }
        }
        if (json.has("sprints")) {
            if (json.isNull("sprints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sprints' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$sprints((long) json.getLong("sprints"));
            }
        }
        // The JSON double is narrowed to float before it is stored, losing precision beyond about
        // seven significant digits.
        if (json.has("walkDistance")) {
            if (json.isNull("walkDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'walkDistance' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$walkDistance((float) json.getDouble("walkDistance"));
            }
        }
        if (json.has("jogDistance")) {
            if (json.isNull("jogDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'jogDistance' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$jogDistance((float) json.getDouble("jogDistance"));
            }
        }
        if (json.has("sprintDistance")) {
            if (json.isNull("sprintDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sprintDistance' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$sprintDistance((float) json.getDouble("sprintDistance"));
            }
        }
        if (json.has("yellowCards")) {
            if (json.isNull("yellowCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yellowCards' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$yellowCards((long) json.getLong("yellowCards"));
            }
        }
        if (json.has("redCards")) {
            if (json.isNull("redCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'redCards' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$redCards((long) json.getLong("redCards"));
            }
        }
        if (json.has("gamesCount")) {
            if (json.isNull("gamesCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gamesCount' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$gamesCount((long) json.getLong("gamesCount"));
            }
        }
        if (json.has("totalDistance")) {
            if (json.isNull("totalDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDistance' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$totalDistance((float) json.getDouble("totalDistance"));
            }
        }
        if (json.has("activeTime")) {
            if (json.isNull("activeTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'activeTime' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$activeTime((long) json.getLong("activeTime"));
            }
        }
        if (json.has("maxSpeed")) {
            if (json.isNull("maxSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$maxSpeed((float) json.getDouble("maxSpeed"));
            }
        }
        if (json.has("maxKickSpeed")) {
            if (json.isNull("maxKickSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxKickSpeed' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$maxKickSpeed((float) json.getDouble("maxKickSpeed"));
            }
        }
        if (json.has("averageDistance")) {
            if (json.isNull("averageDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'averageDistance' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$averageDistance((float) json.getDouble("averageDistance"));
            }
        }
        if (json.has("averageKicks")) {
            if (json.isNull("averageKicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'averageKicks' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$averageKicks((float) json.getDouble("averageKicks"));
            }
        }
        if (json.has("averageSprints")) {
            if (json.isNull("averageSprints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'averageSprints' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$averageSprints((float) json.getDouble("averageSprints"));
            }
        }
        if (json.has("shots")) {
            if (json.isNull("shots")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shots' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$shots((long) json.getLong("shots"));
            }
        }
        if (json.has("concedes")) {
            if (json.isNull("concedes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'concedes' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$concedes((long) json.getLong("concedes"));
            }
        }
        // JSON null clears the link. An object value is turned into a BestSingle by its own proxy
        // and linked through the normal setter path.
        if (json.has("bestSingle")) {
            if (json.isNull("bestSingle")) {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$bestSingle(null);
            } else {
                // The nested BestSingle is created in the same Realm, with the same update flag,
                // before the link is set.
                com.ixbetia.eaglesoccer.database.entity.remote.BestSingle bestSingleObj = BestSingleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bestSingle"), update);
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$bestSingle(bestSingleObj);
            }
        }
        if (json.has("mostKicks")) {
            if (json.isNull("mostKicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mostKicks' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$mostKicks((long) json.getLong("mostKicks"));
            }
        }
        if (json.has("longestDistance")) {
            if (json.isNull("longestDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longestDistance' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$longestDistance((float) json.getDouble("longestDistance"));
            }
        }
        if (json.has("mostSprints")) {
            if (json.isNull("mostSprints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mostSprints' to null.");
            } else {
                ((PlayerStatEntityRealmProxyInterface) obj).realmSet$mostSprints((long) json.getLong("mostSprints"));
            }
        }
        // The returned object is the managed instance created above, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged PlayerStatEntity, then copies it into
     * the Realm in one step. Nothing of this entity reaches the Realm until the whole object has
     * been read, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, not a proxy: the setters called on it below set its own fields
        // and do not touch any row.
        final com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity obj = new com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity();
        // The reader must be positioned at the start of an object; it is left just past the
        // matching end of that object.
        reader.beginObject();
        // Keys are handled in whatever order the stream delivers them. A repeated key simply
        // overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Null tokens must be consumed with skipValue, otherwise the reader would still be
                // on the null when the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("teamId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$teamId(null);
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$teamId((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("won")) {
                // The null token is consumed before the exception, so the reader is left past the
                // value when the throw reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null in a required numeric field is refused. Unlike the JSONObject path,
                    // no managed row exists yet at this point.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'won' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$won((long) reader.nextLong());
                }
            } else if (name.equals("draw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'draw' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$draw((long) reader.nextLong());
                }
            } else if (name.equals("lost")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lost' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$lost((long) reader.nextLong());
                }
            } else if (name.equals("goals")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goals' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$goals((long) reader.nextLong());
                }
            } else if (name.equals("kicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kicks' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$kicks((long) reader.nextLong());
                }
            } else if (name.equals("sprints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sprints' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$sprints((long) reader.nextLong());
                }
            } else if (name.equals("walkDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'walkDistance' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$walkDistance((float) reader.nextDouble());
                }
            } else if (name.equals("jogDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'jogDistance' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$jogDistance((float) reader.nextDouble());
                }
            } else if (name.equals("sprintDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sprintDistance' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$sprintDistance((float) reader.nextDouble());
                }
            } else if (name.equals("yellowCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'yellowCards' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$yellowCards((long) reader.nextLong());
                }
            } else if (name.equals("redCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'redCards' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$redCards((long) reader.nextLong());
                }
            } else if (name.equals("gamesCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gamesCount' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$gamesCount((long) reader.nextLong());
                }
            } else if (name.equals("totalDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDistance' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$totalDistance((float) reader.nextDouble());
                }
            } else if (name.equals("activeTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'activeTime' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$activeTime((long) reader.nextLong());
                }
            } else if (name.equals("maxSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$maxSpeed((float) reader.nextDouble());
                }
            } else if (name.equals("maxKickSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxKickSpeed' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$maxKickSpeed((float) reader.nextDouble());
                }
            } else if (name.equals("averageDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'averageDistance' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$averageDistance((float) reader.nextDouble());
                }
            } else if (name.equals("averageKicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'averageKicks' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$averageKicks((float) reader.nextDouble());
                }
            } else if (name.equals("averageSprints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'averageSprints' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$averageSprints((float) reader.nextDouble());
                }
            } else if (name.equals("shots")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shots' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$shots((long) reader.nextLong());
                }
            } else if (name.equals("concedes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'concedes' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$concedes((long) reader.nextLong());
                }
            } else if (name.equals("bestSingle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$bestSingle(null);
                } else {
                    // The nested object is read from the same reader, which then continues after
                    // the nested object's closing brace.
                    com.ixbetia.eaglesoccer.database.entity.remote.BestSingle bestSingleObj = BestSingleRealmProxy.createUsingJsonStream(realm, reader);
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$bestSingle(bestSingleObj);
                }
            } else if (name.equals("mostKicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mostKicks' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$mostKicks((long) reader.nextLong());
                }
            } else if (name.equals("longestDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longestDistance' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$longestDistance((float) reader.nextDouble());
                }
            } else if (name.equals("mostSprints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mostSprints' to null.");
                } else {
                    ((PlayerStatEntityRealmProxyInterface) obj).realmSet$mostSprints((long) reader.nextLong());
                }
            } else {
                // Names this model does not know are skipped together with their whole value,
                // nested objects included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace before the copy, so a caller reading an enclosing array or
        // object can continue.
        reader.endObject();
        // The copy into the Realm returns the managed object; the unmanaged instance built above
        // is not kept.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed PlayerStatEntity for the given object, reusing it or a cached copy where
     * possible and copying otherwise. An object from a Realm on another thread is refused. An
     * object already managed by a Realm with the same path is returned unchanged.
     */
    public static com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity copyOrUpdate(Realm realm, com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object bound to a Realm instance on another thread is refused with an
        // IllegalArgumentException before anything is read from it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object managed by a Realm with the same path is already in place, so it is returned
        // without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for one copy operation, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every field from newObject. update is only passed on to
     * the nested BestSingle copy. A cache hit returns the earlier copy instead.
     */
    public static com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity copy(Realm realm, com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again here because copy can be entered directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity) cachedRealmObject;
        } else {
            // The object is created with false and an empty excluded list. Every field is then set
            // explicitly below, so nothing depends on the model's initial values.
            com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity realmObject = realm.createObjectInternal(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class, false, Collections.<String>emptyList());
            // The new object is cached before its fields are copied. A nested copy that leads back
            // to newObject then finds this copy instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$id(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$id());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$teamId(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$teamId());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$userId(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$userId());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$won(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$won());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$draw(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$draw());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$lost(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$lost());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$goals(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$goals());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$kicks(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$kicks());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$sprints(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$sprints());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$walkDistance(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$walkDistance());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$jogDistance(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$jogDistance());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$sprintDistance(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$sprintDistance());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$yellowCards(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$yellowCards());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$redCards(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$redCards());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$gamesCount(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$gamesCount());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$totalDistance(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$totalDistance());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$activeTime(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$activeTime());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$maxSpeed(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$maxSpeed());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$maxKickSpeed(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$maxKickSpeed());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$averageDistance(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$averageDistance());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$averageKicks(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$averageKicks());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$averageSprints(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$averageSprints());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$shots(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$shots());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$concedes(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$concedes());

            // The link is resolved last among the complex steps. A BestSingle already copied in
            // this operation is reused from the cache; otherwise it is copied or updated with the
            // same cache.
            com.ixbetia.eaglesoccer.database.entity.remote.BestSingle bestSingleObj = ((PlayerStatEntityRealmProxyInterface) newObject).realmGet$bestSingle();
            if (bestSingleObj != null) {
                // The cache value is cast to BestSingle, relying on the cache holding only copies
                // keyed by their own source object.
                com.ixbetia.eaglesoccer.database.entity.remote.BestSingle cachebestSingle = (com.ixbetia.eaglesoccer.database.entity.remote.BestSingle) cache.get(bestSingleObj);
                if (cachebestSingle != null) {
                    ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$bestSingle(cachebestSingle);
                } else {
                    ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$bestSingle(BestSingleRealmProxy.copyOrUpdate(realm, bestSingleObj, update, cache));
                }
            } else {
                ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$bestSingle(null);
            }
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$mostKicks(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$mostKicks());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$longestDistance(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$longestDistance());
            ((PlayerStatEntityRealmProxyInterface) realmObject).realmSet$mostSprints(((PlayerStatEntityRealmProxyInterface) newObject).realmGet$mostSprints());
            // Every field of newObject has now been written to the row, including a null link when
            // the source had none.
            return realmObject;
        }
    }

    /**
     * Writes one object into a new row through the table's native setters and returns its row
     * index. A managed object from a Realm with the same path is not inserted; its existing row
     * index is returned instead.
     */
    public static long insert(Realm realm, com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity object, Map<RealmModel,Long> cache) {
        // For an object managed in this Realm's file, the existing row index is returned and no
        // row is added.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer is fetched once and used for every write below.
        Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlayerStatEntityColumnInfo columnInfo = (PlayerStatEntityColumnInfo) realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class);
        // Adds exactly one empty row. Every write below targets it by rowIndex.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The mapping is recorded before the fields are written, so a nested BestSingle insert
        // sharing the cache that reaches this object maps it to this row.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$id = ((PlayerStatEntityRealmProxyInterface)object).realmGet$id();
        // A null string is not written, so the column keeps whatever the empty row was given.
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$teamId = ((PlayerStatEntityRealmProxyInterface)object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        }
        String realmGet$userId = ((PlayerStatEntityRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        // The primitive fields are written unconditionally, since they can never be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.wonIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$won(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.drawIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$draw(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lostIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$lost(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$goals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$kicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$sprints(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$walkDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.jogDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$jogDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$sprintDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$yellowCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$redCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.gamesCountIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$gamesCount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$totalDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$activeTime(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$maxSpeed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$maxKickSpeed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.averageDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.averageKicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageKicks(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.averageSprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageSprints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$shots(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.concedesIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$concedes(), false);
        // With no BestSingle the link column is left as the new row has it. Otherwise the target's
        // row index comes from the cache or from a fresh insert.
        com.ixbetia.eaglesoccer.database.entity.remote.BestSingle bestSingleObj = ((PlayerStatEntityRealmProxyInterface)object).realmGet$bestSingle();
        if (bestSingleObj != null) {
            // A BestSingle already inserted earlier through the shared cache is linked, not
            // inserted again.
            Long cacheBestSingle = cache.get(bestSingleObj);
            if (cacheBestSingle == null) {
                // The nested insert returns the target row index, which is what the link column
                // stores.
                cacheBestSingle = BestSingleRealmProxy.insert(realm, bestSingleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex, cacheBestSingle, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mostKicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$mostKicks(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.longestDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$longestDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mostSprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$mostSprints(), false);
        // Returns the index of the row added above.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator into new rows of this table, sharing one cache across
     * them. Objects already in the cache are skipped, so a duplicate in the iterator yields one
     * row. Objects already managed in this file are only mapped to their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlayerStatEntityColumnInfo columnInfo = (PlayerStatEntityColumnInfo) realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class);
        // Declared outside the loop and reassigned on each pass; each element is cast to
        // PlayerStatEntity, so an element of another model type throws ClassCastException.
        com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity object = null;
        while (objects.hasNext()) {
            object = (com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity) objects.next();
            // Objects seen earlier in this call, or in an earlier call sharing the cache, are
            // skipped entirely.
            if(!cache.containsKey(object)) {
                // A managed object from this file is recorded under its existing row index, so
                // later links to it resolve without adding a row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                // One new row per object not yet seen; the cache entry is written at once, as in
                // the single-object insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$id = ((PlayerStatEntityRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$teamId = ((PlayerStatEntityRealmProxyInterface)object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
                }
                String realmGet$userId = ((PlayerStatEntityRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.wonIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$won(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.drawIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$draw(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lostIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$lost(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$goals(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$kicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$sprints(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$walkDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.jogDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$jogDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$sprintDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$yellowCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$redCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.gamesCountIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$gamesCount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$totalDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$activeTime(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$maxSpeed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$maxKickSpeed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.averageDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.averageKicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageKicks(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.averageSprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageSprints(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$shots(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.concedesIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$concedes(), false);
                com.ixbetia.eaglesoccer.database.entity.remote.BestSingle bestSingleObj = ((PlayerStatEntityRealmProxyInterface)object).realmGet$bestSingle();
                if (bestSingleObj != null) {
                    Long cacheBestSingle = cache.get(bestSingleObj);
                    if (cacheBestSingle == null) {
                        cacheBestSingle = BestSingleRealmProxy.insert(realm, bestSingleObj, cache);
                    }
                    // The link is written through the Table object here, whereas the single-object
                    // version uses nativeSetLink. Both take the same column, row and target index.
                    table.setLink(columnInfo.bestSingleIndex, rowIndex, cacheBestSingle, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mostKicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$mostKicks(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.longestDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$longestDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mostSprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$mostSprints(), false);
            }
        }
    }

    /**
     * Like insert, but null strings and a null link are written explicitly. Every object that
     * reaches the row creation gets a new row; nothing here looks up an existing row to update.
     */
    public static long insertOrUpdate(Realm realm, com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlayerStatEntityColumnInfo columnInfo = (PlayerStatEntityColumnInfo) realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class);
        // A row is added on every call that gets past the managed-object check, even for an object
        // with identical content.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$id = ((PlayerStatEntityRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // A null string is written as an explicit null, unlike insert, which leaves the column
            // untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$teamId = ((PlayerStatEntityRealmProxyInterface)object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        String realmGet$userId = ((PlayerStatEntityRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.wonIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$won(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.drawIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$draw(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lostIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$lost(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$goals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$kicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$sprints(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$walkDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.jogDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$jogDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$sprintDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$yellowCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$redCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.gamesCountIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$gamesCount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$totalDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$activeTime(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$maxSpeed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$maxKickSpeed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.averageDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.averageKicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageKicks(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.averageSprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageSprints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$shots(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.concedesIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$concedes(), false);
        com.ixbetia.eaglesoccer.database.entity.remote.BestSingle bestSingleObj = ((PlayerStatEntityRealmProxyInterface)object).realmGet$bestSingle();
        // The link is set from the cache or from a nested insertOrUpdate, or cleared when there is
        // no BestSingle.
        if (bestSingleObj != null) {
            Long cacheBestSingle = cache.get(bestSingleObj);
            if (cacheBestSingle == null) {
                // Uses BestSingle's insertOrUpdate, not insert, so the nested object follows the
                // same null-writing rules.
                cacheBestSingle = BestSingleRealmProxy.insertOrUpdate(realm, bestSingleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex, cacheBestSingle, false);
        } else {
            // Clears the link explicitly when the object has no BestSingle.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mostKicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$mostKicks(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.longestDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$longestDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mostSprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$mostSprints(), false);
        // Returns the index of the row just added.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with one shared cache. It skips objects already cached and maps
     * objects already managed in this file to their existing row. Every other object gets a new
     * row with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlayerStatEntityColumnInfo columnInfo = (PlayerStatEntityColumnInfo) realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity.class);
        com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity object = null;
        while (objects.hasNext()) {
            object = (com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity) objects.next();
            // Objects already seen through the shared cache are skipped, so repeated references
            // yield one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$id = ((PlayerStatEntityRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    // The explicit null write matches the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$teamId = ((PlayerStatEntityRealmProxyInterface)object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
                }
                String realmGet$userId = ((PlayerStatEntityRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.wonIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$won(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.drawIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$draw(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lostIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$lost(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$goals(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$kicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$sprints(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$walkDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.jogDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$jogDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$sprintDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$yellowCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$redCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.gamesCountIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$gamesCount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$totalDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$activeTime(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$maxSpeed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$maxKickSpeed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.averageDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.averageKicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageKicks(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.averageSprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$averageSprints(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$shots(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.concedesIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$concedes(), false);
                com.ixbetia.eaglesoccer.database.entity.remote.BestSingle bestSingleObj = ((PlayerStatEntityRealmProxyInterface)object).realmGet$bestSingle();
                if (bestSingleObj != null) {
                    Long cacheBestSingle = cache.get(bestSingleObj);
                    if (cacheBestSingle == null) {
                        cacheBestSingle = BestSingleRealmProxy.insertOrUpdate(realm, bestSingleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex, cacheBestSingle, false);
                } else {
                    // Link cleared explicitly for objects without a BestSingle.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mostKicksIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$mostKicks(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.longestDistanceIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$longestDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mostSprintsIndex, rowIndex, ((PlayerStatEntityRealmProxyInterface)object).realmGet$mostSprints(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the BestSingle link only while
     * currentDepth stays within maxDepth. With maxDepth 0 the entity is copied at depth 0, but
     * BestSingle would sit at depth 1 > 0, so its copy is null. With maxDepth 1 the BestSingle is
     * copied as well.
     */
    public static com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity createDetachedCopy(com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. This is how the link
        // ends up null in a shallow copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source object to its copy and the shallowest depth at which it was
        // copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already went at least as deep, so
                // it is reused as is.
                return (com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity)cachedObject.object;
            }
            // A copy made deeper may have cut the link off. The same instance is refilled below,
            // so earlier references to it see the fuller copy.
            unmanagedObject = (com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity)cachedObject.object;
            // Recording the shallower depth stops a later, deeper visit from refilling it again.
            cachedObject.minDepth = currentDepth;
        } else {
            // A new unmanaged instance, cached at once with its depth, so a link back to this
            // source during the copy resolves to it.
            unmanagedObject = new com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$id(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$id());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$teamId(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$teamId());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$userId(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$userId());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$won(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$won());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$draw(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$draw());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$lost(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$lost());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$goals(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$goals());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$kicks(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$kicks());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$sprints(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$sprints());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$walkDistance(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$walkDistance());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$jogDistance(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$jogDistance());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$sprintDistance(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$sprintDistance());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$yellowCards(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$yellowCards());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$redCards(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$redCards());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$gamesCount(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$gamesCount());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$totalDistance(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$totalDistance());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$activeTime(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$activeTime());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$maxSpeed(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$maxSpeed());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$maxKickSpeed(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$maxKickSpeed());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$averageDistance(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$averageDistance());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$averageKicks(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$averageKicks());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$averageSprints(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$averageSprints());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$shots(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$shots());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$concedes(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$concedes());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$bestSingle(BestSingleRealmProxy.createDetachedCopy(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$bestSingle(), currentDepth + 1, maxDepth, cache));
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$mostKicks(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$mostKicks());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$longestDistance(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$longestDistance());
        ((PlayerStatEntityRealmProxyInterface) unmanagedObject).realmSet$mostSprints(((PlayerStatEntityRealmProxyInterface) realmObject).realmGet$mostSprints());
        // All fields have been copied from the managed source. The BestSingle link was copied one
        // level deeper, with the same maxDepth and cache.
        return unmanagedObject;
    }

    /**
     * Builds a one-line summary such as PlayerStatEntity = [{id:null},{teamId:...},...]. Each
     * field appears as a braced name:value pair separated by commas, in declaration order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for instance one already deleted, is described without reading any
        // column, since the getters would fail their checks.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Reads each field through its getter, so every value passes the Realm validity check.
        StringBuilder stringBuilder = new StringBuilder("PlayerStatEntity = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamId:");
        stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{won:");
        stringBuilder.append(realmGet$won());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draw:");
        stringBuilder.append(realmGet$draw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lost:");
        stringBuilder.append(realmGet$lost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goals:");
        stringBuilder.append(realmGet$goals());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kicks:");
        stringBuilder.append(realmGet$kicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sprints:");
        stringBuilder.append(realmGet$sprints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{walkDistance:");
        stringBuilder.append(realmGet$walkDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jogDistance:");
        stringBuilder.append(realmGet$jogDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sprintDistance:");
        stringBuilder.append(realmGet$sprintDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yellowCards:");
        stringBuilder.append(realmGet$yellowCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redCards:");
        stringBuilder.append(realmGet$redCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gamesCount:");
        stringBuilder.append(realmGet$gamesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDistance:");
        stringBuilder.append(realmGet$totalDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activeTime:");
        stringBuilder.append(realmGet$activeTime());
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
        stringBuilder.append("{averageDistance:");
        stringBuilder.append(realmGet$averageDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{averageKicks:");
        stringBuilder.append(realmGet$averageKicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{averageSprints:");
        stringBuilder.append(realmGet$averageSprints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shots:");
        stringBuilder.append(realmGet$shots());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{concedes:");
        stringBuilder.append(realmGet$concedes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bestSingle:");
        // The link appears only as the literal BestSingle or null; the nested object's fields are
        // not printed.
        stringBuilder.append(realmGet$bestSingle() != null ? "BestSingle" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mostKicks:");
        stringBuilder.append(realmGet$mostKicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longestDistance:");
        stringBuilder.append(realmGet$longestDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mostSprints:");
        stringBuilder.append(realmGet$mostSprints());
        stringBuilder.append("}");
        // The closing bracket ends the list opened in the prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-instance state to framework code, which uses it to reach the Realm and row
     * of any proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row index. Two proxies over the same row
     * therefore hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before each part is added. A null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: for index 5 the term is 5, and for 2^32 + 5 it
        // is 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of exactly this class and refer to the same Realm path,
     * table name and row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rules out a plain PlayerStatEntity and any other subclass, even one
        // with the same content.
        if (o == null || getClass() != o.getClass()) return false;

        PlayerStatEntityRealmProxy aPlayerStatEntity = (PlayerStatEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPlayerStatEntity.proxyState.getRealm$realm().getPath();
        // Paths are compared with null on both sides counting as equal, matching how hashCode
        // treats a null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPlayerStatEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index alone decides whether both proxies point at the
        // same record.
        if (proxyState.getRow$realm().getIndex() != aPlayerStatEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The 28 persisted field names in declaration order, returned by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order matches the index fields of PlayerStatEntityColumnInfo and the column
        // declarations in createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("teamId");
        fieldNames.add("userId");
        fieldNames.add("won");
        fieldNames.add("draw");
        fieldNames.add("lost");
        fieldNames.add("goals");
        fieldNames.add("kicks");
        fieldNames.add("sprints");
        fieldNames.add("walkDistance");
        fieldNames.add("jogDistance");
        fieldNames.add("sprintDistance");
        fieldNames.add("yellowCards");
        fieldNames.add("redCards");
        fieldNames.add("gamesCount");
        fieldNames.add("totalDistance");
        fieldNames.add("activeTime");
        fieldNames.add("maxSpeed");
        fieldNames.add("maxKickSpeed");
        fieldNames.add("averageDistance");
        fieldNames.add("averageKicks");
        fieldNames.add("averageSprints");
        fieldNames.add("shots");
        fieldNames.add("concedes");
        fieldNames.add("bestSingle");
        fieldNames.add("mostKicks");
        fieldNames.add("longestDistance");
        fieldNames.add("mostSprints");
        // Wrapped so callers of getFieldNames cannot add or remove names through the returned
        // list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
