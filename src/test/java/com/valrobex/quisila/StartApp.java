/*
 * Starts the app and prints the text of the page that shows. It then draws the whole decor view
 * into an ARGB bitmap and writes it as a PNG to target/screen.png. Native graphics mode gives the
 * drawing real pixels.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

// The start (README): the backend stand-in, then main under Robolectric; prints the page that
// shows and saves it to target/screen.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void showTheFirstPage() throws Exception {
        start();
        System.out.println("Showing: " + screenText());
        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // FileOutputStream fails if the target folder does not exist. The quality of 100 has no
        // effect, because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
