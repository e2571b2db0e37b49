/*
 * Inflates a settings row whose label, icon and optional right-hand image come from XML attributes
 * read during construction. Only the constructors that take an AttributeSet read attributes and
 * inflate the layout. The one-argument constructor does neither, which leaves the row empty and
 * the context field null.
 */
package com.velronex.companion.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velronex.companion.widget.R;

public class SettingItem extends LinearLayout {

    public String itemText;
    public Drawable itemDrawable;
    public Drawable itemRightDrawable;
    public Context context;

    public SettingItem(Context context) {
        super(context);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before readAttributes, which reads the theme through this field.
        this.context = context;
        readAttributes(attrs);
        inflateViews();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SettingItem, 0, 0
        );

        itemText = typedArray.getString(R.styleable.SettingItem_itemText);
        // getDrawable returns null for an absent attribute, which clears the icon below.
        itemDrawable = typedArray.getDrawable(R.styleable.SettingItem_itemDrawable);
        itemRightDrawable = typedArray.getDrawable(R.styleable.SettingItem_itemRightDrawable);

        typedArray.recycle();
    }

    public final void inflateViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an explicit attachToRoot, a non-null root attaches the children to this row, so
        // the lookups search this row.
        View contentView = layoutInflater.inflate(R.layout.lib_widget_tab_setting_item, this);

        TextView text = contentView.findViewById(R.id.lib_widget_tab_setting_item_text);
        ImageView icon = contentView.findViewById(R.id.lib_widget_tab_setting_item_icon);
        ImageView arrow = contentView.findViewById(R.id.lib_widget_tab_setting_item_img_arrow);

        text.setText(itemText);
        icon.setImageDrawable(itemDrawable);

        // With no itemRightDrawable attribute, the arrow keeps the image the layout gives it.
        if(itemRightDrawable != null)
            arrow.setImageDrawable(itemRightDrawable);
    }
}
