/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the sbtnsave view
 * horizontally in the given width, moving only its left edge.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_edititem{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // If the button is wider than the layout, the result goes negative. For example, width 300
        // and a 400-pixel view give 150.0 - 200 = -50.
        anchors.get("sbtnsave").vw.setLeft((int)(center-anchors.get("sbtnsave").vw.getWidth()/2));

	}
}
