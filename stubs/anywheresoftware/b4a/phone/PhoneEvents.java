// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/** Raises name_BatteryChanged(Level, Scale, Plugged, Intent) on each battery-changed broadcast. */
public class PhoneEvents {
	public void Initialize(final BA ba, String name) {
		final String event = name.toLowerCase() + "_batterychanged";
		BA.applicationContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				AbsObjectWrapper.ConvertToWrapper(iw, intent);
				ba.raiseEvent(PhoneEvents.this, event, intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
						intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0), intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
			}
		}, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
}
