/*
 * Checks the helpers' rules directly, without opening any page: the allowed-character test,
 * seconds shown as minutes and seconds, and day labels relative to now. Only the first test calls
 * start(); the others call the helpers straight away with a null first argument.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;

// Rules the jobs rest on: the allowed characters of codes and names, times and days as shown.
public class RulesTest extends AppTestBase {
    @Test
    public void onlyTheAllowedCharactersPass() throws Exception {
        start();
        assertTrue(stringhelper._isallowedcharsonly(null, stringhelper.allowedChars));
        // One added character outside the allowed set is enough to fail the whole string.
        assertFalse(stringhelper._isallowedcharsonly(null, stringhelper.allowedChars + "#"));
    }

    @Test
    public void secondsShowAsMinutesAndSeconds() throws Exception {
        // 125 seconds are 2 minutes and 5 seconds, shown zero-padded as "02:05". Zero seconds give
        // an empty string rather than "00:00".
        assertEquals("02:05", timehelper._formatseconds(null, 125));
        assertEquals("", timehelper._formatseconds(null, 0));
    }

    @Test
    public void daysShowAsTodayTomorrowOrTheirDate() throws Exception {
        long now = DateTime.getNow();
        assertEquals("Today", datehelper.relativeDayLabel(null, now));
        assertEquals("Tomorrow", datehelper.relativeDayLabel(null, now + DateTime.TicksPerDay));
        String later = datehelper.relativeDayLabel(null, now + 3 * DateTime.TicksPerDay);
        // Three days on there is no word for the day, so the label is a run of letters, a space
        // and two two-digit groups joined by a dash.
        assertTrue(later, later.matches("\\p{L}+ \\d\\d-\\d\\d"));
    }
}
