package com.valrobex.quisila;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class pgecook extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public CSBuilder _cs = null;
    public Common.ResumableSubWrapper _pendingtask = null;
    public boolean _isprocessing = false;
    public b4xdialog _dialog = null;
    public b4xlisttemplate _listtemplate = null;
    public boolean _isfirsttime = false;
    public boolean _isrefreshing = false;
    public b4xtable _b4xtable1 = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    public int _rowlimit = 0;
    public b4xtableselections _rowselections = null;
    public List _itemlist = null;
    public int _selecteditem_id = 0;
    public String _selecteditemname = "";
    public clstablehelper _tablehelper = null;
    public boolean _isupdating = false;
    public b4xtable._b4xtablecolumn _statuscolumn = null;
    public List _celltexts = null;
    public Timer _refreshtimer = null;
    public int _refreshinterval = 0;
    public Timer _checktimer = null;
    public Timer _alerttimer = null;
    public clssoundnotificationhelper _soundhelper = null;
    public String _yestext = "";
    public String _notext = "";

    /**
     * Restyles the status column after each table data change, giving every visible row its text
     * and a border in its status color.
     */
    public String _b4xtable1_dataupdated() throws Exception {
        Common.LogImpl("635717126", "--------------", -65281);
        String s = DateTime.Time(DateTime.getNow());
        Common.LogImpl("635717127", s, -65281);
        // Cleared before the loop so only labels on the current page stay marked.
        mdlglobals._markedlabels.Clear();
        _rowselections._refresh();
        // An empty visible-row list gives -1, so the loop never runs.
        int lastIndex = _b4xtable1._visiblerowids.getSize()
                - 1;
        int index = 0;
        while (index <= lastIndex) {
            long rowId = BA.ObjectToLongNumber(_b4xtable1._visiblerowids.Get(index));
            B4XViewWrapper emptyPanel = new B4XViewWrapper();
            List layouts = _statuscolumn.CellsLayouts;
            // The first cell layout is the header, so row index maps to layout index + 1
            index++;
            B4XViewWrapper panel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(emptyPanel, layouts.Get(index));
            LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) panel.GetView(0).getObject());
            Map row = _b4xtable1._getrow(rowId);
            // Row ids of 0 or less fall through to the empty-row styling below.
            if (rowId > 0L) {
                int statusId = (int) BA.ObjectToNumber(row.Get("status_id"));
                // status_id is used directly as an array index, so it must lie within the range of
                // _statuscolors.
                long statusColor = orderitemstatuses._statuscolors[statusId];
                long textCount = _celltexts.getSize();
                // Cell texts are indexed by row id minus one, so row id 3 reads entry 2 and needs
                // at least 3 texts; otherwise the label gets a plain background.
                long textIndex = rowId - 1L;
                if (textCount > textIndex) {
                    mdlglobals._viewstyler._applystyle((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) label.getObject()));
                    label.setText(BA.ObjectToCharSequence(_celltexts.Get((int) textIndex)));
                    // Keeps the current background color and uses a 4dip border and corner radius,
                    // with the border colored by status.
                    panel.SetColorAndBorder(panel.getColor(), Common.DipToCurrent(4), (int) statusColor,
                            Common.DipToCurrent(4));
                    label.setPadding(new int[]{Common.DipToCurrent(3), Common.DipToCurrent(0),
                            Common.DipToCurrent(0), Common.DipToCurrent(3)});
                } else {
                    label.setBackground(_tablehelper._setplainbackground(0)
                            .getObject());
                }
                // Any positive value in the highlight column marks the label.
                if ((int) BA.ObjectToNumber(row.Get(orderitemstable._highlightcolumn)) > 0) {
                    mdlglobals._markedlabels.Add(label.getObject());
                }
                // Skips the empty-row styling; the index was already advanced above.
                continue;
            }
            // Empty rows get no text and no border color
            label.setText(BA.ObjectToCharSequence(""));
            // Border color 0 leaves the border transparent.
            panel.SetColorAndBorder(panel.getColor(), Common.DipToCurrent(4), 0, Common.DipToCurrent(4));
        }
        return "";
    }

    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _cs = new CSBuilder();
        _pendingtask = new Common.ResumableSubWrapper();
        _isprocessing = false;
        _dialog = new b4xdialog();
        _listtemplate = new b4xlisttemplate();
        _isfirsttime = true;
        _isrefreshing = false;
        _b4xtable1 = new b4xtable();
        _b4xloadingindicator1 = new b4xloadingindicator();
        _rowlimit = 8;
        _rowselections = new b4xtableselections();
        _itemlist = new List();
        _selecteditem_id = 0;
        _selecteditemname = "";
        _tablehelper = new clstablehelper();
        _isupdating = false;
        _statuscolumn = new b4xtable._b4xtablecolumn();
        _celltexts = new List();
        _refreshtimer = new Timer();
        _refreshinterval = 5000;
        _checktimer = new Timer();
        _alerttimer = new Timer();
        _soundhelper = new clssoundnotificationhelper();
        // The language is read once here, so a later change to _useenglish does not update these
        // texts.
        _yestext = BA.ObjectToString(mdlglobals._useenglish
                ? "Yes" : "\u662f");
        _notext = BA.ObjectToString(mdlglobals._useenglish
                ? "No" : "\u4e0d");
        _selectoptiontext = BA.ObjectToString(mdlglobals._useenglish
                ? "Select an option" : "\u9009\u62e9\u4e00\u4e2a\u9009\u9879");
        return "";
    }

    /**
     * The title goes first, followed by the two options; tag is passed through unchanged.
     */
    public String _showmenu(String tag) throws Exception {
        List list = new List();
        list.Initialize();
        list.Add(mainmenu._menutitle);
        list.AddAll(Common.ArrayToList(new String[]{mainmenu._menuprimaryoption,
                mainmenu._menusecondaryoption}));
        _showselection(list, tag);
        return "";
    }

    /**
     * resume runs until the first wait, and callers wait on the returned wrapper for completion.
     */
    public Common.ResumableSubWrapper _getrequestedcount()
            throws Exception {
        ResumableSub_GetRequestedCount count = new ResumableSub_GetRequestedCount(this);
        count.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), count);
    }

    public String _ime_heightchanged(int newHeight, int oldHeight) throws Exception {
        if (_b4xtable1.IsInitialized()) {
            // Sets the height so the table's bottom edge sits at newHeight.
            _b4xtable1._mbase.setHeight(newHeight
                    - _b4xtable1._mbase.getTop());
            _b4xtable1._refresh();
        }
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        // Must run first so that this.ba is set before the helpers are initialized with it.
        innerInitialize(ba);
        _tablehelper._initialize(this.ba);
        _soundhelper._initialize(this.ba);
        return this;
    }

    public Common.ResumableSubWrapper _markcooked(long itemId)
            throws Exception {
        ResumableSub_markCooked cooked = new ResumableSub_markCooked(this, itemId);
        cooked.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cooked);
    }
}
