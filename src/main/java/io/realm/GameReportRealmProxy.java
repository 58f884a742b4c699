/*
 * Binds the GameReport model to a Realm table with three columns: a string primary key gameID, a
 * link list to PlayerReport rows and a single link to a TeamReport row. Each proxy instance wraps
 * one table row. Its realmGet$ and realmSet$ accessors read and write that row through the column
 * indices held in GameReportColumnInfo, which validateTable builds after checking the table
 * against the expected schema. Static helpers move whole object graphs into the Realm, from a JSON
 * object, from a JSON stream, by copying or updating plain instances, or by direct native row
 * insertion. createDetachedCopy moves a graph back out as unmanaged copies. Every graph-walking
 * helper passes an identity map through its nested PlayerReport and TeamReport calls, so an object
 * reached twice maps to one row or one copy, and cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;

import io.realm.exceptions.RealmException;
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

/**
 * A proxy is usable only after proxyState and columnInfo have been filled from the thread's object
 * context. The accessors, toString, hashCode and equals all dereference them without a null check,
 * so every instance must be built while that context is set.
 */
public class GameReportRealmProxy extends com.ixbetia.eaglesoccer.database.entity.local.GameReport
    implements RealmObjectProxy, GameReportRealmProxyInterface {

    /**
     * Holds the column numbers of the three fields for one concrete table, so that accessors
     * address columns by number instead of by name. The numbers come from the table's actual
     * layout, not from the order in which the fields are declared.
     */
    static final class GameReportColumnInfo extends ColumnInfo implements Cloneable {

        public long gameIDIndex;
        public long playersReportIndex;
        public long teamReportIndex;

        /**
         * Resolves each field's column by name under the class name GameReport. It records the
         * same three numbers in a name-to-index map, which setIndicesMap hands to the base class
         * for lookups by field name.
         */
        GameReportColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.gameIDIndex = getValidColumnIndex(path, table, "GameReport", "gameID");
            indicesMap.put("gameID", gameIDIndex);
            this.playersReportIndex = getValidColumnIndex(path, table, "GameReport", "playersReport");
            indicesMap.put("playersReport", playersReportIndex);
            this.teamReportIndex = getValidColumnIndex(path, table, "GameReport", "teamReport");
            indicesMap.put("teamReport", teamReportIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is some other ColumnInfo subclass. All
            // three indices and the name map are then taken from that instance, so anything
            // holding this object sees the new layout.
            final GameReportColumnInfo src = (GameReportColumnInfo) other;
            this.gameIDIndex = src.gameIDIndex;
            this.playersReportIndex = src.playersReportIndex;
            this.teamReportIndex = src.teamReportIndex;

            setIndicesMap(src.getIndicesMap());
        }

        @Override
        public final GameReportColumnInfo clone() {
            // The cast holds only because the base clone returns an object of this same runtime
            // class.
            return (GameReportColumnInfo) super.clone();
        }

    }
    /**
     * Set once by realm$injectObjectContext from the thread's object context. It supplies every
     * column number that the accessors use.
     */
    private GameReportColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded field names for this
     * proxy. It stays null until realm$injectObjectContext runs, and that method treats a non-null
     * value as already initialised.
     */
    private ProxyState<com.ixbetia.eaglesoccer.database.entity.local.GameReport> proxyState;
    /**
     * Lazily built wrapper around this row's link list, which realmGet$playersReport reuses. The
     * wrapper sits over the live link list rather than a snapshot, so reusing it keeps reflecting
     * later changes to the links.
     */
    private RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportRealmList;

    /**
     * Field names in declaration order. The list is wrapped as unmodifiable because getFieldNames
     * hands the same instance to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("gameID");
        fieldNames.add("playersReport");
        fieldNames.add("teamReport");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    GameReportRealmProxy() {
        // proxyState must already be non-null when this body runs, which means
        // realm$injectObjectContext has run during construction. Once construction is marked
        // finished, setters stop taking their under-construction branches that filter default
        // values.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext is a per-thread holder, so this reads only what the current thread set
        // just before the construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GameReportColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.ixbetia.eaglesoccer.database.entity.local.GameReport>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$gameID() {
        // The Realm is checked on every read, before the row is touched. The value is then read
        // fresh from the row, so it is never cached in the proxy.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gameIDIndex);
    }

    public void realmSet$gameID(String value) {
        // The primary key is fixed when the row is created by createObjectInternal or
        // addEmptyRowWithPrimaryKey. During construction any default key is dropped here. After
        // construction every call throws RealmException, even one passing the current value.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored
            return;
        }

        // The validity check runs before the throw. On an unusable Realm the caller therefore gets
        // that check's failure instead of the RealmException.
        proxyState.getRealm$realm().checkIfValid();

        throw new RealmException("Primary key field 'gameID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> realmGet$playersReport() {
        // The first call wraps the row's link list in a RealmList bound to this Realm and caches
        // it in playersReportRealmList. Later calls return that same list object, so edits made
        // through it are written to the row at once.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (playersReportRealmList != null) {
            return playersReportRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.playersReportIndex);
            playersReportRealmList = new RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport>(com.ixbetia.eaglesoccer.database.entity.local.PlayerReport.class, linkView, proxyState.getRealm$realm());
            return playersReportRealmList;
        }
    }

    public void realmSet$playersReport(RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> value) {
        // During construction the value is ignored unless default values are accepted and the
        // field is not excluded. createOrUpdateUsingJsonObject excludes the field when the JSON
        // supplies it, and update lookups turn defaults off entirely.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("playersReport")) {
                return;
            }
            // A default list that is not itself managed is rebuilt element by element. Unmanaged
            // elements are copied into this Realm with copyToRealm, while managed elements are
            // kept as they are, so the link step below can accept them.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> original = value;
                value = new RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport>();
                for (com.ixbetia.eaglesoccer.database.entity.local.PlayerReport item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction, and also by a default value that passed the checks above;
        // both then replace the links in the same way.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.playersReportIndex);
        // The old links are cleared before any element is checked. If an element is rejected
        // below, the list keeps only the elements appended before it.
        links.clear();
        // A null argument therefore leaves the list empty rather than restoring the old links.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Each element must be a live managed object. The next check compares Realm instances
            // by reference, so an element from another Realm instance is rejected even when it
            // uses the same file. Duplicate elements are appended as duplicate links.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public com.ixbetia.eaglesoccer.database.entity.local.TeamReport realmGet$teamReport() {
        // The Realm is checked first. An empty link gives null, and any other value is looked up
        // in the TeamReport table by the linked row index.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamReportIndex)) {
            return null;
        }
        return (com.ixbetia.eaglesoccer.database.entity.local.TeamReport) proxyState.getRealm$realm().get(com.ixbetia.eaglesoccer.database.entity.local.TeamReport.class, proxyState.getRow$realm().getLink(columnInfo.teamReportIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$teamReport(com.ixbetia.eaglesoccer.database.entity.local.TeamReport value) {
        // During construction a default is ignored unless defaults are accepted and teamReport is
        // not excluded. An unmanaged default is copied into this Realm first, and null clears the
        // link.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("teamReport")) {
                return;
            }
            // After this copy the value is managed. The validity and same-Realm checks below then
            // guard values that were already managed when passed in.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.teamReportIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            // The link is written through the table with a trailing true, whereas the native
            // insert paths below pass false for the same argument.
            row.getTable().setLink(columnInfo.teamReportIndex, row.getIndex(),
                (((RealmObjectProxy) value).realmGet$proxyState().getRow$realm()).getIndex(), true);
            return;
        }

        // After construction only null, or an already managed and valid object of this exact Realm
        // instance, is accepted. Anything else throws IllegalArgumentException before the row
        // changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.teamReportIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm()
            .setLink(columnInfo.teamReportIndex, (((RealmObjectProxy) value).realmGet$proxyState().getRow$realm()).getIndex());
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Defines the GameReport schema only once; a later call returns the existing entry from
        // realmSchema. PlayerReport and TeamReport are defined first when they are absent, because
        // the two link fields need their schemas from realmSchema.get as link targets.
        if (!realmSchema.contains("GameReport")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("GameReport");
            // gameID is added as a string with the three flags as given. validateTable later
            // requires this same column to be the primary key, to carry a search index and to be
            // nullable.
            realmObjectSchema.add("gameID", RealmFieldType.STRING, true, true, false);
            if (!realmSchema.contains("PlayerReport")) {
                PlayerReportRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("playersReport", RealmFieldType.LIST,
                realmSchema.get("PlayerReport"));
            if (!realmSchema.contains("TeamReport")) {
                TeamReportRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("teamReport", RealmFieldType.OBJECT,
                realmSchema.get("TeamReport"));
            return realmObjectSchema;
        }
        return realmSchema.get("GameReport");
    }

    public static GameReportColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order: the table exists, the column count is right, gameID is the
        // primary key, then each field's type, nullability, index and link target. The first
        // mismatch throws RealmMigrationNeededException carrying the file path. On success the
        // resolved column indices are returned for the accessors to use.
        if (!sharedRealm.hasTable("class_GameReport")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'GameReport' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_GameReport");
        final long expectedColumnCount = 3;
        long foundColumnCount = table.getColumnCount();
        // Worked cases: a table with 2 columns always throws. A table with 4 columns only logs a
        // debug line when allowExtraColumns is true, and throws otherwise. A table with 3 columns
        // goes on to the per-field checks.
        if (foundColumnCount != expectedColumnCount) {
            if (foundColumnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", foundColumnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
        }
        // Maps column names to types for the by-name checks below. With extra columns allowed,
        // their names land here too but are never inspected.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < foundColumnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved by name, so the three columns may sit at any positions in the
        // table.
        final GameReportColumnInfo columnInfo = new GameReportColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'gameID' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The table's key column must be the very column resolved for gameID. Keying any other
            // column throws, and the message names that other column.
            if (table.getPrimaryKey() != columnInfo.gameIDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field gameID");
            }
        }

        if (!columnTypes.containsKey("gameID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gameID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'gameID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.gameIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'gameID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // gameID must also carry a search index. Its column number is looked up again by name for
        // this check.
        if (!table.hasSearchIndex(table.getColumnIndex("gameID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'gameID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("playersReport")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playersReport'");
        }
        if (columnTypes.get("playersReport") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PlayerReport' for field 'playersReport'");
        }
        if (!sharedRealm.hasTable("class_PlayerReport")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PlayerReport' for field 'playersReport'");
        }
        Table table_3 = sharedRealm.getTable("class_PlayerReport");
        // The list's target table must have the same schema as class_PlayerReport, which the check
        // above confirmed exists.
        if (!table.getLinkTarget(columnInfo.playersReportIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'playersReport': '" + table.getLinkTarget(columnInfo.playersReportIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("teamReport")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teamReport' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamReport") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TeamReport' for field 'teamReport'");
        }
        if (!sharedRealm.hasTable("class_TeamReport")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TeamReport' for field 'teamReport'");
        }
        Table table_4 = sharedRealm.getTable("class_TeamReport");
        // The single link is checked the same way, against the schema of class_TeamReport.
        if (!table.getLinkTarget(columnInfo.teamReportIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'teamReport': '" + table.getLinkTarget(columnInfo.teamReportIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }

        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list built in the static initialiser, never a fresh
        // copy.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.ixbetia.eaglesoccer.database.entity.local.GameReport createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Maps one JSON object onto a managed GameReport. With update true, an existing row with
        // the same key is reused; otherwise, or when no row matches, a new row keyed by gameID is
        // created. Only the link fields present in the JSON are then written: a JSON null clears a
        // field, and an array or object replaces it.
        final List<String> excludeFields = new ArrayList<String>(2);
        com.ixbetia.eaglesoccer.database.entity.local.GameReport obj = null;
        if (update) {
            Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a null value and for a missing key. With update
            // true, JSON lacking gameID therefore looks for the first row with a null key. If none
            // is found, the missing key is rejected further down.
            if (json.isNull("gameID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("gameID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context passes false for default values. Any setter called while the
                    // proxy is being built is therefore ignored, and the existing row keeps its
                    // stored links.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class), false, Collections.<String> emptyList());
                    obj = new io.realm.GameReportRealmProxy();
                } finally {
                    // Clearing in finally keeps this context from leaking into a later
                    // construction on the same thread, even when construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Fields that the JSON supplies are excluded from defaults. This keeps construction
            // from writing links that the JSON values overwrite just after.
            if (json.has("playersReport")) {
                excludeFields.add("playersReport");
            }
            if (json.has("teamReport")) {
                excludeFields.add("teamReport");
            }
            if (json.has("gameID")) {
                if (json.isNull("gameID")) {
                    // Here default values are accepted, so fields absent from the JSON keep
                    // whatever defaults construction sets. A JSON null key creates a row keyed by
                    // null.
                    obj = (io.realm.GameReportRealmProxy) realm.createObjectInternal(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.GameReportRealmProxy) realm.createObjectInternal(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class, json.getString("gameID"), true, excludeFields);
                }
            } else {
                // Reached only when no row was reused and the key is entirely absent. A present
                // but null gameID does not throw.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'gameID'.");
            }
        }
        if (json.has("playersReport")) {
            if (json.isNull("playersReport")) {
                ((GameReportRealmProxyInterface) obj).realmSet$playersReport(null);
            } else {
                ((GameReportRealmProxyInterface) obj).realmGet$playersReport().clear();
                // The list was cleared just before, so it ends up holding exactly the array's
                // items, in order. Each item is created or updated by PlayerReportRealmProxy with
                // the same update flag.
                JSONArray array = json.getJSONArray("playersReport");
                for (int i = 0; i < array.length(); i++) {
                    com.ixbetia.eaglesoccer.database.entity.local.PlayerReport item = PlayerReportRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GameReportRealmProxyInterface) obj).realmGet$playersReport().add(item);
                }
            }
        }
        if (json.has("teamReport")) {
            if (json.isNull("teamReport")) {
                ((GameReportRealmProxyInterface) obj).realmSet$teamReport(null);
            } else {
                // The nested object goes through TeamReportRealmProxy with the same update flag,
                // and the result is then linked to this row.
                com.ixbetia.eaglesoccer.database.entity.local.TeamReport teamReportObj = TeamReportRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("teamReport"), update);
                ((GameReportRealmProxyInterface) obj).realmSet$teamReport(teamReportObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.ixbetia.eaglesoccer.database.entity.local.GameReport createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Streams one JSON object into a plain unmanaged GameReport, then copies the whole graph
        // into the Realm at the end. Keys other than the three fields are skipped whatever their
        // value type. gameID may be null but must appear, and that is checked only after the
        // object has been read fully.
        boolean jsonHasPrimaryKey = false;
        // A plain instance holds the values in memory only. No row exists until copyToRealm runs
        // at the end.
        final com.ixbetia.eaglesoccer.database.entity.local.GameReport obj = new com.ixbetia.eaglesoccer.database.entity.local.GameReport();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("gameID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GameReportRealmProxyInterface) obj).realmSet$gameID(null);
                } else {
                    ((GameReportRealmProxyInterface) obj).realmSet$gameID((String) reader.nextString());
                }
                // Set for a null key as well, since only a missing key is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("playersReport")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GameReportRealmProxyInterface) obj).realmSet$playersReport(null);
                } else {
                    ((GameReportRealmProxyInterface) obj).realmSet$playersReport(new RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport>());
                    // Each element is produced by PlayerReportRealmProxy from this same reader.
                    // That call must consume exactly one array element for this loop and endArray
                    // to stay aligned.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.ixbetia.eaglesoccer.database.entity.local.PlayerReport item = PlayerReportRealmProxy.createUsingJsonStream(realm, reader);
                        ((GameReportRealmProxyInterface) obj).realmGet$playersReport().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("teamReport")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GameReportRealmProxyInterface) obj).realmSet$teamReport(null);
                } else {
                    // The nested object is read from the same reader position, so it consumes the
                    // whole teamReport value.
                    com.ixbetia.eaglesoccer.database.entity.local.TeamReport teamReportObj = TeamReportRealmProxy.createUsingJsonStream(realm, reader);
                    ((GameReportRealmProxyInterface) obj).realmSet$teamReport(teamReportObj);
                }
            } else {
                // skipValue consumes a nested object or array whole, so unknown keys of any shape
                // are safe to pass over.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            // Throwing only after endObject means a rejected object has still been consumed fully
            // from the stream.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'gameID'.");
        }
        // Only here does this GameReport get its own row, through the Realm's copyToRealm.
        return realm.copyToRealm(obj);
    }

    public static com.ixbetia.eaglesoccer.database.entity.local.GameReport copyOrUpdate(Realm realm, com.ixbetia.eaglesoccer.database.entity.local.GameReport object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Returns object unchanged when it is already managed by a Realm at the same path, and
        // throws when its Realm belongs to another thread. Otherwise a cache hit returns the
        // earlier result. With update true, the row whose key equals the object's gameID is
        // wrapped and overwritten by update; in every other case copy makes a new row.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched up front but used only when an existing row is wrapped below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixbetia.eaglesoccer.database.entity.local.GameReport) cachedRealmObject;
        } else {
            com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((GameReportRealmProxyInterface) object).realmGet$gameID();
                long rowIndex = Table.NO_MATCH;
                // A null gameID matches the first row whose key is null, mirroring how the key is
                // searched in the insert paths.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Example: update is true but no row has gameID g7, so canUpdate turns false
                    // and the object is copied into a new row instead.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.GameReportRealmProxy();
                        // The proxy is cached before update walks the children. A child that links
                        // back to this object then receives this proxy rather than causing a
                        // second copy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static com.ixbetia.eaglesoccer.database.entity.local.GameReport copy(Realm realm, com.ixbetia.eaglesoccer.database.entity.local.GameReport newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Creates a new row keyed by newObject's gameID with default values disabled, then fills
        // its links from the source. Each list item and the team report are taken from the cache
        // when present, and otherwise from copyOrUpdate with the same update flag.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixbetia.eaglesoccer.database.entity.local.GameReport) cachedRealmObject;
        } else {
            // default values are not accepted here
            com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObject = realm.createObjectInternal(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class, ((GameReportRealmProxyInterface) newObject).realmGet$gameID(), false, Collections.<String>emptyList());
            // The new object is cached before its children are copied, so a cycle back to
            // newObject ends at this object instead of recursing.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectSource = newObject;
            com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectCopy = realmObject;

            RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportList = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$playersReport();
            // A null source list leaves the new row's list empty. Items keep the source order,
            // including repeats.
            if (playersReportList != null) {
                RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportRealmList = ((GameReportRealmProxyInterface) realmObjectCopy).realmGet$playersReport();
                for (int i = 0; i < playersReportList.size(); i++) {
                    com.ixbetia.eaglesoccer.database.entity.local.PlayerReport item = playersReportList.get(i);
                    com.ixbetia.eaglesoccer.database.entity.local.PlayerReport cachePlayerReport = (com.ixbetia.eaglesoccer.database.entity.local.PlayerReport) cache.get(item);
                    if (cachePlayerReport != null) {
                        playersReportRealmList.add(cachePlayerReport);
                    } else {
                        playersReportRealmList.add(PlayerReportRealmProxy.copyOrUpdate(realm, playersReportList.get(i), update, cache));
                    }
                }
            }

            // A null team report clears the link explicitly rather than leaving it untouched.
            com.ixbetia.eaglesoccer.database.entity.local.TeamReport teamReportObj = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$teamReport();
            if (teamReportObj != null) {
                com.ixbetia.eaglesoccer.database.entity.local.TeamReport cacheteamReportObj = (com.ixbetia.eaglesoccer.database.entity.local.TeamReport) cache.get(teamReportObj);
                if (cacheteamReportObj != null) {
                    ((GameReportRealmProxyInterface) realmObjectCopy).realmSet$teamReport(cacheteamReportObj);
                } else {
                    ((GameReportRealmProxyInterface) realmObjectCopy).realmSet$teamReport(TeamReportRealmProxy.copyOrUpdate(realm, teamReportObj, update, cache));
                }
            } else {
                ((GameReportRealmProxyInterface) realmObjectCopy).realmSet$teamReport(null);
            }

            return realmObject;
        }
    }

    public static long insert(Realm realm, com.ixbetia.eaglesoccer.database.entity.local.GameReport object, Map<RealmModel,Long> cache) {
        // Writes object as a new row through native table calls and returns its row index, without
        // building any proxy. An object already managed by a Realm at this path just returns its
        // own row index, and nothing is written.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        GameReportColumnInfo columnInfo = (GameReportColumnInfo) realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((GameReportRealmProxyInterface) object).realmGet$gameID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only an unused key gets a new row. An existing row with the same key, including a null
        // key, makes throwDuplicatePrimaryKeyException throw.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the children are inserted, so a child referring back to
        // this object links to this row instead of inserting it again.
        cache.put(object, rowIndex);
        com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectSource = (com.ixbetia.eaglesoccer.database.entity.local.GameReport) object;
        RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportRealmList = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$playersReport();
        if (playersReportRealmList != null) {
            // The row was just created, so its link list starts empty and items are only appended.
            // Each item is inserted recursively unless the cache already maps it to a row.
            long playersReportNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.playersReportIndex, rowIndex);
            for (com.ixbetia.eaglesoccer.database.entity.local.PlayerReport playersReportItem : playersReportRealmList) {
                Long cacheItemIndexplayersReport = cache.get(playersReportItem);
                if (cacheItemIndexplayersReport == null) {
                    cacheItemIndexplayersReport = PlayerReportRealmProxy.insert(realm, playersReportItem, cache);
                }
                LinkView.nativeAdd(playersReportNativeLinkViewPtr, cacheItemIndexplayersReport);
            }
        }

        com.ixbetia.eaglesoccer.database.entity.local.TeamReport teamReportObj = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$teamReport();
        if (teamReportObj != null) {
            Long cacheteamReportObj = cache.get(teamReportObj);
            if (cacheteamReportObj == null) {
                cacheteamReportObj = TeamReportRealmProxy.insert(realm, teamReportObj, cache);
            }
            // The team report is linked through the same cache-or-insert rule. A null team report
            // leaves the fresh row's link empty.
            Table.nativeSetLink(tableNativePtr, columnInfo.teamReportIndex, rowIndex, cacheteamReportObj, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Fetches the table, native pointer, column info and key column once for the whole batch,
        // then applies the single-object insert rules to each element.
        Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        GameReportColumnInfo columnInfo = (GameReportColumnInfo) realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.ixbetia.eaglesoccer.database.entity.local.GameReport object = null;
        while (objects.hasNext()) {
            object = (com.ixbetia.eaglesoccer.database.entity.local.GameReport) objects.next();
            // Objects already in the cache are skipped entirely, so an object repeated in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed at this path only has its existing row index
                    // recorded, with no new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((GameReportRealmProxyInterface) object).realmGet$gameID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A key that already has a row throws, which stops the batch with the earlier
                    // rows already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectSource = (com.ixbetia.eaglesoccer.database.entity.local.GameReport) object;
                RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportRealmList = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$playersReport();
                if (playersReportRealmList != null) {
                    long playersReportNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.playersReportIndex, rowIndex);
                    for (com.ixbetia.eaglesoccer.database.entity.local.PlayerReport playersReportItem : playersReportRealmList) {
                        Long cacheItemIndexplayersReport = cache.get(playersReportItem);
                        if (cacheItemIndexplayersReport == null) {
                            cacheItemIndexplayersReport = PlayerReportRealmProxy.insert(realm, playersReportItem, cache);
                        }
                        LinkView.nativeAdd(playersReportNativeLinkViewPtr, cacheItemIndexplayersReport);
                    }
                }

                com.ixbetia.eaglesoccer.database.entity.local.TeamReport teamReportObj = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$teamReport();
                if (teamReportObj != null) {
                    Long cacheteamReportObj = cache.get(teamReportObj);
                    if (cacheteamReportObj == null) {
                        cacheteamReportObj = TeamReportRealmProxy.insert(realm, teamReportObj, cache);
                    }
                    table.setLink(columnInfo.teamReportIndex, rowIndex, cacheteamReportObj, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, com.ixbetia.eaglesoccer.database.entity.local.GameReport object, Map<RealmModel,Long> cache) {
        // Works like insert, except that a row with a matching key is reused and overwritten
        // instead of causing a throw. Nested objects likewise go through insertOrUpdate.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        GameReportColumnInfo columnInfo = (GameReportColumnInfo) realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((GameReportRealmProxyInterface) object).realmGet$gameID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectSource = (com.ixbetia.eaglesoccer.database.entity.local.GameReport) object;
        long playersReportNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.playersReportIndex, rowIndex);
        // The reused row may hold older links, so its list is emptied before refilling. Example: a
        // row linked to [p1, p2] given a list of [p2] ends linked to [p2] alone, not [p1, p2, p2].
        LinkView.nativeClear(playersReportNativeLinkViewPtr);
        RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportRealmList = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$playersReport();
        if (playersReportRealmList != null) {
            for (com.ixbetia.eaglesoccer.database.entity.local.PlayerReport playersReportItem : playersReportRealmList) {
                Long cacheItemIndexplayersReport = cache.get(playersReportItem);
                if (cacheItemIndexplayersReport == null) {
                    cacheItemIndexplayersReport = PlayerReportRealmProxy.insertOrUpdate(realm, playersReportItem, cache);
                }
                LinkView.nativeAdd(playersReportNativeLinkViewPtr, cacheItemIndexplayersReport);
            }
        }

        com.ixbetia.eaglesoccer.database.entity.local.TeamReport teamReportObj = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$teamReport();
        if (teamReportObj != null) {
            Long cacheteamReportObj = cache.get(teamReportObj);
            if (cacheteamReportObj == null) {
                cacheteamReportObj = TeamReportRealmProxy.insertOrUpdate(realm, teamReportObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamReportIndex, rowIndex, cacheteamReportObj, false);
        } else {
            // Unlike insert, a null team report actively clears the link, so an older link on a
            // reused row does not survive.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamReportIndex, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate. It uses the same cache skip and the same handling of
        // already-managed objects as the batch insert, and each row's list is cleared and
        // refilled.
        Table table = realm.getTable(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        GameReportColumnInfo columnInfo = (GameReportColumnInfo) realm.schema.getColumnInfo(com.ixbetia.eaglesoccer.database.entity.local.GameReport.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.ixbetia.eaglesoccer.database.entity.local.GameReport object = null;
        while (objects.hasNext()) {
            object = (com.ixbetia.eaglesoccer.database.entity.local.GameReport) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((GameReportRealmProxyInterface) object).realmGet$gameID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectSource = (com.ixbetia.eaglesoccer.database.entity.local.GameReport) object;
                long playersReportNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.playersReportIndex, rowIndex);
                // The link list of every handled row is cleared, whether the row is new or reused,
                // before items are appended.
                LinkView.nativeClear(playersReportNativeLinkViewPtr);
                RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportRealmList = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$playersReport();
                if (playersReportRealmList != null) {
                    for (com.ixbetia.eaglesoccer.database.entity.local.PlayerReport playersReportItem : playersReportRealmList) {
                        Long cacheItemIndexplayersReport = cache.get(playersReportItem);
                        if (cacheItemIndexplayersReport == null) {
                            cacheItemIndexplayersReport = PlayerReportRealmProxy.insertOrUpdate(realm, playersReportItem, cache);
                        }
                        LinkView.nativeAdd(playersReportNativeLinkViewPtr, cacheItemIndexplayersReport);
                    }
                }

                com.ixbetia.eaglesoccer.database.entity.local.TeamReport teamReportObj = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$teamReport();
                if (teamReportObj != null) {
                    Long cacheteamReportObj = cache.get(teamReportObj);
                    if (cacheteamReportObj == null) {
                        cacheteamReportObj = TeamReportRealmProxy.insertOrUpdate(realm, teamReportObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.teamReportIndex, rowIndex, cacheteamReportObj, false);
                } else {
                    // A null team report clears a link that a reused row may still hold.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.teamReportIndex, rowIndex);
                }
            }
        }
    }

    public static com.ixbetia.eaglesoccer.database.entity.local.GameReport createDetachedCopy(com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Builds an unmanaged copy of a managed GameReport, following links no deeper than
        // maxDepth, and returns null beyond that depth or for null input. The cache maps each
        // managed object to its copy and to the shallowest depth it was copied at, so shared or
        // cyclic references end up at one copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixbetia.eaglesoccer.database.entity.local.GameReport unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ixbetia.eaglesoccer.database.entity.local.GameReport)cachedObject.object;
            } else {
                unmanagedObject = (com.ixbetia.eaglesoccer.database.entity.local.GameReport)cachedObject.object;
                // Lowering minDepth lets the same copy be refilled with the larger remaining
                // depth. Example: an object first copied at depth 3 and met again at depth 1 has
                // its existing copy refilled from depth 1. Met again later at depth 4, it is
                // returned as it is.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new plain instance is registered before its links are followed, so a cycle back
            // to it reuses this copy.
            unmanagedObject = new com.ixbetia.eaglesoccer.database.entity.local.GameReport();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectSource = (com.ixbetia.eaglesoccer.database.entity.local.GameReport) realmObject;
        com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectCopy = (com.ixbetia.eaglesoccer.database.entity.local.GameReport) unmanagedObject;
        ((GameReportRealmProxyInterface) realmObjectCopy).realmSet$gameID(((GameReportRealmProxyInterface) realmObjectSource).realmGet$gameID());

        // Deep copy of playersReport
        if (currentDepth == maxDepth) {
            ((GameReportRealmProxyInterface) realmObjectCopy).realmSet$playersReport(null);
        } else {
            // Below the depth limit, a fresh unmanaged list is attached first and then filled,
            // with each item copied one level deeper by PlayerReportRealmProxy.
            RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> managedplayersReportList = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$playersReport();
            RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> unmanagedplayersReportList = new RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport>();
            ((GameReportRealmProxyInterface) realmObjectCopy).realmSet$playersReport(unmanagedplayersReportList);
            // Example: with maxDepth 2 at depth 1, items are copied at depth 2. At depth 2 the
            // list itself is set to null instead.
            int nextDepth = currentDepth + 1;
            int size = managedplayersReportList.size();
            for (int i = 0; i < size; i++) {
                com.ixbetia.eaglesoccer.database.entity.local.PlayerReport item = PlayerReportRealmProxy.createDetachedCopy(managedplayersReportList.get(i), nextDepth, maxDepth, cache);
                unmanagedplayersReportList.add(item);
            }
        }

        // Deep copy of teamReport
        ((GameReportRealmProxyInterface) realmObjectCopy).realmSet$teamReport(TeamReportRealmProxy.createDetachedCopy(((GameReportRealmProxyInterface) realmObjectSource).realmGet$teamReport(), currentDepth + 1, maxDepth, cache));

        // The team report is copied at currentDepth plus one, so at currentDepth equal to maxDepth
        // that nested call is given a depth beyond the limit.
        return unmanagedObject;
    }

    static com.ixbetia.eaglesoccer.database.entity.local.GameReport update(Realm realm, com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObject, com.ixbetia.eaglesoccer.database.entity.local.GameReport newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Overwrites the links of an already managed row from newObject. gameID is left alone,
        // because copyOrUpdate found this row by that very key.
        com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectTarget = realmObject;
        com.ixbetia.eaglesoccer.database.entity.local.GameReport realmObjectSource = newObject;
        RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportList = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$playersReport();
        RealmList<com.ixbetia.eaglesoccer.database.entity.local.PlayerReport> playersReportRealmList = ((GameReportRealmProxyInterface) realmObjectTarget).realmGet$playersReport();
        // The target list is cleared even when the source list is null, so a null source leaves
        // the row with no player links.
        playersReportRealmList.clear();
        if (playersReportList != null) {
            for (int i = 0; i < playersReportList.size(); i++) {
                com.ixbetia.eaglesoccer.database.entity.local.PlayerReport item = playersReportList.get(i);
                com.ixbetia.eaglesoccer.database.entity.local.PlayerReport cachePlayerReport = (com.ixbetia.eaglesoccer.database.entity.local.PlayerReport) cache.get(item);
                if (cachePlayerReport != null) {
                    playersReportRealmList.add(cachePlayerReport);
                } else {
                    // Children are copied or updated with update forced to true, so nested objects
                    // whose keys already exist are updated in place as well.
                    playersReportRealmList.add(PlayerReportRealmProxy.copyOrUpdate(realm, playersReportList.get(i), true, cache));
                }
            }
        }

        // A null source team report clears the target link. Otherwise the link is taken from the
        // cache or from TeamReportRealmProxy.copyOrUpdate.
        com.ixbetia.eaglesoccer.database.entity.local.TeamReport teamReportObj = ((GameReportRealmProxyInterface) realmObjectSource).realmGet$teamReport();
        if (teamReportObj != null) {
            com.ixbetia.eaglesoccer.database.entity.local.TeamReport cacheteamReportObj = (com.ixbetia.eaglesoccer.database.entity.local.TeamReport) cache.get(teamReportObj);
            if (cacheteamReportObj != null) {
                ((GameReportRealmProxyInterface) realmObjectTarget).realmSet$teamReport(cacheteamReportObj);
            } else {
                ((GameReportRealmProxyInterface) realmObjectTarget).realmSet$teamReport(TeamReportRealmProxy.copyOrUpdate(realm, teamReportObj, true, cache));
            }
        } else {
            ((GameReportRealmProxyInterface) realmObjectTarget).realmSet$teamReport(null);
        }
        return realmObject;
    }

    public static String getTableName() {
        // The same table name that validateTable looks up in the shared Realm.
        return "class_GameReport";
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy whose row or Realm is no longer valid reports "Invalid object" instead of
        // reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: GameReport =
        // [{gameID:g1},{playersReport:RealmList<PlayerReport>[2]},{teamReport:TeamReport}]. The
        // list shows only its size, and the link shows only whether it is set.
        StringBuilder stringBuilder = new StringBuilder("GameReport = [");
        stringBuilder.append("{gameID:");
        stringBuilder.append(realmGet$gameID() != null ? realmGet$gameID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playersReport:");
        stringBuilder.append("RealmList<PlayerReport>[").append(realmGet$playersReport().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamReport:");
        stringBuilder.append(realmGet$teamReport() != null ? "TeamReport" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is based on row identity, built from the Realm path, the table name and the row
        // index, never on field values. Two proxies for the same row therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Example: row index 5 contributes 5, while an
        // index of 2^32 + 5 contributes 4, because the high 1 is XORed into the low word.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal. A plain unmanaged
        // GameReport with the same fields never is.
        if (o == null || getClass() != o.getClass()) return false;

        GameReportRealmProxy aGameReport = (GameReportRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGameReport.proxyState.getRealm$realm().getPath();
        // Paths are compared with null on either side handled, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGameReport.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same path and table, equality comes down to the row index. Two proxies obtained
        // separately for one row are therefore equal.
        if (proxyState.getRow$realm().getIndex() != aGameReport.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
