package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/** Reads colours and drawables of the app's resources across API levels (the support library's). */
public class ColorResolver extends ContextCompat {

    protected ColorResolver() {
    }

    public static int resolveColor(Context context, int id) {
        return getColor(context, id);
    }

    public static int resolve(Context context, int id) {
        return getColor(context, id);
    }

    public static Drawable resolveDrawable(Context context, int id) {
        return getDrawable(context, id);
    }
}
