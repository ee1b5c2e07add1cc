/*
 * Replacement for the maker's in-house sound-level recorder (not served; its name is kept as the app calls it):
 * reads the microphone with AudioRecord and reports the level in dB (20·log10 of the RMS sample value) about ten
 * times a second, from its own thread.
 */
package c.p.a.e;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class t {

    /** Told each new level. */
    public interface b {
        void a(double db);
    }

    private static final int SAMPLE_RATE = 8000;
    private static final long PERIOD_MS = 100;

    private volatile b listener;
    private volatile boolean running;
    private Thread thread;

    /** Starts recording; does nothing while already recording or when the microphone cannot be opened. */
    public synchronized void f(Activity activity) {
        if (running) {
            return;
        }
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (size <= 0) {
            size = SAMPLE_RATE / 5;
        }
        final AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return;
            }
            record.startRecording();
        } catch (RuntimeException e) {
            // no microphone or no permission
            return;
        }
        running = true;
        final short[] buffer = new short[size];
        thread = new Thread(() -> {
            try {
                while (running) {
                    int n = record.read(buffer, 0, buffer.length);
                    if (n > 0) {
                        double sum = 0;
                        for (int i = 0; i < n; i++) {
                            sum += (double) buffer[i] * buffer[i];
                        }
                        double rms = Math.sqrt(sum / n);
                        b l = listener;
                        if (l != null) {
                            l.a(20 * Math.log10(Math.max(1, rms)));
                        }
                    }
                    try {
                        Thread.sleep(PERIOD_MS);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            } finally {
                try {
                    record.stop();
                } catch (RuntimeException ignored) {
                    // already stopped
                }
                record.release();
            }
        }, "decibel-recorder");
        thread.start();
    }

    /** Sets who is told the levels. */
    public void g(b listener) {
        this.listener = listener;
    }

    /** Stops recording. */
    public synchronized void h() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }
}
