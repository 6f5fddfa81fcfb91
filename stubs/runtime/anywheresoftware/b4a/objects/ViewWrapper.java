// Stand-in for the B4A runtime's ViewWrapper: base of the view wrappers (geometry in pixels, visibility, background ...).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    public int getLeft() { return geometry(getObject())[0]; }
    public void setLeft(int left) { setGeometry(getObject(), 0, left); }
    public int getTop() { return geometry(getObject())[1]; }
    public void setTop(int top) { setGeometry(getObject(), 1, top); }
    public int getWidth() { return geometry(getObject())[2]; }
    public void setWidth(int width) { setGeometry(getObject(), 2, width); }
    public int getHeight() { return geometry(getObject())[3]; }
    public void setHeight(int height) { setGeometry(getObject(), 3, height); }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public void setBackground(Drawable drawable) { getObject().setBackground(drawable); }
    /** Padding as {left, top, right, bottom} in pixels. */
    public void setPadding(int[] padding) { getObject().setPadding(padding[0], padding[1], padding[2], padding[3]); }
    public void Invalidate() { getObject().invalidate(); }

    /** left, top, width, height of a view in pixels, read from its absolute layout params (or its laid-out bounds). */
    public static int[] geometry(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int left = v.getLeft(), top = v.getTop();
        if (lp instanceof AbsoluteLayout.LayoutParams) {
            left = ((AbsoluteLayout.LayoutParams) lp).x;
            top = ((AbsoluteLayout.LayoutParams) lp).y;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            left = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
            top = ((ViewGroup.MarginLayoutParams) lp).topMargin;
        }
        int width = lp != null && lp.width >= 0 ? lp.width : v.getWidth();
        int height = lp != null && lp.height >= 0 ? lp.height : v.getHeight();
        // A view that fills its parent and is not laid out yet takes its size from the parent (or the screen).
        if (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT && width == 0) {
            width = (v.getParent() instanceof View ? geometry((View) v.getParent())[2] : screen(v)[0]) - left;
        }
        if (lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT && height == 0) {
            height = (v.getParent() instanceof View ? geometry((View) v.getParent())[3] : screen(v)[1]) - top;
        }
        return new int[] {left, top, width, height};
    }

    private static int[] screen(View v) {
        android.util.DisplayMetrics dm = v.getResources().getDisplayMetrics();
        return new int[] {dm.widthPixels, dm.heightPixels};
    }

    /** Sets one of left, top, width, height (index 0 to 3) of a view, in pixels. */
    public static void setGeometry(View v, int index, int value) {
        int[] g = geometry(v);
        g[index] = value;
        setGeometry(v, g[0], g[1], g[2], g[3]);
    }

    /** Places a view on its absolute-layout parent: left, top, width, height in pixels. */
    public static void setGeometry(View v, int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams || lp == null || v.getParent() instanceof AbsoluteLayout) {
            v.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
        } else {
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
                ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
            }
            lp.width = width;
            lp.height = height;
            v.setLayoutParams(lp);
        }
    }

    /** The context views are created in: the activity of the BA (or the application). */
    public static android.content.Context context(BA ba) {
        if (ba != null && ba.activity != null) return ba.activity;
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }
}
