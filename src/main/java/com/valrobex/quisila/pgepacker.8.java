package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Page that lists order items for packing in a table, with a menu, timers for refresh, alerts and
 * subscription checks, and a loading indicator.
 */
public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper pageView;
    public CSBuilder titleBuilder;
    public boolean loaded;
    public b4xdialog dialog;
    public b4xlisttemplate listTemplate;
    public b4xinputtemplate inputTemplate,inputTemplateB;
    public boolean pendingSound;
    public b4xtable _b4xtable1;
    public int tableHeight;
    public b4xtableselections tableSelections;
    public List menuItems;
    public b4xtable._b4xtablecolumn column;
    public clspacker packer;
    public Timer shakeTimer;
    public int shakeBase;
    public Timer refreshTimer;
    public clsbiz bizHelper;
    public Timer checkTimer;
    public Timer soundTimer;
    public clssoundnotificationhelper soundNotifier;
    public b4xloadingindicator _b4xloadingindicator1;
    public lightthemedialog themeDialog;
    public mainmenu mainMenu;
    public mdlglobals globals;
    public orderitemstable orderItemsTable;
    public usertypes userTypes;
    /**
     * Runs page creation as a resumable state machine so the page can wait for order loading and
     * table filling without blocking.
     */
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        public ResumableSub_B4XPage_Created(pgepacker parent,B4XViewWrapper root) {
            this.parent = parent;
            this.root = root;
        }
        pgepacker parent;
        B4XViewWrapper root;
        b4xtable._b4xtablecolumn hiddenColumn = null;
        b4xtable._b4xtablecolumn requestedTimeColumn = null;
        int result;

        @Override
        public void resume(BA ba, Object[] os) throws Exception{

            // Each case sets the next state before breaking, and -1 ends the sub; returning after
            // WaitFor suspends until the awaited sub completes.
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
parent.pageView = root;
parent.pageView.LoadLayout("packer",ba);
parent.dialog._initialize(ba,parent.pageView);
parent.themeDialog._preparedialog(ba,parent.dialog);
parent.listTemplate._initialize(ba);
parent.themeDialog._preparelisttemplate(ba,parent.listTemplate);
parent.inputTemplate._initialize(ba);
parent.themeDialog._prepareinputtemplate(ba,parent.inputTemplate);
parent.inputTemplateB._initialize(ba);
parent.themeDialog._prepareinputtemplate(ba,parent.inputTemplateB);
parent.dialog._title = "Select an option";
parent.tableSelections._initialize(ba,parent._b4xtable1);
parent.tableSelections._setmode(parent.tableSelections._mode_single_line_permanent);
parent._b4xtable1._tableheight = parent.tableHeight;
parent._b4xtable1._settableheight(parent.tableHeight);
double d = parent._b4xtable1._rowheight;
double d2 = d*2.5;
// The row height becomes two and a half times its current value, truncated to int: 33 becomes 82.
parent._b4xtable1._rowheight = (int) (d2);
parent.menuItems.Initialize();
parent.menuItems.Add(parent.mainMenu._mnu_orders);
parent.menuItems.Add(parent.mainMenu._mnu_refresh);
parent.menuItems.AddAll(Common.ArrayToList(new String[]{parent.mainMenu._mnu_settings,parent.mainMenu._mnu_profile,parent.mainMenu._mnu_subscription,parent.mainMenu._mnu_help,parent.mainMenu._mnu_about,parent.mainMenu._mnu_logout}));
if (true) break;

case 1:
//packers get one more menu entry
this.state = 4;
// Only packers get the packing entry, and it is added after logout, so it is always the last menu
// item.
if ((parent.globals._usertype_id) == (parent.userTypes._packer_id)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.menuItems.Add(parent.mainMenu._mnu_packing);
if (true) break;

case 4:
this.state = -1;
parent._setupmenubutton(parent.menuItems,"add.png");
hiddenColumn = new b4xtable._b4xtablecolumn();
requestedTimeColumn = new b4xtable._b4xtablecolumn();
parent.column = parent._b4xtable1._addcolumn("overview",parent._b4xtable1._column_type_text);
parent.column.Width = parent.__c.PerXToCurrent((float) (70),ba);
//id columns stay in the data but are taken out of the visible columns
hiddenColumn = parent._b4xtable1._addcolumn(parent.orderItemsTable._orderitem_idcol,parent._b4xtable1._column_type_numbers);
// The id column stays in the table data but is removed from the visible column list right after
// being added.
parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf((Object)(hiddenColumn)));
hiddenColumn = parent._b4xtable1._addcolumn(parent.orderItemsTable._order_idcol,parent._b4xtable1._column_type_numbers);
parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf((Object)(hiddenColumn)));
hiddenColumn = parent._b4xtable1._addcolumn(parent.orderItemsTable._item_idcol,parent._b4xtable1._column_type_numbers);
parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf((Object)(hiddenColumn)));
hiddenColumn = parent._b4xtable1._addcolumn(parent.orderItemsTable._status_idcol,parent._b4xtable1._column_type_numbers);
parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf((Object)(hiddenColumn)));
// This local variable shadows the page's column field, which keeps the overview column.
b4xtable._b4xtablecolumn column = parent._b4xtable1._addcolumn(parent.orderItemsTable._itemnamecol,parent._b4xtable1._column_type_text);
column.Width = parent.__c.PerXToCurrent((float) (30),ba);
column = parent._b4xtable1._addcolumn(parent.orderItemsTable._quantitycol,parent._b4xtable1._column_type_numbers);
column = parent._b4xtable1._addcolumn(parent.orderItemsTable._b4xtable_itemnotecol,parent._b4xtable1._column_type_text);
column = parent._b4xtable1._addcolumn(parent.orderItemsTable._pricecol,parent._b4xtable1._column_type_numbers);
column = requestedTimeColumn = parent._b4xtable1._addcolumn(parent.orderItemsTable._b4xtable_requestedtimecol,parent._b4xtable1._column_type_text);
requestedTimeColumn.Width = parent.__c.DipToCurrent((int) (100));
column = parent._b4xtable1._addcolumn(parent.orderItemsTable._b4xtable_inprogresstimecol,parent._b4xtable1._column_type_text);
column.Width = parent.__c.DipToCurrent((int) (100));
column = parent._b4xtable1._addcolumn(parent.orderItemsTable._b4xtable_cookedtimecol,parent._b4xtable1._column_type_text);
column.Width = parent.__c.DipToCurrent((int) (100));
column = parent._b4xtable1._addcolumn(parent.orderItemsTable._b4xtable_receivedtimecol,parent._b4xtable1._column_type_text);
column.Width = parent.__c.DipToCurrent((int) (100));
column = parent._b4xtable1._addcolumn(parent.orderItemsTable._category_idcol,parent._b4xtable1._column_type_numbers);
column = parent._b4xtable1._addcolumn(parent.orderItemsTable._customer_idcol,parent._b4xtable1._column_type_numbers);
column = parent._b4xtable1._addcolumn("code",parent._b4xtable1._column_type_text);
// The shake interval is 1.5 times shakeBase: 200 gives 300 ms. It only runs while there are
// pending alerts.
parent.shakeTimer.Initialize(ba,"tmrShakeview",(long) (((double)(parent.shakeBase))*1.5));
parent.shakeTimer.setEnabled((parent.globals._pendingalerts.getSize()>0));
// Reloads data every 10 seconds.
parent.refreshTimer.Initialize(ba,"tmrRefreshData",(long) (10000));
parent.refreshTimer.setEnabled(parent.__c.True);
parent.packer._initialize(ba);
parent._b4xloadingindicator1._show();
// Execution resumes in state 5 once getAllOrders raises complete, with its result in os[0].
parent.__c.WaitFor("complete", ba, this, parent.packer._getallorders());
this.state = 5;
return;

case 5:
this.state = -1;
// The completion value is unboxed as an Integer; any other type throws a ClassCastException here.
result = (Integer) os[0];
parent.__c.LogImpl("63276932","getAllOrders returns "+BA.NumberToString(result),parent.__c.Colors.Blue);
// The table is filled only after the orders have finished loading.
parent.__c.WaitFor("complete", ba, this, parent._filltable());
this.state = 6;
return;

case 6:
this.state = -1;
result = (Integer) os[0];
parent._b4xloadingindicator1._hide();
parent.titleBuilder.Initialize().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(parent.globals._businessname)).Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence(" Packer-")).Pop().Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(parent.globals._username)).PopAll();
parent.pages._settitle(ba,parent,parent.titleBuilder.getObject());
parent.bizHelper._initialize(ba);
parent.bizHelper._checksubscriptionstate();
// Checks the subscription state once an hour (3,600,000 ms), after an immediate check.
parent.checkTimer.Initialize(ba,"tmrCheckSubscriptionState",(long) (3600000));
parent.checkTimer.setEnabled(parent.__c.True);
// The loaded flag is set only after loading, filling and titling have finished.
parent.loaded = parent.__c.True;
parent.pendingSound = parent.__c.False;
parent.soundNotifier._initialize(ba);
// The 20-second sound timer is initialized but not enabled in this method.
parent.soundTimer.Initialize(ba,"tmrPlayNotificationSound",(long) (20000));
if (true) break;
                }
            }
        }
    }
}
