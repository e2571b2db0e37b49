/*
 * A constraint-layout row that shows a nutrition title, a value text and a seek bar, set up from
 * XML attributes. The constructor must inflate first, then read the title, value text and reverse
 * flag, and only then bind. Binding both looks up the inflated children and writes the strings
 * just read. Afterwards callers update the bar and value through setNutritionBar and
 * setNutritionNum, or take the seek bar itself from getNutritionBar.
 */
package com.velronex.companion.widget.titleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class NutritionView extends ConstraintLayout {
    public CommonTextView titleView;
    public CommonTextView numView;
    public AppCompatSeekBar seekBar;
    public int progress = 0;
    public String title;
    public String numText;
    public boolean progressReverse;

    public NutritionView(Context context) {
        this(context, null);
    }


    public NutritionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NutritionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        readAttributes(attrs);
        bindViews();
    }

    public final void readAttributes(AttributeSet attrs) {
        // A missing title or value attribute yields null, which bindViews then passes to setText.
        TypedArray arr = getContext().obtainStyledAttributes(attrs,
                R.styleable.NutritionView);
        title = arr.getString(R.styleable.NutritionView_nutrition_view_title_string);
        numText = arr.getString(R.styleable.NutritionView_nutrition_view_num_string);
        progressReverse = arr.getBoolean(R.styleable.NutritionView_nutrition_view_progress_reverse, false);
        // Every obtainStyledAttributes needs this matching recycle once the values have been read.
        arr.recycle();
    }

    public final void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children directly to this view, so
        // findViewById in bindViews can reach them.
        inflater.inflate(R.layout.lib_widget_nutrition_view, this);
    }

    public final void bindViews() {
        titleView = findViewById(R.id.item_explore_filter_nutrition_title);
        numView = findViewById(R.id.item_explore_filter_nutrition_num);
        seekBar = findViewById(R.id.item_explore_filter_nutrition_seekbar);
        titleView.setText(title);
        numView.setText(numText);
        // With the reverse flag set, the bar gets the reversed progress drawable and starts at
        // progress 11 instead of 0.
        if (progressReverse) {
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.filter_seekbar_reverse_bg));
            seekBar.setProgress(11);
        }
    }

    public AppCompatSeekBar getNutritionBar() {
        return seekBar;
    }
    public void setNutritionBar(int progress) {
        seekBar.setProgress(progress);
    }
    public void setNutritionNum(String text) {
        numView.setText(text);
    }
}
