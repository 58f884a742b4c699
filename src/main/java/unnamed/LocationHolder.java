/*
 * Wraps one Android Location in a final field set at construction.
 */
package unnamed;

import android.location.Location;

public class LocationHolder {
    public final Location location;

    public LocationHolder(Location location) {
        this.location = location;
    }
}
