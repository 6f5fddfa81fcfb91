/*
 * Helpers for the staff tests. openUsers clicks the Users button of the home that a sign-in
 * returned and waits until the list has rows. tapUser clicks one row of that list by its index in
 * the inner panel.
 */
package com.valrobex.quisila;

import android.view.View;

import java.time.Duration;

// Staff administration: the user list from the admin or manager home.
public abstract class StaffTestBase extends AppTestBase {
    protected pgeuseradmin openUsers(Object home) throws Exception {
        // Any home that is not a pgeadmin is cast to pgemanager, so any other home fails here with
        // a ClassCastException.
        click(home instanceof pgeadmin ? ((pgeadmin) home)._sbtnusers : ((pgemanager) home)._sbtnusers);
        waitUntil("the user list", () -> topPage() instanceof pgeuseradmin && ((pgeuseradmin) topPage())._clv1._items.size() > 0);
        return (pgeuseradmin) topPage();
    }

    protected void tapUser(pgeuseradmin page, int i) throws Exception {
        ((View) page._clv1._sv.getScrollViewInnerPanel().GetView(i).getObject()).performClick();
        // The 300 ms idle lets the tap's dialog or action appear before the caller reads the
        // screen.
        idle(Duration.ofMillis(300));
    }
}
