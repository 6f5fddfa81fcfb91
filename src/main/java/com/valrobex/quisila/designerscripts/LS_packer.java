/*
 * Scales all views, then centers b4xloadingindicator1 horizontally in the layout width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_packer {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
				// The later call sets the rate in effect, so scaleAll runs with 0.75.
				LayoutBuilder.setScaleRate(0.75);
		LayoutBuilder.scaleAll(nameToViewWrapper);
		// Centering after scaleAll uses the scaled width. For width 720 and view 120, left = 360 -
		// 60 = 300.
		nameToViewWrapper.get("b4xloadingindicator1").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("b4xloadingindicator1").vw.getWidth() / 2)));
	}
}
