package com.valrobex.quisila;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Opens the limit-reached page over the admin's home and checks its note and its three buttons.
 * Referral rewards and Upgrade each push a page that back() pops to return here, and Exit leaves
 * the admin home on top.
 */
public class LimitReachedTest extends AppTestBase {
    // No code of the app shows this page: it is shown by its registered id over the admin home.
    @Test
    public void itsButtonsOpenReferralsAndUpgradeAndExitClosesIt() throws Exception {
        signInAs(usertypes._admin_id, 0);
        pgelimitreached page = (pgelimitreached) show(pageids._limitreached);
        String shown = screenText();
        assertTrue(shown, shown.contains(page._lblnote.getText()) && shown.contains("Referral rewards") && shown.contains("Exit"));
        click(page._sbtnclaimrewards);
        assertTrue(screenText(), topPage() instanceof pgereferralreward);
        back();
        click(page._sbtnupgrade);
        assertTrue(screenText(), topPage() instanceof pgeupgrade);
        back();
        // Both pushed pages were popped, so this same page object is on top again and Exit is
        // tapped on it.
        assertTrue(screenText(), topPage() == page);
        click(page._sbtnexit);
        assertTrue(screenText(), topPage() instanceof pgeadmin);
    }
}
