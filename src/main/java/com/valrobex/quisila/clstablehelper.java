/*
 * Helper routines that act on a b4xtable passed into each call: they write rows to its SQL table
 * named data, export that table as JSON, and restyle the cell views cached in each column's
 * CellsLayouts. Data methods run a statement through the table's _sql1 and then call _refresh or
 * _setfirstrowindex so the grid shows the change. Row-based styling methods map row r to
 * CellsLayouts index r + 1, while the alignment loops start at index 1. _initialize must run
 * before any method that logs through ba.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clstablehelper extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Static, so the sub lookup table is loaded once by the first instance and then shared by
     * every later instance of the class.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only on the first call, so calling it again keeps the existing ba
     * and only reruns the class_globals step.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clstablehelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event through ba.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", clstablehelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * The six values are bound positionally, so their order must match the column order of the
     * data table; for example, (1, "a", 2, "b", 3, "c") fills columns one to six in that order.
     */
    public String insertRow(com.valrobex.quisila.b4xtable _table, int _col0, String _col1, int _col2, String _col3, int _col4, String _col5) throws Exception {
        anywheresoftware.b4a.objects.collections.List _vals1 = __c.ArrayToList(new Object[]{(Object)(_col0),(Object)(_col1),(Object)(_col2),(Object)(_col3),(Object)(_col4),(Object)(_col5)});
        _table._sql1.ExecNonQuery2("INSERT INTO data VALUES(?,?,?,?,?,?)", _vals1);
        // Refresh runs after the insert so the visible page is rebuilt from the updated table.
        _table._refresh();
        return "";
    }

    public String setTableColor(com.valrobex.quisila.b4xtable _table, int _color) throws Exception {
        // Three layers get the color (the base panel, the list view and the scroll view's inner
        // panel), so none of them shows through with a different color.
        _table._mbase.setColor(_color);
        _table._clvdata._asview().setColor(_color);
        _table._clvdata._sv.getScrollViewInnerPanel().setColor(_color);
        return "";
    }

    public String setColumnBackground(com.valrobex.quisila.b4xtable _table, com.valrobex.quisila.b4xtable._b4xtablecolumn _col, int _color) throws Exception {
        int _i = 0;
        // The loop covers only the rows currently shown; an empty visible list gives limit2 = -1
        // and no iterations.
        final int limit2 = (int) (_table._visiblerowids.getSize() - 1);
        for (_i = 0; _i <= limit2; _i++) {
            // only rows with a positive value get the background
            if (BA.ObjectToLongNumber(_table._visiblerowids.Get(_i)) > 0L) {
                // The loop index is passed as the row, and setCellBackground adds one to it, so
                // visible row 0 styles CellsLayouts entry 1.
                setCellBackground(_i, _col, _color);
            }
        }
        return "";
    }

    public String setFontSize(com.valrobex.quisila.b4xtable _table, int _fontsize) throws Exception {
        anywheresoftware.b4a.BA.IterableList group2;
        int index2;
        int groupLen2;
        com.valrobex.quisila.b4xtable._b4xtablecolumn _col = null;
        int _j = 0;
        anywheresoftware.b4a.objects.B4XViewWrapper _cell = null;
        anywheresoftware.b4a.objects.LabelWrapper _label = null;
        group2 = _table._allcolumns;
        index2 = 0;
        groupLen2 = group2.getSize();
        // Unlike the alignment loops, this starts at index 0, so every cached layout in every
        // column, the first entry included, gets the bold typeface and the new size.
        for (; index2 < groupLen2; index2++) {
            _col = (com.valrobex.quisila.b4xtable._b4xtablecolumn)(group2.Get(index2));
            final int limit4 = (int) (_col.CellsLayouts.getSize() - 1);
            for (_j = 0; _j <= limit4; _j++) {
                _cell = new anywheresoftware.b4a.objects.B4XViewWrapper();
                _cell = (anywheresoftware.b4a.objects.B4XViewWrapper)(_cell.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_col.CellsLayouts.Get(_j))));
                _label = new anywheresoftware.b4a.objects.LabelWrapper();
                // Assumes the first child of each cell layout is a TextView; any other view type
                // fails the cast.
                _label = (anywheresoftware.b4a.objects.LabelWrapper)(_label.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cell.GetView((int) (0)).getObject())));
                _label.setTypeface(__c.Typeface.DEFAULT_BOLD);
                _label.setTextSize((float) (_fontsize));
            }
        }
        return "";
    }

    public String clearRows(com.valrobex.quisila.b4xtable _table) throws Exception {
        // An empty table skips both the delete and the index reset.
        if (_table._mcurrentcount == 0) {
            return "";
        }
        _table._sql1.ExecNonQuery2("DELETE FROM data", __c.ArrayToList(new Object[0]));
        // Resets the first visible row to 1 once the data table has been emptied.
        _table._setfirstrowindex(1);
        return "";
    }

    public String deleteRow(com.valrobex.quisila.b4xtable _table, long _rowid) throws Exception {
        int _sel = 0;
        int _count = 0;
        // The row is removed by its SQLite rowid, not by its on-screen position.
        _table._sql1.ExecNonQuery2("DELETE FROM data WHERE rowid = ?", __c.ArrayToList(new Object[]{(Object)(_rowid)}));
        _sel = _table._getfirstrowindex();
        // Both indexes are read before _refresh, while the page still shows the deleted row;
        // _mcurrentcount is read after it.
        _count = _table._getlastrowindex();
        _table._refresh();
        // move the selection up one row when the end of the table is reached
        if (_count + 1 >= _table._mcurrentcount) {
            // For example, with a last index of 9 and a current count of 10, 9 + 1 >= 10 holds, so
            // the first row index moves from sel to sel - 1.
            _table._setfirstrowindex(_sel - 1);
        } else {
            _table._setfirstrowindex(_sel);
        }
        return "";
    }

    public String toJson(com.valrobex.quisila.b4xtable _table) throws Exception {
        anywheresoftware.b4a.objects.collections.List _data = null;
        anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rset = null;
        anywheresoftware.b4a.objects.collections.List _row1 = null;
        com.valrobex.quisila.b4xtable._b4xtablecolumn _col = null;
        int _i = 0;
        anywheresoftware.b4a.objects.collections.List _columnnames = null;
        anywheresoftware.b4a.BA.IterableList group28;
        int index28;
        int groupLen28;
        anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
        _data = new anywheresoftware.b4a.objects.collections.List();
        _data.Initialize();
        _rset = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
        // Reads every row of the data table; the cursor is closed only after the loop finishes.
        _rset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper)(_rset.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(_table._sql1.ExecQuery("SELECT * FROM data"))));
        while (_rset.NextRow()) {
            _row1 = new anywheresoftware.b4a.objects.collections.List();
            _row1.Initialize();
            _col = new com.valrobex.quisila.b4xtable._b4xtablecolumn();
            final int limit24 = (int) (_table._allcolumns.getSize() - 1);
            for (_i = 0; _i <= limit24; _i++) {
                _col = (com.valrobex.quisila.b4xtable._b4xtablecolumn)(_table._allcolumns.Get(_i));
                // read each cell according to the column type
                switch (BA.switchObjectToInt(_col.ColumnType, _table._column_type_date, _table._column_type_numbers, _table._column_type_text)) {
                    case 0: {
                        // Each cell becomes one "Id:value" string; a date column with Id "Due"
                        // holding 1700 gives "Due:1700", since dates are read as longs.
                        _row1.Add((Object)(_col.Id + ":" + BA.NumberToString(_rset.GetLong(_col.SQLID))));
                        break; }
                    case 1: {
                        _row1.Add((Object)(_col.Id + ":" + BA.NumberToString(_rset.GetDouble(_col.SQLID))));
                        break; }
                    case 2: {
                        _row1.Add((Object)(_col.Id + ":" + _rset.GetString(_col.SQLID)));
                        break; }
                }
            }
            // Each row is a list of strings, so the result is a list of lists rather than objects
            // keyed by column.
            _data.Add((Object)(_row1.getObject()));
        }
        _rset.Close();
        _columnnames = new anywheresoftware.b4a.objects.collections.List();
        _columnnames.Initialize();
        group28 = _table._allcolumns;
        index28 = 0;
        groupLen28 = group28.getSize();
        for (; index28 < groupLen28; index28++) {
            _col = (com.valrobex.quisila.b4xtable._b4xtablecolumn)(group28.Get(index28));
            _columnnames.Add((Object)(_col.Id));
        }
        _json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
        // The generated JSON has one key, "Data", whose value is the list of row lists.
        _json.Initialize(__c.createMap(new Object[] {(Object)("Data"), (Object)(_data.getObject())}));
        __c.LogImpl("625559076", _json.ToPrettyString((int) (3)), 0);
        // The pretty form with an indent of 3 goes only to the log; the caller gets the compact
        // string.
        return _json.ToString();
    }

    public String _initialize(anywheresoftware.b4a.BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    // gray drawable with 5dip rounded corners and a 5dip border in the given color
    public anywheresoftware.b4a.objects.drawable.ColorDrawable createBackground(int _color) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _cs = null;
        _cs = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _cs.Initialize2(__c.Colors.Gray, __c.DipToCurrent((int) (5)), __c.DipToCurrent((int) (5)), _color);
        return _cs;
    }

    public String setCellBackground(int _row, com.valrobex.quisila.b4xtable._b4xtablecolumn _col, int _color) throws Exception {
        anywheresoftware.b4a.objects.B4XViewWrapper _cell = null;
        anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
        _cell = new anywheresoftware.b4a.objects.B4XViewWrapper();
        // Row r maps to CellsLayouts entry r + 1, so row 0 uses the second cached layout.
        _cell = (anywheresoftware.b4a.objects.B4XViewWrapper)(_cell.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_col.CellsLayouts.Get(_row + 1))));
        _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
        _lbl = (anywheresoftware.b4a.objects.LabelWrapper)(_lbl.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cell.GetView((int) (0)).getObject())));
        // A new drawable is built on every call, so each cell gets its own instance.
        _lbl.setBackground((android.graphics.drawable.Drawable)(createBackground(_color).getObject()));
        return "";
    }

    public String setColumnAlignment(com.valrobex.quisila.b4xtable _table, String _columnid, String _horizontalalignment, String _verticalalignment) throws Exception {
        com.valrobex.quisila.b4xtable._b4xtablecolumn _column = null;
        int _i = 0;
        anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
        // The column is looked up by its id through the table; the alignment then goes to the
        // first child view of each layout from index 1 onward.
        _column = _table._getcolumn(_columnid);
        final int limit2 = (int) (_column.CellsLayouts.getSize() - 1);
        for (_i = 1; _i <= limit2; _i++) {
            _lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
            _lbl = (anywheresoftware.b4a.objects.B4XViewWrapper)(_lbl.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_column.CellsLayouts.Get(_i))));
            // SetTextAlignment takes the vertical value first and the horizontal second, the
            // reverse of this method's parameter order.
            _lbl.GetView((int) (0)).SetTextAlignment(_verticalalignment, _horizontalalignment);
        }
        return "";
    }

    public String setDefaultLayout(com.valrobex.quisila.b4xtable _table) throws Exception {
        anywheresoftware.b4a.BA.IterableList group3;
        int index3;
        int groupLen3;
        com.valrobex.quisila.b4xtable._b4xtablecolumn _col = null;
        int _i = 0;
        anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
        // The page size is fixed at 20 before the cache is rebuilt, so the rebuilt cache is sized
        // for 20 rows.
        _table._maximumrowsperpage = (int) (20);
        _table._buildlayoutscache(_table._maximumrowsperpage);
        group3 = _table._allcolumns;
        index3 = 0;
        groupLen3 = group3.getSize();
        for (; index3 < groupLen3; index3++) {
            _col = (com.valrobex.quisila.b4xtable._b4xtablecolumn)(group3.Get(index3));
            final int limit4 = (int) (_col.CellsLayouts.getSize() - 1);
            // Alignment runs after _buildlayoutscache and starts at index 1, so it covers the
            // layouts present once the rebuild has finished.
            for (_i = 1; _i <= limit4; _i++) {
                _lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
                _lbl = (anywheresoftware.b4a.objects.B4XViewWrapper)(_lbl.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_col.CellsLayouts.Get(_i))));
                _lbl.GetView((int) (0)).SetTextAlignment("CENTER", "LEFT");
            }
        }
        return "";
    }

    public String setCellColor(com.valrobex.quisila.b4xtable _table, int _row, int _color) throws Exception {
        anywheresoftware.b4a.BA.IterableList group2;
        int index2;
        int groupLen2;
        com.valrobex.quisila.b4xtable._b4xtablecolumn _col = null;
        anywheresoftware.b4a.objects.B4XViewWrapper _cell2 = null;
        try {
            // Iterates _columns rather than _allcolumns, so only the columns in that list are
            // colored.
            group2 = _table._columns;
            index2 = 0;
            groupLen2 = group2.getSize();
            for (; index2 < groupLen2; index2++) {
                _col = (com.valrobex.quisila.b4xtable._b4xtablecolumn)(group2.Get(index2));
                _cell2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
                _cell2 = (anywheresoftware.b4a.objects.B4XViewWrapper)(_cell2.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_col.CellsLayouts.Get(_row + 1))));
                // Sets the color of the whole cell layout, not of its label, unlike
                // setCellBackground, which styles the label.
                _cell2.setColor(_color);
            }
        } catch (Exception e13) {
            ba.setLastException(e13);
            Common.LogImpl("625165833", BA.ObjectToString(__c.LastException(getActivityBA())), 0);
        }
        return "";
    }

    public String setCellTextColor(com.valrobex.quisila.b4xtable _table, int _row, int _color) throws Exception {
        anywheresoftware.b4a.BA.IterableList group2;
        int index2;
        int groupLen2;
        com.valrobex.quisila.b4xtable._b4xtablecolumn _col = null;
        anywheresoftware.b4a.objects.B4XViewWrapper _cell2 = null;
        anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
        try {
            group2 = _table._columns;
            index2 = 0;
            groupLen2 = group2.getSize();
            for (; index2 < groupLen2; index2++) {
                _col = (com.valrobex.quisila.b4xtable._b4xtablecolumn)(group2.Get(index2));
                _cell2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
                _cell2 = (anywheresoftware.b4a.objects.B4XViewWrapper)(_cell2.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_col.CellsLayouts.Get(_row + 1))));
                _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
                _lbl = (anywheresoftware.b4a.objects.LabelWrapper)(_lbl.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cell2.GetView((int) (0)).getObject())));
                // Only the label text color changes here; the layout background is left as it is.
                _lbl.setTextColor(_color);
            }
        } catch (Exception e15) {
            ba.setLastException(e15);
            Common.LogImpl("625231368", BA.ObjectToString(__c.LastException(getActivityBA())), 0);
        }
        return "";
    }

    public String updateCell(com.valrobex.quisila.b4xtable _table, com.valrobex.quisila.b4xtable._b4xtablecolumn _col, int _row, Object _value) throws Exception {
        // the column name goes into the statement text, the value and row id are bound
        _table._sql1.ExecNonQuery2("UPDATE data SET " + __c.SmartStringFormatter("", _col.SQLID) + " = ? WHERE rowid = ?", __c.ArrayToList(new String[]{BA.ObjectToString(_value), BA.NumberToString(_row)}));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, but no sub names are dispatched here: every call returns
        // SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Has nothing to set up; innerInitialize calls it directly in shell mode or raises it as an
     * event otherwise.
     */
    public String _class_globals() throws Exception {
        return "";
    }
}
