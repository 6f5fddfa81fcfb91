package com.valrobex.quisila;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LimitReachedTest extends AppTestBase {
    // No code of the app shows this page: it is shown by its registered id over the admin home.
    static pgelimitreached showLimitReached() throws Exception {
        b4xpages._showpage(null, pageids._limitreached);
        return (pgelimitreached) b4xpages._getmanager(null)._gettoppage().B4XPage;
    }

    @Test
    public void itsButtonsOpenReferralsAndUpgradeAndExitClosesIt() throws Exception {
        signInAs(usertypes._admin_id, 0);
        pgelimitreached page = showLimitReached();
        idle(java.time.Duration.ofMillis(500));
        String shown = screenText();
        assertTrue(shown, shown.contains(page._lblnote.getText()) && shown.contains("Referral rewards") && shown.contains("Exit"));
        click(page._sbtnclaimrewards);
        assertTrue(screenText(), topPage() instanceof pgereferralreward);
        activity.onBackPressed();
        idle(java.time.Duration.ofMillis(300));
        click(page._sbtnupgrade);
        assertTrue(screenText(), topPage() instanceof pgeupgrade);
        activity.onBackPressed();
        idle(java.time.Duration.ofMillis(300));
        assertTrue(screenText(), topPage() == page);
        click(page._sbtnexit);
        assertTrue(screenText(), topPage() instanceof pgeadmin);
    }
}
