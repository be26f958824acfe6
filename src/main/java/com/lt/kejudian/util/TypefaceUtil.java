package com.lt.kejudian.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Makes a font from assets the app's default typeface.
 */
public class TypefaceUtil {

    @SuppressWarnings("unchecked")
    public static void replaceSystemDefaultFont(Context context, String fontPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        // the family looked up by name ("sans-serif", the default family of the themes)
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            Map<String, Typeface> map = (Map<String, Typeface>) field.get(null);
            map.put("sans-serif", typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        replaceField("DEFAULT", typeface);
        replaceField("SANS_SERIF", typeface);
    }

    private static void replaceField(String name, Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            // a static final field the runtime won't let go of: the family map above still holds
        }
    }
}
