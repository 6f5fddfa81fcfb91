// Stand-in for the B4A runtime's PanelWrapper: a panel that places its children absolutely.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /**
     * The event name is ignored here, so the panel raises no Click or Touch events, unlike B4A's
     * Panel.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new AbsoluteLayout(ViewWrapper.context(ba)));
    }

    public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(getObject(), layoutFile, ba);
    }
}
