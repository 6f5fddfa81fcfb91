/*
 * Helps B4XFloatTextField views: it caps typed text at a maximum length and shows the remaining
 * count in the field's helper text, measures text with a throwaway canvas, and positions and
 * styles that helper text. _initialize must run first, because innerInitialize builds the BA and
 * then runs class_globals, which creates the _xui that _applystyle uses to build its font. Both
 * _textchange and _applystyle write values into the passed field and then call its _update.
 * _applystyle measures whatever _helpertext currently holds, so a prior _textchange call decides
 * the width it centers or right-aligns.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsfloattextfieldhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; it is filled from this class's methods on the
     * first initialization and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A repeated initialize keeps the existing BA but still reruns class_globals below, which
        // replaces _xui.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsfloattextfieldhelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end in _class_globals: shell mode calls it by reflection, and otherwise it
        // is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsfloattextfieldhelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Stays null until _initialize runs _class_globals, and _applystyle fails without it.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
public com.valrobex.quisila.main _main = null;
public com.valrobex.quisila.intenthelper _intenthelper = null;
public com.valrobex.quisila.starter _starter = null;
public com.valrobex.quisila.product _product = null;
public com.valrobex.quisila.bizstable _bizstable = null;
public com.valrobex.quisila.categories _categories = null;
public com.valrobex.quisila.cookposts _cookposts = null;
public com.valrobex.quisila.datehelper _datehelper = null;
public com.valrobex.quisila.daysofweek _daysofweek = null;
public com.valrobex.quisila.ddgviewhelper _ddgviewhelper = null;
public com.valrobex.quisila.driverordermenu _driverordermenu = null;
public com.valrobex.quisila.grocerysections _grocerysections = null;
public com.valrobex.quisila.httpjobresultcodes _httpjobresultcodes = null;
public com.valrobex.quisila.itemstable _itemstable = null;
public com.valrobex.quisila.kvskeys _kvskeys = null;
public com.valrobex.quisila.lightthemedialog _lightthemedialog = null;
public com.valrobex.quisila.mainmenu _mainmenu = null;
public com.valrobex.quisila.mateordermenu _mateordermenu = null;
public com.valrobex.quisila.mdlglobals _mdlglobals = null;
public com.valrobex.quisila.mdlsecurity _mdlsecurity = null;
public com.valrobex.quisila.mealitemstable _mealitemstable = null;
public com.valrobex.quisila.orderhelper _orderhelper = null;
public com.valrobex.quisila.orderitemstable _orderitemstable = null;
public com.valrobex.quisila.orderitemstatuses _orderitemstatuses = null;
public com.valrobex.quisila.orderstable _orderstable = null;
public com.valrobex.quisila.orderstatuses _orderstatuses = null;
public com.valrobex.quisila.ordertypes _ordertypes = null;
public com.valrobex.quisila.overviewcolors _overviewcolors = null;
public com.valrobex.quisila.pageids _pageids = null;
public com.valrobex.quisila.paymentmethods _paymentmethods = null;
public com.valrobex.quisila.sethelper _sethelper = null;
public com.valrobex.quisila.starthourhelper _starthourhelper = null;
public com.valrobex.quisila.statuses _statuses = null;
public com.valrobex.quisila.stringhelper _stringhelper = null;
public com.valrobex.quisila.svcflp _svcflp = null;
public com.valrobex.quisila.svclog _svclog = null;
public com.valrobex.quisila.timehelper _timehelper = null;
public com.valrobex.quisila.userstable _userstable = null;
public com.valrobex.quisila.usertypes _usertypes = null;
public com.valrobex.quisila.b4xcollections _b4xcollections = null;
public com.valrobex.quisila.b4xpages _b4xpages = null;
public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
// Cuts the text down to maxChars and shows the remaining character count in the helper text.
public String  _textchange(com.valrobex.quisila.b4xfloattextfield _tftemp,String _tfid,String _text,String _fieldname,int _maxchars) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _ect = null;
// Text at or under the limit is left alone. For example, with maxChars 10 a 13-character string is
// cut to its first 10 characters and the remaining count becomes 0.
if (_text.length()>_maxchars) { 
_text = _text.substring((int) (0),_maxchars);
_ect = new anywheresoftware.b4a.objects.EditTextWrapper();
// Wraps the native EditText behind the float field so the cut text can be written back to it.
_ect = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_tftemp._gettextfield().getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("619726340",BA.NumberToString(_text.length()),0);
_ect.setText(BA.ObjectToCharSequence(_text));
// Writing the text moves the cursor, so it is put back at the end of the shortened text.
_ect.setSelectionStart(_text.length());
_ect.setWrap(anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("619726345",BA.NumberToString(_text.length()),0);
// Builds the field name, ". Remaining " and the characters left. For example, field "Name" with
// maxChars 20 and 7 characters typed gives "Name. Remaining 13". The count cannot go below zero
// because longer text was cut above.
_tftemp._helpertext = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+". Remaining "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(int) (_maxchars-_text.length()));
// Redraws the field so the new helper text appears.
_tftemp._update();
return "";
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// Measures on a small throwaway canvas.
public int  _measuretextheight(String _text,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _b4xfont) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The 2dip bitmap only gives the canvas something to draw on, and a new one is made on every call.
// The result depends on the font, its size and the text.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2(_bmp.getObject());
// The cast to int drops any fractional part of the measured height.
return (int) (_cvs.MeasureStringHeight(_text,_b4xfont.ToNativeFont().getObject(),_b4xfont.getSize()));
}
// Measures on a small throwaway canvas.
public int  _measuretextwidth(String _text,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _b4xfont) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2(_bmp.getObject());
// As with the height, the fractional part of the width is dropped.
return (int) (_cvs.MeasureStringWidth(_text,_b4xfont.ToNativeFont().getObject(),_b4xfont.getSize()));
}
// Positions the helper text (1 = left, 2 = centered, 3 = right) and styles the field.
public String  _applystyle(com.valrobex.quisila.b4xfloattextfield _tftemp,int _helpertextposition,float _forcewidthratio) throws Exception{
int _helpertextwidth = 0;
int _helpertextheight = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font1 = null;
// Uses the field's own helper font and size, so the width matches what the field draws.
_font1 = _xui.CreateFont2(_tftemp._helperfont,_tftemp._helpertextsize);
_helpertextwidth = _measuretextwidth(_tftemp._helpertext,_font1);
// This value is not a text height: it is the field's height times the ratio. It serves as extra
// width when positioning and as the border corner radius below. For example, height 50 with ratio
// 0.5 gives 25.
_helpertextheight = (int) (_tftemp._gettextfield().getHeight()*_forcewidthratio);
_tftemp._helperpadding = (int) (4);
// A position other than 1, 2 or 3 leaves _helperleft as it was, though the padding and style still
// change.
switch (_helpertextposition) {
case 1: {
_tftemp._helperleft = (int) (0);
 break; }
case 2: {
// Centers the measured width plus the extra value. For example, field width 300, text width 100
// and extra 25 give (300 - 125) / 2 = 87 after truncation.
_tftemp._helperleft = (int) ((_tftemp._gettextfield().getWidth()-(_helpertextwidth+_helpertextheight))/(double)2);
 break; }
case 3: {
// Uses the same numbers as the centered case: 300 - 125 = 175.
_tftemp._helperleft = (int) (_tftemp._gettextfield().getWidth()-(_helpertextwidth+_helpertextheight));
 break; }
}
;
_tftemp._update();
// Fills the field with a fixed color and gives it a 2dip border whose corner radius is the scaled
// height from above.
_tftemp._gettextfield().SetColorAndBorder((int) (0xfff5f5dc),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0xff0000ff),_helpertextheight);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Stores the sender and then reports that no sub is handled here, so this class itself dispatches
// nothing by name.
return BA.SubDelegator.SubNotFound;
}
}
