/*
 * Stand-in for the phone's Bluetooth stack between a GATT client and the foot sensor (host.Sensor):
 * Robolectric's BluetoothGatt shadow, with the link to the sensor at the device's address. After
 * connectGatt returns, the connection is reported as Android reports it (a sensor on and in range
 * at that address connects; with none the attempt stays unanswered), the sensor's service is
 * discovered, each written value is handed to the sensor, and its answers come back as
 * notifications on the main thread, once the client has enabled them (0x2902 descriptor), one at
 * each connection event (the sensor's connection interval). A disconnect is reported after it
 * returns; close() drops the link at once. A sensor that goes out of range drops it too, reported
 * as a lost link (status 8, a timeout).
 */
package com.ixbetia.eaglesoccer.host;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

@Implements(BluetoothGatt.class)
public class ShadowSensorGatt extends ShadowBluetoothGatt {

    /** The status of a link lost to a timeout (the sensor out of range). */
    private static final int GATT_CONN_TIMEOUT = 8;

    @RealObject
    private BluetoothGatt gatt;
    private Sensor sensor;
    private BluetoothGattService service;
    /**
     * Every callback here runs on the main looper, where Android, given no handler in connectGatt,
     * calls BluetoothGattCallback on a binder thread.
     */
    private final Handler radio = new Handler(Looper.getMainLooper());
    private long nextEvent;

    /** Set by connectGatt; the sensor at that address connects once connectGatt has returned. */
    @Override
    public void setGattCallback(BluetoothGattCallback callback) {
        super.setGattCallback(callback);
        String address = gatt.getDevice().getAddress();
        radio.post(() -> {
            Sensor found = Sensor.at(address);
            // With no sensor at the address, or one that already has a client, nothing is ever
            // reported, where Android ends a direct connect attempt with an error status after a
            // timeout.
            if (found == null || found.connected() || isClosed()) {
                return;
            }
            sensor = found;
            service = found.service();
            addDiscoverableService(service);
            allowCharacteristicNotification(service.getCharacteristic(Sensor.NOTIFY_UUID));
            sensor.connected(this);
            notifyConnection(address);
        });
    }

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue() == null ? null : characteristic.getValue().clone();
        boolean written = super.writeCharacteristic(characteristic);
        if (written && sensor != null && value != null) {
            sensor.written(value);
        }
        return written;
    }

    @Implementation
    @Override
    protected void disconnect() {
        radio.post(() -> {
            drop();
            super.disconnect();
        });
    }

    @Implementation
    @Override
    protected void close() {
        drop();
        super.close();
    }

    /** The sensor went out of range: the link drops, reported as Android reports a lost link (timeout). */
    void lost() {
        radio.post(() -> {
            drop();
            if (isConnected()) {
                ReflectionHelpers.setField(ShadowBluetoothGatt.class, this, "isConnected", false);
                getGattCallback().onConnectionStateChange(gatt, GATT_CONN_TIMEOUT, BluetoothProfile.STATE_DISCONNECTED);
            }
        });
    }

    private void drop() {
        if (sensor != null) {
            sensor.disconnected(this);
            sensor = null;
        }
    }

    /** A notification from the sensor, delivered as Android delivers it, if enabled. */
    void notify(byte[] value) {
        nextEvent = Math.max(SystemClock.uptimeMillis(), nextEvent) + sensor.intervalMillis();
        radio.postAtTime(() -> {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(Sensor.NOTIFY_UUID);
            BluetoothGattDescriptor config = characteristic.getDescriptor(Sensor.CLIENT_CONFIG_UUID);
            if (sensor == null || !isConnected() || config.getValue() == null
                    || !Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                return;
            }
            characteristic.setValue(value);
            getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
        }, nextEvent);
    }
}
