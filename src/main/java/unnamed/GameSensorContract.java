/*
 * Declares the contract between GameSensorPresenter and its two screens for finding, clearing and
 * activating a game's sensors. The presenter talks only to View. SensorView (the team lineup) and
 * GameSensorView (the quick game) each declare their own callbacks and give View default methods
 * that forward to them, so one presenter can drive both screens. Presenter also has default
 * methods under the screens' names that forward to its core methods. Whether the team's sensors or
 * the selected pair are used depends on whether getPlayers returns null.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finding and activating the sensors of a game. GameSensorPresenter drives a View; the team
 * lineup screen is a SensorView and the quick game screen a GameSensorView, each a View under its
 * own method names.
 */
public interface GameSensorContract {

    /**
     * What GameSensorPresenter calls.
     */
    interface View extends PresenterView<Presenter> {
        /**
         * The players whose team sensors are used; null when only the selected pair is used.
         */
        List<Player> getPlayers();

        /**
         * The game whose team and starting lineup the players belong to.
         */
        Game getTeam();

        /**
         * The selected sensor pair, used when there are no players.
         */
        SensorListItemEntity getSensorEntity();

        /**
         * SensorView's note ties this call and hideLoading to binding and quick game creation.
         */
        void showLoading();

        void hideLoading();

        /**
         * One sensor's activation finished.
         */
        void hideProgress();

        /**
         * The sensor statuses changed.
         */
        void refreshView();

        /**
         * Activation of all sensors finished.
         */
        void showActivated();

        /**
         * The sensors were cleared by startBinding.
         */
        void showSuccess();

        /**
         * The quick game was created on the server.
         */
        void showGameId(String gameId);

        /**
         * Games still stored on the sensors: game id to sensor addresses. They are synced before
         * activation.
         */
        void showGameSensorMap(HashMap<String, ArrayList<String>> gameSensorMap);

        /**
         * resId is a string resource. Each screen routes it its own way: the lineup to showToast,
         * the quick game to onSensorStatusChanged.
         */
        void showMessage(int resId, boolean success);

        /**
         * A sensor is being activated again; null when it is not known which.
         */
        void showSensorAddress(String address);

        /**
         * The user's sensor pairs; null when there are none.
         */
        void showSensorList(List<SensorListItemEntity> sensors);
    }

    /**
     * The team lineup screen, which activates the sensors of every player of the team.
     */
    interface SensorView extends View {
        /**
         * SensorView gives no default for showSensorList, showLoading's work aside, so the lineup
         * screen implements showSensorList itself; the defaults below map every other View call
         * onto these methods.
         */
        RealmList<Player> getTeamMembers();

        Game getGame();

        SensorListItemEntity getSelectedSensor();

        /**
         * The single target of hideProgress, refreshView and showSuccess, so the lineup redraws
         * the same way after each.
         */
        void onSensorStatusChanged();

        /**
         * Reached through showActivated once every sensor is done.
         */
        void onActivateFinished();

        /**
         * Receives showSensorAddress's value, which may be null.
         */
        void onAddressReceived(String address);

        /**
         * Receives the map of game id to sensor addresses of games still on the sensors, so they
         * are synced before activation goes on.
         */
        void syncGames(HashMap<String, ArrayList<String>> syncData);

        void startActivate(String str);

        void closeSensorFragment();

        void onScanStarted();

        void onScanStopped();

        void onScanFailed();

        /**
         * Target of showMessage, with the same resource and success flag.
         */
        void showToast(int resId, boolean success);

        /**
         * The team members are the players. A non-null list makes the presenter use the team's
         * sensors instead of the pair.
         */
        @Override
        default List<Player> getPlayers() {
            return getTeamMembers();
        }

        @Override
        default Game getTeam() {
            // The lineup's game supplies the team and the starting lineup.
            return getGame();
        }

        @Override
        default SensorListItemEntity getSensorEntity() {
            // Used only when getPlayers returns null.
            return getSelectedSensor();
        }

        /**
         * The lineup shows activation in its own progress bar. The presenter's loading calls come
         * from binding and quick game creation, which this screen does not start.
         */
        @Override
        default void showLoading() {
        }

        @Override
        default void hideLoading() {
        }

        @Override
        default void hideProgress() {
            onSensorStatusChanged();
        }

        @Override
        default void refreshView() {
            onSensorStatusChanged();
        }

        @Override
        default void showActivated() {
            onActivateFinished();
        }

        @Override
        default void showSuccess() {
            onSensorStatusChanged();
        }

        /**
         * Team games are not created here.
         */
        @Override
        default void showGameId(String gameId) {
        }

        @Override
        default void showGameSensorMap(HashMap<String, ArrayList<String>> gameSensorMap) {
            syncGames(gameSensorMap);
        }

        @Override
        default void showMessage(int resId, boolean success) {
            showToast(resId, success);
        }

        @Override
        default void showSensorAddress(String address) {
            onAddressReceived(address);
        }
    }

    /**
     * The quick game screen, which activates one selected sensor pair.
     */
    interface GameSensorView extends View {
        /**
         * Of View's own methods, only showLoading and hideLoading lack defaults here, so the quick
         * game screen implements those two plus its own callbacks.
         */
        SensorListItemEntity getSelectedSensor();

        /**
         * The players of the game; the quick game has none and returns null.
         */
        RealmList<Player> getGamePlayers();

        /**
         * The game of those players; unused when there are none.
         */
        Game getGame();

        /**
         * Receives showSensorList's list, which may be null.
         */
        void onSensorsLoaded(List<SensorListItemEntity> entities);

        void refreshSensorStatus();

        /**
         * Opened through showGameId once the quick game exists on the server.
         */
        void openTrackingActivity(String gameId);

        /**
         * Receives showSensorAddress's value, which may be null.
         */
        void updateSensorState(String address);

        /**
         * The sensors were cleared before leaving or switching the pair: closes the screen or
         * scans the new pair.
         */
        void handleSensorCancel();

        /**
         * Receives the games still on the sensors, as a map of game id to sensor addresses.
         */
        void startSync(HashMap<String, ArrayList<String>> needSyncList);

        /**
         * Reached through hideProgress, when one sensor's activation finishes.
         */
        void onSyncFinished();

        /**
         * Reached through showActivated, when activation of all sensors has finished.
         */
        void onGameStateCleared();

        /**
         * Gets showMessage's string resource id as operStatus and its success flag as synced.
         */
        void onSensorStatusChanged(int operStatus, boolean synced);

        /**
         * The quick game returns null here, which switches the presenter to the selected pair.
         */
        @Override
        default List<Player> getPlayers() {
            return getGamePlayers();
        }

        @Override
        default Game getTeam() {
            return getGame();
        }

        @Override
        default SensorListItemEntity getSensorEntity() {
            return getSelectedSensor();
        }

        @Override
        default void hideProgress() {
            onSyncFinished();
        }

        @Override
        default void refreshView() {
            refreshSensorStatus();
        }

        @Override
        default void showActivated() {
            onGameStateCleared();
        }

        @Override
        default void showSuccess() {
            handleSensorCancel();
        }

        /**
         * A created quick game goes straight to tracking under its new id.
         */
        @Override
        default void showGameId(String gameId) {
            openTrackingActivity(gameId);
        }

        @Override
        default void showGameSensorMap(HashMap<String, ArrayList<String>> gameSensorMap) {
            startSync(gameSensorMap);
        }

        @Override
        default void showMessage(int resId, boolean success) {
            onSensorStatusChanged(resId, success);
        }

        @Override
        default void showSensorAddress(String address) {
            updateSensorState(address);
        }

        @Override
        default void showSensorList(List<SensorListItemEntity> sensors) {
            onSensorsLoaded(sensors);
        }
    }

    /**
     * Core methods come first, then defaults that map the screens' names onto them, so an
     * implementation supplies only the core ones.
     */
    interface Presenter extends BasePresenter {
        /**
         * The user's sensors that are neither in a game nor found by the scan, plus those whose
         * activation failed.
         */
        List<String> getIdleAddresses();

        /**
         * Sensors already in a game.
         */
        List<String> getBusyAddresses();

        /**
         * Sensors whose battery is low.
         */
        List<String> getLowBatteryAddresses();

        /**
         * Sensors whose activation succeeded.
         */
        List<String> getActivatedAddresses();

        /**
         * The selected pair's addresses, left before right.
         */
        ArrayList<String> getPairedAddresses();

        /**
         * Clears the game state of these sensors; showSuccess follows.
         */
        void startBinding(List<String> addresses);

        /**
         * Scans the sensors, then syncs their stored games or activates them.
         */
        void startScanSensor2();

        /**
         * releaseSensors calls this first and resetScan after it.
         */
        void stopActivation();

        void resetScan();

        /**
         * The sensors of the view's players in the view's team; null when there are no players.
         */
        RealmList<Sensor> getTeamSensors();

        /**
         * The starting lineup as a 4 x 5 grid, row by row.
         */
        Player[][] getStartingLineupPlayers();

        void loadRemoteSensors();

        void observeLocalSensors();

        /**
         * Marks the activated and busy sensors as recording this game.
         */
        void bindSensorToGame(String gameId);

        /**
         * The View contract reports the created game back through showGameId.
         */
        void createQuickGame();

        void saveQuickGameSensors(String gameId);

        /**
         * The lineup screen's name for getTeamSensors.
         */
        default RealmList<Sensor> getSensors() {
            return getTeamSensors();
        }

        /**
         * The same 4 x 5 grid as getStartingLineupPlayers, under the lineup screen's name.
         */
        default Player[][] getLineUpPlayers() {
            return getStartingLineupPlayers();
        }

        /**
         * The addresses of the sensors to activate: the team sensors, or the selected pair when
         * there are no players.
         */
        default List<String> getSensorAddresses() {
            // Only null switches to the pair; an empty team list gives an empty list of addresses.
            RealmList<Sensor> sensors = getTeamSensors();
            if (sensors == null) {
                return getPairedAddresses();
            }
            List<String> addresses = new ArrayList<>();
            for (Sensor sensor : sensors) {
                // One address per sensor, in the team list's order; a sensor with a null address
                // adds null.
                addresses.add(sensor.getMacAddress());
            }
            return addresses;
        }

        default List<String> getActivatedSensors() {
            return getActivatedAddresses();
        }

        /**
         * Sensors that are already recording a game count as connected.
         */
        default List<String> getConnectedSensors() {
            return getBusyAddresses();
        }

        /**
         * Sensors that were not reached or whose activation failed.
         */
        default List<String> getFailedSensors() {
            return getIdleAddresses();
        }

        default void startActivating() {
            // Activation always begins with a scan and never activates sensors directly.
            startScanSensor2();
        }

        default void stopActivating() {
            stopActivation();
        }

        /**
         * Binds the sensors to the game about to start.
         */
        default void prepareGame(String gameId) {
            bindSensorToGame(gameId);
        }

        /**
         * Stops activation and scanning when the screen is left without starting the game.
         */
        default void releaseSensors() {
            // Both calls run every time, so activation and the scan are stopped whichever one was
            // running.
            stopActivation();
            resetScan();
        }
    }
}
