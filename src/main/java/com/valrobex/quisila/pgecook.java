/*
 * Shows a cook the active order items of the current business and lets the cook advance each one.
 * B4XPage_Created builds the table, menu and three timers, then waits for populateData, which
 * posts to cook.php and turns each returned item into a 17-value row plus a styled overview text
 * kept in _celltexts. B4XTable1_DataUpdated pairs each visible row id N with _celltexts entry N -
 * 1, draws a border in the row's status color and collects urgent labels in mdlglobals._shakeviews
 * for the shake timer. Tapping a row asks for confirmation, posts inProgress or cooked, and
 * reloads on success. Each handler that waits is a nested ResumableSub state machine that stops at
 * a WaitFor and is resumed by its "complete" event.
 */
package com.valrobex.quisila;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class whose event handlers are resolved by name through the shared sub table.
 * Page that lists order items for the cook in a b4xtable. It keeps id columns as hidden data,
 * refreshes on a timer, and reminds with a sound timer.
 */
public class pgecook extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Name-to-Method table shared by every instance of this class; the first innerInitialize fills
     * it through loadHtSubs, and later instances pass the filled table to their new BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Never assigned in this class; the resumable subs still reach Common through it, for example
     * parent.__c.LogImpl.
     */
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public CSBuilder _cs = null;
    /**
     * Holds whatever resumable sub was last handed to WaitFor; populateData, the mark subs, the
     * count query and the dialogs all overwrite it, so it only reflects the most recent wait.
     */
    public Common.ResumableSubWrapper _waitingsub = null;
    /**
     * Set true in B4XPage_Created only after the first populateData has completed.
     */
    public boolean _processing = false;
    public b4xdialog _dialog = null;
    public b4xlisttemplate _listtemplate = null;
    /**
     * class_globals sets this true, and B4XPage_Created clears it while its own first load is
     * still pending; B4XPage_Appear reloads when this or _isrefreshing is true.
     */
    public boolean _isfirsttime = false;
    public boolean _isrefreshing = false;
    public b4xtable _b4xtable1 = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    /**
     * Eight rows per table page; B4XPage_Created uses it both for _maximumrowsperpage and for the
     * layout cache that DataUpdated walks.
     */
    public int _rowlimit = 0;
    public b4xtableselections _tableselections = null;
    /**
     * Holds the menu tags in B4XPage_Created; every cell click replaces it with a new empty list.
     */
    public List _itemlist = null;
    /**
     * Item id of the last clicked row, narrowed to int, used as the key for the item lookups in
     * CellClicked.
     */
    public int _selecteditem_id = 0;
    /**
     * Value of the item's _itemtextkey field; CellClicked shows it as the item name when
     * _isenglish is true.
     */
    public String _itemname_alt = "";
    public clstablehelper _tablehelper = null;
    public boolean _tableinitialized = false;
    /**
     * The visible "overview" column; DataUpdated reads its CellsLayouts, where layout 0 is the
     * header and layout k + 1 belongs to visible row k.
     */
    public b4xtable._b4xtablecolumn _tablecolumn = null;
    /**
     * One styled text per server row, in the order populateData received them; DataUpdated reads
     * entry rowId - 1, so row id 3 gets the third text.
     */
    public List _celltexts = null;
    /**
     * Fires every 1.5 × _shakebase ms (7500 ms with the default 5000); RefreshPage and
     * B4XPage_Created enable it only while mdlglobals._shakeviews is non-empty.
     */
    public Timer _shaketimer = null;
    public int _shakebase = 0;
    /**
     * Ticks every 10 s once B4XPage_Created initializes it; each tick calls _refreshpage.
     */
    public Timer _refreshtimer = null;
    /**
     * Ticks every 20 s and is never disabled in this class, so sound checks continue while the
     * page is hidden.
     */
    public Timer _notificationtimer = null;
    /**
     * _reloaddata sets its _load_id to 0 before each reload started that way.
     */
    public clssoundnotificationhelper _soundnotificationhelper = null;
    public String _yestext = "";
    public String _notext = "";
    public String _selectoptiontext = "";
    /**
     * These module references stay null in the shown code; the places that use them, such as
     * parent._mdlglobals._items or parent._orderitemstable._item_idcol, read static members, which
     * Java resolves from the declared type without touching the null reference.
     */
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

    /**
     * Creates this instance's BA on the first call only, loads the shared sub table if no instance
     * has yet, then runs class_globals to give every field its starting value.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgecook");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is found by reflection and invoked with a null argument;
        // otherwise the BA raises "class_globals" and the sub is found through htSubs by name.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pgecook.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _b4xpage_appear() throws Exception {
        // Either flag triggers a single reload. If _reloaddata throws, both flags stay set and
        // the next appear retries.
        if (_isfirsttime
                || _isrefreshing) {
            _reloaddata();
            _isfirsttime = false;
            _isrefreshing = false;
        }
        // Move the search field's two right-hand labels out of view
        _b4xtable1._searchfield._lblclear.setLeft(-Common.DipToCurrent(100));
        _b4xtable1._searchfield._lblv.setLeft(-Common.DipToCurrent(100));
        // _refreshtimer runs only while the page is visible. Disappear turns it off again, so
        // re-enabling it here is required.
        _refreshtimer.setEnabled(true);
        return "";
    }

    /**
     * Returns as soon as the resumable sub reaches its first WaitFor, so the page can be shown
     * before its first data arrives.
     */
    public void _b4xpage_created(B4XViewWrapper root) throws Exception {
        new ResumableSub_B4XPage_Created(this, root).resume(ba, null);
    }

    /**
     * Only the refresh and shake timers stop here; _notificationtimer keeps running, which is what
     * lets the sound check query the server while the page is hidden.
     */
    public String _b4xpage_disappear() throws Exception {
        _refreshtimer.setEnabled(false);
        _shaketimer.setEnabled(false);
        return "";
    }

    /**
     * Wrapped in a resumable sub because several menu choices wait on dialogs or on the account
     * deletion.
     */
    public void _b4xpage_menuclick(String tag) throws Exception {
        new ResumableSub_B4XPage_MenuClick(this, tag).resume(ba, null);
    }

    /**
     * Wrapped in a resumable sub because a click waits on a confirmation dialog and then on the
     * server update.
     */
    public void _b4xtable1_cellclicked(String columnId, long rowId) throws Exception {
        new ResumableSub_B4XTable1_CellClicked(this, columnId, rowId).resume(ba, null);
    }

    public String _b4xtable1_celllongclicked(String columnId, long rowId) throws Exception {
        _b4xtable1._getcolumn(columnId);
        BA.ObjectToString(_b4xtable1._getrow(rowId)
                .Get(columnId));
        return "";
    }

    /**
     * Restyles every visible row after the table has new data or shows another page; it relies on
     * _celltexts having been filled by populateData before _setdata raised this event.
     */
    public String _b4xtable1_dataupdated() throws Exception {
        Common.LogImpl("635717126", "--------------", -65281);
        String s = DateTime.Time(DateTime.getNow());
        Common.LogImpl("635717127", s, -65281);
        // Cleared before the walk so only urgent labels on the rows now visible are shaken, not
        // labels from an earlier page.
        mdlglobals._shakeviews.Clear();
        _tableselections._refresh();
        // With eight visible rows the loop runs for index 0 to 7 and reads layouts 1 to 8.
        int lastIndex = _b4xtable1._visiblerowids.getSize()
                - 1;
        int index = 0;
        while (index <= lastIndex) {
            long rowId = BA.ObjectToLongNumber(_b4xtable1._visiblerowids.Get(index));
            B4XViewWrapper emptyPanel = new B4XViewWrapper();
            List layouts = _tablecolumn.CellsLayouts;
            // The first cell layout is the header, so row index maps to layout index + 1
            index++;
            B4XViewWrapper panel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(emptyPanel, layouts.Get(index));
            LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) panel.GetView(0).getObject());
            Map row = _b4xtable1._getrow(rowId);
            // Rows with id 0 or below skip the styling and reach the blank styling after this
            // block.
            if (rowId > 0L) {
                int statusId = (int) BA.ObjectToNumber(row.Get(orderitemstable._status_idcol));
                // status_id is used directly as an array index, so it must lie within the range of
                // colorPalette.
                long statusColor = orderitemstatuses.colorPalette[statusId];
                // Example: with 3 texts, row id 3 reads index 2 and is styled; row id 4 gives
                // index 3, which is not below 3, so only its background is replaced.
                long textCount = _celltexts.getSize();
                long textIndex = rowId - 1L;
                if (textCount > textIndex) {
                    mdlglobals._textviewhelper._applystyle((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) label.getObject()));
                    label.setText(BA.ObjectToCharSequence(_celltexts.Get((int) textIndex)));
                    // Keeps the panel's current fill and sets a 4 dip border in the status color
                    // with 4 dip corners.
                    panel.SetColorAndBorder(panel.getColor(), Common.DipToCurrent(4), (int) statusColor,
                            Common.DipToCurrent(4));
                    // The padding array is left, top, right, bottom, so the text sits 3 dip from
                    // the left and bottom edges.
                    label.setPadding(new int[]{Common.DipToCurrent(3), Common.DipToCurrent(0),
                            Common.DipToCurrent(0), Common.DipToCurrent(3)});
                } else {
                    // In this branch the label's text is not set, so it keeps whatever it showed
                    // before.
                    label.setBackground(_tablehelper.createBackground(0)
                            .getObject());
                }
                // Any urgent value above 0 adds the label to the shake list; RefreshPage then
                // turns on _shaketimer when the list is non-empty.
                if ((int) BA.ObjectToNumber(row.Get(orderitemstable._urgentcol)) > 0) {
                    mdlglobals._shakeviews.Add(label.getObject());
                }
                // index was already advanced above, so continuing here moves on to the next
                // visible row and skips the blank styling.
                continue;
            }
            // Empty rows get no text and no border color
            label.setText(BA.ObjectToCharSequence(""));
            // A border color of 0 is fully transparent in ARGB, so an empty row shows no visible
            // border.
            panel.SetColorAndBorder(panel.getColor(), Common.DipToCurrent(4), 0, Common.DipToCurrent(4));
        }
        return "";
    }

    /**
     * Runs from innerInitialize before _initialize initializes the helpers, so it must create
     * those helper objects first.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _cs = new CSBuilder();
        _waitingsub = new Common.ResumableSubWrapper();
        _processing = false;
        _dialog = new b4xdialog();
        _listtemplate = new b4xlisttemplate();
        _isfirsttime = true;
        _isrefreshing = false;
        _b4xtable1 = new b4xtable();
        _b4xloadingindicator1 = new b4xloadingindicator();
        // This row limit also sets the number of cell layouts DataUpdated styles.
        _rowlimit = 8;
        _tableselections = new b4xtableselections();
        _itemlist = new List();
        _selecteditem_id = 0;
        _itemname_alt = "";
        _tablehelper = new clstablehelper();
        _tableinitialized = false;
        _tablecolumn = new b4xtable._b4xtablecolumn();
        _celltexts = new List();
        _shaketimer = new Timer();
        // Base value for each shake and for the 1.5× shake timer interval.
        _shakebase = 5000;
        _refreshtimer = new Timer();
        _notificationtimer = new Timer();
        _soundnotificationhelper = new clssoundnotificationhelper();
        // The language is read once here, so a later change to _isenglish does not update these
        // texts.
        _yestext = BA.ObjectToString(mdlglobals._isenglish
                ? "Yes" : "\u662f");
        _notext = BA.ObjectToString(mdlglobals._isenglish
                ? "No" : "\u4e0d");
        _selectoptiontext = BA.ObjectToString(mdlglobals._isenglish
                ? "Select an option" : "\u9009\u62e9\u4e00\u4e2a\u9009\u9879");
        return "";
    }

    /**
     * Passes the tag as the icon file name; _buildmenu attaches an icon only to the
     * mainmenu._textvalue9 entry, and only when that asset file exists.
     */
    public String _showmenu(String tag) throws Exception {
        List list = new List();
        list.Initialize();
        list.Add(mainmenu._textvalue0);
        list.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue24,
                mainmenu._textvalue19}));
        _buildmenu(list, tag);
        return "";
    }

    /**
     * Starts the count query and returns its wrapper at once, so a caller can WaitFor "complete"
     * and receive the Integer result.
     */
    public Common.ResumableSubWrapper _getrequestedcount()
            throws Exception {
        ResumableSub_GetRequestedCount count = new ResumableSub_GetRequestedCount(this);
        count.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), count);
    }

    /**
     * Stretches the table from its top down to the new visible height, for example newHeight 1200
     * with the table top at 200 gives a height of 1000, then refreshes it to redraw rows.
     */
    public String _ime_heightchanged(int newHeight, int oldHeight) throws Exception {
        if (_b4xtable1.IsInitialized()) {
            _b4xtable1._mbase.setHeight(newHeight
                    - _b4xtable1._mbase.getTop());
            _b4xtable1._refresh();
        }
        return "";
    }

    /**
     * innerInitialize must come first: it creates this.ba and, through class_globals, the helper
     * objects that the next two lines initialize.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _tablehelper._initialize(this.ba);
        _soundnotificationhelper._initialize(this.ba);
        return this;
    }

    /**
     * The Integer that "complete" delivers is the code returned by _postsingleresult; CellClicked
     * treats any value above 0 as success.
     */
    public Common.ResumableSubWrapper _markcooked(long itemId)
            throws Exception {
        ResumableSub_markCooked cooked = new ResumableSub_markCooked(this, itemId);
        cooked.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cooked);
    }

	/**
	 * Same contract as _markcooked, but posts the "inProgress" action.
	 */
	public Common.ResumableSubWrapper _markinprogress(long _inpackerid) throws Exception {
		ResumableSub_markInProgress rsub = new ResumableSub_markInProgress(this, _inpackerid);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Callers wait on the returned wrapper; it completes with httpOk after the table data is set,
	 * or earlier with a failing result code.
	 */
	public Common.ResumableSubWrapper _populatedata() throws Exception {
		ResumableSub_populateData rsub = new ResumableSub_populateData(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Fire and forget: nothing waits for the refresh to finish, so a caller continues at once.
	 */
	public void _refreshpage() throws Exception {
		new ResumableSub_RefreshPage(this).resume(ba, null);
	}

	/**
	 * Clearing _load_id comes before the refresh so the sound helper starts from 0 for this
	 * reload.
	 */
	public String _reloaddata() throws Exception {
		_soundnotificationhelper._load_id = 0;
		_refreshpage();
		return "";
	}

	public void _tmrplaynotificationsound_tick() throws Exception {
		new ResumableSub_tmrPlayNotificationSound_Tick(this).resume(ba, null);
	}

	/**
	 * Each tick starts a new RefreshPage without waiting for it to finish.
	 */
	public String _tmrrefreshdata_tick() throws Exception {
		_refreshpage();
		return "";
	}

	/**
	 * Takes the size once before the loop; the list is cleared and refilled by DataUpdated and
	 * populateData, both of which run on the same thread as this tick.
	 */
	public String _tmrshakeview_tick() throws Exception {
		BA.IterableList views = mdlglobals._shakeviews;
		int count = views.getSize();
		for (int i = 0; i < count; i++) {
			B4XViewWrapper view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), views.Get(i));
			// Every view in listC gets the same _shakebase value for its shake.
			ddgviewhelper._shakeview(ba, view, _shakebase);
		}
		return "";
	}

	/**
	 * Rebuilds the page's menu from scratch: clears the existing items, adds one item per tag in
	 * list order, then asks the activity to rebuild its options menu so the change shows.
	 */
	public String _buildmenu(List _menuitems, String _iconfile) throws Exception {
		b4xpages._getmanager(ba)._findpifromb4xpage(_root).Parent.MenuItems.Clear();
		int last = _menuitems.getSize() - 1;
		for (int i = 0; i <= last; i++) {
			String tag = BA.ObjectToString(_menuitems.Get(i));
			b4xpagesmanager._b4amenuitem menuItem = b4xpages._addmenuitem(ba, this, tag);
			// only the icon item is shown in the action bar, and only when its image exists
			if (tag.equals(mainmenu._textvalue9) && _iconfile.length() > 0) {
				// An empty file name or a missing asset leaves the item in the overflow menu
				// without a bitmap.
				if (File.Exists(File.getDirAssets(), _iconfile)) {
					CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
					bitmap.Initialize(File.getDirAssets(), _iconfile);
					menuItem.AddToBar = true;
					menuItem.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) bitmap.getObject());
				}
			}
		}
		// invalidateOptionsMenu is called by reflection on the activity context; without it the
		// old menu would stay until Android rebuilt it on its own.
		JavaObject context = new JavaObject();
		context.InitializeContext(ba);
		context.RunMethod("invalidateOptionsMenu", (Object[]) Common.Null);
		return "";
	}

	/**
	 * Builds the title at 0.7 relative size; the Magenta and Black colors stay pushed, and the
	 * first Pop only closes Blue, so "(" and ")" are drawn in black. PopAll closes the rest,
	 * including RelativeSize.
	 */
	public String _updatetitle() throws Exception {
		_cs.Initialize();
		_cs.RelativeSize(0.7F)
				.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._bizname))
				.Color(Colors.Black).Append(BA.ObjectToCharSequence(" Cook-"))
				.Color(Colors.Blue).Append(BA.ObjectToCharSequence(mdlglobals._username))
				.Pop().Append(BA.ObjectToCharSequence("("))
				.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(cookposts._describepostflags(ba, mdlglobals._post_ids).getObject()))
				.Pop().Append(BA.ObjectToCharSequence(")")).PopAll();
		// The finished CharSequence is taken from _cs here; the next Initialize on _cs starts a
		// new text.
		b4xpages._settitle(ba, this, _cs.getObject());
		return "";
	}

	/**
	 * Stores the sender and returns SubNotFound for every name, so no sub is dispatched from this
	 * method.
	 */
	@Override
	public Object callSub(String subName, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	public String _b4xtable1_headerclicked(String _columnid) throws Exception {
		return "";
	}

	public String _b4xtable1_headerlongclicked(String _columnid) throws Exception {
		return "";
	}

	public String _clv1_itemclick(int _index, Object _value) throws Exception {
		return "";
	}

	public String _clv1_itemlongclick(int _index, Object _value) throws Exception {
		return "";
	}

	public String _clv1_reachend() throws Exception {
		return "";
	}

	public String _clv1_scrollchanged(int _offset) throws Exception {
		return "";
	}

	public String _clv1_visiblerangechanged(int _firstindex, int _lastindex) throws Exception {
		return "";
	}

	public void _complete(int _intresult) throws Exception {}

	public String _emptyhandler() throws Exception {
		return "";
	}

	/**
	 * Polls the server for new requested items and plays the cook sound. Control runs 0 → 1 → 3 →
	 * 14 → 4 → 6 or 8 → 9 → 10 → 12 → 13, or jumps from 1 straight to 10 when _refreshtimer is
	 * enabled.
	 */
	public static class ResumableSub_tmrPlayNotificationSound_Tick extends BA.ResumableSub {
		public ResumableSub_tmrPlayNotificationSound_Tick(com.valrobex.quisila.pgecook parent) {
			this.parent = parent;
		}
		com.valrobex.quisila.pgecook parent;
		/**
		 * Kept as a field so the count survives the wait between state 3 and state 14.
		 */
		int _intresult = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						parent.__c.LogImpl("636569089","entering tmrPlayNotificationSound_tick",parent.__c.Colors.Blue);
						// Any tick that finds _refreshtimer enabled skips the check and goes
						// straight to case 10, so the sound decision reuses the flagF value left
						// by an earlier tick.
						if (true) break;

					case 1:
						state = 10;
						// check for new items only while the timer is idle
						if (!parent._refreshtimer.getEnabled()) { 
						// Because Appear enables _refreshtimer and Disappear disables it, the
						// count is queried only while the page is hidden; while the page is
						// visible, populateData sets _hasnewitems instead.
						this.state = 3;
}
						if (true) break;

					case 3:
						state = 4;
						// state 4 set above is overwritten with 14 before returning, so the sub
						// resumes in state 14 when the count arrives.
						parent._waitingsub = parent._getrequestedcount();
						parent.__c.WaitFor("complete", ba, this, parent._waitingsub);
						this.state = 14;
						return;
					case 14:
						this.state = 4;
						// Example: a result of 3 goes through state 8 and sets _hasnewitems to
						// true, 0 sets it false, and any negative value shows the toast and leaves
						// the flag unchanged.
						_intresult = (Integer) result[0];
						if (true) break;

					case 4:
						state = 9;
						if (_intresult<0) { 
						this.state = 6;
}else {
						this.state = 8;
}
						if (true) break;

					case 6:
						state = 9;
						parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Failed to read remote database data.  Check internet connection"),parent.__c.True);
						if (true) break;

					case 8:
						state = 9;
						mdlglobals._hasnewitems = _intresult>0;
						if (true) break;

					case 9:
						state = 10;
						if (true) break;

					case 10:
						state = 13;
						if (mdlglobals._hasnewitems) { 
						this.state = 12;
}
						if (true) break;

					case 12:
						state = 13;
						// The current post ids are passed on so the helper can pick the sound for
						// this cook's posts.
						parent._soundnotificationhelper._playcooksound(mdlglobals._post_ids);
						if (true) break;

					case 13:
						state = -1;
						if (true) break;

				}
			}
		}
	}
/**
 * Reloads the table behind a loading indicator: state 0 waits for populateData, and state 1 runs
 * once it completes, whatever its result.
 */
public static class ResumableSub_RefreshPage extends BA.ResumableSub {
		public ResumableSub_RefreshPage(com.valrobex.quisila.pgecook parent) {
			this.parent = parent;
		}
		com.valrobex.quisila.pgecook parent;
		int _intresult = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						// state is first set to -1 and then replaced by 1 below, so the sub
						// resumes in state 1.
						state = -1;
						parent._b4xloadingindicator1._show();
						parent.__c.WaitFor("complete", ba, this, parent._populatedata());
						this.state = 1;
						return;

					case 1:
						state = -1;
						_intresult = (Integer) result[0];
						// shaking only makes sense while there are views to shake
						parent._shaketimer.setEnabled(mdlglobals._shakeviews.getSize()>0);
						// Each completed refresh brings the cook page to the front.
						b4xpages._showpage(ba, pageids._cook);
						parent._b4xloadingindicator1._hide();
						// The title is rebuilt after every load, so changes to the user or post
						// flags show up on the next refresh.
						parent._updatetitle();
						if (true) break;

				}
			}
		}
	}
    /**
     * Fetches the active items of this business and fills the table. States 0 and 82 post to
     * cook.php and read the code; 1, 3 and 5 classify it; 6 resets the shared lists; 83, 9 to 80
     * and 84 loop once per returned map; 81 and 86 set the table data and return httpOk.
     */
    public static class ResumableSub_populateData
        extends BA.ResumableSub {
        public ResumableSub_populateData(pgecook parent) {
            this.parent = parent;
        }

        /**
         * Every local is a field so it keeps its value across the WaitFor calls in states 0, 26
         * and 81.
         */
        pgecook parent;
        String action;
        clshttpjobhelper httpJobHelper;
        Map mapData;
        int intResult;
        boolean unused;
        List lstData;
        List lstB4xTableData;
        CSBuilder csbOverview;
        int groupLen;
        int index;
        Map m;
        Object[] cols;
        int orderItemId;
        int orderId;
        int mealId;
        int itemId;
        int statusId;
        String status;
        float quantity;
        float mealQuantity;
        long packerId;
        Map mapPacker;
        String packer;
        String itemNote;
        int urgent;
        long requestedTime;
        long inProgressTime;
        long cookedTime;
        long receivedTime;
        int categoryId;
        int orderTypeId;
        String msgError;
        Map mi;
        String item;
        String orderType;
        String orderNote;
        Map mmi;
        String shortName;
        float totalQuantity;
        String strRequestedTime;
        int intLapsedSeconds;
        BA.IterableList group;

        @Override
        public void resume(BA ba,
                           Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0: {
                        state = 1;
                        Common.LogImpl("636110337", Common.SmartStringFormatter("", Common.DateTime.Time(Common.DateTime.getNow())) + ": entering pgeCook.populateData", 0xff0000ff);
                        // Reset before the fetch; state 12 sets it again for any row whose status
                        // is statusNew, which the notification tick then uses.
                        mdlglobals._hasnewitems = false;
                        // request all active items of this business from the server
                        action = "getActiveItemsByBiz_id";
                        httpJobHelper = new clshttpjobhelper();
                        httpJobHelper._initialize(ba);
                        mapData = new Map();
                        // The server receives the action name, the business id and the cook's post
                        // ids.
                        mapData = Common.createMap(new Object[]{(Object) ("action"), (Object) (action), (Object) ("biz_id"), (Object) (mdlglobals._biz_id),
                            "post_ids", mdlglobals._post_ids});
                        parent._waitingsub = new Common.ResumableSubWrapper();
                        // The call returns a wrapper to wait on, while the received rows are read
                        // later from httpJobHelper._lastresult.
                        parent._waitingsub = httpJobHelper._postlistresult("cook.php", mapData);
                        Common.WaitFor("complete", ba, this, parent._waitingsub);
                        // The sub resumes in state 82, which stores the code in intResult and goes
                        // on to state 1.
                        state = 82;
                        return;
                    }
                    case 1:
                        state = 6;
                        // httpNone and every code at or above httpCancelled continue to state 6;
                        // codes below httpCancelled end the sub with the raw code.
                        if (intResult == httpjobresultcodes.httpNone) {
                            state = 3;
                        }
                        else if (intResult < httpjobresultcodes.httpCancelled) {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 6;
                        break;
                    case 5:
                        state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get order item data.  Check internet connection"), true);
                        // RefreshPage only stores this value, so it still hides the indicator and
                        // updates the title after a failure.
                        Common.ReturnFromResumableSub(this, intResult);
                        return;
                    case 6:
                        state = 7;
                        lstData = new List();
                        // The new List is replaced at once by the helper's result list, which the
                        // loop then walks.
                        lstData = httpJobHelper._lastresult;
                        lstB4xTableData = new List();
                        lstB4xTableData.Initialize();
                        // Reset on every run so rows from an earlier call do not pile up in
                        // _celltexts or listC.
                        parent._celltexts.Initialize();
                        mdlglobals._shakeviews.Clear();
                        csbOverview = new CSBuilder();
                        break;
                    case 7:
                        // one table row per received order item
                        state = 81;
                        m = new Map();
                        // The loop counter and length live in fields because the row body can wait
                        // in state 26.
                        group = lstData;
                        index = 0;
                        groupLen = group.getSize();
                        state = 83;
                        break;
                    case 9:
                        state = 10;
                        // The 17 values follow the order of the _addcolumn calls in
                        // B4XPage_Created: overview first, then the ids, status, quantity, notes,
                        // urgent flag, four times, category, order note, order type and meal
                        // quantity.
                        cols = new Object[17];
                        for (int i0 = 0; i0 < cols.length; i0++) {
                            cols[i0] = new Object();
                        }
                        orderItemId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._orderitem_idcol)));
                        orderId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._order_idcol)));
                        mealId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._meal_idcol)));
                        itemId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._item_idcol)));
                        statusId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._status_idcol)));
                        break;
                    case 10:
                        state = 13;
                        if (statusId == orderitemstatuses.statusNew) {
                            state = 12;
                        }
                        break;
                    case 12:
                        state = 13;
                        mdlglobals._hasnewitems = true;
                        break;
                    case 13:
                        state = 14;
                        status = "";
                        quantity = (float)(BA.ObjectToNumber(m.Get(orderitemstable._quantitycol)));
                        mealQuantity = (float)(BA.ObjectToNumber(m.Get(orderitemstable._mealquantitycol)));
                        packerId = BA.ObjectToLongNumber(m.Get(orderitemstable._packer_idcol));
                        mapPacker = new Map();
                        mapPacker = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals._users.Get(BA.NumberToString(packerId)));
                        packer = "Unknown packer";
                        break;
                    case 14:
                        state = 17;
                        if (mapPacker.IsInitialized()) {
                            state = 16;
                        }
                        break;
                    case 16:
                        state = 17;
                        packer = BA.ObjectToString(mapPacker.GetDefault(userstable._dbfield_user, "Unknown packer"));
                        break;
                    case 17:
                        state = 18;
                        itemNote = BA.ObjectToString(m.Get(orderitemstable._itemnotecol));
                        break;
                    case 18:
                        state = 23;
                        // The literal text "null" from the server becomes an empty note; any other
                        // value goes through _decrypt.
                        if (itemNote.equals("null")) {
                            state = 20;
                        }
                        else {
                            state = 22;
                        }
                        break;
                    case 20:
                        state = 23;
                        itemNote = "";
                        break;
                    case 22:
                        state = 23;
                        itemNote = mdlglobals._mysqlaeshelper._decrypt(itemNote);
                        break;
                    case 23:
                        state = 24;
                        // The decoded note replaces the raw value in this row's map.
                        m.Put(orderitemstable._itemnotecol, itemNote);
                        urgent = (int)(BA.ObjectToNumber(m.Get(orderitemstable._urgentcol)));
                        requestedTime = BA.ObjectToLongNumber(m.Get(orderitemstable._requestedtimecol));
                        inProgressTime = BA.ObjectToLongNumber(m.Get(orderitemstable._inprogresstimecol));
                        cookedTime = BA.ObjectToLongNumber(m.Get(orderitemstable._cookedtimecol));
                        receivedTime = BA.ObjectToLongNumber(m.Get(orderitemstable._receivedtimecol));
                        // A missing category or order type becomes 0, which the name lookups below
                        // treat as no order type and which fails the meal check in state 65.
                        categoryId = (int)(BA.ObjectToNumber(m.GetDefault(orderitemstable._category_idcol, 0)));
                        orderTypeId = (int)(BA.ObjectToNumber(m.GetDefault(orderitemstable._ordertype_idcol, 0)));
                        break;
                    case 24:
                        state = 31;
                        // Checked on every row, but items load only while the cache is still
                        // empty, so the wait in state 26 happens at most until one load fills it.
                        if (mdlglobals._items._getsize() == 0) {
                            state = 26;
                        }
                        break;
                    case 26:
                        // item data not loaded yet: load it before continuing
                        state = 27;
                        Common.WaitFor("complete", ba, this, b4xpages._mainpage(ba)._itemhelper._loaditems());
                        state = 85;
                        return;
                    case 27:
                        state = 30;
                        // On failure the row is still built; if the item lookup then finds
                        // nothing, state 42 supplies the fallback names.
                        if (intResult < 0) {
                            state = 29;
                        }
                        break;
                    case 29:
                        state = 30;
                        msgError = "Failed to get all item data";
                        Common.LogImpl("636110424", msgError, Colors.Red);
                        Common.ToastMessageShow(BA.ObjectToCharSequence(msgError), true);
                        break;
                    case 30:
                        state = 31;
                        break;
                    case 31:
                        state = 32;
                        mi = new Map();
                        mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals._items._get(BA.NumberToString(itemId)));
                        item = "";
                        orderType = "";
                        break;
                    case 32:
                        state = 43;
                        if (mi.IsInitialized()) {
                            state = 34;
                        }
                        else {
                            state = 42;
                        }
                        break;
                    case 34:
                        state = 35;
                        break;
                    case 35:
                        state = 40;
                        if (mdlglobals._isenglish) {
                            state = 37;
                        }
                        else {
                            state = 39;
                        }
                        break;
                    case 37:
                        state = 40;
                        item = BA.ObjectToString(mi.GetDefault(itemstable._itemtextkey, "Unknown item"));
                        // Order type ids start at 1: id 2 reads list index 1, and id 0 gives an
                        // empty type.
                        orderType = orderTypeId > 0 ? BA.ObjectToString(ordertypes.typeNamesList.Get(orderTypeId - 1)) : "";
                        // statusId is used directly as an index into the status arrays, so it must
                        // lie within their range.
                        status = orderitemstatuses.statusKeys[statusId];
                        break;
                    case 39:
                        state = 40;
                        item = BA.ObjectToString(mi.GetDefault(itemstable._itemlabelkey, "未知物品"));
                        orderType = orderTypeId > 0 ? BA.ObjectToString(ordertypes.typeValuesList.Get(orderTypeId - 1)) : "";
                        status = orderitemstatuses.statusLabels[statusId];
                        break;
                    case 40:
                        state = 43;
                        break;
                    case 42:
                        state = 43;
                        // Without item data the type slot shows the order type code as a number
                        // rather than a name.
                        item = "unknown item";
                        orderType = BA.NumberToString(ordertypes.orderTypeOneCode);
                        break;
                    case 43:
                        state = 44;
                        // Starts each row's text as "(packer, #orderId, type)" with the packer in
                        // magenta, the order number in black and the type in blue; for example
                        // packer "Unknown packer", order 57 and an empty type give "(Unknown
                        // packer, #57, )".
                        csbOverview.Initialize().Append(BA.ObjectToCharSequence("(")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("", packer) + ", ")).Pop().Color(Colors.Black).Append(BA.ObjectToCharSequence("#" + Common.SmartStringFormatter("1.0", orderId) + ", ")).Pop().Color(Colors.Blue).Append(BA.ObjectToCharSequence("" + Common.SmartStringFormatter("", orderType))).Pop().Append(BA.ObjectToCharSequence(")"));
                        orderNote = BA.ObjectToString(m.Get(orderitemstable._ordernotecol));
                        break;
                    case 44:
                        state = 53;
                        // Notes shorter than _minencryptedlength become empty; longer ones are decoded,
                        // and a decoded "null" also becomes empty.
                        if (orderNote.length() >= mdlglobals._mysqlaeshelper._minencryptedlength) {
                            state = 46;
                        }
                        else {
                            state = 52;
                        }
                        break;
                    case 46:
                        state = 47;
                        orderNote = mdlglobals._mysqlaeshelper._decrypt(orderNote);
                        break;
                    case 47:
                        state = 50;
                        if (orderNote.equals("null")) {
                            state = 49;
                        }
                        break;
                    case 49:
                        state = 50;
                        orderNote = "";
                        break;
                    case 50:
                        state = 53;
                        break;
                    case 52:
                        state = 53;
                        orderNote = "";
                        break;
                    case 53:
                        state = 54;
                        // This Color is closed by the Pop in state 64, so both notes and the "/"
                        // between them are magenta.
                        csbOverview.Color(Colors.Magenta);
                        break;
                    case 54:
                        state = 57;
                        if (orderNote.length() > 0) {
                            state = 56;
                        }
                        break;
                    case 56:
                        state = 57;
                        csbOverview.Append(BA.ObjectToCharSequence(orderNote));
                        break;
                    case 57:
                        state = 64;
                        // Example: order note "A" with item note "B" gives "A/B"; an item note
                        // alone gives "B"; two empty notes add nothing before the space.
                        if (itemNote.length() > 0) {
                            state = 59;
                        }
                        break;
                    case 59:
                        state = 60;
                        break;
                    case 60:
                        state = 63;
                        if (orderNote.length() > 0) {
                            state = 62;
                        }
                        break;
                    case 62:
                        state = 63;
                        csbOverview.Append(BA.ObjectToCharSequence("/"));
                        break;
                    case 63:
                        state = 64;
                        csbOverview.Append(BA.ObjectToCharSequence(itemNote));
                        break;
                    case 64:
                        state = 65;
                        csbOverview.Pop().Append(BA.ObjectToCharSequence(" "));
                        break;
                    case 65:
                        state = 72;
                        // Categories at or above codeThirteen get a bracketed meal part, e.g.
                        // "[1.5 name] " with a meal quantity of 1.5; a meal quantity of 1 or less
                        // shows only the name.
                        if (categoryId >= categories.codeThirteen) {
                            state = 67;
                        }
                        break;
                    case 67:
                        state = 68;
                        csbOverview.Color(0xff8a2be2).Append(BA.ObjectToCharSequence("["));
                        break;
                    case 68:
                        state = 71;
                        if (mealQuantity > 1) {
                            state = 70;
                        }
                        break;
                    case 70:
                        state = 71;
                        csbOverview.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", mealQuantity) + " "));
                        break;
                    case 71:
                        state = 72;
                        mmi = new Map();
                        mmi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals._items._get(BA.NumberToString(mealId)));
                        // The meal's group name comes from its own item entry looked up by meal
                        // id, and is empty when that entry is missing.
                        shortName = mmi.IsInitialized() ? BA.ObjectToString(mmi.Get(itemstable._itemgroupkey)) : "";
                        csbOverview.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("", shortName) + "] ")).Pop();
                        break;
                    case 72:
                        state = 73;
                        csbOverview.Append(BA.ObjectToCharSequence("\n"));
                        // Example: quantity 2 with meal quantity 1.5 gives 3, shown as "3 " before
                        // the item; a total of exactly 1 shows no count.
                        totalQuantity = quantity * mealQuantity;
                        Common.LogImpl("636110497", "totalQuantity=" + BA.NumberToString(totalQuantity), Colors.Blue);
                        break;
                    case 73:
                        state = 76;
                        if (totalQuantity != 1) {
                            state = 75;
                        }
                        break;
                    case 75:
                        state = 76;
                        csbOverview.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", totalQuantity) + " ")).Pop();
                        break;
                    case 76:
                        state = 77;
                        csbOverview.Color(Colors.Blue).Append(BA.ObjectToCharSequence(item)).Pop().Append(BA.ObjectToCharSequence("\n"));
                        // The same row text goes to _celltexts and to column 0; the builder is
                        // reset only at the next row's Initialize, after both have been taken.
                        parent._celltexts.Add(csbOverview.getObject());
                        cols[0] = (Object) (csbOverview.getObject());
                        cols[1] = (Object) (orderItemId);
                        cols[2] = (Object) (orderId);
                        cols[3] = (Object) (itemId);
                        cols[4] = (Object) (statusId);
                        cols[5] = (Object) (status);
                        cols[6] = (Object) (quantity);
                        cols[7] = (Object) (itemNote);
                        cols[8] = (Object) (urgent);
                        // Sets the app-wide time format, so every later DateTime.Time call,
                        // including the log lines in this class, prints HH:mm:ss.
                        DateTime.setTimeFormat("HH:mm:ss");
                        strRequestedTime = "";
                        break;
                    case 77:
                        state = 80;
                        if (requestedTime > 0) {
                            state = 79;
                        }
                        break;
                    case 79:
                        // server times are in seconds
                        state = 80;
                        // Server times are in seconds and DateTime.Time takes milliseconds; a
                        // requested time of 0 keeps the empty string.
                        strRequestedTime = Common.DateTime.Time(requestedTime * 1000);
                        break;
                    case 80:
                        state = 84;
                        cols[9] = (Object) (strRequestedTime);
                        // Each stage is shown as seconds after the request, e.g. requested 1000
                        // and in progress 1090 give 90; a stage time of 0 gives a negative
                        // difference, which is passed to _formatseconds as it is.
                        intLapsedSeconds = (int)(inProgressTime - requestedTime);
                        cols[10] = (Object) (timehelper._formatseconds(ba, intLapsedSeconds));
                        intLapsedSeconds = (int)(cookedTime - requestedTime);
                        cols[11] = (Object) (timehelper._formatseconds(ba, intLapsedSeconds));
                        intLapsedSeconds = (int)(receivedTime - requestedTime);
                        cols[12] = (Object) (timehelper._formatseconds(ba, intLapsedSeconds));
                        cols[13] = (Object) (categoryId);
                        cols[14] = (Object) (orderNote);
                        cols[15] = (Object) (orderTypeId);
                        cols[16] = (Object) (mealQuantity);
                        // The array is added after all 17 slots are set; state 84 then advances to
                        // the next server row.
                        lstB4xTableData.Add(cols);
                        break;
                    case 81:
                        state = -1;
                        // state -1 is overwritten with 86 before returning, so the sub resumes in
                        // state 86 once _setdata completes.
                        Common.WaitFor("complete", ba, this, parent._b4xtable1._setdata(lstB4xTableData));
                        state = 86;
                        return;
                    case 82:
                        state = 1;
                        intResult = (int) result[0];
                        Common.LogImpl("636110351", "intResult=" + BA.NumberToString(intResult), 0);
                        break;
                    case 83:
                        state = 81;
                        // When the index reaches the list length the loop exits to state 81; an
                        // empty server list therefore sets empty table data.
                        if (index < groupLen) {
                            state = 9;
                            m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group.Get(index));
                        }
                        break;
                    case 84:
                        state = 83;
                        index++;
                        break;
                    case 85:
                        state = 27;
                        // The item load result is stored here and checked in state 27.
                        intResult = (int) result[0];
                        break;
                    case 86:
                        state = -1;
                        unused = (boolean) result[0];
                        // Returns httpOk whenever the table data was set, even if an item load in
                        // state 26 failed.
                        parent._tableinitialized = true;
                        Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
                        return;
                }
            }
        }
    }

/**
 * Posts the "inProgress" action for one order item and completes with the server's Integer code.
 * State 0 posts and waits, state 1 logs and returns the code, and -1 ends the loop.
 */
public static class ResumableSub_markInProgress extends BA.ResumableSub {
	String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
int _intresult = 0;
pgecook parent;
long _orderitem_id;

public ResumableSub_markInProgress(pgecook parent,long _orderitem_id) {
this.parent = parent;
this._orderitem_id = _orderitem_id;
}

@Override
    public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        int state = this.state;
        if (state == -1) {
            break;
        }
        if (state != 0) {
            if (state != 1) {
                continue;
            }
            // Resumed after the "complete" event of the posted job
            this.state = -1;
            _intresult = (Integer) result[0];
            parent.__c.LogImpl("636306953","intResult="+BA.NumberToString(_intresult),0);
            parent.__c.ReturnFromResumableSub(this,_intresult);
            return;
        }
        this.state = -1;
        _action = "inProgress";
        _httpjobhelper = new clshttpjobhelper();
        _httpjobhelper._initialize(ba);
        _mapdata = new Map();
        parent._waitingsub = new Common.ResumableSubWrapper();
        // The body carries the action, the order item id and the current user id as cook_id.
        _mapdata = parent.__c.createMap(new Object[] {"action",_action,"orderItem_id",_orderitem_id,"cook_id",mdlglobals._user_id});
        parent._waitingsub = _httpjobhelper._postsingleresult("cook.php",_mapdata);
        parent.__c.WaitFor("complete", ba, this, parent._waitingsub);
        this.state = 1;
        return;
    }
    parent.__c.ReturnFromResumableSub(this,null);
}
}

/**
 * Same two-state flow as markInProgress, but posts the "cooked" action.
 */
public static class ResumableSub_markCooked extends BA.ResumableSub {
String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
int _intresult = 0;
pgecook parent;
	long _orderitem_id;

public ResumableSub_markCooked(pgecook parent,long _orderitem_id) {
this.parent = parent;
this._orderitem_id = _orderitem_id;
}

@Override
    public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        int state = this.state;
        if (state == -1) {
            break;
        }
        if (state != 0) {
            if (state != 1) {
                continue;
            }
            // Resumed after the "complete" event of the posted job
            this.state = -1;
            _intresult = (Integer) result[0];
            parent.__c.LogImpl("636372489","intResult="+BA.NumberToString(_intresult),0);
            parent.__c.ReturnFromResumableSub(this,_intresult);
            return;
        }
        this.state = -1;
        _action = "cooked";
        _httpjobhelper = new clshttpjobhelper();
        _httpjobhelper._initialize(ba);
        _mapdata = new Map();
        parent._waitingsub = new Common.ResumableSubWrapper();
        // Only the action value differs from the inProgress request.
        _mapdata = parent.__c.createMap(new Object[] {"action",_action,"orderItem_id",_orderitem_id,"cook_id",mdlglobals._user_id});
        parent._waitingsub = _httpjobhelper._postsingleresult("cook.php",_mapdata);
        parent.__c.WaitFor("complete", ba, this, parent._waitingsub);
        this.state = 1;
        return;
    }
    parent.__c.ReturnFromResumableSub(this,null);
}
}

/**
 * Asks the server how many items are requested for this business and posts. States 3 and 11 post
 * and read the code, 4, 6 and 7 return it, and state 9 is the catch handler that turns any
 * exception into _error.
 */
public static class ResumableSub_GetRequestedCount extends BA.ResumableSub {
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
pgecook parent;

public ResumableSub_GetRequestedCount(pgecook parent) {
this.parent = parent;
}

@Override
    public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 10;
// catchState 9 covers states 3 through 11, so an exception while posting or reading the result
// goes to state 9.
this.catchState = 9;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 9;
_action = "getRequestedCount";
_mapdata = new Map();
// The same biz_id and post_ids pair as populateData sends, so the count covers the same items.
_mapdata = parent.__c.createMap(new Object[] {"action",_action,"biz_id",mdlglobals._biz_id,"post_ids",mdlglobals._post_ids});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._waitingsub = _httpjobhelper._postsingleresult("cook.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, parent._waitingsub);
this.state = 11;
return;

case 4:
//if
this.state = 7;
// Any code below httpNone counts as failure: a toast is shown and the caller gets _error, not the
// raw code.
if (_intresult < httpjobresultcodes.httpNone) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to get data. Check internet connection"),true);
parent.__c.ReturnFromResumableSub(this,httpjobresultcodes._error);
return;

case 7:
this.state = 10;
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

case 9:
//catch
this.state = 10;
// Clearing catchState inside the handler means a second exception is rethrown to the caller
// instead of looping.
this.catchState = 0;
parent.__c.LogImpl("636634641",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ReturnFromResumableSub(this,httpjobresultcodes._error);
return;

case 10:
this.state = -1;
this.catchState = 0;
continue;

case 11:
// Resumed after the "complete" event of the posted job
this.state = 4;
_intresult = (Integer) result[0];
parent.__c.LogImpl("636634633","intResult="+BA.NumberToString(_intresult),0);
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception is passed up.
            if (this.catchState == 0) {
                throw e;
            }
            // Jumps to the handler state and records the exception so LastException can log it.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Handles a row tap. It reads the row and item data, then branches on the status: a new item is
 * offered "start working" and posted with _markinprogress, a ready item is offered "is cooked" and
 * posted with _markcooked, and any other status ends without a dialog.
 */
public static class ResumableSub_B4XTable1_CellClicked extends BA.ResumableSub {

public ResumableSub_B4XTable1_CellClicked(pgecook parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
com.valrobex.quisila.pgecook parent;
String _columnid;
long _rowid;
Map _rowdata = null;
long _orderitem_id = 0L;
Map _mi = null;
String _selecteditem2 = "";
int _selectedpost_ids = 0;
String _shortname = "";
int _category_id = 0;
String _category = "";
int _status_id = 0;
int _order_id = 0;
float _quantity = 0f;
String _ordernote = "";
Map _maporder = null;
String _note = "";
String _item = "";
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                parent._itemlist = new List();
                parent._itemlist.Initialize();
                // The selection is updated first, so the row is highlighted before any dialog
                // appears.
                parent._tableselections._cellclicked(_columnid,_rowid);
                _rowdata = new Map();
                _rowdata = parent._b4xtable1._getrow(_rowid);
                // The item id is narrowed to int for the lookups below, while the order item id
                // stays a long for _markinprogress and _markcooked.
                parent._selecteditem_id = (int)(BA.ObjectToNumber(_rowdata.Get((Object)(parent._orderitemstable._item_idcol))));
                _orderitem_id = BA.ObjectToLongNumber(_rowdata.Get((Object)(parent._orderitemstable._orderitem_idcol)));
                _mi = new Map();
                // the selected item's own fields, looked up by its id
                _mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent._mdlglobals._items._get(BA.NumberToString(parent._selecteditem_id))));
                parent._itemname_alt = BA.ObjectToString(_mi.GetDefault((Object)(parent._itemstable._itemtextkey),(Object)("")));
                _selecteditem2 = BA.ObjectToString(_mi.GetDefault((Object)(parent._itemstable._itemlabelkey),(Object)("")));
                // These post bits decide in states 8 and 28 whether this device may act on the
                // item.
                _selectedpost_ids = (int)(BA.ObjectToNumber(_mi.GetDefault((Object)(parent._itemstable._post_ids),(Object)(0))));
                _shortname = parent._b4xpages._mainpage(ba)._itemhelper._getshortname(parent._selecteditem_id);
                _category_id = parent._b4xpages._mainpage(ba)._itemhelper._getcategory_id(parent._selecteditem_id);
                _category = parent._b4xpages._mainpage(ba)._itemhelper._getcategoryname(parent._selecteditem_id);
                _status_id = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._orderitemstable._status_idcol),(Object)(0))));
                _order_id = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._orderitemstable._order_idcol),(Object)(0))));
                _quantity = (float)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._orderitemstable._quantitycol),(Object)(0))));
                _ordernote = "";
                if (true) break;

            case 1:
                // take the order's note when the order is known
                this.state = 4;
                // Orders are keyed by the order id as a string; an unknown order leaves the note
                // empty.
                if (parent._mdlglobals._orders.ContainsKey((Object)(BA.NumberToString(_order_id)))) { 
                    this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                _maporder = new Map();
                _maporder = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent._mdlglobals._orders.Get((Object)(BA.NumberToString(_order_id)))));
                _ordernote = BA.ObjectToString(_maporder.GetDefault((Object)("note"),(Object)("")));
                if (true) break;

            case 4:
                this.state = 5;
                _note = BA.ObjectToString(_rowdata.GetDefault((Object)(parent._orderitemstable._b4xtable_itemnotecol),(Object)("")));
                parent._listtemplate = new b4xlisttemplate();
                // A new list template replaces the earlier one on every click and is restyled
                // before use.
                parent._listtemplate._initialize(ba);
                parent._lightthemedialog._stylelisttemplate(ba,parent._listtemplate);
                if (true) break;

            case 5:
                this.state = 52;
                // switchObjectToInt gives 0 for statusNew, 1 for statusReady, 2 for statusServed,
                // 3 for statusCancelled, and -1 for anything else, which goes to state 51.
                switch (BA.switchObjectToInt(_status_id,parent._orderitemstatuses.statusNew,parent._orderitemstatuses.statusReady,parent._orderitemstatuses.statusServed,parent._orderitemstatuses.statusCancelled)) {
                    case 0: {
                        this.state = 7;
                        break;
                    }
                    case 1: {
                        this.state = 27;
                        break;
                    }
                    case 2: {
                        this.state = 47;
                        break;
                    }
                    case 3: {
                        this.state = 49;
                        break;
                    }
                    default: {
                    this.state = 51;
                    break;
                }
                }
                if (true) break;

            case 7:
                this.state = 8;
                if (true) break;

            case 8:
                // items for both the deep fryer and the wok need this post's deep fryer
                this.state = 15;
                if (parent.__c.Bit.And(parent._cookposts._post_id_deepfryer+parent._cookposts._post_id_wok,_selectedpost_ids)==3) { 
                    this.state = 10;
                }if (true) break;

            case 10:
                this.state = 11;
                if (true) break;

            case 11:
                this.state = 14;
                // When the item's masked post bits equal 3 and this device's _post_ids lacks the
                // deep fryer bit, the click ends at state 13 without a dialog.
                if (parent.__c.Bit.And(parent._mdlglobals._post_ids,parent._cookposts._post_id_deepfryer)!=parent._cookposts._post_id_deepfryer) { 
                    this.state = 13;
                }if (true) break;

            case 13:
                this.state = 14;
                // Returning without a WaitFor leaves nothing to resume the sub, so the click ends
                // here.
                return;

            case 14:
                this.state = 15;
                ;
                if (true) break;

            case 15:
                this.state = 16;
                // English shows the item's _itemtextkey value; otherwise its _itemlabelkey value.
                _item = BA.ObjectToString((parent._mdlglobals._isenglish ? (Object)(parent._itemname_alt) : (Object)(_selecteditem2)));
                parent._dialog._title = _item;
                parent._cs.Initialize().Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(((parent._mdlglobals._isenglish) ? ("Start working on ") : ("开始制作 ")))).Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(_item)).Pop().Append(BA.ObjectToCharSequence("?")).PopAll();
                // Two buttons only; the empty cancel text leaves just yes and no.
                parent._waitingsub = parent._dialog._show(parent._cs.getObject(),parent._yestext,parent._notext,"");
                parent.__c.WaitFor("complete", ba, this, parent._waitingsub);
                this.state = 53;
                return;
            case 53:
                this.state = 16;
                _intresult = (Integer) result[0];
                ;
                if (true) break;

            case 16:
                // go on only when the user confirmed
                this.state = 19;
                // Any answer other than the positive response ends the sub in state 18 without
                // posting.
                if (_intresult!=parent._xui.DialogResponse_Positive) { 
                    this.state = 18;
                }if (true) break;

            case 18:
                this.state = 19;
                return;

            case 19:
                this.state = 20;
                // The long order item id is posted as is; the sub resumes in state 54 with the
                // server's code.
                parent._waitingsub = parent._markinprogress(_orderitem_id);
                parent.__c.WaitFor("complete", ba, this, parent._waitingsub);
                this.state = 54;
                return;
            case 54:
                this.state = 20;
                _intresult = (Integer) result[0];
                ;
                if (true) break;

            case 20:
                this.state = 25;
                // A positive code reloads the table; 0 or a negative code shows a toast and leaves
                // the table as it was.
                if (_intresult>0) { 
                    this.state = 22;
                }else {
                this.state = 24;
                }if (true) break;

            case 22:
                this.state = 25;
                parent._reloaddata();
                if (true) break;

            case 24:
                this.state = 25;
                parent.__c.ToastMessageShow(BA.ObjectToCharSequence(((parent._mdlglobals._isenglish) ? ("Failed to update data.  Check internet connection and try again") : ("更新数据失败。 请再试"))),true);
                if (true) break;

            case 25:
                this.state = 52;
                ;
                if (true) break;

            case 27:
                this.state = 28;
                if (true) break;

            case 28:
                // items for both the deep fryer and the wok need this post's wok
                this.state = 35;
                if (parent.__c.Bit.And(parent._cookposts._post_id_deepfryer+parent._cookposts._post_id_wok,_selectedpost_ids)==3) { 
                    this.state = 30;
                }if (true) break;

            case 30:
                this.state = 31;
                if (true) break;

            case 31:
                this.state = 34;
                // For a ready item needed at both posts, this device must have the wok bit, or the
                // click ends at state 33.
                if (parent.__c.Bit.And(parent._mdlglobals._post_ids,parent._cookposts._post_id_wok)!=parent._cookposts._post_id_wok) { 
                    this.state = 33;
                }if (true) break;

            case 33:
                this.state = 34;
                return;

            case 34:
                this.state = 35;
                ;
                if (true) break;

            case 35:
                this.state = 36;
                _item = BA.ObjectToString((parent._mdlglobals._isenglish ? (Object)(parent._itemname_alt) : (Object)(_selecteditem2)));
                parent._dialog._title = _item;
                // Puts the item name first, then the question in blue, the reverse of the order
                // used in the start dialog.
                parent._cs.Initialize().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(_item)).Pop().Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(((parent._mdlglobals._isenglish) ? (" is cooked?") : ("已经做完?")))).PopAll();
                parent._waitingsub = parent._dialog._show(parent._cs.getObject(),parent._yestext,parent._notext,"");
                parent.__c.WaitFor("complete", ba, this, parent._waitingsub);
                this.state = 55;
                return;
            case 55:
                this.state = 36;
                _intresult = (Integer) result[0];
                ;
                if (true) break;

            case 36:
                // go on only when the user confirmed
                this.state = 39;
                if (_intresult!=parent._xui.DialogResponse_Positive) { 
                    this.state = 38;
                }if (true) break;

            case 38:
                this.state = 39;
                return;

            case 39:
                this.state = 40;
                // A confirmed ready item is passed to _markcooked by its order item id.
                parent._waitingsub = parent._markcooked(_orderitem_id);
                parent.__c.WaitFor("complete", ba, this, parent._waitingsub);
                this.state = 56;
                return;
            case 56:
                this.state = 40;
                _intresult = (Integer) result[0];
                ;
                if (true) break;

            case 40:
                this.state = 45;
                // Same rule as for _markinprogress: only a positive result refreshes the table.
                if (_intresult>0) { 
                    this.state = 42;
                }else {
                this.state = 44;
                }if (true) break;

            case 42:
                this.state = 45;
                parent._reloaddata();
                if (true) break;

            case 44:
                this.state = 45;
                parent.__c.ToastMessageShow(BA.ObjectToCharSequence(((parent._mdlglobals._isenglish) ? ("Failed to update data.  Check internet connection and try again") : ("更新数据失败。 请再试"))),true);
                if (true) break;

            case 45:
                this.state = 52;
                ;
                if (true) break;

            // Served and cancelled items, and any unlisted status, fall through to the end without
            // a dialog or a post.
            case 47:
                this.state = 52;
                if (true) break;

            case 49:
                this.state = 52;
                if (true) break;

            case 51:
                this.state = 52;
                ;
                if (true) break;

case 52:
this.state = -1;
;
if (true) break;


default:
            	break;
    }
}


}
}

	/**
	 * This class runs the menu click as a state machine that can suspend on dialogs and the
	 * account deletion, with state 44 leading to -1, which ends it.
	 * Holds the handler's argument and its locals, so they survive across waits.
	 */
	public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
		pgecookreceiveditems _pagereceiveditems = null;
		pgeedituser _pageedituser = null;
		int _intresult = 0;
		clsuser _user = null;
		pgecook parent;
		String _tag;
		public ResumableSub_B4XPage_MenuClick(com.valrobex.quisila.pgecook parent,String _tag) {
			this.parent = parent;
			this._tag = _tag;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					// Logs the tag before dispatch, including tags that match no case.
					Common.LogImpl("635127297", _tag, 0);
					continue;
				case 1:
					state = 44;
					// dispatch on the clicked menu tag
					switch (BA.switchObjectToInt(_tag, mainmenu._textvalue9,
							mainmenu._textvalue8, mainmenu._textvalue10,
							mainmenu._textvalue17, mainmenu._textvalue2,
							mainmenu._textvalue1, mainmenu._textvalue20,
							mainmenu._textvalue6, mainmenu._textvalue7,
							mainmenu._textvalue21, mainmenu._textvalue11,
							mainmenu._textvalue12, mainmenu._textvalue19)) {
					case 0:
						state = 3;
						continue;
					case 1:
						state = 5;
						continue;
					case 2:
						state = 7;
						continue;
					case 3:
						state = 9;
						continue;
					case 4:
						state = 11;
						continue;
					case 5:
						state = 13;
						continue;
					case 6:
						state = 15;
						continue;
					case 7:
						state = 27;
						continue;
					case 8:
						state = 29;
						continue;
					case 9:
						state = 31;
						continue;
					case 10:
						state = 33;
						continue;
					case 11:
						state = 35;
						continue;
					case 12:
						state = 37;
						continue;
					default:
						state = 43;
						continue;
					}
				case 3:
					// toggle the display language and store the choice
					state = 44;
					// The flag is flipped and saved first, so the texts below follow the new
					// value, and _reloaddata runs last so it sees them.
					mdlglobals._isenglish = !mdlglobals._isenglish;
					mdlglobals._settingsstore._put(kvskeys._isenglish, mdlglobals._isenglish);
					parent._yestext = BA.ObjectToString(mdlglobals._isenglish ? "Yes" : "\u662f");
					parent._notext = BA.ObjectToString(mdlglobals._isenglish ? "No" : "\u4e0d");
					parent._selectoptiontext = BA.ObjectToString(mdlglobals._isenglish
							? "Select an option" : "\u9009\u62e9\u4e00\u4e2a\u9009\u9879");
					parent._reloaddata();
					continue;
				case 5:
					// The second tag has no action on this page.
					state = 44;
					continue;
				case 7:
					state = 44;
					// A new received-items page is created and added on each click before it is
					// shown.
					_pagereceiveditems = new pgecookreceiveditems();
					_pagereceiveditems._initialize(ba);
					b4xpages._addpage(ba, pageids.pgeReceivedItems, _pagereceiveditems);
					b4xpages._showpage(ba, pageids.pgeReceivedItems);
					continue;
				case 9:
					state = 44;
					_pageedituser = new pgeedituser();
					_pageedituser._initialize(ba);
					b4xpages._addpage(ba, pageids._edituser, _pageedituser);
					b4xpages._showpage(ba, pageids._edituser);
					continue;
				case 11:
					state = 44;
					b4xpages._showpage(ba, pageids._scan);
					continue;
				case 13:
					state = 44;
					// Opens the cook guide under the configured base URL in the browser.
					intenthelper._openurl(ba, mdlglobals._baseurl + "/quisila/cook-guide.php");
					continue;
				case 15:
					state = 16;
					// Starts account deletion: the confirmation is read in state 45 and checked in
					// 16, a yes leads to _deleteuser in 19, and 20 branches on its result.
					parent._cs.Initialize()
							.Append(BA.ObjectToCharSequence("WARNING: Your account will be permanently deleted."));
					parent._dialog._title = "User account deletion";
					Common.WaitFor("complete", ba, this,
							parent._dialog._show(parent._cs.getObject(), "Yes", "No", ""));
					state = 45;
					return;
				case 16:
					state = 19;
					if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
						state = 18;
					}
					continue;
				case 18:
					state = 19;
					// A "No" returns without a wait, so the account is kept and the sub ends here.
					return;
				case 19:
					state = 20;
					_user = new clsuser();
					_user._initialize(ba);
					Common.WaitFor("complete", ba, this, _user._deleteuser());
					state = 46;
					return;
				case 20:
					state = 25;
					// Example: a deletion result of 0 shows the failure toast in state 22, which
					// returns without exiting the app.
					if (_intresult < 1) {
						state = 22;
						continue;
					}
					state = 24;
					continue;
				case 22:
					state = 25;
					Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete your acount"), true);
					return;
				case 24:
					// forget the local account
					state = 25;
					// The stored user id becomes 0 and the user type becomes unregistered before
					// the app exits.
					mdlglobals._settingsstore._put(kvskeys._user_id, 0);
					mdlglobals._settingsstore._put(kvskeys._usertype_id, usertypes._unregistered_id);
					parent._dialog._title = "Your account successfully deleted";
					Common.WaitFor("complete", ba, this,
							parent._dialog._show("The app will be closed and you can uninstall it anytime",
									"OK", "", ""));
					state = 47;
					return;
				case 25:
					state = 44;
					// Reached after the final dialog's "complete" event, so the app closes only
					// after that dialog is dismissed.
					Common.ExitApplication();
					continue;
				case 27:
					state = 44;
					b4xpages._showpage(ba, pageids._history);
					continue;
				case 29:
					state = 44;
					b4xpages._showpage(ba, pageids._statistics);
					continue;
				// Both this tag and the next one open the settings page.
				case 31:
					state = 44;
					b4xpages._showpage(ba, pageids._settings);
					continue;
				case 33:
					state = 44;
					b4xpages._showpage(ba, pageids._settings);
					continue;
				case 35:
					state = 44;
					intenthelper._gohome(ba);
					continue;
				case 37:
					state = 38;
					// A new builder replaces _cs; the title is taken from it before it is
					// initialized again for the message.
					parent._cs = new CSBuilder();
					parent._cs.Initialize()
							.Append(BA.ObjectToCharSequence("Immediately stop "))
							.Color(Colors.Magenta)
							.Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).PopAll();
					parent._dialog._title = parent._cs.getObject();
					parent._cs.Initialize()
							.Append(BA.ObjectToCharSequence("Do you really want to immediately stop "))
							.Color(Colors.Magenta)
							.Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Pop()
							.Append(BA.ObjectToCharSequence("?"));
					Common.WaitFor("complete", ba, this,
							parent._dialog._show(parent._cs.getObject(), "Yes", "No", ""));
					state = 48;
					return;
				case 38:
					state = 41;
					// Only a positive answer reaches ExitApplication in state 41; any other answer
					// ends the sub in state 40.
					if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
						state = 40;
					}
					continue;
				case 40:
					state = 41;
					return;
				case 41:
					state = 44;
					Common.ExitApplication();
					continue;
				case 43:
					state = 44;
					continue;
				case 44:
					state = -1;
					continue;
				// States 45 to 48 store the Integer from the dialog or the deletion and jump back
				// to the check that follows each wait.
				case 45:
					state = 16;
					_intresult = (Integer) result[0];
					continue;
				case 46:
					state = 20;
					_intresult = (Integer) result[0];
					continue;
				case 47:
					state = 25;
					_intresult = (Integer) result[0];
					continue;
				case 48:
					state = 38;
					_intresult = (Integer) result[0];
					continue;
				default:
					continue;
				}
			}
		}
	}

    /**
     * Resumable body of B4XPage_Created. State 0 sets up the page and waits for _populatedata to
     * raise "complete". State 1 runs after that, with the Integer result in result[0].
	 * This class keeps the page and its root view for the resumable page-created sub.
     */
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        /**
         * Kept as a field so the hidden column variable survives the wait; it is reassigned for
         * each hidden id column.
         */
        b4xtable._b4xtablecolumn _clmhidden = null;
        b4xtable._b4xtablecolumn _clmrequestedtime = null;
        int _intresult = 0;
        pgecook parent;
        B4XViewWrapper _root1;

		public ResumableSub_B4XPage_Created(pgecook parent, B4XViewWrapper wrapper) {
			this.parent = parent;
			_root1 = wrapper;
		}

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0: {
                        this.state = -1;
                        // The root is stored before the layout is loaded into it, because the
                        // dialog below is attached to that root.
                        this.parent._root = _root1;
                        this.parent._root.LoadLayout("packer", ba);
                        this.parent._dialog._initialize(ba, this.parent._root);
                        lightthemedialog._styledialog(ba, this.parent._dialog);
                        this.parent._listtemplate._initialize(ba);
                        lightthemedialog._stylelisttemplate(ba, this.parent._listtemplate);
                        this.parent._dialog._title = this.parent._selectoptiontext;
                        this.parent._tableselections._initialize(ba, this.parent._b4xtable1);
                        this.parent._tableselections._setmode(this.parent._tableselections._mode_single_line_permanent);
                        // Both values come from _rowlimit, so DataUpdated finds one cached layout
                        // per visible row plus the header layout.
                        this.parent._b4xtable1._maximumrowsperpage = this.parent._rowlimit;
                        this.parent._b4xtable1._buildlayoutscache(this.parent._rowlimit);
                        // The row height is scaled by 2.5 and truncated to int, e.g. 41 becomes
                        // 102, to fit the multi-line overview text.
                        this.parent._b4xtable1._rowheight = (int) (this.parent._b4xtable1._rowheight
                                * 2.5);
                        this.parent._itemlist.Initialize();
                        // The first group includes mainmenu._textvalue9, the only item that can
                        // carry the switchlanguage.png icon in the action bar.
                        this.parent._itemlist.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue9, mainmenu._textvalue8,
                                mainmenu._textvalue10}));
                        this.parent._itemlist.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue17, mainmenu._textvalue2,
                                mainmenu._textvalue1, mainmenu._textvalue20, mainmenu._textvalue6, mainmenu._textvalue7,
                                mainmenu._textvalue21}));
                        this.parent._buildmenu(this.parent._itemlist,
                                "switchlanguage.png");
                        _clmhidden = new b4xtable._b4xtablecolumn();
                        _clmrequestedtime = new b4xtable._b4xtablecolumn();
                        pgecook parent1 = this.parent;
                        parent1._tablecolumn = parent1._b4xtable1._addcolumn("overview",
                                this.parent._b4xtable1._column_type_text);
                        b4xtable._b4xtablecolumn _b4xtablecolumn1 = this.parent._tablecolumn;
                        // The overview takes 70% of the screen width and the status column below
                        // takes 30%, so together they fill one screen width.
                        _b4xtablecolumn1.Width = Common.PerXToCurrent(70.0F, ba);
                        // id columns are added for the data but removed from the visible columns
                        _clmhidden = this.parent._b4xtable1._addcolumn(orderitemstable._orderitem_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        // RemoveAt relies on _addcolumn having put the column in _columns.
                        // An IndexOf result of -1 would make RemoveAt throw.
                        this.parent._b4xtable1._columns.RemoveAt(this.parent._b4xtable1._columns.IndexOf(_clmhidden));
                        _clmhidden = this.parent._b4xtable1._addcolumn(orderitemstable._order_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._columns.RemoveAt(this.parent._b4xtable1._columns.IndexOf(_clmhidden));
                        _clmhidden = this.parent._b4xtable1._addcolumn(orderitemstable._item_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._columns.RemoveAt(this.parent._b4xtable1._columns.IndexOf(_clmhidden));
                        _clmhidden = this.parent._b4xtable1._addcolumn(orderitemstable._status_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._columns.RemoveAt(this.parent._b4xtable1._columns.IndexOf(_clmhidden));
                        b4xtable._b4xtablecolumn _b4xtablecolumn2 = this.parent._b4xtable1._addcolumn(orderitemstable._statuscol,
                                this.parent._b4xtable1._column_type_text);
                        _b4xtablecolumn2.Width = Common.PerXToCurrent(30.0F, ba);
                        this.parent._b4xtable1._addcolumn(orderitemstable._quantitycol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._addcolumn(orderitemstable._b4xtable_itemnotecol,
                                this.parent._b4xtable1._column_type_text);
                        this.parent._b4xtable1._addcolumn(orderitemstable._urgentcol,
                                this.parent._b4xtable1._column_type_numbers);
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
                        this.parent._b4xtable1._addcolumn(orderitemstable._category_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._addcolumn(orderitemstable._ordernotecol,
                                this.parent._b4xtable1._column_type_text);
                        this.parent._b4xtable1._addcolumn(orderitemstable._ordertype_idcol,
                                this.parent._b4xtable1._column_type_numbers);
                        this.parent._b4xtable1._addcolumn(orderitemstable._mealquantitycol,
                                this.parent._b4xtable1._column_type_numbers);
                        // The interval is 1.5 × _shakebase, which is 7500 ms with the default
                        // base; the timer stays off until a load finds urgent rows.
                        this.parent._shaketimer.Initialize(ba, "tmrShakeview", (long) (this.parent._shakebase * 1.5));
                        this.parent._isfirsttime = false;
                        // Refresh runs every 10 s and is enabled before the first load completes.
                        // _processing stays false until state 1.
                        this.parent._refreshtimer.Initialize(ba,
                                "tmrRefreshData", 10000L);
                        this.parent._refreshtimer.setEnabled(true);
                        // Sound checks every 20 s start with the page and are not stopped by
                        // B4XPage_Disappear.
                        this.parent._notificationtimer.Initialize(ba,
                                "tmrPlayNotificationSound", 20000L);
                        this.parent._notificationtimer.setEnabled(true);
                        this.parent._b4xloadingindicator1._show();
                        // The sub resumes at state 1 when _populatedata raises "complete".
                        // Returning here hands control back until then.
                        Common.WaitFor("complete", ba, this,
                                this.parent._populatedata());
                        this.state = 1;
                        return;
                    }
                    case 1: {
                        this.state = -1;
                        // The load's result is read but does not change what follows; the
                        // indicator is hidden and the title set either way.
                        _intresult = (Integer) result[0];
                        // shake only while there are entries waiting
                        this.parent._shaketimer.setEnabled(mdlglobals._shakeviews.getSize() > 0);
                        // The flag is set before the first _updatetitle call, so that call
                        // already sees the data as loaded.
                        this.parent._processing = true;
                        this.parent._b4xloadingindicator1._hide();
                        this.parent._updatetitle();
                        break;
                    }
                }
            }
        }
    }
}
