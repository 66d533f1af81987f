/*
 * Base class for the Robolectric tests. Each test gets a fresh DataHost before it runs. After it
 * runs, the main looper is drained and the host is stopped. Subclasses call await to wait for
 * network work that is delivered on the main looper.
 */
package com.rensarix.lastdayonearthwiki.pro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import datahost.DataHost;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * Runs each test with the data stand-in in stubs/ answering the app's fixed URLs. The JDK's own TLS
 * carries them, so Conscrypt stays out.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {
    private DataHost host;

    @Before
    public void startHost() throws Exception {
        host = new DataHost();
    }

    @After
    public void stopHost() throws IOException {
        // Runs what is still posted, such as ButterKnife's re-enabling of clicks after a click.
        shadowOf(Looper.getMainLooper()).idle();
        host.stop();
    }

    /**
     * Volley and Picasso answer on their own threads and deliver on the main looper; Picasso's
     * dispatcher waits on the app's clock, so the clock runs along.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times, 25 ms apart, which is about ten seconds of real time, and
        // advances the main looper's clock by the same step each time; the final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }
}
