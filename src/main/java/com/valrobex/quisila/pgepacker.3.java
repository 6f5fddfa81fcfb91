package com.valrobex.quisila;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Holds the resumable subs that post order actions to packer.php and drive the refresh and
 * notification timer.
 */
public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Shared by every request sub in this class and overwritten by each new request. WaitFor
     * receives the wrapper reference at call time, so a later overwrite does not redirect a sub
     * that is already waiting.
     */
    public Common.ResumableSubWrapper _resumablesubwrapper = null;
    public Timer _refreshtimer = null;
    public clssoundnotificationhelper _soundnotifier = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    public mdlglobals _globals = null;
    public pageids _pageids = null;
    public b4xpages _pages = null;

    //region Resumable Subs

    public static class ResumableSub_updateItemNote extends BA.ResumableSub {

        public ResumableSub_updateItemNote(pgepacker parent, long _orderitem_id, String _newnote) {
            this.parent = parent;
            this._orderitem_id = _orderitem_id;
            this._newnote = _newnote;
        }

        pgepacker parent;
        long _orderitem_id;
        String _newnote;

        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each resume call runs states until it reaches a return. A return after WaitFor
            // suspends the sub, and the next resume starts at the state set just before that
            // return, with the awaited values in result.
            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;

                        _action = "updateItemNote";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        continue;
                    case 1:
                        // only a non-empty note gets encrypted
                        this.state = 4;
                        // A null note throws NullPointerException here. An empty note skips
                        // encryption and is posted as the empty string.
                        if (_newnote.length()>0) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        _newnote = parent._globals.mysqlAesHelper.Encrypt(_newnote);
                        continue;
                    case 4:
                        this.state = -1;
                        parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                        // The keys posted are action, orderItem_id and itemNote. itemNote holds
                        // the encrypted text unless the note was empty.
                        _mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id),(Object)("itemNote"),(Object)(_newnote)});
                        parent._resumablesubwrapper = _httpjobhelper.postRequest("packer.php",_mapdata);
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = -1;
                        // The first completion value must be an Integer. Any other type throws
                        // ClassCastException, and null throws NullPointerException on unboxing.
                        _intresult = (Integer)(result[0]);
                        parent.__c.LogImpl("64980751","intResult="+BA.NumberToString( _intresult),0);
                        parent.__c.ReturnFromResumableSub(this,_intresult);
                        return;
                }
            }}
    }

    /**
     * Timer tick sub. It may reload the data, updates flagF from the result and plays the user's
     * notification sound while flagF is true. Its final state ends without ReturnFromResumableSub,
     * so it returns no value to a caller.
     */
    public static class ResumableSub_tmrPlayNotificationSound_Tick extends BA.ResumableSub {

        public ResumableSub_tmrPlayNotificationSound_Tick(pgepacker parent) {
            this.parent = parent;
        }

        pgepacker parent;

        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;

                        parent.__c.LogImpl("65701633","entering tmrPlayNotificationSound_tick",parent.__c.Colors.Blue);
                        // Leaving the switch lets the while loop re-enter it with state 1, the
                        // same as continue.
                        if (true) break;

                    case 1:
                        // reload the data only while the page manager is not open
                        this.state = 10;
                        if (!parent._pages.getPageManager(ba)._isopen) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        parent._resumablesubwrapper = parent.populateData();
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        // This overrides the 4 set above. The resumed call first stores result[0]
                        // in case 14 and only then branches on it in case 4.
                        this.state = 14;
                        return;
                    case 4:
                        this.state = 9;
                        if (_intresult<0) {
                            this.state = 6;
                        }
                        else {
                            this.state = 8;
                        }
                        continue;
                    case 6:
                        this.state = 9;
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Failed to read remote database data.  Check internet connection"),parent.__c.True);
                        continue;
                    case 8:
                        this.state = 9;
                        // Only a strictly positive result sets the flag, and zero clears it. For
                        // example, a result of 3 gives true and a result of 0 gives false.
                        parent._globals.flagF = _intresult > 0;
                        continue;
                    case 9:
                        this.state = 10;
                        continue;
                    case 10:
                        this.state = 13;
                        // flagF persists between ticks. When the page manager is open or the
                        // reload result is negative, flagF is not changed here, so the value from
                        // an earlier tick decides whether the sound plays.
                        if (parent._globals.flagF==parent.__c.True) {
                            this.state = 12;
                        }
                        continue;
                    case 12:
                        this.state = 13;
                        parent._soundnotifier.PlayForUser(parent._globals._user_id);
                        continue;
                    case 13:
                        this.state = -1;
                        continue;
                    case 14:
                        this.state = 4;
                        this._intresult = (Integer)(result[0]);
                        continue;
                }
            }}
    }

    /**
     * Posts action sendOrder with order_id and returns the integer result from the completion.
     * recallOrder below differs only in the action name.
     */
    public static class ResumableSub_sendOrder extends BA.ResumableSub {

        public ResumableSub_sendOrder(pgepacker parent, long _order_id) {
            this.parent = parent;
            this._order_id = _order_id;
        }

        pgepacker parent;
        long _order_id;

        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;

                        _action = "sendOrder";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                        _mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id)});
                        parent._resumablesubwrapper = _httpjobhelper.postRequest("packer.php",_mapdata);
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _intresult = (Integer)(result[0]);
                        parent.__c.LogImpl("64784137","intResult="+BA.NumberToString( _intresult),0);
                        parent.__c.ReturnFromResumableSub(this,_intresult);
                        return;
                }
            }}
    }

    public static class ResumableSub_populateData extends BA.ResumableSub {

        public ResumableSub_populateData(pgepacker parent) {
            this.parent = parent;
        }

        BA.IterableList listGroup;
        int listGroupLen;
        int listIndex;
        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;
        List _lstdata = null;
        List _lstb4xtabledata = null;
        CSBuilder _csboverview = null;
        Map _m = null;
        Object[] _cols = null;
        int _orderitem_id = 0;
        int _order_id = 0;
        int _meal_id = 0;
        int _item_id = 0;
        int _status_id = 0;
        String _status = "";
        float _quantity = 0f;
        float _mealquantity = 0f;
        String _itemnote = "";
        int _urgent = 0;
        long _requestedtime = 0L;
        long _inprogresstime = 0L;
        long _cookedtime = 0L;
        long _receivedtime = 0L;
        int _category_id = 0;
        Map _mi = null;
        String _code = "";
        String _item = "";
        String _ordertype = "";
        String _ordernote = "";
        String _shortname = "";
        Map _mmi = null;
        float _qty = 0f;
        String _strrequestedtime = "";
        int _intlapsedseconds = 0;
        boolean _unused = false;
        pgepacker parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            this.state = -1;
            parent.__c.ReturnFromResumableSub(this,_intresult);
        }
    }

    /**
     * Waits for the refresh wrapper, sets the timer from the list size, then shows the page.
     */
    public static class ResumableSub_RefreshPage extends BA.ResumableSub {

        public ResumableSub_RefreshPage(pgepacker parent) {
            this.parent = parent;
        }

        pgepacker parent;

        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;

                        // The indicator stays visible for the whole refresh and is hidden only
                        // after the page is shown.
                        parent._b4xloadingindicator1._show();
                        parent.__c.WaitFor("complete", ba, this, parent.getRefreshWrapper());
                        state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        this._intresult = (Integer)(result[0]);
                        // the timer only runs while there are items in the list
                        parent._refreshtimer.setEnabled(parent._globals._listc.getSize() > 0);
                        parent._pages.ShowPage(ba, parent._pageids.keyText25);
                        parent._b4xloadingindicator1.hide();
                        if (true) return;
                }
            }}
    }

    public static class ResumableSub_recallOrder extends BA.ResumableSub {

        public ResumableSub_recallOrder(pgepacker parent, long _order_id) {
            this.parent = parent;
            this._order_id = _order_id;
        }

        pgepacker parent;
        long _order_id;

        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;

                        _action = "recallOrder";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                        _mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id)});
                        parent._resumablesubwrapper = _httpjobhelper.postRequest("packer.php",_mapdata);
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        this._intresult = (Integer)(result[0]);
                        parent.__c.LogImpl("64849673","intResult="+BA.NumberToString( _intresult),0);
                        parent.__c.ReturnFromResumableSub(this,_intresult);
                        return;
                }
            }}
    }
    //endregion Resumable Subs
}
