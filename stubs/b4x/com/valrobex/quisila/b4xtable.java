// Stand-in for the B4X library class B4XTable (a paged table over an in-memory SQLite table, with search field and cell events), compiled into the app package.
package com.valrobex.quisila;

import android.database.Cursor;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Fills an in-memory SQLite table named data from SetData, then on each refresh reads every row,
 * matches the search in Java and rebuilds the page's panels from scratch, raising DataUpdated,
 * HeaderClicked and CellClicked on the callback. Unlike the B4X B4XTable, which searches and pages
 * through SQL queries and keeps its cell layouts between pages, this stub scans the whole table on
 * every refresh and replaces every CellsLayouts panel. A panel kept from before a refresh is
 * therefore no longer on screen.
 */
public class b4xtable extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xtable");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xtable.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public static class _b4xtablecolumn {
        public String Id = "";
        public String SQLID = "";
        public int ColumnType = 0;
        public int Width = 0;
        public List CellsLayouts = null;
        public String InternalSortMode = "";
    }

    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public int _column_type_text = 0;
    public int _column_type_numbers = 0;
    public int _column_type_date = 0;
    // every column added (the data's columns, in order) and the visible ones
    public List _allcolumns = null;
    public List _columns = null;
    // the row ids of the page's rows (0 for an empty row)
    public List _visiblerowids = null;
    public SQL _sql1 = null;
    public b4a.example3.customlistview _clvdata = null;
    public b4xfloattextfield _searchfield = null;
    public B4XViewWrapper _lblfromto = null;
    public int _maximumrowsperpage = 0;
    // row height
    public int _rowheight = 0;
    // number of rows that match the search
    public int _mcurrentcount = 0;
    public int _mfirstrowindex = 0;
    // search highlight: on, text colour
    public boolean _highlightsearchresults = false;
    public int _highlighttextcolor = 0;
    public boolean _datacreated = false;
    public LinearLayout _header = null;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _column_type_text = 1;
        _column_type_numbers = 2;
        _column_type_date = 3;
        _allcolumns = new List();
        _allcolumns.Initialize();
        _columns = new List();
        _columns.Initialize();
        _visiblerowids = new List();
        _visiblerowids.Initialize();
        _sql1 = new SQL();
        _sql1.Initialize("", ":memory:", true);
        _clvdata = new b4a.example3.customlistview();
        _searchfield = new b4xfloattextfield();
        _maximumrowsperpage = 0;
        _rowheight = Common.DipToCurrent(40);
        _mcurrentcount = 0;
        _mfirstrowindex = 0;
        _highlightsearchresults = false;
        _highlighttextcolor = 0xFFFF0000;
        _datacreated = false;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    // Top bar (rows shown, < >, search field), header row, then the rows in a scrolling list.
    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        ViewGroup base = (ViewGroup) _mbase.getObject();
        android.content.Context ctx = base.getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        base.addView(root, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        LinearLayout top = new LinearLayout(ctx);
        top.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(top, new LinearLayout.LayoutParams(-1, Common.DipToCurrent(45)));
        TextView fromto = new TextView(ctx);
        fromto.setPadding(Common.DipToCurrent(5), 0, 0, 0);
        top.addView(fromto, new LinearLayout.LayoutParams(0, -2, 1));
        _lblfromto = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), fromto);
        _pagebutton(top, "<", -1);
        _pagebutton(top, ">", 1);
        int searchwidth = Common.DipToCurrent(160);
        AbsoluteLayout searchbase = new AbsoluteLayout(ctx);
        searchbase.setLayoutParams(new AbsoluteLayout.LayoutParams(searchwidth, Common.DipToCurrent(45), 0, 0));
        top.addView(searchbase, new LinearLayout.LayoutParams(searchwidth, -1));
        anywheresoftware.b4a.objects.LabelWrapper hint = new anywheresoftware.b4a.objects.LabelWrapper();
        hint.Initialize(ba, "");
        hint.setText("Search");
        _searchfield._initialize(ba, this, "SearchField");
        _searchfield._designercreateview(searchbase, hint, null);
        _header = new LinearLayout(ctx);
        root.addView(_header, new LinearLayout.LayoutParams(-1, Common.DipToCurrent(30)));
        AbsoluteLayout clvbase = new AbsoluteLayout(ctx);
        root.addView(clvbase, new LinearLayout.LayoutParams(-1, 0, 1));
        _clvdata._initialize(ba, this, "clvData");
        _clvdata._designercreateview(clvbase, hint, null);
        return "";
    }

    private void _pagebutton(LinearLayout top, String text, final int direction) {
        TextView tv = new TextView(top.getContext());
        tv.setText(text);
        tv.setTextSize(20);
        tv.setGravity(Gravity.CENTER);
        top.addView(tv, new LinearLayout.LayoutParams(Common.DipToCurrent(40), -1));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int first = _mfirstrowindex + direction * _rowsperpage();
                    if (first >= 0 && first < _mcurrentcount) {
                        _setfirstrowindex(first);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public _b4xtablecolumn _addcolumn(String _title, int _columntype) throws Exception {
        _b4xtablecolumn c = new _b4xtablecolumn();
        c.Id = _title;
        c.SQLID = "c" + _allcolumns.getSize();
        c.ColumnType = _columntype;
        c.Width = Common.DipToCurrent(100);
        c.CellsLayouts = new List();
        c.CellsLayouts.Initialize();
        _allcolumns.Add(c);
        _columns.Add(c);
        return c;
    }

    public _b4xtablecolumn _getcolumn(String _id) throws Exception {
        for (int i = 0; i < _allcolumns.getSize(); i++) {
            _b4xtablecolumn c = (_b4xtablecolumn) _allcolumns.Get(i);
            if (c.Id.equals(_id)) {
                return c;
            }
        }
        return null;
    }

    // Data: a List of Object arrays, each holding one value per column in the order the columns were added.
    public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _setdata(List _data) throws Exception {
        ResumableSub_SetData rsub = new ResumableSub_SetData(this, _data);
        rsub.resume(ba, null);
        return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_SetData extends BA.ResumableSub {
        b4xtable parent;
        List _data;

        public ResumableSub_SetData(b4xtable parent, List _data) {
            this.parent = parent;
            this._data = _data;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        parent._createdata(_data);
                        state = 1;
                        Common.Sleep(ba, this, 0);
                        return;
                    case 1:
                        state = -1;
                        parent._mfirstrowindex = 0;
                        parent._refresh();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }

    // Replaces the table "data" (one column per added column: c0, c1 ...; rowid = row id from 1) with the rows.
    public String _createdata(List _data) throws Exception {
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < _allcolumns.getSize(); i++) {
            _b4xtablecolumn c = (_b4xtablecolumn) _allcolumns.Get(i);
            cols.append(i == 0 ? "" : ", ").append(c.SQLID).append(c.ColumnType == _column_type_text ? " TEXT" : c.ColumnType == _column_type_date ? " INTEGER" : " NUMERIC");
            marks.append(i == 0 ? "?" : ",?");
        }
        _sql1.ExecNonQuery("DROP TABLE IF EXISTS data");
        _sql1.ExecNonQuery("CREATE TABLE data (" + cols + ")");
        for (int r = 0; r < _data.getSize(); r++) {
            _sql1.ExecNonQuery2("INSERT INTO data VALUES (" + marks + ")", Common.ArrayToList((Object[]) _data.Get(r)));
        }
        _datacreated = true;
        return "";
    }

    private static Object _value(Cursor cur, int i) {
        switch (cur.getType(i)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cur.getLong(i);
            case Cursor.FIELD_TYPE_FLOAT:
                return cur.getDouble(i);
            case Cursor.FIELD_TYPE_NULL:
                return null;
            default:
                return cur.getString(i);
        }
    }

    // The row as a Map: column id -> value.
    public Map _getrow(long _rowid) throws Exception {
        Map m = new Map();
        m.Initialize();
        Cursor cur = _sql1.ExecQuery2("SELECT * FROM data WHERE rowid = ?", new String[] {String.valueOf(_rowid)});
        try {
            if (cur.moveToFirst()) {
                for (int i = 0; i < _allcolumns.getSize(); i++) {
                    _b4xtablecolumn c = (_b4xtablecolumn) _allcolumns.Get(i);
                    m.Put(c.Id, _value(cur, cur.getColumnIndexOrThrow(c.SQLID)));
                }
            }
        } finally {
            cur.close();
        }
        return m;
    }

    // The cell text of a value.
    public String _celltext(_b4xtablecolumn c, Object v) {
        if (v == null) {
            return "";
        }
        if (c.ColumnType == _column_type_date && v instanceof Number) {
            return anywheresoftware.b4a.keywords.DateTime.Date(((Number) v).longValue());
        }
        return BA.ObjectToString(v);
    }

    public int _rowsperpage() {
        if (_maximumrowsperpage > 0) {
            return _maximumrowsperpage;
        }
        return Math.max(1, (ViewWrapper.geometry((View) _mbase.getObject())[3] - Common.DipToCurrent(75)) / Math.max(1, _rowheight));
    }

    /**
     * Only sets the page size that _rowsperpage returns. The B4X BuildLayoutsCache also creates
     * the cell layouts at once, but here no panel exists until a refresh runs _buildcells.
     */
    public String _buildlayoutscache(int _maxrowsperpage) throws Exception {
        _maximumrowsperpage = _maxrowsperpage;
        return "";
    }

    public int _getfirstrowindex() throws Exception {
        return _mfirstrowindex;
    }

    // FirstRowIndex: the page starts at this row (of the rows that match the search).
    public String _setfirstrowindex(int _index) throws Exception {
        _mfirstrowindex = _index;
        _refresh();
        return "";
    }

    // LastRowIndex: the last row shown.
    public int _getlastrowindex() throws Exception {
        return Math.min(_mfirstrowindex + _rowsperpage(), _mcurrentcount) - 1;
    }

    public String _searchfield_textchanged(String _old, String _new) throws Exception {
        _mfirstrowindex = 0;
        _refresh();
        return "";
    }

    // Reads the rows that match the search (in the columns' sort order), builds the page's cells and raises DataUpdated.
    public String _refresh() throws Exception {
        if (!_mbase.IsInitialized()) {
            return "";
        }
        String search = _searchfield._gettext().trim().toLowerCase();
        java.util.ArrayList<Object[]> rows = new java.util.ArrayList<Object[]>();
        if (_datacreated) {
            String order = "rowid";
            for (int i = 0; i < _allcolumns.getSize(); i++) {
                _b4xtablecolumn c = (_b4xtablecolumn) _allcolumns.Get(i);
                if (c.InternalSortMode.equals("ASC") || c.InternalSortMode.equals("DESC")) {
                    order = c.SQLID + " " + c.InternalSortMode;
                }
            }
            Cursor cur = _sql1.ExecQuery("SELECT rowid, * FROM data ORDER BY " + order);
            try {
                while (cur.moveToNext()) {
                    Object[] row = new Object[_allcolumns.getSize() + 1];
                    row[0] = cur.getLong(0);
                    boolean match = search.length() == 0;
                    for (int i = 0; i < _allcolumns.getSize(); i++) {
                        _b4xtablecolumn c = (_b4xtablecolumn) _allcolumns.Get(i);
                        row[i + 1] = _value(cur, cur.getColumnIndexOrThrow(c.SQLID));
                        if (!match && c.ColumnType == _column_type_text && _columns.IndexOf(c) >= 0) {
                            match = _celltext(c, row[i + 1]).toLowerCase().contains(search);
                        }
                    }
                    if (match) {
                        rows.add(row);
                    }
                }
            } finally {
                cur.close();
            }
        }
        _mcurrentcount = rows.size();
        int n = _rowsperpage();
        if (_mfirstrowindex >= rows.size()) {
            _mfirstrowindex = Math.max(0, rows.size() - 1) / n * n;
        }
        if (_mfirstrowindex < 0) {
            _mfirstrowindex = 0;
        }
        _visiblerowids.Clear();
        for (int r = 0; r < n; r++) {
            int i = _mfirstrowindex + r;
            _visiblerowids.Add(i < rows.size() ? rows.get(i)[0] : (Object) 0L);
        }
        _buildcells(n, rows);
        _lblfromto.setText(BA.ObjectToCharSequence(rows.size() == 0 ? "" : (_mfirstrowindex + 1) + " - " + (_getlastrowindex() + 1) + " (" + rows.size() + ")"));
        Common.CallSubNew(ba, _mcallback, _meventname + "_dataupdated");
        return "";
    }

    // Each visible column gets its header panel (CellsLayouts entry 0) and one cell panel per page row (entries 1..n):
    // a panel whose view 0 is the label. A click on a cell raises CellClicked (ColumnId, RowId).
    private void _buildcells(int n, java.util.ArrayList<Object[]> rows) throws Exception {
        android.content.Context ctx = _header.getContext();
        ViewGroup inner = (ViewGroup) _clvdata._sv.getScrollViewInnerPanel().getObject();
        _header.removeAllViews();
        inner.removeAllViews();
        LinearLayout[] lines = new LinearLayout[n];
        for (int r = 0; r < n; r++) {
            lines[r] = new LinearLayout(ctx);
            inner.addView(lines[r], new LinearLayout.LayoutParams(-2, _rowheight));
        }
        String search = _searchfield._gettext().trim().toLowerCase();
        for (int ci = 0; ci < _columns.getSize(); ci++) {
            final _b4xtablecolumn c = (_b4xtablecolumn) _columns.Get(ci);
            int dataindex = _allcolumns.IndexOf(c) + 1;
            c.CellsLayouts.Clear();
            FrameLayout head = _cell(ctx, c.Id);
            ((TextView) head.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.CallSubNew2(ba, _mcallback, _meventname + "_headerclicked", c.Id);
                }
            });
            head.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Common.CallSubNew2(ba, _mcallback, _meventname + "_headerlongclicked", c.Id);
                    return true;
                }
            });
            _header.addView(head, new LinearLayout.LayoutParams(c.Width, -1));
            c.CellsLayouts.Add(head);
            for (int r = 0; r < n; r++) {
                int i = _mfirstrowindex + r;
                String text = i < rows.size() ? _celltext(c, rows.get(i)[dataindex]) : "";
                FrameLayout cell = _cell(ctx, text);
                // Colours the whole label when its text contains the search, whereas the B4X table
                // colours only the matching part.
                if (_highlightsearchresults && search.length() > 0 && text.toLowerCase().contains(search)) {
                    ((TextView) cell.getChildAt(0)).setTextColor(_highlighttextcolor);
                }
                final int row = r;
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long rowid = BA.ObjectToLongNumber(_visiblerowids.Get(row));
                        if (rowid > 0) {
                            Common.CallSubNew3(ba, _mcallback, _meventname + "_cellclicked", c.Id, rowid);
                        }
                    }
                });
                cell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        long rowid = BA.ObjectToLongNumber(_visiblerowids.Get(row));
                        if (rowid > 0) {
                            Common.CallSubNew3(ba, _mcallback, _meventname + "_celllongclicked", c.Id, rowid);
                        }
                        return true;
                    }
                });
                lines[r].addView(cell, new LinearLayout.LayoutParams(c.Width, -1));
                c.CellsLayouts.Add(cell);
            }
        }
    }

    private static FrameLayout _cell(android.content.Context ctx, String text) {
        FrameLayout pnl = new FrameLayout(ctx);
        TextView lbl = new TextView(ctx);
        lbl.setText(text);
        lbl.setTextColor(0xFF000000);
        lbl.setGravity(Gravity.CENTER);
        lbl.setPadding(Common.DipToCurrent(2), 0, Common.DipToCurrent(2), 0);
        pnl.addView(lbl, new FrameLayout.LayoutParams(-1, -1));
        return pnl;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
