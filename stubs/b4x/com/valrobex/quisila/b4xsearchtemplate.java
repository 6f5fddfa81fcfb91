// Stand-in for the B4X library class B4XSearchTemplate (a dialog template: a search field over a list), compiled into the app package.
package com.valrobex.quisila;

import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Builds only the views, a fixed-size base holding a float text field over a CustomListView;
 * unlike the B4X B4XSearchTemplate, which takes items through SetItems and filters the list as the
 * search text changes, this stub holds no items and never filters.
 */
public class b4xsearchtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xsearchtemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xsearchtemplate.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public B4XViewWrapper _mbase = null;
    public b4xfloattextfield _searchfield = null;
    public b4a.example3.customlistview _customlistview1 = null;

    public String _class_globals() throws Exception {
        _mbase = new B4XViewWrapper();
        _searchfield = new b4xfloattextfield();
        _customlistview1 = new b4a.example3.customlistview();
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        AbsoluteLayout base = new AbsoluteLayout(anywheresoftware.b4a.objects.ViewWrapper.context(ba));
        int w = Common.DipToCurrent(300), h = Common.DipToCurrent(50);
        base.setLayoutParams(new AbsoluteLayout.LayoutParams(w, Common.DipToCurrent(350), 0, 0));
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        AbsoluteLayout fieldbase = new AbsoluteLayout(base.getContext());
        base.addView(fieldbase, new AbsoluteLayout.LayoutParams(w, h, 0, 0));
        anywheresoftware.b4a.objects.LabelWrapper lbl = new anywheresoftware.b4a.objects.LabelWrapper();
        lbl.Initialize(ba, "");
        _searchfield._initialize(ba, this, "SearchField");
        _searchfield._designercreateview(fieldbase, lbl, null);
        AbsoluteLayout clvbase = new AbsoluteLayout(base.getContext());
        base.addView(clvbase, new AbsoluteLayout.LayoutParams(w, Common.DipToCurrent(300), 0, h));
        _customlistview1._initialize(ba, this, "CustomListView1");
        _customlistview1._designercreateview(clvbase, lbl, null);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
