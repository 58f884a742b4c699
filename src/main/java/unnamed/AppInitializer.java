/*
 * Sets up optional crash logging once per process. initialize is guarded by a static flag, falls
 * back to a default config when none is given, and, when asked, installs an uncaught-exception
 * handler that sits in front of the previous one. That handler appends a timestamp, the thread
 * name and the stack trace to a file, then hands the crash on so the usual crash handling still
 * runs.
 */
package unnamed;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Start-up work done once per process from the splash screen, such as logging crashes.
 */
public class AppInitializer {

    private static final String TAG = AppInitializer.class.getSimpleName();

    /**
     * Set before any other work and only touched under the class lock, so a second call, even from
     * another thread, returns at once.
     */
    private static boolean initialized;

    /**
     * With config.logCrashes, an uncaught exception is appended to a log file in the app's files
     * folder before the previous handler runs. Later calls do nothing.
     */
    public static synchronized void initialize(Application application, InitConfig config) {
        // A null application returns without setting the flag, so a later call with a real
        // application still runs.
        if (initialized || application == null) return;
        initialized = true;
        if (config == null) config = new InitConfig();
        AppLogger.logDebugIfVerbose(TAG, "initialize");
        if (config.logCrashes) {
            final File logFile = new File(application.getFilesDir(), config.crashLogName);
            // Captured now, so the new handler chains to whatever handler was installed before
            // this call.
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable e) {
                    writeCrash(logFile, thread, e);
                    if (previous != null) {
                        previous.uncaughtException(thread, e);
                    }
                }
            });
        }
    }

    private static void writeCrash(File logFile, Thread thread, Throwable e) {
        // Append mode keeps earlier crashes in the file; try-with-resources closes it even when
        // writing fails.
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            writer.println(new Date() + " " + thread.getName());
            e.printStackTrace(writer);
        } catch (Exception ignored) {
            // Nothing more can be done while the process is dying.
        }
    }
}
