/*
 * Resolves which generated binding class to create for an inflated data-binding layout, and
 * translates between layout tags, layout resource ids and bindable property names. getDataBinder
 * first maps the resource id to a small local code through layoutIds, then checks the root view's
 * tag string before constructing ItemBinding, AnchorItemBinding or FormItemBinding. getLayoutId
 * goes the other way, from tag to resource id, using InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. collectDependencies hands the base adapters mapper to the data binding
 * framework so it is consulted as well.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ixbetia.eaglesoccer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps R.layout ids to the local codes 1 to 3 used by the switch below; SparseIntArray.get
     * returns 0 for an absent id, which matches no case.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.fragment_create_practice, 1);
        layoutIds.put(R.layout.include_common_cell1, 2);
        layoutIds.put(R.layout.include_common_edit_cell, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        switch (localizedLayoutId) {
            case (1): {
                final Object tag = view.getTag();
                // A null tag means the view was not produced from a data-binding layout, so it
                // fails before any tag comparison.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The tag must be exactly the string written for this layout's root, ending in _0;
                // any other non-null tag falls to the IllegalArgumentException.
                if ("layout/fragment_create_practice_0".equals(tag)) {
                    return new ItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_practice is invalid. Received: " + tag);
            }
            case (2): {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/include_common_cell1_0".equals(tag)) {
                    return new AnchorItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_common_cell1 is invalid. Received: " + tag);
            }
            case (3): {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/include_common_edit_cell_0".equals(tag)) {
                    return new FormItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_common_edit_cell is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId is not in layoutIds, that is, when the local code is 0.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // None of the three layouts is handled as a multi-root binding, so after the first view's
        // tag is checked for null the method still returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reverse lookup: "layout/include_common_cell1_0" yields R.layout.include_common_cell1,
        // while unknown or null tags give 0.
        Integer tmpVal = AppDataBinderMapper.InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id outside 0 to 5.
        return AppDataBinderMapper.InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/fragment_create_practice_0", R.layout.fragment_create_practice);
            sKeys.put("layout/include_common_cell1_0", R.layout.include_common_cell1);
            sKeys.put("layout/include_common_edit_cell_0", R.layout.include_common_edit_cell);
        }

        private InnerLayoutIdLookup() {
        }
    }

    static class InnerBrLookup {
        /**
         * The capacity of 7 is only an initial size; six ids, 0 through 5, are registered, with 0
         * mapped to "_all".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "selectPlayersCell");
            sKeys.put(2, "practiceName");
            sKeys.put(3, "practiceLocation");
            sKeys.put(4, "cell");
            sKeys.put(5, "selectTeamCell");
        }

        private InnerBrLookup() {
        }
    }
}
