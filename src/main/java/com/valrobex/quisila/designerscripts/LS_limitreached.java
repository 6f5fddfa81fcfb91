/*
 * Scales all views at rate 0.3, then centers the view named sbtnupgrade horizontally within the
 * layout width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_limitreached {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(nameToViewWrapper);
		// This runs after scaleAll so that the centering uses the scaled width. For width 720 and
		// view width 301, integer division gives 150, so left = 360 - 150 = 210.
		nameToViewWrapper.get("sbtnupgrade").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("sbtnupgrade").vw.getWidth() / 2)));
	}
}
