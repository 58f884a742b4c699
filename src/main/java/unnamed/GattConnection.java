/*
 * Wraps one Android BluetoothGatt link to a sensor and reports its life cycle to a
 * ConnectionListener. connect opens the link, and onConnectionStateChange starts service
 * discovery. onServicesDiscovered picks the write characteristic and collects notify descriptors.
 * Descriptor writes are chained one at a time through onDescriptorWrite, and after the last one
 * onSetupDone and onReady are called. sendData splits a command into 20-byte writes and uses a
 * one-permit semaphore so only one characteristic write is outstanding; onCharacteristicWrite
 * returns the permit. Notifications and reads are passed on through onDataReceived, and failures
 * end in listener.onError.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;

public class GattConnection {

    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;

    private String address;

    private String tag = GattConnection.class.getSimpleName();

    private ConnectionListener listener;

    /**
     * One permit. It is taken before each chunk write and given back by onCharacteristicWrite, by
     * a rejected write, by a timeout resend or by disconnect3.
     */
    private Semaphore writeLock = new Semaphore(1);

    /**
     * Set only during service discovery and cleared by disconnect3; sendData reports an error
     * while it is null.
     */
    private BluetoothGattCharacteristic writeCharacteristic;


    public GattConnection(ConnectionListener listener) {
        this.listener = listener;
        initAdapter();
    }

    /**
     * Returns true as soon as connectGatt has been requested; the outcome arrives later in
     * gattCallback. Each failure path calls listener.onError before returning false, so the caller
     * sees both.
     */
    public boolean connect(String address) {
        // The tag includes this object's hash and the address, so log lines from several
        // connections can be told apart.
        tag = Integer.toHexString(hashCode()) + " " + GattConnection.class.getSimpleName() + " " + address;
        this.address = address;
        if (adapter == null || address == null) {
            AppLogger.logDebug(tag, "Workflow BluetoothAdapter not initialized or unspecified address.");
            listener.onError();
            return false;
        }

        BluetoothDevice device;
        try {
            device = adapter.getRemoteDevice(address);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
            AppLogger.logDebug(tag, "Workflow getRemoteDevice(), Exp = " + e.getMessage());
            return false;
        }

        if (device == null) {
            AppLogger.logDebug(tag, "Workflow getRemoteDevice(), Device is null");
            listener.onError();
            return false;
        }
        // autoConnect false asks for a direct connection attempt.
        gatt = device.connectGatt(ZeppApplication.getAppContext(), false, gattCallback);
        AppLogger.logDebug(tag, "Workflow Trying to create a new connection. mBluetoothGatt = " + gatt);
        return true;

    }

    /**
     * Blocks the calling thread at each acquire until the previous chunk's write callback releases
     * the permit. A 16-byte command from DeviceWorkflow goes in one write; a 45-byte array would
     * go as 20, 20 and 5.
     */
    public void sendData(boolean fromTimeout, byte[] data) {
        AppLogger.logDebug(tag, "Workflow sendCmd() starttttt");
        if (data == null || gatt == null || writeCharacteristic == null) {
            listener.onError();
            AppLogger.logDebug(tag, "Workflow sendCmd() endddd 1");
            return;
        }

        ByteBufferHelper byteBufferHelper = new ByteBufferHelper(data.length);
        byteBufferHelper.put(data);

        // A resend after a timeout frees the permit first, since the earlier write may never have
        // had its callback.
        if (fromTimeout) {
            writeLock.release();
        }
        // write in chunks of at most 20 bytes, one outstanding write at a time
        byte[] sendingData;
        while ((sendingData = byteBufferHelper.take(20)) != null) {
            try {
                writeLock.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            writeCharacteristic.setValue(sendingData);
            boolean writeSuc = gatt.writeCharacteristic(writeCharacteristic);
            // A rejected write gets no callback, so the permit is returned here and the next chunk
            // can proceed.
            if (!writeSuc) {
                writeLock.release();
            }
        }
        byteBufferHelper.reset();
        AppLogger.logDebug(tag, "Workflow sendCmd() endddd 2");
    }

    /**
     * Releases the GATT client and drops it, so later sends report an error until connect runs
     * again.
     */
    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    private boolean initAdapter() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            AppLogger.logDebug(tag, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    public interface ConnectionListener {
        void onReady();

        void onSetupDone();

        void onError();

        void onDisconnected();

        void onDataReceived(byte[] data);
    }

    /**
     * Asks the stack to disconnect; the result comes later in onConnectionStateChange. Clearing
     * writeCharacteristic stops further sends, and releasing the permit frees a sender waiting in
     * sendData.
     */
    public void disconnect3() {
        AppLogger.logDebug(tag, "disconnect()");
        if (gatt != null) {
            gatt.disconnect();
        }
        writeCharacteristic = null;
        writeLock.release();
    }


    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Notify descriptors waiting to be enabled. onServicesDiscovered fills the list, and it is
        // drained by one entry per onDescriptorWrite.
        private List<BluetoothGattDescriptor> descriptors = new ArrayList<>();

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            AppLogger.logDebug(tag, "onConnectionStateChange(), status = " + status + ", new state = " + newState);
            // The branch depends on both the status and the new state; any non-success status goes
            // to onError whatever the state.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.logDebug(tag, "Connected to GATT server.");

                // Uses this object's gatt field, which connect set from connectGatt.
                boolean isSuc = GattConnection.this.gatt.discoverServices();

                AppLogger.logDebug(tag, "Attempting to start service discovery:" + isSuc);
                if (!isSuc) {
                    listener.onError();
                }
            } else if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.logDebug(tag, "Disconnected from GATT server.");
                listener.onDisconnected();
            } else {
                listener.onError();
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            AppLogger.logDebug(tag, "onServices   Discovered  status = " + status);
            // 0 is GATT_SUCCESS. For any other status nothing happens here and setup stops.
            if (status == 0) {
                descriptors.clear();
                BluetoothGattService gattService = GattConnection.this.gatt.getService(BleConstants.SERVICE_UUID);
                UUID cuuid2 = BleConstants.CHARACTERISTIC_UUID;
                // The service must exist and offer at least two characteristics; otherwise the
                // link is dropped and an error reported.
                if (gattService != null && gattService.getCharacteristics().size() >= 2) {

                    AppLogger.logDebug(tag, "onServiceDiscovered   status is success  char size = " + gattService.getCharacteristics().size());

                    for (BluetoothGattCharacteristic mgc : gattService.getCharacteristics()) {
                        AppLogger.logDebug(tag, mgc.getUuid() + " , is char write = " + mgc.getUuid().equals(cuuid2) + ",,, getProperties() = " + mgc.getProperties());
                        // Only a characteristic with the configured UUID and the write property
                        // becomes the write target; if several match, the last one wins.
                        if (mgc.getUuid().equals(cuuid2) && (mgc.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE)) != 0) {
                            AppLogger.logDebug(tag, "mWriteCharacteristic UUID = " + mgc.getUuid());
                            writeCharacteristic = mgc;
                        }

                        // Every descriptor of every notifying characteristic is queued, not only
                        // one per characteristic.
                        if ((mgc.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            List<BluetoothGattDescriptor> ds = mgc.getDescriptors();
                            if (ds != null) {
                                for (BluetoothGattDescriptor d : ds) {
                                    AppLogger.logDebug(tag, d.getUuid() + " ,,, mNotificationDescriptors UUID = " + mgc.getUuid());
                                    descriptors.add(d);
                                }
                            }
                        }
                    }
                    // If nothing was queued, this returns at once, no descriptor write happens,
                    // and onDescriptorWrite never reports ready.
                    enableNextNotification();
                } else {
                    AppLogger.logDebug(tag, "onServiceDiscovered   status is success  char size = "
                            + (gattService == null ? 0 : gattService.getCharacteristics().size()));
                    disconnect3();
                    listener.onError();
                }
            }
        }

        // Android runs one outstanding GATT operation at a time, so descriptors are enabled one
        // per call and the next one is started from onDescriptorWrite.
        private void enableNextNotification() {
            if (descriptors.isEmpty()) {
                return;
            }
            AppLogger.logDebug(tag, "setCharacteristicNotification()");
            // Taking from the front keeps discovery order and shrinks the queue toward the empty
            // check.
            BluetoothGattDescriptor descriptor = descriptors.remove(0);
            gatt.setCharacteristicNotification(descriptor.getCharacteristic(), true);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            AppLogger.logDebug(tag, "onDescriptorWrite() char uuid = " + descriptor.getCharacteristic().getUuid());

            // The status is not checked; each callback moves on to the next descriptor.
            if (!descriptors.isEmpty()) {
                enableNextNotification();
            } else {

                // Setup succeeds only when a write characteristic was found.
                if (writeCharacteristic != null) {
                    AppLogger.logDebug(tag, "onDescriptorWrite() gatt services discovered!");
                    listener.onSetupDone();
                    listener.onReady();
                } else {
                    disconnect3();
                    listener.onError();
                }

            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                AppLogger.logDebug(tag, characteristic.getValue().length + " bytes,,,onCharacteristicRead() = " + BleAdvUtils.bytesToHex(characteristic.getValue(), " "));
                listener.onDataReceived(characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Released whatever the status, so a failed write still lets the next chunk go.
            writeLock.release();
            AppLogger.logDebug(tag, status + " = status,,,, onCharacteristicWrite()  = " + BleAdvUtils.bytesToHexCompact(characteristic.getValue()));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Notifications from any characteristic with notify enabled reach the listener
            // unfiltered.
            listener.onDataReceived(characteristic.getValue());
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            AppLogger.logDebug(tag, "onReliableWriteCompleted() status = " + status);
        }
    };
}
