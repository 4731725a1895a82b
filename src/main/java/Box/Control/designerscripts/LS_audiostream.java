/*
 * Runs the general layout script, setting a 0.3 scale rate and then scaling the views.
 */
package Box.Control.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_audiostream
{
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		// The rate is set first so that the scaleAll call below uses it.
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
	}
}
