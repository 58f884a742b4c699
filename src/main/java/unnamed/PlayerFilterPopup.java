/*
 * Adds nothing to FilterPopup but a typed builder and a drop-down helper; the private constructor
 * means the popup is made only by Builder.build.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The list of a game report's players (and team) to filter by, under the filter bar.
 */
public class PlayerFilterPopup extends FilterPopup {

    public interface Listener extends OnItemSelectedListener {
    }

    private PlayerFilterPopup(Builder builder) {
        super(builder);
    }

    /**
     * Shows the list along the bottom edge of the anchor.
     */
    public void showAtBottom(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
    }

    public static class Builder extends FilterPopup.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Overridden only to return this Builder type, so a chain of calls can end in a build()
         * that returns PlayerFilterPopup.
         */
        @Override
        public Builder setItems(List<TopMenuItem> items) {
            super.setItems(items);
            return this;
        }

        @Override
        public PlayerFilterPopup build() {
            return new PlayerFilterPopup(this);
        }
    }
}
