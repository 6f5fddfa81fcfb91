package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.time.Duration;

import org.junit.Test;

public class NewOrderTest extends PackerTestBase {
    @Test
    public void explore() throws Exception {
        packer();
        menu(mainmenu._textvalue9);
        waitUntil("the new order page", () -> topPage() instanceof pgeneworder);
        pgeneworder no = (pgeneworder) topPage();
        no._bedtnote._settext("No onions please");
        click(no._sbtnsave);
        System.out.println("SCREEN " + screenText());
        press(no._dialog, XUI.DialogResponse_Positive);
        idle(Duration.ofSeconds(2));
        System.out.println("TOP " + topPage() + " SCREEN3 " + screenText());
        System.out.println("ORDERS " + post("packer", "action", "getAllOrders", "packer_id", mdlglobals._user_id));
    }
}
