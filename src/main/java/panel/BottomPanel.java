package panel;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet with one line of text. setModeOne, setModeTwo and setModeThree show it with the
 * given title in mode 1, 2 or 3; a tap on it reaches the listener, with the mode as the view's
 * tag, and closes the sheet.
 */
public class BottomPanel extends BottomSheetDialog {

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
        titleView.setText(title);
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
