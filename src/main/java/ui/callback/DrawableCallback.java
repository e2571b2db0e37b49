package ui.callback;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded picture, or null when there is none.
 */
public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
