/*
 * Tests the page where a deep-fryer cook changes his posts. The ticked check boxes decide when
 * Save is offered, and a confirmed save returns to the cook board with the new posts in the
 * session, the board's title and the backend.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditPostsTest extends AppTestBase {
    pgeedituser openEditPosts() throws Exception {
        signInAs(usertypes._cook_id, cookposts._post_id_deepfryer);
        menu(mainmenu._textvalue17);
        return (pgeedituser) topPage();
    }

    void tick(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper box) {
        ((CheckBox) box.getObject()).performClick();
        // The click goes to the Android check box, and the short idle lets the page's change
        // handler run before the next check.
        idle(Duration.ofMillis(100));
    }

    @Test
    public void theCookChangesHisPosts() throws Exception {
        pgeedituser page = openEditPosts();
        assertTrue(((CheckBox) page._chkdeepfryer.getObject()).isChecked());
        tick(page._chkwok);
        click(page._sbtnsave);
        assertTrue(screenText().contains("Your new posts: Deep fryer, Wok"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the cook board", () -> topPage() instanceof pgecook);
        assertEquals("Your posts have been updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(3, mdlglobals._post_ids);
        String posts = "(Deep fryer, Wok)";
        waitUntil("the board reloaded", () -> activity.getTitle().toString().contains(posts));
        // The backend lists users by user_id, and the second row is read as this cook's row.
        assertEquals(3, post("user", "action", "getAll", "biz_id", bizId).getJSONObject(1).getInt(userstable._dbfield_post_ids));
    }

    // Save shows only for a choice that differs from the stored posts and isn't empty.
    @Test
    public void noPostOrTheSamePostsOfferNoSave() throws Exception {
        pgeedituser page = openEditPosts();
        assertFalse(shown(page._sbtnsave));
        tick(page._chkdeepfryer);
        // Unticking the only post leaves no post, which is not offered.
        assertFalse(shown(page._sbtnsave));
        tick(page._chksushi);
        assertTrue(shown(page._sbtnsave));
        tick(page._chkdeepfryer);
        tick(page._chksushi);
        // Undoing both ticks restores the stored choice, so Save hides again.
        assertFalse(shown(page._sbtnsave));
    }
}
