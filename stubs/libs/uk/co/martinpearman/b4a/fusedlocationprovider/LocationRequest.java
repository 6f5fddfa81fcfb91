// Stands in for the FusedLocationProvider library's LocationRequest, on android.location.LocationRequest.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationRequest extends AbsObjectWrapper<Object> {
    private android.location.LocationRequest.Builder builder() {
        return new android.location.LocationRequest.Builder((android.location.LocationRequest) getObject());
    }

    public void Initialize() {
        // android.location.LocationRequest.Builder exists only from API 31, so this stub needs it,
        // unlike the Play services class.
        setObject(new android.location.LocationRequest.Builder(0).build());
    }

    /** Wanted time between updates, in milliseconds. */
    public void SetInterval(long milliseconds) {
        setObject(builder().setIntervalMillis(milliseconds).build());
    }

    public long GetInterval() {
        return ((android.location.LocationRequest) getObject()).getIntervalMillis();
    }

    /** Shortest accepted time between updates, in milliseconds. */
    public void SetFastestInterval(long milliseconds) {
        setObject(builder().setMinUpdateIntervalMillis(milliseconds).build());
    }

    /** 100 high accuracy, 102 balanced, 104 low power (android.location.LocationRequest's QUALITY_ values). */
    public void SetPriority(int priority) {
        setObject(builder().setQuality(priority).build());
    }
}
