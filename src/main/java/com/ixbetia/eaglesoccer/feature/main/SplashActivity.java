/*
 * Shows a full-screen splash logo, prepares app-wide state and then sends the user on to the next
 * screen. onCreate initializes the app, picks the logo, adjusts the locale, and then takes one of
 * two paths. If a MainActivity is already running, it jumps straight there; otherwise it starts
 * runInitTask. runInitTask does file and version housekeeping on a background thread, then waits
 * until at least splashDelay milliseconds have passed since it started before calling gotoGuide.
 * gotoGuide shows GuideActivity for request 10000 when the preference store asks for it, and
 * onActivityResult turns that result into gotoMain. gotoMain opens MainActivity for a signed-in
 * user or LoginActivity otherwise, and finishes the splash.
 */
package com.ixbetia.eaglesoccer.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.feature.login.LoginActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

import unnamed.AlgoModelManager;
import unnamed.AnalyticsTracker2;
import unnamed.AppInitializer;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BitmapSaver2;
import unnamed.FirmwareHelper;
import unnamed.HighlightCollectionManager;
import unnamed.InitConfig;
import unnamed.LocaleUtils;
import unnamed.PreferenceStore;
import unnamed.TimeFormatUtil;
import unnamed.UserSession;

public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Minimum time in milliseconds the splash stays up, counted from the start of runInitTask;
     * onResult pads any shorter init with a timer.
     */
    private final int splashDelay = 2000;

    @SuppressWarnings("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLogger.logDebugIfVerbose(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, which is why these window
        // calls come ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runs before the layout and before the routing below, so every path out of onCreate comes
        // after initialization.
        AppInitializer.initialize(this.getApplication(), new InitConfig());

        setContentView(R.layout.splash);
        ImageView mSoccerLogo = (ImageView) findViewById(R.id.iv_soccer_logo);
        assert mSoccerLogo != null;

        // The United States locale gets the soccer artwork; every other region gets the football
        // artwork.
        if (LocaleUtils.isUnitedStates()) {
            mSoccerLogo.setImageResource(R.drawable.splash_screen_logo_soccer);
        } else {
            mSoccerLogo.setImageResource(R.drawable.splash_screen_logo_football);
        }

        updateLocale();

        // With a MainActivity already running, the init task, the splash delay and the guide check
        // are all skipped and routing happens at once.
        if (ZeppApplication.isActivityRunning(MainActivity.class)) {
            gotoMain();
        } else {
            runInitTask();
        }

        // current time is first app use time
        AnalyticsTracker2.registerSuperProperty2(AnalyticsTracker2.firstAppUseDate,
                TimeFormatUtil.formatDate(TimeFormatUtil.HOUR_MINUTE_DATE_FORMAT, System.currentTimeMillis()));
    }

    /**
     * Forces Traditional Chinese for a Chinese-language locale whose country is not CN, by
     * rewriting the resource configuration in place. Example: zh with TW gives endsWith("zh") true
     * and "CN" not equal to "TW", so the locale is switched; zh with CN or cn is left as is
     * because of equalsIgnoreCase. Non-Chinese locales are never touched.
     */
    private void updateLocale() {
        Resources r = getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        Configuration config = r.getConfiguration();
        String language = config.locale.getLanguage();
        String country = config.locale.getCountry();
        if (language.endsWith("zh") && !"CN".equalsIgnoreCase(country)) {
            config.locale = Locale.TRADITIONAL_CHINESE;
            r.updateConfiguration(config, dm);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.logDebugIfVerbose(TAG, "onResume()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLogger.logDebugIfVerbose(TAG, "onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.logDebugIfVerbose(TAG, "onDestory()");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 10000, which gotoGuide uses for GuideActivity, leads on; resultCode is not
        // checked, so leaving the guide in any way continues to gotoMain.
        switch (requestCode) {
            case 10000:
                gotoMain();
                break;
        }
    }

    private void gotoGuide() {
        AppLogger.logDebugIfVerbose(TAG, " .... exect start() ");

        // Either branch ends in gotoMain, directly here or through onActivityResult once the guide
        // returns.
        if (PreferenceStore.isShowGuideNeeded()) {
            Intent intent = new Intent();
            intent.setClass(this, GuideActivity.class);
            startActivityForResult(intent, 10000);
        } else {
            gotoMain();
        }
    }

    private void gotoMain() {
        // A non-null session user counts as signed in; otherwise the login screen is opened with
        // no deep link handling.
        if (UserSession.getInstance().getUser() != null) {
            AppLogger.logDebugIfVerbose(TAG, "user id = " + UserSession.getInstance().getUser()
                    .getId());

            String url = null;
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                String data = getIntent().getDataString();
                AppLogger.logDebugIfVerbose(TAG, "process intent, data = " + data);
                if (data != null && data.startsWith("zepp://soccer/startapp/act")) {
                    url = data.replaceFirst("zepp://soccer/startapp/act", "");
                    AppLogger.logDebugIfVerbose(TAG, "process intent, url = " + url);
                }
            }

            Intent intent = new Intent();
            // Data equal to the bare prefix leaves an empty url, which isEmpty treats like null,
            // so no extra is added.
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra("key_url", url);
            }
            // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, dropping the
            // splash and anything else in that task from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        } else {
            AppLogger.logDebugIfVerbose(TAG, "user is null");
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }

        // Runs on both branches, so the splash is never left in the back stack.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.logDebugIfVerbose(TAG, "onNewIntent()");
    }

    private void runInitTask() {

        // Captured before the task runs, so the splash delay counts the background work as well as
        // the wait.
        final long start = System.currentTimeMillis();

        AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {

                // The temp directory is cleared on every launch, not just on version changes.
                BitmapSaver2.deleteFile(HighlightCollectionManager.tempDir);

                FacebookSdk.sdkInitialize(getApplicationContext());

                int appVersionCode = AppUtils.getVersionCode(SplashActivity.this);
                int recVersionCode = PreferenceStore.getAppVersionCode();

                AppLogger.logDebugIfVerbose(TAG, "false = debug, Now app version code = " +
                        appVersionCode + ", pref version code = " + recVersionCode);

                // Assets are re-prepared only when the installed version code differs from the
                // stored one, as on a first run or after the version changes. The stored code is
                // written last, after models, firmware cache and resource copy.
                if (appVersionCode != recVersionCode) {
                    AppLogger.logDebugIfVerbose(TAG, "override files");

                    // override files
                    AlgoModelManager.prepareModels(ZeppApplication.getAppContext());

                    FirmwareHelper.clearFirmwareCache();
                    // A failed asset copy is only printed; the version code is still saved below,
                    // so the copy is not tried again until the next version change.
                    try {
                        BitmapSaver2.copyAssetDir("kantai_resources", HighlightCollectionManager.resourceDir);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PreferenceStore.setAppVersionCode(appVersionCode);
                }
                // onResult does not look at this value; returning it only marks completion.
                return 0;
            }

            @Override
            protected void onPostExecute(Integer aBoolean) {
                onResult(aBoolean);
            }

            protected void onResult(Integer aBoolean) {
                // Example: init taking 600 ms leaves a 1400 ms timer before gotoGuide, while init
                // taking 2500 ms goes to gotoGuide at once.
                long duration = System.currentTimeMillis() - start;

                AppLogger.logDebugIfVerbose(TAG, "splash duration " + duration);
                if (duration < splashDelay) {
                    long delay = splashDelay - duration;
                    // Observable.timer emits a single value after the delay on RxJava's
                    // computation scheduler; routing happens in onNext, and onCompleted has
                    // nothing left to do.
                    Observable.timer(delay, TimeUnit.MILLISECONDS)
                            .onBackpressureDrop()
                            .subscribe(new Subscriber<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    onTimerFired(aLong);
                                }

                                public void onTimerFired(Long aLong) {
                                    gotoGuide();
                                }
                            });
                } else {
                    gotoGuide();
                }
            }
        };
        // doInBackground runs off the main thread, and onPostExecute runs back on it.
        task.execute();
    }
}
