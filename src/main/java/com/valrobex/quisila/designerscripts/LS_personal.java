/*
 * Scales all views at rate 0.3, then centers b4xloadingindicator1 and sbtnsave horizontally, each
 * by its own scaled width.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_personal {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(nameToViewWrapper);
		// left = width/2 - viewWidth/2, with integer halving of the view width. For width 720 and
		// view 200, this gives 260.
		nameToViewWrapper.get("b4xloadingindicator1").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("b4xloadingindicator1").vw.getWidth() / 2)));
		// This centers the save button the same way. The two centering lines read different views,
		// so their order does not change the result.
		nameToViewWrapper.get("sbtnsave").vw.setLeft(
				(int)(0.5d * width - (nameToViewWrapper.get("sbtnsave").vw.getWidth() / 2)));
	}
}
