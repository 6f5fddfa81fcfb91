// Stands in for the FusedLocationProvider library (Play services can't be had here), on android.location.LocationManager.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;

/** Raises eventname_connectionsuccess after Connect and eventname_locationchanged(LocationWrapper) per update. */
public class FusedLocationProviderWrapper {
    private BA ba;
    private String eventName;
    private boolean connected;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            ba.raiseEvent(FusedLocationProviderWrapper.this, eventName + "_locationchanged",
                    AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), location));
        }
    };

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
    }

    private LocationManager manager() {
        return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Connect always succeeds here, raising connectionsuccess on the main Looper, and no failure
     * event is ever raised.
     */
    public void Connect() {
        BA.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                ba.raiseEvent(FusedLocationProviderWrapper.this, eventName + "_connectionsuccess");
            }
        });
    }

    public boolean IsConnected() {
        return connected;
    }

    /** Asks the GPS provider for updates as the LocationRequest sets them, delivered on the main Looper. */
    public void RequestLocationUpdates(Object locationRequest) {
        // Only the GPS provider feeds updates, where the fused provider also draws on Wi-Fi and
        // cell networks, and this overload of requestLocationUpdates needs API 31.
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, (android.location.LocationRequest) locationRequest,
                BA.applicationContext.getMainExecutor(), listener);
    }

    public void RemoveLocationUpdates() {
        manager().removeUpdates(listener);
    }
}
