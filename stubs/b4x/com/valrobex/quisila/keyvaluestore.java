// Stand-in for the B4X library class KeyValueStore: values kept by key in an SQLite file.
package com.valrobex.quisila;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public SQLiteDatabase _sql1 = null;
public String  _class_globals() throws Exception{
_sql1 = null;
return "";
}
/** Opens (creating if needed) the store's file Dir/FileName. */
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
_sql1 = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir,_filename),null);
_sql1.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
return "";
}
/** Stores the value (a wrapper's object) under the key, replacing any earlier one. */
public String  _put(String _key,Object _value) throws Exception{
if (_value instanceof AbsObjectWrapper) {
_value = ((AbsObjectWrapper<?>) _value).getObject();
}
ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
// Values go through Java serialization, so an object that isn't Serializable throws here, and the
// file can't be read by the B4X class, which stores values with B4XSerializator.
ObjectOutputStream _out = new ObjectOutputStream(_bytes);
_out.writeObject(_value);
_out.close();
_sql1.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)",new Object[]{_key,_bytes.toByteArray()});
return "";
}
/** The value stored under the key, or DefaultValue when there is none. */
public Object  _getdefault(String _key,Object _defaultvalue) throws Exception{
Cursor _c = _sql1.rawQuery("SELECT value FROM main WHERE key = ?",new String[]{_key});
try {
if (!_c.moveToNext()) {
return _defaultvalue;
}
ObjectInputStream _in = new ObjectInputStream(new ByteArrayInputStream(_c.getBlob(0)));
return _in.readObject();
} finally {
_c.close();
}
}
/** The value stored under the key, or null when there is none. */
public Object  _get(String _key) throws Exception{
return _getdefault(_key,null);
}
/** Removes every key. */
public String  _deleteall() throws Exception{
_sql1.execSQL("DELETE FROM main");
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
