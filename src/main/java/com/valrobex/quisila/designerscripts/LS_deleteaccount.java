/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the sbtndelete and
 * b4xloadingindicator1 views horizontally in the given width, moving only their left edges.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_deleteaccount{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // Both views use the same centre, so they line up vertically. A 1080-wide layout puts a
        // 400-pixel button at 540.0 - 200 = 340.
        anchors.get("sbtndelete").vw.setLeft((int)(center-anchors.get("sbtndelete").vw.getWidth()/2));
        anchors.get("b4xloadingindicator1").vw.setLeft((int)(center-anchors.get("b4xloadingindicator1").vw.getWidth()/2));

	}
}
