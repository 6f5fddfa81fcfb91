/*
 * Builds and installs the options menu for a B4XPages page. _initialize stores the page's root
 * view. _buildmenu assembles an ordered list of captions from mainmenu text values, depending on
 * the edition check and the login state, then hands it to _fillmenu. _fillmenu clears the page's
 * current menu, adds each caption through b4xpages, can put an asset image on the first item in
 * the action bar, and then asks Android to redraw the menu. _initialize must run before
 * _buildmenu, because _fillmenu finds the page from the stored view.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsmainmenuhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache mapping sub names to methods; the first instance fills it and later instances
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so calling initialize again keeps the same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsmainmenuhelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either path resets _wrapper to a new empty wrapper.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsmainmenuhelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Root view of the owning page; _fillmenu uses it to look up that page in the B4XPages manager.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _wrapper = null;
public b4a.example.dateutils _dateutils = null;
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
public String  _class_globals() throws Exception{
_wrapper = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _b4xview) throws Exception{
innerInitialize(_ba);
// Assigned after innerInitialize because class_globals replaces _wrapper; with the order reversed,
// the passed view would be lost.
_wrapper = _b4xview;
return "";
}
public String  _buildmenu(String _cad) throws Exception{
anywheresoftware.b4a.objects.collections.List _items = null;
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
_items.Add((Object)(mainmenu._textvalue1));
_items.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mainmenu._textvalue12,mainmenu._textvalue4,mainmenu._textvalue10,mainmenu._textvalue21,mainmenu._textvalue18,mainmenu._textvalue9,mainmenu._textvalue13,mainmenu._textvalue2}));
// Items 0..8 are textvalue1, 12, 4, 10, 21, 18, 9, 13, 2, so index 7 puts textvalue11 just before
// textvalue13.
_items.InsertAt((int) (7),(Object)(mainmenu._textvalue11));
// the basic edition gets one extra entry
if (mdlglobals._retrycount==product._edition_basic) { 
// Same index again, so textvalue3 lands at 7 and pushes textvalue11 to 8, giving 10 items instead
// of 9 at this point.
_items.InsertAt((int) (7),(Object)(mainmenu._textvalue3));
 };
// Appended after all the inserts, so these four always follow textvalue2.
_items.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mainmenu._textvalue8,mainmenu._textvalue5,mainmenu._textvalue6,mainmenu._textvalue7}));
// only a registered user can log off
if (mdlglobals._user_id>0L) { 
_items.Add((Object)(mainmenu._textvalue20));
 };
_fillmenu(_items,_cad);
return "";
}
public String  _fillmenu(anywheresoftware.b4a.objects.collections.List _menuitems,String _cad) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
b4xpagesmanager._b4amenuitem _nmi = null;
int _i = 0;
String _capt = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bm = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
// remove the current menu items of the page before adding the new ones
b4xpages._getmanager(ba)._findpifromb4xpage(_wrapper).Parent.MenuItems.Clear();
_nmi = new b4xpagesmanager._b4amenuitem();
{
final int step3 = 1;
final int limit3 = (int) (_menuitems.getSize()-1);
_i = (int) (0) ;
// An empty list gives a limit of -1, so no item is added, but the menu is still invalidated below.
for (;_i <= limit3 ;_i = _i + step3 ) {
_capt = BA.ObjectToString(_menuitems.Get(_i));
_nmi = b4xpages._addmenuitem(ba,this,_capt);
// the first item shows the given asset image in the action bar
if (_i==0 && _cad.length()>0) { 
// If _cad is empty or the file is missing from assets, the first item is added as plain text with
// no error.
if (__c.File.Exists(__c.File.getDirAssets(),_cad)) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(__c.File.getDirAssets(),_cad);
_bm = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// Wraps the Android bitmap in the B4X bitmap type that the menu item's Bitmap field holds.
_bm = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bmp.getObject()));
_nmi.AddToBar = __c.True;
_nmi.Bitmap = _bm;
 };
 };
 }
};
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// Invoked on the context so that Android rebuilds the options menu and shows the new items.
_jo.RunMethod("invalidateOptionsMenu",(Object[])(__c.Null));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports every sub name as not found here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
