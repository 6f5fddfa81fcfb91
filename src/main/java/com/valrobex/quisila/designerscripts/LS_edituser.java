/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the sbtnsave view
 * horizontally within the given width, leaving its top and size alone.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_edituser{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // The double result is truncated by the cast. A 1081-wide layout centres at 540.5, so a
        // 300-pixel button gets 390.5, which becomes 390.
        anchors.get("sbtnsave").vw.setLeft((int)(center-anchors.get("sbtnsave").vw.getWidth()/2));

	}
}
