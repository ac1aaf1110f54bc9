package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.koin.core.context.GlobalContext;

import stubs.tmdb.TmdbServer;

/** Points the app at the TMDB stand-in (one a sandbox) and stops Koin after each test. */
public abstract class TestApp {
    private static TmdbServer server;

    static {
        server = TmdbServer.start();
        System.setProperty("tmdb.base_url", server.baseUrl());
        System.setProperty("tmdb.image_base_url", server.imageBaseUrl());
        System.setProperty("tmdb.api_key", TmdbServer.API_KEY);
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper until the condition holds: the stand-in answers from its own threads. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
