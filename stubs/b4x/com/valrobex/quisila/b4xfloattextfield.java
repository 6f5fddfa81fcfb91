// Stand-in for the B4X library class B4XFloatTextField (an EditText with a hint, clear/reveal labels and a helper text), compiled into the app package.
package com.valrobex.quisila;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class b4xfloattextfield extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xfloattextfield");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xfloattextfield.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _mtextfield = null;
    public String _hinttext = "";
    public int _hintcolor = 0;
    public String _oldtext = "";
    // the clear label and the reveal (visibility) label
    public B4XViewWrapper _lblclear = null;
    public B4XViewWrapper _lblv = null;
    // helper text under the field: text, font, font size, padding, left offset
    public B4XViewWrapper _lblhelper = null;
    public String _helpertext = "";
    public B4XViewWrapper.B4XFont _helperfont = null;
    public float _helpertextsize = 0f;
    public int _helperpadding = 0;
    public int _helperleft = 0;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _mtextfield = new B4XViewWrapper();
        _hinttext = "";
        _hintcolor = 0xFF808080;
        _oldtext = "";
        _lblclear = new B4XViewWrapper();
        _lblv = new B4XViewWrapper();
        _lblhelper = new B4XViewWrapper();
        _helpertext = "";
        _helpertextsize = 12f;
        _helperfont = new B4XViewWrapper.XUI().CreateDefaultFont(_helpertextsize);
        _helperpadding = 0;
        _helperleft = 0;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        ViewGroup base = (ViewGroup) _mbase.getObject();
        TextView lbl = _lbl.getObject();
        int width = ViewWrapper.geometry(base)[2];
        int height = ViewWrapper.geometry(base)[3];
        EditText et = new EditText(base.getContext());
        et.setSingleLine(true);
        et.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, lbl.getTextSize());
        et.setTextColor(lbl.getCurrentTextColor());
        et.setTypeface(lbl.getTypeface());
        et.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        base.addView(et, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        _mtextfield = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), et);
        _hinttext = lbl.getText().toString();
        int size = Math.min(height > 0 ? height : Common.DipToCurrent(40), Common.DipToCurrent(40));
        _lblclear = label(base, "\u2715", width - size, size);
        _lblv = label(base, "\u25C9", width - 2 * size, size);
        _lblv.setVisible(false);
        TextView helper = new TextView(base.getContext());
        base.addView(helper, new AbsoluteLayout.LayoutParams(-2, -2, 0, Math.max(0, height - Common.DipToCurrent(16))));
        _lblhelper = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), helper);
        ((View) _lblclear.getObject()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    _settext("");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        ((View) _lblv.getObject()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et = (EditText) _mtextfield.getObject();
                boolean hidden = et.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod;
                et.setTransformationMethod(hidden ? null : android.text.method.PasswordTransformationMethod.getInstance());
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String _new = s.toString();
                if (_new.equals(_oldtext)) {
                    return;
                }
                String _old = _oldtext;
                _oldtext = _new;
                _updateclear();
                Common.CallSubNew3(ba, _mcallback, _meventname + "_textchanged", _old, _new);
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                Common.CallSubNew(ba, _mcallback, _meventname + "_enterpressed");
                return false;
            }
        });
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                _updateclear();
                Common.CallSubNew2(ba, _mcallback, _meventname + "_focuschanged", hasFocus);
            }
        });
        _update();
        return "";
    }

    private B4XViewWrapper label(ViewGroup base, String text, int left, int size) {
        TextView tv = new TextView(base.getContext());
        tv.setText(text);
        tv.setGravity(android.view.Gravity.CENTER);
        base.addView(tv, new AbsoluteLayout.LayoutParams(size, size, Math.max(0, left), 0));
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), tv);
    }

    // The clear label shows while the field has text.
    public String _updateclear() {
        _lblclear.setVisible(_oldtext.length() > 0 && _mtextfield.getEnabled());
        return "";
    }

    // Update: hint, hint colour and helper text.
    public String _update() throws Exception {
        EditText et = (EditText) _mtextfield.getObject();
        et.setHint(_hinttext);
        et.setHintTextColor(_hintcolor);
        TextView helper = (TextView) _lblhelper.getObject();
        helper.setText(_helpertext);
        helper.setVisibility(_helpertext.length() > 0 ? View.VISIBLE : View.GONE);
        helper.setTypeface(_helperfont.ToNativeFont().getObject());
        helper.setTextSize(_helpertextsize);
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) helper.getLayoutParams();
        helper.setLayoutParams(new AbsoluteLayout.LayoutParams(-2, -2, _helperleft + _helperpadding, lp.y));
        _updateclear();
        return "";
    }

    public String _gettext() throws Exception {
        return _mtextfield.getText();
    }

    public String _settext(String _value) throws Exception {
        _mtextfield.setText(BA.ObjectToCharSequence(_value));
        return "";
    }

    public B4XViewWrapper _gettextfield() throws Exception {
        return _mtextfield;
    }

    public String _requestfocusandshowkeyboard() throws Exception {
        EditText et = (EditText) _mtextfield.getObject();
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
