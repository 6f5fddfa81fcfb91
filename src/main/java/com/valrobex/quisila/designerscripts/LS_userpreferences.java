/*
 * Scales all views at a 0.3 rate, then centers sbtnsave horizontally within the given width, using
 * the view's width after scaling.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_userpreferences {

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// center horizontally
views.get("sbtnsave").vw.setLeft((int)((50d / 100 * width) - (views.get("sbtnsave").vw.getWidth() / 2)));
return ;
}
}
