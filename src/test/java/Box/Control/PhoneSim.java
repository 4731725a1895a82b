/*
 * Plays the phone's side around the s1 service. Each instance clears the s1 state and the SMS
 * record that outlive a test, then copies the shipped Setup.json into the app's external files
 * folder. The service is then either created directly or started after an SMS broadcast, with the
 * intent that the receiver asked for. Sent messages land in a static list that the tests read,
 * which is why the constructor must clear it before each test.
 */
package Box.Control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/** The phone's part, for the tests and the start: it installs Setup.json, delivers SMS and records those sent. */
public class PhoneSim {
	/** Records every SMS sent: Robolectric's own shadow keeps only the last. */
	@Implements(SmsManager.class)
	public static class RecordingSmsManager extends ShadowSmsManager {
		/**
		 * A static list, so sends from any SmsManager instance are collected; each entry is
		 * "number: text", in order of sending.
		 */
		public static final List<String> sent = new ArrayList<>();

		@Implementation
		@Override
		protected void sendTextMessage(String to, String center, String text, PendingIntent sentIntent, PendingIntent delivered) {
			// The service centre and both PendingIntents are ignored, so no sent or delivered
			// callback ever fires.
			sent.add(to + ": " + text);
		}
	}

	/**
	 * The current test's Robolectric application; its external files folder is where Setup.json is
	 * installed.
	 */
	public final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Null until createService or the first receiveSms; from then on it is reused, so later SMS
	 * only trigger a start command.
	 */
	private ServiceController<s1> service;

	/** A new process, with the shipped Setup.json installed in the app's external files dir. */
	public PhoneSim() throws IOException {
		// s1.processBA is a static field that survives from one test to the next, so it is nulled
		// before each simulated process.
		s1.processBA = null;
		RecordingSmsManager.sent.clear();
		// The relative path requires the tests to run from the project root; REPLACE_EXISTING
		// overwrites a Setup.json saved by an earlier test.
		Files.copy(Paths.get("src/main/assets/Setup.json"), new File(app.getExternalFilesDir(null), "Setup.json").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
	}

	/** Delivers an SMS to the manifest's receiver, then starts the service that it asked for, created once. */
	public void receiveSms(String from, String body) {
		// The pdus extra is an array of raw PDUs, here one per message, and it is handed to the
		// receiver that the manifest declares.
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new byte[][] {pdu(from, body)}));
		// Broadcast delivery runs on the main looper, so the receiver has asked for no service
		// until this idle.
		idle();
		// Pops the next service start that the receiver requested, in order.
		Intent start = shadowOf(app).getNextStartedService();
		if (service == null)
			service = Robolectric.buildService(s1.class, start).create();
		// Each SMS is a new start command on the same service object, with flags 0 and start id 1.
		service.withIntent(start).startCommand(0, 1);
	}

	public void createService() {
		service = Robolectric.buildService(s1.class).create();
	}

	public static void idle() {
		// Runs only the tasks that are due now; delayed posts stay queued until the looper clock
		// is advanced.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A GSM SMS-DELIVER PDU of the body in UCS-2. */
	static byte[] pdu(String from, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// An SMSC length of 0 means no service centre address follows.
		pdu.write(0);
		// The first octet has the message type bits at 00 (SMS-DELIVER) and the more-messages bit
		// set, which means no more messages follow.
		pdu.write(4);
		// The address length counts digits, not octets: "0600000001" gives 10.
		pdu.write(from.length());
		// Type of address: unknown type of number, ISDN telephone numbering plan.
		pdu.write(0x81);
		// An odd count is padded with F so that the digits fill whole octets.
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2)
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		// The protocol identifier is 0, a plain short message.
		pdu.write(0);
		// A data coding scheme of 8 marks the user data as UCS-2, two octets per character.
		pdu.write(8);
		// The service centre timestamp, which takes seven octets.
		pdu.writeBytes(new byte[] {0x62, 0x10, 0x12, 0, 0, 0, 0});
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		// For UCS-2 the one-octet user data length counts octets: "Bienvenue" gives 18.
		pdu.write(text.length);
		pdu.writeBytes(text);
		return pdu.toByteArray();
	}
}
