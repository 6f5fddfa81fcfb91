/*
 * Opens pages that no button reaches and checks what each does: the revenue totals, the driver
 * settings' licence plate, selecting, sharing, e-mailing and deleting report files, the log
 * written when the file list fails, the nearby list, and two plain pages. Several tests post to
 * the backend directly to set up the data a page reads. They then go back and reopen the page so
 * that it loads again.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

// The pages that no button leads to: each from the menu item its id is joined to, else from its
// page id.
public class UnreachedPagesTest extends AppTestBase {
    private String note(anywheresoftware.b4a.objects.LabelWrapper l) {
        // String.valueOf turns a null text into "null" rather than throwing.
        return String.valueOf(l.getText());
    }

    @Test
    public void statisticsShowsTheRevenueTotalsFromTheBackend() throws Exception {
        signInAs(usertypes._cook_id, 1);
        menu(mainmenu._textvalue7);
        pgerevenue page = (pgerevenue) topPage();
        waitUntil("the revenue", () -> note(page._lblnote).length() > 0);
        // With no completed order yet, the page shows this fixed message instead of totals.
        assertEquals("You don't have and revenue yet", note(page._lblnote));

        // An order of this user's that is complete counts on the next showing.
        long orderId = post("order", "action", "insert", "biz_id", bizId, "packer_id", mdlglobals._user_id, "orderType_id", 1, "note", "")
                .getJSONObject(0).getLong("result");
        // Completing stamps the order's completed time, and the backend's revenue query counts
        // only this packer's orders whose completed time is above 0.
        post("order", "action", "complete", "user_id", mdlglobals._user_id, "order_id", orderId, "timestamp", System.currentTimeMillis());
        back();
        menu(mainmenu._textvalue7);
        waitUntil("the totals", () -> note(page._lblnote).contains("orders: 1"));
        // The order insert sets no fee, so the total starts with the currency symbol and 0.
        assertTrue(note(page._lblnote), note(page._lblnote).startsWith("Total revenue: " + mdlglobals._currencysymbol + "0"));
    }

    @Test
    public void profileOpensTheSettingsAndTheDriverSettingsCheckThePlate() throws Exception {
        signInAs(usertypes._packer_id, 0);
        menu(mainmenu._textvalue11);
        assertTrue(topPage() instanceof pgesettings);
        assertEquals("Settings: Profile", activity.getTitle().toString());
        back();
        pgedriversettings page = (pgedriversettings) show(pageids._driversettings);
        EditText plate = (EditText) page._bedtlicenseplate._gettextfield().getObject();
        View save = (View) page._sbtnsave._mbase.getObject();

        plate.setText("AB12");
        // Save stays disabled while the driver box is unticked.
        assertFalse("Save needs the driver box", page._sbtnsave._getenabled());
        ((View) page._chkisdriver.getObject()).performClick();
        plate.setText("AB123");
        assertTrue(page._sbtnsave._getenabled());
        plate.setText("AB12-3");
        // The hyphen is dropped as it is typed, so the field keeps only letters and digits.
        assertEquals("only letters and digits", "AB123", plate.getText().toString());
        save.performClick();
        idle(Duration.ofMillis(200));
        // With the plate saved and nothing changed since, Save is disabled again.
        assertFalse(page._sbtnsave._getenabled());
    }

    @Test
    public void reportsListSelectShareMailAndDeleteTheAppsFiles() throws Exception {
        signInAs(usertypes._admin_id, 0);
        assertTrue(new File(mdlglobals._filefolder, "orders-week-12.pdf").createNewFile());
        assertTrue(new File(mdlglobals._filefolder, "sales-2024-05-01.pdf").createNewFile());
        // The text file has no report type in its name, so it must stay off the list and survive
        // the delete.
        assertTrue(new File(mdlglobals._filefolder, "notes.txt").createNewFile());
        menu(mainmenu._textvalue18);
        pgefilemanager page = (pgefilemanager) topPage();
        waitUntil("the file list", () -> page._b4xtable1._visiblerowids.getSize() > 0 && screenText().contains("orders-week-12.pdf"));
        assertFalse("names without a report type are left out", screenText().contains("notes.txt"));
        assertFalse(page._sbtnshare._getenabled());

        ((View) page.fileNameColumn.CellsLayouts.Get(1)).performClick();
        idle(Duration.ofMillis(300));
        assertEquals("1 selected", note(page._lblselectcount));
        // The selected name is kept to check that the file exists in the file provider's folder
        // once it is shared.
        String first = String.valueOf(page.selectedFiles.Get(0));
        click(page._sbtnshare);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(new File(mdlglobals._fileproviderhelper.fileFolder, first).exists());

        // Share clears the selection, so Delete can't act on rows whose names are gone.
        assertEquals("0 selected", note(page._lblselectcount));
        assertFalse(page._sbtndelete._getenabled());
        click(page._sbtnselectall);
        // Select all counts only the listed files, which are the two reports.
        assertEquals("2 selected", note(page._lblselectcount));
        // The E-mail button has no field of its own: it is clicked where it shows.
        clickText("E-mail");
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Two attachments make the Phone stub's Email build a send-multiple intent whose streams
        // are a list; a single attachment would go as one stream.
        assertEquals(2, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        click(page._sbtndelete);
        press(page.dialog, XUI.DialogResponse_Positive);
        assertFalse(new File(mdlglobals._filefolder, "orders-week-12.pdf").exists());
        assertFalse(new File(mdlglobals._filefolder, "sales-2024-05-01.pdf").exists());
        // The confirmed delete removes both reports and leaves the unlisted text file.
        assertTrue(new File(mdlglobals._filefolder, "notes.txt").exists());
        assertEquals("0 selected", note(page._lblselectcount));
        assertFalse(screenText().contains(".pdf"));
    }

    @Test
    public void aFileListThatFailsIsAppendedToTheLogBySvclog() throws Exception {
        signInAs(usertypes._admin_id, 0);
        for (File f : new File(mdlglobals._filefolder).listFiles()) {
            f.delete();
        }
        // The folder itself is removed, so listing it fails when the page opens.
        assertTrue(new File(mdlglobals._filefolder).delete());
        menu(mainmenu._textvalue18);
        // The log name is empty until svclog starts a log, so both the name and the file are
        // awaited.
        waitUntil("the log", () -> svclog._logfilename.length() > 0 && new File(svclog._logdir, svclog._logfilename).exists());
        String log = new String(java.nio.file.Files.readAllBytes(new File(svclog._logdir, svclog._logfilename).toPath()));
        assertTrue(log, log.contains("Log type: ERROR  Unable to get a list of wave files"));
        // Logcat output past 5000 characters keeps its newest 4000, where an error line stands.
        byte[] logcat = (new String(new char[5000]).replace('\0', '.') + "E Quisila: error while printing").getBytes();
        File file = new File(svclog._logdir, svclog._logfilename);
        // The length before the call tells the new logcat output apart from the earlier error
        // entry.
        long before = file.length();
        // The handler is called directly with a buffer and its length, as the Phone stub's LogCat
        // raises it.
        svclog._logcat_logcatdata(logcat, logcat.length);
        waitUntil("the logcat error", () -> file.length() > before);
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath())).endsWith("E Quisila: error while printing\n"));
    }

    @Test
    public void scanListsTheQuisilasNearbyAndCountsThem() throws Exception {
        signInAs(usertypes._cook_id, 1);
        long other = post("admin", "action", "register", "biz", enc("Blue Lotus"), "biz0", "Blue Lotus", "user", enc("Lin"),
                "gmail", enc("lin@gmail.com"), "cc2", "US", "cc3", "USA").getJSONObject(0).getLong("result");
        // The other business's admin is placed 0.01 degrees north and east of this device, about
        // 1.1 km in latitude alone, inside the radius the page sends.
        post("supermarket", "action", "updateLocation", "user_id", other, "latitude", mdlglobals._latitude + 0.01, "longitude", mdlglobals._longitude + 0.01);
        menu(mainmenu._textvalue2);
        pgequisilanearby page = (pgequisilanearby) topPage();
        waitUntil("the count", () -> note(page._lblnote).startsWith("Number of quisila nearby: 1"));
        // The label's count and the list's size must agree.
        assertEquals(1, page._clv1._getsize());
        assertTrue(screenText(), screenText().contains("Blue Lotus"));
    }

    @Test
    public void theAddItemPageShowsItsLayoutByItsId() throws Exception {
        signInAs(usertypes._packer_id, 0);
        assertTrue(show(pageids._additem) instanceof pgeadditem);
        // Showing this page by id leaves its view without child views.
        assertEquals(0, ((android.view.ViewGroup) ((pgeadditem) topPage()).pageView.getObject()).getChildCount());
    }

    @Test
    public void theTemplatePageShowsItsListAndAsksBeforeClosing() throws Exception {
        signInAs(usertypes._packer_id, 0);
        b4xpage_template page = (b4xpage_template) show(pageids._template);
        assertEquals(0, page._clv1._getsize());
        assertTrue(((View) page._clv1._asview().getObject()).isShown());
        back();
        // Going back asks before closing, and the positive answer closes the page.
        assertTrue(dialogText(), dialogText().contains("Do you really want to close it?"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(topPage() instanceof b4xpage_template);
    }
}
