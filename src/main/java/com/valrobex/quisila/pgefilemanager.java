/*
 * Builds a B4XPages page that lists a folder's files in a three-column table (report type,
 * modification time, file name), lets the user select rows, and then shares, emails or deletes the
 * matching files. Page creation loads the layout, sets up the columns and multi-line selection,
 * lists the folder asynchronously and fills the table. Cell clicks and Select All change the row
 * selection and the selectedFiles name list, and _updatebuttons then syncs the button states and
 * the count label. Share and email first copy the selected files into the file provider folder and
 * hand their URIs to an intent that grants read permission. Delete waits on a confirmation dialog,
 * removes the files and then the table rows.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Page that lists the files in mdlglobals._filefolder in a table and lets the user select several
 * of them to share, email or delete. Selection is tracked twice: row ids in tableSelections and
 * file names in selectedFiles, and each handler rebuilds or clears both.
 */
public class pgefilemanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: filled from the first instance's reflective sub lookup and passed
	 * to every later BA that is built.
	 */
	private static HashMap<String, Method> htSubs;

	public Common __c = null;
	public B4XViewWrapper orderTypes = null;
	public B4XViewWrapper.XUI xuiViews = null;
	public List selectedFiles = null;
	public b4xtable _b4xtable1 = null;
	public int rowCount = 0;
	public String reportTypeTitle = "";
	public String createdDateTitle = "";
	public String fileNameTitle = "";
	public b4xtable._b4xtablecolumn createdDateColumn = null;
	public b4xtable._b4xtablecolumn fileNameColumn = null;
	public b4xtableselections tableSelections = null;
	public b4xdialog dialog = null;
	public B4XViewWrapper.XUI xuiRoot = null;
	public swiftbutton _sbtndelete = null;
	public PanelWrapper _pnlaction = null;
	public LabelWrapper _lblselectcount = null;
	public PanelWrapper _pnlmain = null;
	public swiftbutton _sbtnselectall = null;
	public swiftbutton _sbtnshare = null;
	public int _selectedrow_id = 0;
	public clstablehelper tableHelper = null;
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
	public lightthemedialog lightThemeDialog = null;
	public mainmenu _mainmenu = null;
	public mateordermenu _mateordermenu = null;
	public mdlglobals mdlGlobals = null;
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
	public svclog svcLog = null;
	public timehelper _timehelper = null;
	public userstable _userstable = null;
	public usertypes _usertypes = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;

	/**
	 * The BA is created only when none exists yet, so later calls keep the same event context.
	 * Class globals then run either by reflection in shell mode or through raiseEvent2, and both
	 * paths replace every page field with a new object.
	 */
	private void innerInitialize(final BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgefilemanager");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", pgefilemanager.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Starts the close sub and returns its wrapper so the caller can wait for its result, which is
	 * true once the page has been closed.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Runs as a resumable sub because both the folder listing and the table data load are awaited.
	 */
	public void _b4xpage_created(final B4XViewWrapper _root1) throws Exception {
		ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this, _root1);
		rsub.resume(ba, null);
	}

	public String _b4xtable1_celllongclicked(String _column, long _rowid) throws Exception {
		return "";
	}

	/**
	 * The selections helper toggles the clicked row first. selectedFiles is then rebuilt from
	 * every currently selected row key by reading that row's file-name cell, so after each click
	 * the name list mirrors the table selection. For example, selected keys 3 and 7 give a list
	 * holding the file names of rows 3 and 7.
	 */
	public String _b4xtable1_cellclicked(String _column, long _rowid) throws Exception {
		String _row_id = "";
		List _lstrowids = null;
		BA.IterableList group47;
		int index47;
		int groupLen47;

		tableSelections._cellclicked(_column, _rowid);
		_selectedrow_id = (int) (_rowid);
		selectedFiles.Clear();
		_lstrowids = tableSelections._selectedlines._getkeys();

		_lstrowids.Sort(false);
		group47 = tableSelections._selectedlines._getkeys();
		index47 = 0;
		groupLen47 = group47.getSize();

		for (; index47 < groupLen47; index47++) {
			_row_id = BA.ObjectToString(group47.Get(index47));

			// Keys are read as text and parsed through double, so both integral and decimal text
			// forms become a long row id. The column title is the key used to look up the cell.
			String _fn = BA.ObjectToString(_b4xtable1._getrow((long) Double.parseDouble(_row_id)).Get(fileNameTitle));
			selectedFiles.Add(_fn);
		}

		if (!tableSelections.IsInitialized())
			tableSelections._initialize(ba, _b4xtable1);
		_updatebuttons();
		return "";
	}

	/**
	 * After the table reloads or changes page, the selection highlight is applied again and the
	 * buttons are synced.
	 */
	public String _b4xtable1_dataupdated() throws Exception {
		tableSelections._refresh();
		_updatebuttons();
		return "";
	}

	public String _clvfiles_itemclick(int _index, Object _value) throws Exception {
		return "";
	}

	public String _clvfiles_itemlongclick(int _index, Object _value) throws Exception {
		return "";
	}

	public String _clvfiles_reachend() throws Exception {
		return "";
	}

	public String _clvfiles_scrollchanged(int _offset) throws Exception {
		return "";
	}

	public String _clvfiles_visiblerangechanged(int _firstindex, int _lastindex) throws Exception {
		return "";
	}

	/**
	 * Called through innerInitialize. rowCount 13 later sets both the rows per page and the layout
	 * cache size. The three titles also serve as row keys when cells are read, so renaming one
	 * changes the lookups in the click and Select All handlers.
	 */
	public String _class_globals() throws Exception {
		orderTypes = new B4XViewWrapper();
		xuiViews = new B4XViewWrapper.XUI();
		selectedFiles = new List();
		_b4xtable1 = new b4xtable();
		rowCount = 13;
		reportTypeTitle = "Report type";
		createdDateTitle = "Creation Date time";
		fileNameTitle = "File name";
		createdDateColumn = new b4xtable._b4xtablecolumn();
		fileNameColumn = new b4xtable._b4xtablecolumn();
		tableSelections = new b4xtableselections();
		dialog = new b4xdialog();
		xuiRoot = new B4XViewWrapper.XUI();
		_sbtndelete = new swiftbutton();
		_pnlaction = new PanelWrapper();
		_lblselectcount = new LabelWrapper();
		_pnlmain = new PanelWrapper();
		_sbtnselectall = new swiftbutton();
		_sbtnshare = new swiftbutton();
		_selectedrow_id = 0;
		tableHelper = new clstablehelper();
		return "";
	}

	// Copies the selected files into the provider's shared folder, replacing older copies.
	public String copySelectedFiles() throws Exception {
		String _strfile = "";
		BA.IterableList group1;
		int index1;
		int groupLen1;

		group1 = selectedFiles;
		index1 = 0;
		groupLen1 = group1.getSize();

		for (; index1 < groupLen1; index1++) {
			_strfile = BA.ObjectToString(group1.Get(index1));

			if (File.Exists(mdlglobals._fileproviderhelper.fileFolder, _strfile)) {
				File.Delete(mdlglobals._fileproviderhelper.fileFolder, _strfile);
			}
			// The copy keeps the same name in the provider folder, so the later URI lookup by name
			// finds it.
			File.Copy(mdlglobals._filefolder, _strfile, mdlglobals._fileproviderhelper.fileFolder, _strfile);
		}
		return "";
	}

	/**
	 * Parses the date with the first pattern into ticks and formats those ticks with the second
	 * pattern. For example, from yyyy-MM-dd to dd.MM.yyyy it rewrites a date given in the first
	 * layout into the second. DateTime's format is global and stays at _toformat afterwards, which
	 * affects any later DateTime.Date call.
	 */
	public String convertDateFormat(String _fromformat, String _toformat, String _date) throws Exception {
		long _ticks = 0L;

		DateTime.setDateFormat(_fromformat);
		_ticks = DateTime.DateParse(_date);
		DateTime.setDateFormat(_toformat);
		return DateTime.Date(_ticks);
	}

	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	/**
	 * Only the table selection is cleared here; selectedFiles is left unchanged.
	 */
	public String clearSelection() throws Exception {
		tableSelections._clear();
		_updatebuttons();
		return "";
	}

	public void _sbtndelete_click() throws Exception {
		ResumableSub_sbtnDelete_Click rsub = new ResumableSub_sbtnDelete_Click(this);
		rsub.resume(ba, null);
	}

	/**
	 * The button label chooses the mode: text starting with "Select" selects the rows, anything
	 * else clears them. Only the current page's visible row ids are selected. For example, a page
	 * of 13 rows with 5 holding data puts those 5 ids into the selection, adds 5 names, and ends
	 * with the label showing "5 selected".
	 */
	public String _sbtnselectall_click() throws Exception {
		BA.IterableList _lstrowids = null;
		long _r = 0L;
		String _fn = "";
		int _count = 0;

		_selectedrow_id = 0;
		selectedFiles.Clear();
		_lstrowids = new List();

		_lstrowids = _b4xtable1._visiblerowids;

		Common.LogImpl("646596107", _sbtnselectall._xlbl.getText(), Colors.Red);
		if (_sbtnselectall._xlbl.getText().startsWith("Select")) {
			_sbtnselectall._xlbl.setText(BA.ObjectToCharSequence("Deselect All"));
			_count = _lstrowids.getSize();
			for (int i = 0; i < _count; i++) {
				_r = BA.ObjectToLongNumber(_lstrowids.Get(i));
				// rows without data have id 0
				if (_r > 0) {
					tableSelections._selectedlines._put(_r, "");

					_fn = BA.ObjectToString(_b4xtable1._getrow(_r).Get(fileNameTitle));
					selectedFiles.Add(_fn);
				}
			}
			tableSelections._refresh();
		} else {
			_sbtnselectall._xlbl.setText(BA.ObjectToCharSequence("Select All"));
			// Clearing is followed by a refresh so that the highlight disappears at once.
			tableSelections._clear();
			tableSelections._refresh();
			selectedFiles.Clear();
		}

		// _updatebuttons sets the Select All label again from the real count. If no visible row
		// had data, the label goes back to "Select All" even after the branch above set "Deselect
		// All".
		_updatebuttons();
		return "";
	}

	/**
	 * Copies the selected files into the provider folder, attaches each file's content URI to an
	 * email intent and starts it. Any exception is logged and not rethrown, and the selection is
	 * kept.
	 */
	public String _sbtnsendbyemail_click() throws Exception {
		Phone.Email _em = null;
		String _fn = "";
		IntentWrapper _ietnt = null;
		BA.IterableList group5;
		int index5;
		int groupLen5;

		try {
			copySelectedFiles();
			_em = new Phone.Email();
			_em.Subject = "Gromate audio recordings";
			group5 = selectedFiles;
			index5 = 0;
			groupLen5 = group5.getSize();

			for (; index5 < groupLen5; index5++) {
				_fn = BA.ObjectToString(group5.Get(index5));
				_em.Attachments.Add(mdlglobals._fileproviderhelper._getfileuri(_fn));
			}

			_ietnt = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), _em.GetIntent());
			// Lets the receiving app read the provider URIs attached to the intent.
			_ietnt.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Common.StartActivity(ba, _ietnt.getObject());

		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("646268438", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Sends every selected file in a single SEND_MULTIPLE intent with type application/pdf, its
	 * URIs placed under EXTRA_STREAM. Only after the activity has started are the names and the
	 * row selection cleared. An exception before that point is logged, and the selection stays as
	 * it was.
	 */
	public String _sbtnshare_click() throws Exception {
		String _fn = "";
		IntentWrapper _ietnt = null;
		BA.IterableList group49;
		int index49;
		int groupLen49;

		try {
			_ietnt = new IntentWrapper();
			_ietnt.Initialize("android.intent.action.SEND_MULTIPLE", "");
			_ietnt.SetType("application/pdf");
			copySelectedFiles();

			List list = new List();
			list.Initialize();

			group49 = selectedFiles;
			index49 = 0;
			groupLen49 = group49.getSize();
			for (; index49 < groupLen49; index49++) {
				_fn = BA.ObjectToString(group49.Get(index49));
				list.Add(mdlglobals._fileproviderhelper._getfileuri(_fn));
			}

			JavaObject inte = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ietnt.getObject());
			// Called by reflection on the raw intent. The underlying list object is passed because
			// the Android method expects an ArrayList.
			inte.RunMethod("putParcelableArrayListExtra", new Object[] {"android.intent.extra.STREAM", list.getObject()});
			_ietnt.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Common.StartActivity(ba, _ietnt.getObject());

			// The file-name list and the table's row selection are both cleared here.
			selectedFiles.Clear();
			tableSelections._clear();
			tableSelections._refresh();

			_updatebuttons();

		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("646202917", BA.ObjectToString(Common.LastException(ba)), 0);
		}

		return "";
	}

	/**
	 * Delete and share are enabled only while at least one row is selected. For example, 2
	 * selected rows give "2 selected" and the label "Deselect All", while 0 rows disable both
	 * buttons and show "Select All".
	 */
	public String _updatebuttons() throws Exception {
		_sbtndelete._setenabled(tableSelections._gethasselection());
		_sbtnshare._setenabled(tableSelections._gethasselection());
		_lblselectcount.setText(BA.ObjectToCharSequence(BA.NumberToString(tableSelections._selectedlines._getsize()) + " selected"));
		if (tableSelections._selectedlines._getsize() > 0) {
			_sbtnselectall._xlbl.setText(BA.ObjectToCharSequence("Deselect All"));
		} else {
			_sbtnselectall._xlbl.setText(BA.ObjectToCharSequence("Select All"));
		}
		return "";
	}

	/**
	 * Records the event sender and returns SubNotFound for every name, so this method dispatches
	 * no sub itself.
	 */
	@Override
	public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
		BA.senderHolder.set(_sender);
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(boolean _result, List _list) throws Exception {

	}

	public String _scvmaincontainer_scrollchanged(int _offset) throws Exception {
		return "";
	}

	/**
	 * A state machine that sets a dialog title from the count, shows the selected names in a list
	 * dialog and waits for the answer. Any answer other than positive ends it. Otherwise it
	 * deletes each listed file, then deletes each selected row through tableHelper, then clears
	 * the selection.
	 */
	public static class ResumableSub_sbtnDelete_Click extends BA.ResumableSub {
		public ResumableSub_sbtnDelete_Click(pgefilemanager parent) {
			this.parent = parent;
		}

		pgefilemanager parent;

		List _lstrowids = null;
		long _row_id = 0L;
		CSBuilder _csbfilenames = null;
		int _result = 0;
		String _strfile = "";
		b4xlisttemplate _blt = null;
		BA.IterableList group17, group25;
		int index17, index25;
		int groupLen17, groupLen25;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					_csbfilenames = new CSBuilder();
					_csbfilenames.Initialize().Append(BA.ObjectToCharSequence("Do you really want to delete "));
					Common.LogImpl("646333961", BA.NumberToString(parent.tableSelections._selectedlines._getsize()), Colors.Red);
					continue;

				case 1:
					state = 6;
					// Counts above one use the plural title: 3 files give "Delete permanently
					// following 3 files?". One or zero files use the singular title.
					if (parent.selectedFiles.getSize() > 1) {
						state = 3;
						continue;
					}
					state = 5;
					continue;

				case 3:
					state = 6;
					parent.dialog._title = "Delete permanently following " + Common.SmartStringFormatter("", parent.selectedFiles.getSize()) + " files?";
					continue;

				case 5:
					state = 6;
					parent.dialog._title = "Delete permanently following file?";
					continue;

				case 6:
					state = 7;
					_blt = new b4xlisttemplate();
					_blt._initialize(ba);
					_blt._options.AddAll(parent.selectedFiles);
					lightthemedialog._stylelisttemplate(ba, _blt);
					// The sub suspends here, and state 24 takes the dialog response from result[0]
					// when it resumes.
					Common.WaitFor("complete", ba, this, parent.dialog._showtemplate(_blt, "OK", "", "X"));
					state = 24;
					return;

				case 7:
					state = 10;
					// stop unless the dialog was confirmed
					if (_result != B4XViewWrapper.XUI.DialogResponse_Positive) {
						state = 9;
					}
					continue;

				case 9:
					state = 10;
					return;

				case 10:
					state = 19;
					group17 = parent.selectedFiles;
					index17 = 0;
					groupLen17 = group17.getSize();
					state = 25;
					continue;

				case 12:
					state = 13;
					continue;

				case 13:
					state = 18;
					// Names with no matching file in the folder are skipped without error.
					if (File.Exists(mdlglobals._filefolder, _strfile)) {
						state = 15;
						continue;
					}
					state = 17;
					continue;

				case 15:
					state = 18;
					File.Delete(mdlglobals._filefolder, _strfile);
					continue;

				case 17:
					state = 18;
					continue;

				case 18:
					state = 26;
					continue;

				case 19:
					// delete rows from table as well
					state = 20;
					_lstrowids = new List();
					_lstrowids = parent.tableSelections._selectedlines._getkeys();
					// The keys are sorted descending, so rows are deleted from the highest id down
					// to the lowest.
					_lstrowids.Sort(false);
					continue;

				case 20:
					state = 23;
					group25 = _lstrowids;
					index25 = 0;
					groupLen25 = group25.getSize();
					state = 27;
					continue;

				case 22:
					state = 28;
					parent.tableHelper.deleteRow(parent._b4xtable1, _row_id);
					continue;

				case 23:
					state = -1;
					parent.clearSelection();
					continue;

				case 24:
					state = 7;
					// The response is an integer compared against DialogResponse_Positive in state
					// 7.
					_result = (Integer) result[0];
					continue;

				case 25:
					state = 19;
					if (index17 < groupLen17) {
						state = 12;
						_strfile = BA.ObjectToString(group17.Get(index17));
					}
					continue;

				case 26:
					state = 25;
					index17++;
					continue;

				case 27:
					state = 23;
					if (index25 < groupLen25) {
						state = 22;
						_row_id = BA.ObjectToLongNumber(group25.Get(index25));
					}
					continue;

				case 28:
					state = 27;
					index25++;
					continue;

				default:
					continue;
				}
			}
		}
	}

	/**
	 * State 0 builds the layout and table. States 3 and 31 await the folder listing, states 7 to
	 * 33 turn each file into a row, states 20 and 34 await the table load, and state 30 finishes
	 * on every path.
	 */
	public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
		public ResumableSub_B4XPage_Created(pgefilemanager parent, B4XViewWrapper _root1) {
			this.parent = parent;
			this._root1 = _root1;
		}

		pgefilemanager parent;
		B4XViewWrapper _root1;

		boolean _success = false;
		List _lstFiles = null;
		long _tckLastmodifiedDate = 0L;
		String _reportType = "";
		String[] _fileNameInfo = null;
		String _fileName = "";
		int step33;
		int limit33;
		int _i = 0;
		List _lstTableData = null;
		Object[] _cols = null;
		Common.ResumableSubWrapper _rs = null;
		boolean _blnresult = false;
		String _msg = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
					case -1:
						return;
					case 0: {
						state = 1;
						parent.orderTypes = _root1;
						parent.orderTypes.LoadLayout("filemanager", ba);
						// The page title is a global text followed by " File manager".
						b4xpages._settitle(ba, parent.orderTypes.getObject(), Common.SmartStringFormatter("", mdlglobals._secrettexta) + " File manager");
						parent.selectedFiles.Initialize();

						parent.tableHelper._initialize(ba);
						parent.dialog._initialize(ba, parent.orderTypes);

						// The columns are added in the same order as each row's Object[3]: report
						// type, date, file name.
						b4xtable._b4xtablecolumn reportTypeColumn = parent._b4xtable1._addcolumn(parent.reportTypeTitle, parent._b4xtable1._column_type_text);
						reportTypeColumn.Width = Common.DipToCurrent(200);

						parent.createdDateColumn = parent._b4xtable1._addcolumn(parent.createdDateTitle, parent._b4xtable1._column_type_date);

						parent.createdDateColumn.Width = Common.DipToCurrent(200);
						parent.createdDateColumn.InternalSortMode = "DESC";
						parent.fileNameColumn = parent._b4xtable1._addcolumn(parent.fileNameTitle, parent._b4xtable1._column_type_text);
						parent.fileNameColumn.Width = Common.DipToCurrent(400);

						parent.createdDateColumn.InternalSortMode = "DESC";

						parent._b4xtable1._highlightsearchresults = true;
						parent._b4xtable1._highlighttextcolor = Colors.Red;

						// Page size and layout cache both use rowCount, so the two always agree.
						parent._b4xtable1._maximumrowsperpage = parent.rowCount;
						parent._b4xtable1._buildlayoutscache(parent.rowCount);
						Common.LogImpl("645482021", mdlglobals._filefolder, 0);

						parent.tableSelections._initialize(ba, parent._b4xtable1);
						// Multiple-lines mode lets several rows stay selected at once, which the
						// share and delete handlers rely on.
						parent.tableSelections._setmode(parent.tableSelections._mode_multiple_lines);

						parent.tableSelections._selectioncolor = Colors.Blue;

						_lstTableData = new List();
						_lstTableData.Initialize();
						parent._lblselectcount.setText(BA.ObjectToCharSequence(""));

						// This sets the global DateTime format, which is then used by the date and
						// time log line written for each file.
						DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
						continue;
					}
					case 1:
						state = 30;
						// catchState 29 sends any exception thrown while listing or loading to
						// state 29, which logs it and forwards it to svclog.
						catchState = 29;
						state = 3;
						continue;

					case 3:
						state = 4;
						catchState = 29;
						// The listing resumes in state 31 with a success flag in result[0] and the
						// file list in result[1].
						Common.WaitFor("complete", ba, this, File.ListFilesAsync(ba, mdlglobals._filefolder));
						state = 31;
						return;

					case 4:
						state = 27;
						if (_success) {
							state = 6;
							continue;
						}
						state = 26;
						continue;

					case 6:
						state = 7;
						_tckLastmodifiedDate = 0L;
						_reportType = "";
						_fileNameInfo = new String[0];
						Arrays.fill(_fileNameInfo, "");
						_fileName = "";
						continue;

					case 7:
						// walk the file list from the last entry to the first
						state = 20;
						step33 = -1;
						limit33 = 0;
						_i = _lstFiles.getSize() - 1;
						state = 32;
						continue;

					case 9:
						state = 10;
						continue;

					case 10:
						state = 19;
						// The inner catchState 18 means a failure on one file is logged and the
						// loop moves on to the next file.
						catchState = 18;
						state = 12;
						continue;

					case 12:
						state = 13;
						catchState = 18;
						_fileName = BA.ObjectToString(_lstFiles.Get(_i));
						// The name is split on "-", and names with fewer than three parts are
						// skipped through state 15. For example, "a-b-c-d.wav" gives the report
						// type "a-b-c", and the remaining part is not used.
						_fileNameInfo = Regex.Split("-", _fileName);
						continue;

					case 13:
						state = 16;
						if (_fileNameInfo.length < 3) {
							state = 15;
						}
						continue;

					case 15:
						state = 33;
						continue;

					case 16: {
						state = 19;
						_cols = new Object[3];
						for (int f1 = 0; f1 < _cols.length; f1++) {
							_cols[f1] = new Object();
						}
						_reportType = Common.SmartStringFormatter("", _fileNameInfo[0]) + "-" + Common.SmartStringFormatter("", _fileNameInfo[1]) + "-" + Common.SmartStringFormatter("", _fileNameInfo[2]);
						_cols[0] = _reportType;
						_tckLastmodifiedDate = File.LastModified(mdlglobals._filefolder, _fileName);
						// The last-modified ticks go in as a long, to match the date column type.
						_cols[1] = _tckLastmodifiedDate;
						Common.LogImpl("645482075", DateTime.Date(_tckLastmodifiedDate) + " " + DateTime.Time(_tckLastmodifiedDate), Colors.Blue);
						_cols[2] = _fileName;
						_lstTableData.Add(_cols);
						continue;
					}
					case 18:
						state = 19;
						catchState = 29;
						Common.LogImpl("645482079", BA.ObjectToString(Common.LastException(ba)), 0);
						state = 33;
						continue;

					case 19:
						state = 33;
						catchState = 29;
						continue;

					case 20:
						state = 21;
						_rs = new Common.ResumableSubWrapper();
						// The table load is awaited, and state 34 stores its boolean result. Both
						// outcomes then continue to the same state.
						_rs = parent._b4xtable1._setdata(_lstTableData);
						Common.WaitFor("complete", ba, this, _rs);
						state = 34;
						return;

					case 21:
						state = 24;
						if (_blnresult) {
							state = 23;
						}
						continue;

					case 23:
						state = 24;
						continue;

					case 24:
						state = 27;
						continue;

					case 26:
						state = 27;
						// Reached when the listing reports failure. The message is logged and sent
						// to svclog as an error.
						_msg = "Unable to get a list of wave files";
						Common.LogImpl("645482094", _msg, 0);
						Common.CallSubDelayed3(ba, svclog.getObject(), "Append_Log", svclog._log_error, _msg);
						continue;

					case 27:
						state = 30;
						continue;

					case 29:
						state = 30;
						catchState = 0;
						Common.LogImpl("645482100", BA.ObjectToString(Common.LastException(ba)), 0);
						Common.CallSubDelayed3(ba, svclog.getObject(), "Append_Log", svclog._log_error, Common.LastException(ba).getMessage());
						continue;

					case 30:
						state = -1;
						catchState = 0;
						// Every path ends here, so share and delete start disabled while nothing
						// is selected.
						parent._sbtnshare._setenabled(false);
						parent._sbtndelete._setenabled(false);
						continue;

					case 31:
						state = 4;
						_success = (Boolean) result[0];
						_lstFiles = (List) result[1];
						continue;

					case 32:
						state = 20;
						// With step -1 and limit 0, the loop continues while _i >= 0. For 4 files
						// it visits 3, 2, 1 and 0, then moves to state 20.
						if (step33 > 0 && _i <= limit33 || step33 < 0 && _i >= limit33) {
							state = 9;
						}
						continue;

					case 33:
						state = 32;
						_i = _i + step33;
						continue;

					case 34:
						state = 21;
						_blnresult = (Boolean) result[0];
						continue;

					default:
						continue;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Closes the page and returns true to the B4XPages caller. State -1 returns null if the sub is
	 * resumed after it has finished.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(pgefilemanager parent) {
			this.parent = parent;
		}

		pgefilemanager parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					state = -1;
					b4xpages._closepage(ba, parent);
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					continue;
				}
			}
		}
	}
}
