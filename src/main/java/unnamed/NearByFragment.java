/*
 * Shows nearby games in a recycler list that starts with one empty-data item and is replaced once
 * results arrive. The presenter field is set only through setPresenter, which the
 * NearbyGamePresenter built in onViewCreated must call, since its reference is discarded. Loading
 * starts in onReady and again on each resume, at most once a minute. Tapping a game card posts the
 * game's id on the event bus.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.game.adapter.NearByAdapter;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.EmptyDataItem;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.NearByItem;

import java.util.ArrayList;
import java.util.List;

public class NearByFragment extends LocationFragment implements NearbyGameContract.View2 {
    private NearbyGameContract.Presenter presenter;
    /**
     * Time in ms of the last load started by initLocation. It starts at 0, so the first call
     * always loads.
     */
    private long lastRefreshTime;
    private CardItemListener itemClickListener = new CardItemListener() {
        @Override
        public void onCardClick(BaseCardItem item) {
            if (item instanceof NearByItem) {
                RecommendGame data = ((NearByItem) item).getData();
                // Only NearByItem cards react; other items, such as the empty placeholder, are
                // ignored.
                EventBus.getInstance().post(new ShortText(data.getId()));
            }
        }
    };

    public NearByFragment() {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_xrecyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new NearbyGamePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initLocation();
    }

    /**
     * Throttles reloads to one per minute. For example, after a load at time T, a resume at
     * T+30000 ms does nothing, while one at T+61000 loads and moves lastRefreshTime. The load in
     * onReady does not touch this timer.
     */
    public void initLocation() {
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastRefreshTime) > 60 * 1000) {
            presenter.showLoading(true);
            lastRefreshTime = nowTime;
        }
    }

    @Override
    public RecyclerViewBaseAdapter createAdapter() {
        List<BaseCardItem> list = new ArrayList<>();
        // Seeds the list with an empty-data item so the screen has something to show before
        // results arrive.
        list.add(new EmptyDataItem(0));
        adapter = new NearByAdapter(activity, list);
        adapter.setListener(itemClickListener);
        return adapter;
    }

    @Override
    public void onReady() {
        super.onReady();
        presenter.showLoading(true);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(NearbyGameContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void showNearbyGames(List<NearByItem> games) {
        // An empty result keeps the current items, so the placeholder or earlier games stay on
        // screen.
        if(games.size()>0){
            adapter.setItems(games);
        }
    }

}
