/*
 * Scales all views at rate 0.3, then places sbtnsave so its midpoint is at half the width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_quitdriving {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(nameToViewWrapper);
		// Centering follows scaleAll to use the scaled width. For width 1000 and view 300, left =
		// 500 - 150 = 350.
		nameToViewWrapper.get("sbtnsave").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("sbtnsave").vw.getWidth() / 2)));
	}
}
