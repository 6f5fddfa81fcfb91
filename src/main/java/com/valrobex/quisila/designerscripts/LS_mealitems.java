/*
 * Splits the layout width into two columns and sets only horizontal position and width.
 * lblavailable and clv1 fill the left column, from 0 to 0.49 of width. lbladdeditems and clv2 fill
 * the right column, from 0.5 to 0.99. No scaleAll call is made.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mealitems {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		// Two side-by-side columns, given as fractions of the layout width.
		final double leftColumnStart = 0.0;
		nameToViewWrapper.get("lblavailable").vw.setLeft(
				(int)((1 * width) * leftColumnStart));
		// Each width is the end pixel minus the start pixel. For width 1000, the left column is
		// (int)(490 - 0) = 490 pixels wide.
		final double leftColumnEnd = 0.49;
		nameToViewWrapper.get("lblavailable").vw.setWidth(
				(int)(width * leftColumnEnd - (width * leftColumnStart)));
		final double rightColumnStart = 0.5;
		nameToViewWrapper.get("lbladdeditems").vw.setLeft(
				(int)(width * rightColumnStart));
		// For width 1000, the right column starts at 500 and is (int)(990 - 500) = 490 wide. This
		// leaves a 10-pixel gap between the columns and 10 pixels free at the right edge.
		final double rightColumnEnd = 0.99;
		nameToViewWrapper.get("lbladdeditems").vw.setWidth(
				(int)(width * rightColumnEnd - (width * rightColumnStart)));
		nameToViewWrapper.get("clv1").vw.setLeft(
				(int)((1 * width) * leftColumnStart));
		nameToViewWrapper.get("clv1").vw.setWidth(
				(int)(width * leftColumnEnd - (width * leftColumnStart)));
		nameToViewWrapper.get("clv2").vw.setLeft(
				(int)(width * rightColumnStart));
		nameToViewWrapper.get("clv2").vw.setWidth(
				(int)(width * rightColumnEnd - (width * rightColumnStart)));
	}
}
