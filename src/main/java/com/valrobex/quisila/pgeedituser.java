/*
 * Lets a cook change which posts they hold, stored as a bit set in one int where each checkbox
 * owns one flag from cookposts. On creation the layout is loaded and each box is ticked from the
 * global mdlglobals._post_ids. Ticking or unticking a box edits the local _post_ids and re-checks
 * whether the save button should show. Saving asks for confirmation and sends the value to
 * cook.php through clshttpjobhelper. On success it closes the page, copies the value to the global
 * and the settings store, and reloads the cook page. A close request asks for confirmation in an
 * async message box first.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeedituser extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so all instances share one sub table; it is filled by reflection on the first
     * initialization only and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is built once per instance, but the class_globals call below runs on every
        // _initialize, so a second call resets all fields to their defaults.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeedituser");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pgeedituser.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _pagewrapper = null;
public B4XViewWrapper.XUI _xui = null;
public CSBuilder _poststext = null;
public boolean _iscreated = false;
public b4xdialog _dialog = null;
public boolean _needsrefresh = false;
public boolean _needsreload = false;
public b4xfloattextfield _bedtgmail = null;
public swiftbutton _sbtnsave = null;
public int _musertype_id = 0;
public String _pendingvalue = "";
public String _pendinglabel = "";
/**
 * Holds the last value passed to _setpostids.
 */
public int _mpost_ids = 0;
/**
 * Working copy of the bit set edited by the checkboxes; it becomes the global value only after a
 * successful save.
 */
public int _post_ids = 0;
public SpinnerWrapper _spnusertype = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkdeepfryer = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkwok = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkfriedrice = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkroast = null;
public CompoundButtonWrapper.CheckBoxWrapper _chksalad = null;
public CompoundButtonWrapper.CheckBoxWrapper _chksushi = null;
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

public String  _b4xpage_appear() throws Exception{
// Either flag triggers one refresh, then both are cleared so later appearances skip it until a
// flag is set again.
if (_needsrefresh || _needsreload) { 
_refreshpage();
_needsrefresh = false;
_needsreload = false;
 };
b4xpages._settitle(ba, this, "Change my posts");
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// The state machine starts at once; the returned wrapper lets the caller wait for its true or
// false result.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pgeedituser parent) {
this.parent = parent;
}
pgeedituser parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States: 0 shows the box, 5 reads the button code, 1 branches, 3 returns true, 4 returns
    // false, -1 ends with null.
    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this, null);
return;}
            case 0:
this.state = 1;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Do you really want to close it?"),BA.ObjectToCharSequence("Closing "+parent.__c.SmartStringFormatter("",mdlglobals._secrettexta)),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null));
// Suspends here; when the box closes, resume re-enters in state 5 with the button code in
// result[0].
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.__c.ReturnFromResumableSub(this, true);
return;

case 4:
this.state = -1;
// Any response other than -1, such as No or a dismissed box, returns false and the page stays
// open.
parent.__c.ReturnFromResumableSub(this, false);
return;

default:
break;
}
}
   }
}
public String  _b4xpage_created(B4XViewWrapper _mainpage) throws Exception{
_pagewrapper = _mainpage;
// LoadLayout must run before the lines below, because it binds the save button and checkboxes they
// use.
_mainpage.LoadLayout("edituser",ba);
_dialog._initialize(ba,_pagewrapper);
lightthemedialog._styledialog(ba,_dialog);
mdlglobals._iconhelper._setbuttonicon(_sbtnsave,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),mdlglobals._iconhelper._iconsave,1.5F,5,"Save",4);
_iscreated = true;
_needsrefresh = false;
// The local copy starts equal to the global value, so the save button stays hidden until a box
// changes it.
_post_ids = mdlglobals._post_ids;
// each checkbox reflects one bit of post_ids
_chkdeepfryer.setChecked(__c.Bit.And(_post_ids,cookposts._post_id_deepfryer)>0);
_chkwok.setChecked(__c.Bit.And(_post_ids,cookposts._post_id_wok)>0);
_chkfriedrice.setChecked(__c.Bit.And(_post_ids,cookposts._post_id_friedrice)>0);
_chkroast.setChecked(__c.Bit.And(_post_ids,cookposts._post_id_roast)>0);
_chksalad.setChecked(__c.Bit.And(_post_ids,cookposts._post_id_salad)>0);
_chksushi.setChecked(__c.Bit.And(_post_ids,cookposts._post_id_sushi)>0);
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
// Logs the menu tag it receives.
__c.LogImpl("644564481",_tag,0);
BA.switchObjectToInt(_tag,"1","2","3");
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
/**
 * Or sets this flag's bit; Xor flips it, so with post_ids 6 and a flag of 2, unticking gives 4.
 * The other five handlers follow the same pattern with their own flags.
 */
public String  _chkdeepfryer_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_post_ids = __c.Bit.Or(_post_ids,cookposts._post_id_deepfryer);
 }else {
_post_ids = __c.Bit.Xor(_post_ids,cookposts._post_id_deepfryer);
 };
_updatesavebutton();
return "";
}
/**
 * Same Or/Xor edit as the deep fryer handler, for the fried rice flag.
 */
public String  _chkfriedrice_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_post_ids = __c.Bit.Or(_post_ids,cookposts._post_id_friedrice);
 }else {
_post_ids = __c.Bit.Xor(_post_ids,cookposts._post_id_friedrice);
 };
_updatesavebutton();
return "";
}
/**
 * Same Or/Xor edit, for the roast flag.
 */
public String  _chkroast_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_post_ids = __c.Bit.Or(_post_ids,cookposts._post_id_roast);
 }else {
_post_ids = __c.Bit.Xor(_post_ids,cookposts._post_id_roast);
 };
_updatesavebutton();
return "";
}
/**
 * Same Or/Xor edit, for the salad flag.
 */
public String  _chksalad_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_post_ids = __c.Bit.Or(_post_ids,cookposts._post_id_salad);
 }else {
_post_ids = __c.Bit.Xor(_post_ids,cookposts._post_id_salad);
 };
_updatesavebutton();
return "";
}
/**
 * Same Or/Xor edit, for the sushi flag.
 */
public String  _chksushi_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_post_ids = __c.Bit.Or(_post_ids,cookposts._post_id_sushi);
 }else {
_post_ids = __c.Bit.Xor(_post_ids,cookposts._post_id_sushi);
 };
_updatesavebutton();
return "";
}
/**
 * Same Or/Xor edit, for the wok flag.
 */
public String  _chkwok_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_post_ids = __c.Bit.Or(_post_ids,cookposts._post_id_wok);
 }else {
_post_ids = __c.Bit.Xor(_post_ids,cookposts._post_id_wok);
 };
_updatesavebutton();
return "";
}
public String  _class_globals() throws Exception{
_pagewrapper = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_poststext = new CSBuilder();
_iscreated = false;
_dialog = new b4xdialog();
// Starts true, but _b4xpage_created sets it back to false, so the first appearance does not
// refresh.
_needsrefresh = true;
_needsreload = false;
_bedtgmail = new b4xfloattextfield();
_sbtnsave = new swiftbutton();
_musertype_id = 0;
_pendingvalue = "";
_pendinglabel = "";
_mpost_ids = 0;
_post_ids = 0;
_spnusertype = new SpinnerWrapper();
_chkdeepfryer = new CompoundButtonWrapper.CheckBoxWrapper();
_chkwok = new CompoundButtonWrapper.CheckBoxWrapper();
_chkfriedrice = new CompoundButtonWrapper.CheckBoxWrapper();
_chkroast = new CompoundButtonWrapper.CheckBoxWrapper();
_chksalad = new CompoundButtonWrapper.CheckBoxWrapper();
_chksushi = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public void  _complete(int _result) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
public String  _refreshpage() throws Exception{
return "";
}
/**
 * Sets every checkbox from the given bit set and then shows this page.
 */
public String  _setpostids(int _ids) throws Exception{
_mpost_ids = _ids;
_chkdeepfryer.setChecked(__c.Bit.And(_ids,cookposts._post_id_deepfryer)>0);
_chkwok.setChecked(__c.Bit.And(_ids,cookposts._post_id_wok)>0);
_chkfriedrice.setChecked(__c.Bit.And(_ids,cookposts._post_id_friedrice)>0);
_chkroast.setChecked(__c.Bit.And(_ids,cookposts._post_id_roast)>0);
_chksalad.setChecked(__c.Bit.And(_ids,cookposts._post_id_salad)>0);
_chksushi.setChecked(__c.Bit.And(_ids,cookposts._post_id_sushi)>0);
// Assigned after the setChecked calls, so the final value equals _ids whatever any checked-change
// handler did to _post_ids meanwhile.
_post_ids = _ids;
b4xpages._showpage(ba,pageids._edituser);
return "";
}
public void  _sbtnsave_click() throws Exception{
ResumableSub_sbtnSave_Click rsub = new ResumableSub_sbtnSave_Click(this);rsub.resume(ba, null);
}
public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
public ResumableSub_sbtnSave_Click(pgeedituser parent) {
this.parent = parent;
}
pgeedituser parent;
int _intresult = 0;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
Common.ResumableSubWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}

case 0:
this.state = 1;
// Initialize clears the builder, so a repeated save does not add to the previous text.
parent._poststext.Initialize();
parent._poststext.Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence("Your new posts: "+parent.__c.SmartStringFormatter("",cookposts._describepostflags(ba,parent._post_ids).getObject()))).Append(BA.ObjectToCharSequence("\n")).Pop();
parent._dialog._title = "Confirm cook's posts";
// Waits for the dialog's complete event; state 9 reads the chosen button from result[0].
parent.__c.WaitFor("complete", ba, this, parent._dialog._show(parent._poststext.getObject(),"Yes","No",""));
this.state = 9;
return;
case 9:
this.state = 1;
_intresult = (Integer) result[0];
break;

case 1:
this.state = 4;
// anything but the positive response (-1) cancels
if (_intresult!=-1) { 
this.state = 3;
}
break;

case 3:
// A cancel ends the sub here, so nothing is sent and the save button keeps its visibility.
this.state = 4;
return;

case 4:
this.state = 5;
_action = "updatePosts";
_mapdata = new Map();
// Sends the whole bit set, together with the global biz_id and user_id, under the action
// updatePosts.
_mapdata = parent.__c.createMap(new Object[] {"action",_action,"biz_id",mdlglobals._biz_id,"user_id",mdlglobals._user_id,"post_ids",parent._post_ids});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_rs = new Common.ResumableSubWrapper();
// The helper's resumable sub ends with one int; state 10 reads it.
_rs = _httpjobhelper._postsingleresult("cook.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 10;
return;
case 10:
this.state = 5;
_intresult = (Integer) result[0];
parent.__c.LogImpl("645219863","intResult="+BA.NumberToString(_intresult),0);
break;

case 5:
this.state = 8;
// A result of 0 or below counts as failure; 1 or more counts as success.
if (_intresult<1) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed.  Check internet connection"),true);
// Keeps the save button shown so the user can try again.
parent._sbtnsave._mbase.setVisible(true);
return;

case 8:
this.state = -1;
b4xpages._closepage(ba,parent);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Your posts have been updated successfully"),true);
// With the global now equal to _post_ids, _updatesavebutton hides the button until the selection
// changes again.
mdlglobals._post_ids = parent._post_ids;
mdlglobals._settingsstore._put(BA.NumberToString(kvskeys._post_ids),mdlglobals._post_ids);
b4xpages._mainpage(ba)._cookpage._reloaddata();
break;

default:
break;
}
}
   }
}
/**
 * Example: with a global of 6, a local 6 hides the button and a local 4 shows it; a local 0 always
 * hides it, so an empty selection can never be saved.
 */
public String  _updatesavebutton() throws Exception{
// only offer saving when something is selected and it differs from the stored value
_sbtnsave._mbase.setVisible(_post_ids>0 && mdlglobals._post_ids!=_post_ids);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that code run for this event can read it.
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched directly here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
