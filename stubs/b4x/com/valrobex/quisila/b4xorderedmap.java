// Stand-in for the B4X library class B4XOrderedMap: a map that keeps its keys in insertion order.
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Only Put, Get, Size, Keys and Clear exist here. The library class also has Remove and
 * ContainsKey, among others.
 */
public class b4xorderedmap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xorderedmap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _keys = null;
public anywheresoftware.b4a.objects.collections.Map _map = null;
public String  _class_globals() throws Exception{
_keys = new anywheresoftware.b4a.objects.collections.List();
_map = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_keys.Initialize();
_map.Initialize();
return "";
}
public String  _put(Object _key,Object _value) throws Exception{
if (_map.ContainsKey(_key)==__c.False) { 
_keys.Add(_key);
 };
_map.Put(_key,_value);
return "";
}
public Object  _get(Object _key) throws Exception{
return _map.Get(_key);
}
public int  _getsize() throws Exception{
return _map.getSize();
}
public anywheresoftware.b4a.objects.collections.List  _getkeys() throws Exception{
return _keys;
}
public String  _clear() throws Exception{
_keys.Clear();
_map.Clear();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
