/*
 * Stacks views vertically using fractions of height. b4xtable1 fills the top part and pnldivider
 * sits at mid-height. lblorderdetailheader, clv1 and sbtndone are then placed from positions
 * already set earlier in this method, so the order of the steps matters.
 */
package com.valrobex.quisila.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_orderitems {
public static void LS_general(BA ba, View dialog, LayoutValues lv, Map PanelsNameToAutoScale, 
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> nameToViewWrapper, 
		int width, int height, float scale) throws Exception {
				LayoutBuilder.setScaleRate(0.3);
		// Vertical positions, given as fractions of the layout height.
		final double topMargin = 0.01;
		nameToViewWrapper.get("b4xtable1").vw.setTop(
				(int)(height * topMargin));
		// For height 1000, the table starts at 10 and is (int)(490 - 10) = 480 pixels tall.
		final double tableBottom = 0.49;
		nameToViewWrapper.get("b4xtable1").vw.setHeight(
				(int)(height * tableBottom - (height * topMargin)));
		final double dividerTop = 0.5;
		nameToViewWrapper.get("pnldivider").vw.setTop(
				(int)(height * dividerTop));
		final double dividerBottom = 0.51;
		nameToViewWrapper.get("pnldivider").vw.setHeight(
				(int)(height * dividerBottom - (height * dividerTop)));
		// Reads the divider's top and height set just above. For height 1000 that is 500 + 10,
		// plus a margin of 10, so the header top is 520.
		nameToViewWrapper.get("lblorderdetailheader").vw.setTop(
				(int)((1 * nameToViewWrapper.get("pnldivider").vw.getTop() + nameToViewWrapper.get("pnldivider").vw.getHeight()) + ((1 * height) * topMargin)));
		// clv1 starts at the header's bottom edge, using the header height the view already has,
		// since this method never sets it.
		nameToViewWrapper.get("clv1").vw.setTop(
				(int)(1 * nameToViewWrapper.get("lblorderdetailheader").vw.getTop() + nameToViewWrapper.get("lblorderdetailheader").vw.getHeight()));
		// sbtndone's top is the divider's bottom, 510 for height 1000, without the margin that the
		// header gets.
		nameToViewWrapper.get("sbtndone").vw.setTop(
				(int)(1 * nameToViewWrapper.get("pnldivider").vw.getTop() + nameToViewWrapper.get("pnldivider").vw.getHeight()));
	}
}
