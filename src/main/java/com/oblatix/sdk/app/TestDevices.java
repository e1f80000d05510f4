/*
 * Keeps a fixed list of device entries, each pairing a hash with an Android ID, and answers
 * whether the running device is one of them. isTestDevice compares the device's Android ID, read
 * through AppContext's Application, against the entries' Android IDs, while getDeviceIds exposes
 * the hash values instead. AppContext must hold an Application before the first isTestDevice call.
 */
package com.oblatix.sdk.app;

import com.oblatix.sdk.util.AppInfo;
import com.oblatix.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class TestDevices {
    
    private static List<DeviceEntry> devices = new ArrayList<>();
    
    private static boolean testDevice = false;
    
    private static boolean resolved = false;
    
    /**
     * Builds a new list on each call, in insertion order, so callers can change it without
     * touching the entries.
     */
    public static List<String> getDeviceIds() {
        
        final List<String> ids = new ArrayList<>();
        
        for (final DeviceEntry device : devices) {
            
            ids.add(device.hash);
        }
        
        return ids;
    }
    
    // Resolved once, then cached for the rest of the process.
    public static boolean isTestDevice() {
        
        if (!resolved) {
            
            resolved = true;
            
            final String androidId = AppInfo.getAndroidId(AppContext.getApplication());
            
            // With no Android ID to compare, the device counts as not a test device, and that
            // cached false result stays for the whole process.
            if (AppUtils.isEmpty(androidId)) {
                
                testDevice = false;
            }
            
            else {
                
                final List<String> ids = new ArrayList<>();
                
                for (final DeviceEntry device : devices) {
                    
                    ids.add(device.androidId);
                }
                
                testDevice = ids.contains(androidId);
            }
            
            new StringBuilder().append("当前设备被识别为测试设备?").append(testDevice);
        }
        
        return testDevice;
    }
    
    static {
        
        devices.add(new DeviceEntry("3BC0C02B4E88C19F0270F3B329B5B699", "913266da0c79dff7"));
        
        devices.add(new DeviceEntry("88E7C02E85AC67D99F8C41638FD60BA3", "da9b500f978b9d82"));
    }
    
    public static final class DeviceEntry {
        
        String hash = null;
        
        String androidId = null;
        
        public DeviceEntry(final String hash, final String androidId) {
            
            this.hash = hash;
            
            this.androidId = androidId;
        }
    }
}
