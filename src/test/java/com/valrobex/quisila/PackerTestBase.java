package com.valrobex.quisila;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.time.Duration;

// The packer's pages as a user reaches them: menu items, the B4X dialogs' buttons and list picks.
public abstract class PackerTestBase extends AppTestBase {
    protected long itemId;

    // Signed in as a packer, with one item on the restaurant's menu.
    protected pgepacker packer() throws Exception {
        Object home = signInAs(usertypes._packer_id, 0);
        itemId = post("item", "action", "create", "biz_id", bizId, "user_id", adminId, "item", enc("Fried rice"),
                "item2", enc("Fried rice"), "code", "FR", "shortName", "FR", "category_id", 1, "post_ids", 1)
                .getJSONObject(0).getLong("result");
        return (pgepacker) home;
    }

    // Clicks the top page's menu item with this tag.
    protected void menu(Object tag) throws Exception {
        anywheresoftware.b4a.objects.collections.List l = b4xpages._getmanager(null)._gettoppage().Parent.MenuItems;
        for (int i = 0; i < l.getSize(); i++) {
            if (((b4xpagesmanager._b4amenuitem) l.Get(i)).Tag.equals(tag)) {
                shadowOf(activity).clickMenuItem(i);
                idle(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("no menu item " + tag);
    }

    // Clicks the showing B4X dialog's button (XUI.DialogResponse_Positive / _Negative / _Cancel).
    protected void press(b4xdialog d, int code) throws Exception {
        ((View) d._getbutton(code).getObject()).performClick();
        idle(Duration.ofSeconds(1));
    }

    // Types into an input template that shows.
    protected void type(b4xinputtemplate t, String text) {
        ((TextView) t._textfield1.getObject()).setText(text);
    }

    // The options that the list template shows.
    protected java.util.List<String> options(b4xlisttemplate lt) throws Exception {
        java.util.List<String> r = new java.util.ArrayList<String>();
        for (int i = 0; i < lt._customlistview1._getsize(); i++) {
            r.add(String.valueOf(lt._customlistview1._getvalue(i)));
        }
        return r;
    }

    protected void pick(b4xlisttemplate lt, String option) throws Exception {
        ((View) lt._customlistview1._sv.getScrollViewInnerPanel().GetView(options(lt).indexOf(option)).getObject()).performClick();
        idle(Duration.ofSeconds(1));
    }
}
