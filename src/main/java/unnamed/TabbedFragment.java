/*
 * Fragment base that shows child fragments as tabs through a TabStyleWrapper.
 */
package unnamed;

import android.os.Bundle;

import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.TabStyleWrapper;

/**
 * 带 Tab 的 base fragment
 */
public abstract class TabbedFragment<P> extends ToolbarFragment
    implements TabStyleWrapper.TabHost {

  private TabStyleWrapper tabWrapper;

  public void initTopBar() {

    // The wrapper is created on the first call only; later calls reuse it and only rebuild the
    // tabs.
    if (tabWrapper == null) {
      tabWrapper = new TabStyleWrapper(getChildFragmentManager(),
          this, getView(), createArguments());
    }
    tabWrapper.initTabs();
  }

  public Bundle createArguments() {
    return new Bundle();
  }

  /**
   * Like the other tab methods, this needs initTopBar to have run first, because tabWrapper is
   * null until then.
   */
  public void selectTab2(int position) {
    tabWrapper.showFragment(position);
  }

  public void refreshTabs() {
    tabWrapper.showTabTitles();
  }

  public void updateTab(int position) {
    tabWrapper.hideTab(position);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    tabWrapper.unbindViews();
  }

  public BaseFragment getCurrentFragment() {
    return tabWrapper.getCurrentFragment();
  }
}
