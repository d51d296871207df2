/*
 * Keeps one Typeface per font name for the whole process, loading each from assets on its first
 * request. The method is synchronized so that two threads cannot both load the same name.
 */
package oreo.player.photo.org.editor.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads fonts from assets/fonts/&lt;name&gt;.ttf once and keeps them by name.
 */
public class TypefaceProvider {
    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    public static synchronized Typeface getTypeFace(Context context, String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            // A missing asset makes createFromAsset throw, so nothing is cached for that name.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
