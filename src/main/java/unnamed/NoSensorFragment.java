/*
 * Inflates a layout whose zooming add button opens the add-device screen when tapped. The fragment
 * has no presenter and no title, returning null for both.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.ui.widget.ClickZoomView;

public class NoSensorFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // With a null parent, the inflater does not apply layout parameters from the layout's root
        // view.
        View view = inflater.inflate(R.layout.fragment_no_sensor, null);

        ClickZoomView zv = ((ClickZoomView) view.findViewById(R.id.zv_add_sensor));
        zv.setClickListener(new ClickZoomView.ClickCallback() {
            @Override
            public void onClick() {
                ActivityNavigator.startAddDeviceActivity(getActivity());
            }
        });

        return view;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
