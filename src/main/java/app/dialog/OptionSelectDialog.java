/*
 * Builds a bottom-anchored sheet that lists options, each a text row with a leading icon, from the
 * Builder's parallel items and iconIds arrays. initViews creates one row per item and uses the
 * item's index as the row's view id. onOptionClick reads that id back, tells the listener which
 * option was picked, then dismisses. The Builder's setters can run in any order before build(),
 * because their values are read only when the views are set up.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util.DensityUtils;

import dialog.BottomDialog;

public class OptionSelectDialog extends BottomDialog {
    private ImageView closeButton;
    private LinearLayout optionContainer;
    private CommonTextView titleView;
    /**
     * May be null. In that case the sheet shows only its layout's title and no option rows, while
     * the close icon still works.
     */
    private Builder builder;

    public OptionSelectDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_common_option_select;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        titleView = contentView.findViewById(R.id.widget_dialog_common_option_select_tv_title);
        closeButton = contentView.findViewById(R.id.widget_dialog_common_option_select_img_close);
        optionContainer = contentView.findViewById(R.id.widget_dialog_common_option_select_ll);

        if (builder != null) {
            titleView.setText(builder.title);

            // items and iconIds are parallel arrays, and both must be set whenever a builder is
            // given. iconIds needs at least as many entries as items, or the loop fails. Example:
            // with items {"Edit","Delete"}, the rows get ids 0 and 1 and icons iconIds[0] and
            // iconIds[1].
            for (int i = 0; i < builder.items.length; i++) {
                CommonTextView textView = createOptionView(i);
                optionContainer.addView(textView);
                textView.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, builder.iconIds[i]), null, null, null);
                textView.setOnClickListener(this::onOptionClick);
                textView.setText(builder.items[i]);
            }
        }
    }

    @Override
    public void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
    }

    // The option's index doubles as its view id, so a click can report which option was picked.
    private CommonTextView createOptionView(int index) {
        CommonTextView textView = new CommonTextView(getContext());
        textView.setId(index);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.dpToPx(getContext(), 20);
        textView.setLayoutParams(params);
        textView.setMinHeight(DensityUtils.dpToPx(getContext(), 54));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setFont(13);
        // Text size is in sp, so it follows the user's font scale. The margin, minimum height and
        // icon padding are in dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.lib_res_color_black_4b4b4b));
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(getContext(), 8));
        textView.setIncludeFontPadding(false);
        return textView;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onOptionClick(View view) {
        int optionIndex = view.getId();
        // The multi-choice listener is used for a single pick: which is the row's index and
        // isChecked is always true. The sheet dismisses whether or not a listener was set.
        if (builder.listener != null) {
            builder.listener.onClick(this, optionIndex, true);
        }
        dismiss();
    }

    public static class Builder {
        private Context context;
        private String title;
        private int[] iconIds;
        private String[] items;
        private DialogInterface.OnMultiChoiceClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public OptionSelectDialog build() {
            return new OptionSelectDialog(context, this);
        }

        public Builder setListener(DialogInterface.OnMultiChoiceClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setIconIds(int[] iconIds) {
            this.iconIds = iconIds;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
