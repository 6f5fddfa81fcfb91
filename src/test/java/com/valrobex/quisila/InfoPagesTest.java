/*
 * Checks the information and account pages: About with its version, logo, website, support and
 * Terms links; the privacy policy; the problem report form; and account deletion. Pages opened by
 * menu or by page id are read through topPage and screenText. Links are checked on the intents the
 * shadow application recorded.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InfoPagesTest extends AppTestBase {
    /**
     * Walks up the parents and is true once any ancestor is a ScrollView; it stops false at the
     * first parent that is not a View.
     */
    private static boolean inScrollView(View v) {
        return v.getParent() instanceof ScrollView || v.getParent() instanceof View && inScrollView((View) v.getParent());
    }

    /**
     * Each call removes one recorded intent, so the calls must follow the clicks in order.
     */
    private Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheWebAndTheTerms() throws Exception {
        signInAs(usertypes._admin_id, 0);
        menu(mainmenu._textvalue5);
        pgeabout about = (pgeabout) topPage();
        assertEquals(mdlglobals._secrettexta + " About", activity.getTitle().toString());
        assertEquals("Version 1.0", about._lblappversion.getText());
        assertNotNull(((ImageView) about._ivwlogo.getObject()).getDrawable());
        click(about._sbtnwebsite);
        // The website address is the prefix, the lower-cased mdlglobals._secrettexta and a
        // trailing slash.
        assertEquals(mdlglobals._website_url_prefix + mdlglobals._secrettexta.toLowerCase() + "/", nextIntent().getDataString());
        click(about._sbtnsupport);
        Intent support = nextIntent();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals("https://support.example/", support.getDataString());
        clickText("Terms");
        pgeterms terms = (pgeterms) topPage();
        assertTrue(terms._lblnotice.getText().startsWith("Terms of services"));
        assertTrue(inScrollView((View) terms._lblnotice.getObject()));
        assertEquals(1, b4xpages._getmanager(null).openPages.getSize());
    }

    @Test
    public void aboutOpensThePrivacyPolicy() throws Exception {
        signInAs(usertypes._admin_id, 0);
        menu(mainmenu._textvalue5);
        clickText("Privacy policy");
        pgeprivacypolicy privacy = (pgeprivacypolicy) topPage();
        assertTrue(privacy._lblnotice.getText().startsWith("1. Definitions\n1.1 The App: " + mdlglobals._secrettexta + " app"));
        assertTrue(inScrollView((View) privacy._lblnotice.getObject()));
        assertTrue(screenText(), screenText().contains("2. Privacy Disclosure"));
    }

    @Test
    public void aProblemIsReported() throws Exception {
        signInAs(usertypes._admin_id, 0);
        pgereportproblem page = (pgereportproblem) show(pageids._reportproblem);
        type(page._bedtdetail, "The fryer timer is wrong");
        // A detail alone does not show Save; a subject is needed too.
        assertFalse(shown(page._sbtnsave));
        type(page._bedtsubject, "A subject that is far longer than thirty-one characters");
        // The subject is cut to 31 characters as it is typed.
        assertEquals(31, page._bedtsubject._gettext().length());
        assertTrue(shown(page._sbtnsave));
        ((CheckBox) activity.findViewById(R.id.chkviolatingcontent)).performClick();
        ((CheckBox) activity.findViewById(R.id.chkviolatinguser)).performClick();
        // Ticking the two checkboxes, found by resource id, keeps Save shown.
        assertTrue(shown(page._sbtnsave));
        click(page._sbtnsave);
        waitUntil("the thanks", () -> screenText().contains("Problem sucessfully reported. Thanks"));
        press(page._dialog, XUI.DialogResponse_Positive);
        // Closing the thanks returns to the admin page of the signed-in admin.
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeadmin);
    }

    @Test
    public void theAccountIsDeletedWhenNothingIsPending() throws Exception {
        signInAs(usertypes._manager_id, 0);
        long me = mdlglobals._user_id;
        pgedeleteaccount page = (pgedeleteaccount) show(pageids._deleteaccount);
        waitUntil("the counts", () -> shown(page._sbtndelete));
        click(page._sbtndelete);
        waitUntil("the message", () -> dialogText().contains("Your account has been successfully deleted from the system."));
        // The user's id no longer appears in the users JSON, matched as a colon, the id and a
        // comma.
        assertFalse(post("user", "action", "getAll", "biz_id", bizId).toString().contains(":" + me + ","));
        // The stored user id is cleared back to the default 0.
        assertEquals(0L, ((Number) mdlglobals._settingsstore._getdefault(kvskeys._user_id, 0)).longValue());
        answer(DialogInterface.BUTTON_POSITIVE);
        // After the last dialog the app is back on the main page.
        assertTrue(String.valueOf(topPage()), topPage() instanceof b4xmainpage);
    }

    @Test
    public void anOpenOrderKeepsTheAccount() throws Exception {
        signInAs(usertypes._manager_id, 0);
        long me = mdlglobals._user_id;
        // One order with one item under this manager as packer, not yet removed, so deletion is
        // blocked.
        long order = post("order", "action", "insert", "biz_id", bizId, "packer_id", me, "orderType_id", 1, "note", enc("Table 5"))
                .getJSONObject(0).getLong("result");
        post("orderItem", "action", "insert", "biz_id", bizId, "packer_id", me, "order_id", order, "item_id", 1,
                "quantity", 1, "category_id", 1);
        pgedeleteaccount page = (pgedeleteaccount) show(pageids._deleteaccount);
        // The status label fills in once the counts arrive.
        waitUntil("the counts", () -> page._lblaccountstatus.getText().length() > 0);
        assertEquals("As a User, you have 1 associated  order.\n\nYou need to wait until it's removed from the system to delete your account.",
                page._lblaccountstatus.getText());
        // With an order pending, Delete stays hidden.
        assertFalse(shown(page._sbtndelete));
    }
}
