// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/** Plays a sine tone of a given length and pitch. */
public class Beeper {
	private static final int SAMPLE_RATE = 44100;
	private byte[] pcm;

	public void Initialize(int durationMs, int frequency) {
		int samples = SAMPLE_RATE * durationMs / 1000;
		pcm = new byte[samples * 2];
		for (int i = 0; i < samples; i++) {
			short s = (short) Math.round(Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE);
			pcm[2 * i] = (byte) s;
			pcm[2 * i + 1] = (byte) (s >> 8);
		}
	}

	@SuppressWarnings("deprecation")
	public void Beep() {
		AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
		track.write(pcm, 0, pcm.length);
		track.setNotificationMarkerPosition(pcm.length / 2);
		track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
			public void onMarkerReached(AudioTrack played) {
				played.release();
			}

			public void onPeriodicNotification(AudioTrack playing) {
			}
		});
		track.play();
	}
}
