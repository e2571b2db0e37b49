package app.event;

import com.velronex.companion.entity.RecipeReviewEntity;

/**
 * A rating result for the list row at position, handed back from the recipe detail screen.
 */
public class ResultEvent {
    public final int position;
    public RecipeReviewEntity rating;

    public ResultEvent(int position) {
        this.position = position;
    }

    public ResultEvent with(RecipeReviewEntity rating) {
        this.rating = rating;
        return this;
    }
}
