package com.valrobex.quisila;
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

public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper pageView = null;
    public B4XViewWrapper.XUI xui = null;
    public CSBuilder csBuilder = null;
    public Common.ResumableSubWrapper resumableSub = null;
    public boolean isReady = false;
    public b4xdialog dialog = null;
    public b4xlisttemplate listTemplate = null;
    public b4xinputtemplate inputTemplate = null;
    public b4xinputtemplate confirmTemplate = null;
    public boolean isFirstAppear = false;
    public boolean isPendingRefresh = false;
    public b4xtable _b4xtable1 = null;
    public int maxRows = 0;
    public b4xtableselections tableSelections = null;
    public List selectedItems = null;
    public int _selecteditem_id = 0;
    public String lastSearchText = "";
    public clstablehelper tableHelper = null;
    public boolean isBusy = false;
    public b4xtable._b4xtablecolumn tableColumn = null;
    public List categoryList = null;
    public clspacker packer = null;
    public Timer refreshTimer = null;
    public int pollInterval = 0;
    public String itemCountKey = "";
    public Timer pollTimer = null;
    public clsbasiclimit basicLimit = null;
    public clsbiz bizHelper = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;

// Colors the cell of each visible row by its status and collects the labels of flagged rows.
public String _b4xtable1_dataupdated() throws Exception{
Common.LogImpl("64194310", "--------------", -65281);
Common.LogImpl("64194311", DateTime.Time(DateTime.getNow()), -65281);
// Cleared on every update so the flagged labels collected for the previous page do not carry over.
mdlglobals.listC.Clear();
tableSelections._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0();
// An empty row list gives -1 here, so the loop does not run.
int limit = _b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4.getSize()-1;
for (int i = 0; i <= limit; i++) {
long absoluteId = BA.ObjectToLongNumber(_b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4.Get(i));
// the first cell layout belongs to the header, so row i sits at i + 1
B4XViewWrapper cell = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), tableColumn.CellsLayouts.Get(i+1));
LabelWrapper lblItems = new LabelWrapper();
lblItems.setObject((TextView)(cell.GetView(0).getObject()));
Map rec = _b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2(absoluteId);
// Rows with an id of zero or less are empty slots; their text and status border are cleared so a
// reused cell shows nothing old.
if (absoluteId>0){
// status_id is used as an index into colorPalette, so it must fall within the palette.
int iid = (int)(1*BA.ObjectToNumber(rec.Get("status_id")));
long clr = orderitemstatuses.colorPalette[iid];
// categoryList is indexed from zero while row ids start at 1; row id 3 reads element 2, and ids
// past the end of the list get the empty background.
if (categoryList.getSize()>absoluteId-1){
mdlglobals.textViewHelper._applystyle((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) lblItems.getObject()));
lblItems.setText(BA.ObjectToCharSequence(categoryList.Get((int)(absoluteId-1))));
// Keeps the cell's own fill and draws a 4dip border in the status colour with 4dip corners.
cell.SetColorAndBorder(cell.getColor(),(Common.DipToCurrent(4)),(int)(clr),(Common.DipToCurrent(4)));
lblItems.setPadding(new int[]{Common.DipToCurrent(5),Common.DipToCurrent(0),Common.DipToCurrent(5),Common.DipToCurrent(0)});
}
else{
lblItems.setBackground(tableHelper._setemptycellbackground(0).getObject());
}
// Only rows with a real id are checked for the flag; each flagged row's label goes into listC.
if ((int)(1*BA.ObjectToNumber(rec.Get(orderitemstable._flagcolumn)))>0){
mdlglobals.listC.Add(lblItems.getObject());
}}
else{
lblItems.setText(BA.ObjectToCharSequence(""));
cell.SetColorAndBorder(cell.getColor(),(Common.DipToCurrent(4)),Colors.Transparent,(Common.DipToCurrent(4)));
}
}
;
return "";
}
public String _class_globals() throws Exception{
pageView = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
csBuilder = new CSBuilder();
resumableSub = new Common.ResumableSubWrapper();
isReady = false;
dialog = new b4xdialog();
listTemplate = new b4xlisttemplate();
inputTemplate = new b4xinputtemplate();
confirmTemplate = new b4xinputtemplate();
isFirstAppear = true;
isPendingRefresh = false;
_b4xtable1 = new b4xtable();
maxRows = (int) (8);
tableSelections = new b4xtableselections();
selectedItems = new List();
_selecteditem_id = 0;
lastSearchText = "";
tableHelper = new clstablehelper();
isBusy = false;
tableColumn = new b4xtable._b4xtablecolumn();
categoryList = new List();
packer = new clspacker();
refreshTimer = new Timer();
pollInterval = (int) (2000);
itemCountKey = "itemCount";
pollTimer = new Timer();
basicLimit = new clsbasiclimit();
bizHelper = new clsbiz();
checkTimer = new Timer();
retryTimer = new Timer();
soundNotifier = new clssoundnotificationhelper();
_b4xloadingindicator1 = new b4xloadingindicator();
return "";
}
public String buildMenu(String dialogTitle) throws Exception{
List menuItems = new List();
menuItems.Initialize();
menuItems.Add((Object)(mainmenu.menuHome));
menuItems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mainmenu.menuSettings,mainmenu.menuReports,mainmenu.menuStatistics,mainmenu.menuBackup,mainmenu.menuSync,mainmenu.menuExit,mainmenu.menuLogout,mainmenu.menuAbout}));
// With home plus eight items, index 7 puts Exchange between Exit and Logout.
menuItems.InsertAt((int) (7),(Object)(mainmenu.menuExchange));
if (mdlglobals.retryCount==product._edition_basic) { 
// Inserted at the same index afterwards, so Basic lands just ahead of Exchange.
menuItems.InsertAt((int) (7),(Object)(mainmenu.menuBasic));};
menuItems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mainmenu.menuSupport,mainmenu.menuContact,mainmenu.menuTerms,mainmenu.menuPrivacy}));
// The edit-user entry appears only when a user id above zero is set.
if (mdlglobals._user_id>0) { 
menuItems.Add((Object)(mainmenu.menuEditUser));};
showMenu(menuItems,dialogTitle);
return "";
}
public Common.ResumableSubWrapper deleteOrder(long order_id) throws Exception{
ResumableSub_deleteOrder rsub = new ResumableSub_deleteOrder(this,order_id);
// Runs at once up to the first wait; the returned wrapper lets the caller wait for completion.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper deleteOrderItem(long order_item_id) throws Exception{
ResumableSub_deleteOrderItem rsub = new ResumableSub_deleteOrderItem(this,order_item_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void checkSubscriptionState() throws Exception{
// Nothing is returned, so callers cannot wait for this check to finish.
new ResumableSub_CheckSubscriptionState(this).resume(ba, null);
}
}
