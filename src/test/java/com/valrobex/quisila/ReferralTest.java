package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReferralTest extends AppTestBase {
    // From the start as the admin, through the limit-reached page's Referral rewards.
    private pgereferralreward openReferrals() throws Exception {
        click(LimitReachedTest.showLimitReached()._sbtnclaimrewards);
        return (pgereferralreward) topPage();
    }

    private void refer(pgereferralreward page, String gmail, String cell) throws Exception {
        ((EditText) page._bedtgmail._gettextfield().getObject()).setText(gmail);
        ((EditText) page._bedtreferredcell._gettextfield().getObject()).setText(cell);
        assertEquals(View.VISIBLE, ((View) page._sbtnsave._mbase.getObject()).getVisibility());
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
        ((View) page._dialog._getbutton(DialogInterface.BUTTON_POSITIVE).getObject()).performClick();
        idle(java.time.Duration.ofMillis(500));
        assertTrue(screenText(), topPage() != page);
        openReferrals();
        assertTrue(screenText(), screenText().contains("Chef f 5551234"));
        assertTrue(screenText(), screenText().contains("Number of users you've referred so far: 1"));
    }

    @Test
    public void anUnknownOrAlreadyReferredUserIsRefused() throws Exception {
        signInAs(usertypes._admin_id, 0);
        seedUser("friend", usertypes._packer_id, 0);
        post("referral", "action", "insert", "user_id", adminId, "cell", enc("5550000"), "email", enc("friend"));
        pgereferralreward page = openReferrals();
        refer(page, "nobody@gmail.com", "5551234");
        waitUntil("the answer 100", () -> "The user to be referred doesn't exist".equals(ShadowToast.getTextOfLatestToast()));
        refer(page, "friend@gmail.com", "5551234");
        waitUntil("the answer 200", () -> "The user has been referred already".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, post("referral", "action", "get", "user_id", adminId).length());
    }
}
