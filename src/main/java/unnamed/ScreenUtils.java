/*
 * Screen size and text formatting shared by the views.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Locale;

public final class ScreenUtils {

    /**
     * The screen's width in pixels.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private ScreenUtils() {
    }

    /**
     * String.format in a fixed English locale, so digits stay ASCII whatever the user's locale.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
