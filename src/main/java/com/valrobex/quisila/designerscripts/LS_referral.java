/*
 * Scales all views at rate 0.3, then centers lblheader horizontally within the layout width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_referral {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(nameToViewWrapper);
		// Uses the header's scaled width. For width 720 and label width 480, left = 360 - 240 =
		// 120.
		nameToViewWrapper.get("lblheader").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("lblheader").vw.getWidth() / 2)));
	}
}
