package com.obtator.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obtator.shoppingguide.stub.ApiStandInServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Starts the API stand-in on a free local port with a test data file and points the app at it.
 */
public class ApiServerRule extends ExternalResource {

    private final String dataFile;
    public ApiStandInServer server;

    public ApiServerRule(String dataFile) {
        this.dataFile = dataFile;
    }

    @Override
    protected void before() throws Exception {
        server = ApiStandInServer.start(0, new File("src/test/resources/" + dataFile));
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
