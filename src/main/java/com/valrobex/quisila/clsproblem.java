/*
 * Sends a problem report about another user to the server and hands back the server's integer
 * result. _reportproblem builds a ResumableSub_insertProblem and runs it until it first suspends.
 * The state machine encrypts the detail and subject only when they are non-empty, using
 * mdlglobals._mysqlaeshelper. It then posts them with the reporter id and country code from
 * mdlglobals to "problem.php" through clshttpjobhelper and waits for "complete". _initialize must
 * run first, because it creates the BA and the _resumablesub wrapper that the post result is
 * stored in.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsproblem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; it is filled from this class by reflection on the
     * first initialization and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Keyword helper the state machine uses for createMap, WaitFor, LogImpl and
     * ReturnFromResumableSub.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Holds the post's pending sub; each new report overwrites it on the parent, so it refers to
     * the latest call only.
     */
    public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _resumablesub = null;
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
// State machine for the resumable sub insertProblem: encrypts the texts and posts the report.
public static class ResumableSub_insertProblem extends BA.ResumableSub {
    /**
     * Only copies the arguments; resume then starts from the inherited state, which is 0 on a new
     * object.
     */
    public ResumableSub_insertProblem(com.valrobex.quisila.clsproblem parent,String _detail,long _violatorid,String _subject) {
        this.parent = parent;
        this._strdetail = _detail;
        this._violator_id = _violatorid;
        this._strsubject = _subject;
    }
    com.valrobex.quisila.clsproblem parent;
    String _strdetail;
    long _violator_id;
    String _strsubject;
    /**
     * Stays "" when the matching input is empty, so an empty text is posted as "" rather than
     * encrypted.
     */
    String _strdetail2 = "";
    String _strheadline2 = "";
    String _action = "";
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    int _intresult = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks back into this loop, so control returns to the
        // caller only at -1, after WaitFor, or at 9.
        while (true) {
            switch (state) {
                case -1:
                    parent.__c.ReturnFromResumableSub(this,null);
                    return;
                case 0:
                    state = 1;
                    _strdetail2 = "";
                    if (true) break;

                case 1:
                    state = 4;
                    // Calls length() directly, so a null detail throws; for detail "" the state
                    // stays 4 and encryption is skipped.
                    if (_strdetail.length()>0) { 
                        state = 3;
                    };
                    if (true) break;

                case 3:
                    state = 4;
                    _strdetail2 = mdlglobals._mysqlaeshelper._encrypt(_strdetail);
                    if (true) break;

                case 4:
                    state = 5;
                    _strheadline2 = "";
                    if (true) break;

                case 5:
                    state = 8;
                    // Same rule as the detail: a non-empty subject goes to state 7 to be
                    // encrypted, an empty one jumps to 8.
                    if (_strsubject.length()>0) { 
                        state = 7;
                    };
                    if (true) break;

                case 7:
                    state = 8;
                    _strheadline2 = mdlglobals._mysqlaeshelper._encrypt(_strsubject);
                    if (true) break;

                case 8:
                    state = -1;
                    _action = "insert";
                    _mapdata = new anywheresoftware.b4a.objects.collections.Map();
                    // violator_id goes in as a long, and reporter_id and countryCode3 are read
                    // from mdlglobals at the moment the map is built.
                    _mapdata = parent.__c.createMap(new Object[] {"action",(Object)(_action),"violator_id",(Object)(_violator_id),"reporter_id",(Object)(mdlglobals._user_id),"detail",(Object)(_strdetail2),"subject",(Object)(_strheadline2),"countryCode3",(Object)(mdlglobals._countrycode3)});
                    _httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
                    _httpjobhelper._initialize(ba);
                    parent._resumablesub = _httpjobhelper._postsingleresult("problem.php",_mapdata);
                    // Registers this object to be resumed when the post's sub raises "complete";
                    // setting state to 9 before returning makes that resume go to the result step.
                    parent.__c.WaitFor("complete", ba, this, parent._resumablesub);
                    state = 9;
                    return;
                case 9:
                    state = -1;
                    // Casts the first result to Integer, so the completing sub must deliver an
                    // int; a missing value would throw here.
                    _intresult = (Integer) result[0];
                    parent.__c.LogImpl("623265300","intResult="+BA.NumberToString(_intresult),0);
                    // The logged integer is also the return value of the wrapper held by the
                    // caller.
                    parent.__c.ReturnFromResumableSub(this,_intresult);
                    return;
                default:
                    continue;
            }
        }
    }
}
    /**
     * Stores the sender, then returns SubNotFound for every name, so this class dispatches no sub
     * directly.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
    /**
     * Only the first call creates the BA, and htSubs is loaded once per class. The class_globals
     * step below runs on every call, so calling initialize again replaces _resumablesub.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsproblem");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) 
			   this.getClass().getMethod("_class_globals", com.valrobex.quisila.clsproblem.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }
 /**
  * Gives each instance a fresh ResumableSubWrapper before any report is sent.
  */
 public String  _class_globals() throws Exception{
_resumablesub = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Runs the state machine at once up to its WaitFor, then returns a wrapper around it so the caller
 * can wait for completion. For example, detail "x", violator 7 and subject "" post an encrypted
 * detail and an empty subject, and the caller receives the server's integer.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _reportproblem(String _detail,long _violatorid,String _subject) throws Exception{
ResumableSub_insertProblem rsub = new ResumableSub_insertProblem(this,_detail,_violatorid,_subject);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Empty handler named after the event waited for in state 8; it holds no logic.
 */
public void  _complete(int _result) throws Exception{
}
}
