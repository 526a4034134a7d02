/*
 * Screenshot run: HomeActivity is launched, any activity it starts during launch is brought up in
 * its place with the intent it sent, and the visible window is drawn into a PNG under target.
 */
package com.dalvara;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalvara.activity.HomeActivity;
import com.dalvara.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

// Starts the app as Android does, against the stand-in server, and saves a screenshot of what shows.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = AppTest.startServer();
        Activity shown = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without a stored token HomeActivity opens registration and finishes, so the screen to
        // capture is the one it opened.
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null)
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs pending main-looper work so posted layout and callbacks finish before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        // Sized from the laid-out decor view; NATIVE graphics mode makes the drawing produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        server.stop();
    }
}
