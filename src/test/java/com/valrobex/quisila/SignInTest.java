package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignInTest extends AppTestBase {
    @Test
    public void anAdminLandsOnTheAdminHome() throws Exception {
        Object home = signInAs(usertypes._admin_id, 0);
        assertTrue(home + " " + screenText(), home instanceof pgeadmin);
        // clslogin's login by Gmail stored the backend's user and restaurant.
        assertEquals(adminId, mdlglobals._user_id);
        assertEquals(bizId, mdlglobals._biz_id);
    }
}
