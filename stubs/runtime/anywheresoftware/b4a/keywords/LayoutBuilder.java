// Stand-in for the B4A runtime's LayoutBuilder: LoadLayout from res/layout, view binding, events, custom views, designer scripts.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Loads layouts from Android XML resources under res/layout, unlike B4A, which loads the
 * designer's .bal files from the assets, so every name a layout offers comes from a view's
 * resource id.
 */
public class LayoutBuilder {
    private static double scaleRate;
    private static int layoutWidth, layoutHeight;

    /** A designer view as the designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * AutoScale: positions, sizes and text sizes grow (or shrink) by 1 + rate * delta, where
     * delta = (layout width + height) / (320 + 430 dip) - 1.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double delta = (layoutWidth + layoutHeight) / (750.0 * Common.Density) - 1;
        double scale = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            int[] g = ViewWrapper.geometry(v);
            ViewWrapper.setGeometry(v, (int) Math.round(g[0] * scale), (int) Math.round(g[1] * scale),
                    (int) Math.round(g[2] * scale), (int) Math.round(g[3] * scale));
            if (v instanceof TextView) {
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * scale));
            }
        }
    }

    /**
     * Loads res/layout/(name in lower case).xml into the panel: its root's children are moved into the panel,
     * each view with an id is bound to the field _(id in lower case) of the loading class and raises its
     * events under that name, the designer script LS_(name) runs, then the custom views (TextViews whose tag
     * names a B4X class) are created in panels that take their place.
     */
    public static LayoutValues loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        Context ctx = parent.getContext();
        Resources res = ctx.getResources();
        String lname = name.toLowerCase(Locale.ROOT);
        int id = res.getIdentifier(lname, "layout", ctx.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, parent, false);
        ArrayList<View> children = new ArrayList<>();
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(child);
            children.add(child);
        }
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        ArrayList<Object[]> customViews = new ArrayList<>();
        for (View child : children) collect(child, ba, views, customViews);

        int[] g = ViewWrapper.geometry(parent);
        LayoutValues lv = new LayoutValues();
        lv.Width = g[2] > 0 ? g[2] : res.getDisplayMetrics().widthPixels;
        lv.Height = g[3] > 0 ? g[3] : res.getDisplayMetrics().heightPixels;
        lv.Scale = Common.Density;
        try {
            // Only LS_general is looked up and run here, unlike B4A, which also runs the script of
            // the variant that matches the device.
            Class<?> script = Class.forName(ctx.getPackageName() + ".designerscripts.LS_" + lname);
            Method general = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                    int.class, int.class, float.class);
            layoutWidth = lv.Width;
            layoutHeight = lv.Height;
            invoke(general, null, ba, parent, lv, new HashMap<String, Object>(), views, lv.Width, lv.Height, lv.Scale);
        } catch (ClassNotFoundException e) {
            // a layout without a designer script
        }
        for (Object[] c : customViews) createCustomView(ba, (String) c[0], (Class<?>) c[1], (TextView) c[2], (ViewGroup) c[3]);
        return lv;
    }

    private static void collect(View view, BA ba, Map<String, ViewWrapperAndAnchor> views, ArrayList<Object[]> customViews) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(Locale.ROOT);
            Class<?> custom = view instanceof TextView && view.getTag() instanceof String ? customClass(view.getContext(), (String) view.getTag()) : null;
            if (custom != null) {
                // The custom view's base panel takes the TextView's place.
                ViewGroup p = (ViewGroup) view.getParent();
                int index = p.indexOfChild(view);
                int[] g = ViewWrapper.geometry(view);
                AbsoluteLayout base = new AbsoluteLayout(view.getContext());
                base.setId(view.getId());
                // the visibility is the base's alone: the label shows whenever its view shows
                base.setVisibility(view.getVisibility());
                view.setVisibility(View.VISIBLE);
                base.setEnabled(view.isEnabled());
                p.removeViewAt(index);
                p.addView(base, index, new AbsoluteLayout.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height, g[0], g[1]));
                customViews.add(new Object[] {name, custom, view, base});
                views.put(name, anchor(base));
                return;
            }
            views.put(name, anchor(view));
            bind(ba, name, view);
            // The event prefix here is always the view's id. In B4A it is the designer's Event
            // Name property, which only defaults to the view's name.
            addEvents(ba, name, view);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) collect(vg.getChildAt(i), ba, views, customViews);
        }
    }

    private static ViewWrapperAndAnchor anchor(View v) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(v);
        return new ViewWrapperAndAnchor(w);
    }

    /** The B4X class a custom view's tag names (in the app's package, or b4a.example3 for customlistview). */
    private static Class<?> customClass(Context ctx, String tag) {
        for (String pkg : new String[] {ctx.getPackageName(), "b4a.example3"}) {
            try {
                return Class.forName(pkg + "." + tag.toLowerCase(Locale.ROOT));
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return null;
    }

    private static void createCustomView(BA ba, String name, Class<?> cls, TextView label, ViewGroup base) throws Exception {
        Object obj = cls.getDeclaredConstructor().newInstance();
        invoke(method(cls, "_initialize"), obj, convert(method(cls, "_initialize").getParameterTypes(), ba, ba.eventsTarget, name));
        anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
        // The props map stays empty in this stub, unlike B4A, where DesignerCreateView receives
        // the custom view's designer properties in it.
        props.Initialize();
        Method create = method(cls, "_designercreateview");
        invoke(create, obj, convert(create.getParameterTypes(), base, label, props));
        Field f = BA.field(ba.eventsTarget.getClass(), "_" + name);
        if (f == null) return;
        if (f.getType().isInstance(obj)) f.set(ba.eventsTarget, obj);
        else if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) f.set(ba.eventsTarget, wrap(f.getType(), base));
    }

    private static Method method(Class<?> cls, String name) {
        for (Method m : cls.getMethods()) if (m.getName().equals(name)) return m;
        throw new RuntimeException(cls.getName() + " has no " + name);
    }

    /** The values for the parameters: views go into the wrapper types the parameters declare. */
    private static Object[] convert(Class<?>[] types, Object... values) throws Exception {
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length && i < values.length; i++) {
            Object v = values[i];
            if (AbsObjectWrapper.class.isAssignableFrom(types[i]) && !types[i].isInstance(v)) v = wrap(types[i], v);
            out[i] = v;
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object wrap(Class<?> wrapperType, Object view) throws Exception {
        AbsObjectWrapper w = (AbsObjectWrapper) wrapperType.getDeclaredConstructor().newInstance();
        w.setObject(view);
        return w;
    }

    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw BA.thrown(e);
        }
    }

    /** Puts the view into the field _name of the loading class, wrapped in the field's wrapper type. */
    private static void bind(BA ba, String name, View view) throws Exception {
        Field f = BA.field(ba.eventsTarget.getClass(), "_" + name);
        if (f == null) return;
        if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) f.set(ba.eventsTarget, wrap(f.getType(), view));
        else if (f.getType().isInstance(view)) f.set(ba.eventsTarget, view);
    }

    /** Raises the view's events (name_click, name_checkedchange ...) for the subs the loading class has. */
    private static void addEvents(final BA ba, final String name, View view) {
        if (ba.subExists(name + "_click")) {
            view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
        }
        if (ba.subExists(name + "_longclick")) {
            view.setOnLongClickListener(v -> {
                ba.raiseEvent(v, name + "_longclick");
                return true;
            });
        }
        if (view instanceof CompoundButton && ba.subExists(name + "_checkedchange")) {
            ((CompoundButton) view).setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, name + "_checkedchange", checked));
        }
        if (view instanceof Spinner && ba.subExists(name + "_itemclick")) {
            ((Spinner) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> s, View v, int position, long id) {
                    SpinnerWrapper w = new SpinnerWrapper();
                    w.setObject((Spinner) s);
                    // only a new choice: not the first item the spinner selects by itself, nor an index set in code
                    if (position == w.lastIndex()) return;
                    w.setLastIndex(position);
                    ba.raiseEvent(s, name + "_itemclick", position, s.getItemAtPosition(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> s) {
                }
            });
        }
        if (view instanceof ScrollView && ba.subExists(name + "_scrollchanged")) {
            view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, name + "_scrollchanged", y));
        }
        if (view instanceof EditText && ba.subExists(name + "_textchanged")) {
            ((EditText) view).addTextChangedListener(new TextWatcher() {
                private String old = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(view, name + "_textchanged", old, s.toString());
                }
            });
        }
        if (view instanceof EditText && ba.subExists(name + "_focuschanged")) {
            view.setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(v, name + "_focuschanged", hasFocus));
        }
    }
}
