// Stand-in for the B4X library class B4XTableSelections (selected lines or cell of a B4XTable, drawn in the selection colour), compiled into the app package.
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Keeps the selected lines in a b4xorderedmap and one selected cell, and shows them by setting the
 * background of the b4xtable's current CellsLayouts panels. Because that table rebuilds its panels
 * on each refresh, the colours disappear until _refresh runs again, and unselected cells are reset
 * to colour 0 rather than to any earlier background.
 */
public class b4xtableselections extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xtableselections");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xtableselections.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public b4xtable _mtable = null;
    public int _mode_single_line_permanent = 0;
    public int _mode_single_cell_temp = 0;
    public int _mode_multiple_lines = 0;
    public int _mode = 0;
    public int _selectioncolor = 0;
    // the selected lines: row id -> ""
    public b4xorderedmap _selectedlines = null;
    // the selected cell (single cell mode)
    public String _selectedcolumn = "";
    public long _selectedrow = 0L;

    public String _class_globals() throws Exception {
        _mode_single_line_permanent = 1;
        _mode_single_cell_temp = 2;
        _mode_multiple_lines = 3;
        _mode = _mode_single_line_permanent;
        _selectioncolor = 0xFF4682B4;
        _selectedlines = new b4xorderedmap();
        _selectedcolumn = "";
        _selectedrow = 0L;
        return "";
    }

    public String _initialize(BA _ba, b4xtable _table) throws Exception {
        innerInitialize(_ba);
        _mtable = _table;
        _selectedlines._initialize(ba);
        return "";
    }

    public String _setmode(int _m) throws Exception {
        _mode = _m;
        _clear();
        return "";
    }

    // True when a line or cell is selected.
    public boolean _gethasselection() throws Exception {
        return _selectedlines._getsize() > 0 || _selectedrow > 0;
    }

    public String _clear() throws Exception {
        _selectedlines._clear();
        _selectedcolumn = "";
        _selectedrow = 0L;
        return "";
    }

    // Call from the table's CellClicked: single line selects the line, multiple lines toggles it,
    // single cell selects the cell for a moment.
    public String _cellclicked(String _columnid, long _rowid) throws Exception {
        Long key = _rowid;
        if (_mode == _mode_single_cell_temp) {
            _selectedcolumn = _columnid;
            _selectedrow = _rowid;
            BA.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        _clear();
                        _refresh();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }, 300);
        } else if (_mode == _mode_multiple_lines) {
            List keys = _selectedlines._getkeys();
            java.util.ArrayList<Object> old = new java.util.ArrayList<Object>();
            for (int i = 0; i < keys.getSize(); i++) {
                old.add(keys.Get(i));
            }
            boolean selected = old.remove(key);
            if (selected) {
                _selectedlines._clear();
                for (Object k : old) {
                    _selectedlines._put(k, "");
                }
            } else {
                _selectedlines._put(key, "");
            }
        } else {
            _selectedlines._clear();
            _selectedlines._put(key, "");
        }
        _refresh();
        return "";
    }

    // Draws the selection on the table's page: selected cells get the selection colour, the others none.
    public String _refresh() throws Exception {
        List keys = _selectedlines._getkeys();
        java.util.HashSet<Long> lines = new java.util.HashSet<Long>();
        for (int i = 0; i < keys.getSize(); i++) {
            lines.add(BA.ObjectToLongNumber(keys.Get(i)));
        }
        for (int r = 0; r < _mtable._visiblerowids.getSize(); r++) {
            long rowid = BA.ObjectToLongNumber(_mtable._visiblerowids.Get(r));
            for (int c = 0; c < _mtable._columns.getSize(); c++) {
                b4xtable._b4xtablecolumn col = (b4xtable._b4xtablecolumn) _mtable._columns.Get(c);
                if (col.CellsLayouts.getSize() <= r + 1) {
                    continue;
                }
                // A page's empty rows carry row id 0, so they never show as selected, even when
                // _selectedrow is 0.
                boolean selected = rowid > 0 && (lines.contains(rowid) || (rowid == _selectedrow && col.Id.equals(_selectedcolumn)));
                ((android.view.View) col.CellsLayouts.Get(r + 1)).setBackgroundColor(selected ? _selectioncolor : 0);
            }
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
