package app.display;

/**
 * An entity that a text.html.ScoreProvider ranks for display.
 */
public interface DisplayItem {
}
