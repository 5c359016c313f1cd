package com.zenmelix.pravopis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub API server of stubs/api once on a free port and points the app's services at
 * it; waits on the main Looper, where Retrofit hands the answers.
 */
public final class StubApi {

    /**
     * Guarded by the class lock, so every test class in one JVM shares a single server.
     */
    private static boolean started;

    public static synchronized void start() throws IOException {
        if (!started) {
            // Port 0 lets the system pick a free port. The real port is read back from the bound
            // address.
            int port = ApiServer.start(0, Paths.get("stubs", "api")).getAddress().getPort();
            // The URL ends in a slash, as Retrofit requires of a base URL.
            System.setProperty("api.url", "http://127.0.0.1:" + port + "/");
            started = true;
        }
    }

    /** Runs the main Looper, frames included, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds, each of 20 ms of Looper time plus a 20 ms real sleep: about 10 s in all. The
        // sleep gives OkHttp's own threads time to deliver the replies.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the app did not get there within 10 s");
    }
}
