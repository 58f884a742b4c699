/*
 * Shows the report's card items for the selected player in a gray list that does not page,
 * replacing an empty result with a single tip card. Both the first adapter build and refreshData
 * pass their results through withEmptyTip, so the list never shows zero items.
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
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CommonTipBoardItem;

import java.util.ArrayList;
import java.util.List;

public class ReportTipFragment extends GameReportBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with no parent means the root's layout parameters from XML are not applied.
        View view = inflater.inflate(R.layout.include_xrecyclerview, null);
        view.setBackgroundColor(getResources().getColor(R.color.common_gray_background));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 15 dp of padding above and below the list.
        setPadding(0, DimenUtils.toPx(activity, 15.0F), 0, DimenUtils.toPx(activity, 15.0F));
    }

    @Override
    public RecyclerViewBaseAdapter createAdapter() {
        // The first load asks by the selected player, as refreshData does with the filter id.
        List items = gameReportActivity.getReportPresenter().getCardItems(gameReportActivity.getSelectedPlayerId());
        adapter = new GameVideoAdapter(activity, withEmptyTip(items), false, gameReportActivity.getSelectedPlayerId());
        return adapter;
    }

    private List<BaseCardItem> withEmptyTip(List<BaseCardItem> videoCards) {
        // Null or empty input returns a new list holding one CommonTipBoardItem; otherwise the
        // given list is returned unchanged.
        if (videoCards == null || videoCards.size() == 0) {
            videoCards = new ArrayList<>();
            videoCards.add(new CommonTipBoardItem(17));
        }
        return videoCards;
    }

    @Override
    public void refreshData(String filterId) {
        // gameReportActivity is set in onAttach, so calls made before attach do nothing.
        if (gameReportActivity != null) {
            List tips = gameReportActivity.getReportPresenter().getCardItems(filterId);
            // Uses the inherited adapter field set in createAdapter.
            adapter.setItems(withEmptyTip(tips));
        }
    }

    @Override
    public boolean isLoadingMoreEnabled() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // 10 dp of side spacing with no vertical offset.
        return new SpaceItemDecoration(activity, new Rect(DimenUtils.toPx(activity, 10.0F), 0, DimenUtils.toPx(activity, 10.0F), 0));
    }
}
