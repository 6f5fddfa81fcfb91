package com.valrobex.quisila;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.time.Duration;

// Staff administration: the user list from the admin or manager home, its menu and its dialog.
public abstract class StaffTestBase extends AppTestBase {
    protected pgeuseradmin openUsers(Object home) throws Exception {
        click(home instanceof pgeadmin ? ((pgeadmin) home)._sbtnusers : ((pgemanager) home)._sbtnusers);
        waitUntil("the user list", () -> topPage() instanceof pgeuseradmin && ((pgeuseradmin) topPage())._clv1._items.size() > 0);
        return (pgeuseradmin) topPage();
    }

    protected void tapUser(pgeuseradmin page, int i) throws Exception {
        ((View) page._clv1._sv.getScrollViewInnerPanel().GetView(i).getObject()).performClick();
        idle(Duration.ofMillis(300));
    }

    // Clicks the top page's menu item with this tag.
    protected void menu(String tag) throws Exception {
        anywheresoftware.b4a.objects.collections.List items = b4xpages._getmanager(null)._gettoppage().Parent.MenuItems;
        for (int i = 0; i < items.getSize(); i++) {
            if (tag.equals(((b4xpagesmanager._b4amenuitem) items.Get(i)).Tag)) {
                shadowOf(activity).clickMenuItem(i);
                idle(Duration.ofMillis(500));
                return;
            }
        }
        assertTrue("no menu item " + tag, false);
    }

    protected void yes(b4xdialog dialog) throws Exception {
        ((View) dialog._getbutton(new anywheresoftware.b4a.objects.B4XViewWrapper.XUI().DialogResponse_Positive).getObject()).performClick();
        idle(Duration.ofMillis(300));
    }
}
