/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the chkwok, chksalad and
 * sbtnsave views horizontally in the layout width. Each gets its left edge from its own width, so
 * they share one centre line.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_createitem{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // With width 720 and a 301-pixel checkbox, the left edge is 360.0 - 150 = 210. The odd
        // pixel is lost by integer division.
        anchors.get("chkwok").vw.setLeft((int)(center-anchors.get("chkwok").vw.getWidth()/2));
        anchors.get("chksalad").vw.setLeft((int)(center-anchors.get("chksalad").vw.getWidth()/2));
        anchors.get("sbtnsave").vw.setLeft((int)(center-anchors.get("sbtnsave").vw.getWidth()/2));

	}
}
