// Stand-in for the B4A runtime's TextViewWrapper: shared base of Label, Button, EditText and CheckBox wrappers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
    /** Text size in dip-scaled points, as the designer gives it. */
    public float getTextSize() { return textSize(getObject()); }
    static float textSize(TextView t) { return t.getTextSize() / t.getResources().getDisplayMetrics().density; }
    public void setTextSize(float size) { getObject().setTextSize(size); }
    public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }
}
