/*
 * Shows one recipe filter option with its name and icon, and reports a tap on the row to a
 * listener. bind records the option that the click handler later passes on, and setCallback
 * supplies the listener.
 */
package ui.recipe.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.net.entity.RecipeFilterListEntity;

import app.databinding.AbstractRecipeFilterOptionBinding;

import app.util2.ImageLoader;
import app.util2.RxViewUtils;

import java.lang.ref.WeakReference;

import ui.callback.FilterOptionListener;

import ui.holder.BaseViewHolder;

public class RecipeFilterOptionViewHolder extends BaseViewHolder {
    public final AbstractRecipeFilterOptionBinding binding;
    public RecipeFilterListEntity.OptionEntity option;
    public FilterOptionListener callback;
    /**
     * Reads callback and option when clicked, so setCallback must come before the first tap, and
     * the most recently bound option is the one reported.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callback.onOptionSelected(option);
        }
    };

    @Override
    public void release() {}

    public void bind(Context context, RecipeFilterListEntity.OptionEntity option) {
        this.option = option;
        binding.setOption(option);
        binding.nameView.setText(option.getName());
        RxViewUtils.bindClick(binding.getRoot(), clickListener);
        // Passes the icon view wrapped in a WeakReference, so this reference alone does not keep
        // the view reachable.
        ImageLoader.getInstance().loadPlaceholderThenImage(binding.iconView.getContext(), option.getIconPressUrl(), option.getIconPressUrl(),
                new WeakReference<ImageView>(binding.iconView));
    }

    public void setCallback(FilterOptionListener callback) {
        this.callback = callback;
    }

    public RecipeFilterOptionViewHolder(AbstractRecipeFilterOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
