/*
 * Binds one row of the search list: the recipe name, with keyword matches colored, and in one mode
 * a trailing row of device icons ordered by type. Tapping the delete icon reports the row's
 * position to a PositionListener, and item clicks pass the bound model to itemClickListener.
 * bindSearchItem must run before a click, because onItemClicked sends the model it stored.
 */
package app.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;

import app.span.SpaceSpan;
import app.span.SvgImageSpan;

import ui.callback.PositionListener;

import java.util.List;

import app.util.DensityUtils;

import app.util2.Helpers;
import app.util2.RxViewUtils;

import ui.holder.BaseViewHolder;

import resources.ResourceUtils;

public class SearchItemViewHolder extends BaseViewHolder {
    public RecipeViewModel model;
    public View itemView;
    public TextView hintText;
    public ImageView deleteIcon;

    public SearchItemViewHolder(View itemView, PositionListener listener) {
        super(itemView);
        this.itemView = itemView;
        hintText = itemView.findViewById(R.id.item_search_hint_text);
        deleteIcon = (ImageView) this.itemView.findViewById(R.id.item_search_item_delete);
        // The row position is read when the icon is tapped, not when the holder is built.
        RxViewUtils.setClickListener(deleteIcon, view -> onDeleteClicked(listener, view));
    }

    private void onDeleteClicked(PositionListener listener, View imageView) {
        listener.onPositionSelected(this.getItemPosition());
    }

    /**
     * Orders two device types by deviceTypeRank, so MC2.0 (rank 1) sorts before MC1.1 (rank 2).
     */
    private int compareDeviceTypes(String left, String right) {
        return Integer.compare(deviceTypeRank(left), deviceTypeRank(right));
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onItemClicked(int position) {
        itemClickListener.onItemClick(position, this.model);
    }

    public void bindSearchItem(RecipeViewModel model, String keyword, boolean showRemovedIcon) {
        this.model = model;
        if (showRemovedIcon) {
            // With an empty keyword the raw, untrimmed name is shown. Otherwise matches are
            // colored, and no device icons are added.
            hintText.setText(TextUtils.isEmpty(keyword) ? model.getName() :
                    Helpers.highlightMatches(model.getName(), keyword, itemView.getContext().getColor(R.color.lib_res_color_red_rectangle)));
        } else {
            bindNameAndDevices(contentView.getContext(), keyword, model);
        }
    }

    public final boolean isBlank(String s) {
        // Returns true for null, empty or whitespace-only text.
        return TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim());
    }

    // Lower rank sorts first: MC3.0, MC2.0, MC1.1, then any other type.
    public final int deviceTypeRank(String deviceType) {
        // deviceType must be non-null, because a switch on a String dereferences it.
        switch (deviceType) {
            case "MC1.1":
                return 2;
            case "MC2.0":
                return 1;
            case "MC3.0":
                return 0;
            default:
                // Unknown types rank last, and the stable List.sort keeps them in their existing
                // order.
                return Integer.MAX_VALUE;
        }
    }

    public final void bindNameAndDevices(Context context, String keyword, RecipeViewModel model) {
        // A blank name returns without setting text, so a recycled row keeps whatever it showed
        // before.
        if (isBlank(model.getName())) {
            return;
        }

        String name = model.getName().trim();
        SpannableStringBuilder str;
        if (!TextUtils.isEmpty(keyword)) {
            str = Helpers.highlightMatches(name, keyword, itemView.getContext().getColor(R.color.lib_res_color_red_rectangle));
        } else {
            str = new SpannableStringBuilder(name);
        }

        // With no device types, only the name is shown.
        if (model.getDeviceTypes() == null || model.getDeviceTypes().size() == 0) {
            hintText.setText(str);
            return;
        }
        List<String> deviceTypes = model.getDeviceTypes();
        if (deviceTypes.size() >= 2) {
            // Two or more types are sorted by rank, so [MC1.1, MC3.0] becomes [MC3.0, MC1.1].
            deviceTypes.sort((a, b) -> compareDeviceTypes(a, b));
        }
        for (int i = 0; i < deviceTypes.size(); i++) {
            String d = deviceTypes.get(i);
            Drawable drawable;
            if ("MC1.1".equals(d)) {
                drawable = ResourceUtils.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_device_mc_plus_with_bg_shape);
            } else if ("MC2.0".equals(d)) {
                drawable = ResourceUtils.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_device_mc_connect_with_bg_shape);
            } else {
                drawable = ResourceUtils.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_device_mc_smart_with_bg_shape);
            }
            if (drawable == null) {
                // A missing drawable skips the type, adding no gap or icon. Because i counts list
                // positions, if the first drawable is missing the next icon gets the 4dp gap, not
                // the 8dp one.
                continue;
            }
            // A placeholder character carries the spacing span, a second one the device icon.
            str.append("#");
            // The first icon sits 8dp from the name, and each later icon 4dp from the one before.
            str.setSpan(new SpaceSpan(i == 0 ? DensityUtils.dp2px(8f) : DensityUtils.dp2px(4f)), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            str.append("#");
            int deviceIconWidth = DensityUtils.dp2px(24f);
            // Each icon is drawn 24dp square, whatever its intrinsic size.
            drawable.setBounds(0, 0, deviceIconWidth, deviceIconWidth);
            str.setSpan(new SvgImageSpan(context, drawable, 0, 0), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text carries the name, then one spacer and one icon for each drawable found.
        hintText.setText(str);
    }
}
