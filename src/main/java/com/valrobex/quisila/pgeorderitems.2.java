package com.valrobex.quisila;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public Common.ResumableSubWrapper _resultwrapper = null;
    public int _morder_id = 0;
    public customlistview _clv1 = null;
    public swiftbutton _sbtndone = null;
    public httpjobresultcodes _httpresultcodes = null;
    public mdlglobals _mdlglobals = null;
    public pageids _pageids = null;
    public b4xpages _b4xpages = null;

    // Posts the new quantity of an order item and returns the http result code.
    public static class ResumableSub_updateQuantity extends BA.ResumableSub {
        String _action = "";
        Map _mapdata = null;
        clshttpjobhelper _httpjobhelper = null;
        int _intresult = 0;
        pgeorderitems parent;
        int _orderitemid;
        float _qty;

        public ResumableSub_updateQuantity(pgeorderitems parent, int _orderitemid, float _qty) {
            this.parent = parent;
            this._orderitemid = _orderitemid;
            this._qty = _qty;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    // This is reached only after state 6 has already returned, so the null result
                    // is never the normal outcome.
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        _action = "updateQuantity";
                        Common.LogImpl("611599874", "action=" + _action, Colors.Blue);
                        _mapdata = new Map();
                        _mapdata = Common.createMap(new Object[]{"action", _action, "orderItem_id", _orderitemid, "quantity",
                                _qty});
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        parent._resultwrapper = new Common.ResumableSubWrapper();
                        parent._resultwrapper = _httpjobhelper._postrequest("orderItem.php", _mapdata);
                        // The helper's "complete" event resumes this sub with the http result code
                        // in result[0], and execution continues at state 7.
                        Common.WaitFor("complete", ba, this, parent._resultwrapper);
                        // This overwrites the state = 1 set above, so the next resume first reads
                        // the result in state 7 before branching in state 1.
                        state = 7;
                        return;

                    case 1:
                        state = 6;
                        // Cancelled is tested first, so a cancelled request returns quietly with
                        // no toast, even if its code is also below httpok.
                        if (_intresult == httpjobresultcodes._httpcancelled) {
                            state = 3;
                        } else if (_intresult < httpjobresultcodes._httpok) {
                            state = 5;
                        }
                        continue;

                    case 3:
                        state = 6;
                        // Every exit returns the raw result code, so callers must tell cancelled,
                        // failed and ok apart themselves.
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 5:
                        state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to update order item quantity. Check internet connection"), true);
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 6:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 7:
                        state = 1;
                        // The unboxing assumes the event always delivers an Integer; a null or
                        // other type would throw here.
                        _intresult = (Integer) result[0];
                        Common.LogImpl("611599883", "intResult=" + BA.NumberToString(_intresult), 0);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    // Posts the note of an order item and returns the http result code.
    public static class ResumableSub_updateNote extends BA.ResumableSub {
        String _action = "";
        Map _mapdata = null;
        clshttpjobhelper _httpjobhelper = null;
        int _intresult = 0;
        pgeorderitems parent;
        int _orderitemid;
        String _note;

        public ResumableSub_updateNote(pgeorderitems parent, int _orderitemid, String _note) {
            this.parent = parent;
            this._orderitemid = _orderitemid;
            this._note = _note;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        _action = "updateNote";
                        Common.LogImpl("611665410", "action=" + _action, Colors.Blue);
                        continue;

                    case 1:
                        state = 4;
                        // A null note would throw here. An empty note skips sanitizing and is
                        // posted as an empty string.
                        if (_note.length() > 0) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 4;
                        // Only non-empty notes pass through the sanitizer, and the sanitized text
                        // is what gets posted.
                        _note = mdlglobals._texthelper._sanitize(_note);
                        continue;

                    case 4:
                        state = 5;
                        _mapdata = new Map();
                        _mapdata = Common.createMap(new Object[]{"action", _action, "orderItem_id", _orderitemid,
                                "note", _note});
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        parent._resultwrapper = new Common.ResumableSubWrapper();
                        parent._resultwrapper = _httpjobhelper._postrequest("orderItem.php", _mapdata);
                        Common.WaitFor("complete", ba, this, parent._resultwrapper);
                        // The result is read in state 11 and then branched on in state 5, the same
                        // pattern as updateQuantity.
                        state = 11;
                        return;

                    case 5:
                        state = 10;
                        if (_intresult == httpjobresultcodes._httpcancelled) {
                            state = 7;
                        } else if (_intresult < httpjobresultcodes._httpok) {
                            state = 9;
                        }
                        continue;

                    case 7:
                        state = 10;
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 9:
                        state = 10;
                        // The toast is the only user-facing sign of failure; callers just get the
                        // code back.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("unable to  update order item note. Check internet connection"), true);
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 10:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 11:
                        state = 5;
                        _intresult = (Integer) result[0];
                        Common.LogImpl("611665419", "intResult=" + BA.NumberToString(_intresult), 0);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    // Reloads the order items, then shows the page and the done button only when items exist.
    public static class ResumableSub_RefreshPage extends BA.ResumableSub {
        int _intresult = 0;
        pgeorderitems parent;

        public ResumableSub_RefreshPage(pgeorderitems parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = -1;
                        // The page reloads for the order id already stored in _morder_id, so that
                        // field must be set before a refresh.
                        Common.WaitFor("complete", ba, this, parent._loadorderpage(parent._morder_id));
                        state = 1;
                        return;

                    case 1:
                        state = -1;
                        // The page is shown whatever this result is; the code is read but never
                        // used to skip showing it.
                        _intresult = (Integer) result[0];
                        b4xpages._showpage(ba, pageids._key_order_items);
                        B4XViewWrapper buttonView = parent._sbtndone._mbase;
                        // The done button is visible only when the list has at least one item
                        // after the reload. For example, 0 items hides it and 3 items shows it.
                        buttonView.setVisible(parent._clv1._getsize() > 0);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }
}
