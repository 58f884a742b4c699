/*
 * Binds the TeamReport model to a Realm table of 22 columns: six float columns, twelve integer
 * columns, three lists of RealmFloat or RealmLong rows and one link to a BestSingle row. An
 * instance wraps one table row through ProxyState, whose Realm and row are set by
 * realm$injectObjectContext, and reaches columns by the positions held in TeamReportColumnInfo,
 * which validateTable resolves. The getters and setters read and write that row directly. Static
 * methods build the schema, check an existing file against it, fill rows from JSON or from plain
 * objects, bulk-insert, and make depth-bounded detached copies, passing identity caches down to
 * the child proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;
import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.database.entity.remote.BestSingle;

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
 * Stands in for a managed TeamReport. Field values live in the row held by proxyState, not in Java
 * fields, so the accessors below never read inherited state. Every read and write goes through a
 * columnInfo position, so those positions must match the layout of the table the row belongs to.
 */
public class TeamReportRealmProxy extends TeamReport
    implements RealmObjectProxy, TeamReportRealmProxyInterface {

    /**
     * Holds the column position of each persisted TeamReport field for one table, and also
     * registers a name-to-position map with the base class. The accessors use the typed fields, so
     * they need no map lookup.
     */
    static final class TeamReportColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions inside class_TeamReport, one per persisted field. The values come from
         * the table's actual layout, not from the order of the declarations here, so they are
         * valid only for the table they were resolved from.
         */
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
        public long redCardsIndex;
        public long yellowCardsIndex;
        public long ballPossessionIndex;
        public long dribblesIndex;
        public long defensesIndex;
        public long savesIndex;
        /**
         * Position of the column that links to a BestSingle row. It holds either a row index into
         * class_BestSingle or a null link.
         */
        public long bestSingleIndex;

        /**
         * Resolves each of the 22 fields by name against the given table. Each result is stored in
         * its typed field and under the same name in the map, and the map is handed to the base
         * class at the end.
         */
        TeamReportColumnInfo(String path, Table table) {
            // The capacity of 22 rounds up to 32 slots with a resize threshold of 24 at the
            // default load factor, so the 22 puts below fit without rehashing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(22);

            // The path and the class name are passed to each lookup together with the field name.
            // Only the returned position is stored here.
            this.totalDistanceIndex = getValidColumnIndex(path, table, "TeamReport", "totalDistance");
            indicesMap.put("totalDistance", this.totalDistanceIndex);

            this.walkDistanceIndex = getValidColumnIndex(path, table, "TeamReport", "walkDistance");
            indicesMap.put("walkDistance", this.walkDistanceIndex);

            this.runDistanceIndex = getValidColumnIndex(path, table, "TeamReport", "runDistance");
            indicesMap.put("runDistance", this.runDistanceIndex);

            this.sprintDistanceIndex = getValidColumnIndex(path, table, "TeamReport", "sprintDistance");
            indicesMap.put("sprintDistance", this.sprintDistanceIndex);

            this.distanceWithTimeIndex = getValidColumnIndex(path, table, "TeamReport", "distanceWithTime");
            indicesMap.put("distanceWithTime", this.distanceWithTimeIndex);

            this.kicksWithTimeIndex = getValidColumnIndex(path, table, "TeamReport", "kicksWithTime");
            indicesMap.put("kicksWithTime", this.kicksWithTimeIndex);

            this.sprintsWithTimeIndex = getValidColumnIndex(path, table, "TeamReport", "sprintsWithTime");
            indicesMap.put("sprintsWithTime", this.sprintsWithTimeIndex);

            this.goalsIndex = getValidColumnIndex(path, table, "TeamReport", "goals");
            indicesMap.put("goals", this.goalsIndex);

            this.shotsIndex = getValidColumnIndex(path, table, "TeamReport", "shots");
            indicesMap.put("shots", this.shotsIndex);

            this.kicksIndex = getValidColumnIndex(path, table, "TeamReport", "kicks");
            indicesMap.put("kicks", this.kicksIndex);

            this.leftKicksIndex = getValidColumnIndex(path, table, "TeamReport", "leftKicks");
            indicesMap.put("leftKicks", this.leftKicksIndex);

            this.rightKicksIndex = getValidColumnIndex(path, table, "TeamReport", "rightKicks");
            indicesMap.put("rightKicks", this.rightKicksIndex);

            this.sprintsIndex = getValidColumnIndex(path, table, "TeamReport", "sprints");
            indicesMap.put("sprints", this.sprintsIndex);

            this.maxSpeedIndex = getValidColumnIndex(path, table, "TeamReport", "maxSpeed");
            indicesMap.put("maxSpeed", this.maxSpeedIndex);

            this.maxKickSpeedIndex = getValidColumnIndex(path, table, "TeamReport", "maxKickSpeed");
            indicesMap.put("maxKickSpeed", this.maxKickSpeedIndex);

            this.redCardsIndex = getValidColumnIndex(path, table, "TeamReport", "redCards");
            indicesMap.put("redCards", this.redCardsIndex);

            this.yellowCardsIndex = getValidColumnIndex(path, table, "TeamReport", "yellowCards");
            indicesMap.put("yellowCards", this.yellowCardsIndex);

            this.ballPossessionIndex = getValidColumnIndex(path, table, "TeamReport", "ballPossession");
            indicesMap.put("ballPossession", this.ballPossessionIndex);

            this.dribblesIndex = getValidColumnIndex(path, table, "TeamReport", "dribbles");
            indicesMap.put("dribbles", this.dribblesIndex);

            this.defensesIndex = getValidColumnIndex(path, table, "TeamReport", "defenses");
            indicesMap.put("defenses", this.defensesIndex);

            this.savesIndex = getValidColumnIndex(path, table, "TeamReport", "saves");
            indicesMap.put("saves", this.savesIndex);

            this.bestSingleIndex = getValidColumnIndex(path, table, "TeamReport", "bestSingle");
            indicesMap.put("bestSingle", this.bestSingleIndex);

            // Registered only after all 22 lookups have returned. If a lookup throws, the
            // constructor stops before this point and no partial map is installed.
            setIndicesMap(indicesMap);
        }

        /**
         * Refreshes this instance in place from another instance built for the same class. Any
         * proxy that already holds a reference to this object sees the new positions without its
         * reference changing.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other was built for a different model class.
            final TeamReportColumnInfo otherInfo = (TeamReportColumnInfo) other;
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
            this.redCardsIndex = otherInfo.redCardsIndex;
            this.yellowCardsIndex = otherInfo.yellowCardsIndex;
            this.ballPossessionIndex = otherInfo.ballPossessionIndex;
            this.dribblesIndex = otherInfo.dribblesIndex;
            this.defensesIndex = otherInfo.defensesIndex;
            this.savesIndex = otherInfo.savesIndex;
            this.bestSingleIndex = otherInfo.bestSingleIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Relies on the base class clone. The index fields are primitive longs, so the copy
         * carries their values rather than references shared with this instance.
         */
        @Override
        public final TeamReportColumnInfo clone() {
            return (TeamReportColumnInfo) super.clone();
        }

    }
    /**
     * Positions used by all the instance accessors. It is assigned in realm$injectObjectContext
     * and stays null until then.
     */
    private TeamReportColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row. It is created at most once, in
     * realm$injectObjectContext, and the accessors dereference it without a null check.
     */
    private ProxyState<TeamReport> proxyState;
    /**
     * Lazily created wrappers over the row's link list for distanceWithTime. The first getter call
     * builds the wrapper, and later calls on the same proxy return that same object.
     */
    private RealmList<RealmFloat> distanceWithTimeRealmList;
    /**
     * Cached RealmList for kicksWithTime. It is built and reused the same way as the
     * distanceWithTime cache, and it is separate from the sprintsWithTime cache even though both
     * lists target RealmLong rows.
     */
    private RealmList<RealmLong> kicksWithTimeRealmList;
    private RealmList<RealmLong> sprintsWithTimeRealmList;
    /**
     * Field names in the same order as the columns are added in createRealmObjectSchema and
     * resolved in TeamReportColumnInfo. getFieldNames exposes this list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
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
        fieldNames.add("redCards");
        fieldNames.add("yellowCards");
        fieldNames.add("ballPossession");
        fieldNames.add("dribbles");
        fieldNames.add("defenses");
        fieldNames.add("saves");
        fieldNames.add("bestSingle");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list. An
        // add or remove on it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, because it is dereferenced
     * directly. realm$injectObjectContext is the method in this class that assigns it. Marking
     * construction as finished moves the setters off their construction branch, which may drop or
     * redirect writes, and onto the checked write path.
     */
    TeamReportRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and construction flags from the context held in
     * BaseRealm.objectContext. The caller must have prepared that context for this object before
     * the proxy is created.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Makes repeated calls harmless. Once proxyState exists, the context is not read again, so
        // a context prepared later for another object cannot rebind this proxy.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The column info comes from the context unchecked. The cast throws ClassCastException if
        // the context carries info for another class.
        this.columnInfo = (TeamReportColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TeamReport>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags matter only while the object is under construction. acceptDefaultValue
        // decides whether setter calls are written at all. The excluded names make the list and
        // link setters skip fields that the creating caller will fill itself, as
        // createOrUpdateUsingJsonObject does.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the float from the row on each call; nothing is cached in Java. checkIfValid runs
     * first, so a Realm that fails that check stops the read before the row is touched.
     */
    @SuppressWarnings("cast")
    public float realmGet$totalDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalDistanceIndex);
    }

    /**
     * Has two paths. During construction the value is written through the row's Table with a
     * trailing true flag, or dropped entirely when the context refused default values. After
     * construction the Realm is checked and the row is written directly. The construction path
     * does not call checkIfValid.
     */
    public void realmSet$totalDistance(float value) {
        if (proxyState.isUnderConstruction()) {
            // copy creates objects with default values refused, so any assignment made during that
            // construction is discarded here, and the row keeps what the creation left in it until
            // copy sets the real value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes by table and row index rather than through the Row. The final true sets this
            // construction-time write apart from the insert paths further down, which pass false.
            row.getTable().setFloat(columnInfo.totalDistanceIndex, row.getIndex(), value, true);
            return;
        }
        // Reached once construction has finished. The Realm check comes before the row write, so
        // an instance that fails the check changes nothing.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.totalDistanceIndex, (float) value);
    }

    /**
     * Reads walkDistance the same way as totalDistance, at walkDistanceIndex. Each call is a fresh
     * row read, so a change committed to the row is visible on the next call.
     */
    @SuppressWarnings("cast")
    public float realmGet$walkDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.walkDistanceIndex);
    }

    /**
     * Like the other scalar setters, this one does not consult the excluded-field list during
     * construction. Only the three list setters and the bestSingle setter check it.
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
        proxyState.getRow$realm().setFloat(columnInfo.walkDistanceIndex, (float) value);
    }

    /**
     * Columns are reached by the position resolved for this table, so the same code works whatever
     * position runDistance holds in the file.
     */
    @SuppressWarnings("cast")
    public float realmGet$runDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.runDistanceIndex);
    }

    /**
     * Writes runDistance with the same two paths as the other float setters. Any float, including
     * a negative one, is stored; no range is enforced here.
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
        proxyState.getRow$realm().setFloat(columnInfo.runDistanceIndex, (float) value);
    }

    @SuppressWarnings("cast")
    public float realmGet$sprintDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.sprintDistanceIndex);
    }

    /**
     * Example: 12.5f set while under construction with defaults accepted goes through
     * Table.setFloat with the true flag, and the same value set afterwards goes through
     * Row.setFloat once the Realm check passes.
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
        proxyState.getRow$realm().setFloat(columnInfo.sprintDistanceIndex, (float) value);
    }

    /**
     * Returns one RealmList per proxy for distanceWithTime. It is created on first access around
     * the row's link list and reused afterwards. The validity check runs on every call, even when
     * the cached list is returned.
     */
    public RealmList<RealmFloat> realmGet$distanceWithTime() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (distanceWithTimeRealmList != null) {
            return distanceWithTimeRealmList;
        } else {
            // The LinkView addresses the links stored in this row's column. The RealmList built on
            // it reads RealmFloat rows through the same Realm as this proxy.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.distanceWithTimeIndex);
            distanceWithTimeRealmList = new RealmList<RealmFloat>(RealmFloat.class, linkView, proxyState.getRealm$realm());
            return distanceWithTimeRealmList;
        }
    }

    /**
     * Replaces the whole list of links. During construction the value may be dropped, when
     * defaults are refused or the field is excluded, or an unmanaged list may be rebuilt with
     * managed elements. In both phases the existing links are then cleared and one link is added
     * per element, in order. A null value leaves the list empty, not null.
     */
    public void realmSet$distanceWithTime(RealmList<RealmFloat> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded names come from the creating caller. createOrUpdateUsingJsonObject
            // excludes distanceWithTime when its JSON has that key, so the list is filled from the
            // JSON afterwards instead of here.
            if (proxyState.getExcludeFields$realm().contains("distanceWithTime")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list goes straight to the link loop.
            // Example: a list with one managed element followed by two unmanaged ones becomes a
            // new list holding the managed element and the two copyToRealm results, in the
            // original order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmFloat> original = value;
                value = new RealmList<RealmFloat>();
                for (RealmFloat item : original) {
                    // Null entries and entries that are already managed are kept as they are. The
                    // link loop below then decides whether they are acceptable.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Also reached when the construction branch falls through, so construction-time list
        // writes are checked and applied by the same code as later ones.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.distanceWithTimeIndex);
        // Clearing first gives replace semantics: afterwards the list holds exactly the elements
        // of value, not the old links plus the new ones.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // An element that is unmanaged or no longer valid is rejected with
            // IllegalArgumentException. The clear has already run, and links added for earlier
            // elements stay in place.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an element managed by another Realm
            // instance is rejected even if that instance uses the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores the target's row index, so the element is linked by its position in
            // its own table.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached the same way as distanceWithTime, over the RealmLong table. kicksWithTime and
     * sprintsWithTime keep separate caches even though both lists target RealmLong rows.
     */
    public RealmList<RealmLong> realmGet$kicksWithTime() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (kicksWithTimeRealmList != null) {
            return kicksWithTimeRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.kicksWithTimeIndex);
            kicksWithTimeRealmList = new RealmList<RealmLong>(RealmLong.class, linkView, proxyState.getRealm$realm());
            return kicksWithTimeRealmList;
        }
    }

    /**
     * Follows the same replace-all rules as the distanceWithTime setter, with kicksWithTime as the
     * excluded-field name. After the construction branch, each RealmLong element must be a valid
     * object managed by this same Realm instance.
     */
    public void realmSet$kicksWithTime(RealmList<RealmLong> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("kicksWithTime")) {
                return;
            }
            // An unmanaged list is rebuilt here so that the link loop below only meets managed
            // elements or nulls. Unmanaged RealmLong items are copied into this Realm first.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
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

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.kicksWithTimeIndex);
        links.clear();
        if (value == null) {
            return;
        }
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
     * Lazily wraps the sprintsWithTime link list. This is a different column from kicksWithTime
     * even though both hold RealmLong rows.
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
     * The same replace-all setter for sprintsWithTime. Clearing happens before validation, so a
     * bad element leaves the list partly rebuilt.
     */
    public void realmSet$sprintsWithTime(RealmList<RealmLong> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sprintsWithTime")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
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

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.sprintsWithTimeIndex);
        links.clear();
        if (value == null) {
            return;
        }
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
     * Integer columns are read as long. The JSON and copy paths also deliver long values, so no
     * narrowing happens on the way in or out.
     */
    @SuppressWarnings("cast")
    public long realmGet$goals() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.goalsIndex);
    }

    /**
     * Example: a goals value of 3 set after construction goes to Row.setLong at goalsIndex. Set
     * during construction with defaults refused, it is ignored, and the row keeps the value the
     * creation gave it.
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
        proxyState.getRow$realm().setLong(columnInfo.goalsIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$shots() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.shotsIndex);
    }

    /**
     * Same two-path write as goals. Counts are not checked for sign or upper bound, so any long
     * value is stored.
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
        proxyState.getRow$realm().setLong(columnInfo.shotsIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$kicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.kicksIndex);
    }

    /**
     * kicks is stored independently of leftKicks and rightKicks. Nothing here keeps the total
     * equal to the sum of the two.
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
        proxyState.getRow$realm().setLong(columnInfo.kicksIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$leftKicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.leftKicksIndex);
    }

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
        proxyState.getRow$realm().setLong(columnInfo.leftKicksIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$rightKicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.rightKicksIndex);
    }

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
        proxyState.getRow$realm().setLong(columnInfo.rightKicksIndex, (long) value);
    }

    /**
     * sprints is a plain counter column, separate from the sprintsWithTime list. No code here
     * keeps the count and the list length in step.
     */
    @SuppressWarnings("cast")
    public long realmGet$sprints() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.sprintsIndex);
    }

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

    @SuppressWarnings("cast")
    public float realmGet$maxSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxSpeedIndex);
    }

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
     * maxKickSpeed is read as a float in the same way as maxSpeed, from its own column position.
     */
    @SuppressWarnings("cast")
    public float realmGet$maxKickSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxKickSpeedIndex);
    }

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
     * Card counts are stored as long integers without any range check.
     */
    @SuppressWarnings("cast")
    public long realmGet$redCards() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.redCardsIndex);
    }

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

    @SuppressWarnings("cast")
    public long realmGet$yellowCards() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.yellowCardsIndex);
    }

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
     * ballPossession is an integer column, not a float. A fractional value can only reach it
     * already converted to long, for example by the JSON paths.
     */
    @SuppressWarnings("cast")
    public long realmGet$ballPossession() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.ballPossessionIndex);
    }

    /**
     * Any long is accepted as ballPossession, including negative values or values above one
     * hundred; nothing here limits the range.
     */
    public void realmSet$ballPossession(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ballPossessionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ballPossessionIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$dribbles() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dribblesIndex);
    }

    public void realmSet$dribbles(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dribblesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dribblesIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$defenses() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.defensesIndex);
    }

    public void realmSet$defenses(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.defensesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.defensesIndex, (long) value);
    }

    /**
     * saves is read like the other counters, from the column position resolved in the constructor
     * of TeamReportColumnInfo.
     */
    @SuppressWarnings("cast")
    public long realmGet$saves() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.savesIndex);
    }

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
        proxyState.getRow$realm().setLong(columnInfo.savesIndex, (long) value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks this proxy's Realm for a
     * BestSingle at the linked row index, with the flag false and no excluded fields.
     */
    public BestSingle realmGet$bestSingle() {
        proxyState.getRealm$realm().checkIfValid();
        // The null-link check has to come first, because a row index is read from the link only
        // when the link is set.
        if (proxyState.getRow$realm().isNullLink(columnInfo.bestSingleIndex)) {
            return null;
        }
        return (BestSingle) proxyState.getRealm$realm().get(BestSingle.class, proxyState.getRow$realm().getLink(columnInfo.bestSingleIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single link. During construction an unmanaged value is first copied into
     * this Realm, so callers may pass a plain object. After construction only a valid object
     * managed by the same Realm instance is accepted, and an unmanaged one throws.
     */
    public void realmSet$bestSingle(BestSingle value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes bestSingle when its JSON has that key, and
            // sets the link itself after creation.
            if (proxyState.getExcludeFields$realm().contains("bestSingle")) {
                return;
            }
            // copyToRealm creates a new BestSingle row and returns its managed object. The link
            // then points to that copy, not to the object passed in, so later changes to the
            // passed object do not reach the row.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            // Null clears the link, after which realmGet$bestSingle returns null.
            if (value == null) {
                row.nullifyLink(columnInfo.bestSingleIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // The Realm instance is compared by reference, as in the list setters, so an
                // object from another instance is refused.
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Writes the link through the Table with the trailing true flag, like the scalar
                // construction-time writes. The branch then returns without the checkIfValid done
                // on the later path.
                row.getTable().setLink(columnInfo.bestSingleIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bestSingleIndex);
            return;
        }
        // No copy is made on this path, so passing an unmanaged BestSingle after construction
        // throws IllegalArgumentException instead of storing it.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link is stored as the target's row index in class_BestSingle.
        proxyState.getRow$realm().setLink(columnInfo.bestSingleIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Adds the TeamReport class to the schema once and returns it. If the schema already has the
     * class, the existing one is returned untouched. Missing link targets are created first,
     * because a list or object column needs its target class at the moment it is added.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("TeamReport")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("TeamReport");
            // Each scalar column is added with the flags false, false and true. validateTable
            // later rejects a table in which any of these columns is nullable.
            realmObjectSchema.add("totalDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("walkDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("runDistance", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("sprintDistance", RealmFieldType.FLOAT, false, false, true);
            // RealmFloat is created on demand so that realmSchema.get can supply the target class
            // for distanceWithTime.
            if (!realmSchema.contains("RealmFloat")) {
                RealmFloatRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("distanceWithTime", RealmFieldType.LIST, realmSchema.get("RealmFloat"));
            if (!realmSchema.contains("RealmLong")) {
                RealmLongRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("kicksWithTime", RealmFieldType.LIST, realmSchema.get("RealmLong"));
            // kicksWithTime and sprintsWithTime both point at the RealmLong class. By this point
            // the preceding check has created it if it was missing.
            if (!realmSchema.contains("RealmLong")) {
                RealmLongRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("sprintsWithTime", RealmFieldType.LIST, realmSchema.get("RealmLong"));
            realmObjectSchema.add("goals", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("shots", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("kicks", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("leftKicks", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("rightKicks", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("sprints", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("maxSpeed", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("maxKickSpeed", RealmFieldType.FLOAT, false, false, true);
            realmObjectSchema.add("redCards", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("yellowCards", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("ballPossession", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("dribbles", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("defenses", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("saves", RealmFieldType.INTEGER, false, false, true);
            if (!realmSchema.contains("BestSingle")) {
                BestSingleRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // bestSingle is a single-object link column whose target is the BestSingle class
            // obtained just above.
            realmObjectSchema.add("bestSingle", RealmFieldType.OBJECT, realmSchema.get("BestSingle"));
            return realmObjectSchema;
        }
        // Returned as found. An existing TeamReport class is not compared against the fields
        // listed above.
        return realmSchema.get("TeamReport");
    }

    /**
     * Checks an existing file's class_TeamReport table against what this proxy expects and returns
     * the resolved column positions. At the first mismatch it throws RealmMigrationNeededException
     * carrying the file path. The checks run in a fixed order: table presence, column count,
     * primary key, then each field's presence, type, and nullability or link target.
     */
    public static TeamReportColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Model classes are stored in tables named with the class_ prefix, matching getTableName.
        if (!sharedRealm.hasTable("class_TeamReport")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TeamReport' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TeamReport");
        final long columnCount = table.getColumnCount();
        // Example: a table with 21 columns throws whatever allowExtraColumns says. One with 24
        // columns logs a debug message and continues when extra columns are allowed, and throws
        // otherwise. Exactly 22 columns skips this block.
        if (columnCount != 22) {
            if (columnCount < 22) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 22 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 22 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 22 but was " + columnCount);
            }
        }
        // Maps the name of each column present, including any extra ones, to its type, so each
        // field check below is a map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved before the per-field checks and are reused by the
        // nullability and link-target checks below.
        final TeamReportColumnInfo columnInfo = new TeamReportColumnInfo(sharedRealm.getPath(), table);

        // TeamReport declares no primary key, so any primary key found on the table counts as a
        // mismatch. The message names the column that holds it.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("totalDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type is checked before nullability, so a column with the right name but the wrong type
        // reports the type error.
        if (columnTypes.get("totalDistance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'totalDistance' in existing Realm file.");
        }
        // The Java field is a primitive float and cannot hold null, so a nullable column in the
        // file is treated as a mismatch.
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

        // List fields get a different set of checks: presence, the LIST type, the target class
        // table existing, and the column's link target having the same schema as that table.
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
        // Compares the column's actual link target with class_RealmFloat, so a LIST column that
        // points at some other class still fails here.
        if (!table.getLinkTarget(columnInfo.distanceWithTimeIndex).hasSameSchema(distanceWithTimeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'distanceWithTime': '" + table.getLinkTarget(columnInfo.distanceWithTimeIndex).getName() + "' expected - was '" + distanceWithTimeTable.getName() + "'");
        }

        if (!columnTypes.containsKey("kicksWithTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'kicksWithTime'");
        }
        if (columnTypes.get("kicksWithTime") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmLong' for field 'kicksWithTime'");
        }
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
        // class_RealmLong is checked separately for each RealmLong list, because each column has
        // its own link target to compare.
        if (!sharedRealm.hasTable("class_RealmLong")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmLong' for field 'sprintsWithTime'");
        }
        Table sprintsWithTimeTable = sharedRealm.getTable("class_RealmLong");
        if (!table.getLinkTarget(columnInfo.sprintsWithTimeIndex).hasSameSchema(sprintsWithTimeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'sprintsWithTime': '" + table.getLinkTarget(columnInfo.sprintsWithTimeIndex).getName() + "' expected - was '" + sprintsWithTimeTable.getName() + "'");
        }

        if (!columnTypes.containsKey("goals")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goals' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Integer fields must be INTEGER columns. The message reports the Java type long that the
        // proxy reads them as.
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

        if (!columnTypes.containsKey("ballPossession")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ballPossession' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ballPossession") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'ballPossession' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ballPossessionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ballPossession' does support null values in the existing Realm file. Use corresponding boxed type for field 'ballPossession' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("dribbles")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dribbles' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dribbles") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'dribbles' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dribblesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dribbles' does support null values in the existing Realm file. Use corresponding boxed type for field 'dribbles' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("defenses")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'defenses' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defenses") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'defenses' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.defensesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'defenses' does support null values in the existing Realm file. Use corresponding boxed type for field 'defenses' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("bestSingle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bestSingle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // bestSingle must be a single-object link (OBJECT), not a LIST.
        if (columnTypes.get("bestSingle") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'BestSingle' for field 'bestSingle'");
        }
        if (!sharedRealm.hasTable("class_BestSingle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_BestSingle' for field 'bestSingle'");
        }
        Table bestSingleTable = sharedRealm.getTable("class_BestSingle");
        // Only the schema of the link target is compared, so a differently named target with an
        // identical schema would pass.
        if (!table.getLinkTarget(columnInfo.bestSingleIndex).hasSameSchema(bestSingleTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'bestSingle': '" + table.getLinkTarget(columnInfo.bestSingleIndex).getName() + "' expected - was '" + bestSingleTable.getName() + "'");
        }

        // Reached only when every check above has passed.
        return columnInfo;
    }

    /**
     * The table name that validateTable looks up, with the class_ prefix.
     */
    public static String getTableName() {
        return "class_TeamReport";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed TeamReport from a JSONObject and applies only the keys that are
     * present, so absent fields keep what the creation gave them. The update flag is not used for
     * the TeamReport itself; it is passed down to the child proxies for list elements and
     * bestSingle.
     */
    @SuppressWarnings("cast")
    public static TeamReport createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists the list and link fields that the JSON will set, so the creation step skips
        // construction-time values for them. The capacity of 4 matches the four such fields.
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
        if (json.has("bestSingle")) {
            excludeFields.add("bestSingle");
        }
        // Created with default values accepted, so scalar values assigned during construction are
        // written. The excluded list and link fields are left for the code below.
        TeamReport obj = realm.createObjectInternal(TeamReport.class, true, excludeFields);

        // A key whose value is JSON null throws, because the column is non-nullable; by then the
        // row has already been created above. Numbers are read as double and narrowed to float, so
        // 0.1 is stored as the nearest float, about 0.100000001.
        if (json.has("totalDistance")) {
            if (json.isNull("totalDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDistance' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$totalDistance((float) json.getDouble("totalDistance"));
            }
        }
        if (json.has("walkDistance")) {
            if (json.isNull("walkDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'walkDistance' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$walkDistance((float) json.getDouble("walkDistance"));
            }
        }
        if (json.has("runDistance")) {
            if (json.isNull("runDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'runDistance' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$runDistance((float) json.getDouble("runDistance"));
            }
        }
        if (json.has("sprintDistance")) {
            if (json.isNull("sprintDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sprintDistance' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$sprintDistance((float) json.getDouble("sprintDistance"));
            }
        }
        // A JSON null clears the links. An array replaces them: the list is cleared first so
        // elements are not appended to links that already exist. Each element goes through
        // RealmFloatRealmProxy with the same update flag.
        if (json.has("distanceWithTime")) {
            if (json.isNull("distanceWithTime")) {
                ((TeamReportRealmProxyInterface) obj).realmSet$distanceWithTime(null);
            } else {
                ((TeamReportRealmProxyInterface) obj).realmGet$distanceWithTime().clear();
                // getJSONArray throws JSONException if the value is present but is not an array.
                // The clear just above has already run by then.
                JSONArray array = json.getJSONArray("distanceWithTime");
                // An empty array leaves the list empty, because the loop body never runs.
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, because getJSONObject is used. The
                    // element becomes or updates a RealmFloat through that proxy.
                    RealmFloat item = RealmFloatRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TeamReportRealmProxyInterface) obj).realmGet$distanceWithTime().add(item);
                }
            }
        }
        if (json.has("kicksWithTime")) {
            if (json.isNull("kicksWithTime")) {
                ((TeamReportRealmProxyInterface) obj).realmSet$kicksWithTime(null);
            } else {
                ((TeamReportRealmProxyInterface) obj).realmGet$kicksWithTime().clear();
                JSONArray array = json.getJSONArray("kicksWithTime");
                for (int i = 0; i < array.length(); i++) {
                    RealmLong item = RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TeamReportRealmProxyInterface) obj).realmGet$kicksWithTime().add(item);
                }
            }
        }
        if (json.has("sprintsWithTime")) {
            if (json.isNull("sprintsWithTime")) {
                ((TeamReportRealmProxyInterface) obj).realmSet$sprintsWithTime(null);
            } else {
                ((TeamReportRealmProxyInterface) obj).realmGet$sprintsWithTime().clear();
                JSONArray array = json.getJSONArray("sprintsWithTime");
                for (int i = 0; i < array.length(); i++) {
                    RealmLong item = RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TeamReportRealmProxyInterface) obj).realmGet$sprintsWithTime().add(item);
                }
            }
        }
        // Integer fields use getLong, which converts a number such as 2.9 to 2, so fractional
        // counts are truncated rather than rejected.
        if (json.has("goals")) {
            if (json.isNull("goals")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goals' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$goals((long) json.getLong("goals"));
            }
        }
        if (json.has("shots")) {
            if (json.isNull("shots")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shots' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$shots((long) json.getLong("shots"));
            }
        }
        if (json.has("kicks")) {
            if (json.isNull("kicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kicks' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$kicks((long) json.getLong("kicks"));
            }
        }
        if (json.has("leftKicks")) {
            if (json.isNull("leftKicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'leftKicks' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$leftKicks((long) json.getLong("leftKicks"));
            }
        }
        if (json.has("rightKicks")) {
            if (json.isNull("rightKicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rightKicks' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$rightKicks((long) json.getLong("rightKicks"));
            }
        }
        if (json.has("sprints")) {
            if (json.isNull("sprints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sprints' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$sprints((long) json.getLong("sprints"));
            }
        }
        // maxSpeed follows the float rule: it is read as double and narrowed to float.
        if (json.has("maxSpeed")) {
            if (json.isNull("maxSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$maxSpeed((float) json.getDouble("maxSpeed"));
            }
        }
        if (json.has("maxKickSpeed")) {
            if (json.isNull("maxKickSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxKickSpeed' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$maxKickSpeed((float) json.getDouble("maxKickSpeed"));
            }
        }
        if (json.has("redCards")) {
            if (json.isNull("redCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'redCards' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$redCards((long) json.getLong("redCards"));
            }
        }
        if (json.has("yellowCards")) {
            if (json.isNull("yellowCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yellowCards' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$yellowCards((long) json.getLong("yellowCards"));
            }
        }
        if (json.has("ballPossession")) {
            if (json.isNull("ballPossession")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ballPossession' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$ballPossession((long) json.getLong("ballPossession"));
            }
        }
        if (json.has("dribbles")) {
            if (json.isNull("dribbles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dribbles' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$dribbles((long) json.getLong("dribbles"));
            }
        }
        if (json.has("defenses")) {
            if (json.isNull("defenses")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defenses' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$defenses((long) json.getLong("defenses"));
            }
        }
        if (json.has("saves")) {
            if (json.isNull("saves")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saves' to null.");
            } else {
                ((TeamReportRealmProxyInterface) obj).realmSet$saves((long) json.getLong("saves"));
            }
        }
        // A JSON null clears the link. Otherwise the nested object is turned into a BestSingle
        // through BestSingleRealmProxy and then linked.
        if (json.has("bestSingle")) {
            if (json.isNull("bestSingle")) {
                ((TeamReportRealmProxyInterface) obj).realmSet$bestSingle(null);
            } else {
                // getJSONObject throws JSONException if bestSingle is present but is not an
                // object.
                BestSingle bestSingleObj = BestSingleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bestSingle"), update);
                ((TeamReportRealmProxyInterface) obj).realmSet$bestSingle(bestSingleObj);
            }
        }
        // Returns the managed object made above, with any values that came from the JSON applied.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged TeamReport, then copies it into the
     * Realm as a whole. Unlike the JSONObject path, the TeamReport row is created only at the end,
     * so a failure partway through leaves no TeamReport row.
     */
    @SuppressWarnings("cast")
    public static TeamReport createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TeamReport obj = new TeamReport();
        // The reader must be positioned at the start of an object. The endObject call after the
        // loop consumes the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("totalDistance")) {
                // The null token is consumed before throwing, so the reader is already past the
                // value when parsing stops.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDistance' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$totalDistance((float) reader.nextDouble());
                }
            } else if (name.equals("walkDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'walkDistance' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$walkDistance((float) reader.nextDouble());
                }
            } else if (name.equals("runDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'runDistance' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$runDistance((float) reader.nextDouble());
                }
            } else if (name.equals("sprintDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sprintDistance' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$sprintDistance((float) reader.nextDouble());
                }
            } else if (name.equals("distanceWithTime")) {
                // An empty RealmList is installed before the loop so that the getter calls inside
                // it have a list to append to. Each array element is parsed by the RealmFloat
                // stream reader, which is handed the reader positioned at that element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TeamReportRealmProxyInterface) obj).realmSet$distanceWithTime(null);
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$distanceWithTime(new RealmList<RealmFloat>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmFloat item = RealmFloatRealmProxy.createUsingJsonStream(realm, reader);
                        ((TeamReportRealmProxyInterface) obj).realmGet$distanceWithTime().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("kicksWithTime")) {
                // A JSON null for kicksWithTime sets the list to null on the unmanaged object. The
                // later copyToRealm then sees no list for this field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TeamReportRealmProxyInterface) obj).realmSet$kicksWithTime(null);
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$kicksWithTime(new RealmList<RealmLong>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmLong item = RealmLongRealmProxy.createUsingJsonStream(realm, reader);
                        ((TeamReportRealmProxyInterface) obj).realmGet$kicksWithTime().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sprintsWithTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TeamReportRealmProxyInterface) obj).realmSet$sprintsWithTime(null);
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$sprintsWithTime(new RealmList<RealmLong>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmLong item = RealmLongRealmProxy.createUsingJsonStream(realm, reader);
                        ((TeamReportRealmProxyInterface) obj).realmGet$sprintsWithTime().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("goals")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goals' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$goals((long) reader.nextLong());
                }
            } else if (name.equals("shots")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shots' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$shots((long) reader.nextLong());
                }
            } else if (name.equals("kicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kicks' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$kicks((long) reader.nextLong());
                }
            } else if (name.equals("leftKicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'leftKicks' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$leftKicks((long) reader.nextLong());
                }
            } else if (name.equals("rightKicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rightKicks' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$rightKicks((long) reader.nextLong());
                }
            } else if (name.equals("sprints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sprints' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$sprints((long) reader.nextLong());
                }
            } else if (name.equals("maxSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$maxSpeed((float) reader.nextDouble());
                }
            } else if (name.equals("maxKickSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxKickSpeed' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$maxKickSpeed((float) reader.nextDouble());
                }
            } else if (name.equals("redCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'redCards' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$redCards((long) reader.nextLong());
                }
            } else if (name.equals("yellowCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'yellowCards' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$yellowCards((long) reader.nextLong());
                }
            } else if (name.equals("ballPossession")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ballPossession' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$ballPossession((long) reader.nextLong());
                }
            } else if (name.equals("dribbles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dribbles' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$dribbles((long) reader.nextLong());
                }
            } else if (name.equals("defenses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defenses' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$defenses((long) reader.nextLong());
                }
            } else if (name.equals("saves")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saves' to null.");
                } else {
                    ((TeamReportRealmProxyInterface) obj).realmSet$saves((long) reader.nextLong());
                }
            } else if (name.equals("bestSingle")) {
                // A null value is consumed and the link is cleared. Otherwise the nested object is
                // read by BestSingleRealmProxy from the current reader position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TeamReportRealmProxyInterface) obj).realmSet$bestSingle(null);
                } else {
                    BestSingle bestSingleObj = BestSingleRealmProxy.createUsingJsonStream(realm, reader);
                    ((TeamReportRealmProxyInterface) obj).realmSet$bestSingle(bestSingleObj);
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra fields in the JSON are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a new managed row and returns that
        // managed instance. obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm with the same path, so no
     * duplicate row is made. Otherwise it consults the cache and then copies. An object managed on
     * another thread is rejected before any path comparison.
     */
    public static TeamReport copyOrUpdate(Realm realm, TeamReport object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose Realm is null is treated like an unmanaged object and falls through to
            // copying.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared first, so an object from another thread throws even when
                // both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path on the same thread means the object is already stored where it would
                // be copied to. An object from another file on this thread falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies already made in this operation, so a
        // TeamReport reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TeamReport) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new TeamReport row and fills it field by field from newObject. Linked RealmFloat,
     * RealmLong and BestSingle objects are copied through their own proxies with the same cache.
     */
    public static TeamReport copy(Realm realm, TeamReport newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is checked again here because copy can also be called directly, not only
        // through copyOrUpdate.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (TeamReport) realmObjectProxy;
        }

        // Default values are refused, so anything set during construction is discarded, and the
        // row's values come from the copy steps below.
        TeamReport realmObject = realm.createObjectInternal(TeamReport.class, false, Collections.<String>emptyList());
        // Registered before the links are copied, so if a child's copy reaches this same
        // TeamReport again through the cache, it gets this row instead of starting a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TeamReportRealmProxyInterface) realmObject).realmSet$totalDistance(((TeamReportRealmProxyInterface) newObject).realmGet$totalDistance());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$walkDistance(((TeamReportRealmProxyInterface) newObject).realmGet$walkDistance());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$runDistance(((TeamReportRealmProxyInterface) newObject).realmGet$runDistance());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$sprintDistance(((TeamReportRealmProxyInterface) newObject).realmGet$sprintDistance());

        // A null source list is skipped, which leaves the new row's list empty. Otherwise each
        // element is appended in order to the new row's managed list.
        RealmList<RealmFloat> distanceWithTimeList = ((TeamReportRealmProxyInterface) newObject).realmGet$distanceWithTime();
        if (distanceWithTimeList != null) {
            RealmList<RealmFloat> distanceWithTimeRealmList = ((TeamReportRealmProxyInterface) realmObject).realmGet$distanceWithTime();
            for (int i = 0; i < distanceWithTimeList.size(); i++) {
                RealmFloat item = distanceWithTimeList.get(i);
                // When a copy of the element is already in the cache, that copy is linked instead
                // of making another.
                RealmFloat cacheitem = (RealmFloat) cache.get(item);
                if (cacheitem != null) {
                    distanceWithTimeRealmList.add(cacheitem);
                } else {
                    // Elements not yet cached are handed to RealmFloatRealmProxy.copyOrUpdate with
                    // the same update flag and cache.
                    distanceWithTimeRealmList.add(RealmFloatRealmProxy.copyOrUpdate(realm, distanceWithTimeList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmLong> kicksWithTimeList = ((TeamReportRealmProxyInterface) newObject).realmGet$kicksWithTime();
        if (kicksWithTimeList != null) {
            RealmList<RealmLong> kicksWithTimeRealmList = ((TeamReportRealmProxyInterface) realmObject).realmGet$kicksWithTime();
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

        RealmList<RealmLong> sprintsWithTimeList = ((TeamReportRealmProxyInterface) newObject).realmGet$sprintsWithTime();
        if (sprintsWithTimeList != null) {
            RealmList<RealmLong> sprintsWithTimeRealmList = ((TeamReportRealmProxyInterface) realmObject).realmGet$sprintsWithTime();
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

        ((TeamReportRealmProxyInterface) realmObject).realmSet$goals(((TeamReportRealmProxyInterface) newObject).realmGet$goals());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$shots(((TeamReportRealmProxyInterface) newObject).realmGet$shots());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$kicks(((TeamReportRealmProxyInterface) newObject).realmGet$kicks());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$leftKicks(((TeamReportRealmProxyInterface) newObject).realmGet$leftKicks());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$rightKicks(((TeamReportRealmProxyInterface) newObject).realmGet$rightKicks());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$sprints(((TeamReportRealmProxyInterface) newObject).realmGet$sprints());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$maxSpeed(((TeamReportRealmProxyInterface) newObject).realmGet$maxSpeed());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$maxKickSpeed(((TeamReportRealmProxyInterface) newObject).realmGet$maxKickSpeed());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$redCards(((TeamReportRealmProxyInterface) newObject).realmGet$redCards());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$yellowCards(((TeamReportRealmProxyInterface) newObject).realmGet$yellowCards());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$ballPossession(((TeamReportRealmProxyInterface) newObject).realmGet$ballPossession());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$dribbles(((TeamReportRealmProxyInterface) newObject).realmGet$dribbles());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$defenses(((TeamReportRealmProxyInterface) newObject).realmGet$defenses());
        ((TeamReportRealmProxyInterface) realmObject).realmSet$saves(((TeamReportRealmProxyInterface) newObject).realmGet$saves());

        // A null bestSingle in the source clears the link on the new row explicitly. A non-null
        // one is linked through the cache or a fresh copy.
        BestSingle bestSingleObj = ((TeamReportRealmProxyInterface) newObject).realmGet$bestSingle();
        if (bestSingleObj != null) {
            BestSingle cachebestSingle = (BestSingle) cache.get(bestSingleObj);
            if (cachebestSingle != null) {
                ((TeamReportRealmProxyInterface) realmObject).realmSet$bestSingle(cachebestSingle);
            } else {
                ((TeamReportRealmProxyInterface) realmObject).realmSet$bestSingle(BestSingleRealmProxy.copyOrUpdate(realm, bestSingleObj, update, cache));
            }
        } else {
            ((TeamReportRealmProxyInterface) realmObject).realmSet$bestSingle(null);
        }
        // Returns the managed copy, not newObject, which stays as it was.
        return realmObject;
    }

    /**
     * Writes one TeamReport as a new row through native table calls, bypassing the proxy setters,
     * and returns its row index. An object already managed in a Realm with the same path returns
     * its existing index and writes nothing.
     */
    public static long insert(Realm realm, TeamReport object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TeamReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        TeamReportColumnInfo columnInfo = (TeamReportColumnInfo) realm.schema.getColumnInfo(TeamReport.class);
        // Adds one empty row. The returned index is the row that all the writes below target.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before children are inserted, so a child path that comes back to this object
        // finds its row index in the cache instead of inserting again.
        cache.put(object, rowIndex);
        // Scalar values are written with the trailing false flag, unlike the true flag the setters
        // pass during construction.
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$totalDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$walkDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$runDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$sprintDistance(), false);

        RealmList<RealmFloat> distanceWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$distanceWithTime();
        if (distanceWithTimeList != null) {
            // Link lists are filled through the new row's native link view. A null source list
            // leaves the view as the new row has it.
            long distanceWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.distanceWithTimeIndex, rowIndex);
            for (RealmFloat distanceWithTimeItem : distanceWithTimeList) {
                // An element that already has a row index in the cache is linked again without a
                // second insert.
                Long cacheItemIndexdistanceWithTime = cache.get(distanceWithTimeItem);
                if (cacheItemIndexdistanceWithTime == null) {
                    // Uncached elements are inserted through RealmFloatRealmProxy, which records
                    // them in the same cache.
                    cacheItemIndexdistanceWithTime = RealmFloatRealmProxy.insert(realm, distanceWithTimeItem, cache);
                }
                LinkView.nativeAdd(distanceWithTimeNativeLinkViewPtr, cacheItemIndexdistanceWithTime);
            }
        }

        RealmList<RealmLong> kicksWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$kicksWithTime();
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

        RealmList<RealmLong> sprintsWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$sprintsWithTime();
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

        Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$goals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$shots(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$kicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leftKicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$leftKicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rightKicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$rightKicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$sprints(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$maxSpeed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$maxKickSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$redCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$yellowCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ballPossessionIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$ballPossession(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dribblesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$dribbles(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.defensesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$defenses(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.savesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$saves(), false);

        // A null bestSingle leaves the link column untouched. Unlike insertOrUpdate, no explicit
        // nullify is done.
        BestSingle bestSingleObj = ((TeamReportRealmProxyInterface) object).realmGet$bestSingle();
        if (bestSingleObj != null) {
            Long cacheitemIndexbestSingle = cache.get(bestSingleObj);
            if (cacheitemIndexbestSingle == null) {
                cacheitemIndexbestSingle = BestSingleRealmProxy.insert(realm, bestSingleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex, cacheitemIndexbestSingle, false);
        }
        // The index of the row added above.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer and column info are resolved once for the whole
     * iterator, and objects already in the cache, including repeats earlier in the same iterator,
     * are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TeamReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        TeamReportColumnInfo columnInfo = (TeamReportColumnInfo) realm.schema.getColumnInfo(TeamReport.class);
        TeamReport object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (TeamReport) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a Realm with the same path is not written. Its existing
                // row index is recorded so that later links to it resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$totalDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$walkDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$runDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$sprintDistance(), false);

                RealmList<RealmFloat> distanceWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$distanceWithTime();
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

                RealmList<RealmLong> kicksWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$kicksWithTime();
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

                RealmList<RealmLong> sprintsWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$sprintsWithTime();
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

                Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$goals(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$shots(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$kicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.leftKicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$leftKicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rightKicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$rightKicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$sprints(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$maxSpeed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$maxKickSpeed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$redCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$yellowCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ballPossessionIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$ballPossession(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dribblesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$dribbles(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.defensesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$defenses(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.savesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$saves(), false);

                BestSingle bestSingleObj = ((TeamReportRealmProxyInterface) object).realmGet$bestSingle();
                if (bestSingleObj != null) {
                    Long cacheitemIndexbestSingle = cache.get(bestSingleObj);
                    if (cacheitemIndexbestSingle == null) {
                        cacheitemIndexbestSingle = BestSingleRealmProxy.insert(realm, bestSingleObj, cache);
                    }
                    // The link is set through the Table object rather than the static native call
                    // used in the single-object insert. Both receive the same column, row, target
                    // index and false flag.
                    table.setLink(columnInfo.bestSingleIndex, rowIndex, cacheitemIndexbestSingle, false);
                }
            }
        }
    }

    /**
     * Same as insert, except that each list is cleared before it is filled, child objects go
     * through insertOrUpdate, and a null bestSingle nullifies the link. In both methods a new
     * empty row is added for the object; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, TeamReport object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TeamReport.class);
        long tableNativePtr = table.getNativeTablePointer();
        TeamReportColumnInfo columnInfo = (TeamReportColumnInfo) realm.schema.getColumnInfo(TeamReport.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$totalDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$walkDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$runDistance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$sprintDistance(), false);

        long distanceWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.distanceWithTimeIndex, rowIndex);
        // Clearing first means the list ends up with exactly the source's elements, and stays
        // empty when the source list is null.
        LinkView.nativeClear(distanceWithTimeNativeLinkViewPtr);
        RealmList<RealmFloat> distanceWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$distanceWithTime();
        if (distanceWithTimeList != null) {
            for (RealmFloat distanceWithTimeItem : distanceWithTimeList) {
                Long cacheItemIndexdistanceWithTime = cache.get(distanceWithTimeItem);
                if (cacheItemIndexdistanceWithTime == null) {
                    // Children are written with insertOrUpdate rather than insert, so the child
                    // proxies' own update rules apply to them.
                    cacheItemIndexdistanceWithTime = RealmFloatRealmProxy.insertOrUpdate(realm, distanceWithTimeItem, cache);
                }
                LinkView.nativeAdd(distanceWithTimeNativeLinkViewPtr, cacheItemIndexdistanceWithTime);
            }
        }

        long kicksWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.kicksWithTimeIndex, rowIndex);
        LinkView.nativeClear(kicksWithTimeNativeLinkViewPtr);
        RealmList<RealmLong> kicksWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$kicksWithTime();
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
        RealmList<RealmLong> sprintsWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$sprintsWithTime();
        if (sprintsWithTimeList != null) {
            for (RealmLong sprintsWithTimeItem : sprintsWithTimeList) {
                Long cacheItemIndexsprintsWithTime = cache.get(sprintsWithTimeItem);
                if (cacheItemIndexsprintsWithTime == null) {
                    cacheItemIndexsprintsWithTime = RealmLongRealmProxy.insertOrUpdate(realm, sprintsWithTimeItem, cache);
                }
                LinkView.nativeAdd(sprintsWithTimeNativeLinkViewPtr, cacheItemIndexsprintsWithTime);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$goals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$shots(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$kicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leftKicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$leftKicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rightKicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$rightKicks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$sprints(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$maxSpeed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$maxKickSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$redCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$yellowCards(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ballPossessionIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$ballPossession(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dribblesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$dribbles(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.defensesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$defenses(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.savesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$saves(), false);

        BestSingle bestSingleObj = ((TeamReportRealmProxyInterface) object).realmGet$bestSingle();
        if (bestSingleObj != null) {
            Long cacheitemIndexbestSingle = cache.get(bestSingleObj);
            if (cacheitemIndexbestSingle == null) {
                cacheitemIndexbestSingle = BestSingleRealmProxy.insertOrUpdate(realm, bestSingleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex, cacheitemIndexbestSingle, false);
        } else {
            // A null bestSingle clears the link explicitly, where insert leaves it as created.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex);
        }
        // The row added above for this object.
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate. It skips cached and already managed objects in the same way
     * as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(TeamReport.class).getNativeTablePointer();
        TeamReportColumnInfo columnInfo = (TeamReportColumnInfo) realm.schema.getColumnInfo(TeamReport.class);
        TeamReport object = null;
        while (objects.hasNext()) {
            object = (TeamReport) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object gets a fresh row, and the cache entry made next lets later
                // references reuse it.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$totalDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.walkDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$walkDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.runDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$runDistance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sprintDistanceIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$sprintDistance(), false);

                long distanceWithTimeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.distanceWithTimeIndex, rowIndex);
                LinkView.nativeClear(distanceWithTimeNativeLinkViewPtr);
                RealmList<RealmFloat> distanceWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$distanceWithTime();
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
                RealmList<RealmLong> kicksWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$kicksWithTime();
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
                RealmList<RealmLong> sprintsWithTimeList = ((TeamReportRealmProxyInterface) object).realmGet$sprintsWithTime();
                if (sprintsWithTimeList != null) {
                    for (RealmLong sprintsWithTimeItem : sprintsWithTimeList) {
                        Long cacheItemIndexsprintsWithTime = cache.get(sprintsWithTimeItem);
                        if (cacheItemIndexsprintsWithTime == null) {
                            cacheItemIndexsprintsWithTime = RealmLongRealmProxy.insertOrUpdate(realm, sprintsWithTimeItem, cache);
                        }
                        LinkView.nativeAdd(sprintsWithTimeNativeLinkViewPtr, cacheItemIndexsprintsWithTime);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.goalsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$goals(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shotsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$shots(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$kicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.leftKicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$leftKicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rightKicksIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$rightKicks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sprintsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$sprints(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$maxSpeed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxKickSpeedIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$maxKickSpeed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.redCardsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$redCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yellowCardsIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$yellowCards(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ballPossessionIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$ballPossession(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dribblesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$dribbles(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.defensesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$defenses(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.savesIndex, rowIndex, ((TeamReportRealmProxyInterface) object).realmGet$saves(), false);

                BestSingle bestSingleObj = ((TeamReportRealmProxyInterface) object).realmGet$bestSingle();
                if (bestSingleObj != null) {
                    Long cacheitemIndexbestSingle = cache.get(bestSingleObj);
                    if (cacheitemIndexbestSingle == null) {
                        cacheitemIndexbestSingle = BestSingleRealmProxy.insertOrUpdate(realm, bestSingleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex, cacheitemIndexbestSingle, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.bestSingleIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed TeamReport, following links up to maxDepth. Scalars
     * are copied at any depth that is reached. Lists are copied only while currentDepth is below
     * maxDepth and are set to null at maxDepth. bestSingle is handed to BestSingleRealmProxy at
     * currentDepth plus one. Example: with maxDepth 0 the result has the scalar values and null
     * lists.
     */
    public static TeamReport createDetachedCopy(TeamReport realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 2, a call at currentDepth 3 returns null, as does a null
        // realmObject at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared across the whole copy, so an object reached by several paths yields
        // one unmanaged instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TeamReport unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy, updating its depth when reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TeamReport) cachedObject.object;
            } else {
                unmanagedObject = (TeamReport) cachedObject.object;
                // Example: first copied at depth 2 with maxDepth 2, the object got null lists. Met
                // again at depth 1, its minDepth becomes 1 and the fields below are rewritten, so
                // its lists are now copied one level down.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new object is cached before its fields are filled, so a link that leads back to it
            // during this copy returns this same instance.
            unmanagedObject = new TeamReport();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$totalDistance(((TeamReportRealmProxyInterface) realmObject).realmGet$totalDistance());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$walkDistance(((TeamReportRealmProxyInterface) realmObject).realmGet$walkDistance());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$runDistance(((TeamReportRealmProxyInterface) realmObject).realmGet$runDistance());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$sprintDistance(((TeamReportRealmProxyInterface) realmObject).realmGet$sprintDistance());

        // Deep copy of distanceWithTime
        if (currentDepth == maxDepth) {
            ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$distanceWithTime(null);
        } else {
            RealmList<RealmFloat> manageddistanceWithTimeList = ((TeamReportRealmProxyInterface) realmObject).realmGet$distanceWithTime();
            RealmList<RealmFloat> unmanageddistanceWithTimeList = new RealmList<RealmFloat>();
            ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$distanceWithTime(unmanageddistanceWithTimeList);
            // List elements are one level deeper than the object that owns the list.
            int nextDepth = currentDepth + 1;
            // The size is read once, and elements are fetched by index from the managed list.
            int size = manageddistanceWithTimeList.size();
            for (int i = 0; i < size; i++) {
                RealmFloat item = RealmFloatRealmProxy.createDetachedCopy(manageddistanceWithTimeList.get(i), nextDepth, maxDepth, cache);
                unmanageddistanceWithTimeList.add(item);
            }
        }

        // Deep copy of kicksWithTime
        if (currentDepth == maxDepth) {
            ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$kicksWithTime(null);
        } else {
            RealmList<RealmLong> managedkicksWithTimeList = ((TeamReportRealmProxyInterface) realmObject).realmGet$kicksWithTime();
            RealmList<RealmLong> unmanagedkicksWithTimeList = new RealmList<RealmLong>();
            ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$kicksWithTime(unmanagedkicksWithTimeList);
            int nextDepth = currentDepth + 1;
            int size = managedkicksWithTimeList.size();
            for (int i = 0; i < size; i++) {
                RealmLong item = RealmLongRealmProxy.createDetachedCopy(managedkicksWithTimeList.get(i), nextDepth, maxDepth, cache);
                unmanagedkicksWithTimeList.add(item);
            }
        }

        // Deep copy of sprintsWithTime
        if (currentDepth == maxDepth) {
            ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$sprintsWithTime(null);
        } else {
            RealmList<RealmLong> managedsprintsWithTimeList = ((TeamReportRealmProxyInterface) realmObject).realmGet$sprintsWithTime();
            RealmList<RealmLong> unmanagedsprintsWithTimeList = new RealmList<RealmLong>();
            ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$sprintsWithTime(unmanagedsprintsWithTimeList);
            int nextDepth = currentDepth + 1;
            int size = managedsprintsWithTimeList.size();
            for (int i = 0; i < size; i++) {
                RealmLong item = RealmLongRealmProxy.createDetachedCopy(managedsprintsWithTimeList.get(i), nextDepth, maxDepth, cache);
                unmanagedsprintsWithTimeList.add(item);
            }
        }
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$goals(((TeamReportRealmProxyInterface) realmObject).realmGet$goals());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$shots(((TeamReportRealmProxyInterface) realmObject).realmGet$shots());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$kicks(((TeamReportRealmProxyInterface) realmObject).realmGet$kicks());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$leftKicks(((TeamReportRealmProxyInterface) realmObject).realmGet$leftKicks());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$rightKicks(((TeamReportRealmProxyInterface) realmObject).realmGet$rightKicks());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$sprints(((TeamReportRealmProxyInterface) realmObject).realmGet$sprints());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$maxSpeed(((TeamReportRealmProxyInterface) realmObject).realmGet$maxSpeed());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$maxKickSpeed(((TeamReportRealmProxyInterface) realmObject).realmGet$maxKickSpeed());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$redCards(((TeamReportRealmProxyInterface) realmObject).realmGet$redCards());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$yellowCards(((TeamReportRealmProxyInterface) realmObject).realmGet$yellowCards());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$ballPossession(((TeamReportRealmProxyInterface) realmObject).realmGet$ballPossession());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$dribbles(((TeamReportRealmProxyInterface) realmObject).realmGet$dribbles());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$defenses(((TeamReportRealmProxyInterface) realmObject).realmGet$defenses());
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$saves(((TeamReportRealmProxyInterface) realmObject).realmGet$saves());

        // Deep copy of bestSingle
        ((TeamReportRealmProxyInterface) unmanagedObject).realmSet$bestSingle(BestSingleRealmProxy.createDetachedCopy(((TeamReportRealmProxyInterface) realmObject).realmGet$bestSingle(), currentDepth + 1, maxDepth, cache));
        // The result is not managed. Its lists are the plain RealmLists created above, or null
        // where the depth limit was reached.
        return unmanagedObject;
    }

    /**
     * Exposes the state set in realm$injectObjectContext. The static helpers here use it to find
     * another object's Realm and row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same values equals compares, so equal
     * proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For row 5 the term is 5; for row 2^32 + 5 the
        // shift gives 1, the XOR gives 2^32 + 4, and the int cast leaves 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and refer to the same row index of the
     * same table in a Realm with the same path. Separate proxy instances for one row therefore
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class comparison means a plain unmanaged TeamReport never equals a proxy, even when
        // its values match.
        if (o == null || getClass() != o.getClass()) return false;

        TeamReportRealmProxy aTeamReport = (TeamReportRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTeamReport.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while a null path and a non-null
        // one do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTeamReport.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table name, so two rows at the same index in different
        // tables or files stay unequal.
        if (proxyState.getRow$realm().getIndex() != aTeamReport.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
