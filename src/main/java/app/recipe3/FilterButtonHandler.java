/*
 * Base link of a handler chain: each handler keeps a reference to a following handler, set through
 * setNext, and subclasses implement handle to return filter corner buttons from the given list,
 * filter-state live data and listener.
 */
package app.recipe3;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.widget.button.FilterCornerButton;

import java.util.List;

import state.FilterState;
import ui.callback.RecipeFilterListener;

public abstract class FilterButtonHandler {

    public FilterButtonHandler next = null;

    public void setNext(FilterButtonHandler next) {
        this.next = next;
    }
    public abstract List<FilterCornerButton> handle(
            List<FilterCornerButton> buttonList,
            MutableLiveData<FilterState> liveData,
            RecipeFilterListener listener);
}
