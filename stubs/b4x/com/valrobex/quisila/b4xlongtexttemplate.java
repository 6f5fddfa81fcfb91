// Stand-in for the B4X library class B4XLongTextTemplate (a dialog template showing a long text in a list), compiled into the app package.
package com.valrobex.quisila;

import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Only the base panel and its list are built. The library class's Text field, GetPanel and Show
 * are absent here, so nothing ever puts text into the list.
 */
public class b4xlongtexttemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xlongtexttemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xlongtexttemplate.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public B4XViewWrapper _mbase = null;
    public b4a.example3.customlistview _customlistview1 = null;

    public String _class_globals() throws Exception {
        _mbase = new B4XViewWrapper();
        _customlistview1 = new b4a.example3.customlistview();
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        AbsoluteLayout base = new AbsoluteLayout(anywheresoftware.b4a.objects.ViewWrapper.context(ba));
        base.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, Common.DipToCurrent(300), 0, 0));
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        AbsoluteLayout clvbase = new AbsoluteLayout(base.getContext());
        base.addView(clvbase, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        anywheresoftware.b4a.objects.LabelWrapper lbl = new anywheresoftware.b4a.objects.LabelWrapper();
        lbl.Initialize(ba, "");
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
