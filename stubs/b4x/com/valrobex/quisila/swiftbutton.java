// Stand-in for the B4X library class SwiftButton (a clickable panel with a label), compiled into the app package.
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class swiftbutton extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.swiftbutton");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.swiftbutton.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _xlbl = null;
    public int _primarycolor = 0;
    public int _disabledcolor = 0;
    public int _cornerradius = 0;
    public boolean _menabled = false;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _xlbl = new B4XViewWrapper();
        _primarycolor = 0xFF3F51B5;
        _disabledcolor = 0xFFB0B0B0;
        _cornerradius = Common.DipToCurrent(5);
        _menabled = true;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    // The base panel is the button; the designer's label fills it and keeps its text, size and colour.
    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        // _props is ignored here, so the designer's colour settings have no effect and the fixed
        // colours from _class_globals are used.
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        android.view.ViewGroup base = (android.view.ViewGroup) _mbase.getObject();
        android.widget.TextView tv = _lbl.getObject();
        if (tv.getParent() != null) {
            ((android.view.ViewGroup) tv.getParent()).removeView(tv);
        }
        tv.setGravity(android.view.Gravity.CENTER);
        tv.setBackground(null);
        tv.setDuplicateParentStateEnabled(true);
        base.addView(tv, new android.widget.AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        _xlbl = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), tv);
        base.setClickable(true);
        base.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (_menabled) {
                    Common.CallSubNew(ba, _mcallback, _meventname + "_click");
                }
            }
        });
        _update();
        return "";
    }

    public String _setenabled(boolean _b) throws Exception {
        _menabled = _b;
        _update();
        return "";
    }

    public boolean _getenabled() throws Exception {
        return _menabled;
    }

    // Update: draws the button in its enabled or disabled colour.
    public String _update() throws Exception {
        if (!_mbase.IsInitialized()) {
            return "";
        }
        // A single flat fill with rounded corners is drawn here, with no separate pressed or
        // shadow layer.
        _mbase.SetColorAndBorder(_menabled ? _primarycolor : _disabledcolor, 0, 0, _cornerradius);
        ((android.view.View) _mbase.getObject()).setEnabled(_menabled);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
