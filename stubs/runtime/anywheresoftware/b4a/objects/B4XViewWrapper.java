// Stand-in for the B4A runtime's B4XViewWrapper (B4XView) with its XUI, B4XFont and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The view members read and write the wrapped object as an Android View, and the XUI dialogs
 * report their button through the msgbox_result event.
 */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() { return (View) getObject(); }

    public int getLeft() { return ViewWrapper.geometry(view())[0]; }
    public void setLeft(int left) { ViewWrapper.setGeometry(view(), 0, left); }
    public int getTop() { return ViewWrapper.geometry(view())[1]; }
    public int getWidth() { return ViewWrapper.geometry(view())[2]; }
    public void setWidth(int width) { ViewWrapper.setGeometry(view(), 2, width); }
    public int getHeight() { return ViewWrapper.geometry(view())[3]; }
    public void setHeight(int height) { ViewWrapper.setGeometry(view(), 3, height); }

    /** Moves and resizes the view (the end state of the animation). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper.setGeometry(view(), left, top, width, height);
    }

    public boolean getVisible() { return view().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public boolean getEnabled() { return view().isEnabled(); }
    public void setEnabled(boolean enabled) { view().setEnabled(enabled); }

    /** The background colour (of a plain or rounded background). */
    public int getColor() {
        Drawable d = view().getBackground();
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        return 0;
    }

    public void setColor(int color) {
        Drawable d = view().getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d.mutate()).setColor(color);
        else view().setBackgroundColor(color);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        view().setBackground(d);
    }

    public String getText() { return view() instanceof TextView ? ((TextView) view()).getText().toString() : ""; }
    public void setText(CharSequence text) { ((TextView) view()).setText(text); }
    public void setTextColor(int color) { ((TextView) view()).setTextColor(color); }
    public float getTextSize() { return TextViewWrapper.textSize((TextView) view()); }

    /** Vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((TextView) view()).setGravity(v | h);
    }

    public B4XViewWrapper GetView(int index) {
        return wrap(((ViewGroup) view()).getChildAt(index));
    }


    /** The panel inside a ScrollView / HorizontalScrollView. */
    public B4XViewWrapper getScrollViewInnerPanel() {
        View v = view();
        if (v instanceof ScrollView || v instanceof HorizontalScrollView) return wrap(((ViewGroup) v).getChildAt(0));
        throw new RuntimeException("Not a ScrollView");
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout((ViewGroup) view(), layoutFile, ba);
    }

    static B4XViewWrapper wrap(Object o) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(o);
        return w;
    }

    /**
     * It has no members in this stub, unlike B4X's B4XBitmap, which offers Width, Height, Resize
     * and more.
     */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    /** A typeface with a size. */
    public static class B4XFont {
        final Typeface typeface;
        final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }

        public TypefaceWrapper ToNativeFont() {
            TypefaceWrapper t = new TypefaceWrapper();
            t.setObject(typeface);
            return t;
        }

        public float getSize() { return size; }
    }

    public static class XUI {
        public static final int DialogResponse_Positive = -1;
        public static final int DialogResponse_Cancel = -3;
        public static final int DialogResponse_Negative = -2;

        public String getDefaultFolder() { return File.getDirInternal(); }

        public int Color_RGB(int r, int g, int b) { return android.graphics.Color.rgb(r, g, b); }
        public B4XFont CreateFont2(B4XFont font, float size) { return new B4XFont(font.typeface, size); }
        public B4XFont CreateDefaultFont(float size) { return new B4XFont(Typeface.DEFAULT, size); }

        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return Msgbox2Async(ba, message, title, "OK", "", "", null);
        }

        /**
         * Shows a dialog with up to three buttons; the chosen one raises msgbox_result (Positive -1, Cancel -3,
         * Negative -2) with the returned object as sender.
         */
        public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                String negative, CanvasWrapper.BitmapWrapper icon) {
            return showMsgbox(ba, message, title, positive, cancel, negative, icon, true);
        }

        public static Object showMsgbox(final BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                String negative, CanvasWrapper.BitmapWrapper icon, boolean cancelable) {
            Context context = ViewWrapper.context(ba);
            final AlertDialog[] sender = new AlertDialog[1];
            final DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int result = which == DialogInterface.BUTTON_POSITIVE ? DialogResponse_Positive
                            : which == DialogInterface.BUTTON_NEGATIVE ? DialogResponse_Negative : DialogResponse_Cancel;
                    ba.raiseEvent(sender[0], "msgbox_result", result);
                }
            };
            AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable);
            if (positive.length() > 0) b.setPositiveButton(positive, click);
            if (cancel.length() > 0) b.setNeutralButton(cancel, click);
            if (negative.length() > 0) b.setNegativeButton(negative, click);
            if (icon != null && icon.IsInitialized()) b.setIcon(new BitmapDrawable(context.getResources(), icon.getObject()));
            b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ba.raiseEvent(sender[0], "msgbox_result", DialogResponse_Cancel);
                }
            });
            sender[0] = b.create();
            sender[0].show();
            return sender[0];
        }
    }
}
