/*
 * Runs as a Robolectric test that starts ApiStandInServer and launches the app's launcher activity
 * through HomeTest.launchHome. It prints a text tree of the home screen's texts and images and
 * renders the decor view into target/home.png. The server is stopped in finally, so a failing step
 * does not leave it running.
 */
package com.bralator.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralator.android.ui.activity.TopActivity;
import com.bralator.android.util.NetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.ApiStandInServer;

/**
 * The start: `mvn -q test -Dtest=AppLauncher` launches the manifest's launcher activity with the API
 * stand-in running, prints what the home screen shows and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Walks the view tree depth-first. A TextView with text prints that text, and an ImageView
     * with a drawable prints its resource entry name. Any other ViewGroup recurses into its
     * children in order, and views matching none of these add nothing.
     */
    private static void describe(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  text: ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Resolves the drawable back to the resource id it was loaded from, so the output
            // shows a name rather than pixels.
            final int resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            out.append("  image: ").append(view.getResources().getResourceEntryName(resId)).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void launch() throws Exception {
        final ApiStandInServer server = ApiStandInServer.start();
        try {
            final TopActivity home = HomeTest.launchHome().get();
            // Idles the main looper so tasks posted during start-up run before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            final View screen = home.getWindow().getDecorView();
            final StringBuilder out = new StringBuilder("Home screen (" + home.getClass().getName() + "), API stand-in at "
                    + NetUtils.getApiEndPoint() + ":\n");
            describe(screen, out);

            // Relies on the decor view being laid out, since a width or height of zero makes
            // createBitmap throw.
            final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            final File png = new File("target/home.png");
            try (OutputStream file = new FileOutputStream(png)) {
                // Quality 100 is ignored for lossless PNG; try-with-resources closes the file even
                // if compress fails.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println(out.append("Saved ").append(png.getAbsolutePath()));
            assertTrue(png.length() > 0);
        } finally {
            server.stop();
        }
    }
}
