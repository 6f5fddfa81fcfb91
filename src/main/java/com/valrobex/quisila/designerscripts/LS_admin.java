/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the sbtnitems view
 * horizontally in the given width, moving only its left edge.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_admin{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // If the map has no sbtnitems key, get returns null and the field access throws a
        // NullPointerException out of this method.
        anchors.get("sbtnitems").vw.setLeft((int)(center-anchors.get("sbtnitems").vw.getWidth()/2));

	}
}
