// Stand-in for the B4X library class B4XSet: a set of values in insertion order.
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Offers only Initialize and Add, keeping values as Map keys; the B4X B4XSet also has Contains,
 * Remove and Size.
 */
public class b4xset extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xset");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _map = null;
public String  _class_globals() throws Exception{
_map = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_map.Initialize();
return "";
}
public String  _add(Object _value) throws Exception{
_map.Put(_value,(Object)(""));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
