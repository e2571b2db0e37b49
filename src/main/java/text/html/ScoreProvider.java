package text.html;

import app.display.DisplayItem;

/**
 * Interface providing ranking values for a given entity
 */
public interface ScoreProvider {
    /**
     * Return entity rank
     * @param entity to get rank for
     * @return rank as integer
     */
    Integer getRank(DisplayItem entity);

    /**
     * Provides display priority for a given entity
     * @return priority
     */
    Integer getPriority(DisplayItem entity);
}
