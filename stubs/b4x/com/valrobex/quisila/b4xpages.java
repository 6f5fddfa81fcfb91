// Stand-in for the B4XPages code module (our own small version): static subs over the one B4XPagesManager.
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class b4xpages {
public static b4xpagesmanager _mmanager = null;

public static String _process_globals() throws Exception{
_mmanager = null;
return "";
}
public static String _internalsetpagesmanager(BA _ba,b4xpagesmanager _pm) throws Exception{
_mmanager = _pm;
return "";
}
public static b4xpagesmanager _getmanager(BA _ba) throws Exception{
return _mmanager;
}
// The page cache: the pages created so far. Cleared, each page but the main one (which registers them) is
// built as new when it next shows (b4xpagesmanager._createpageifneeded).
public static class _pagecache{
public _pagecache _pages = this;
public void _clear() throws Exception{
anywheresoftware.b4a.objects.collections.List _keys = _mmanager._pages._getkeys();
for (int i = 0; i < _keys.getSize(); i++) {
b4xpagesmanager._b4xpageinfo _pi = (b4xpagesmanager._b4xpageinfo) _mmanager._pages._get(_keys.Get(i));
if (_pi.B4XPage != _mmanager._mainpage) _pi.IsCreated = false;
}
}
}
public static _pagecache _getpagecache(BA _ba) throws Exception{
return new _pagecache();
}
public static b4xmainpage _mainpage(BA _ba) throws Exception{
return (b4xmainpage) _mmanager._mainpage;
}
public static String _addpage(BA _ba,String _id,Object _page) throws Exception{
_mmanager._addpage(_id,_page);
return "";
}
public static String _showpage(BA _ba,String _id) throws Exception{
_mmanager._showpage(_id);
return "";
}
public static String _showpageandremovepreviouspages(BA _ba,String _id) throws Exception{
_mmanager._showpageandremovepreviouspages(_id);
return "";
}
public static String _closepage(BA _ba,Object _page) throws Exception{
_mmanager._closepage(_page);
return "";
}
public static String _settitle(BA _ba,Object _page,Object _title) throws Exception{
_mmanager._settitle(_page,BA.ObjectToCharSequence(_title));
return "";
}
// Raises B4XPage_Appear again on the page when it is the one on top.
public static String _refreshpage(BA _ba,Object _page) throws Exception{
_mmanager._refreshpage(_page);
return "";
}
public static b4xpagesmanager._b4amenuitem _addmenuitem(BA _ba,Object _page,Object _text) throws Exception{
return _mmanager._addmenuitem(_page,BA.ObjectToCharSequence(_text));
}
public static ActivityWrapper _getnativeparent(BA _ba,Object _page) throws Exception{
return _mmanager._activity;
}
}
