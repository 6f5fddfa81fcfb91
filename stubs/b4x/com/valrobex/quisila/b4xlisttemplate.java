// Stand-in for the B4X library class B4XListTemplate (a dialog template listing options; a click picks one), compiled into the app package.
package com.valrobex.quisila;

import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xlisttemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xlisttemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xlisttemplate.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public B4XViewWrapper _mbase = null;
    public b4a.example3.customlistview _customlistview1 = null;
    public List _options = null;
    public String _selecteditem = "";
    public b4xdialog _xdialog = null;

    public String _class_globals() throws Exception {
        _mbase = new B4XViewWrapper();
        _customlistview1 = new b4a.example3.customlistview();
        _options = new List();
        _selecteditem = "";
        _xdialog = null;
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
        _options.Initialize();
        return "";
    }

    public B4XViewWrapper _getpanel(b4xdialog _dialog) throws Exception {
        return _mbase;
    }

    // Fills the list with the options; its height follows their number (at most 300dip).
    public String _show(b4xdialog _dialog) throws Exception {
        _xdialog = _dialog;
        _selecteditem = "";
        _customlistview1._clear();
        for (int i = 0; i < _options.getSize(); i++) {
            _customlistview1._addtextitem(_options.Get(i), _options.Get(i));
        }
        android.view.View base = (android.view.View) _mbase.getObject();
        base.getLayoutParams().height = Math.min(Common.DipToCurrent(300), Math.max(1, _options.getSize()) * Common.DipToCurrent(60));
        base.requestLayout();
        return "";
    }

    public String _resize(int _width, int _height) throws Exception {
        android.view.View base = (android.view.View) _mbase.getObject();
        base.getLayoutParams().width = _width;
        base.getLayoutParams().height = _height;
        base.requestLayout();
        return "";
    }

    /**
     * A click always picks the one clicked item and closes the dialog with a positive result. The
     * library class also has a multi-selection mode with a SelectedItems list, which is absent
     * here.
     */
    public String _customlistview1_itemclick(int _index, Object _value) throws Exception {
        _selecteditem = BA.ObjectToString(_value);
        _xdialog._close(B4XViewWrapper.XUI.DialogResponse_Positive);
        return "";
    }

    public String _dialogclosed(int _result) throws Exception {
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
