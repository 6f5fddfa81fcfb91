package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.objects.BillingClientWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpgradeTest extends AppTestBase {
    private void menu(Object tag) throws Exception {
        java.util.List<Object> items = new java.util.ArrayList<Object>();
        anywheresoftware.b4a.objects.collections.List l = b4xpages._getmanager(null)._gettoppage().Parent.MenuItems;
        for (int i = 0; i < l.getSize(); i++) {
            if (((b4xpagesmanager._b4amenuitem) l.Get(i)).Tag.equals(tag)) {
                shadowOf(activity).clickMenuItem(i);
                idle(java.time.Duration.ofMillis(500));
                return;
            }
            items.add(((b4xpagesmanager._b4amenuitem) l.Get(i)).Tag);
        }
        throw new AssertionError("no menu item " + tag + " in " + items);
    }

    @Test
    public void unpaidStaysBasic() throws Exception {
        signInAs(usertypes._admin_id, 0);
        menu(mainmenu._textvalue3);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeupgrade);
        click(((pgeupgrade) topPage())._sbtnproupgrade);
        waitUntil("the answer unpaid", () -> "Unable to upgrade. the subscription not available.  Please try again".equals(ShadowToast.getTextOfLatestToast()));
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
            waitUntil("the purchase found", () -> "Our records show that you've purchased the subscription already.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ownedPurchases().clear();
        }
        assertEquals(product._edition_pro, mdlglobals._retrycount);
        assertEquals(product._edition_pro, mdlglobals._settingsstore._get(kvskeys._editionkey));
        activity.onBackPressed();
        idle(java.time.Duration.ofMillis(500));
        assertTrue(screenText(), topPage() instanceof pgeadmin
                && String.valueOf(activity.getTitle()).contains(product._editionnames[product._edition_pro]));
    }

    // The stand-in store's purchases outlive a test: cleared here, as the app can't.
    private static java.util.Map<?, ?> ownedPurchases() throws Exception {
        java.lang.reflect.Field f = BillingClientWrapper.class.getDeclaredField("owned");
        f.setAccessible(true);
        return (java.util.Map<?, ?>) f.get(null);
    }
}
