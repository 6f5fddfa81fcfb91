/*
 * Backs a profile settings page where the user edits a name, two address lines and a phone number,
 * turns the address into latitude and longitude with a geocoder, and posts the encrypted profile
 * to a server as an insert or an update. The text, checkbox and click handlers share the flags
 * _isformloaded, _addresschanged and _addressverified, and recompute from them which of the
 * verify, save and next buttons are visible. Each asynchronous flow (page creation, geocode
 * result, save, next, country lookup) is a nested class whose resume method runs a state machine.
 * At every WaitFor it returns, and the runtime calls resume again with the result in result[0] at
 * the state set just before the return. _initialize must run before any event, because it creates
 * the BA and all field objects.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.location.AddressWrapper;
import uk.co.martinpearman.b4a.location.GeocoderWrapper;

public class pgesettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's subs, shared by every instance; it is filled from the first
     * instance's BA and then passed to later ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only while ba is null, so a repeated call keeps the first one and only runs
     * class_globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgesettings");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either way every field below receives a fresh object.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pgesettings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public CSBuilder _csbuilder = null;
    /**
     * Set by the verify click from both address lines, then read by the geocode result to fill the
     * info label and to title the map.
     */
    public String fullAddress = "";
    public clsgooglemaphelper _googlemaphelper = null;
    public b4xdialog _dialog = null;
    public b4xlongtexttemplate _longtexttemplate = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI xui = null;
    public b4xfloattextfield _fedtaddress1 = null;
    public b4xfloattextfield _fedtaddress2 = null;
    public b4xfloattextfield _fedtname = null;
    public b4xfloattextfield _fedttel = null;
    public LabelWrapper _lblemail = null;
    public LabelWrapper _lblinfo = null;
    public PanelWrapper _pnlmain = null;
    public swiftbutton _sbtnsave = null;
    public swiftbutton _sbtnverifyaddress = null;
    public swiftbutton _sbtnnext = null;
    // when set, saving requires a verified address
    public boolean _addresschanged = false;
    /**
     * Stays false until the page first appears, so the text-changed handlers ignore changes made
     * while the layout loads and the stored name is set in page creation.
     */
    public boolean _isformloaded = false;
    /**
     * Reset to 0.0 at the start of every geocode result and set only when a result has
     * coordinates; save formats and encrypts whatever value is here.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public boolean _addressverified = false;
    public ScrollViewWrapper _scrollview1 = null;
    public LabelWrapper _lbluserid = null;
    public clsfloattextfieldhelper _textfieldhelper = null;
    public clsiconhelper _iconhelper = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chktermsviewed = null;
    public PanelWrapper _pnltermsviewed = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkmqttserver = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public intenthelper _intenthelper = null;
    public starter _starter = null;
    public product _product = null;
    public bizstable _bizstable = null;
    public categories _categories = null;
    public cookposts _cookposts = null;
    public datehelper _datehelper = null;
    public daysofweek _daysofweek = null;
    public ddgviewhelper _ddgviewhelper = null;
    public driverordermenu _driverordermenu = null;
    public grocerysections _grocerysections = null;
    public httpjobresultcodes _httpjobresultcodes = null;
    public itemstable _itemstable = null;
    public kvskeys _kvskeys = null;
    public lightthemedialog _lightthemedialog = null;
    public mainmenu _mainmenu = null;
    public mateordermenu _mateordermenu = null;
    public mdlglobals _mdlglobals = null;
    public mdlsecurity _mdlsecurity = null;
    public mealitemstable _mealitemstable = null;
    public orderhelper _orderhelper = null;
    public orderitemstable _orderitemstable = null;
    public orderitemstatuses _orderitemstatuses = null;
    public orderstable _orderstable = null;
    public orderstatuses _orderstatuses = null;
    public ordertypes _ordertypes = null;
    public overviewcolors _overviewcolors = null;
    public pageids _pageids = null;
    public paymentmethods _paymentmethods = null;
    public sethelper _sethelper = null;
    public starthourhelper _starthourhelper = null;
    public statuses _statuses = null;
    public stringhelper _stringhelper = null;
    public svcflp _svcflp = null;
    public svclog _svclog = null;
    public timehelper _timehelper = null;
    public userstable _userstable = null;
    public usertypes _usertypes = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages = null;
    public xuiviewsutils _xuiviewsutils = null;
    public httputils2service _httputils2service = null;

/**
 * Starts the creation state machine; the page creation event handler returns at the first WaitFor,
 * while the rest continues later.
 */
public void _b4xpage_created (B4XViewWrapper _root1) throws Exception{
new ResumableSub_B4XPage_Created(this,_root1).resume(ba, null);
}
/**
 * Runs the page setup once, then shows or hides the user ID, then fetches country data only for a
 * user without an ID.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(pgesettings parent,B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
pgesettings parent;
B4XViewWrapper _root1;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._root = _root1;
// The layout must be loaded first, since it fills the view fields that the following lines style
// and read.
parent._root.LoadLayout("settings",ba);
parent._dialog._initialize(ba,parent._root);
lightthemedialog._styledialog(ba,parent._dialog);
parent._longtexttemplate._initialize(ba);
lightthemedialog._stylelongtexttemplate(ba,parent._longtexttemplate);
b4xpages._settitle(ba,parent,"Settings: Profile");
parent._fedtname._settext(mdlglobals._username);
// The name field is editable only while no user name is stored, so a saved name cannot be retyped
// here.
parent._fedtname._gettextfield().setEnabled(mdlglobals._username.length()==0);
parent._sbtnsave._mbase.setVisible(false);
parent._sbtnverifyaddress._mbase.setVisible(false);
// Page setup starts with the address marked unchanged, so a save with the untouched address skips
// the verification check.
parent._addresschanged = false;
parent._sbtnnext._mbase.setVisible(mdlglobals._user_id>0L);
mdlglobals._iconhelper._setbuttonimage(parent._sbtnverifyaddress,"showonmap.png","show map");
parent._iconhelper._setbuttonicon(parent._sbtnsave,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),parent._iconhelper._iconsave,4.0F,5,"Save",4);
parent._sbtnnext._mbase.setVisible(mdlglobals._user_id>0L);
break;

case 1:
this.state = 6;
// A positive user ID means a profile already exists; state 3 shows it, and state 5 hides the
// label.
if (mdlglobals._user_id>0L) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
parent._csbuilder.Initialize();
// The builder pushes blue, appends the caption, a newline and the number, and PopAll closes every
// open style; for ID 42 the label reads "User ID" over "42", both blue.
parent._csbuilder.Color(Colors.Blue).Append(BA.ObjectToCharSequence("User ID")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(mdlglobals._user_id)).PopAll();
parent._lbluserid.setText(BA.ObjectToCharSequence(parent._csbuilder.getObject()));
parent._lbluserid.setVisible(true);
break;

case 5:
this.state = 6;
parent._lbluserid.setVisible(false);
break;

case 6:
this.state = 7;
parent._lblemail.setVisible(false);
parent._lbluserid.setVisible(false);
Common.LogImpl("660948526",mdlglobals._countrycode3,0);
break;

case 7:
this.state = 14;
// Only a new user (ID 0) waits for country data; otherwise the machine ends at state 14.
if (mdlglobals._user_id==0L) { 
this.state = 9;
}break;

case 9:
this.state = 10;
_rs = new Common.ResumableSubWrapper();
_rs = parent._getcountrydata();
// The machine returns here and is resumed at state 15 with the completed sub's integer result.
Common.WaitFor("complete", ba, this, _rs);
this.state = 15;
return;
case 15:
this.state = 10;
_intresult = (Integer) result[0];
break;

case 10:
this.state = 13;
// A result below httpOk only logs an error; page creation finishes the same way either way.
if (_intresult<httpjobresultcodes.httpOk) { 
this.state = 12;
}break;

case 12:
this.state = 13;
Common.LogImpl("660948534","Unable to get country's exchange rate",Colors.Red);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Returns a wrapper so the caller can wait on it; the sub closes the page itself and then
 * completes with true.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * A single pass: state 0 closes the page and finishes the sub with true, so state -1 is not
 * reached in normal flow.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pgesettings parent) {
this.parent = parent;
}
pgesettings parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
b4xpages._closepage(ba, parent);
Common.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
}
/**
 * Runs each time the page is shown: it recomputes the next button from the user ID, enables the
 * text handlers and unticks the terms box, so the box must be ticked again before saving.
 */
public String  _b4xpage_appear() throws Exception{
_sbtnnext._mbase.setVisible(mdlglobals._user_id>0L);
_isformloaded = true;
_chktermsviewed.setChecked(false);
return "";
}
/**
 * Save shows only when the address has been verified and the terms box is ticked; unticking hides
 * it again.
 */
public String  _chktermsviewed_checkedchange(boolean _checked) throws Exception{
_sbtnsave._mbase.setVisible(_addressverified && _chktermsviewed.getChecked());
return "";
}
/**
 * Resets every flag to false and both coordinates to 0.0, and replaces each view and helper field
 * with a new, uninitialized object.
 */
public String  _class_globals() throws Exception{
_csbuilder = new CSBuilder();
fullAddress = "";
_googlemaphelper = new clsgooglemaphelper();
_dialog = new b4xdialog();
_longtexttemplate = new b4xlongtexttemplate();
_root = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
_fedtaddress1 = new b4xfloattextfield();
_fedtaddress2 = new b4xfloattextfield();
_fedtname = new b4xfloattextfield();
_fedttel = new b4xfloattextfield();
_lblemail = new LabelWrapper();
_lblinfo = new LabelWrapper();
_pnlmain = new PanelWrapper();
_sbtnsave = new swiftbutton();
_sbtnverifyaddress = new swiftbutton();
_sbtnnext = new swiftbutton();
_addresschanged = false;
_isformloaded = false;
latitude = 0.0;
longitude = 0.0;
_addressverified = false;
_scrollview1 = new ScrollViewWrapper();
_lbluserid = new LabelWrapper();
_textfieldhelper = new clsfloattextfieldhelper();
_iconhelper = new clsiconhelper();
_chktermsviewed = new CompoundButtonWrapper.CheckBoxWrapper();
_pnltermsviewed = new PanelWrapper();
_chkmqttserver = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * The terms panel is hidden before the loaded check, so it hides even for changes made during
 * loading. After loading, any edit marks the address changed and unverified, so save is blocked
 * until a new geocode succeeds.
 */
public String  _fedtaddress1_textchanged(String _oldtext,String _newtext) throws Exception{
_pnltermsviewed.setVisible(false);
if (!_isformloaded) { 
return "";}
_addresschanged = true;
_addressverified = false;
_textfieldhelper._textchange(_fedtaddress1,_oldtext,_newtext,"Your address",mdlglobals._max_address1_length);
_textfieldhelper._applystyle(_fedtaddress1,2,0.25F);
_checkforregistration();
return "";
}
public String  _fedtaddress2_textchanged(String _oldtext,String _newtext) throws Exception{
_pnltermsviewed.setVisible(false);
if (!_isformloaded) { 
return "";}
_textfieldhelper._textchange(_fedtaddress2,_oldtext,_newtext,"Optional info, such as unit #",mdlglobals._max_address2_length);
_textfieldhelper._applystyle(_fedtaddress2,2,0.25F);
_sbtnsave._mbase.setVisible(_chktermsviewed.getChecked());
_checkforregistration();
return "";
}
/**
 * Rechecks the verify button before the helper restyles the field with the name limit.
 */
public String  _fedtname_textchanged(String _oldtext,String _newtext) throws Exception{
if (!_isformloaded) { 
return "";}
_checkforregistration();
_textfieldhelper._textchange(_fedtname,_oldtext,_newtext,"Your name",mdlglobals._max_name_length);
_textfieldhelper._applystyle(_fedtname,2,0.25F);
return "";
}
public String  _fedttel_enterpressed() throws Exception{
return "";
}
public String  _fedttel_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
/**
 * Save shows only when the terms box is ticked and the trimmed number is at least the minimum
 * phone length.
 */
public String  _fedttel_textchanged(String _oldtext,String _newtext) throws Exception{
if (!_isformloaded) { 
return "";}
_textfieldhelper._textchange(_fedttel,_oldtext,_newtext,"You cell phone #",mdlglobals._max_tel_length);
_textfieldhelper._applystyle(_fedttel,2,0.25F);
_checkforregistration();
_sbtnsave._mbase.setVisible(_chktermsviewed.getChecked() && _fedttel._gettext().trim().length()>=mdlglobals._min_tel_length);
return "";
}
/**
 * Receives the geocoder's answer for the "gcGetLatLng" event name that the verify click registers.
 */
public void  _gcgetlatlng_geocodedone(AddressWrapper[] _results,Object _tag) throws Exception{
new ResumableSub_gcGetLatLng_GeocodeDone(this,_results,_tag).resume(ba, null);
}
/**
 * Clears the old coordinates, then takes the first address. With coordinates, it marks the address
 * verified and shows the map; without results or coordinates, it shows a red error.
 */
public static class ResumableSub_gcGetLatLng_GeocodeDone extends BA.ResumableSub {
public ResumableSub_gcGetLatLng_GeocodeDone(pgesettings parent,AddressWrapper[] _results,Object _tag) {
this.parent = parent;
this._results = _results;
this._tag = _tag;
}
pgesettings parent;
AddressWrapper[] _results;
Object _tag;
AddressWrapper _address1 = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Clearing first means a lookup without coordinates leaves 0.0 in both fields instead of an older
// position.
parent.latitude = 0.0;
parent.longitude = 0.0;
parent._lblinfo.setText(BA.ObjectToCharSequence(""));
break;

case 1:
this.state = 16;
// The verify click asks for at most one result, so only index 0 is used.
if (_results.length>0) { 
this.state = 3;
}else {
this.state = 15;
}break;

case 3:
this.state = 4;
_address1 = _results[0];
break;

case 4:
this.state = 13;
// A result may lack either coordinate; both are needed, otherwise state 12 shows the error.
if (_address1.HasLatitude() && _address1.HasLongitude()) { 
this.state = 6;
}else {
this.state = 12;
}break;

case 6:
this.state = 7;
Common.LogImpl("661276170",BA.NumberToString(_address1.getLatitude())+", "+BA.NumberToString(_address1.getLongitude()),0);
// Formats with at least 1 integer digit, exactly 8 fraction digits and no grouping, then parses
// back; for example 45.123456789 becomes "45.12345679" and then 45.12345679.
parent.latitude = Double.parseDouble(Common.NumberFormat2(_address1.getLatitude(),1,8,8,false));
parent.longitude = Double.parseDouble(Common.NumberFormat2(_address1.getLongitude(),1,8,8,false));
parent._addressverified = true;
parent._sbtnsave._mbase.setVisible(parent._chktermsviewed.getChecked());
parent._addresschanged = false;
parent._sbtnverifyaddress._mbase.setVisible(false);
// A verified address reveals the terms panel and hides verify until the address is changed again.
parent._pnltermsviewed.setVisible(true);
parent._lblinfo.setText(BA.ObjectToCharSequence("Full address: "+Common.SmartStringFormatter("",parent.fullAddress)));
parent._lblinfo.setTextColor(Colors.Blue);
// A single OK button; the machine waits for the message box result and resumes at state 17.
Common.Msgbox2Async(BA.ObjectToCharSequence("At next step, the address will appear on a map. Tap Back key to return here. Correct errors if any."),BA.ObjectToCharSequence("Show the address on the map"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 10;
// The positive branch has no steps, so state 10 shows the map whatever the answer was.
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// The map gets the unrounded geocoder coordinates cast to float, not the 8-digit values stored
// above.
parent._googlemaphelper._showmap(parent.fullAddress,(float) _address1.getLatitude(),(float) _address1.getLongitude());
break;

case 12:
this.state = 13;
// Reached when the first result lacks latitude or longitude.
parent._lblinfo.setText(BA.ObjectToCharSequence("latitude and/or longitude info not available. Double-check your adddress."));
parent._lblinfo.setTextColor(Colors.Red);
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
// Reached when the geocoder returns no results; the message matches the one in state 12.
parent._lblinfo.setText(BA.ObjectToCharSequence("latitude and/or longitude info not available. Double-check your adddress."));
parent._lblinfo.setTextColor(Colors.Red);
break;

case 16:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Starts the country lookup and returns at once with a wrapper that the caller waits on for its
 * completion.
 */
public Common.ResumableSubWrapper _getcountrydata() throws Exception{
ResumableSub_getCountryData rsub = new ResumableSub_getCountryData(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds a country helper, waits for its data for the stored three-letter country code, keeps the
 * returned map and then completes with httpOk.
 */
public static class ResumableSub_getCountryData extends BA.ResumableSub {
public ResumableSub_getCountryData(pgesettings parent) {
this.parent = parent;
}
pgesettings parent;
clscountry _countryhelper = null;
Common.ResumableSubWrapper _rs = null;
Map _mapresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
_countryhelper = new clscountry();
_countryhelper._initialize(ba);
_rs = new Common.ResumableSubWrapper();
_rs = _countryhelper._getcountrydata(mdlglobals._countrycode3);
Common.WaitFor("complete", ba, this, _rs);
this.state = 1;
return;

case 1:
this.state = -1;
_mapresult = (Map) result[0];
Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
return;

            }
        }
    }
}
/**
 * innerInitialize must come first, because the helpers are initialized with this.ba, which it
 * creates.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_googlemaphelper._initialize(this.ba);
_textfieldhelper._initialize(this.ba);
_iconhelper._initialize(this.ba);
return this;
}
/**
 * Only asks for confirmation: a visible save button means there are unsaved edits.
 */
public void  _sbtnnext_click() throws Exception{
new ResumableSub_sbtnNext_Click(this).resume(ba, null);
}
public static class ResumableSub_sbtnNext_Click extends BA.ResumableSub {
public ResumableSub_sbtnNext_Click(pgesettings parent) {
this.parent = parent;
}
pgesettings parent;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 8;
// A hidden save button skips straight to the end state.
if (parent._sbtnsave._mbase.getVisible()) { 
this.state = 3;
}break;

case 3:
this.state = 4;
parent._dialog._title = "Unsaved changes";
parent._csbuilder.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence("If you continue, your unsaved changes will be lost")).PopAll();
Common.WaitFor("complete", ba, this, parent._dialog._show(parent._csbuilder.getObject(),"Continue","","X"));
this.state = 9;
return;
case 9:
this.state = 4;
_intresult = (Integer) result[0];
break;

case 4:
this.state = 7;
// Any answer other than positive, including closing with X, ends the sub at state 6.
if (_intresult!=parent.xui.DialogResponse_Positive) { 
this.state = 6;
}break;

case 6:
this.state = 7;
return;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Validates the fields, encrypts them and posts them. The server result then either stores the new
 * user ID, reports failure or no change, or locks the form after success.
 */
public void  _sbtnsave_click() throws Exception{
new ResumableSub_sbtnSave_Click(this).resume(ba, null);
}
public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
public ResumableSub_sbtnSave_Click(pgesettings parent) {
this.parent = parent;
}
pgesettings parent;
IME _ime = null;
String _name = "";
String _address1 = "";
String _address2 = "";
String _cell = "";
String _nameencrypted = "";
String _email2 = "";
String _address1encrypted = "";
String _address2encrypted = "";
String _cellencrypted = "";
double _d3dot8 = 0.0;
String _latencrypted = "";
String _lonencrypted = "";
float _tzo = 0.0F;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;
Map _m = null;
EditTextWrapper _edt = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Save hides before any waiting, so a second tap cannot start another post; only the
// server-failure path at state 56 shows it again.
parent._sbtnsave._mbase.setVisible(false);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(ba);
_name = parent._fedtname._gettext().trim();
break;

case 1:
this.state = 10;
// An empty trimmed name stops the save with a red message and focuses the name field.
if (_name.length()==0) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 10;
parent._lblinfo.setText(BA.ObjectToCharSequence("name can't be empty"));
parent._lblinfo.setTextColor(Colors.Red);
parent._fedtname._requestfocusandshowkeyboard();
return;

case 5:
this.state = 6;
break;

case 6:
this.state = 9;
// A name longer than the limit is cut, not rejected; with a limit of 30, a 35-character name keeps
// its first 30 characters.
if (_name.length()>mdlglobals._max_name_length) { 
this.state = 8;
}break;

case 8:
this.state = 9;
_name = _name.substring(0,mdlglobals._max_name_length);
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 11;
_address1 = parent._fedtaddress1._gettext().trim();
break;

case 11:
this.state = 16;
// A trimmed length of 0 gives the empty message, 1 or 2 gives the too-short message, and 3 or more
// continues.
if (_address1.length()==0) { 
this.state = 13;
}else if (_address1.length()<3) { 
this.state = 15;
}break;

case 13:
this.state = 16;
parent._lblinfo.setText(BA.ObjectToCharSequence("Street Address1 can't be empty!"));
parent._lblinfo.setTextColor(Colors.Red);
parent._fedtaddress1._requestfocusandshowkeyboard();
return;

case 15:
this.state = 16;
parent._lblinfo.setText(BA.ObjectToCharSequence("Street Address1 too short!"));
parent._lblinfo.setTextColor(Colors.Red);
parent._fedtaddress1._requestfocusandshowkeyboard();
return;

case 16:
this.state = 19;
if (_address1.length()>mdlglobals._max_address1_length) { 
this.state = 18;
}break;

case 18:
this.state = 19;
_address1 = _address1.substring(0,mdlglobals._max_address1_length);
break;

case 19:
this.state = 20;
_address2 = parent._fedtaddress2._gettext().trim();
break;

case 20:
this.state = 27;
// An empty second line stays empty and is not truncated or encrypted later.
if (_address2.length()>0) { 
this.state = 22;
}break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
if (_address2.length()>mdlglobals._max_address2_length) { 
this.state = 25;
}break;

case 25:
this.state = 26;
_address2 = _address2.substring(0,mdlglobals._max_address2_length);
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 28;
_cell = parent._fedttel._gettext().trim();
break;

case 28:
this.state = 31;
// A short number blocks the save only while the phone field's base view is enabled.
if (_cell.length()<mdlglobals._min_tel_length && parent._fedttel._mbase.getEnabled()) { 
this.state = 30;
}break;

case 30:
this.state = 31;
Common.ToastMessageShow(BA.ObjectToCharSequence("phone number too short"),true);
parent._fedttel._requestfocusandshowkeyboard();
return;

case 31:
this.state = 34;
if (_cell.length()>mdlglobals._max_tel_length) { 
this.state = 33;
}break;

case 33:
this.state = 34;
_cell = _cell.substring(0,mdlglobals._max_tel_length);
break;

case 34:
this.state = 43;
if (parent._addresschanged) { 
this.state = 36;
}break;

case 36:
this.state = 37;
break;

case 37:
this.state = 42;
if (parent._addressverified) { 
this.state = 39;
}else {
this.state = 41;
}break;

case 39:
this.state = 42;
break;

case 41:
this.state = 42;
parent._lblinfo.setText(BA.ObjectToCharSequence("Verify the address first!"));
parent._lblinfo.setTextColor(Colors.Red);
return;

case 42:
this.state = 43;
break;

case 43:
this.state = 44;
parent._lblinfo.setText(BA.ObjectToCharSequence(""));
// Name, email, address lines, phone and coordinates are each encrypted as strings by the same
// shared AES helper before posting.
_nameencrypted = mdlglobals._mysqlaeshelper._encrypt(_name);
Common.LogImpl("661145165","name="+Common.SmartStringFormatter("",_name)+", nameEncrypted, "+Common.SmartStringFormatter("",_nameencrypted.length())+",="+Common.SmartStringFormatter("",_nameencrypted),Colors.Blue);
Common.LogImpl("661145167",mdlglobals._gmail,0);
_email2 = mdlglobals._mysqlaeshelper._encrypt(mdlglobals._gmail);
Common.LogImpl("661145169","email2="+_email2,Colors.Red);
_address1encrypted = "";
_address1encrypted = mdlglobals._mysqlaeshelper._encrypt(_address1);
_address2encrypted = "";
break;

case 44:
this.state = 47;
if (_address2.length()>0) { 
this.state = 46;
}break;

case 46:
this.state = 47;
_address2encrypted = mdlglobals._mysqlaeshelper._encrypt(_address2);
break;

case 47:
this.state = 48;
_cellencrypted = mdlglobals._mysqlaeshelper._encrypt(_cell);
Common.LogImpl("661145182",_cellencrypted,0);
// Rounds to at most 7 fraction digits with at least 1 integer digit, without grouping; for example
// 45.12345679 becomes 45.1234568 before encryption.
_d3dot8 = Double.parseDouble(Common.NumberFormat2(parent.latitude,1,7,1,false));
_latencrypted = mdlglobals._mysqlaeshelper._encrypt(BA.NumberToString(_d3dot8));
Common.LogImpl("661145186",mdlglobals._mysqlaeshelper._decrypt(_latencrypted),0);
_d3dot8 = Double.parseDouble(Common.NumberFormat2(parent.longitude,1,7,1,false));
_lonencrypted = mdlglobals._mysqlaeshelper._encrypt(BA.NumberToString(_d3dot8));
Common.LogImpl("661145190",mdlglobals._mysqlaeshelper._decrypt(_lonencrypted),0);
// The offset is taken at the current moment, so it reflects daylight saving time in effect now.
_tzo = (float) DateTime.GetTimeZoneOffsetAt(DateTime.getNow());
_action = "";
_mapdata = new Map();
// The action key holds "" here and is replaced in state 53 once the insert or update choice is
// made.
_mapdata = Common.createMap(new Object[] {"action",_action,"name",_nameencrypted,"email2",_email2,"address1",_address1encrypted,"address2",_address2encrypted,"cell",_cellencrypted,"latitude",_latencrypted,"longitude",_lonencrypted,"countryCode2",mdlglobals._countrycode2,"countryCode3",mdlglobals._countrycode3,"timezone",_tzo});
break;

case 48:
this.state = 53;
// User ID 0 means no server profile yet, so the save inserts; otherwise it updates and adds
// user_id to the map.
if (mdlglobals._user_id==0L) { 
this.state = 50;
}else {
this.state = 52;
}break;

case 50:
this.state = 53;
_action = "insert";
break;

case 52:
this.state = 53;
_action = "update";
_mapdata.Put("user_id",mdlglobals._user_id);
break;

case 53:
this.state = 54;
_mapdata.Put("action",_action);
Common.LogImpl("661145210","action="+_action,Colors.Blue);
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_rs = new Common.ResumableSubWrapper();
// Posts the map to the profile script and waits; the helper's integer result arrives in state 80.
_rs = _httpjobhelper._postlistresult("profile.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 80;
return;
case 80:
this.state = 54;
_intresult = (Integer) result[0];
Common.LogImpl("661145217","intResult="+BA.NumberToString(_intresult),0);
break;

case 54:
this.state = 57;
// A negative code means the request failed; save reappears so the user can retry.
if (_intresult<0) { 
this.state = 56;
}break;

case 56:
this.state = 57;
Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to "+Common.SmartStringFormatter("",_action)+" your profile data"),true);
parent._sbtnsave._mbase.setVisible(true);
return;

case 57:
this.state = 58;
// No row comes back when the answer is 0 (nothing inserted or changed): 0 is the result.
if (_intresult==httpjobresultcodes.httpNone) break;
// For any other code, the first returned row's "result" field replaces the HTTP code; for an
// insert, that field is the new user ID.
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _httpjobhelper._lastresult.Get(0));
_intresult = (int) BA.ObjectToNumber(_m.GetDefault("result",""));
break;

case 58:
this.state = 79;
// After an insert a positive result is the new ID; after an update 0 means unchanged and a
// negative result means failure.
if (_action.equals("insert")) { 
this.state = 60;
}else {
this.state = 72;
}break;

case 60:
this.state = 61;
break;

case 61:
this.state = 70;
if (_intresult>0) { 
this.state = 63;
}else {
this.state = 69;
}break;

case 63:
this.state = 64;
break;

case 64:
this.state = 67;
// The new ID is stored and persisted only when none is set yet, so an existing ID is never
// overwritten.
if (mdlglobals._user_id==0L) { 
this.state = 66;
}break;

case 66:
this.state = 67;
mdlglobals._user_id = _intresult;
mdlglobals._settingsstore._put(kvskeys._user_id,mdlglobals._user_id);
mdlglobals._isuserloggedin = true;
break;

case 67:
this.state = 70;
break;

case 69:
this.state = 70;
Common.ToastMessageShow(BA.ObjectToCharSequence("unable to create your profile"),true);
return;

case 70:
this.state = 79;
break;

case 72:
this.state = 73;
break;

case 73:
this.state = 78;
if (_intresult==0) { 
this.state = 75;
}else if (_intresult<0) { 
this.state = 77;
}break;

case 75:
this.state = 78;
Common.ToastMessageShow(BA.ObjectToCharSequence("You haven't made any change"),true);
return;

case 77:
this.state = 78;
Common.ToastMessageShow(BA.ObjectToCharSequence("unable to update your profile"),true);
return;

case 78:
this.state = 79;
break;

case 79:
this.state = -1;
// Reached only on success: it persists the name and the logged-in flag, swaps save for next and
// resets the verification state.
mdlglobals._username = parent._fedtname._gettext();
mdlglobals._settingsstore._put(kvskeys._username,mdlglobals._username);
mdlglobals._isuserloggedin = true;
mdlglobals._settingsstore._put(kvskeys._isuserloggedin,true);
Common.ToastMessageShow(BA.ObjectToCharSequence("Please tap-> to complete account setup."),true);
parent._sbtnsave._mbase.setVisible(false);
parent._sbtnnext._mbase.setVisible(true);
parent._sbtnverifyaddress._mbase.setVisible(false);
parent._addresschanged = false;
parent._addressverified = false;
parent._chktermsviewed.setChecked(false);
parent._pnltermsviewed.setVisible(false);
_edt = new EditTextWrapper();
// The field wrapper exposes only a generic view, so the underlying EditText is wrapped again to
// disable it; phone and name become read-only.
_edt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) parent._fedttel._gettextfield().getObject());
_edt.setEnabled(false);
_edt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) parent._fedtname._gettextfield().getObject());
_edt.setEnabled(false);
break;

            }
        }
    }
}
public String  _sbtnterms_click() throws Exception{
b4xpages._showpage(ba, pageids._terms);
return "";
}
public String  _sbtnverifyaddress_click() throws Exception{
GeocoderWrapper _gc = null;
_lblinfo.setText(BA.ObjectToCharSequence(""));
if (_fedtname._gettext().trim().length()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Your name can't be empty!"),true);
_fedtname._requestfocusandshowkeyboard();
return "";
 }
if (_fedtaddress1._gettext().trim().length()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Street address 1 can't be empty!"),true);
_fedtaddress1._requestfocusandshowkeyboard();
return "";
 }
if (_fedttel._gettext().trim().length()<mdlglobals._min_tel_length) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Phone number too short!"),true);
_fedttel._requestfocusandshowkeyboard();
return "";
 }
// Joins both trimmed lines with a space and trims again, so "12 Main St" with an empty second line
// gives "12 Main St" without a trailing space.
fullAddress = (_fedtaddress1._gettext().trim()+" "+_fedtaddress2._gettext().trim()).trim();
Common.LogImpl("661210651",fullAddress,Colors.Blue);
_gc = new GeocoderWrapper();
// The event prefix "gcGetLatLng" ties the answer to the geocode handler above; results are
// requested in English.
_gc.Initialize2(ba,"gcGetLatLng","en");
_gc.GetFromLocationName(ba,fullAddress,1,Common.Null);
// The terms panel shows as soon as the lookup starts, before any result arrives.
_pnltermsviewed.setVisible(true);
return "";
}
public String  _checkforregistration() throws Exception{
_sbtnverifyaddress._mbase.setVisible(_fedtaddress1._gettext().length()>5 && _fedtname._gettext().length()>0 && _fedttel._gettext().length()>3);
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _chkmqttserver_checkedchange(boolean _checked) throws Exception{
return "";
}
public void  _complete(int _intresult) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
public String  _scrollview1_scrollchanged(int _position) throws Exception{
return "";
}

/**
 * Stores the sender and reports every name as not found, so no sub is run through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
}
}
