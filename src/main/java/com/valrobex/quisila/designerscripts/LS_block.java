/*
 * Scales every view in the anchors map at a rate of 0.3, then centres the sbtnblock and
 * sbtnunblock views horizontally within the layout width, one after the other.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_block{

	public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map additionalData,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchors);
        double center = width * ((double)0.5);

        anchors.get("sbtnblock").vw.setLeft((int)(center-anchors.get("sbtnblock").vw.getWidth()/2));
        // Each view is centred from its own width, so both share one centre line even when their
        // widths differ.
        anchors.get("sbtnunblock").vw.setLeft((int)(center-anchors.get("sbtnunblock").vw.getWidth()/2));

	}
}
