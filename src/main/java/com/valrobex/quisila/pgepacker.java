package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Shared by every instance; it is filled from the first instance's class on first use and
	 * reused after that.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public CSBuilder _csbuilder = null;
	public Common.ResumableSubWrapper _resumablesubwrapper = null;
	public boolean _isloaded = false;
	public b4xdialog _dialog = null;
	public b4xlisttemplate _listtemplate = null;
	public b4xinputtemplate _inputtemplatea = null;
	public b4xinputtemplate _inputtemplateb = null;
	public boolean _isfirstappear = false;
	public boolean _ispendingrefresh = false;
	public b4xtable _b4xtable1 = null;
	public int _tableselectionindex = 0;
	public b4xtableselections _tableselections = null;
	public List _categorylist = null;
	public int _selecteditem_id = 0;
	public String _lastsearchtext = "";
	public clstablehelper _tablehelper = null;
	public boolean _hasselection = false;
	public b4xtable._b4xtablecolumn _selectedcolumn = null;
	public List _orderitemslist = null;
	public clspacker _packer = null;
	public Timer _refreshtimer = null;
	public int _lastselectedindex = 0;
	public String _lastfilter = "";
	public Timer _clocktimer = null;
	public clsbasiclimit _basiclimit = null;
	public clsbiz _bizhelper = null;
	public Timer _soundtimer = null;
	public Timer _dismisstimer = null;
	public clssoundnotificationhelper _soundnotifier = null;
	public b4xloadingindicator _b4xloadingindicator1 = null;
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

	private void innerInitialize(BA _ba) throws Exception {
		// The BA is built only once per instance, so calling this again keeps the existing event
		// context.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgepacker");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// In shell mode the class globals are set through a reflective call; otherwise the same
		// sub runs as a raised event.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pgepacker.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public String  _b4xpage_appear() throws Exception{
    // Data reloads only on the first appearance or after a refresh was flagged. Both flags are
    // cleared afterwards, so later appearances skip the reload until a refresh is flagged again.
    if (_isfirstappear || _ispendingrefresh) { 
        _refreshdata();
        _isfirstappear = __c.False;
        _ispendingrefresh = __c.False;
    };
    // Move the search field's side buttons off-screen
    _b4xtable1._searchfield._clearbutton.setLeft(-__c.DipToCurrent((int) (100)));
    _b4xtable1._searchfield._revealbutton.setLeft(-__c.DipToCurrent((int) (100)));
    // These are enabled on every appearance, which pairs with the disappear handler that stops
    // them.
    _clocktimer.setEnabled(__c.True);
    _refreshtimer.setEnabled(__c.True);
    return "";
}
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// This runs as a resumable sub, so this method can return before page setup finishes if the sub
// waits.
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
public String  _b4xpage_disappear() throws Exception{
    // Stop the timers while the page is hidden
    _clocktimer.setEnabled(__c.False);
    _refreshtimer.setEnabled(__c.False);
    return "";
}
public void _b4xpage_menuclick(String _tag) throws Exception{
// The menu tag is handled in a resumable sub, so this call may return before the action completes.
ResumableSub_B4XPage_MenuClick rsub = new ResumableSub_B4XPage_MenuClick(this,_tag);
rsub.resume(ba, null);
}
public void  _b4xtable1_cellclicked(String _columnid,long _rowid) throws Exception{
ResumableSub_B4XTable1_CellClicked rsub = new ResumableSub_B4XTable1_CellClicked(this,_columnid,_rowid);
rsub.resume(ba, null);
}
public String  _b4xtable1_celllongclicked(String _columnid,long _rowid) throws Exception{
    _b4xtable1._getcolumn(_columnid);
    BA.ObjectToString(_b4xtable1._getrow(_rowid).Get(_columnid));
    return "";
}
}
