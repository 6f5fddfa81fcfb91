// Stand-in for the B4A runtime's Location wrapper (GPS library) on android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    /** A location at the given latitude and longitude, in degrees ("12.5") or "DD:MM:SS" / "DD:MM.MM" text. */
    public void Initialize2(String latitude, String longitude) {
        Location l = new Location("");
        l.setLatitude(Location.convert(latitude));
        l.setLongitude(Location.convert(longitude));
        setObject(l);
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }
}
