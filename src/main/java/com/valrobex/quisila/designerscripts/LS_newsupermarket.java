/*
 * Scales all views at rate 0.3, then centers sbtnshownearbysupermarkets horizontally in the layout
 * width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_newsupermarket {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(nameToViewWrapper);
		// left is half the width minus half the scaled view width, halved by integer division. For
		// width 720 and view 500, left = 360 - 250 = 110.
		nameToViewWrapper.get("sbtnshownearbysupermarkets").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("sbtnshownearbysupermarkets").vw.getWidth() / 2)));
	}
}
