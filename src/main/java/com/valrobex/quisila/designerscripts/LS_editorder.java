/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the sbtnsave and
 * b4xloadingindicator1 views horizontally in the layout width, one after the other.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_editorder{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // Each view is centred from its own width against the shared centre. A 720-wide layout
        // puts a 240-pixel button at 360.0 - 120 = 240.
        anchors.get("sbtnsave").vw.setLeft((int)(center-anchors.get("sbtnsave").vw.getWidth()/2));
        anchors.get("b4xloadingindicator1").vw.setLeft((int)(center-anchors.get("b4xloadingindicator1").vw.getWidth()/2));

	}
}
