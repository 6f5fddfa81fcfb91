/*
 * Implements a B4XPages page that collects a new user's name, Gmail name, user type and, for
 * cooks, a set of kitchen posts, then sends them to a server script. _initialize runs
 * _class_globals to create the view wrappers, and _b4xpage_created loads the layout, fills the
 * type spinner and readies the dialog and keyboard. View events keep the shared fields
 * _selectedusertype_id and _assignedpost_ids current, and each change reruns _updatesavebutton so
 * the save button is visible only when the input is complete. Saving runs as a resumable sub that
 * validates, asks for confirmation, encrypts the names, posts them and closes the page on success.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeadduser
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {
    /**
     * Static, so every instance shares one sub table; the first instance fills it by reflection
     * over the class and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only on the first initialize, so a repeated call keeps the existing runtime
        // object but still reruns the globals setup below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeadduser");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run the class_globals sub; shell mode calls it through reflection,
        // otherwise it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", pgeadduser.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read which object raised the
        // event.
        BA.senderHolder.set(sender);
        // Only the page-created event is dispatched here; any other name returns SubNotFound and
        // is left to the runtime.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
    public Common __c = null;
    public B4XViewWrapper rootView = null;
    public B4XViewWrapper.XUI xui = null;
    public CSBuilder csBuilder = null;
    public IME keyboard = null;
    /**
     * Set true only at the end of _b4xpage_created.
     */
    public boolean pageCreated = false;
    public b4xdialog dialog = null;
    public customlistview _clv1 = null;
    public LabelWrapper _lblnote = null;
    /**
     * Starts true here, but _b4xpage_created clears it, so the first appear does not call
     * _refreshui unless reloadNeeded was set.
     */
    public boolean refreshNeeded = false;
    public boolean reloadNeeded = false;
    public b4xfloattextfield _bedtgmail = null;
    public b4xfloattextfield _bedtusername = null;
    public swiftbutton _sbtnsave = null;
    public LabelWrapper _lblassignedpoststitle = null;
    public LabelWrapper _lblusertypetitle = null;
    public PanelWrapper _pnlcookposts = null;
    public PanelWrapper _pnlgmail = null;
    public PanelWrapper _pnlmain = null;
    public PanelWrapper _pnlusername = null;
    public PanelWrapper _pnlusertype = null;
    public SpinnerWrapper _spnusertype = null;
    /**
     * Bit set of the checked posts: checking ORs in a post id, unchecking XORs it out, and 0 means
     * no post is assigned.
     */
    public int _assignedpost_ids = 0;
    public String postsText = "";
    public CompoundButtonWrapper.CheckBoxWrapper _chkdeepfryer = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkfriedrice = null;
    public CompoundButtonWrapper.CheckBoxWrapper chkcookpost = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chksalad = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkwok = null;
    public String selectedUserTypeName = "";
    /**
     * Copied from the spinner position in _spnusertype_itemclick; 0 is the placeholder entry and
     * is rejected on save.
     */
    public int _selectedusertype_id = 0;
    public CompoundButtonWrapper.CheckBoxWrapper _chkroast = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chksushi = null;
    public dateutils dateUtilsModule = null;
    public main mainActivity = null;
    public intenthelper intentHelperModule = null;
    public starter starterModule = null;
    public product productModule = null;
    public bizstable bizStableModule = null;
    public categories categoriesModule = null;
    public cookposts cookPostsModule = null;
    public datehelper dateHelperModule = null;
    public daysofweek daysOfWeekModule = null;
    public ddgviewhelper ddgViewHelperModule = null;
    public driverordermenu driverOrderMenuModule = null;
    public grocerysections grocerySectionsModule = null;
    public httpjobresultcodes httpJobResultCodesModule = null;
    public itemstable itemsTableModule = null;
    public kvskeys kvsKeysModule = null;
    public lightthemedialog lightThemeDialogModule = null;
    public mainmenu mainMenuModule = null;
    public mateordermenu mateOrderMenuModule = null;
    public mdlglobals mdlGlobalsModule = null;
    public mdlsecurity mdlSecurityModule = null;
    public mealitemstable mealItemsTableModule = null;
    public orderhelper orderHelperModule = null;
    public orderitemstable orderItemsTableModule = null;
    public orderitemstatuses orderItemStatusesModule = null;
    public orderstable ordersTableModule = null;
    public orderstatuses orderStatusesModule = null;
    public ordertypes orderTypesModule = null;
    public overviewcolors overviewColorsModule = null;
    public pageids pageIdsModule = null;
    public paymentmethods paymentMethodsModule = null;
    public sethelper setHelperModule = null;
    public starthourhelper startHourHelperModule = null;
    public statuses statusesModule = null;
    public stringhelper stringHelperModule = null;
    public svcflp svcFlpModule = null;
    public svclog svcLogModule = null;
    public timehelper timeHelperModule = null;
    public userstable usersTableModule = null;
    public usertypes userTypesModule = null;
    public b4xcollections b4xCollectionsModule = null;
    public b4xpages b4xPagesModule = null;
    public xuiviewsutils xuiViewsUtilsModule = null;
    public httputils2service httpUtils2ServiceModule = null;

    /**
     * Recreates every wrapper and resets the flags and counters, so each initialize starts from a
     * blank form state.
     */
    public String _class_globals() throws Exception {
        rootView = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        csBuilder = new CSBuilder();
        keyboard = new IME();
        pageCreated = false;
        dialog = new b4xdialog();
        _clv1 = new customlistview();
        _lblnote = new LabelWrapper();
        refreshNeeded = true;
        reloadNeeded = false;
        _bedtgmail = new b4xfloattextfield();
        _bedtusername = new b4xfloattextfield();
        _sbtnsave = new swiftbutton();
        _lblassignedpoststitle = new LabelWrapper();
        _lblusertypetitle = new LabelWrapper();
        _pnlcookposts = new PanelWrapper();
        _pnlgmail = new PanelWrapper();
        _pnlmain = new PanelWrapper();
        _pnlusername = new PanelWrapper();
        _pnlusertype = new PanelWrapper();
        _spnusertype = new SpinnerWrapper();
        _assignedpost_ids = 0;
        postsText = "";
        _chkdeepfryer = new CompoundButtonWrapper.CheckBoxWrapper();
        _chkfriedrice = new CompoundButtonWrapper.CheckBoxWrapper();
        chkcookpost = new CompoundButtonWrapper.CheckBoxWrapper();
        _chksalad = new CompoundButtonWrapper.CheckBoxWrapper();
        _chkwok = new CompoundButtonWrapper.CheckBoxWrapper();
        selectedUserTypeName = "";
        _selectedusertype_id = 0;
        _chkroast = new CompoundButtonWrapper.CheckBoxWrapper();
        _chksushi = new CompoundButtonWrapper.CheckBoxWrapper();
        return "";
    }
    public String  _b4xpage_appear() throws Exception{
// Either flag triggers one refresh, and both are cleared afterwards so the next appear skips it
// until a flag is set again.
if (refreshNeeded || reloadNeeded) { 
_refreshui();
refreshNeeded = false;
reloadNeeded = false;
 };
// The title is set on every appear, not only after a refresh.
b4xpages._settitle(ba, this, "Add new user");
return "";
}
public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// resume with a null result starts the state machine at state 0; the wrapper lets the caller wait
// for the boolean answer.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for the close request; _result lives in a field so it survives the pause while the
 * message box is open.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pgeadduser parent) {
this.parent = parent;
}
pgeadduser parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// The cancel text is empty, so the box offers only Yes and No; the state is set to 5 before
// returning so the msgbox_result event resumes at the answer.
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence("Do you really want to close it?"), BA.ObjectToCharSequence("Closing " + Common.SmartStringFormatter("", mdlglobals._secrettexta)), "Yes", "", "No", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 5;
return;

case 5:
this.state = 1;
// result[0] holds the pressed button's response code.
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Only a positive answer leads to state 3 and returns true; No or any other response falls through
// to state 4 and returns false.
if (_result == parent.xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ReturnFromResumableSub(this, true);
return;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, false);
return;

default:
break;
}
        }
    }
}
/**
 * Spinner position is used directly as the user type id and as the index into
 * usertypes._usertypenames. The add order must therefore match the id order. Position 0 is a
 * placeholder meaning no type is selected.
 */
public String  _b4xpage_created(B4XViewWrapper root1) throws Exception{
// The root is stored before the layout loads because the dialog below is attached to it.
rootView = root1;
root1.LoadLayout("adduser", ba);
dialog._initialize(ba, rootView);
lightthemedialog._styledialog(ba, dialog);
// Add order fixes the positions: 0 placeholder, 1 and 2 the two regular types, and 3 the admin
// type only when the signed-in user's type is admin.
_spnusertype.Add("Select a user type");
_spnusertype.Add(usertypes._labelone);
_spnusertype.Add(usertypes._labeltwo);
if (mdlglobals._usertype_id == usertypes._admin_id) { 
_spnusertype.Add(usertypes._labeladmin);
 };
// Hidden until the cook type is picked in _spnusertype_itemclick.
_pnlcookposts.setVisible(false);
mdlglobals._iconhelper._setbuttonicon(_sbtnsave, (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()), mdlglobals._iconhelper._iconsave, 1.5F, 5, "Save", 4);
pageCreated = true;
// Cleared so the first _b4xpage_appear after creation does not call _refreshui.
refreshNeeded = false;
// The keyboard helper raises its events with the "ime" prefix.
keyboard.Initialize("ime");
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
public String  _b4xpage_menuclick(String tag) throws Exception{
Common.LogImpl("632899073", tag, 0);
BA.switchObjectToInt(tag, "1", "2", "3");
return "";
}
public String  _bedtgmail_focuschanged(boolean hasfocus) throws Exception{
// The keyboard is hidden only when the Gmail field loses focus, not when it gains it.
if (!hasfocus) { 
keyboard.HideKeyboard(ba);
 };
return "";
}
public String  _bedtgmail_textchanged(String old,String value) throws Exception{
// Both text fields rerun the button check on every edit, so visibility follows the typed text.
_updatesavebutton();
return "";
}
public String  _bedtusername_textchanged(String old,String value) throws Exception{
_updatesavebutton();
return "";
}
// Builds a comma separated list of the names of the checked posts.
public String  _buildpoststext() throws Exception{
// Reset first so each call rebuilds the text from the current checkbox states.
postsText = "";
CSBuilder _bb1 = new CSBuilder();
_bb1.Initialize();
// Stays 1 until a name is appended, so a separator goes only before the second and later names;
// with deep fryer and wok checked the text becomes the deep fryer name, ", ", then the wok name.
int _isempty = 1;
if (_chkdeepfryer.getChecked()) { 
_bb1.Append(BA.ObjectToCharSequence(cookposts._postnames.Get(cookposts._post_id_deepfryer)));
_assignedpost_ids += cookposts._post_id_deepfryer;
_isempty = 0;
 };
if (_chkwok.getChecked()) { 
if (_isempty==0) { 
_bb1.Append(BA.ObjectToCharSequence(", "));
 };
_bb1.Append(BA.ObjectToCharSequence(cookposts._postnames.Get(cookposts._post_id_wok)));
_assignedpost_ids += cookposts._post_id_wok;
_isempty = 0;
 };
if (_chkfriedrice.getChecked()) { 
if (_isempty==0) { 
_bb1.Append(BA.ObjectToCharSequence(","));
 };
_bb1.Append(BA.ObjectToCharSequence(cookposts._postnames.Get(cookposts._post_id_friedrice)));
_assignedpost_ids += cookposts._post_id_friedrice;
_isempty = 0;
 };
if (_chkroast.getChecked()) { 
if (_isempty==0) { 
_bb1.Append(BA.ObjectToCharSequence(","));
 };
_bb1.Append(BA.ObjectToCharSequence(cookposts._postnames.Get(BA.NumberToString(cookposts._post_id_roast))));
_assignedpost_ids += cookposts._post_id_roast;
_isempty = 0;
 };
if (_chksalad.getChecked()) { 
if (_isempty==0) { 
_bb1.Append(BA.ObjectToCharSequence(","));
 };
_bb1.Append(BA.ObjectToCharSequence(cookposts._postnames.Get(BA.NumberToString(cookposts._post_id_salad))));
_assignedpost_ids += cookposts._post_id_salad;
 };
postsText = _bb1.ToString();
return "";
}
public String  _chkcookpost_checkedchange(boolean checked) throws Exception{
// The text is rebuilt before the button check, then the keyboard is hidden so it does not cover
// the posts.
_buildpoststext();
_updatesavebutton();
keyboard.HideKeyboard(ba);
return "";
}
public String  _chkdeepfryer_checkedchange(boolean checked) throws Exception{
keyboard.HideKeyboard(ba);
Common.LogImpl("634078722","deep fryer checked: "+BA.ObjectToString(checked),0);
if (checked) { 
// With a set of 1 and a post id of 4, checking gives 5; unchecking XORs the same bit back out and
// returns 1.
_assignedpost_ids = Bit.Or(_assignedpost_ids,cookposts._post_id_deepfryer);
 }else {
_assignedpost_ids = Bit.Xor(_assignedpost_ids,cookposts._post_id_deepfryer);
 };
_updatesavebutton();
return "";
}
public String  _chkfriedrice_checkedchange(boolean checked) throws Exception{
keyboard.HideKeyboard(ba);
Common.LogImpl("634013186","fried rice checked: "+BA.ObjectToString(checked),0);
if (checked) { 
// Same OR and XOR pattern as the deep fryer box, using the fried rice post id.
_assignedpost_ids = Bit.Or(_assignedpost_ids,cookposts._post_id_friedrice);
 }else {
_assignedpost_ids = Bit.Xor(_assignedpost_ids,cookposts._post_id_friedrice);
 };
_updatesavebutton();
return "";
}
public String  _chkroast_checkedchange(boolean checked) throws Exception{
keyboard.HideKeyboard(ba);
Common.LogImpl("633947650","roast checked: "+BA.ObjectToString(checked),0);
if (checked) { 
// Same OR and XOR pattern, using the roast post id.
_assignedpost_ids = Bit.Or(_assignedpost_ids,cookposts._post_id_roast);
 }else {
_assignedpost_ids = Bit.Xor(_assignedpost_ids,cookposts._post_id_roast);
 };
_updatesavebutton();
return "";
}
public String  _chksalad_checkedchange(boolean checked) throws Exception{
keyboard.HideKeyboard(ba);
Common.LogImpl("633882114","salad checked: "+BA.ObjectToString(checked),0);
if (checked) { 
// Same OR and XOR pattern, using the salad post id.
_assignedpost_ids = Bit.Or(_assignedpost_ids,cookposts._post_id_salad);
 }else {
_assignedpost_ids = Bit.Xor(_assignedpost_ids,cookposts._post_id_salad);
 };
_updatesavebutton();
return "";
}
public String  _chksushi_checkedchange(boolean checked) throws Exception{
keyboard.HideKeyboard(ba);
Common.LogImpl("634275330","deep fryer checked: "+BA.ObjectToString(checked),0);
if (checked) { 
// Same OR and XOR pattern, using the sushi post id.
_assignedpost_ids = Bit.Or(_assignedpost_ids,cookposts._post_id_sushi);
 }else {
_assignedpost_ids = Bit.Xor(_assignedpost_ids,cookposts._post_id_sushi);
 };
_updatesavebutton();
return "";
}
public String  _chkwok_checkedchange(boolean checked) throws Exception{
keyboard.HideKeyboard(ba);
Common.LogImpl("633816578","wok checked: "+BA.ObjectToString(checked),0);
if (checked) { 
// Same OR and XOR pattern, using the wok post id.
_assignedpost_ids = Bit.Or(_assignedpost_ids,cookposts._post_id_wok);
 }else {
_assignedpost_ids = Bit.Xor(_assignedpost_ids,cookposts._post_id_wok);
 };
_updatesavebutton();
return "";
}
public String  _clv1_itemclick(int index,Object value) throws Exception{
return "";
}
public String  _clv1_itemlongclick(int index,Object value) throws Exception{
return "";
}
public String  _clv1_reachend() throws Exception{
return "";
}
public String  _clv1_scrollchanged(int timesincelastevent) throws Exception{
return "";
}
public String  _clv1_visiblerangechanged(int firstindex,int lastindex) throws Exception{
return "";
}
public void  _complete(int res) throws Exception{
}
public void  _sbtnsave_click() throws Exception{
// The state machine starts at state 0 and returns at its first wait, so the click handler does not
// block the UI.
ResumableSub_sbtnSave_Click rsub = new ResumableSub_sbtnSave_Click(this);
rsub.resume(ba, null);
}
/**
 * Values are kept in fields rather than locals so they survive the two waits; each validation
 * failure shows a toast and returns, ending the sub.
 */
public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
public ResumableSub_sbtnSave_Click(pgeadduser parent) {
this.parent = parent;
}
pgeadduser parent;
String _user = "";
String _gmailuser = "";
int _intresult = 0;
String _userencrypted = "";
String _gmailencrypted = "";
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
Common.ResumableSubWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The name is trimmed first, so a name of only spaces counts as missing.
_user = parent._bedtusername._gettext().trim();
break;

case 1:
this.state = 4;
if (_user.length()==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence("missing User name"),true);
return;

case 4:
this.state = 7;
// Longer names are silently cut to mdlglobals._max_name_length characters before encryption.
if (_user.length()>mdlglobals._max_name_length) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_user = _user.substring(0,mdlglobals._max_name_length);
break;

case 7:
this.state = 8;
// Trimmed like the user name; an empty value stops the save with a toast.
_gmailuser = parent._bedtgmail._gettext().trim();
break;

case 8:
this.state = 11;
if (_gmailuser.length()==0) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
Common.ToastMessageShow(BA.ObjectToCharSequence("missing gmail User name"),true);
return;

case 11:
this.state = 14;
// Gmail names longer than mdlglobals._cipherconstantm characters are cut to that length before
// encryption.
if (_gmailuser.length()>mdlglobals._cipherconstantm) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_gmailuser = _gmailuser.substring(0,mdlglobals._cipherconstantm);
break;

case 14:
this.state = 17;
// 0 is the spinner placeholder, so saving needs a real type.
if (parent._selectedusertype_id==0) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
Common.ToastMessageShow(BA.ObjectToCharSequence("You need to select a user type"),true);
return;

case 17:
this.state = 18;
// Reinitialized on each save so the summary does not keep text from an earlier attempt; each Pop
// closes the color span opened before it.
parent.csBuilder.Initialize();
parent.csBuilder.Color(Colors.Blue).Append(BA.ObjectToCharSequence("User name: "+Common.SmartStringFormatter("",_user))).Append(BA.ObjectToCharSequence("\n")).Pop();
parent.csBuilder.Color(Colors.Magenta).Append(BA.ObjectToCharSequence("Gmail User name: "+Common.SmartStringFormatter("",_gmailuser)+" (gmail address without @gmail.com)")).Append(BA.ObjectToCharSequence("\n")).Pop();
break;

case 18:
this.state = 25;
// The spinner index equals _selectedusertype_id once an item was clicked, since
// _spnusertype_itemclick copies the position.
if (parent._spnusertype.getSelectedIndex()==usertypes._cook_id) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 24;
// A cook with no posts is rejected; other types skip this check and the posts line.
if (parent._assignedpost_ids==0) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
Common.ToastMessageShow(BA.ObjectToCharSequence("You need to select at least one post"),true);
return;

case 24:
this.state = 25;
// _describepostflags turns the bit set into text for the confirmation summary.
parent.csBuilder.Color(Colors.Black).Append(BA.ObjectToCharSequence("Posts: "+Common.SmartStringFormatter("",cookposts._describepostflags(ba,parent._assignedpost_ids).getObject()))).Append(BA.ObjectToCharSequence("\n")).Pop();
break;

case 25:
this.state = 26;
// The title indexes usertypenames by the type id, so id 2 shows the name stored at index 2.
parent.dialog._title = "New "+Common.SmartStringFormatter("",usertypes._usertypenames[parent._selectedusertype_id])+" user";
// The state is set to 34 before returning so the dialog's complete event resumes here with the
// chosen button.
Common.WaitFor("complete", ba, this, parent.dialog._show(parent.csBuilder.getObject(),"Yes","No",""));
this.state = 34;
return;

case 34:
this.state = 26;
_intresult = (Integer) result[0];
break;

case 26:
this.state = 29;
// Any answer other than Yes ends the save silently, leaving the form filled for another try.
if (_intresult!=parent.xui.DialogResponse_Positive) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
return;

case 29:
this.state = 30;
// Both names are encrypted before they are placed in the request map together with the business,
// caller, type, posts and country codes.
_userencrypted = mdlglobals._mysqlaeshelper._encrypt(_user);
_gmailencrypted = mdlglobals._mysqlaeshelper._encrypt(_gmailuser);
_action = "addUser";
_mapdata = new Map();
_mapdata = Common.createMap(new Object[]{"action",_action,"biz_id",mdlglobals._biz_id,"user_id",mdlglobals._user_id,"user",_userencrypted,"gmail",_gmailencrypted,"userType_id",parent._selectedusertype_id,"post_ids",parent._assignedpost_ids,"cc2",mdlglobals._countrycode2,"cc3",mdlglobals._countrycode3});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_rs = new Common.ResumableSubWrapper();
// The helper posts the map to userAdmin.php and resumes at state 35 with a single integer result.
_rs = _httpjobhelper._postsingleresult("userAdmin.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 35;
return;

case 35:
this.state = 30;
_intresult = (Integer) result[0];
Common.LogImpl("633423414","intResult="+BA.NumberToString(_intresult),0);
break;

case 30:
this.state = 33;
// A result below 1 counts as failure: a toast names the action and the save button is shown again
// so the user can retry.
if (_intresult<1) { 
this.state = 32;
}
break;

case 32:
this.state = 33;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),true);
parent._sbtnsave._mbase.setVisible(true);
return;

case 33:
this.state = -1;
// On success the page is closed first, then the fields are reset so a later visit does not show
// the previous entries.
b4xpages._closepage(ba, parent);
Common.ToastMessageShow(BA.ObjectToCharSequence("New user added successfully"),true);
parent._bedtgmail._settext("");
parent._bedtusername._settext("");
parent._spnusertype.setSelectedIndex(0);
parent._chkdeepfryer.setChecked(false);
parent._chkwok.setChecked(false);
parent._chkfriedrice.setChecked(true);
parent._chkroast.setChecked(false);
parent._chksalad.setChecked(false);
parent._chksushi.setChecked(false);
// Clears the page cache's page map, so cached pages are no longer kept there.
b4xpages._getpagecache(ba)._pages._clear();
break;

default:
break;
}
        }
    }
}
public void  _msgbox_result(int res) throws Exception{
}
public String  _refreshui() throws Exception{
return "";
}
public String  _spnusertype_itemclick(int position,Object value) throws Exception{
// The position is used directly as the type id, relying on the add order set in _b4xpage_created.
_selectedusertype_id = position;
selectedUserTypeName = BA.ObjectToString(value);
// The posts panel is shown only for the cook type and hidden again when another type is picked.
_pnlcookposts.setVisible(_selectedusertype_id==usertypes._cook_id);
_updatesavebutton();
keyboard.HideKeyboard(ba);
return "";
}
// Shows the save button only when all required fields are filled in.
public String  _updatesavebutton() throws Exception{
boolean _enableit = false;
Common.LogImpl("634209793",_bedtusername._gettext(),0);
// With Gmail "a", user name "b" and type 2, the button shows unless 2 is the cook id and no post
// bit is set; an empty field or type 0 always hides it.
_enableit = _bedtgmail._gettext().length()>0 && _bedtusername._gettext().length()>0 && _selectedusertype_id>0;
if (_selectedusertype_id==usertypes._cook_id) { 
_enableit = _enableit && _assignedpost_ids>0;
 };
// Saving is gated by visibility, not by an enabled state.
_sbtnsave._mbase.setVisible(_enableit);
return "";
}
}
