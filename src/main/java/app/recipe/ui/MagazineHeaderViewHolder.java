/*
 * Holds the data binding for a magazine header row; bind pushes the header entity into the binding
 * and runs pending bindings at once, so the row shows the new values before it is drawn.
 */
package app.recipe.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.entity.magazine.viewmodel.MagazineHeaderUIEntity;

import app.databinding.ItemMagazineHeaderBinding;

public class MagazineHeaderViewHolder extends RecyclerView.ViewHolder {

    public final ItemMagazineHeaderBinding binding;

    public MagazineHeaderViewHolder(ItemMagazineHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MagazineHeaderUIEntity header) {
        binding.setHeader(header);
        binding.executePendingBindings();
    }
}
