// Stand-in for the Baidu location SDK (com.baidu.location), not served by Maven Central: start() delivers one fix taken
// from Android's LocationManager (GPS, then network), with the address from Geocoder when asked for.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    public static final int LOC_DIAGNOSTIC_TYPE_NEED_CHECK_LOC_PERMISSION = 4;
    public static final int LOC_DIAGNOSTIC_TYPE_FAIL_UNKNOWN = 9;

    private final Context context;
    private final LocationClientOption option;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context.getApplicationContext();
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }

    public void start() {
        started = true;
        handler.post(this::locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void locate() {
        if (!started) return;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        android.location.Location fix = null;
        int type = BDLocation.TypeCriteriaException, diagnostic = LOC_DIAGNOSTIC_TYPE_FAIL_UNKNOWN;
        try {
            // The fix is Android's last known location, with LocationManager's coordinates as they
            // stand and no fresh request; the Baidu SDK locates through its own service and
            // returns coordinates in the type set by the option's coorType.
            fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            type = BDLocation.TypeGpsLocation;
            if (fix == null) {
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException e) {
            diagnostic = LOC_DIAGNOSTIC_TYPE_NEED_CHECK_LOC_PERMISSION;
        }
        BDLocation result;
        if (fix == null) {
            result = new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null, null, null);
        } else {
            Address a = option.isNeedAddress ? geocode(fix.getLatitude(), fix.getLongitude()) : null;
            String none = option.isNeedAddress ? "" : null;
            result = new BDLocation(type, fix.getLatitude(), fix.getLongitude(),
                    a != null && a.getCountryName() != null ? a.getCountryName() : none,
                    a != null && a.getAdminArea() != null ? a.getAdminArea() : none,
                    a != null && a.getLocality() != null ? a.getLocality() : none,
                    a != null && a.getSubLocality() != null ? a.getSubLocality() : none);
        }
        for (BDAbstractLocationListener l : listeners) {
            if (fix == null) l.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, diagnostic, result.getLocTypeDescription());
            l.onReceiveLocation(result);
        }
    }

    private Address geocode(double lat, double lng) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(lat, lng, 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
