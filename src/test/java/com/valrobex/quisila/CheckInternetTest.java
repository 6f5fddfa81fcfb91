/*
 * Opens the no-internet notice right after start, by its page id. It checks that the text begins
 * with mdlglobals._secrettexta and carries the warning, and that OK leaves pgegmailaddressrp on
 * top.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckInternetTest extends AppTestBase {
    // No page of the app navigates to this notice: it is shown by its page id.
    @Test
    public void theNoticeShowsItsWarningAndOkClosesIt() throws Exception {
        start();
        show(pageids._checkinternet);
        String text = screenText();
        assertTrue(text, text.contains("No internet connection") && text.startsWith(mdlglobals._secrettexta + " "));
        // The cast holds because show put pgecheckinternet on top; OK closes it and uncovers the
        // page that start opened.
        click(((pgecheckinternet) topPage())._sbtnok);
        assertTrue(topPage() instanceof pgegmailaddressrp);
    }
}
