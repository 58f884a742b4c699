/*
 * Pairs a ResolveInfo with a selection flag that starts false unless the two-argument constructor
 * sets it.
 */
package unnamed;

import android.content.pm.ResolveInfo;

public class ResolveInfoItem {
    public ResolveInfo resolveInfo;
    public boolean selected = false;

    public ResolveInfoItem() {
    }

    public ResolveInfoItem(ResolveInfo resolveInfo, boolean selected) {
        this.resolveInfo = resolveInfo;
        this.selected = selected;
    }
}
