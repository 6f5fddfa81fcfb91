/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the bpmbudget view
 * horizontally in the layout width without changing its top or size.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_changebudget{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // This reads the width after scaleAll has run. A 360-wide layout and a 250-pixel view give
        // 180.0 - 125 = 55.
        anchors.get("bpmbudget").vw.setLeft((int)(center-anchors.get("bpmbudget").vw.getWidth()/2));

	}
}
