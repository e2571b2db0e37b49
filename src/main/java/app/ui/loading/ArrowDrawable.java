/*
 * Draws a filled, downward-pointing arrow that spans its bounds in the shared paint. The path is
 * cached and rebuilt only when the width or height changes.
 */
package app.ui.loading;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends ColoredDrawable {
    public int lastWidth = 0, lastHeight = 0;

    public Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width(), h = bounds.height();

        if ((lastWidth != w) || (lastHeight != h)) {
            // stroke width, truncated to whole pixels
            float sh = w * 30 / 225;
            // 0.70710677 is cos 45°, so sd is the shaft width projected onto each axis of a 45°
            // arrowhead edge, and sv is that width measured vertically. With w = 225, sh = 30, sd
            // ≈ 21.2 and sv ≈ 42.4.
            float sd = sh * 0.70710677f;
            float sv = sh / 0.70710677f;

            path.reset();
            path.moveTo(w / 2.0f, h);
            path.lineTo(0, h / 2.0f);
            path.lineTo(sd, h / 2.0f - sd);
            path.lineTo(w / 2.0f - sh / 2.0f, h - sv - sh / 2.0f);
            path.lineTo(w / 2.0f - sh / 2.0f, 0);
            path.lineTo(w / 2.0f + sh / 2.0f, 0);
            path.lineTo(w / 2.0f + sh / 2.0f, h - sv - sh / 2.0f);
            path.lineTo(w - sd, h / 2.0f - sd);
            path.lineTo(w, h / 2.0f);
            path.close();

            lastWidth = w;
            lastHeight = h;
        }
        canvas.drawPath(path, paint);
    }
}
