// Stand-in for Baidu mobads (com.baidu.mobads), not served by Maven Central: the data the SDK may read (kept, unused offline).
package com.baidu.mobads;

public class MobadsPermissionSettings {
    static boolean readDeviceId, appList, location, storage;

    public static void setPermissionReadDeviceID(boolean allowed) { readDeviceId = allowed; }
    public static void setPermissionAppList(boolean allowed) { appList = allowed; }
    public static void setPermissionLocation(boolean allowed) { location = allowed; }
    public static void setPermissionStorage(boolean allowed) { storage = allowed; }
}
