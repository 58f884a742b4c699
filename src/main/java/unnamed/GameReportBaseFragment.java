/*
 * Base for game-report list fragments: it keeps the host activity for subclasses and leaves
 * refreshData for each subclass to reload its items for a filter id.
 */
package unnamed;

import android.app.Activity;

import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.gamereport.view.GameReportActivity;

public abstract class GameReportBaseFragment extends RecyclerViewBaseFragment {
    public GameReportActivity gameReportActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires a GameReportActivity host; any other activity fails here.
        gameReportActivity = (GameReportActivity) activity;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    public abstract void refreshData(String filterId);

    @Override
    public String getTitle() {
        return null;
    }
}
