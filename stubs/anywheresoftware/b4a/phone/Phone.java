// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.phone;

import android.telephony.SmsManager;

public class Phone {
	public static class PhoneSms {
		@SuppressWarnings("deprecation")
		public void Send(String phoneNumber, String text) {
			SmsManager.getDefault().sendTextMessage(phoneNumber, null, text, null, null);
		}
	}
}
