package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdminHomeTest extends AppTestBase {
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
    public void theAdminHomeShowsTheUserAndOpensItsPages() throws Exception {
        pgeadmin home = (pgeadmin) signInAs(usertypes._admin_id, 0);
        System.out.println("SCREEN " + screenText());
        click(home._sbtnusers);
        System.out.println("TOP " + topPage());
    }
}
