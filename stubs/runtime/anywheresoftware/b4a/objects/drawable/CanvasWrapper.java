// Stand-in for the B4A runtime's CanvasWrapper (with BitmapWrapper, PathWrapper, RectWrapper): drawing on a view or a bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/**
 * Only part of the library's Canvas is here; DrawText, DrawLine, DrawCircle and DrawBitmap, for
 * example, are absent in this stub.
 */
public class CanvasWrapper {
    /** The Android canvas (read by name through JavaObject). */
    public Canvas canvas;

    /** Draws on a bitmap that becomes the view's background. */
    public void Initialize(View view) {
        int[] g = ViewWrapper.geometry(view);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, g[2]), Math.max(1, g[3]), Bitmap.Config.ARGB_8888);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        canvas = new Canvas(bitmap);
    }

    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    public void ClipPath(Path path) {
        canvas.save();
        canvas.clipPath(path);
    }

    public void RemoveClip() {
        if (canvas.getSaveCount() > 1) canvas.restore();
    }

    /** Fills the whole canvas with the colour (Transparent clears it). */
    public void DrawColor(int color) {
        canvas.drawColor(color, PorterDuff.Mode.SRC);
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect, paint);
    }

    private static Paint textPaint(Typeface typeface, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(size * BA.applicationContext.getResources().getDisplayMetrics().density);
        return paint;
    }

    public float MeasureStringWidth(String text, Typeface typeface, float size) {
        return textPaint(typeface, size).measureText(text);
    }

    public float MeasureStringHeight(String text, Typeface typeface, float size) {
        Rect bounds = new Rect();
        textPaint(typeface, size).getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            setObject(load(dir, fileName));
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        /** Reads a bitmap from the app's assets (File.DirAssets) or from a folder. */
        public static Bitmap load(String dir, String fileName) throws IOException {
            InputStream in = File.openStream(dir, fileName);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) throw new IOException("Not a bitmap: " + fileName);
                return bitmap;
            } finally {
                in.close();
            }
        }
    }

    /**
     * Only the start point can be set; the library's LineTo, which adds the path's further points,
     * is absent in this stub.
     */
    public static class PathWrapper extends AbsObjectWrapper<Path> {
        /** A path starting at (x, y). */
        public void Initialize(float x, float y) {
            setObject(new Path());
            getObject().moveTo(x, y);
        }

    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
