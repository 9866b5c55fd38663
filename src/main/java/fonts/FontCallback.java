package fonts;

import android.graphics.Typeface;

/** Gets a requested font; the caller implements it. */
public interface FontCallback {
    void onTypeface(Typeface typeface);
}
