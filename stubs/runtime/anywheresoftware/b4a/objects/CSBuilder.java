// Stand-in for the B4A runtime's CSBuilder: rich text built on a SpannableStringBuilder with a stack of open styles.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayDeque;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    /** Open styles: the span and the position where it starts. */
    private final ArrayDeque<Object[]> open = new ArrayDeque<>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    private CSBuilder push(Object span) {
        open.push(new Object[] {span, getObject().length()});
        return this;
    }

    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    public CSBuilder BackgroundColor(int color) { return push(new BackgroundColorSpan(color)); }
    /** Text size in dip. */
    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }
    public CSBuilder RelativeSize(float proportion) { return push(new RelativeSizeSpan(proportion)); }
    public CSBuilder Typeface(Typeface typeface) { return push(new TypefaceSpan(typeface)); }
    public CSBuilder Alignment(Layout.Alignment alignment) { return push(new AlignmentSpan.Standard(alignment)); }

    /** Moves the text down by the given number of pixels (up when negative). */
    public CSBuilder VerticalAlign(final int shift) {
        return push(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) { paint.baselineShift += shift; }

            @Override
            public void updateDrawState(TextPaint paint) { paint.baselineShift += shift; }
        });
    }

    /** Appends a bitmap drawn at the given size, on the baseline or at the bottom of the line. */
    public CSBuilder Image(Bitmap bitmap, int width, int height, boolean alignBaseline) {
        BitmapDrawable drawable = new BitmapDrawable(BA.applicationContext.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        int start = getObject().length();
        getObject().append("\uFFFC");
        getObject().setSpan(new ImageSpan(drawable, alignBaseline ? DynamicDrawableSpan.ALIGN_BASELINE : DynamicDrawableSpan.ALIGN_BOTTOM),
                start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Closes the last opened style. */
    public CSBuilder Pop() {
        Object[] top = open.pop();
        int start = (Integer) top[1];
        if (getObject().length() > start) {
            getObject().setSpan(top[0], start, getObject().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty()) Pop();
        return this;
    }

    public int getLength() { return getObject().length(); }

    public String ToString() { return getObject().toString(); }
}
