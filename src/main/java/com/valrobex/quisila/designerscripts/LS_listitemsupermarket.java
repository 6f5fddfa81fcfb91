/*
 * Sets a scale rate of 0.3 and centers sbtnshowmap horizontally in width. No scaleAll call
 * follows, so the centering uses the view's current width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_listitemsupermarket {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		// If a name is missing from the map, get returns null and this line throws.
		nameToViewWrapper.get("sbtnshowmap").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("sbtnshowmap").vw.getWidth() / 2)));
	}
}
