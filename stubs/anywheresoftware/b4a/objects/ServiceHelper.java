// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A service's helper: no automatic foreground and no separate Starter service run here. */
public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing is shared between services here, so there is nothing to set up. */
	public static void init() {
	}

	@SuppressWarnings("deprecation")
	public void StopAutomaticForeground() {
		service.stopForeground(true);
	}

	public static class StarterHelper {
		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
			context.startService(intent);
		}

		public static boolean startFromServiceCreate(BA ba, boolean foreground) {
			return true;
		}

		/** Runs the start at once: no Starter service is awaited. */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			r.run();
		}

		public static void removeWaitForLayout() {
		}

		/** The intent that the receiver handed on, else the service's own. */
		@SuppressWarnings("deprecation")
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA ba) {
			Parcelable inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
			IntentWrapper iw = new IntentWrapper();
			AbsObjectWrapper.ConvertToWrapper(iw, inner instanceof Intent ? inner : intent);
			return iw;
		}
	}
}
