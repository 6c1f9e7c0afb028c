/*
 * Scales every view in the map after fixing the scale rate at 0.3.
 */
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_xml_detailsimage  {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Runs before scaleAll, which scales using this rate.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
