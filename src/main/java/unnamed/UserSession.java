/*
 * Holds the logged-in user in memory, behind one shared instance. login and logout also update the
 * preference store and the Realm configuration.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.utils.UnitUtil;

public class UserSession {

    private static UserSession instance;
    private User user;

    /**
     * Created on first call, with no locking.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }

        return instance;
    }

    public User getUser() {
        return user;
    }

    /**
     * Gives an empty string while logged out, as getUserId does.
     */
    public String getUserName() {
        if (user == null) {
            return "";
        }
        return user.getName();
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public String getUserId() {
        if (user == null) {
            return "";
        }
        return user.getId();
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Stores the id and token, loads that id's preferences, and rebuilds the Realm configuration
     * after the id changes, then saves the login user. The in-memory user is left unchanged.
     */
    public void login(LoginUserResponse.LoginResponseUser loginUser, int winnerId) {
        AnalyticsTracker2.reportUserProfile();
        PreferenceStore.setCurrentUserId(loginUser.getId());
        PreferenceStore.setSessionToken(loginUser.getSessionToken());
        PreferenceStore.initPreferences(loginUser.getId());
        RealmManager.resetConfiguration();
        RealmManager.getInstance().saveLoginUser(loginUser, winnerId);
        UnitUtil.initUnit();
    }

    public void logout() {
        //reset preference store
        PreferenceStore.setCurrentUserId(null);
        PreferenceStore.setSessionToken(null);
        // The cast picks the String overload for null.
        PreferenceStore.initPreferences((String) null);
        RealmManager.resetConfiguration();
        user = null;
        // The heatmap draft and session are cleared only when a draft exists.
        if (HeatmapPrefs.hasDraft()) {
            HeatmapPrefs.setDraft("");
            HeatmapPrefs.setSession("");
        }
    }
}
