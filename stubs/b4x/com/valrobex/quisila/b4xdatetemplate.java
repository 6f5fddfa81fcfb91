// Stand-in for the B4X library class B4XDateTemplate (a dialog template picking a date: month and year with arrows), compiled into the app package.
package com.valrobex.quisila;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdatetemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xdatetemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xdatetemplate.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public B4XViewWrapper _mbase = null;
    public int _primarycolor = 0;
    public int _secondarycolor = 0;
    public int _accentcolor = 0;
    public int _headertextcolor = 0;
    public int _highlightcolor = 0;
    public B4XViewWrapper _lblmonth = null;
    public B4XViewWrapper _lblyear = null;
    public B4XViewWrapper _btnmonthleft = null;
    public B4XViewWrapper _btnmonthright = null;
    public B4XViewWrapper _btnyearleft = null;
    public B4XViewWrapper _btnyearright = null;
    public java.util.Calendar _date = null;

    public String _class_globals() throws Exception {
        _mbase = new B4XViewWrapper();
        _primarycolor = 0xFF000000;
        _secondarycolor = 0xFF404040;
        _accentcolor = 0xFF0080FF;
        _headertextcolor = 0xFFFFFFFF;
        _highlightcolor = 0xFFFFA000;
        _date = java.util.Calendar.getInstance();
        return "";
    }

    // A header row: < month > < year >; the arrows move the date.
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        LinearLayout row = new LinearLayout(anywheresoftware.b4a.objects.ViewWrapper.context(ba));
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), row);
        _btnmonthleft = _label(row, "<", java.util.Calendar.MONTH, -1);
        _lblmonth = _label(row, "", 0, 0);
        _btnmonthright = _label(row, ">", java.util.Calendar.MONTH, 1);
        _btnyearleft = _label(row, "<", java.util.Calendar.YEAR, -1);
        _lblyear = _label(row, "", 0, 0);
        _btnyearright = _label(row, ">", java.util.Calendar.YEAR, 1);
        _updatelabels();
        return "";
    }

    private B4XViewWrapper _label(LinearLayout row, String text, final int field, final int step) {
        TextView tv = new TextView(row.getContext());
        tv.setText(text);
        tv.setGravity(android.view.Gravity.CENTER);
        row.addView(tv, new LinearLayout.LayoutParams(0, -2, step == 0 ? 2 : 1));
        if (step != 0) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _date.add(field, step);
                    _updatelabels();
                }
            });
        }
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), tv);
    }

    public String _updatelabels() {
        _lblmonth.setText(new java.text.SimpleDateFormat("MMMM").format(_date.getTime()));
        _lblyear.setText(String.valueOf(_date.get(java.util.Calendar.YEAR)));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
