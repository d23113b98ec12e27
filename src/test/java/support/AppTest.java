/*
 * Sets up a clean start for every Robolectric test: before each test it clears
 * SapiDatabaseHelper's static instance and database handle, starts an ApiServer and records its
 * base address in the shared preferences. After each test it stops the server. Subclasses use app,
 * server and prefs, and call waitUntil to pump the main looper until a condition holds.
 */
package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import app.database.SapiDatabaseHelper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** Base of the app's tests: a fresh database, the API server stand-in, SERVER_UTAMA pointing at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected ApiServer server;
    protected SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These statics outlive a single test, so both are cleared before a subclass's setup calls
        // getInstance.
        SapiDatabaseHelper.instance = null;
        SapiDatabaseHelper.database = null;
        server = ApiServer.start();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = app.getSharedPreferences("my_shared_preferences", 0);
        prefs.edit().putString("SERVER_UTAMA", server.base()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs only tasks already due, without moving the looper clock, so delayed posts
            // stay pending; ServiceListTest's runUntil advances the clock instead.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                // The short sleep gives other threads time between checks instead of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
