/*
 * Sets the scale rate to 0.3 and scales every view in the anchors map, with no further placement
 * of any single view.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_grocerylistitems{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
	}
}
