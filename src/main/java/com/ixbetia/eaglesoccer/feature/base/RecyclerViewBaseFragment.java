/*
 * Base for toolbar fragments that show a list of card items in an XRecyclerView. Once the view is
 * created, initRecyclerView configures the list through hooks that subclasses can override. These
 * are createLayoutManager (vertical linear by default), createItemDecoration (spacing),
 * isLoadingMoreEnabled (true by default) and the abstract createAdapter.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

import unnamed.SpaceItemDecoration;
import unnamed.ToolbarFragment;

public abstract class RecyclerViewBaseFragment<T extends BaseCardItem> extends ToolbarFragment {
    protected XRecyclerView mXRecyclerView;

    protected RecyclerViewBaseAdapter<T> adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    protected void initRecyclerView() {
        // The view is bound as optional, so a layout without it skips setup entirely and no
        // adapter is created.
        if (mXRecyclerView == null) return;
        // Pull-to-refresh is always turned off, while load-more follows the subclass hook.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(isLoadingMoreEnabled());
        mXRecyclerView.setLayoutManager(createLayoutManager());
        mXRecyclerView.addItemDecoration(createItemDecoration());
        // createAdapter's result goes only to the view; the adapter field is not assigned here.
        mXRecyclerView.setAdapter(createAdapter());
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new SpaceItemDecoration(activity);
    }

    protected abstract RecyclerViewBaseAdapter<T> createAdapter();

    public void setPadding(int left, int top, int right, int bottom) {
        if (mXRecyclerView != null) mXRecyclerView.setPadding(left, top, right, bottom);
    }

    protected void disableLoadingMore() {
        if (mXRecyclerView != null) mXRecyclerView.setLoadingMoreEnabled(false);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    protected boolean isLoadingMoreEnabled() {
        return true;
    }
}
