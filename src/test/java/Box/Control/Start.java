/*
 * The single test sends Robolectric's log to standard output, then delivers one SMS built from
 * system properties, with 0600000001 as the sender when -Dfrom is not given. Each reply that was
 * recorded is printed as "SMS sent to number: text".
 */
package Box.Control;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not run by the test command: plays the phone's part in Robolectric. It installs Setup.json, delivers
 * one SMS (-Dfrom, -Dbody) to the app's receiver, starts the service that it asks for, and prints what the app
 * logged and the SMS that it sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void receiveSms() throws Exception {
		// Set before the SMS, so everything the app logs while handling it is printed.
		ShadowLog.stream = System.out;
		new PhoneSim().receiveSms(System.getProperty("from", "0600000001"), System.getProperty("body"));
		for (String sms : PhoneSim.RecordingSmsManager.sent)
			System.out.println("SMS sent to " + sms);
	}
}
