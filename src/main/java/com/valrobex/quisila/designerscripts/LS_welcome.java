/*
 * Scales all views at a 0.3 rate, then centers sbtnstart, b4xloadingindicator1 and ivwlogo
 * horizontally. Each view is centered by its own scaled width, so scaling must run first.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_welcome {

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// center the views horizontally
views.get("sbtnstart").vw.setLeft((int)((50d / 100 * width) - (views.get("sbtnstart").vw.getWidth() / 2)));
views.get("b4xloadingindicator1").vw.setLeft((int)((50d / 100 * width) - (views.get("b4xloadingindicator1").vw.getWidth()/2)));
// Each key must be present in views; otherwise get returns null and the call throws.
views.get("ivwlogo").vw.setLeft((int)((50d / 100 * width) - (views.get("ivwlogo").vw.getWidth() / 2)));
return ;
}
}
