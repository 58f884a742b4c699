/*
 * Wraps a single GameTrackingHelper.TrackingState value in a public field that can be reassigned.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.game.GameTrackingHelper;

public class TrackingStateHolder {
    public GameTrackingHelper.TrackingState trackingState;

    public TrackingStateHolder(GameTrackingHelper.TrackingState trackingState) {
        this.trackingState = trackingState;
    }
}
