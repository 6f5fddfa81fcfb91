/*
 * Provides drawing and color helpers for views: an animated white rounded border that sweeps
 * around a view, a rounded-rectangle painter driven by reflection on Android's Canvas and Paint, a
 * static border drawable, a focus-dependent background tint, text highlighting in an edit field,
 * color splitting and darkening, and hour formatting. The animation runs as a resumable state
 * machine. On each frame it calls the interpolation helper, then the arc-drawing method, which in
 * turn uses the rounded-rectangle painter. An instance must be initialized before use, because
 * initialization builds the BA context that the animation's sleeps depend on and creates the XUI
 * object that darkening needs.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsuihelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled from the class on the first
     * initialization and passed to each later BA, so the class is scanned once.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Created in _class_globals; until then it is null, so calling _darken before initialization
     * fails with a null reference.
     */
    public B4XViewWrapper.XUI _xui = null;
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

/**
 * Creates the BA context only when none exists, so repeated calls keep the first one. It then
 * always runs _class_globals, directly through reflection in shell mode and otherwise as the
 * class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception {
  if (ba == null) {
    ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsuihelper");
    if (htSubs == null) {
      ba.loadHtSubs(this.getClass());
      htSubs = ba.htSubs;
    }
    
  }
  if (BA.isShellModeRuntimeCheck(ba)) 
      this.getClass().getMethod("_class_globals", clsuihelper.class).invoke(this, new Object[] {null});
  else
      ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Starts the border animation and returns at its first Sleep; the framework then resumes the state
 * machine about every 10 ms until roughly 500 ms have passed.
 */
public void  _animateborder(final anywheresoftware.b4a.objects.ConcreteViewWrapper _cvbutton) throws Exception{
ResumableSub_AnimateBorder rsub = new ResumableSub_AnimateBorder(this,_cvbutton);
rsub.resume(ba, null);
}
/**
 * Keeps the sub's locals as fields so the start time, canvas and progress survive between resumes.
 * State 0 sets up, 1 checks the elapsed time, 3 draws one frame and sleeps, 5 loops back to 1, and
 * 4 draws the full circle and ends with -1.
 */
public static class ResumableSub_AnimateBorder extends BA.ResumableSub {
public ResumableSub_AnimateBorder(com.valrobex.quisila.clsuihelper parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _cvbutton) {
this.parent = parent;
this._cvbutton = _cvbutton;
}
com.valrobex.quisila.clsuihelper parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvbutton;
long _starttime = 0L;
int _duration = 0;
float _start = 0f;
float _value = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvx = null;

@Override
public void resume(BA ba, Object[] result)  throws Exception{

    // Draws the border arc growing from 0 to 360 degrees over the duration, redrawing every 10 ms
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_starttime = DateTime.getNow();
_duration = (int) (500);
_start = (float) (0);
_value = (float) (0);
_cvx = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The canvas draws straight onto the view, and clearing it to transparent removes any earlier
// border before the first frame.
_cvx.Initialize(_cvbutton.getObject());
_cvx.DrawColor(parent.__c.Colors.Transparent);
break;

case 1:
this.state = 4;
// Once the deadline has passed control goes to state 4, so a late resume still finishes with the
// complete 360-degree border instead of stopping part way.
if (DateTime.getNow() < _starttime + _duration) {
this.state = 3;
}
break;

case 3:
this.state = 1;
// With start 0 the sweep grows linearly with time: after 250 of the 500 ms, _interpolate gives
// 250*360/500+0 = 180 degrees.
_value = parent._interpolate((int) (DateTime.getNow()-_starttime),_start,360-_start,_duration);
parent._drawborderarc(_cvbutton,_cvx,_value);
// Sleep schedules this object to be resumed; returning hands control back, and the next resume
// enters state 5.
parent.__c.Sleep(ba,this,(int) (10));
this.state = 5;
return;
case 5:
this.state = 1;
break;

case 4:
this.state = -1;
parent._drawborderarc(_cvbutton,_cvx,(float) (360));
break;
        }
    }
}
}
/**
 * The drawable fills transparent, rounds its corners by 5 dip and paints a white border whose
 * width is used as given, without dip conversion.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _createborderdrawable(int _borderwidth) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bd = null;
_bd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bd.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (5)),_borderwidth,__c.Colors.White);
return _bd;
}
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * Uses _radius for both corner radii; _fill picks the FILL or STROKE paint style, and the stroke
 * width only affects the STROKE case.
 */
public String  _drawroundrect(anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv,float _left,float _top,float _right,float _bottom,float _radius,int _color,boolean _fill,float _strokewidth) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
anywheresoftware.b4j.object.JavaObject _r = null;
anywheresoftware.b4j.object.JavaObject _paint = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_cv));
// the underlying android.graphics.Canvas
_c = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _c.GetField("canvas"));
_r = new anywheresoftware.b4j.object.JavaObject();
_r.InitializeNewInstance("android.graphics.RectF",(Object[])(__c.Null));
_r.RunMethodJO("set",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
_paint = new anywheresoftware.b4j.object.JavaObject();
// 1 = Paint.ANTI_ALIAS_FLAG
_paint.InitializeNewInstance("android.graphics.Paint",new Object[]{(Object)(1)});
_paint.RunMethodJO("setStrokeWidth",new Object[]{(Object)(_strokewidth)});
_paint.RunMethodJO("setColor",new Object[]{(Object)(_color)});
if (_fill) { 
_paint.RunMethodJO("setStyle",new Object[]{(Object)("FILL")});};
// The two checks are exclusive, so exactly one style is set before drawing.
if (_fill==__c.False) { 
_paint.RunMethodJO("setStyle",new Object[]{(Object)("STROKE")});};
_c.RunMethod("drawRoundRect",new Object[]{_r.getObject(),(Object)(_radius),(Object)(_radius),_paint.getObject()});
return "";
}
/**
 * Draws one animation frame: it clears the canvas, builds a wedge from the view's center sweeping
 * _angle degrees clockwise from twelve o'clock, and draws the white outline clipped to that wedge
 * so only the swept part shows.
 */
public String  _drawborderarc(anywheresoftware.b4a.objects.ConcreteViewWrapper _cvbutton,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvx,float _angle) throws Exception{
int _borderwidth = 0;
double _w = 0;
double _h = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4j.object.JavaObject _rf = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _path = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_cvx.DrawColor(__c.Colors.Transparent);
_borderwidth = __c.DipToCurrent((int) (2));
_w = _cvbutton.getWidth();
_h = _cvbutton.getHeight();
// oversized rectangle so the arc sweeps past the view's corners
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (-__c.DipToCurrent((int) (100))),(int) (-__c.DipToCurrent((int) (100))),(int) (_cvbutton.getWidth()+__c.DipToCurrent((int) (200))),(int) (_cvbutton.getHeight()+__c.DipToCurrent((int) (200))));
_rf = new anywheresoftware.b4j.object.JavaObject();
_rf.InitializeNewInstance("android.graphics.RectF",new Object[]{(Object)(_r.getObject())});
_path = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// Starting the path at the center makes arcTo add a line from the center to the arc start, so the
// path encloses a pie wedge rather than a thin arc.
_path.Initialize((float) (_w/(double)2),(float) (_h/(double)2));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_path.getObject()));
_jo.RunMethod("arcTo",new Object[]{_rf.getObject(),(Object)((float) (-90)),(Object)(_angle)});
// At 360 degrees or more the clip is skipped and the whole outline is drawn, which is how the
// final frame shows the complete border.
if (_angle<360) { 
_cvx.ClipPath((android.graphics.Path)(_path.getObject()));};
// The outline is inset 1 dip with a 10 dip corner radius, so the 2 dip stroke, centered on the
// path, stays within the view's bounds.
_drawroundrect(_cvx,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),(float) (_cvbutton.getWidth()-__c.DipToCurrent((int) (2))),(float) (_cvbutton.getHeight()-__c.DipToCurrent((int) (2))),(float) (__c.DipToCurrent((int) (10))),__c.Colors.White,__c.False,(float) (_borderwidth));
if (_angle<360) { 
_cvx.RemoveClip();};
// Invalidate makes the view redraw so the new frame becomes visible.
_cvbutton.Invalidate();
return "";
}
/**
 * Returns alpha, red, green and blue as values from 0 to 255; the unsigned shift keeps alpha
 * non-negative, so 0x80FF4020 gives [128, 255, 64, 32].
 */
public int[]  _splitargb(int _argb) throws Exception{
int[] _result = null;
_result = new int[(int) (4)];
_result[(int) (0)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_argb,(int) (0xff000000)),(int) (24));
_result[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_argb,(int) (0xff0000)),(int) (16));
_result[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_argb,(int) (0xff00)),(int) (8));
_result[(int) (3)] = __c.Bit.And(_argb,(int) (0xff));
return _result;
}
/**
 * Rebuilds the text in three pieces, split at _searchpos and at index _searchlen+1: "abcdef" with
 * 1 and 2 gives "a", then "bc" highlighted in yellow on dark blue, then "def".
 */
public String  _highlighttext(anywheresoftware.b4a.objects.EditTextWrapper _et,String _fulltext,int _searchpos,int _searchlen) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _b = null;
_b = new anywheresoftware.b4a.objects.CSBuilder();
// The two Pop calls close the text color and then the background color before the tail is
// appended, so the tail gets neither style.
_b.Initialize().Append(BA.ObjectToCharSequence(_fulltext.substring((int) (0),_searchpos))).BackgroundColor(__c.Colors.RGB((int) (23),(int) (14),(int) (140))).Color(__c.Colors.RGB((int) (255),(int) (230),(int) (37))).Append(BA.ObjectToCharSequence(_fulltext.substring(_searchpos,(int) (_searchlen+1)))).Pop().Pop().Append(BA.ObjectToCharSequence(_fulltext.substring((int) (_searchlen+1)))).PopAll();
_et.setText(BA.ObjectToCharSequence(_b.getObject()));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Applies a ColorStateList as the view's background tint through ViewCompat. Android uses the
 * first matching state set, so a focused view gets _clrfocused and any other enabled view gets
 * _clrunfocused.
 */
public String  _settintcolors(anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw,int _clrfocused,int _clrunfocused) throws Exception{
int[][] _states = null;
int _i = 0;
int[] _colors = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo1 = null;
_states = new int[(int) (2)][];
{
int d0 = _states.length;
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[(int) (1)];
}
}
;
{
final int step7 = 1;
final int limit7 = (int) (1);
_i = (int) (0) ;
// The body fills both rows in one pass: _i moves from 0 to 1 inside it, and the loop step then
// makes it 2, which ends the loop.
for (;_i <= limit7 ;_i = _i + step7 ) {
// android.R.attr.state_focused
_states[_i][(int) (0)] = (int) (16842908);
_i = _i+1;
// android.R.attr.state_enabled
_states[_i][(int) (0)] = (int) (16842910);
}
};
_colors = new int[]{_clrfocused,_clrunfocused};
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_jo1 = new anywheresoftware.b4j.object.JavaObject();
_jo1.InitializeStatic("androidx.core.view.ViewCompat");
_jo1.RunMethod("setBackgroundTintList",new Object[]{(Object)((_cvw.getObject())),(Object)(_jo.getObject())});
return "";
}
/**
 * Scales red, green and blue by 0.75 and truncates, so 200 becomes 150. Alpha is dropped, and
 * Color_RGB returns an opaque color.
 */
public int  _darken(int _clr) throws Exception{
int[] _rgb = null;
_rgb = _splitargb(_clr);
return _xui.Color_RGB((int) (_rgb[(int) (1)]*.75),(int) (_rgb[(int) (2)]*.75),(int) (_rgb[(int) (3)]*.75));
}
/**
 * Splits fractional hours into whole hours and truncated minutes, each padded to at least two
 * digits: 7.5 gives "07:30" and 9.99 gives "09:59".
 */
public String  _formathours(float _hours) throws Exception{
String _hoursreceiver = "";
int _hours1 = 0;
int _min = 0;
String _mins = "";
String _hs = "";
_hours1 = (int) (_hours);
_min = (int) ((_hours-_hours1)*60);
_mins = __c.SmartStringFormatter("2.0",(Object)(_min));
_hs = __c.SmartStringFormatter("2.0",(Object)(_hours1));
_hoursreceiver = _hs+":"+_mins;
return _hoursreceiver;
}
/**
 * Linear interpolation in which _currentvalue is the total change, not an end point: at
 * _timepassed equal to _duration the result is _start+_currentvalue. A zero _duration gives an
 * infinite or NaN result rather than an exception.
 */
public float  _interpolate(int _timepassed,float _start,float _currentvalue,int _duration) throws Exception{
return (float) (_timepassed*_currentvalue/(double)_duration+_start);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
