/*
 * Robolectric tests of two behaviours. The first checks that s1._command(n) beeps n times, one
 * second at 1 kHz each, with the first beep at once and the next three seconds later. The second
 * checks that the designer script LS_audiostream.LS_general scales the margins, sizes and text
 * size of every view by one screen factor. Beeps are counted through a ShadowAudioTrack listener
 * that captures each PCM buffer. The wait between beeps passes only when the test advances the
 * main looper by hand, so the timing checks are exact to the millisecond.
 */
package Box.Control;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import Box.Control.designerscripts.LS_audiostream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BeepAndLayoutTest {
	@Test
	public void eachCommandBeepsNTimesThreeSecondsApartAtOneKilohertzForOneSecond() throws Exception {
		// A fresh PhoneSim resets s1.processBA and installs Setup.json, and the service is created
		// before any of s1's subs are called.
		new PhoneSim().createService();
		List<byte[]> beeps = new ArrayList<>();
		// The stub Beeper writes one buffer per Beep, so the list size is the number of beeps, and
		// each entry is that beep's 16-bit PCM.
		ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> beeps.add(pcm));
		// The first beep is played during the call itself, before the looper runs.
		s1._command(2);
		assertEquals(1, beeps.size());
		// At 2999 ms the second beep is still pending; the extra millisecond on the next idle
		// makes it due at exactly 3000 ms.
		ShadowLooper.idleMainLooper(2999, MILLISECONDS);
		assertEquals(1, beeps.size());
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertEquals(2, beeps.size());
		// Ten more seconds bring no third beep, so a command of 2 stops after two.
		ShadowLooper.idleMainLooper(10000, MILLISECONDS);
		assertEquals(2, beeps.size());
		// A new command beeps at once again, which brings the total to 3.
		s1._command(1);
		assertEquals(3, beeps.size());

		byte[] pcm = beeps.get(0);
		int samples = pcm.length / 2, rises = 0;
		short last = 0;
		for (int i = 0; i < samples; i++) {
			// Rebuilds each little-endian signed sample: the low byte is masked to 0..255 and the
			// high byte keeps its sign through the shift, so 0x00 then 0x80 gives -32768.
			short s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
			// Counts the steps from negative to non-negative, one per sine period. The first
			// period starts at zero without a crossing, so one second at 1000 Hz gives 999, which
			// the delta of 1 allows.
			if (last < 0 && s >= 0)
				rises++;
			last = s;
		}
		// 44100 * 1000 ms / 1000 = 44100 samples, which is exactly one second at the Beeper's
		// rate.
		assertEquals(44100, samples);
		assertEquals(1000, rises, 1);
	}

	@Test
	@Config(qualifiers = "w400dp-h700dp-xhdpi")
	public void layoutScriptScalesEveryViewToTheScreen() {
		TextView label = new TextView(RuntimeEnvironment.getApplication());
		label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 20);
		View box = new View(RuntimeEnvironment.getApplication());
		// The label starts at a 200 x 100 size with margins of 50 left and 10 top, and text of 20
		// px, so that every scaled value can be checked.
		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(200, 100);
		lp.leftMargin = 50;
		lp.topMargin = 10;
		label.setLayoutParams(lp);
		box.setLayoutParams(new ViewGroup.MarginLayoutParams(300, 40));
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		views.put("label", new LayoutBuilder.ViewWrapperAndAnchor(label));
		views.put("box", new LayoutBuilder.ViewWrapperAndAnchor(box));
		LS_audiostream.LS_general(views, 800, 1400, 2f);
		// (800 + 1400) px / ((320 + 430) dip * 2): 1 + 0.3 * (1.4667 - 1) = 1.14
		assertEquals(57, lp.leftMargin);
		// 10 * 1.14 = 11.4, which rounds to 11.
		assertEquals(11, lp.topMargin);
		assertEquals(228, lp.width);
		assertEquals(114, lp.height);
		// Text is scaled in pixels: 20 * 1.14 = 22.8.
		assertEquals(22.8f, label.getTextSize(), 0.01f);
		// The box is a plain View, so only its layout is scaled: 300 * 1.14 = 342.
		assertEquals(342, box.getLayoutParams().width);
	}
}
