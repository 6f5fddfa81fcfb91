// Stand-in for the B4X library class B4XTimedTemplate (a dialog template that shows another template on a background panel), compiled into the app package.
package com.valrobex.quisila;

import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Only builds a full-width background panel 300 dip tall in _initialize; this stub wraps no other
 * template and runs no timer, and callSub finds no sub by name.
 */
public class b4xtimedtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xtimedtemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xtimedtemplate.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public B4XViewWrapper _background = null;

    public String _class_globals() throws Exception {
        _background = new B4XViewWrapper();
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        AbsoluteLayout base = new AbsoluteLayout(anywheresoftware.b4a.objects.ViewWrapper.context(ba));
        base.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, Common.DipToCurrent(300), 0, 0));
        _background = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
