/*
 * Starts the local API server on the data file named by the data system property, points
 * api.base.url at it and sets up IndexActivity. It then runs the main looper for about three
 * seconds so answers from other threads are handled. Finally it prints the shown texts, renders
 * the window and stops the server.
 */
package com.obtator.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtator.shoppingguide.stub.ApiStandInServer;
import com.obtator.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the API stand-in on 127.0.0.1 with a data file, then IndexActivity under
 * Robolectric. Prints the first screen's visible texts and writes target/index-screen.png.
 * Not a test of the suite (surefire runs it only when named with -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port; the actual base URL is read back from it.
        ApiStandInServer server = ApiStandInServer.start(0, new File(System.getProperty("data", "stubs/sample-data.json")));
        System.setProperty("api.base.url", server.getBaseUrl());
        System.out.println("API stand-in at " + server.getBaseUrl());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // 60 rounds of idling plus a 50 ms sleep give about 3 s for answers posted to the main
        // looper.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Visible texts of the first screen:");
        printTexts(root);
        try {
            // 1080 × 1920 px is the 360 × 640 dp screen of the Config qualifiers at the xxhdpi
            // factor of 3.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/index-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/index-screen.png");
        } catch (Throwable e) {
            System.out.println("No screenshot (native graphics not loaded): " + e);
        }
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown is false when this view or an ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
