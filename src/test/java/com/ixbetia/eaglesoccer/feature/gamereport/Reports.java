/*
 * Gathers the user steps and screen reads the report tests share: opening Main's History, laying
 * out and reading its list, opening a game's report from its card, and reading the report's Video
 * tab. Reads use the adapters' item lists where they can, since those cover every row. Clicks need
 * real child views, so shown and laidOut force a 480 by 800 layout first. find is the common
 * depth-first search for the first visible view of a type, optionally requiring a given adapter.
 */
package com.ixbetia.eaglesoccer.feature.gamereport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.feature.gamehistory.adapter.GameHistoryRecyclerViewAdapter;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.GameHistoryItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.TeamGameCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoRowItem;
import com.ixbetia.eaglesoccer.feature.gamereport.view.GameReportActivity;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.GameVideoAdapter;

/** What the user does on the History and a game's report, and what they see there. */
public final class Reports {

    private Reports() {
    }

    /** Main's History tab, as the user first opens it. */
    public static View history(MainActivity main) {
        // The whole decor view is returned so later searches reach the list wherever it sits in
        // the window.
        Ui.click(main.findViewById(R.id.fl_tab2));
        return main.getWindow().getDecorView();
    }

    /** The game's report, opened from its card in Main's History. */
    public static ActivityController<GameReportActivity> report(ActivityController<MainActivity> main, String gameId) {
        View history = history(main.get());
        // Waits for the game's item in the adapter, since the History loads after Main's setup.
        Ui.until("the game", () -> cards(history).contains(gameId));
        RecyclerView list = shown(history);
        // Only children laid out within the 480 by 800 window are visited, so the game's card must
        // be among those that fit; each child is matched to its adapter item by position.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i).findViewById(R.id.layout_container_game_item_detail);
            GameHistoryItem item = ((GameHistoryRecyclerViewAdapter) list.getAdapter()).getItems()
                    .get(list.getChildAdapterPosition(list.getChildAt(i)));
            // Rows without the detail container, and items that are not game cards, are skipped.
            if (card != null && item instanceof TeamGameCardItem && gameId.equals(((TeamGameCardItem) item).gameId)) {
                Ui.click(card);
            }
        }
        // The report is started for a result; its intent is taken from Robolectric's record and
        // used to build the report screen.
        Intent opened = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        // Robolectric records the same start in its plain started-activity queue as well; popping
        // it keeps later checks, such as the share-sheet wait, from picking it up.
        shadowOf(main.get()).getNextStartedActivity();
        return Robolectric.buildActivity(GameReportActivity.class, opened).setup();
    }

    /** The History's list laid out on the screen, its cards made. */
    public static RecyclerView shown(View history) {
        // Requiring a GameHistoryRecyclerViewAdapter picks the History's list over any other shown
        // RecyclerView.
        return laidOut(find(history, RecyclerView.class, GameHistoryRecyclerViewAdapter.class));
    }

    /** A list laid out on a phone's screen, its rows made. */
    public static RecyclerView laidOut(RecyclerView list) {
        // An exact measure and layout make the RecyclerView create and bind the rows that fit, so
        // getChildAt returns cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The game cards of the History, in the order shown. */
    public static List<String> cards(View history) {
        List<String> games = new ArrayList<>();
        // No layout is needed here: the adapter's items cover every card, on screen or not, in
        // adapter order.
        RecyclerView list = find(history, RecyclerView.class, GameHistoryRecyclerViewAdapter.class);
        for (GameHistoryItem item : ((GameHistoryRecyclerViewAdapter) list.getAdapter()).getItems()) {
            // Items of other kinds are left out, so the result holds only game ids.
            if (item instanceof TeamGameCardItem) {
                games.add(((TeamGameCardItem) item).gameId);
            }
        }
        return games;
    }

    /** The clips the report's Video tab shows (their times). */
    public static List<Long> clips(Activity report) {
        List<Long> times = new ArrayList<>();
        // The Video tab's list is the shown RecyclerView with a GameVideoAdapter.
        RecyclerView list = find(report.getWindow().getDecorView(), RecyclerView.class, GameVideoAdapter.class);
        for (Object row : ((GameVideoAdapter) list.getAdapter()).getItems()) {
            // A row item can hold several clips; rows of other kinds are skipped, and times follow
            // row order, then order within each row.
            if (row instanceof HighlightVideoRowItem) {
                for (HighlightVideoItem clip : ((HighlightVideoRowItem) row).videos) {
                    times.add(clip.timeStamp);
                }
            }
        }
        return times;
    }

    /** The shown view of that type (a list, with an adapter of that type), or null. */
    public static <T> T find(View view, Class<T> type, Class<?> adapter) {
        // isShown needs the view and all its ancestors to be visible, so views in hidden tabs
        // never match; a non-null adapter assumes type is RecyclerView, since the view is cast to
        // it.
        if (type.isInstance(view) && view.isShown() && (adapter == null
                || adapter.isInstance(((RecyclerView) view).getAdapter()))) {
            return type.cast(view);
        }
        // Searched depth-first in child order, and the first match wins, so when several lists
        // qualify the earliest in the tree is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
