package binding;

import com.velronex.companion.bean.ListAdapterBaseItem;

/**
 * An observable list item that can be marked for a redraw through its hasChange flag.
 */
public class ChangeableItem extends ListAdapterBaseItem {
}
