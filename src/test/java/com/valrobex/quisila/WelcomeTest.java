package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

public class WelcomeTest extends AppTestBase {
    // Clicks the button (a swiftbutton's panel) that shows this text.
    static void clickText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no button " + text);
        }
        ((View) v.getParent()).performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    // Admin (SignInTest) takes the same path: the login stores the user type and Start routes by it.
    @Test
    public void aManagerIsSignedInAndLandsOnTheManagerHome() throws Exception {
        Object home = signInAs(usertypes._manager_id, 0);
        assertTrue(home + " " + screenText(), home instanceof pgemanager);
        assertEquals(usertypes._manager_id, mdlglobals._usertype_id);
        assertEquals(usertypes._manager_id, mdlglobals._settingsstore._get(kvskeys._usertype_id));
        assertEquals(bizId, mdlglobals._biz_id);
        assertEquals("Golden Wok", mdlglobals._storedtexta);
        // The users are loaded for the packer names; the pages behind the home were dropped.
        waitUntil("the users", () -> mdlglobals._mapc.getSize() == 2);
        activity.onBackPressed();
        idle(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownGmailLeavesTheUserUnregistered() throws Exception {
        deviceAccount("nobody@gmail.com");
        start();
        click(((pgegmailaddressrp) topPage())._sbtncontinue);
        devicePlace();
        waitUntil("the welcome page's Start", () -> topPage() instanceof pgewelcome
                && ((View) ((pgewelcome) topPage())._sbtnstart._mbase.getObject()).getVisibility() == View.VISIBLE);
        idle(Duration.ofSeconds(1));
        assertEquals(0, mdlglobals._user_id);
        click(((pgewelcome) topPage())._sbtnstart);
        assertTrue(topPage() instanceof pgeunregistered);
    }

    @Test
    public void privacyAndTermsOpenTheirPages() throws Exception {
        deviceAccount("nobody@gmail.com");
        start();
        click(((pgegmailaddressrp) topPage())._sbtncontinue);
        devicePlace();
        waitUntil("the welcome page", () -> topPage() instanceof pgewelcome);
        clickText(activity, "Privacy policy");
        idle(Duration.ofMillis(300));
        assertTrue(topPage() instanceof pgeprivacypolicy);
        activity.onBackPressed();
        idle(Duration.ofMillis(300));
        clickText(activity, "Terms");
        idle(Duration.ofMillis(300));
        assertTrue(topPage() instanceof pgeterms);
    }
}
