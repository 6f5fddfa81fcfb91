/*
 * Runs a B4XPages cook screen whose timer ticks and menu actions refresh remote data through
 * resumable subs. A refresh shows a loading indicator, waits for _populatedata to finish, enables
 * the shake timer only when the shared mdlglobals.listC holds views, returns to the home page and
 * redraws the title. A separate sound tick polls a requested count while isTableReady is disabled
 * and plays a notification when the shared mdlglobals.flagF is set. Most event handlers are empty
 * stubs that return an empty string.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

public class pgecook extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper root = null;
	public CSBuilder styledTextBuilder = null;
	public Common.ResumableSubWrapper resumableWrapper = null;
	public b4xloadingindicator _b4xloadingindicator1 = null;
	public Timer tmrShakeView = null;
	public int refreshIntervalMs = 0;
	/**
	 * Only its enabled flag is read here: the sound tick fetches a new count only while this timer
	 * is disabled.
	 */
	public Timer isTableReady = null;
	public clssoundnotificationhelper soundHelper = null;
	public mdlglobals globals = null;
	public pageids pageIds = null;
	public b4xpages pages = null;

	/**
	 * Runs the resumable sub up to its first wait, then returns a wrapper that callers can wait on
	 * with the "complete" event.
	 */
	public Common.ResumableSubWrapper _markinprogress(long _inpackerid) throws Exception {
		ResumableSub_markInProgress rsub = new ResumableSub_markInProgress(this, _inpackerid);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * RefreshPage waits on the wrapper this returns, so refresh steps continue only after the data
	 * load finishes.
	 */
	public Common.ResumableSubWrapper _populatedata() throws Exception {
		ResumableSub_populateData rsub = new ResumableSub_populateData(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Nothing is returned to wait on, so a caller continues before the refresh is done.
	 */
	public void _refreshpage() throws Exception {
		new ResumableSub_RefreshPage(this).resume(ba, null);
	}

	/**
	 * Returns as soon as the refresh has started. The reload itself finishes later inside the
	 * resumable sub.
	 */
	public String _reloaddata() throws Exception {
		soundHelper._load_id = 0;
		_refreshpage();
		return "";
	}

	public void _tmrplaynotificationsound_tick() throws Exception {
		new ResumableSub_tmrPlayNotificationSound_Tick(this).resume(ba, null);
	}

	public String _tmrrefreshdata_tick() throws Exception {
		_refreshpage();
		return "";
	}

	public String _tmrshakeview_tick() throws Exception {
		// RefreshPage fills the decision to run this timer from the same shared list, so an empty
		// list leaves it disabled.
		BA.IterableList views = mdlglobals.listC;
		int count = views.getSize();
		for (int i = 0; i < count; i++) {
			B4XViewWrapper view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), views.Get(i));
			ddgviewhelper._shakeview(ba, view, refreshIntervalMs);
		}
		return "";
	}

	public String _buildmenu(List _menuitems, String _iconfile) throws Exception {
		// Clearing first keeps repeated calls from stacking duplicate menu items.
		b4xpages._getmanager(ba)._findpifromb4xpage(root).Parent.MenuItems.Clear();
		// For an empty list last is -1, so the loop is skipped and the menu stays cleared.
		int last = _menuitems.getSize() - 1;
		for (int i = 0; i <= last; i++) {
			String tag = BA.ObjectToString(_menuitems.Get(i));
			b4xpagesmanager._b4amenuitem menuItem = b4xpages._addmenuitem(ba, this, tag);
			// only the icon item is shown in the action bar, and only when its image exists
			if (tag.equals(mainmenu._iconitemtag) && _iconfile.length() > 0) {
				if (File.Exists(File.getDirAssets(), _iconfile)) {
					CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
					bitmap.Initialize(File.getDirAssets(), _iconfile);
					menuItem.AddToBar = true;
					menuItem.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) bitmap.getObject());
				}
			}
		}
		// The options menu is rebuilt only after it is invalidated, so without this call the new
		// items would not appear.
		JavaObject context = new JavaObject();
		context.InitializeContext(ba);
		context.RunMethod("invalidateOptionsMenu", (Object[]) Common.Null);
		return "";
	}

	public String _updatetitle() throws Exception {
		styledTextBuilder.Initialize();
		// Every part is at 70% size. Each Pop closes the newest Color, so text falls back to
		// black: magenta prefix, black " Cook-", blue cook label, black "(", magenta posts label,
		// black ")". PopAll then closes the size span.
		styledTextBuilder.RelativeSize(0.7F)
				.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._titleprefix))
				.Color(Colors.Black).Append(BA.ObjectToCharSequence(" Cook-"))
				.Color(Colors.Blue).Append(BA.ObjectToCharSequence(mdlglobals._cooklabel))
				.Pop().Append(BA.ObjectToCharSequence("("))
				.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(cookposts._getpostslabel(ba, mdlglobals._post_ids).getObject()))
				.Pop().Append(BA.ObjectToCharSequence(")")).PopAll();
		b4xpages._settitle(ba, this, styledTextBuilder.getObject());
		return "";
	}

	@Override
	public Object callSub(String subName, Object sender, Object[] args) throws Exception {
		// The sender is recorded, but every name reports SubNotFound, so no sub is dispatched
		// dynamically through this class.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * These page, table and list event handlers are stubs. Each one returns an empty string and
	 * does nothing else.
	 */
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
	 * State machine for the sound tick. Each pass of the switch runs one step, and a return
	 * suspends it until WaitFor resumes it.
	 */
	public static class ResumableSub_tmrPlayNotificationSound_Tick extends BA.ResumableSub {
		public ResumableSub_tmrPlayNotificationSound_Tick(com.valrobex.quisila.pgecook parent) {
			this.parent = parent;
		}
		com.valrobex.quisila.pgecook parent;
		/**
		 * Holds the awaited count across the suspension so later states can branch on it.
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
						// Breaking out of the switch loops back to it with the new state; -1 ends
						// the sub.
						if (true) break;

					case 1:
						// The default path jumps straight to state 10 and reuses the existing
						// flagF. State 3 runs only when isTableReady is disabled.
						state = 10;
						// check for new items only while the timer is idle
						if (!parent.isTableReady.getEnabled()) { 
						this.state = 3;
}
						if (true) break;

					case 3:
						state = 4;
						// State 14 is set before returning, so the resume triggered by "complete"
						// reads the result first.
						parent.resumableWrapper = parent._getrequestedcount();
						parent.__c.WaitFor("complete", ba, this, parent.resumableWrapper);
						this.state = 14;
						return;
					case 14:
						this.state = 4;
						_intresult = (Integer) result[0];
						if (true) break;

					case 4:
						state = 9;
						// A negative count shows a toast and leaves flagF unchanged, so an earlier
						// true still plays the sound. A count of 3 sets the flag to true and 0
						// sets it to false.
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
						mdlglobals.flagF = _intresult>0;
						if (true) break;

					case 9:
						state = 10;
						if (true) break;

					case 10:
						state = 13;
						if (mdlglobals.flagF) { 
						this.state = 12;
}
						if (true) break;

					case 12:
						state = 13;
						// Plays the sound using the current post ids from the shared globals.
						parent.soundHelper._playnotificationsound(mdlglobals._post_ids);
						if (true) break;

					case 13:
						state = -1;
						if (true) break;

				}
			}
		}
	}
/**
 * The refresh sequence is show indicator, await data, enable or disable shaking, show home, hide
 * indicator, then update the title.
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
						// -1 is overwritten with 1 right after WaitFor, so the resume continues at
						// case 1 and not at the end.
						state = -1;
						parent._b4xloadingindicator1._show();
						parent.__c.WaitFor("complete", ba, this, parent._populatedata());
						this.state = 1;
						return;

					case 1:
						state = -1;
						_intresult = (Integer) result[0];
						// shaking only makes sense while there are views to shake
						parent.tmrShakeView.setEnabled(mdlglobals.listC.getSize()>0);
						// The indicator is hidden only after the home page is shown, which keeps
						// it visible during the page switch.
						b4xpages._showpage(ba, pageids._home);
						parent._b4xloadingindicator1._hide();
						parent._updatetitle();
						if (true) break;

				}
			}
		}
	}
/**
 * The populateData working variables are fields rather than locals, so their values survive each
 * suspension of the resumable sub.
 */
public static class ResumableSub_populateData extends BA.ResumableSub {
		public ResumableSub_populateData(com.valrobex.quisila.pgecook parent) {
			this.parent = parent;
		}
		com.valrobex.quisila.pgecook parent;
		String _action = "";
		com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
		anywheresoftware.b4a.objects.collections.Map _mapdata = null;
		int _intresult = 0;
		anywheresoftware.b4a.objects.collections.List _lstdata = null;
		anywheresoftware.b4a.objects.collections.List _lstb4xtabledata = null;
		CSBuilder _csboverview = null;
		anywheresoftware.b4a.objects.collections.Map _m = null;
		Object[] _cols = null;
		int _orderitem_id = 0;
		int _order_id = 0;
		int _meal_id = 0;
		int _item_id = 0;
		int _status_id = 0;
		String _status = "";
		float _quantity = 0f;
		float _mealquantity = 0f;
		long _packer_id = 0L;
		anywheresoftware.b4a.objects.collections.Map _mappacker = null;
		String _packer = "";
		String _itemnote = "";
		int _urgent = 0;
		long _requestedtime = 0L;
		long _inprogresstime = 0L;
		long _cookedtime = 0L;
		long _receivedtime = 0L;
		int _category_id = 0;
		int _ordertype_id = 0;
		String _msgerror = "";
		anywheresoftware.b4a.objects.collections.Map _mi = null;
		String _item = "";
		String _ordertype = "";
		String _ordernote = "";
		anywheresoftware.b4a.objects.collections.Map _mmi = null;
		String _shortname = "";
		float _totalquantity = 0f;
		String _strrequestedtime = "";
		int _intlapsedseconds = 0;
		boolean _unused = false;
		/**
		 * Iteration state for a loop over an IterableList: the list, the current index and its
		 * length, kept so the loop can resume after a wait.
		 */
		anywheresoftware.b4a.BA.IterableList group21;
		int index21;
		int groupLen21;
	}
}
