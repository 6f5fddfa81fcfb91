/*
 * Tests the admin's profile settings, where the address is looked up through the device geocoder
 * and a positive answer opens it on a map. Save is offered only once the address is verified and
 * the terms box is ticked. The Places shadow replaces Android's Geocoder for this class and
 * answers name lookups from its static known map, which each test fills before opening the page.
 * verifyAndAccept runs the verify, accept and tick steps that come before a save.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = SettingsTest.Places.class)
public class SettingsTest extends AppTestBase {
    // The device's geocoder (the host's part): it knows the places a test gives it, by name.
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * The map is static, so places put by one test stay for the later tests of the run, and
         * nothing here removes them.
         */
        static final HashMap<String, List<Address>> known = new HashMap<String, List<Address>>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        private List<Address> fromLocation = new ArrayList<Address>();

        // As ShadowGeocoder's: the address of the device's place (AppTestBase.devicePlace).
        public void setFromLocation(List<Address> addresses) {
            fromLocation = addresses;
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
            // Gives at most maxResults addresses: two stored addresses and a maxResults of 1 give
            // only the first.
            listener.onGeocode(fromLocation.subList(0, Math.min(maxResults, fromLocation.size())));
        }

        @Implementation
        protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
            // An unknown name gives an empty list, which the second test expects to be reported as
            // missing latitude and longitude.
            List<Address> found = known.getOrDefault(name, new ArrayList<Address>());
            listener.onGeocode(found.subList(0, Math.min(maxResults, found.size())));
        }
    }

    private pgesettings openSettings() throws Exception {
        signInAs(usertypes._admin_id, 0);
        menu(mainmenu._textvalue13);
        return (pgesettings) topPage();
    }

    private void verifyAndAccept(pgesettings page) throws Exception {
        click(page._sbtnverifyaddress);
        answer(DialogInterface.BUTTON_POSITIVE);
        ((View) page._chktermsviewed.getObject()).performClick();
        // The idle lets the terms box's click handler run before the next step.
        idle(Duration.ofMillis(100));
    }

    @Test
    public void theProfileIsVerifiedOnTheMapAndSaved() throws Exception {
        Address place = new Address(Locale.US);
        place.setLatitude(43.6532);
        place.setLongitude(-79.3832);
        Places.known.put("100 Queen St W Unit 5", List.of(place));
        pgesettings page = openSettings();
        assertEquals("Settings: Profile", activity.getTitle().toString());
        assertEquals("Boss", page._fedtname._gettext());
        assertFalse(shown(page._sbtnverifyaddress));
        type(page._fedtaddress1, "100 Queen St W");
        type(page._fedtaddress2, "Unit 5");
        type(page._fedttel, "4165551234");
        assertTrue(shown(page._sbtnverifyaddress));
        assertFalse(shown(page._sbtnsave));
        click(page._sbtnverifyaddress);
        // The full address is the two lines joined with a space, the same name that the known map
        // holds.
        assertTrue(screenText(), screenText().contains("Full address: 100 Queen St W Unit 5"));
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI carries the found coordinates and the full address as its query.
        assertEquals("geo:43.6532,-79.3832?q=100 Queen St W Unit 5", map.getDataString());
        // Verification alone does not offer Save while the terms box is still unticked.
        assertFalse(shown(page._sbtnsave));
        ((View) page._chktermsviewed.getObject()).performClick();
        assertTrue(shown(page._sbtnsave));
        // an address changed after its verification is verified again before it is saved
        type(page._fedtaddress1, "1 Nowhere Lane");
        type(page._fedttel, "4165551235");
        click(page._sbtnsave);
        // The first line no longer matches the verified address, so Save is refused until the
        // address is verified again.
        assertTrue(screenText(), screenText().contains("Verify the address first!"));
        type(page._fedtaddress1, "100 Queen St W");
        click(page._sbtnverifyaddress);
        answer(DialogInterface.BUTTON_POSITIVE);
        click(page._sbtnsave);
        toast("Please tap-> to complete account setup.");
        assertFalse(shown(page._sbtnsave));
    }

    @Test
    public void anUnknownAddressOrAnUnchangedProfile() throws Exception {
        Address place = new Address(Locale.US);
        place.setLatitude(43.6532);
        place.setLongitude(-79.3832);
        Places.known.put("100 Queen St W", List.of(place));
        pgesettings page = openSettings();
        type(page._fedtaddress1, "1 Nowhere Lane");
        type(page._fedttel, "4165551234");
        click(page._sbtnverifyaddress);
        assertTrue(screenText(), screenText().contains("latitude and/or longitude info not available. Double-check your adddress."));
        // A failed lookup leaves the page's verified flag false.
        assertFalse(page._addressverified);
        type(page._fedtaddress1, "100 Queen St W");
        verifyAndAccept(page);
        click(page._sbtnsave);
        waitUntil("the saved toast", () -> ShadowToast.getLatestToast() != null);
        // The reset keeps the no-change toast below from being matched by this save's toast.
        ShadowToast.reset();
        type(page._fedtaddress1, "100 Queen St W ");
        verifyAndAccept(page);
        click(page._sbtnsave);
        // The address differs from the saved one only by a trailing space, and the save is
        // reported as no change.
        toast("You haven't made any change");
        // a new address is a change of the profile
        Places.known.put("200 King St W", List.of(place));
        type(page._fedtaddress1, "200 King St W");
        verifyAndAccept(page);
        click(page._sbtnsave);
        toast("Please tap-> to complete account setup.");
    }
}
