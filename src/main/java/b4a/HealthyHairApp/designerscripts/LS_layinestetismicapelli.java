/*
 * Scales all views of this layout through the general designer script, using one fixed rate of
 * 0.3.
 */
package b4a.HealthyHairApp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layinestetismicapelli{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 // Setting this first lets scaleAll pick up 0.3 instead of any rate left from an earlier script.
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
// Scales each view entry.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);


}
}
