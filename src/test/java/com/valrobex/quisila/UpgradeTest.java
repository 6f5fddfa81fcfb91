/*
 * Tests the upgrade page through the billing wrapper. With no purchase, the pro upgrade fails and
 * the edition stays basic. After testPurchase records the pro SKU, the upgrade reports it as
 * already bought, stores the pro edition, and the admin home's title names it. ownedPurchases
 * reaches the wrapper's owned map by reflection so the purchase can be cleared.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.BillingClientWrapper;

import org.junit.Test;

public class UpgradeTest extends AppTestBase {
    @Test
    public void unpaidStaysBasic() throws Exception {
        signInAs(usertypes._admin_id, 0);
        menu(mainmenu._textvalue3);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeupgrade);
        click(((pgeupgrade) topPage())._sbtnproupgrade);
        toast("Unable to upgrade. the subscription not available.  Please try again");
        // A failed upgrade leaves the basic edition in place.
        assertEquals(product._edition_basic, mdlglobals._retrycount);
    }

    @Test
    public void aPurchaseMakesItPro() throws Exception {
        signInAs(usertypes._admin_id, 0);
        assertFalse(String.valueOf(activity.getTitle()), String.valueOf(activity.getTitle()).contains(product._editionnames[product._edition_pro]));
        menu(mainmenu._textvalue3);
        BillingClientWrapper.testPurchase(product._productsku_proedition);
        try {
            click(((pgeupgrade) topPage())._sbtnproupgrade);
            toast("Our records show that you've purchased the subscription already.");
        } finally {
            // Clearing in finally means a failing click or toast check still does not leave the
            // purchase owned for later tests.
            ownedPurchases().clear();
        }
        assertEquals(product._edition_pro, mdlglobals._retrycount);
        // The pro edition is also kept in the settings store under the edition key.
        assertEquals(product._edition_pro, mdlglobals._settingsstore._get(kvskeys._editionkey));
        back();
        // Back returns to the admin home, whose title now carries the pro edition's name.
        assertTrue(screenText(), topPage() instanceof pgeadmin
                && String.valueOf(activity.getTitle()).contains(product._editionnames[product._edition_pro]));
    }

    // The stand-in store's purchases outlive a test: cleared here, as the app can't.
    private static java.util.Map<?, ?> ownedPurchases() throws Exception {
        // The field is read with get(null), which works only for a static field; setAccessible
        // opens it to reflection.
        java.lang.reflect.Field f = BillingClientWrapper.class.getDeclaredField("owned");
        f.setAccessible(true);
        return (java.util.Map<?, ?>) f.get(null);
    }
}
