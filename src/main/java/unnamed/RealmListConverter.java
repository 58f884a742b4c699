/*
 * Copies values between Realm list types and plain Java lists. Each converter allocates a new
 * ArrayList or RealmList and treats a null source as empty, so callers always get a non-null list
 * whose structure they can change without altering the source. Wrapper entities are unwrapped
 * through getName, and toRealmStringList wraps each string in a new RealmString.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;
import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmListConverter {
    public static List<Float> toFloatList(RealmList<RealmFloat> realmList) {
        List<Float> l = new ArrayList<>();
        if (realmList != null) {
            for (RealmFloat rf : realmList) {
                // Each element's value is copied out; the wrapper objects themselves are not kept.
                l.add(rf.getName());
            }
        }
        return l;
    }

    public static List<Long> toLongList(RealmList<RealmLong> realmList) {
        List<Long> l = new ArrayList<>();
        if (realmList != null) {
            for (RealmLong rf : realmList) {
                l.add(rf.getName());
            }
        }
        return l;
    }

    public static <T extends RealmObject> List<T> realmResultsToList(RealmResults<T> results) {
        List<T> ts = new ArrayList<>();
        if (results != null && results.size() > 0) {
            // Only the list is new; the elements are the same instances found in the results.
            for (T t : results) {
                ts.add(t);
            }
        }
        return ts;
    }

    public static <T extends RealmObject>List<T> realmListToList(RealmList<T> realmList) {
        List<T> ts = new ArrayList<>();
        if (realmList != null && realmList.size() > 0) {
            for (T t : realmList) {
                ts.add(t);
            }
        }
        return ts;
    }

    public static List<String> toStringList(RealmList<RealmString> realmList) {
        List<String> list = new ArrayList<>();
        if (realmList != null) {
            for (RealmString rf : realmList) {
                list.add(rf.getName());
            }
        }
        return list;
    }

    public static List<String> toNonNullStringList(RealmList<RealmString> realmList) {
        List<String> list = new ArrayList<>();
        if (realmList != null) {
            for (RealmString rf : realmList) {
                // Entries whose name is null are skipped, so the result can be shorter than the
                // source, e.g. ["a", null, "b"] gives ["a", "b"].
                if (rf.getName() != null) {
                    list.add(rf.getName());
                }
            }
        }
        return list;
    }

    public static RealmList<RealmString> toRealmStringList(List<String> list) {
        // Built with the no-argument constructor, so the list is unmanaged until the caller stores
        // it in a Realm; null strings are wrapped too.
        RealmList<RealmString> realmList = new RealmList<>();
        if (list != null) {
            for (String rf : list) {
                RealmString realmString = new RealmString();
                realmString.setName(rf);
                realmList.add(realmString);
            }
        }
        return realmList;
    }
}
