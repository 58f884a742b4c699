/*
 * Shows the selected player's game-report timeline in a list that never loads more. createAdapter
 * fills the adapter from the report presenter on first load, and refreshData later swaps in the
 * timeline for a new filter id.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportListFragment extends GameReportBaseFragment {
    private TimelineAdapter timelineAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_xrecyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leaves 15 dp above the first item and no padding on the other edges.
        setPadding(0, DimenUtils.toPx(activity, 15.0F), 0, 0);
    }

    @Override
    public void onReady() {
        super.onReady();
        AnalyticsTracker2.trackEvent(AnalyticsTracker2.eventViewGameReportTimeline);
    }

    @Override
    public RecyclerViewBaseAdapter createAdapter() {
        List timelines = gameReportActivity.getReportPresenter().getTimelineItems(gameReportActivity.getSelectedPlayerId());
        if (timelines == null) {
            // A null result becomes an empty list, so the adapter always receives a list.
            timelines = new ArrayList<>();
        }
        timelineAdapter = new TimelineAdapter(activity, timelines);
        return timelineAdapter;
    }

    @Override
    public void refreshData(String filterId) {
        List timelines = gameReportActivity.getReportPresenter().getTimelineItems(filterId);
        // A null result keeps the current items instead of clearing them; createAdapter must have
        // run first.
        if (timelines != null) {
            timelineAdapter.setItems(timelines);
        }
    }

    @Override
    public boolean isLoadingMoreEnabled() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // 10 dp on each side and a negative 3 dp bottom offset, which pulls neighbouring items 3
        // dp closer.
        return new SpaceItemDecoration(activity, new Rect(DimenUtils.toPx(activity, 10.0F), 0, DimenUtils.toPx(activity, 10.0F), -DimenUtils.toPx(activity, 3.0F)));
    }
}
