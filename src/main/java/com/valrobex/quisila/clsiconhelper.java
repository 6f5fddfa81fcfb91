/*
 * Builds styled button captions that combine an icon glyph or an asset image with text, using
 * CSBuilder spans. Each icon method makes an icon span in an icon font with relative size and
 * vertical offset, then joins it with a default-typeface text span and writes the result onto a
 * button or label. _buildmaterialicontext returns the builder and touches no view. _initialize
 * must run first, because _class_globals creates the shared _imagebuilder and sets the icon codes;
 * _setbuttonicon and _setbuttonimage both write into that one field.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CSBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsiconhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once for the class on the first initialization and then
     * reused by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only on the first call, then runs class_globals: directly through reflection
     * in shell mode, otherwise as a raised event. Either way the fields below get their starting
     * values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsiconhelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsiconhelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared builder, created in _class_globals; _setbuttonimage calls Initialize on it, so
 * _initialize must have run before that method is called.
 */
public CSBuilder _imagebuilder = null;
/**
 * Character codes assigned in _class_globals and passed to Chr as glyphs; _iconcode2 and
 * _iconcode8 hold the same value.
 */
public int _iconcode1 = 0;
public int _iconcode2 = 0;
public int _iconcode3 = 0;
public int _iconcode4 = 0;
public int _iconcode5 = 0;
public int _iconcode6 = 0;
public int _iconsave = 0;
public int _iconcode8 = 0;
public int _iconrewards = 0;
public int _iconexit = 0;
public int _iconupgrade = 0;
public int _iconregister = 0;
public int _iconcode13 = 0;
public b4a.example.dateutils _dateutils1 = null;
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
/**
 * Prepends a FontAwesome glyph to the button's current text. The text comes from getText at call
 * time, so a second call adds another glyph in front of the one already there.
 */
public String  _setfontawesomeicon(anywheresoftware.b4a.objects.ButtonWrapper _btn,int _iconcode,float _relsize,int _vextraadjustment) throws Exception{
CSBuilder _iconbuilder = null;
CSBuilder _fullbuilder = null;
_iconbuilder = new CSBuilder();
_fullbuilder = new CSBuilder();
_iconbuilder.Initialize().Typeface(__c.Typeface.getFONTAWESOME());
_iconbuilder.Size((int) (_btn.getTextSize())).RelativeSize(_relsize);
_iconbuilder.VerticalAlign(__c.DipToCurrent(_vextraadjustment));
_iconbuilder.Append(BA.ObjectToCharSequence(__c.Chr(_iconcode))).PopAll();
_iconbuilder.Typeface(__c.Typeface.DEFAULT).Append(BA.ObjectToCharSequence((" "+_btn.getText()))).PopAll();
// The outer span shifts everything by the opposite of (vextra - 2) dip; with vextra 5 the icon
// span is offset by 5 dip and the whole caption by -3 dip.
_fullbuilder.Initialize().VerticalAlign(-__c.DipToCurrent((int) (_vextraadjustment-2)));
_fullbuilder.Append(BA.ObjectToCharSequence(_iconbuilder.getObject())).PopAll();
_btn.setText(BA.ObjectToCharSequence(_fullbuilder.getObject()));
return "";
}
/**
 * Lays out an icon from any typeface together with a caption on a swiftbutton's inner label. _txt
 * must not be null, since trim is called on it.
 */
public String  _setbuttonicon(com.valrobex.quisila.swiftbutton _btn,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,int _iconcode,float _relsize,int _vextra,String _txt,int _pos) throws Exception{
CSBuilder _iconbuilder = null;
CSBuilder _letterbuilder = null;
_iconbuilder = new CSBuilder();
// _imagebuilder is a shared field. This call replaces it, so it no longer holds a builder returned
// earlier by _setbuttonimage.
_imagebuilder = new CSBuilder();
_iconbuilder.Initialize().Typeface(_tf.getObject());
_iconbuilder.Size((int) (_btn._xlbl.getTextSize())).RelativeSize(_relsize);
_iconbuilder.VerticalAlign(__c.DipToCurrent(_vextra));
_iconbuilder.Append(BA.ObjectToCharSequence(__c.Chr(_iconcode))).PopAll();
// A blank or whitespace-only caption falls back to the label's current text, so passing "" keeps
// whatever is already shown.
if (_txt.trim().length()==0) { 
_txt = _btn._xlbl.getText();
 };
_letterbuilder = new CSBuilder();
// pos: 1 = text above icon, 2 = text left of icon, 3 = icon left of text, 4 = icon above text
switch (_pos) {
// Each case sets _imagebuilder to the builder holding the final order; if pos is outside 1 to 4,
// it stays the new builder created above.
case 1: {
_letterbuilder.Initialize().Typeface(__c.Typeface.DEFAULT).RelativeSize(_relsize).Append(BA.ObjectToCharSequence(_txt)).PopAll().Append(BA.ObjectToCharSequence("\n")).Pop();
_imagebuilder = _letterbuilder.Append(BA.ObjectToCharSequence(_iconbuilder.getObject()));
 break; }
case 2: {
_letterbuilder.Initialize().Typeface(__c.Typeface.DEFAULT).RelativeSize(_relsize).Append(BA.ObjectToCharSequence((_txt+" "))).PopAll();
_imagebuilder = _letterbuilder.Append(BA.ObjectToCharSequence(_iconbuilder.getObject()));
 break; }
case 3: {
_letterbuilder.Initialize().Typeface(__c.Typeface.DEFAULT).RelativeSize(_relsize).Append(BA.ObjectToCharSequence((" "+_txt))).PopAll();
_imagebuilder = _iconbuilder.Append(BA.ObjectToCharSequence(_letterbuilder.getObject()));
 break; }
// Here the text span gets no relative size of its own; relsize is applied after the newline inside
// the icon builder, so the text below the icon is scaled as well.
case 4: {
_letterbuilder.Initialize().Typeface(__c.Typeface.DEFAULT).Append(BA.ObjectToCharSequence(_txt)).PopAll();
_imagebuilder = _iconbuilder.Append(BA.ObjectToCharSequence("\n")).RelativeSize(_relsize).Append(BA.ObjectToCharSequence(_letterbuilder.getObject())).PopAll();
 break; }
}
;
_btn._xlbl.setText(BA.ObjectToCharSequence(_imagebuilder.getObject()));
return "";
}
/**
 * Same steps as _setfontawesomeicon, but the glyph comes from the Material Icons typeface.
 */
public String  _setmaterialicon(anywheresoftware.b4a.objects.ButtonWrapper _btn,int _iconcode,float _relsize,int _vextraadjustment) throws Exception{
CSBuilder _iconbuilder = null;
CSBuilder _fullbuilder = null;
_iconbuilder = new CSBuilder();
_fullbuilder = new CSBuilder();
_iconbuilder.Initialize().Typeface(__c.Typeface.getMATERIALICONS());
_iconbuilder.Size((int) (_btn.getTextSize())).RelativeSize(_relsize);
_iconbuilder.VerticalAlign(__c.DipToCurrent(_vextraadjustment));
_iconbuilder.Append(BA.ObjectToCharSequence(__c.Chr(_iconcode))).PopAll();
_iconbuilder.Typeface(__c.Typeface.DEFAULT).Append(BA.ObjectToCharSequence((" "+_btn.getText()))).PopAll();
_fullbuilder.Initialize().VerticalAlign(-__c.DipToCurrent((int) (_vextraadjustment-2)));
_fullbuilder.Append(BA.ObjectToCharSequence(_iconbuilder.getObject())).PopAll();
_btn.setText(BA.ObjectToCharSequence(_fullbuilder.getObject()));
return "";
}
/**
 * Returns the styled icon-and-text builder instead of setting it on a view. No absolute Size is
 * set, so the icon scales against the text size of whichever view later shows it.
 */
public CSBuilder  _buildmaterialicontext(String _txt,int _iconcode,float _relsize,int _vextraadjustment) throws Exception{
CSBuilder _iconbuilder = null;
CSBuilder _letterbuilder = null;
CSBuilder _fullbuilder = null;
_iconbuilder = new CSBuilder();
_letterbuilder = new CSBuilder();
_fullbuilder = new CSBuilder();
_iconbuilder.Initialize();
_iconbuilder.Typeface(__c.Typeface.getMATERIALICONS());
_iconbuilder.RelativeSize(_relsize).VerticalAlign(__c.DipToCurrent(_vextraadjustment));
_iconbuilder.Append(BA.ObjectToCharSequence(__c.Chr(_iconcode))).PopAll();
_letterbuilder.Initialize();
_letterbuilder.Typeface(__c.Typeface.DEFAULT).Append(BA.ObjectToCharSequence((" "+_txt))).PopAll();
// The icon span and the space-prefixed text span are placed inside one outer span that carries the
// opposite offset; with vextra 0 that offset is +2 dip.
_fullbuilder.Initialize().VerticalAlign(-__c.DipToCurrent((int) (_vextraadjustment-2))).Append(BA.ObjectToCharSequence(_iconbuilder.getObject())).Append(BA.ObjectToCharSequence(_letterbuilder.getObject())).PopAll();
return _fullbuilder;
}
/**
 * Unlike _setmaterialicon, the opposite offset goes only on the existing-text span, not on the
 * whole caption, and the flag picks the side: true puts the icon before the text, false after it.
 * A plain space separates the two.
 */
public String  _setmaterialiconwithtext(anywheresoftware.b4a.objects.ButtonWrapper _btn,int _iconcode,float _relsize,int _vextraadjustment,boolean _addbeforeexisting) throws Exception{
CSBuilder _iconbuilder = null;
CSBuilder _letterbuilder = null;
CSBuilder _fullbuilder = null;
_iconbuilder = new CSBuilder();
_letterbuilder = new CSBuilder();
_fullbuilder = new CSBuilder();
_iconbuilder.Initialize();
_iconbuilder.Typeface(__c.Typeface.getMATERIALICONS());
_iconbuilder.RelativeSize(_relsize);
_iconbuilder.VerticalAlign(__c.DipToCurrent(_vextraadjustment));
_iconbuilder.Append(BA.ObjectToCharSequence(__c.Chr(_iconcode))).PopAll();
_letterbuilder.Initialize();
_letterbuilder.Typeface(__c.Typeface.DEFAULT);
_letterbuilder.VerticalAlign(-__c.DipToCurrent(_vextraadjustment-2));
_letterbuilder.Append(BA.ObjectToCharSequence(_btn.getText())).PopAll();
_fullbuilder.Initialize();
if (_addbeforeexisting) { 
_fullbuilder.Append(BA.ObjectToCharSequence(_iconbuilder.getObject())).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_letterbuilder.getObject()));
 }else {
_fullbuilder.Append(BA.ObjectToCharSequence(_letterbuilder.getObject())).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_iconbuilder.getObject()));
 };
// PopAll closes any spans still open on the full builder before its text is read.
_btn.setText(BA.ObjectToCharSequence(_fullbuilder.PopAll().getObject()));
return "";
}
/**
 * Runs once per instance from innerInitialize. Replacing _imagebuilder here gives each instance
 * its own shared builder.
 */
public String  _class_globals() throws Exception{
_imagebuilder = new CSBuilder();
_iconcode1 = (int) (59570);
_iconcode2 = (int) (59691);
_iconcode3 = (int) (58721);
_iconcode4 = (int) (59631);
_iconcode5 = (int) (61505);
_iconcode6 = (int) (61510);
_iconsave = (int) (61639);
_iconcode8 = (int) (59691);
_iconrewards = (int) (61585);
_iconexit = (int) (59513);
_iconupgrade = (int) (61467);
_iconregister = (int) (62045);
_iconcode13 = (int) (61632);
return "";
}
/**
 * Entry point callers must use before any other method, since it creates the BA and the field
 * values.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Shows a 60 by 60 dip asset image with the caption on a new line below it, and returns the shared
 * builder. A later call to this method or to _setbuttonicon re-initializes or replaces that
 * builder.
 */
public CSBuilder  _setbuttonimage(com.valrobex.quisila.swiftbutton _btn,String _iconpath,String _txt) throws Exception{
_imagebuilder.Initialize();
// When the asset is missing, a red log line is written and a builder holding only the text is
// returned, but the label's text is left unchanged.
if (__c.File.Exists(__c.File.getDirAssets(),_iconpath)==__c.False) { 
__c.LogImpl("67864324","Missing icon file: "+_iconpath,__c.Colors.Red);
return _imagebuilder.Append(BA.ObjectToCharSequence(_txt));
 };
// The caption after the newline is offset by 8 dip from the image line, and the final PopAll
// closes that alignment span.
_imagebuilder.Image(__c.LoadBitmap(__c.File.getDirAssets(),_iconpath).getObject(),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (60)),__c.False).Append(BA.ObjectToCharSequence("\n")).VerticalAlign(__c.DipToCurrent((int) (8))).Append(BA.ObjectToCharSequence(_txt)).PopAll();
_btn._xlbl.setText(BA.ObjectToCharSequence(_imagebuilder.getObject()));
return _imagebuilder;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
