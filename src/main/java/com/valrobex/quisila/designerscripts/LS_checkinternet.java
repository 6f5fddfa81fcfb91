/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the ivwlogo, sbtnok and
 * lblwarning views horizontally in the given width. Each view is placed independently from its own
 * width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_checkinternet{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // The centre is computed once from the layout width and reused for all three views. With
        // width 720, a 150-pixel logo gets a left edge of 360.0 - 75 = 285.
        anchors.get("ivwlogo").vw.setLeft((int)(center-anchors.get("ivwlogo").vw.getWidth()/2));
        anchors.get("sbtnok").vw.setLeft((int)(center-anchors.get("sbtnok").vw.getWidth()/2));
        anchors.get("lblwarning").vw.setLeft((int)(center-anchors.get("lblwarning").vw.getWidth()/2));

	}
}
