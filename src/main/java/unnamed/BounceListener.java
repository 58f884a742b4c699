/*
 * Callbacks reporting a bounce distance and a BounceScroller state change.
 */
package unnamed;

import com.ixbetia.z3a.common.view.BounceScroller;

public interface BounceListener {
    void onBounce(boolean top, int bounceDistance);
    void onBounceState(boolean isOnTop, BounceScroller.State state);
}
