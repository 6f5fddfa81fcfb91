// Stand-in for the B4A runtime's EditTextWrapper: an EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public void setSelectionStart(int start) { getObject().setSelection(start); }
    /** Wrap False keeps the text on one line, scrolling sideways. */
    public void setWrap(boolean wrap) { getObject().setHorizontallyScrolling(!wrap); }
}
