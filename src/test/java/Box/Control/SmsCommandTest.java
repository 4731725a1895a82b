/*
 * Robolectric tests that drive s1 with real SMS PDUs through PhoneSim, then check both the
 * settings that result and the replies recorded by RecordingSmsManager. The bodies used here start
 * with #Cnn#, a two-digit count of options, followed by #Ornnn% options whose arguments each end
 * with %. For example, #C02#Or002%0611111111%#Or009%Bienvenue% changes two settings and is
 * answered "2 Successful Commands".
 */
package Box.Control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsCommandTest {
	private PhoneSim phone;
	/**
	 * The same static list that each new PhoneSim clears, so every test starts with no sent SMS.
	 */
	private final List<String> sent = PhoneSim.RecordingSmsManager.sent;

	@Before
	public void setUp() throws Exception {
		phone = new PhoneSim();
	}

	@Test
	public void onlyAnAdminPhoneChangesTheSettingsAndTheReplyGoesToPhone1() {
		// The sender is not an admin phone, so phone1 keeps its value and no reply is sent at all.
		phone.receiveSms("0699999999", "#C01#Or002%0699999999%");
		assertEquals("0600000001", s1._phone1);
		assertEquals(List.of(), sent);
		phone.receiveSms("0600000001", "#C02#Or002%0611111111%#Or009%Bienvenue%");
		assertEquals("0611111111", s1._phone1);
		assertEquals("Bienvenue", s1._welcome_message1);
		// The reply goes to the new phone1, so the change is applied before the reply is sent.
		assertEquals(List.of("0611111111: 2 Successful Commands"), sent);
	}

	@Test
	public void aWrongCountFailsAndAMalformedBodyIsCaught() {
		// The count says 3 but only one option follows, so the sender is told "Command Fail" and
		// nothing changes.
		phone.receiveSms("0600000001", "#C03#Or002%0611111111%");
		assertEquals(List.of("0600000001: Command Fail"), sent);
		assertEquals("0600000001", s1._phone1);
		// A count that is not a number throws NumberFormatException; it is caught and kept in
		// processBA, and no SMS is sent.
		phone.receiveSms("0600000001", "#Cxx#Or002%0611111111%");
		assertEquals(1, sent.size());
		assertTrue(s1.processBA.getLastException() instanceof NumberFormatException);
	}

	@Test
	public void theAdminCodeChangesOnlyWithTheCurrentOne() {
		// A wrong current code leaves the admin code unchanged, yet the reply still reports "1
		// Successful Commands".
		phone.receiveSms("0600000001", "#C01#Or001%9999%1234%");
		assertEquals("0000", s1._admin_code);
		phone.receiveSms("0600000001", "#C01#Or001%0000%1234%");
		assertEquals("1234", s1._admin_code);
		// The right code adds "Successful New Code " with a trailing space, before the count
		// reply.
		assertEquals(List.of("0600000001: 1 Successful Commands", "0600000001: Successful New Code ",
				"0600000001: 1 Successful Commands"), sent);
	}

	@Test
	public void or014RepliesTheLastBatteryLevel() {
		// The service is created before the SMS, so receiveSms reuses it, and the battery
		// broadcast below reaches a running service.
		phone.createService();
		phone.app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
		PhoneSim.idle();
		// Or014 takes an empty argument, "%%".
		phone.receiveSms("0600000001", "#C01#Or014%%");
		// The battery reply is sent before the count reply.
		assertEquals(List.of("0600000001: Battery Level: 42%", "0600000001: 1 Successful Commands"), sent);
	}
}
