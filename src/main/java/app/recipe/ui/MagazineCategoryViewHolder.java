/*
 * Renders a magazine category entity as a row of label chips built in code. bind first hands the
 * entity to the data binding, then hides the whole item when there is no category object or when
 * its data list is null or empty. Otherwise it clears the container and adds one styled text view
 * for each entry that has attributes. Because the container is cleared on each bind, a recycled
 * holder never keeps chips from an earlier item.
 */
package app.recipe.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.entity.magazine.MagazineCategory;
import com.velronex.companion.entity.magazine.viewmodel.MagazineCategoryUIEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.databinding.BaseMagazineCategoryBinding;
import app.util.DensityUtils;
import resources.ResourceUtils;

import java.util.List;

public class MagazineCategoryViewHolder extends RecyclerView.ViewHolder {
    public final BaseMagazineCategoryBinding binding;


    public MagazineCategoryViewHolder(BaseMagazineCategoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MagazineCategoryUIEntity category) {
        binding.setCategory(category);
        binding.executePendingBindings();

        // GONE rather than INVISIBLE collapses the row, so a category without data takes no space
        // in the list.
        if (category.magazineCategories == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        List<MagazineCategory.MagazineCategoryData> categoryList = category.magazineCategories.getData();
        if (categoryList == null || categoryList.size() == 0) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        // Visibility must be restored here because a recycled holder may have been hidden by an
        // earlier bind.
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.container.removeAllViews();
        for (MagazineCategory.MagazineCategoryData data : categoryList) {
            // Null entries and entries without attributes are skipped; if every entry is skipped,
            // the item stays visible with an empty container.
            if (data == null || data.getAttributes() == null) {
                continue;
            }
            Context context = binding.container.getContext();
            MagazineCategory.MagazineCategoryData.MagazineCategoryAttribute attr = data.getAttributes();
            CommonTextView tv = new CommonTextView(context);
            // The chip's view id is taken from the entry's id.
            tv.setId(data.getId());
            // calculate minHeight
            int minHeight = DensityUtils.dpToPx(context, 34f);
            tv.setMinHeight(minHeight);

            tv.setPadding(DensityUtils.dp2px(12f), DensityUtils.dp2px(8f), DensityUtils.dp2px(12f), DensityUtils.dp2px(8f));
            tv.setBackgroundResource(R.drawable.lib_res_shape_rectangle_border_dbdbdb_normal_trans_corner_7);
            tv.setText(attr.getLabel());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            tv.setFont(13);
            tv.setTextColor(ResourceUtils.getColor(context, R.color.lib_res_color_black_4b4b4b));
            binding.container.addView(tv);
        }
    }
}
