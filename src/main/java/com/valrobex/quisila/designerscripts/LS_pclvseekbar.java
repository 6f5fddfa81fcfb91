/*
 * Scales every view named in the map by LayoutBuilder at rate 0.3, with the rate set first so
 * scaleAll uses it.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pclvseekbar {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(nameToViewWrapper);
	}
}
