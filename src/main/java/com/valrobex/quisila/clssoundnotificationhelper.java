/*
 * Plays short notification sounds for cook and packer events through one Android sound pool.
 * _class_globals builds the two key-to-name maps and a fresh pool. _initialize then copies each
 * mapped .mp3 from the assets into the XUI default folder when it is absent and initializes the
 * pool, and only after that can the play methods run. Each play call turns its id into a file
 * name, loads that file into the pool on first use through a name-keyed cache shared by both sound
 * kinds, and plays it once. The last load and stream ids stay in public fields.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clssoundnotificationhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map of sub names to methods; it is static, so the lookup loaded by the first instance is
     * reused by every later instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    public Common commonLibrary = null;
    public B4XViewWrapper.XUI xui = null;
    public SoundPoolWrapper soundPool = null;
    public int _load_id = 0;
    public int _play_id = 0;
    /**
     * Cache from file name to the pool's load id. It is cleared together with the pool's
     * replacement in _class_globals, so ids from an earlier pool are never reused.
     */
    private final HashMap<String, Integer> loadedSounds = new HashMap<String, Integer>();
    public int soundFileLimit = 0;
    public Map mapCookSoundFiles = null;
    public Map mapPackerSoundFiles = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public intenthelper intentHelper = null;
    public starter starterModule = null;
    public product productModule = null;
    public bizstable bizStable = null;
    public categories categories = null;
    public cookposts cookPosts = null;
    public datehelper dateHelper = null;
    public daysofweek daysOfWeek = null;
    public ddgviewhelper ddgViewHelper = null;
    public driverordermenu driverOrderMenu = null;
    public grocerysections grocerySections = null;
    public httpjobresultcodes httpJobResultCodes = null;
    public itemstable itemsTable = null;
    public kvskeys kvsKeys = null;
    public lightthemedialog lightThemeDialog = null;
    public mainmenu mainMenu = null;
    public mateordermenu mateOrderMenu = null;
    public mdlglobals mdlGlobals = null;
    public mdlsecurity mdlSecurity = null;
    public mealitemstable mealItemsTable = null;
    public orderhelper orderHelper = null;
    public orderitemstable orderItemsTable = null;
    public orderitemstatuses orderItemStatuses = null;
    public orderstable ordersTable = null;
    public orderstatuses orderStatuses = null;
    public ordertypes orderTypes = null;
    public overviewcolors overviewColors = null;
    public pageids pageIds = null;
    public paymentmethods paymentMethods = null;
    public sethelper setHelper = null;
    public starthourhelper startHourHelper = null;
    public statuses statuses = null;
    public stringhelper stringHelper = null;
    public svcflp svcFlp = null;
    public svclog svcLog = null;
    public timehelper timeHelper = null;
    public userstable usersTable = null;
    public usertypes userTypes = null;
    public b4xcollections b4xCollections = null;
    public b4xpages b4xPages = null;
    public xuiviewsutils xuiViewsUtils = null;
    public httputils2service httpUtils2Service = null;

/**
 * Creates the BA context only on the first call. It then runs _class_globals, directly through
 * reflection in shell mode or as a raised event otherwise, so the maps and pool exist before
 * anything else uses them.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clssoundnotificationhelper");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", clssoundnotificationhelper.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * Resets all state: a new sound pool, an empty load cache and zeroed ids. Calling it again drops
 * every earlier load id.
 */
public String  _class_globals() throws Exception{
xui = new B4XViewWrapper.XUI();
soundPool = new SoundPoolWrapper();
loadedSounds.clear();
_load_id = 0;
_play_id = 0;
soundFileLimit = (int) (64+1);
// Cook sounds are keyed by post id
mapCookSoundFiles = new Map();
mapCookSoundFiles = Common.createMap(new Object[]{(Object)(1),(Object)("notification-cook1"),(Object)(2),(Object)("notification-cook2"),(Object)(4),(Object)("notification-cook4"),(Object)(8),(Object)("notification-cook8"),(Object)(16),(Object)("notification-cook16"),(Object)(32),(Object)("notification-cook32")});
// Packer sounds are keyed 1 to 8
mapPackerSoundFiles = new Map();
mapPackerSoundFiles = Common.createMap(new Object[]{(Object)(1),(Object)("notification-packer1"),(Object)(2),(Object)("notification-packer2"),(Object)(3),(Object)("notification-packer3"),(Object)(4),(Object)("notification-packer4"),(Object)(5),(Object)("notification-packer5"),(Object)(6),(Object)("notification-packer6"),(Object)(7),(Object)("notification-packer7"),(Object)(8),(Object)("notification-packer8")});
return "";
}
public String  _initialize(BA ba) throws Exception{
// Must come first, since the maps iterated below are only created by _class_globals.
innerInitialize(ba);
String _fn = "";
int _key = 0;
// Copy every sound file that is not yet in the default folder out of the assets
{
final BA.IterableList group4 = mapCookSoundFiles.Keys();
final int groupLen4 = group4.getSize();
for (int index4 = 0; index4 < groupLen4; index4++) {
_key = (int) (BA.ObjectToNumber(group4.Get(index4)));
_fn = ""+BA.ObjectToString(mapCookSoundFiles.Get((Object)(_key)))+".mp3";
Common.File.Combine(xui.getDefaultFolder(),_fn);
// Existing copies are left in place, so a second initialize copies nothing.
if (Common.File.Exists(xui.getDefaultFolder(),_fn)==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),_fn,xui.getDefaultFolder(),_fn);
 };
 }
};
{
final BA.IterableList group18 = mapPackerSoundFiles.Keys();
final int groupLen18 = group18.getSize();
for (int index18 = 0; index18 < groupLen18; index18++) {
_key = (int) (BA.ObjectToNumber(group18.Get(index18)));
_fn = ""+BA.ObjectToString(mapPackerSoundFiles.Get((Object)(_key)))+".mp3";
Common.File.Combine(xui.getDefaultFolder(),_fn);
if (Common.File.Exists(xui.getDefaultFolder(),_fn)==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),_fn,xui.getDefaultFolder(),_fn);
 };
 }
};
// Initializes the pool with one stream. This has to happen before any play call, because each play
// loads into this pool.
soundPool.Initialize((int) (1));
return "";
}
public int  _playcooksound(int _post_id) throws Exception{
String _fn = "";
_fn = _getcooksoundfilename(_post_id);
// Each file is loaded once and its load id is reused on later plays of that file
_load_id = loadSoundOnce(_fn);
// Plays at full volume on both channels with priority 1, no loop and normal rate. The returned
// stream id is kept in _play_id and returned to the caller.
_play_id = soundPool.Play(_load_id,1,1,(int) (1),(int) (0),1);
return _play_id;
}
public int  _playpackersound(long _packer_id) throws Exception{
String _fn = "";
_fn = _getpackersoundfilename(_packer_id);
// Each file is loaded once and its load id is reused on later plays of that file
_load_id = loadSoundOnce(_fn);
_play_id = soundPool.Play(_load_id,1,1,(int) (1),(int) (0),1);
return _play_id;
}
/**
 * Shared by cook and packer sounds, so the same file name from either map resolves to a single
 * load. An empty name from a failed lookup is passed to Load and cached like any other name.
 */
private int loadSoundOnce(String _fn) throws Exception{
Integer _id = loadedSounds.get(_fn);
if (_id == null) {
_id = soundPool.Load(xui.getDefaultFolder(),_fn);
loadedSounds.put(_fn, _id);
}
return _id;
}
public String  _getcooksoundfilename(int _post_id) throws Exception{
int _soundfilekey = 0;
int _i = 0;
// The wok post wins; otherwise the lowest of the bits 1 to 32 set in post_id, or 0 if none is
if (Common.Bit.And(_post_id,cookposts._post_id_wok)<=0) { 
{
final int step5 = 1;
final int limit5 = (int) (6);
_i = (int) (1) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
// Step _i tests bit _i-1, so the keys tried are 1, 2, 4, 8, 16 and 32. For example, post_id 6
// gives key 2 and "notification-cook2.mp3", while post_id 8 gives key 8. A post_id with none of
// these bits gives 0, which logs and returns an empty name.
if (Common.Bit.And(_post_id,Common.Bit.ShiftLeft((int) (1),(int) (_i-1)))>0) { 
_soundfilekey = Common.Bit.ShiftLeft((int) (1),(int) (_i-1));
break;
 };
 }
};
 }else {
_soundfilekey = cookposts._post_id_wok;
 };
// Only keys present in the map yield a name. Key 0, or a wok id the map lacks, falls through to
// the red log line and an empty result.
if (mapCookSoundFiles.ContainsKey((Object)(_soundfilekey))==Common.True) { 
return ""+BA.ObjectToString(mapCookSoundFiles.Get((Object)(_soundfilekey)))+".mp3";
 }else {
Common.LogImpl("623658512","Missing mapCookSoundFiles item for post "+BA.NumberToString(_soundfilekey),Common.Colors.Red);
return "";
 }
}
public String  _getpackersoundfilename(long _packer_id) throws Exception{
int _soundfilekey = 0;
// Spread packer ids over the keys 1 to the map's size
_soundfilekey = (int) (_packer_id%mapPackerSoundFiles.getSize()+1);
if (mapPackerSoundFiles.ContainsKey((Object)(_soundfilekey))==Common.True) { 
return ""+BA.ObjectToString(mapPackerSoundFiles.Get((Object)(_soundfilekey)))+".mp3";
 }else {
Common.LogImpl("623724037","Missing mapPackerSoundFiles item for packer "+BA.NumberToString(_packer_id),Common.Colors.Red);
return "";
 }
}

/**
 * Records the sender and reports SubNotFound for every name, so no sub is dispatched from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
