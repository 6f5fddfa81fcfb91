/*
 * Scales all views at rate 0.3, then centers sbtnsave horizontally across the layout width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_newuser {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(nameToViewWrapper);
		// Uses the width after scaleAll. For width 800 and view width 301, left = 400 - 150 = 250.
		nameToViewWrapper.get("sbtnsave").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("sbtnsave").vw.getWidth() / 2)));
	}
}
