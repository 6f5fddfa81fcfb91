/*
 * Static UI helpers for an Android app on the B4A runtime. They build styled text and rounded
 * drawables, draw borders on a view's canvas, animate a progress border and a horizontal shake,
 * and set tints, toasts, activity transitions and window flags. Most helpers wrap platform objects
 * in JavaObject or Reflection and call Android methods by name. The two animations are resumable
 * state machines: the public entry creates one, resumes it once, and each Sleep hands control back
 * until the runtime resumes it at the stored state. _process_globals fills the string fields,
 * which stay empty until it runs.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;

/**
 * A code module: every helper is static and takes the BA context as its first argument.
 */
public class ddgviewhelper {
	private static ddgviewhelper mostCurrent = new ddgviewhelper();


	/**
	 * Always throws, since a code module has no instance object to return.
	 */
	public static Object getObject() {
		throw (new RuntimeException("Code module does not support this method."));
	}
	/**
	 * Assigns all nine name fields below from main.decodeString and returns an empty string.
	 */
	public static String _process_globals() throws Exception {
		_animation_left_right = main.decodeString(new byte[]{}, 552712);
		_animation_left_right1 = main.decodeString(new byte[]{}, 208283);
		_animation_right_left = main.decodeString(new byte[]{}, 421962);
		_animation_right_left1 = main.decodeString(new byte[]{}, 913558);
		_animation_zoom_enter = main.decodeString(new byte[]{}, 591425);
		_animation_zoom_exit = main.decodeString(new byte[]{}, 12237);
		_align_normal = main.decodeString(new byte[]{}, 756344);
		_align_opposite = main.decodeString(new byte[]{}, 513278);
		_align_center = main.decodeString(new byte[]{}, 133112);
		return "";
	}
	public static String _animation_left_right = "";
	public static String _animation_left_right1 = "";
	public static String _animation_right_left = "";
	public static String _animation_right_left1 = "";
	public static String _animation_zoom_enter = "";
	public static String _animation_zoom_exit = "";
	/**
	 * _buildstyledtext converts its position argument with getEnumFromString, so any value passed
	 * there must be a constant name of android.text.Layout.Alignment.
	 */
	public static String _align_normal = "";
	public static String _align_opposite = "";
	public static String _align_center = "";
	/**
	 * References to other modules; every one stays null and no method shown here reads them.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public com.valrobex.quisila.main _main = null;
	public com.valrobex.quisila.intenthelper _intenthelper = null;
	public com.valrobex.quisila.starter _starter = null;
	public com.valrobex.quisila.product _product = null;
	public com.valrobex.quisila.bizstable _bizstable = null;
	public com.valrobex.quisila.categories _categories = null;
	public com.valrobex.quisila.cookposts _cookposts = null;
	public com.valrobex.quisila.datehelper _datehelper = null;
	public com.valrobex.quisila.daysofweek _daysofweek = null;
	public com.valrobex.quisila.driverordermenu _driverordermenu = null;
	public com.valrobex.quisila.grocerysections _grocerysections = null;
	public com.valrobex.quisila.httpjobresultcodes _httpjobresultcodes = null;
	public com.valrobex.quisila.itemstable _itemstable = null;
	public com.valrobex.quisila.kvskeys _kvskeys = null;
	public com.valrobex.quisila.lightthemedialog _lightthemedialog = null;
	public com.valrobex.quisila.mainmenu _mainmenu = null;
	public com.valrobex.quisila.mateordermenu _mateordermenu = null;
	public com.valrobex.quisila.mdlglobals _mdlglobals = null;
	public com.valrobex.quisila.mdlsecurity _mdlsecurity = null;
	public com.valrobex.quisila.mealitemstable _mealitemstable = null;
	public com.valrobex.quisila.orderhelper _orderhelper = null;
	public com.valrobex.quisila.orderitemstable _orderitemstable = null;
	public com.valrobex.quisila.orderitemstatuses _orderitemstatuses = null;
	public com.valrobex.quisila.orderstable _orderstable = null;
	public com.valrobex.quisila.orderstatuses _orderstatuses = null;
	public com.valrobex.quisila.ordertypes _ordertypes = null;
	public com.valrobex.quisila.overviewcolors _overviewcolors = null;
	public com.valrobex.quisila.pageids _pageids = null;
	public com.valrobex.quisila.paymentmethods _paymentmethods = null;
	public com.valrobex.quisila.sethelper _sethelper = null;
	public com.valrobex.quisila.starthourhelper _starthourhelper = null;
	public com.valrobex.quisila.statuses _statuses = null;
	public com.valrobex.quisila.stringhelper _stringhelper = null;
	public com.valrobex.quisila.svcflp _svcflp = null;
	public com.valrobex.quisila.svclog _svclog = null;
	public com.valrobex.quisila.timehelper _timehelper = null;
	public com.valrobex.quisila.userstable _userstable = null;
	public com.valrobex.quisila.usertypes _usertypes = null;
	public com.valrobex.quisila.b4xcollections _b4xcollections = null;
	public com.valrobex.quisila.b4xpages _b4xpages = null;
	public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
	public com.valrobex.quisila.httputils2service _httputils2service = null;
/**
 * Returns as soon as the sub reaches its first Sleep; the rest of the animation runs on later
 * resumes. The parent is null because a code module has no instance.
 */
public static void  _animateborder(
        anywheresoftware.b4a.BA _ba,
        final anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
ResumableSub_AnimateBorder rsub = new ResumableSub_AnimateBorder(null,_ba,_view);
// Resumes on processBA when there is one, the same context the sub passes to Sleep.
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * Local variables live as fields so they survive between resumes. The states are 0 for setup, 1
 * for the time test, 3 for one frame, 5 for after the sleep, 4 for the final frame, and -1 for
 * finished.
 */
public static class ResumableSub_AnimateBorder extends BA.ResumableSub {
public ResumableSub_AnimateBorder(ddgviewhelper parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) {
this.parent = parent;
this._ba = _ba;
this._view = _view;
}
ddgviewhelper parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view;
/**
 * Start time in milliseconds; the loop measures elapsed time against it.
 */
long _n = 0L;
int _duration = 0;
float _start = 0f;
float _tempvalue = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_n = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_duration = (int) (500);
_start = (float) (0);
_tempvalue = (float) (0);
// One canvas bound to the view is reused for every frame, and _drawprogressborder clears it each
// time.
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_view.getObject()));
_cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
break;

case 1:
// keep drawing until the duration has passed
this.state = 4;
// With _duration 500, frames continue while less than 500 ms have passed since _n.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_n+_duration) {
this.state = 3;
}
break;

case 3:
this.state = 1;
// Maps elapsed time onto a sweep from 0 to 360 degrees; for example, 250 ms elapsed gives 0 +
// 250*360/500 = 180.
_tempvalue = _interpolate(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_n),_start,(float) (360-_start),_duration);
_drawprogressborder(_ba,_view,_cvs,_tempvalue);
// The state is set to 5 before returning, so the next resume runs case 5 and goes back to the time
// test about 10 ms later.
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (10));
this.state = 5;
return;
case 5:
this.state = 1;
break;

case 4:
this.state = -1;
// The last loop frame usually falls short of a full turn (493 ms gives about 355 degrees), so a
// final 360-degree draw leaves the whole border visible.
_drawprogressborder(_ba,_view,_cvs,(float) (360));
break;

            }
        }
    }
}
/**
 * A solid colour drawable with corners rounded by 5 dip.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createcolordrawable(
        anywheresoftware.b4a.BA _ba,
        int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return _d;
}
/**
 * Builds a CharSequence from an optional assets logo, the text and an optional edition suffix,
 * with a default size of 14 and a default colour of blue. product._editionnames is always read at
 * index mdlglobals._retrycount, even when text is given, so that index must be in range or the
 * array access throws.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _buildstyledtext(
        anywheresoftware.b4a.BA _ba,
        String _text,
        int _txtcolor,
        int _txtsize,
        boolean _addlogo,
        String _asposition) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
// Trimming makes whitespace-only text count as blank, and it is then replaced by a text built from
// two module fields.
if (_text.trim().length()==0) { 
_text = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mdlglobals._secrettexta)+" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",product._editionnames[mdlglobals._retrycount]);
 };
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
if (_addlogo) { 
// The alignment span stays open until PopAll, so it covers the logo and all text after it.
_cs.Alignment((android.text.Layout.Alignment)(anywheresoftware.b4a.BA.getEnumFromString(android.text.Layout.Alignment.class,_asposition)));
// Draws icon.png from the assets folder at 40 by 40 dip; the final False turns off baseline
// alignment of the image.
_cs.Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.False);
 };
_cs.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_text));
if (product._editionnames[mdlglobals._retrycount].trim().length()>0) { 
// A blank edition name adds nothing; otherwise text "A" with edition "B" yields "A-B".
_cs.Append(anywheresoftware.b4a.BA.ObjectToCharSequence("-")).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(product._editionnames[mdlglobals._retrycount]));
 };
// A size of zero or below falls back to 14.
if (_txtsize>0) { 
_cs.Size(_txtsize);}
else {
_cs.Size((int) (14));};
// A colour of 0 (fully transparent black) cannot be requested; it is treated as unset and replaced
// by blue.
if (_txtcolor!=0) { 
_cs.Color(_txtcolor);}
else {
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Blue);};
// PopAll closes every open span (alignment, size and colour) and returns the finished
// CharSequence.
return _cs.PopAll();
}
public static String  _closeallactivities(
        anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = null;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
// finishAffinity is resolved by name on the context object, so the call only succeeds when that
// context is an Activity.
_ctxt.RunMethod("finishAffinity",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static boolean  _hashardwarekeyboard(
        anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _inputmanager = null;
int[] _ids = null;
String _name = "";
_p = new anywheresoftware.b4a.phone.Phone();
// getInputDeviceIds exists from API 16, so on older devices the method skips the scan and returns
// false.
if (_p.getSdkVersion()>15) { 
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
// Looks up the INPUT_SERVICE constant on the context and asks for that system service, the
// InputManager.
_inputmanager = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ctxt.RunMethod("getSystemService",new Object[]{_ctxt.GetField("INPUT_SERVICE")}));
_ids = (int[])(_inputmanager.RunMethod("getInputDeviceIds",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// a device whose name contains "keyboard" counts as a hardware keyboard
final int limit = _ids.length;
for (int _i = 0;_i < limit ;_i++ ) {
_name = BA.ObjectToString(_inputmanager.RunMethodJO("getInputDevice",new Object[]{(Object)(_ids[_i])}).RunMethod("getName",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Logs every device name it checks.
anywheresoftware.b4a.keywords.Common.LogImpl("",_name,0);
// The match ignores case, and the first match returns at once without checking the remaining ids.
if (_name.toLowerCase().contains("keyboard")) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Strokes an unfilled rectangle with the given colour and width onto the view's background canvas.
 * For a 100 by 50 view with width 4, the rectangle runs from (0,0) to (96,46).
 */
public static String  _drawborderrect(
        anywheresoftware.b4a.BA _ba,
        anywheresoftware.b4a.objects.ConcreteViewWrapper _view,
        int _bordercolor,
        int _borderwidth) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_view.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),(int) (_view.getWidth()-_borderwidth),(int) (_view.getHeight()-_borderwidth));
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),_bordercolor,anywheresoftware.b4a.keywords.Common.False,(float) (_borderwidth));
// Invalidate makes the view redraw so the new canvas content shows.
_view.Invalidate();
return "";
}
/**
 * Draws a rounded rectangle by calling the native Canvas directly, building its own RectF and
 * Paint from the arguments.
 */
public static String  _drawroundedrect(
        anywheresoftware.b4a.BA _ba,
        anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs,
        float _left,
        float _top,
        float _right,
        float _bottom,
        float _cornerradius,
        int _strokecolor,
        boolean _isfilled,
        float _strokewidth) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _canvas = null;
anywheresoftware.b4j.object.JavaObject _rct = null;
anywheresoftware.b4j.object.JavaObject _p = null;
// Wraps the CanvasWrapper object itself so that its internal field can be read.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_cvs));
// the native android.graphics.Canvas held by the wrapper
_canvas = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.GetField("canvas"));
_rct = new anywheresoftware.b4j.object.JavaObject();
_rct.InitializeNewInstance("android.graphics.RectF",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_rct.RunMethodJO("set",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
_p = new anywheresoftware.b4j.object.JavaObject();
// Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
_p.InitializeNewInstance("android.graphics.Paint",new Object[]{(Object)(1)});
_p.RunMethodJO("setStrokeWidth",new Object[]{(Object)(_strokewidth)});
_p.RunMethodJO("setColor",new Object[]{(Object)(_strokecolor)});
if (_isfilled) { 
// JavaObject converts the style name string to the matching Paint.Style constant.
_p.RunMethodJO("setStyle",new Object[]{(Object)("FILL")});
 }else {
_p.RunMethodJO("setStyle",new Object[]{(Object)("STROKE")});
 };
// The same radius is used on both axes, so the corners are circular.
_canvas.RunMethod("drawRoundRect",new Object[]{_rct.getObject(),(Object)(_cornerradius),(Object)(_cornerradius),_p.getObject()});
return "";
}
/**
 * Clears the canvas and builds a path. When the sweep is under 360 degrees, the canvas is clipped
 * to that path while a white 2 dip rounded border is drawn, and only the part of the border inside
 * the path appears. At 360 the border is drawn whole.
 */
public static String  _drawprogressborder(
        anywheresoftware.b4a.BA _ba,
        anywheresoftware.b4a.objects.ConcreteViewWrapper _view,
        anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs,
        float _sweepangle) throws Exception{
int _borderwidth = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4j.object.JavaObject _rct = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
anywheresoftware.b4j.object.JavaObject _pathobject = null;
double _centerx = 0;
double _centery = 0;
_cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_centerx = _view.getWidth()/(double)2;
_centery = _view.getHeight()/(double)2;
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The rectangle reaches well past the view, from -100 dip to width+200 and height+200. At density
// 1 with a 300 px wide view, it spans x from -100 to 500.
_rect.Initialize(-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (_view.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))),(int) (_view.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
_rct = new anywheresoftware.b4j.object.JavaObject();
_rct.InitializeNewInstance("android.graphics.RectF",new Object[]{_rect.getObject()});
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The path starts at the view's centre.
_p.Initialize((float) (_centerx),(float) (_centery));
_pathobject = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _p.getObject());
// The oversized rectangle, a start angle of -90 degrees and the current sweep angle are passed to
// the path object.
_pathobject.RunMethod("",new Object[]{_rct.getObject(),(Object)(-90f),(Object)(_sweepangle)});
// At 360 no clip is set, so the whole border is drawn.
if (_sweepangle<360) { 
_cvs.ClipPath((android.graphics.Path)(_p.getObject()));};
// The border is inset 1 dip on the top and left and 2 dip on the right and bottom, with a 10 dip
// corner radius.
_drawroundedrect(_ba,_cvs,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (_view.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_view.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.False,(float) (_borderwidth));
if (_sweepangle<360) { 
// Removing the clip keeps it from carrying over to later drawing on the shared canvas, and it is
// skipped when no clip was set.
_cvs.RemoveClip();};
_view.Invalidate();
return "";
}
/**
 * Returns the value of the start plus a linear share of the change, with no clamping, so a time
 * past the duration overshoots. A duration of 0 divides by double zero and yields infinity or NaN
 * rather than throwing. For example, (250, 0, 360, 500) gives 180.
 */
public static float  _interpolate(
        anywheresoftware.b4a.BA _ba,
        int _time,
        float _startvalue,
        float _changevalue,
        int _duration) throws Exception{
// linear interpolation
return (float) (_startvalue+(_time*_changevalue)/(double)_duration);
}
/**
 * Splits the value into three parts: the text before _startpos, the characters from _startpos to
 * _endpos inclusive on a dark blue background with yellow text, and the rest. The method needs 0
 * <= _startpos <= _endpos+1 <= length, or substring throws. For example, "abcdef" with 2 and 3
 * highlights "cd".
 */
public static String  _highlightcharacter(
        anywheresoftware.b4a.BA _ba,
        anywheresoftware.b4a.objects.EditTextWrapper _edittext,
        String _value,
        int _startpos,
        int _endpos) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _builder = null;
_builder = new anywheresoftware.b4a.objects.CSBuilder();
// The two Pop calls close the Color and BackgroundColor spans, so the text after the range is
// plain.
_builder.Initialize().Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_value.substring((int) (0),_startpos))).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (23),(int) (14),(int) (140))).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (230),(int) (37))).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_value.substring(_startpos,(int) (_endpos+1)))).Pop().Pop().Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_value.substring((int) (_endpos+1)))).PopAll();
_edittext.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_builder.getObject()));
return "";
}
/**
 * Reads BA.packageName and looks up two static int fields, named by the arguments, on the class of
 * that name. It then applies those ids as the activity's enter and exit transition. A missing
 * field makes the Reflection lookup fail.
 */
public static String  _overridependingtransition(
        anywheresoftware.b4a.BA _ba,
        String _enteranim,
        String _exitanim) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _enter = 0;
int _exit = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_enter = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+"",_enteranim)));
_exit = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+"",_exitanim)));
_r.Target = _r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
// Naming the parameter types as java.lang.int lets Reflection find the overload that takes
// primitive ints.
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_enter),(Object)(_exit)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Rnd(0, 256) gives channels from 0 to 255, and brightness weights green twice as much as red or
 * blue. For example, (200, 100, 40) gives 50+50+10 = 110, accepted when the threshold is at least
 * 110. A threshold of 255 or more accepts the first pick, and a negative threshold never ends the
 * loop.
 */
public static int  _randomcolor(
        anywheresoftware.b4a.BA _ba,
        int _threshold) throws Exception{
int _r = 0;
int _g = 0;
int _b = 0;
int _luminance = 0;
// pick random colors until the weighted brightness is not above the threshold
do {
_r = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (256));
_g = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (256));
_b = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (256));
_luminance = (int) (_r*0.25+_g*0.5+_b*0.25);
 } while (_luminance>_threshold);
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_r,_g,_b);
}
public static String  _setbackgroundtint(
        anywheresoftware.b4a.BA _ba,
        anywheresoftware.b4a.objects.ConcreteViewWrapper _v,
        int _focusedcolor,
        int _enabledcolor) throws Exception{
int[][] _states = null;
int[] _colors = null;
anywheresoftware.b4j.object.JavaObject _colorstatelist = null;
anywheresoftware.b4j.object.JavaObject _viewcompat = null;
// Two state sets with one state each, matched in order, so state_focused is tested before
// state_enabled.
_states = new int[(int) (2)][];
{
int d0 = _states.length;
int d1 = (int) (1);
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[d1];
}
}
;
_states[(int) (0)][(int) (0)] = android.R.attr.state_focused;
_states[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_colors = new int[(int) (2)];
;
_colors[(int) (0)] = _focusedcolor;
_colors[(int) (1)] = _enabledcolor;
_colorstatelist = new anywheresoftware.b4j.object.JavaObject();
// Each state set is paired with the colour at the same index, so focusedcolor applies when focused
// and enabledcolor otherwise while enabled.
_colorstatelist.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_viewcompat = new anywheresoftware.b4j.object.JavaObject();
// The tint is applied through androidx ViewCompat rather than on the view itself.
_viewcompat.InitializeStatic("androidx.core.view.ViewCompat");
_viewcompat.RunMethod("setBackgroundTintList",new Object[]{_v.getObject(),_colorstatelist.getObject()});
return "";
}
/**
 * A gray fill with 5 dip rounded corners and a 5 dip border in the given outline colour.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createoutlinedrawable(
        anywheresoftware.b4a.BA _ba,
        int _outlinecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_outlinecolor);
return _d;
}
/**
 * The message object is passed unchanged to Toast.makeText, so it must fit one of that method's
 * overloads, a CharSequence or a resource id.
 */
public static String  _showcoloredtoast(
        anywheresoftware.b4a.BA _ba,
        Object _message,
        boolean _longduration,
        int _backgroundcolor) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _toast = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _toastview = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
// Duration 1 is Toast.LENGTH_LONG and 0 is LENGTH_SHORT.
_toast = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{_ctxt.getObject(),_message,(Object)(_longduration ? 1 : 0)}));
// When getView returns null, the wrapper stays uninitialized, which is what the check below tests.
_toastview = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toast.RunMethod("getView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The background has 20 dip rounded corners.
_cd.Initialize(_backgroundcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// A text toast has no view of its own from Android 11 on; it is then shown uncoloured.
if (_toastview.IsInitialized()) { 
_toastview.setBackground(_cd.getObject());
 };
_toast.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Changes a flag on the current activity's window, so the setting lasts only as long as that
 * window.
 */
public static String  _setkeepscreenon(
        anywheresoftware.b4a.BA _ba,
        boolean _enable) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = _reflection.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
_reflection.Target = _reflection.RunMethod("getWindow");
// 128 = FLAG_KEEP_SCREEN_ON
if (_enable) { 
// The flag is passed as a string, and Reflection converts it to the named primitive type.
_reflection.RunMethod2("addFlags",BA.NumberToString(128),"java.lang.int");
 }else {
_reflection.RunMethod2("clearFlags",BA.NumberToString(128),"java.lang.int");
 };
return "";
}
/**
 * Moves the view sideways four times, alternating direction, then back, with each step taking a
 * fifth of the duration. With 500 ms and a 20 dip delta, it goes to left+20, left-20, left+20,
 * left-20, then back to left, each move taking 100 ms.
 */
public static void  _shakeview(
        anywheresoftware.b4a.BA _ba,
        anywheresoftware.b4a.objects.B4XViewWrapper _view,
        int _duration) throws Exception{
// Returns at the first Sleep; the remaining moves run on later resumes.
ResumableSub_ShakeView rsub = new ResumableSub_ShakeView(null,_ba,_view,_duration);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
public static class ResumableSub_ShakeView extends BA.ResumableSub {
public ResumableSub_ShakeView(ddgviewhelper parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,int _duration) {
this.parent = parent;
this._ba = _ba;
this._view = _view;
this._duration = _duration;
}
ddgviewhelper parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper _view;
int _duration;
/**
 * _left holds the original position, and each move offsets from it rather than from the previous
 * position.
 */
int _left = 0;
int _delta = 0;
int _i = 0;
int step5;
int limit5;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_left = _view.getLeft();
_delta = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
break;

case 1:
// four moves, alternating direction
this.state = 4;
// A For loop spread over states: 5 tests the bound, 3 runs the body, 7 follows the sleep, and 6
// steps _i. With a step of 1 and a limit of 4, _i runs from 1 to 4.
step5 = 1;
limit5 = (int) (4);
_i = (int) (1) ;
this.state = 5;
break;

case 5:
this.state = 4;
// The bound test covers both step directions; only the positive branch can occur with a step of 1.
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step5)) ;
break;

case 3:
this.state = 6;
// Integer division after the cast means a duration of 7 gives 1 ms per step and anything under 5
// gives 0.
_view.SetLayoutAnimated((int) (_duration/(double)5),(int) (_left+_delta),_view.getTop(),_view.getWidth(),_view.getHeight());
// Flipping the sign makes the next move go to the opposite side of the original position.
_delta = (int) (-_delta);
// Sleeping as long as the move lasts starts each move when the previous one ends.
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (_duration/(double)5));
this.state = 7;
return;
case 7:
this.state = 6;
break;

case 4:
this.state = -1;
// The final animated move restores the saved left exactly, whatever the number of moves.
_view.SetLayoutAnimated((int) (_duration/(double)5),_left,_view.getTop(),_view.getWidth(),_view.getHeight());
break;

            }
        }
    }
}
}
