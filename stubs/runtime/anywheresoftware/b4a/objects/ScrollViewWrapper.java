// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView with its inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** The inner panel (made on first use, as high as the ScrollView). */
    public PanelWrapper getPanel() {
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0) {
            int height = ViewWrapper.geometry(sv)[3];
            sv.addView(new AbsoluteLayout(sv.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) sv.getChildAt(0));
        return panel;
    }
}
