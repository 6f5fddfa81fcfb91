/*
 * Runs a form page for reporting a problem, with a subject field, a detail field and a save button
 * that is shown only while both fields hold non-blank text. _initialize must run first: it resets
 * every field through class_globals and then initializes the problem object, the text-field helper
 * and the CSBuilder. _b4xpage_created loads the layout and then sets _pagecreated, which the
 * text-change handlers check before doing anything. Saving trims and cuts both texts to their
 * limits, sends them with _violator_id through clsproblem, waits for the result, and then either
 * confirms and closes the page or shows a toast.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class pgereportproblem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; it is filled once, from the first instance that
     * initializes, and later BA objects reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call for this instance, so a second call keeps the
        // same BA but still runs class_globals again below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgereportproblem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run class_globals, which puts fresh objects into the fields; in shell mode
        // it is found by reflection, otherwise it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.valrobex.quisila.pgereportproblem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _resumablesub = null;
/**
 * Stays false until _b4xpage_created has finished, so text-change events raised while the layout
 * loads return at once.
 */
public boolean _pagecreated = false;
public com.valrobex.quisila.b4xdialog _dialog = null;
public com.valrobex.quisila.b4xfloattextfield _bedtdetail = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
public com.valrobex.quisila.swiftbutton _sbtnsave = null;
public com.valrobex.quisila.clsproblem _problem = null;
public com.valrobex.quisila.clsfloattextfieldhelper _floattextfieldhelper = null;
/**
 * The id sent with the report; 0 when none is set, filled by _onviolatorclicked and put back to 0
 * after a successful report.
 */
public long _violator_id = 0L;
public anywheresoftware.b4a.objects.CSBuilder _csbuilder = null;
/**
 * Set to 31 in class_globals and used both by the helper while typing and to cut the subject on
 * save.
 */
public int _subjectmaxlength = 0;
public int _detailmaxlength = 0;
public com.valrobex.quisila.b4xfloattextfield _bedtsubject = null;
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
/**
 * The flag is set only after the layout is loaded and the dialog is initialized and styled; only
 * the detail field is styled here, while the subject field gets its style on its first text
 * change.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
_page = _root;
_page.LoadLayout("reportProblem",ba);
_dialog._initialize(ba,_page);
lightthemedialog._styledialog(ba,_dialog);
_pagecreated = __c.True;
_floattextfieldhelper._applystyle(_bedtdetail,(int) (2),(float) (0.25));
mdlglobals._iconhelper._setbuttonicon(_sbtnsave,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),mdlglobals._iconhelper._iconsave,(float) (1.5),(int) (5),"Save",(int) (4));
return "";
}
/**
 * Logs every tag; the tags "1", "2" and "3" each select a case that does nothing.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("613238273",_tag,0);
switch (BA.switchObjectToInt(_tag,"1","2","3")) {
case 0:
 break;
case 1:
 break;
case 2:
 break;
}
;
return "";
}
/**
 * Returns at once before the page is created; otherwise the helper applies the 111-character limit
 * using the label "Detail", restyles the field and recomputes whether the save button is shown.
 */
public String  _bedtdetail_textchanged(String _old,String _new) throws Exception{
if (_pagecreated==__c.False) { 
if (true) return "";};
_floattextfieldhelper._textchange(_bedtdetail,_old,_new,"Detail",_detailmaxlength);
_floattextfieldhelper._applystyle(_bedtdetail,(int) (2),(float) (0.25));
_updatesavebutton();
return "";
}
/**
 * Same steps as the detail handler, with the 31-character subject limit and the label "Subject".
 */
public String  _bedtsubject_textchanged(String _old,String _new) throws Exception{
if (_pagecreated==__c.False) { 
if (true) return "";};
_floattextfieldhelper._textchange(_bedtsubject,_old,_new,"Subject",_subjectmaxlength);
_floattextfieldhelper._applystyle(_bedtsubject,(int) (2),(float) (0.25));
_updatesavebutton();
return "";
}
/**
 * Unlike the user checkbox handler, this one also calls _update on the button after its visibility
 * is set.
 */
public String  _chkviolatingcontent_checkedchange(boolean _checked) throws Exception{
_updatesavebutton();
_sbtnsave._update();
return "";
}
public String  _chkviolatinguser_checkedchange(boolean _checked) throws Exception{
_updatesavebutton();
return "";
}
/**
 * Fills the fields with new, uninitialized objects; the objects that need it are initialized
 * afterwards in _initialize.
 */
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_resumablesub = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_pagecreated = __c.False;
_dialog = new com.valrobex.quisila.b4xdialog();
_bedtdetail = new com.valrobex.quisila.b4xfloattextfield();
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_sbtnsave = new com.valrobex.quisila.swiftbutton();
_problem = new com.valrobex.quisila.clsproblem();
_floattextfieldhelper = new com.valrobex.quisila.clsfloattextfieldhelper();
_violator_id = 0L;
_csbuilder = new anywheresoftware.b4a.objects.CSBuilder();
_subjectmaxlength = (int) (31);
_detailmaxlength = (int) (111);
_bedtsubject = new com.valrobex.quisila.b4xfloattextfield();
return "";
}
/**
 * The order matters: innerInitialize has to create ba before the problem object and the helper are
 * initialized with it.
 */
public Object _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_problem._initialize(ba);
_floattextfieldhelper._initialize(ba);
_csbuilder.Initialize();
return this;
}
/**
 * resume runs on the calling thread until the first WaitFor and then returns, so the click handler
 * returns while the report is still pending.
 */
public void  _sbtnsave_click() throws Exception{
ResumableSub_sbtnSave_Click rsub = new ResumableSub_sbtnSave_Click(this);
rsub.resume(ba, null);
}
/**
 * A state machine: each case sets the next state and breaks back to the loop; returning after
 * WaitFor suspends it, and resume is called again with the awaited value in result[0].
 */
public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
public ResumableSub_sbtnSave_Click(com.valrobex.quisila.pgereportproblem parent) {
this.parent = parent;
}
com.valrobex.quisila.pgereportproblem parent;
String _strsubject = "";
String _strdetail = "";
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_strsubject = parent._bedtsubject._gettext().trim();
if (true) break;

case 1:
this.state = 4;
// A trimmed subject of 40 characters goes to state 3 and is cut to its first 31; one of 31 or
// fewer goes straight to state 4.
if (_strsubject.length()>parent._subjectmaxlength) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_strsubject = _strsubject.substring((int) (0),parent._subjectmaxlength);
 if (true) break;

case 4:
this.state = 5;
;
_strdetail = parent._bedtdetail._gettext().trim();
if (true) break;

case 5:
this.state = 12;
// Empty detail skips the length check and goes straight to sending; the save button is shown only
// when detail is non-blank, though.
if (_strdetail.length()>0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 11;
if (_strdetail.length()>parent._detailmaxlength) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_strdetail = _strdetail.substring((int) (0),parent._detailmaxlength);
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
this.state = 13;
;
// Sends detail, violator id and subject, then suspends until the returned sub raises "complete";
// its first value is read as an Integer.
parent._resumablesub = parent._problem._reportproblem(_strdetail,parent._violator_id,_strsubject);
parent.__c.WaitFor("complete", ba, this, parent._resumablesub);
this.state = 19;
return;
case 19:
this.state = 13;
_intresult = (Integer) result[0];
;
 if (true) break;

case 13:
this.state = 18;
// A result above 0 counts as success; 0 or a negative result goes to the toast.
if (_intresult>0) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._dialog._title = "Report a problem";
// The dialog's own result is stored in _intresult but not checked; any way of closing the dialog
// goes on to the cleanup.
parent.__c.WaitFor("complete", ba, this, parent._dialog._show("Problem sucessfully reported. Thanks","OK","",""));
this.state = 20;
return;
case 20:
this.state = 18;
_intresult = (Integer) result[0];
;
// The button is hidden and the id reset here so the page starts empty the next time it is shown.
parent._bedtdetail._settext("");
parent._bedtsubject._settext("");
parent._sbtnsave._mbase.setVisible(parent.__c.False);
parent._violator_id = (long) (0);
b4xpages._closepage(ba,parent);
 if (true) break;

case 17:
this.state = 18;
// The fields are left as they are, so the user can press save again.
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to report the problem."),parent.__c.True);
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
public String  _sbtnterms_click() throws Exception{
b4xpages._showpage(ba,pageids._terms);
return "";
}
/**
 * The int start value is widened to long and stored as the violator id before the report page is
 * shown.
 */
public String  _onviolatorclicked(int _start,String _strtext,anywheresoftware.b4a.objects.CSBuilder _csbuilder) throws Exception{
_violator_id = _start;
b4xpages._showpage(ba,pageids._reportproblem);
return "";
}
public String  _updatesavebutton() throws Exception{
// Whitespace-only text counts as empty because of trim, so for example a subject of "  " keeps the
// button hidden.
_sbtnsave._mbase.setVisible(_bedtsubject._gettext().trim().length()>0 && _bedtdetail._gettext().trim().length()>0);
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched directly here; every other sub name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * This lifecycle event and the handlers below it do nothing and return an empty string.
 */
public String  _b4xpage_appear() throws Exception{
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
public String  _bedtdetail_enterpressed() throws Exception{
return "";
}
public String  _bedtdetail_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public String  _bedtsubject_enterpressed() throws Exception{
return "";
}
public String  _bedtsubject_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public String  _clv1_itemclick(int _index,Object _value) throws Exception{
return "";
}
public String  _clv1_itemlongclick(int _index,Object _value) throws Exception{
return "";
}
public String  _clv1_reachend() throws Exception{
return "";
}
public String  _clv1_scrollchanged(int _offset) throws Exception{
return "";
}
public String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
return "";
}
/**
 * Empty; this page reads the "complete" results through WaitFor in the save state machine.
 */
public void  _complete(int _result) throws Exception{
}
}
