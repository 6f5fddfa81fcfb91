// Stand-in for the B4X library class B4XInputTemplate (a dialog template with a titled text field and a validation regex), compiled into the app package.
package com.valrobex.quisila;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xinputtemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xinputtemplate.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _textfield1 = null;
    public B4XViewWrapper _lbltitle = null;
    public String _text = "";
    public String _regexpattern = "";
    public int _bordercolor = 0;
    public int _bordercolorinvalid = 0;
    public b4xdialog _xdialog = null;

    public String _class_globals() throws Exception {
        _mbase = new B4XViewWrapper();
        _textfield1 = new B4XViewWrapper();
        _lbltitle = new B4XViewWrapper();
        _text = "";
        _regexpattern = ".*";
        _bordercolor = 0xFF808080;
        _bordercolorinvalid = 0xFFFF0000;
        _xdialog = null;
        return "";
    }

    // A panel with the title label above the text field.
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        android.content.Context ctx = anywheresoftware.b4a.objects.ViewWrapper.context(ba);
        LinearLayout base = new LinearLayout(ctx);
        base.setOrientation(LinearLayout.VERTICAL);
        int pad = Common.DipToCurrent(10);
        base.setPadding(pad, pad, pad, pad);
        TextView lbl = new TextView(ctx);
        base.addView(lbl, new LinearLayout.LayoutParams(-1, -2));
        EditText et = new EditText(ctx);
        et.setSingleLine(true);
        base.addView(et, new LinearLayout.LayoutParams(-1, -2));
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _lbltitle = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl);
        _textfield1 = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), et);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                _validate();
            }
        });
        return "";
    }

    public String _setbordercolors(int _valid, int _invalid) throws Exception {
        _bordercolor = _valid;
        _bordercolorinvalid = _invalid;
        return "";
    }

    public String _configurefornumbers(boolean _allowdecimals, boolean _allownegative) throws Exception {
        String num = _allowdecimals ? "(\\d+\\.?\\d*|\\.\\d+)" : "\\d+";
        _regexpattern = "^" + (_allownegative ? "-?" : "") + num + "$";
        ((EditText) _textfield1.getObject()).setInputType(InputType.TYPE_CLASS_NUMBER
                | (_allowdecimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0) | (_allownegative ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        return "";
    }

    // The text is valid when it matches the regex: the border shows it and the OK button follows it.
    public boolean _validate() {
        boolean valid = _textfield1.getText().matches(_regexpattern);
        GradientDrawable d = new GradientDrawable();
        d.setStroke(Common.DipToCurrent(1), valid ? _bordercolor : _bordercolorinvalid);
        ((android.view.View) _textfield1.getObject()).setBackground(d);
        if (_xdialog != null) {
            try {
                B4XViewWrapper ok = _xdialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive);
                if (ok.IsInitialized()) {
                    ((android.view.View) ok.getObject()).setEnabled(valid);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return valid;
    }

    public B4XViewWrapper _getpanel(b4xdialog _dialog) throws Exception {
        return _mbase;
    }

    public String _show(b4xdialog _dialog) throws Exception {
        _xdialog = _dialog;
        _textfield1.setText(BA.ObjectToCharSequence(_text));
        _validate();
        ((android.view.View) _textfield1.getObject()).requestFocus();
        return "";
    }

    // On OK the entered text becomes Text.
    public String _dialogclosed(int _result) throws Exception {
        if (_result == B4XViewWrapper.XUI.DialogResponse_Positive) {
            _text = _textfield1.getText();
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
