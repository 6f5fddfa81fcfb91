// Stand-in for the B4X library class B4XLoadingIndicator (an indeterminate progress indicator), compiled into the app package.
package com.valrobex.quisila;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xloadingindicator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xloadingindicator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xloadingindicator.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    // The indicator starts shown, spinning in the base panel.
    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        ViewGroup base = (ViewGroup) _mbase.getObject();
        // A platform ProgressBar fills the base, and _lbl and _props are ignored. The library view
        // instead draws its own animation and reads its designer properties.
        ProgressBar pb = new ProgressBar(base.getContext());
        pb.setIndeterminate(true);
        base.addView(pb, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        return "";
    }

    public String _show() throws Exception {
        _mbase.setVisible(true);
        return "";
    }

    public String _hide() throws Exception {
        _mbase.setVisible(false);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
