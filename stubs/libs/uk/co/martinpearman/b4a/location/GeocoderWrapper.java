// Stands in for the Location library's Geocoder wrapper, on android.location.Geocoder.
package uk.co.martinpearman.b4a.location;

import android.location.Address;
import android.location.Geocoder;

import anywheresoftware.b4a.BA;

import java.util.List;
import java.util.Locale;

/**
 * The platform geocodes off the main thread; the answer is raised on the main Looper as
 * eventname_geocodedone(AddressWrapper[] results, Object tag), with no results when it failed.
 */
public class GeocoderWrapper {
    private BA ba;
    private String eventName;
    private Geocoder geocoder;

    /** A geocoder answering in the given language ("en"). */
    public void Initialize2(BA ba, String eventName, String language) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        geocoder = new Geocoder(BA.applicationContext, new Locale(language));
    }

    public void GetFromLocation(BA ba, double latitude, double longitude, int maxResults, Object tag) {
        geocoder.getFromLocation(latitude, longitude, maxResults, listener(tag));
    }

    public void GetFromLocationName(BA ba, String locationName, int maxResults, Object tag) {
        geocoder.getFromLocationName(locationName, maxResults, listener(tag));
    }

    private Geocoder.GeocodeListener listener(final Object tag) {
        return new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                done(addresses.toArray(new Address[0]), tag);
            }

            @Override
            public void onError(String errorMessage) {
                BA.LogInfo("Geocoder: " + errorMessage);
                done(new Address[0], tag);
            }
        };
    }

    private void done(final Address[] addresses, final Object tag) {
        BA.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                AddressWrapper[] results = new AddressWrapper[addresses.length];
                for (int i = 0; i < addresses.length; i++) {
                    results[i] = new AddressWrapper();
                    results[i].setObject(addresses[i]);
                }
                ba.raiseEvent(GeocoderWrapper.this, eventName + "_geocodedone", results, tag);
            }
        });
    }
}
