package com.valrobex.quisila;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Page that lists order items for the cook in a b4xtable. It keeps id columns as hidden data,
 * refreshes on a timer, and reminds with a sound timer.
 */
public class pgecook extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public boolean _dataloaded = false;
    public b4xdialog _dialog = null;
    public b4xlisttemplate _listtemplate = null;
    public boolean _shaking = false;
    public b4xtable _b4xtable1 = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    public int _tablerowheight = 0;
    public b4xtableselections _xselections = null;
    public List _menuitems = null;
    public b4xtable._b4xtablecolumn _overviewcolumn = null;
    public Timer _shaketimer = null;
    public int _baseintervalms = 0;
    public Timer _refreshtimer = null;
    public Timer _soundtimer = null;
    public String _dialogtitle = "";
    public lightthemedialog _lightthemedialog = null;
    public mainmenu _mainmenu = null;
    public mdlglobals _mdlglobals = null;
    public orderitemstable _orderitemstable = null;

    /**
     * Resumable body of B4XPage_Created. State 0 sets up the page and waits for _loadorderitems to
     * raise "complete". State 1 runs after that, with the Integer result in result[0].
     */
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        b4xtable._b4xtablecolumn _clmhidden = null;
        b4xtable._b4xtablecolumn _clmrequestedtime = null;
        int _intresult = 0;
        pgecook parent;
        B4XViewWrapper _root1;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0: {
                        // The state is set to -1 first so the loop stops unless the wait below
                        // moves it to 1.
                        this.state = -1;
                        this.parent._root = _root1;
                        // The layout loads before anything else uses _root, because the dialog is
                        // initialised with it on the next line.
                        this.parent._root.LoadLayout("packer", ba);
                        this.parent._dialog._initialize(ba, this.parent._root);
                        // Styling runs after _initialize, so it applies to an initialised dialog.
                        lightthemedialog._styledialog(ba, this.parent._dialog);
                        this.parent._listtemplate._initialize(ba);
                        lightthemedialog._stylelisttemplate(ba, this.parent._listtemplate);
                        this.parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4 = this.parent._dialogtitle;
                        this.parent._xselections._initialize(ba, this.parent._b4xtable1);
                        this.parent._xselections._setmode(this.parent._xselections._mode_single_line_permanent);
                        this.parent._b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2 = this.parent._tablerowheight;
                        this.parent._b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(this.parent._tablerowheight);
                        b4xtable b4xtable1 = this.parent._b4xtable1;
                        double d = this.parent._b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4;
                        // The value is scaled by 2.5 and truncated by the int cast, e.g. 30
                        // becomes 75 and 45 becomes 112.
                        b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4 = (int) (d
                                * 2.5);
                        // Initialize starts the list empty, so the menu holds exactly the three
                        // top items followed by the seven list items, ten entries in that order.
                        this.parent._menuitems.Initialize();
                        List list = this.parent._menuitems;
                        String[] ss = new String[3];
                        ss[0] = mainmenu._topitemfirst;
                        ss[1] = mainmenu._topitemsecond;
                        ss[2] = mainmenu._topitemthird;
                        list.AddAll(Common.ArrayToList(ss));
                        List list1 = this.parent._menuitems;
                        String[] ss1 = new String[7];
                        ss1[0] = mainmenu._listitemfirst;
                        ss1[1] = mainmenu._listitemsecond;
                        ss1[2] = mainmenu._listitemthird;
                        ss1[3] = mainmenu._listitemfourth;
                        ss1[4] = mainmenu._listitemfifth;
                        ss1[5] = mainmenu._listitemsixth;
                        ss1[6] = mainmenu._listitemseventh;
                        list1.AddAll(Common.ArrayToList(ss1));
                        pgecook parent = this.parent;
                        // The menu is built only after both batches are added.
                        parent._buildmenu(parent._menuitems,
                                "switchlanguage.png");
                        _clmhidden = new b4xtable._b4xtablecolumn();
                        _clmrequestedtime = new b4xtable._b4xtablecolumn();
                        pgecook parent1 = this.parent;
                        parent1._overviewcolumn = parent1._b4xtable1._addcolumn("overview",
                                this.parent._b4xtable1._column_type_text);
                        b4xtable._b4xtablecolumn _b4xtablecolumn1 = this.parent._overviewcolumn;
                        // Together with the item name column's 30%, this already covers the full
                        // screen width. The 100 dip time columns come on top of that.
                        _b4xtablecolumn1.Width = Common.PerXToCurrent(70.0F, ba);
                        // id columns are added for the data but removed from the visible columns
                        _clmhidden = this.parent._b4xtable1._addcolumn(orderitemstable._orderitem_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        // RemoveAt relies on _addcolumn having put the column in _visiblecolumns.
                        // An IndexOf result of -1 would make RemoveAt throw.
                        this.parent._b4xtable1._visiblecolumns.RemoveAt(this.parent._b4xtable1._visiblecolumns.IndexOf(_clmhidden));
                        _clmhidden = this.parent._b4xtable1._addcolumn(orderitemstable._order_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._visiblecolumns.RemoveAt(this.parent._b4xtable1._visiblecolumns.IndexOf(_clmhidden));
                        _clmhidden = this.parent._b4xtable1._addcolumn(orderitemstable._item_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._visiblecolumns.RemoveAt(this.parent._b4xtable1._visiblecolumns.IndexOf(_clmhidden));
                        _clmhidden = this.parent._b4xtable1._addcolumn(orderitemstable._status_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._visiblecolumns.RemoveAt(this.parent._b4xtable1._visiblecolumns.IndexOf(_clmhidden));
                        b4xtable._b4xtablecolumn _b4xtablecolumn2 = this.parent._b4xtable1._addcolumn(orderitemstable._itemnamecol,
                                this.parent._b4xtable1._column_type_text);
                        _b4xtablecolumn2.Width = Common.PerXToCurrent(30.0F, ba);
                        this.parent._b4xtable1._addcolumn(orderitemstable._quantitycol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._addcolumn(orderitemstable._b4xtable_itemnotecol,
                                this.parent._b4xtable1._column_type_text);
                        this.parent._b4xtable1._addcolumn(orderitemstable._priorityidcol,
                                this.parent._b4xtable1._column_type_numbers);
                        // _clmrequestedtime keeps this column. _clmhidden ends up holding only the
                        // last hidden column.
                        b4xtable._b4xtablecolumn _b4xtablecolumn6 = _clmrequestedtime = this.parent._b4xtable1._addcolumn(orderitemstable._b4xtable_requestedtimecol,
                                this.parent._b4xtable1._column_type_text);
                        _b4xtablecolumn6.Width = Common.DipToCurrent(100);
                        b4xtable._b4xtablecolumn _b4xtablecolumn7 = this.parent._b4xtable1._addcolumn(orderitemstable._b4xtable_inprogresstimecol,
                                this.parent._b4xtable1._column_type_text);
                        _b4xtablecolumn7.Width = Common.DipToCurrent(100);
                        b4xtable._b4xtablecolumn _b4xtablecolumn8 = this.parent._b4xtable1._addcolumn(orderitemstable._b4xtable_cookedtimecol,
                                this.parent._b4xtable1._column_type_text);
                        _b4xtablecolumn8.Width = Common.DipToCurrent(100);
                        b4xtable._b4xtablecolumn _b4xtablecolumn9 = this.parent._b4xtable1._addcolumn(orderitemstable._b4xtable_receivedtimecol,
                                this.parent._b4xtable1._column_type_text);
                        _b4xtablecolumn9.Width = Common.DipToCurrent(100);
                        // Columns added without a width keep the table's default width.
                        this.parent._b4xtable1._addcolumn(orderitemstable._category_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._addcolumn(orderitemstable._categorynamecol,
                                this.parent._b4xtable1._column_type_text);
                        this.parent._b4xtable1._addcolumn(orderitemstable._ordertype_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._addcolumn(orderitemstable._sortordercol,
                                this.parent._b4xtable1._column_type_numbers);
                        Timer timer = this.parent._shaketimer;
                        double d1 = this.parent._baseintervalms;
                        // The shake interval is 1.5 times the base, e.g. 200 ms gives 300 ms. The
                        // timer is left disabled until the first load finishes in state 1.
                        timer.Initialize(ba, "tmrShakeview", (long) (d1 * 1.5));
                        this.parent._shaking = false;
                        // Refresh runs every 10 s and is enabled before the first load completes.
                        // _dataloaded stays false until state 1.
                        this.parent._refreshtimer.Initialize(ba,
                                "tmrRefreshData", 10000L);
                        this.parent._refreshtimer.setEnabled(true);
                        // The notification sound timer fires every 20 s and runs from the start.
                        this.parent._soundtimer.Initialize(ba,
                                "tmrPlayNotificationSound", 20000L);
                        this.parent._soundtimer.setEnabled(true);
                        // The indicator stays visible while waiting and is hidden in state 1.
                        this.parent._b4xloadingindicator1._show();
                        // The sub resumes at state 1 when _loadorderitems raises "complete".
                        // Returning here hands control back until then.
                        Common.WaitFor("complete", ba, this,
                                this.parent._loadorderitems());
                        this.state = 1;
                        return;
                    }
                    case 1: {
                        this.state = -1;
                        // result[0] must be an Integer; a null would fail on unboxing.
                        _intresult = (Integer) result[0];
                        // shake only while there are entries waiting
                        this.parent._shaketimer.setEnabled(mdlglobals._pendingitems.getSize() > 0);
                        // The flag is set before the first _refreshtable call, so that call
                        // already sees the data as loaded.
                        this.parent._dataloaded = true;
                        this.parent._b4xloadingindicator1._hide();
                        this.parent._refreshtable();
                        break;
                    }
                }
            }
        }
    }
}
