/*
 * Shows a list of NutrientInfo entries in a RecyclerView, one data-bound row per entry.
 * setNutrients only swaps the list reference and sends no change notification, so the caller must
 * notify the adapter afterwards for the rows to redraw.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractNutrientInfoBinding;
import app.recipe.ui.NutrientViewHolder;

import com.velronex.companion.R;
import com.velronex.companion.net.entity.NutrientInfo;

import java.util.ArrayList;
import java.util.List;

public class NutrientAdapter extends RecyclerView.Adapter<NutrientViewHolder> {

    /**
     * Starts empty, so the adapter shows no rows until a list is set.
     */
    public List<NutrientInfo> nutrients = new ArrayList<>();

    @Override
    public NutrientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractNutrientInfoBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.item_recipe_detail_nutrient, parent, false);

        return new NutrientViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NutrientViewHolder holder, int position) {
        holder.bind(nutrients.get(position));
    }

    /**
     * Keeps the caller's list object itself; passing null makes the next getItemCount throw.
     */
    public void setNutrients(List<NutrientInfo> nutrients) {
        this.nutrients = nutrients;
    }

    @Override
    public int getItemCount() {
        return nutrients.size();
    }
}
