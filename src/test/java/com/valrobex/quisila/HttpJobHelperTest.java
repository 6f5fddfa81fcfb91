/*
 * postThroughHelper builds a clshttpjobhelper on the main page's BA and starts _postsingleresult.
 * It waits for the helper's complete event through a ResumableSub that copies the first result
 * into a one-slot array. The test then checks three outcomes in turn: a normal answer, a wrong key
 * and a server that cannot be reached.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

// Posts through the app's own clshttpjobhelper: the result codes come back as its callers check them.
public class HttpJobHelperTest extends AppTestBase {
    private Object postThroughHelper(String php, Object... keysAndValues) throws Exception {
        clshttpjobhelper helper = new clshttpjobhelper();
        BA ba = ((b4xmainpage) b4xpages._mainpage(null)).ba;
        helper._initialize(ba);
        // The one-slot array lets the anonymous class hand back the answer; null means nothing has
        // come yet.
        final Object[] answer = {null};
        BA.ResumableSub waiter = new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
                answer[0] = result[0];
            }
        };
        // Common.WaitFor ties the helper's complete event to waiter, whose resume receives the
        // result values.
        Common.WaitFor("complete", ba, waiter, helper._postsingleresult(php, Common.createMap(keysAndValues)));
        waitUntil(php + " to answer", () -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void anErrorTheServerSendsAndAnUnreachableServerComeBack() throws Exception {
        start();
        // Deleting user 99 with the right key comes back as httpjobresultcodes.httpNone.
        assertEquals(httpjobresultcodes.httpNone, postThroughHelper("user.php", "action", "delete", "user_id", 99));
        mdlglobals._apikey = "not the key";
        // A wrong API key comes back as -401.
        assertEquals(-401, postThroughHelper("user.php", "action", "delete", "user_id", 99));
        // Nothing listens at this address, so the request fails; only the helper's toast is
        // checked, not its answer.
        mdlglobals._secrettextb = "http://127.0.0.1:1/";
        postThroughHelper("user.php", "action", "delete", "user_id", 99);
        assertEquals("Failed to communicate with remote database.  Check internet connection", ShadowToast.getTextOfLatestToast());
    }
}
