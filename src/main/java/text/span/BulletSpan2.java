/*
 * Leading-margin span that draws a list marker on a paragraph's first line. The marker is a number
 * label such as "3." when a number is given, otherwise a bullet dot. The indent width depends on
 * which kind it is.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import text.html.DensityUtils;

public class BulletSpan2 implements LeadingMarginSpan {
    /**
     * -1 marks the bullet variant, so passing -1 to the int constructor also gives a bullet.
     */
    public final int number;

    public BulletSpan2() {
        this.number = -1;
    }

    public BulletSpan2(int i) {
        number = i;
    }

    @Override
    public int getLeadingMargin(boolean b) {
        // Numbered items get 20dp of indent against 16dp for bullets, leaving room for the wider
        // "N." label.
        return number != -1 ? DensityUtils.dpToPx(20.0F) : DensityUtils.dpToPx(16.0F);
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {

        Spanned spanned = (Spanned) text; //得到整个文本对象

        int bStart = spanned.getSpanStart(this); //获取开始标记的位置

        // This method runs for every line of the span, and a match only on the span's first line
        // keeps the marker off wrapped lines.
        if (bStart == start) {

            // The paint is shared with text drawing, so its style is saved here and restored after
            // the marker.
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);

            if (number != -1) {
                c.drawText(number + ".",
                        x + dir,
                        baseline,
                        p);
            } else {
                c.drawText("\u2022",
                        x + dir,
                        baseline,
                        p);
            }

            p.setStyle(style);
        }


    }


}
