/*
 * Presenter behind a game setup screen: it reacts to bus events by showing a lineup or a team,
 * sizes the date and time spinners, validates the entered game data, and sends create, update,
 * delete and team profile requests through TeamGameRepository. Repository calls run on the io
 * scheduler and deliver on the main thread to subscribers that drive the view's refresh, progress
 * and message methods. One CompositeSubscription holds the event subscription and the request
 * subscribers; unSubscribe tears them down and nulls the field, and each request method recreates
 * it when null. Lineup slots come from view.getSelectedNames, where a null entry means an empty
 * slot.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Team;

import io.realm.RealmList;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CreateGamePresenter implements GameSetupContract.GameSetupPresenter {

    /**
     * Screen this presenter drives; it supplies the entered values, the selected team and game,
     * and the Realm used for lookups.
     */
    private GameSetupContract.GameSetupView view;
    /**
     * Null before the first subscribe or request and after unSubscribe; each method that adds to
     * it creates it on demand.
     */
    private CompositeSubscription subscriptions;
    /**
     * Singleton repository obtained once in the constructor and used for every game and team
     * request in this class.
     */
    private TeamGameRepository teamRepository;

    /**
     * Registers itself with the view first, so the view holds its presenter as soon as
     * construction ends.
     */
    public CreateGamePresenter(GameSetupContract.GameSetupView view) {
        this.view = view;
        this.view.setPresenter(this);
        teamRepository = TeamGameRepository.getInstance(NetWorkProvider.getInstance(), ApiClientProvider.getInstance());
    }

    @Override
    public void subscribe() {
        subscribeToEvents();
    }

    @Override
    public void unSubscribe() {
        // Cancels the bus subscription and any request still in flight; a prior subscribe or
        // request must have created the field, since it is nulled here.
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    private void subscribeToEvents() {
        // Bus events are received on the io scheduler and handled on the main thread, because the
        // handler touches views and the view's Realm.
        Subscription subscription = EventBus.getInstance().getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // A Lineup carries both the formation grid and the player list, and both
                        // are shown together.
                        if (event instanceof Lineup) {
                            view.showLineup(((Lineup) event).grid);
                            view.showPlayers(((Lineup) event).players);
                        } else if (event instanceof StringContentItem) {
                            StringContentItem strEvent = (StringContentItem) event;
                            // The item's value is taken as a team id and looked up in the view's
                            // Realm; events of any other type are ignored.
                            Team team = RealmManager.getInstance().findTeam(view.getRealm(), strEvent.value);
                            view.showTeam(team);
                        }
                    }
                });
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker) {
        // The date picker is reset to today's date from the device calendar before its spinners
        // are resized.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int dateOfMonth = cal.get(Calendar.DATE);
        int screenWidth = DisplayUtils.getScreenWidth();

        int spaceWidth = DisplayUtils.dpToPx(15.0F);
        // Width for each spinner: screen width minus seven gaps, split five ways; with a 1080 px
        // screen and 45 px gaps this gives (1080 - 315) / 5 = 153 px.
        int itemWidth = (screenWidth - spaceWidth * 7) / 5;

        datePicker.init(year, month, dateOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        // Reaches the date spinners through the picker's first child and that child's first child,
        // then casts each child found there to NumberPicker.
        LinearLayout rootView = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout pickerSpinnerContainer = (LinearLayout) rootView.getChildAt(0);

        for (int i = 0; i < pickerSpinnerContainer.getChildCount(); i++) {
            NumberPicker spinner = (NumberPicker) pickerSpinnerContainer.getChildAt(i);

            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.leftMargin = 0;
            // Every date spinner but the last gets a right gap of spaceWidth, so the row ends
            // flush with no trailing gap.
            itemLayoutParams.rightMargin = (i + 1 == pickerSpinnerContainer.getChildCount() ? 0 : spaceWidth);
            itemLayoutParams.gravity = Gravity.CENTER;
            spinner.setLayoutParams(itemLayoutParams);
        }
        LinearLayout timePickerRootView = (LinearLayout) timePicker.getChildAt(0);
        // Set to true once a NumberPicker child is found in the candidate container; if it is
        // still false after the first check, the second child is tried.
        boolean isTimePickerSpinnerViewsNotFound = false;
        // the spinners sit in the first or, failing that, the second child of the time picker's root
        LinearLayout pickSpinnerContainer = (LinearLayout) timePickerRootView.getChildAt(0);
        if (pickSpinnerContainer != null) {
            isTimePickerSpinnerViewsNotFound = false;
            for (int i = 0; i < pickSpinnerContainer.getChildCount(); i++) {
                if (pickSpinnerContainer.getChildAt(i) instanceof NumberPicker) {
                    isTimePickerSpinnerViewsNotFound = true;
                }
            }
        }
        // No spinner was found in the first child, so the second child becomes the container
        // resized below.
        if (!isTimePickerSpinnerViewsNotFound) {
            pickSpinnerContainer = (LinearLayout) timePickerRootView.getChildAt(1);
            isTimePickerSpinnerViewsNotFound = false;
            if (pickSpinnerContainer != null) {
                for (int i = 0; i < pickSpinnerContainer.getChildCount(); i++) {
                    if (pickSpinnerContainer.getChildAt(i) instanceof NumberPicker) {
                        isTimePickerSpinnerViewsNotFound = true;
                    }
                }
            }
        }

        // Only NumberPicker children are resized here, with no margins, leaving any other children
        // as they are.
        for (int i = 0; i < pickSpinnerContainer.getChildCount(); i++) {
            if (pickSpinnerContainer.getChildAt(i) instanceof NumberPicker) {
                NumberPicker spinner = (NumberPicker) pickSpinnerContainer.getChildAt(i);
                LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemLayoutParams.leftMargin = 0;
                itemLayoutParams.rightMargin = 0;
                itemLayoutParams.gravity = Gravity.CENTER;
                spinner.setLayoutParams(itemLayoutParams);
            }
        }
        // Switches the time picker to 24-hour mode after the layout changes.
        timePicker.setIs24HourView(true);
    }

    @Override
    public List<Team> getTeams() {
        return teamRepository.getTeams();
    }


    /**
     * Checks run in order: game date, game name, then lineup; the first failure shows its message
     * through showProgress and returns false, so later checks are skipped.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(view.getGameDate())) {
            view.showProgress(R.string.s_opponent);
            return false;
        }
        // A name equal to the s_start_time resource text counts as missing, as does a null or
        // empty name.
        if (TextUtils.isEmpty(view.getGameName()) || ZeppApplication.getAppContext().getString(R.string.s_start_time).equals(view.getGameName())) {
            view.showProgress(R.string.s_start_time);
            return false;
        }
        if (!hasLineup()) {
            view.showProgress(R.string.s_lineup);
            return false;
        }
        return true;
    }

    /**
     * validate the input and create the game
     */
    @Override
    public void onConfirm() {
        // Invalid input leaves the screen open; otherwise the view is finished before the request
        // is sent, so results arrive after finishView.
        if (!validateInput()) return;
        view.finishView();

        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        Subscriber<Boolean> saveTemplateSubscriber = createGameSubscriber();
        subscriptions.add(saveTemplateSubscriber);
        // The game name text is read as the start time, using the pattern hours:minutes followed
        // by month/day/year.
        long startTime = TimeFormatUtil.parseTimestamp(view.getGameName(), "HH:mm MM/dd/yyyy");
        // Sends the team id, start time, the constant 1L, date, visibility flag, game time and
        // slot names; the subscriber was added to subscriptions first so unSubscribe can cancel
        // it.
        teamRepository.createTeamGame(view.getTeam().getId(), startTime, 1L, view.getGameDate(), view.isPublic(), view.getGameTime(), view.getSelectedNames())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveTemplateSubscriber);
    }

    /**
     * Create subscriber for the game creation result
     *
     * @return Subscriber
     */
    private Subscriber<Boolean> createGameSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // Success path: refresh the view and hide progress.
                view.refreshView();
                view.hideProgress();

            }

            @Override
            public void onError(Throwable e) {
                // Failures print the stack trace, refresh the view and show the s_failed message.
                e.printStackTrace();
                view.refreshView();
                view.showMessage(R.string.s_failed, false);
            }

            @Override
            public void onNext(Boolean result) {
                handleResult(result);
            }

            // Reports the create outcome as a JSON result flag and bumps the team games counter
            // only on success; any exception while building or sending the event is printed and
            // swallowed so tracking cannot break the subscriber.
            private void trackResult(boolean result) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("result", result);
                    AnalyticsTracker2.trackEvent2(AnalyticsTracker2.eventCreateTeamGame, jsonObject);
                    if (result) {
                        AnalyticsTracker2.incrementUserCounter(AnalyticsTracker2.teamGamesKey);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void handleResult(Boolean result) {
                trackResult(result);
            }
        };
    }


    /**
     * True as soon as one slot name is non-null; an empty array or all-null slots means no lineup.
     */
    private boolean hasLineup() {
        String[] selectedNames = view.getSelectedNames();
        for (int i = 0; i < selectedNames.length; i++) {
            if (selectedNames[i] != null) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onCancel() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        view.finishView();
        Subscriber<Boolean> subscriber = deleteGameSubscriber();
        subscriptions.add(subscriber);
        // Requests the profile of the view's team after the view is finished; its outcome goes to
        // the subscriber from deleteGameSubscriber.
        teamRepository.fetchTeamProfile(view.getTeam().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Create subscriber for the cancel result
     *
     * @return Subscriber
     */
    private Subscriber<Boolean> deleteGameSubscriber() {
        // Both a delivered value and an error refresh the view and call showError; completion
        // alone does nothing.
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.refreshView();
                view.showError();
            }

            @Override
            public void onNext(Boolean isSuccess) {
                handleResult(isSuccess);
            }

            public void handleResult(Boolean isSuccess) {
                view.refreshView();
                view.showError();
            }
        };
    }


    @Override
    public Player[][] getLineup() {
        // Fixed 4 x 5 grid of 20 slots, filled row by row from the starting lineup of the game the
        // view holds; slots past the lineup's length stay null.
        int rows = 4;
        int columns = 5;
        Player[][] lineup = new Player[rows][columns];
        Game lastUnedittedGame = view.getGame();
        RealmList<RealmString> startingLineup = lastUnedittedGame.getStartingLineup();
        for (int i = 0; i < startingLineup.size(); i++) {
            // Index to cell with 5 columns: entry 7 lands at row 7 / 5 = 1, column 7 % 5 = 2.
            int row = i / columns;
            int column = i % columns;
            lineup[row][column] = null;
            // Each entry stores a player id in its name; the team members are scanned for that id
            // and the first match fills the cell.
            for (Player player : lastUnedittedGame.getTeam().getMembers()) {
                RealmString member = startingLineup.get(i);
                // A null entry or a null id leaves the cell null.
                if (member == null || member.realmGet$name() == null) {
                    continue;
                }
                if (player.getId().equals(member.realmGet$name())) {
                    lineup[row][column] = player;
                    break;
                }
            }
        }
        return lineup;
    }


    /**
     * validate the input and update the edited game
     */
    @Override
    public void onSave() {
        // Same validation and close-first order as onConfirm.
        if (!validateInput()) return;
        view.finishView();
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        Game lastUnedittedGame = view.getGame();
        long startTime = TimeFormatUtil.parseTimestamp(view.getGameName(), "HH:mm MM/dd/yyyy");
        // Updates the game the view was opened with, keyed by its id; here the Subscription
        // returned by subscribe is what gets added to the composite.
        Subscription subscription = teamRepository.updateTeamGame(lastUnedittedGame.getId(), view.getGameDate(), view.isPublic(), view.getGameTime(), startTime, view.getSelectedNames(), 1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateGameSubscriber());
        subscriptions.add(subscription);
    }

    private Subscriber<Boolean> updateGameSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                view.refreshView();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.refreshView();
                // The message depends on connectivity checked at failure time: network error when
                // offline, otherwise the generic failure.
                if (!NetworkUtils.isNetworkConnected()) {
                    view.showProgress(R.string.s_network_error);
                } else {
                    view.showMessage(R.string.s_failed, false);
                }
            }

            @Override
            public void onNext(Boolean success) {
                handleResult(success);
            }

            // The update result is only logged; the view is refreshed in onCompleted.
            public void handleResult(Boolean success) {
                AppLogger.logDebug("CreateGamePresenter", "result " + success);
            }

        };
    }


    /**
     * @param id game id
     */
    @Override
    public void onNameChanged(final String id) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        view.finishView();
        Subscriber<Object> subscriber = createTemplateSubscriber(id);
        subscriptions.add(subscriber);
        // Deletes the game with the given id after closing the view; the subscriber was added to
        // subscriptions first so unSubscribe can cancel it.
        teamRepository.deleteGame(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Create subscriber for the game deletion result
     *
     * @return Subscriber
     */
    private Subscriber<Object> createTemplateSubscriber(final String gameId) {
        // Completion counts as success since onNext ignores its value; posting GameDeletedEvent
        // lets other bus listeners react, and both outcomes report the delete to analytics with
        // the game id and a result flag.
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                view.refreshView();
                EventBus.getInstance().post(new GameDeletedEvent());
                view.showMessage(R.string.s_completed, true);
                view.hideProgress();
                AnalyticsTracker2.trackEventWithBooleanProperty(AnalyticsTracker2.eventDeleteTeamGame, AnalyticsTracker2.gameIdKey, gameId, AnalyticsTracker2.resultKey, true);
            }

            @Override
            public void onError(Throwable e) {
                view.refreshView();
                if (!NetworkUtils.isNetworkConnected()) {
                    view.showProgress(R.string.s_network_error);
                } else {
                    view.showMessage(R.string.s_failed, false);
                }
                AnalyticsTracker2.trackEventWithBooleanProperty(AnalyticsTracker2.eventDeleteTeamGame, AnalyticsTracker2.gameIdKey, gameId, AnalyticsTracker2.resultKey, false);

            }

            @Override
            public void onNext(Object o) {
            }
        };
    }
}
