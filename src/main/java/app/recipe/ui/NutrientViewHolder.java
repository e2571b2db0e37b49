/*
 * Binds nutrient information to a data-bound layout and runs pending bindings at once; release is
 * overridden with an empty body, so this holder frees nothing.
 */
package app.recipe.ui;

import com.velronex.companion.net.entity.NutrientInfo;

import app.databinding.AbstractNutrientInfoBinding;
import ui.holder.BaseViewHolder;

public class NutrientViewHolder extends BaseViewHolder {
    public AbstractNutrientInfoBinding binding;

    public NutrientViewHolder(AbstractNutrientInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void release() {

    }
    public void bind(NutrientInfo nutrientInfo) {
        binding.setNutrientInfo(nutrientInfo);
        binding.executePendingBindings();
    }
}
