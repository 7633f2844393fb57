/*
 * Loads font files from the app's assets and hands out styled typefaces, caching at two levels.
 * getTypeface looks up the styled cache by family and style. On a miss, loadTypeface supplies the
 * plain family typeface, cached by name, and applyStyle derives the style. A null result means the
 * font file could not be loaded.
 */
package app.asset;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import media.FontSettings;
import util.CacheKey;

public class FontManager {

    public final AssetManager assets;
    /**
     * Reused lookup key that each getTypeface call mutates so lookups don't allocate, so it must
     * never be stored in a map.
     */
    public final CacheKey<String> key = new CacheKey<>();
    public final Map<CacheKey<String>, Typeface> styledTypefaces = new HashMap<>();
    public final Map<String, Typeface> typefaces = new HashMap<>();
    public String extension = ".ttf";

    public FontManager(Context context, FontSettings settings) {
        assets = context.getAssets();
    }

    public Typeface getTypeface(String family, String style) {
        // search for any cached version
        key.set(family, style);
        Typeface typeface = styledTypefaces.get(key);
        if (typeface != null) {
            return typeface;
        }
        // load the unstyled version
        Typeface normalTypeface = loadTypeface(family);
        if (normalTypeface != null) {
            // cache the styled version to eliminate duplicates
            typeface = applyStyle(normalTypeface, style);
            // A fresh key is stored because the shared key changes on the next lookup and would
            // corrupt this entry.
            CacheKey<String> entryKey = new CacheKey<>();
            entryKey.set(family, style);
            styledTypefaces.put(entryKey, typeface);
        }
        return typeface;
    }

    public final Typeface loadTypeface(String family) {
        Typeface typeface = typefaces.get(family);
        if (typeface != null) {
            return typeface;
        }

        // For family "Roboto" with the default extension this gives "fonts/Roboto.ttf".
        String builder = "fonts/" + family +
                extension;

        try {
            typeface = Typeface.createFromAsset(assets, builder);
            typefaces.put(family, typeface);
            return typeface;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final Typeface applyStyle(Typeface typeface, String style) {
        // Matched by substring, so "BoldItalic" sets both flags and yields BOLD_ITALIC.
        boolean bold = style.contains("Bold");
        boolean italic = style.contains("Italic");
        int styleCode;
        if (italic && bold) {
            styleCode = Typeface.BOLD_ITALIC;
        } else if (italic) {
            styleCode = Typeface.ITALIC;
        } else if (bold) {
            styleCode = Typeface.BOLD;
        } else {
            styleCode = Typeface.NORMAL;
        }

        if (typeface.getStyle() == styleCode) {
            return typeface;
        } else {
            return Typeface.create(typeface, styleCode);
        }
    }
}
