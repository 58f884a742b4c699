/*
 * Shows the team game list in a recycler view and passes loading, location and game creation
 * choices to a TeamGamePresenter. Once the view is created, the presenter is built, subscribed,
 * asked for games and initialised; later resumes reload only when more than five seconds have
 * passed since the last load. The adapter always holds at least one item, a single TeamGameItem(0)
 * when there are no games, and choosing to create a game opens either the quick or the team
 * creation screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.game.adapter.TeamGameAdapter;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.TeamGameItem;
import com.ixbetia.eaglesoccer.feature.game.view.CreateGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.CreateTeamGameActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamGameFragment extends LocationFragment implements TeamGameContract.TeamGameView {
    private TeamGameContract.TeamGamePresenterContract presenter;
    /**
     * Time of the last load in milliseconds, which onResume compares against.
     */
    private long lastResumeTime = 0;

    private CardItemListener itemClickListener = new CardItemListener() {
        @Override
        public void onCardClick(BaseCardItem baseModel) {
            boolean isTeamGameCard = baseModel instanceof TeamGameItem;
        }
    };


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_xrecyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The instance is not kept. The presenter.subscribe() call below depends on this constructor
        // having passed itself to setPresenter.
        new TeamGamePresenter(this);
        presenter.subscribe();
        // The first load passes false; reloads from onResume pass true.
        presenter.loadGames(false);
        presenter.init();
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();

        long now = System.currentTimeMillis();
        // onResume follows onViewCreated in the fragment lifecycle, so the first resume usually
        // finds under five seconds elapsed and skips loading; a resume 6 s after the last load
        // reloads and resets the clock, while one at 2 s does nothing.
        if (now - lastResumeTime > 5 * DateUtils.SECOND_IN_MILLIS) {
            presenter.loadGames(true);
            lastResumeTime = now;
        }
    }

    @Override
    public RecyclerViewBaseAdapter createAdapter() {
        List<TeamGameItem> itemList = new ArrayList<>();
        // Starts with one TeamGameItem(0), the same list showTeamGames uses when there are no
        // games.
        itemList.add(new TeamGameItem(0));

        adapter = new TeamGameAdapter(activity, itemList);
        adapter.setListener(itemClickListener);
        return adapter;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(TeamGameContract.TeamGamePresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getTitle() {
        return null;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter stays null until setPresenter runs, so this guards a fragment destroyed before
        // that.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }


    /* --------------------------------------------*/
    /*   Implements TeamGameContract.TeamGameView  */
    /* --------------------------------------------*/
    @Override
    public void showTeamGames(ArrayList<TeamGameItem> cardItems) {
        // Null or empty input resets the list to a single TeamGameItem(0) instead of clearing it.
        if (cardItems != null && cardItems.size() > 0) {
            adapter.setItems(cardItems);
        } else {
            List<TeamGameItem> list = new ArrayList<>();
            list.add(new TeamGameItem(0));
            adapter.setItems(list);
        }
    }

    @Override
    public void showHasTeam(Boolean isQuickGame) {
        Intent intent = new Intent();

        // isQuickGame must be non-null, since it is unboxed here; true opens CreateGameActivity,
        // false opens CreateTeamGameActivity.
        if (isQuickGame) {
            intent.setClass(TeamGameFragment.this.getActivity(), CreateGameActivity.class);
        } else {
            intent.setClass(TeamGameFragment.this.getActivity(), CreateTeamGameActivity.class);
        }

        startActivity(intent);
    }

    public void initLocation() {
        presenter.initLocation();
    }

}
