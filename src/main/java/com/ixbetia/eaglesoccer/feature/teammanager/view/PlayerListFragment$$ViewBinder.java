/*
 * Binds the player list fragment's views on top of the recycler base binding. The base bind builds
 * the holder through the overridden createUnbinder; this binder then looks up the top bar's right
 * icon, keeps it in the holder and sends its clicks to addPlayer. On release, the holder lets the
 * base release its views first and then clears the button's click listener, so the button no
 * longer calls into the fragment.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment$$ViewBinder;

public class PlayerListFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.teammanager.view.PlayerListFragment>
        extends RecyclerViewBaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T fragment, Object source) {
        // The base binder builds the holder through createUnbinder, which this class
        // overrides to return a PlayerListBinderHolder, so this cast holds.
        PlayerListBinderHolder<T> holder = (PlayerListBinderHolder) super.bind(finder, fragment, source);

        View view;
        // findRequiredView throws when the layout lacks this id, and the description names the
        // method that needed it.
        view = finder.findRequiredView(source, R.id.iv_top_bar_right, "method 'addPlayer'");
        holder.addButton = view;
        // A debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap opens one invitation menu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.addPlayer();
            }
        });
        return holder;
    }

    @Override
    protected PlayerListBinderHolder<T> createUnbinder(T target) {
        return new PlayerListBinderHolder(target);
    }

    public static class PlayerListBinderHolder<T extends PlayerListFragment> extends RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T> {
        /**
         * Kept only so releaseViews can detach the click listener.
         */
        View addButton;

        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            addButton.setOnClickListener(null);
        }

        protected PlayerListBinderHolder(T target) {
            super(target);
        }
    }
}
