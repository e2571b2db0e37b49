/*
 * Adds a divider under every row of a vertical list except the last. getItemOffsets reserves
 * height pixels below each such row, and onDraw paints that strip. Both use the adapter position
 * and the layout state's item count, and skip views with no adapter position.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a thin line of the given colour below every row of a vertical list but the last.
 */
public class FilterDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final int height;

    public FilterDividerDecoration(Context context, int color) {
        paint.setColor(color);
        // 0.5dp in pixels, truncated, but at least 1: density 1.5 gives 0.75, so 0 and then 1;
        // density 3 gives 1.5, so 1.
        height = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without a position, such as ones being removed, get no space; nor does the last
        // row (position itemCount - 1).
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
