/*
 * Checks the referral page, reached through the limit-reached page's Referral rewards button over
 * the admin home. refer() types a Gmail address and a cell number and saves, and the server's
 * referral list for the admin is then read back. A known user is referred once and listed on every
 * later opening. An unknown address, or one already referred, is refused with a toast and adds no
 * referral.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;

public class ReferralTest extends AppTestBase {
    // From the start as the admin, through the limit-reached page's Referral rewards.
    private pgereferralreward openReferrals() throws Exception {
        click(((pgelimitreached) show(pageids._limitreached))._sbtnclaimrewards);
        return (pgereferralreward) topPage();
    }

    private void refer(pgereferralreward page, String gmail, String cell) throws Exception {
        type(page._bedtgmail, gmail);
        type(page._bedtreferredcell, cell);
        // Save must be shown once both fields are filled.
        assertTrue(shown(page._sbtnsave));
        click(page._sbtnsave);
    }

    @Test
    public void referringAUserListsHim() throws Exception {
        signInAs(usertypes._admin_id, 0);
        seedUser("friend", usertypes._packer_id, 0); // the server matches the Gmail user part as the app sends it
        pgereferralreward page = openReferrals();
        assertTrue(screenText(), screenText().contains("Number of users you've referred so far: 0"));
        refer(page, "friend@gmail.com", "5551234");
        waitUntil("the congratulations", () -> screenText().contains("Congratulations!  You've successfully referred Chef f"));
        assertEquals(1, post("referral", "action", "get", "user_id", adminId).length());
        // Closing the congratulations leaves the referral page.
        press(page._dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(screenText(), topPage() != page);
        openReferrals();
        assertTrue(screenText(), screenText().contains("Chef f 5551234"));
        assertTrue(screenText(), screenText().contains("Number of users you've referred so far: 1"));
        // shown again, the list is the same
        back();
        openReferrals();
        assertTrue(screenText(), screenText().contains("Chef f 5551234"));
    }

    @Test
    public void anUnknownOrAlreadyReferredUserIsRefused() throws Exception {
        signInAs(usertypes._admin_id, 0);
        seedUser("friend", usertypes._packer_id, 0);
        // The friend is referred on the server beforehand, with the encrypted cell and the
        // encrypted Gmail user part.
        post("referral", "action", "insert", "user_id", adminId, "cell", enc("5550000"), "email", enc("friend"));
        pgereferralreward page = openReferrals();
        refer(page, "nobody@gmail.com", "5551234");
        toast("The user to be referred doesn't exist");
        refer(page, "friend@gmail.com", "5551234");
        toast("The user has been referred already");
        // Only the referral inserted beforehand exists; neither refused attempt added one.
        assertEquals(1, post("referral", "action", "get", "user_id", adminId).length());
    }
}
