package app.norvidor;

import android.view.View;

import com.velronex.companion.entity.NorviDorEntity;

/**
 * Planner row holder. Its views are reached through data binding, not through fields.
 */
public class NorviDorItemHolder extends NorviDorBaseHolder<NorviDorEntity> {
    /**
     * The constructor
     *
     * @param itemView item view
     */
    public NorviDorItemHolder(View itemView) {
        super(itemView);
    }
}
