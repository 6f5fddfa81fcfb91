/*
 * check() holds the top page against the window's visible display frame. Every child of the page
 * root must fit inside it by its layout geometry. Every initialized swiftbutton in a public field
 * of the page must show non-empty text that, measured at the button's width, fits the button's
 * height. The two tests walk the pages a new owner passes and then the admin's pages, calling
 * check() after each step. Native graphics mode makes text measurement use real rendering.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

// On the start's screen (320 x 470 dp): each view of a page lies inside it, and each button shows
// its whole text whenever it shows, also those that the page shows later.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTest extends AppTestBase {
    private void check() throws Exception {
        Object page = topPage();
        ViewGroup root = (ViewGroup) b4xpages._getmanager(null)._gettoppage().Root.getObject();
        Rect screen = new Rect();
        // The visible frame is the reference. Its width bounds the right edge of each child, and
        // its bottom bounds the lowest edge once the root's offset in the window, at[1], is added.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(screen);
        int[] at = new int[2];
        root.getLocationInWindow(at);
        // by their layout's geometry, so that views that the page shows later count too
        for (int i = 0; i < root.getChildCount(); i++) {
            // g is used as left, top, width and height. For example, a root at y 24 holding a view
            // with top 400 and height 50 reaches 474, which must not pass screen.bottom.
            int[] g = ViewWrapper.geometry(root.getChildAt(i));
            assertTrue(page + ": " + root.getChildAt(i), g[0] >= 0 && g[1] >= 0 && g[0] + g[2] <= screen.width()
                    && at[1] + g[1] + g[3] <= screen.bottom);
        }
        // getFields lists only public fields, so only buttons held in public fields are checked.
        // Buttons whose base is not initialized are skipped.
        for (Field f : page.getClass().getFields()) {
            swiftbutton b = f.getType() == swiftbutton.class ? (swiftbutton) f.get(page) : null;
            if (b != null && b._mbase.IsInitialized()) {
                TextView label = (TextView) b._xlbl.getObject();
                int[] g = ViewWrapper.geometry((View) b._mbase.getObject());
                // The label is measured at exactly the button's width with no height limit, so
                // wrapped text reports the height it needs. A height above g[3] means the text is
                // cut off.
                label.measure(View.MeasureSpec.makeMeasureSpec(g[2], View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                assertEquals(page + ": " + f.getName(), View.VISIBLE, label.getVisibility());
                assertTrue(page + ": " + f.getName(), label.getText().length() > 0);
                assertTrue(page + ": " + f.getName() + " clipped", label.getMeasuredHeight() <= g[3]);
            }
        }
    }

    @Test
    public void theStartAndRegistrationPages() throws Exception {
        deviceAccount("New.Owner@gmail.com");
        start();
        check();
        welcome();
        check();
        idle(Duration.ofSeconds(1));
        click(((pgewelcome) topPage())._sbtnstart);
        check();
        click(((pgeunregistered) topPage())._sbtnregister);
        check();
    }

    @Test
    public void theAdminsPages() throws Exception {
        signInAs(usertypes._admin_id, 0);
        check();
        show(pageids._items);
        check();
        show(pageids._createitem);
        check();
        // Two backs leave the create-item and items pages and return to the admin home, from which
        // the loop opens each page.
        back();
        back();
        for (String id : new String[] {pageids._settings, pageids._referralreward, pageids._reportproblem, pageids._adduser,
                pageids._edituser, pageids._deleteaccount, pageids._reportspage, pageids._limitreached, pageids._about,
                pageids._useradmin}) {
            show(id);
            check();
            // Each page is opened, checked and left again, so every check starts from the same
            // home.
            back();
        }
    }
}
