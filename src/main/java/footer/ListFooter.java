package footer;

import com.dalrodor.library.common.widget.refresh.custom.footer.CookingNoMoreFooter;
import com.velronex.companion.application.CompanionApplication;

/**
 * The load-more footer of a paged list, made on the application context.
 */
public class ListFooter extends CookingNoMoreFooter {

    public ListFooter() {
        super(CompanionApplication.getAppContext());
    }
}
