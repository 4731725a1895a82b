// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.LinkedHashMap;

/** What the layout loader gives a designer script: the views of a layout, and their scaling. */
public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final View view;

		public ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's left, top, width, height and text size to the screen, against a 320 x 430 dip base. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			DisplayMetrics dm = v.view.getResources().getDisplayMetrics();
			float scale = (float) (1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / ((320 + 430) * dm.density) - 1));
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.view.getLayoutParams();
			lp.leftMargin = Math.round(lp.leftMargin * scale);
			lp.topMargin = Math.round(lp.topMargin * scale);
			lp.width = Math.round(lp.width * scale);
			lp.height = Math.round(lp.height * scale);
			v.view.setLayoutParams(lp);
			if (v.view instanceof TextView) {
				TextView tv = (TextView) v.view;
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
			}
		}
	}
}
