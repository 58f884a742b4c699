/*
 * Sets a jersey image and either a status icon or a status text for one user's sensors. The state
 * is judged by whether the sensors' MAC addresses appear in the given error, connected, online and
 * low-battery lists. The one or two sensors are first reduced to a single state, which then maps
 * to drawables: error ranks over low battery, and low battery over connected.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;

import java.util.List;

public class SensorJerseyHelper {
    public static void updateJerseyIcons(UserSensor userSensor, List<String> errorAddresses,
                                         List<String> connectedAddresses, List<String> lowBatteryAddresses, List<String> onlineAddresses,
                                         TextView tvStatus, ImageView ivStatus, ImageView ivJersey) {
        // sensors
        boolean hasError = false;
        boolean connected = false;
        boolean lowBattery = false;
        // A non-null userSensor must hold at least one sensor, since the first one is read
        // unconditionally; all address lists must be non-null.
        if (userSensor != null) {
            // With two sensors, one in error or one connected is enough, but the online check
            // needs both. Example: left online with low battery and right online gives lowBattery,
            // while only one of them online leaves every flag false.
            if (userSensor.getSensors().size() > 1) {
                // two sensors
                Sensor leftSensor = userSensor.getSensors().get(0);
                Sensor rightSensor = userSensor.getSensors().get(1);

                if (errorAddresses.contains(leftSensor.getMacAddress()) ||
                        errorAddresses.contains(rightSensor.getMacAddress())) {
                    hasError = true;
                } else if (connectedAddresses.contains(leftSensor.getMacAddress()) ||
                        connectedAddresses.contains(rightSensor.getMacAddress())) {
                    connected = true;
                } else if (onlineAddresses.contains(leftSensor.getMacAddress()) &&
                        onlineAddresses.contains(rightSensor.getMacAddress())) {
                    // Connection state and battery state co-exist.
                    if (lowBatteryAddresses.contains(leftSensor.getMacAddress()) ||
                            lowBatteryAddresses.contains(rightSensor.getMacAddress())) {
                        lowBattery = true;
                    } else {
                        connected = true;
                    }
                }
            } else {
                // single sensor
                Sensor sensor = userSensor.getSensors().get(0);

                if (errorAddresses.contains(sensor.getMacAddress())) {
                    hasError = true;
                } else if (connectedAddresses.contains(sensor.getMacAddress())) {
                    connected = true;
                } else
                    // Connection state and battery state co-exist.
                    if (onlineAddresses.contains(sensor.getMacAddress())) {
                        if (lowBatteryAddresses.contains(sensor.getMacAddress())) {
                            lowBattery = true;
                        } else {
                            connected = true;
                        }
                    }
            }

            // The icon replaces the text by default; only the no-state branch below switches back.
            tvStatus.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);

            if (hasError) {
                ivJersey.setImageResource(R.drawable.jersey_red_mask);
                ivStatus.setImageResource(R.drawable.sensor_connection_failed_tag);
            } else if (lowBattery) {
                ivJersey.setImageResource(R.drawable.jersey_green_mask);
                ivStatus.setImageResource(R.drawable.sensor_lowbattery_tag);
            } else if (connected) {
                ivJersey.setImageResource(R.drawable.jersey_green_mask);
                ivStatus.setImageResource(R.drawable.sensor_connected_tag);
            } else {
                // No flag set, e.g. sensors in none of the lists, shows the text with the plain
                // jersey, the same as a null userSensor.
                ivStatus.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                ivJersey.setImageResource(R.drawable.jersey_normal);
            }

        } else {
            ivStatus.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            ivJersey.setImageResource(R.drawable.jersey_normal);
        }
    }
}
