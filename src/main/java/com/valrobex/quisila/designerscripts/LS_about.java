/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the ivwlogo, lblappversion
 * and pnlweblinks views horizontally within the given width. Only their left edges move; top,
 * width and height stay as scaling left them.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_about{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        // The left edge is the centre minus half the view's width, halved by integer division.
        // With width 720 and a 201-pixel view, that is 360.0 - 100 = 260.
        anchors.get("ivwlogo").vw.setLeft((int)(center-anchors.get("ivwlogo").vw.getWidth()/2));
        anchors.get("lblappversion").vw.setLeft((int)(center-anchors.get("lblappversion").vw.getWidth()/2));
        anchors.get("pnlweblinks").vw.setLeft((int)(center-anchors.get("pnlweblinks").vw.getWidth()/2));

	}
}
