/*
 * Which page start() shows depends on the stored settings. With none stored, the Gmail disclosure
 * page shows; with a user id stored in settings.kvs, the welcome page shows. The last test checks
 * that back on the main page asks before closing.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void withNoUserStoredTheGmailDisclosureShows() {
        start();
        assertTrue(topPage() instanceof pgegmailaddressrp);
    }

    @Test
    public void withAUserStoredTheWelcomePageShows() throws Exception {
        keyvaluestore kvs = new keyvaluestore();
        // The user id is put into settings.kvs in the internal folder before start(), and with it
        // stored the welcome page shows.
        kvs._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "com.valrobex.quisila", "test"), Common.File.getDirInternal(), "settings.kvs");
        kvs._put(kvskeys._user_id, 7L);
        start();
        assertTrue(topPage() instanceof pgewelcome);
    }

    @Test
    public void backOnTheMainPageClosesOnlyOnYes() {
        // After launch() the main page itself is on top, not the disclosure page that start()
        // leads to.
        launch();
        assertTrue(topPage() instanceof b4xmainpage);
        activity.onBackPressed();
        idle(java.time.Duration.ofMillis(100));
        assertTrue(dialogText().contains("Do you really want to close it?"));
        // No keeps the activity open. A second back asks again, and Yes finishes the activity.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle(java.time.Duration.ofMillis(100));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
