// Stand-in for the B4A runtime's LabelWrapper: a Label (TextView).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    /**
     * The event name is ignored here, so the label raises no Click or LongClick events, unlike
     * B4A's Label.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ViewWrapper.context(ba)));
    }
}
