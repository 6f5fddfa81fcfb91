// Stand-in for the B4X library class xCustomListView (a ScrollView list of item panels).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4a.example3.customlistview.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _sv = null;
    public int _defaulttextcolor = 0;
    public int _defaulttextbackgroundcolor = 0;
    // the items: their panels (children of the inner panel, in order) and their values
    public java.util.ArrayList<Object> _items = null;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _sv = new B4XViewWrapper();
        _defaulttextcolor = 0xFFFFFFFF;
        _defaulttextbackgroundcolor = 0xFF000000;
        _items = new java.util.ArrayList<Object>();
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        ViewGroup base = (ViewGroup) _mbase.getObject();
        ScrollView sv = new ScrollView(base.getContext());
        LinearLayout inner = new LinearLayout(base.getContext());
        inner.setOrientation(LinearLayout.VERTICAL);
        sv.addView(inner, new FrameLayout.LayoutParams(-1, -2));
        base.addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        _sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        return "";
    }

    private LinearLayout inner() {
        return (LinearLayout) ((ScrollView) _sv.getObject()).getChildAt(0);
    }

    public B4XViewWrapper _asview() throws Exception {
        return _mbase;
    }

    public int _getsize() throws Exception {
        return _items.size();
    }

    public Object _getvalue(int _index) throws Exception {
        return _items.get(_index);
    }

    public String _clear() throws Exception {
        inner().removeAllViews();
        _items.clear();
        return "";
    }

    public String _refresh() throws Exception {
        inner().requestLayout();
        return "";
    }

    public String _removeat(int _index) throws Exception {
        inner().removeViewAt(_index);
        _items.remove(_index);
        return "";
    }

    public String _addtextitem(Object _text, Object _value) throws Exception {
        return _insertattextitem(_items.size(), _text, _value);
    }

    // A text item: a panel holding a label with the text; clicking it raises ItemClick (long click: ItemLongClick).
    public String _insertattextitem(int _index, Object _text, Object _value) throws Exception {
        LinearLayout inner = inner();
        FrameLayout pnl = new FrameLayout(inner.getContext());
        pnl.setBackgroundColor(_defaulttextbackgroundcolor);
        TextView lbl = new TextView(inner.getContext());
        lbl.setText(BA.ObjectToCharSequence(_text));
        lbl.setTextColor(_defaulttextcolor);
        lbl.setTextSize(16);
        lbl.setMinHeight(Common.DipToCurrent(50));
        lbl.setGravity(android.view.Gravity.CENTER_VERTICAL);
        lbl.setPadding(Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(10), Common.DipToCurrent(5));
        pnl.addView(lbl, new FrameLayout.LayoutParams(-1, -2));
        pnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = inner().indexOfChild(v);
                Common.CallSubNew3(ba, _mcallback, _meventname + "_itemclick", i, _items.get(i));
            }
        });
        pnl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int i = inner().indexOfChild(v);
                Common.CallSubNew3(ba, _mcallback, _meventname + "_itemlongclick", i, _items.get(i));
                return true;
            }
        });
        inner.addView(pnl, _index, new LinearLayout.LayoutParams(-1, -2));
        _items.add(_index, _value);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
