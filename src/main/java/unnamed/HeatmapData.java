/*
 * Mutable holder for timestamp and value lists together with a weight, a count and a
 * HeatmapViewModel.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.HeatmapViewModel;

import java.util.List;

public class HeatmapData {
    public List<Long> timestamps;
    public List<Float> values;

    public float weight;
    public int count;

    public HeatmapViewModel viewModel;
}
