/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the b4xloadingindicator1
 * view horizontally in the layout width, changing nothing but its left edge.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_clvadditem{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // The width read here is the one scaleAll left. A 48-pixel indicator in a 720-wide layout
        // is placed at 360.0 - 24 = 336.
        anchors.get("b4xloadingindicator1").vw.setLeft((int)(center-anchors.get("b4xloadingindicator1").vw.getWidth()/2));

	}
}
