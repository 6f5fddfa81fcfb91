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

/**
 * Page class whose event handlers are resolved by name through the shared sub table.
 */
public class pgecook extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances; filled once by the first instance to initialize, then reused.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public CSBuilder _cs = null;
    public Common.ResumableSubWrapper _waitingsub = null;
    public boolean _processing = false;
    public b4xdialog _dialog = null;
    public b4xlisttemplate _listtemplate = null;
    public boolean ws_needsRefresh = false;
    public boolean needsRefresh = false;
    public b4xtable _b4xtable1 = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    public int tableRowIndex = 0;
    public b4xtableselections _tableselections = null;
    public List cellLayouts = null;
    public int _selecteditem_id = 0;
    public String itemNameAlt = "";
    public clstablehelper _tablehelper = null;
    public boolean _tableinitialized = false;
    public b4xtable._b4xtablecolumn _tablecolumn = null;
    public List itemsList = null;
    public Timer _pollingtimer = null;
    public int _tickcount = 0;
    public Timer refreshTimer = null;
    public Timer _notificationtimer = null;
    public clssoundnotificationhelper _soundnotificationhelper = null;
    public String localName = "";
    public String englishName = "";
    public String displayName = "";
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

    private void innerInitialize(BA ba) throws Exception {
        // The BA wrapper is built only once per instance, so repeated initialize calls keep the
        // existing one.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgecook");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Shell mode calls _class_globals by reflection. Otherwise it is raised as an event, with
        // the same effect of resetting the globals.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pgecook.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _b4xpage_appear() throws Exception {
        // Either flag triggers a single reload. If _fillcookdata throws, both flags stay set and
        // the next appear retries.
        if (ws_needsRefresh
                || needsRefresh) {
            _fillcookdata();
            ws_needsRefresh = false;
            needsRefresh = false;
        }
        // Move the search field's two right-hand labels out of view
        _b4xtable1._searchfield._clearlabel.setLeft(-Common.DipToCurrent(100));
        _b4xtable1._searchfield._visibilitylabel.setLeft(-Common.DipToCurrent(100));
        // refreshTimer runs only while the page is visible. Disappear turns it off again, so
        // re-enabling it here is required.
        refreshTimer.setEnabled(true);
        return "";
    }

    public void _b4xpage_created(B4XViewWrapper root) throws Exception {
        // Runs as a resumable sub so the handler can wait. This call returns at the first wait,
        // before setup finishes.
        new ResumableSub_B4XPage_Created(this, root).resume(ba, null);
    }

    public String _b4xpage_disappear() throws Exception {
        refreshTimer.setEnabled(false);
        // The polling timer is also stopped here, although appear never restarts it.
        _pollingtimer.setEnabled(false);
        return "";
    }

    public void _b4xpage_menuclick(String tag) throws Exception {
        new ResumableSub_B4XPage_MenuClick(this, tag).resume(ba, null);
    }

    public void _b4xtable1_cellclicked(String columnId, long rowId) throws Exception {
        // Resumable, so a second click can start another run before an earlier one has finished
        // waiting.
        new ResumableSub_B4XTable1_CellClicked(this, columnId, rowId).resume(ba, null);
    }

    public String _b4xtable1_celllongclicked(String columnId, long rowId) throws Exception {
        _b4xtable1._getcolumn(columnId);
        BA.ObjectToString(_b4xtable1._getrow(rowId)
                .Get(columnId));
        return "";
    }
}
