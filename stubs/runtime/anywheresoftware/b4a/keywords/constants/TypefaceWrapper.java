// Stand-in for the B4A runtime's TypefaceWrapper (Typeface keyword): standard fonts and the icon fonts from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Icon fonts load from assets on first request, then stay cached statically.
 */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    private static Typeface fontAwesome, materialIcons;

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null) fontAwesome = LoadFromAssets("b4x_fontawesome.otf");
        return fontAwesome;
    }

    public static Typeface getMATERIALICONS() {
        if (materialIcons == null) materialIcons = LoadFromAssets("b4x_materialicons.ttf");
        return materialIcons;
    }

    private static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }
}
