/*
 * Application class that sets up shared services at process start and tracks live activities.
 * onCreate runs in a fixed order: model paths, the application context, Realm, the cloud SDK and
 * region, the Retrofit services, the stored login check, units, a background init task, and then
 * the broadcast receiver and lifecycle callbacks. The lifecycle callbacks fill and empty a static
 * list of activities, which isActivityRunning reads. A locale or time zone change ends the whole
 * process, while a connectivity change with a network up notifies ActivityNavigator.
 */
package com.ixbetia.eaglesoccer.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.avos.avoscloud.AVOSCloud;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.utils.UnitUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlgoModelManager;
import unnamed.FinishEvent;
import unnamed.ActivityNavigator;
import unnamed.RegionConfig;
import unnamed.ReportApiService;
import unnamed.RetrofitManager;
import unnamed.SoccerApi;
import unnamed.AnalyticsTracker2;
import unnamed.PreferenceStore;
import unnamed.ProxyCacheManager;
import unnamed.LocaleUtils;
import unnamed.AppLogger;
import unnamed.NetworkUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.RealmManager;
import unnamed.UserSession;
import unnamed.UserAgentSource;
import unnamed.UserAgentProvider;

public class ZeppApplication extends MultiDexApplication {

	static {
		// Runs once when the class loads, before onCreate, so the native library is loaded before
		// any later step.
		System.loadLibrary("zpplatform-native");
	}

	private static String logTag = ZeppApplication.class.getSimpleName();

	private static final UserAgentSource config = new UserAgentProvider();

	/**
	 * Set in onCreate, so getAppContext returns null before that.
	 */
	protected static Context appContext;

	/**
	 * Null until the first activity is created, and isActivityRunning treats null the same as
	 * empty.
	 */
	private static List<Activity> activities;

	@Override
	public void onCreate() {
		AppLogger.logDebugIfVerbose(logTag, "onCreate()");
		super.onCreate();
		initLibrary();
		appContext = getApplicationContext();
		// appContext must be assigned first because Realm.init receives it through getAppContext.
		// Realm must also be initialized before checkUser2 reads from it.
		Realm.init(getAppContext());

		AVOSCloud.initialize(getAppContext(), RegionConfig.getCloudAppId(), RegionConfig.getCloudAppKey());
		RegionConfig.initCloud();
		// The REST and open API services, each with the persistent cookie jar and its interceptor,
		// on the addresses RegionConfig reads from the settings.
		RetrofitManager.getInstance().initServices(SoccerApi.class, RegionConfig.getServerUrl());
		RetrofitManager.getInstance().initServices(ReportApiService.class, RegionConfig.getOpenApiUrl());

		// Runs after Realm.init because it reads the current user from Realm.
		checkUser2();

		UnitUtil.initUnit();

		// This work runs off the main thread, so onCreate does not wait for it.
		initDataAsync();

		registerConnectivityReceiver();
		registerLifecycleCallbacks();
	}

	private void registerLifecycleCallbacks() {
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				AppLogger.logDebugIfVerbose(logTag, "registerLifeCycle onActivityCreated() " + activity);
				if (activities == null)
					activities = new ArrayList<Activity>();
				activities.add(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {

			}

			@Override
			public void onActivityPaused(Activity activity) {

			}

			@Override
			public void onActivityStopped(Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				AppLogger.logDebugIfVerbose(logTag, "registerLifeCycle onActivityDestroyed() " + activity);
				activities.remove(activity);
			}
		});
	}


	/**
	 * Matches only the exact runtime class, so a subclass of activityClass does not count. For
	 * example, with only MainActivity alive, asking for MainActivity returns true and asking for
	 * any other class returns false.
	 */
	public static boolean isActivityRunning(Class<? extends Activity> activityClass) {

		if (activities == null || activities.isEmpty())
			return false;

		for (Activity act : activities) {
			if (act.getClass() == activityClass) {
				return true;
			}

		}

		return false;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static UserAgentSource getConfig() {
		return config;
	}

	private void initLibrary() {
		AlgoModelManager.initPaths(this);
	}

	private void checkUser2() {
		String userId = PreferenceStore.getCurrentUserId();
		// An empty stored id means there is no saved session, and nothing is changed.
		if (!TextUtils.isEmpty(userId)) {
			Realm realm = RealmManager.getInstance().getRealm();
			User user = RealmManager.getInstance().getCurrentUser(realm);
			realm.close();
			if (user != null) {
				AppLogger.logDebugIfVerbose(logTag, "checkUser() user id = " + user.getId());
			} else {
				AppLogger.logDebugIfVerbose(logTag, "checkUser() user is null!!");
				// A stored id with no matching Realm user is cleared, so later starts skip the
				// lookup.
				PreferenceStore.setCurrentUserId(null);
				return;
			}

			// only login types allowed in the current region keep the stored session
			int type = user.getLoginType();
			// Type 4 is kept in both regions, 0 and 2 only in the China region, and 1 and 3 only
			// elsewhere. Any other type clears the stored id without setting a user.
			if (LocaleUtils.isChinaRegion()) {
				if (type == 4 || type == 0 || type == 2) {
					UserSession.getInstance().setUser(user);
				} else {
					PreferenceStore.setCurrentUserId(null);
				}
			} else {
				if (type == 4 || type == 1 || type == 3) {
					UserSession.getInstance().setUser(user);
				} else {
					PreferenceStore.setCurrentUserId(null);
				}
			}
		}
	}

	private void initDataAsync() {

		// Runs AnalyticsTracker2.init and the ProxyCacheManager set-up in the background. The
		// result is always 0, and onInitDone does nothing with it.
		AsyncTask<Void, Integer, Integer> task = new AsyncTask<Void, Integer, Integer>() {

			@Override
			protected Integer doInBackground(Void... params) {
				return initInBackground(params);
			}

			@Override
			protected void onPostExecute(Integer ret) {
				onInitDone(ret);
			}

			protected Integer initInBackground(Void... params) {
				AnalyticsTracker2.init();
				ProxyCacheManager.getInstance(ZeppApplication.this);
				return 0;
			}

			protected void onInitDone(Integer ret) {

			}
		};

		task.execute();
	}

	private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A locale or time zone change logs the user out, posts FinishEvent to its subscribers
			// and ends the process with System.exit(0). killProcess is reached only if exit
			// returns.
			if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())
					|| Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
				UnitUtil.initUnit();
				UserSession.getInstance().logout();
				EventBus.getDefault().post(new FinishEvent());
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
				AppLogger.logDebugIfVerbose(logTag, "mReceiver CONNECTIVITY_ACTION");
				// Connectivity broadcasts also arrive when the network is lost, so this check
				// limits onNetworkAvailable to cases where a network is up.
				if (NetworkUtil.isNetworkAvailable(getAppContext())) {
					ActivityNavigator.onNetworkAvailable(getAppContext());
				}
			}
		}
	};

	private void registerConnectivityReceiver() {
		IntentFilter intentFilter = new IntentFilter();

		intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
		intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered on the application itself, so it receives broadcasts for as long as the
		// process lives.
		registerReceiver(connectivityReceiver, intentFilter);
	}
}
