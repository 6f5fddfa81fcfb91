// Stands in for the Location library's Address wrapper, on android.location.Address.
package uk.co.martinpearman.b4a.location;

import android.location.Address;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Each member returns the wrapped android.location.Address's value unconverted; HasLatitude and
 * HasLongitude tell whether getLatitude and getLongitude hold a set value.
 */
public class AddressWrapper extends AbsObjectWrapper<Address> {
    public String getAdminArea() {
        return getObject().getAdminArea();
    }

    public String getCountryCode() {
        return getObject().getCountryCode();
    }

    public String getCountryName() {
        return getObject().getCountryName();
    }

    public String getFeatureName() {
        return getObject().getFeatureName();
    }

    public String getLocality() {
        return getObject().getLocality();
    }

    public String getPremises() {
        return getObject().getPremises();
    }

    public String getSubAdminArea() {
        return getObject().getSubAdminArea();
    }

    public String getSubLocality() {
        return getObject().getSubLocality();
    }

    public String getSubThoroughfare() {
        return getObject().getSubThoroughfare();
    }

    public String getThoroughfare() {
        return getObject().getThoroughfare();
    }

    public boolean HasLatitude() {
        return getObject().hasLatitude();
    }

    public boolean HasLongitude() {
        return getObject().hasLongitude();
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }
}
