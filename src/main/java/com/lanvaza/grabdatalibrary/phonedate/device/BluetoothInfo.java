package com.lanvaza.grabdatalibrary.phonedate.device;

import android.bluetooth.BluetoothDevice;

import java.util.Set;

/**
 * Bluetooth adapter state as DeviceInfoHelper.getBluetoothInfo() reads it; message says why the
 * other fields are empty ("Success" when they were read).
 */
public class BluetoothInfo {
    public String message;
    public String address;
    public int state;
    public String name;
    public Set<BluetoothDevice> bondedDevices;
    public int scanMode;
    public boolean discovering;
}
