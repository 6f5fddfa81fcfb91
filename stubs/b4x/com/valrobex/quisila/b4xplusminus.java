// Stand-in for the B4X library class B4XPlusMinus (a value chosen with - and + labels), compiled into the app package.
package com.valrobex.quisila;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xplusminus extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xplusminus");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xplusminus.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _lblminus = null;
    public B4XViewWrapper _lblplus = null;
    public B4XViewWrapper _mainlabel = null;
    public List _mitems = null;
    public int _mindex = 0;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _mitems = new List();
        _mitems.Initialize();
        _mindex = -1;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    // - label, value label, + label side by side; the value keeps the designer label's text style.
    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        ViewGroup base = (ViewGroup) _mbase.getObject();
        LinearLayout row = new LinearLayout(base.getContext());
        base.addView(row, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        TextView value = _lbl.getObject();
        if (value.getParent() != null) {
            ((ViewGroup) value.getParent()).removeView(value);
        }
        value.setGravity(android.view.Gravity.CENTER);
        value.setText("");
        _lblminus = button(row, "-", -1);
        row.addView(value, new LinearLayout.LayoutParams(0, -1, 1));
        _mainlabel = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), value);
        _lblplus = button(row, "+", 1);
        return "";
    }

    private B4XViewWrapper button(LinearLayout row, String text, final int step) {
        TextView tv = new TextView(row.getContext());
        tv.setText(text);
        tv.setTextSize(24);
        tv.setGravity(android.view.Gravity.CENTER);
        row.addView(tv, new LinearLayout.LayoutParams(Common.DipToCurrent(40), -1));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = _mindex + step;
                // A step past either end is dropped, so the value never wraps and no event fires.
                if (i < 0 || i >= _mitems.getSize()) {
                    return;
                }
                _mindex = i;
                _updatelabel();
                Common.CallSubNew2(ba, _mcallback, _meventname + "_valuechanged", _mitems.Get(i));
            }
        });
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), tv);
    }

    public String _updatelabel() {
        _mainlabel.setText(BA.ObjectToCharSequence(_mindex < 0 ? "" : _mitems.Get(_mindex)));
        ((View) _lblminus.getObject()).setEnabled(_mindex > 0);
        ((View) _lblplus.getObject()).setEnabled(_mindex < _mitems.getSize() - 1);
        return "";
    }

    /**
     * Only string items can be set here. The library class also has SetNumericRange, which is
     * absent.
     */
    public String _setstringitems(List _items) throws Exception {
        _mitems = new List();
        _mitems.Initialize();
        _mitems.AddAll(_items);
        _mindex = _mitems.getSize() > 0 ? 0 : -1;
        _updatelabel();
        return "";
    }

    public Object _getselectedvalue() throws Exception {
        return _mindex < 0 ? null : _mitems.Get(_mindex);
    }

    public String _setselectedvalue(Object _value) throws Exception {
        _mindex = _mitems.IndexOf(_value);
        _updatelabel();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
