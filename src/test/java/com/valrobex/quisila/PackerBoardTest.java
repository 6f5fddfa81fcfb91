package com.valrobex.quisila;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PackerBoardTest extends AppTestBase {
    @Test
    public void board() throws Exception {
        Object home = signInAs(usertypes._packer_id, 0);
        idle(java.time.Duration.ofSeconds(2));
        assertTrue(home + " " + screenText(), home instanceof pgepacker);
    }
}
