package panel;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velronex.companion.R;

/**
 * A bottom sheet with one line of text. setModeOne, setModeTwo and setModeThree show it in mode 1
 * (cannot pair), 2 (cannot connect) or 3 (pairing notice) with that mode's title and the error code
 * given, when above 0, after it; a tap on it reaches the listener, with the mode as the view's tag,
 * and closes the sheet.
 */
public class BottomPanel extends BottomSheetDialog {

    private static final int[] TITLES = {R.string.pop_window_cannot_pair_title,
            R.string.device_pairing_connect_fail, R.string.device_pairing_notification_title};
    private final TextView titleView;
    private View.OnClickListener listener;

    public BottomPanel(Context context) {
        super(context);
        titleView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setOnClickListener(this::onTitleClick);
        setContentView(titleView);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setModeOne(int title) {
        showMode(1, title);
    }

    public void setModeTwo(int title) {
        showMode(2, title);
    }

    public void setModeThree(int title) {
        showMode(3, title);
    }

    private void showMode(int mode, int title) {
        titleView.setTag(mode);
        String text = getContext().getString(TITLES[mode - 1]);
        titleView.setText(title > 0 ? text + "(" + title + ")" : text);
        if (!isShowing()) {
            show();
        }
    }

    private void onTitleClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        dismiss();
    }
}
