/*
 * Obtains one usable device location for a list screen and broadcasts it. Once the activity is
 * created, it checks fine and coarse location permissions and asks for them when they are missing.
 * It then registers itself with LocationManager for GPS and network updates. The first fix with
 * non-zero latitude and longitude is stored, posted on the event bus as a LocationHolder, and ends
 * all updates. onDestroy also removes updates if they were started.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;

public class LocationFragment extends RecyclerViewBaseFragment implements LocationListener{

    protected LocationManager locationManager;
    protected Location lastLocation;

    @Override
    public RecyclerViewBaseAdapter createAdapter() {
        // No adapter, presenter or title is supplied by this fragment.
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        boolean hasPermissions = PermissionManager.getInstance().hasPermissions(getActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasPermissions) {
            // When permission is missing, location starts only from onGranted. A denial or
            // rejection leaves updates unregistered, and getLocation keeps returning null.
            PermissionManager.getInstance()
                .requestPermissions(getActivity(), new PermissionManager.PermissionCallback() {
                      @Override
                      public void onGranted() {
                        AppLogger.logDebugIfVerbose(BaseFragment.CLASS_NAME, "RequestPermission success");
                        initLocation();
                      }

                      @Override
                      public void onDenied(String permission) {

                      }

                      @Override
                      public void onRejected() {

                      }
                    }, getString(R.string.s_allow_access_to_location),
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Returns here so initLocation is not called before the user answers.
            return;
        }
        initLocation();

    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Covers a fragment whose location setup never ran, where locationManager is still
            // null.
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    private void initLocation() {
        if (ActivityCompat.checkSelfPermission(getActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // nothing is done here; the callers check the permissions first
        }
      AppLogger.logDebugIfVerbose(CLASS_NAME, "initLocation success");
      locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Each enabled provider is used, with a 1000 ms minimum interval and no minimum distance.
        // If neither provider is enabled, no listener is registered and no fix ever arrives.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                1000, 0, this);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                1000, 0, this);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Returns null until the first accepted fix.
     */
    public Location getLocation() {
        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location) {

        if (location != null) {
          AppLogger.logDebugIfVerbose(CLASS_NAME, "location：   latitude："+ location.getLatitude() + "  longitude："+ location.getLongitude());
            // A reading with a latitude or longitude of exactly 0 is skipped and updates continue.
            // For example, a fix at latitude 0 and longitude 30 is ignored.
            if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                lastLocation = location;
                LocationHolder holder = new LocationHolder(location);
                EventBus.getInstance().post(holder);
                // Removing this listener stops both the GPS and the network registrations, so one
                // setup publishes only one location.
                locationManager.removeUpdates(this);
            }
        }

    }

    /**
     * Status and provider changes are only logged; they neither restart nor stop updates.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
      AppLogger.logDebugIfVerbose(CLASS_NAME, "Latitude status " + status);
    }

    @Override
    public void onProviderEnabled(String provider) {
      AppLogger.logDebugIfVerbose(CLASS_NAME, "Latitude enable");
    }

    @Override
    public void onProviderDisabled(String provider) {
      AppLogger.logDebugIfVerbose(CLASS_NAME, "Latitude disable");
    }
}
