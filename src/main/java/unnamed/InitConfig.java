/*
 * Plain settings holder whose fields are read directly; crash logging is on by default.
 */
package unnamed;

/**
 * Settings for AppInitializer: whether uncaught crashes are written to a log file, and its name.
 */
public class InitConfig {

    public boolean logCrashes = true;

    public String crashLogName = "crash.log";
}
