package com.prilano;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilano.ui.mainhome.MainhomeActivity;
import com.quaranix.v3.patch1.visut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

// The start command (README "Start", not part of `mvn test`): runs the app as the launcher does, prints what its
// screens show and saves them as target/start-*.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The home is built from the intent the splash screen started, as on a device.
        Intent intent = AppRun.start();
        MainhomeActivity home = Robolectric.buildActivity(MainhomeActivity.class, intent).setup().get();
        // The address the home's web view was last told to load, printed with its screen.
        String url = Shadows.shadowOf((WebView) home.findViewById(R.id.web_view)).getLastLoadedUrl();
        show(home, "home", "web view: " + url);
        home.findViewById(R.id.layout_hamburger_menu).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the drawer's slide
        show(home, "drawer", "drawer open");
    }

    private static void show(Activity activity, String name, String state) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 x 1920 portrait screen, the size of the bitmap, so the drawing fills the
        // picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // ARGB_8888 takes 4 bytes a pixel: 1080 * 1920 * 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap)); // also runs what moves on the screen (the drawer's slide)
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + state + ")");
        print(root);
        // The path is relative to the working directory; target must already exist there or
        // FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved target/start-" + name + ".png");
    }

    // The texts of the shown views
    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
