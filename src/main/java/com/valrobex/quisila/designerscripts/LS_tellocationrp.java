/*
 * Scales all views at a rate of 0.3, then centers b4xloadingindicator1 horizontally. The centering
 * runs after scaling, so it uses the scaled width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tellocationrp {

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// center horizontally
views.get("b4xloadingindicator1").vw.setLeft((int)((50d / 100 * width) - (views.get("b4xloadingindicator1").vw.getWidth()/2)));
return ;
}
}
