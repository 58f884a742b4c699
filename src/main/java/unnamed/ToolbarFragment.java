/*
 * Fragment base that sets the toolbar title's typeface and text size once its view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.eaglesoccer.feature.BaseFragment;

public abstract class ToolbarFragment extends BaseFragment {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setTitleTypeface(11);
    setTitleTextSize(18);
  }
}
