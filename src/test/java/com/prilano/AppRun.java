package com.prilano;

import android.app.Activity;
import android.content.Intent;

import com.prilano.intro.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.LibraryServer;

// Runs the app as its launcher does, against the server replacement
public class AppRun {

    // Starts the server and the app's start-up screen; answers the intent it starts (the home)
    public static Intent start() throws Exception {
        // The server is up before the splash screen sends its first request.
        LibraryServer.start();
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen starts the home only after its background work answers.
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    // Runs the main looper until the condition holds (background threads post their answers to it)
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 seconds, before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle, so work posted during the last sleep still runs before the final check.
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
