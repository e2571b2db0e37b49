/*
 * Shows a bottom-anchored sheet that lists serving sizes in a vertical RecyclerView with padded
 * dividers; the close row dismisses it.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.widget.DividerPaddingItemDecoration;

import dialog.BottomDialog;

import app.ui.ServingSizeAdapter;

public class ServingSizeDialog extends BottomDialog {
    public LinearLayout closeLayout;
    public RecyclerView recyclerView;
    public ServingSizeAdapter adapter;

    public ServingSizeDialog(Context context) {
        super(context);
        // Stores the context in the inherited field, which initViews later passes to the divider
        // decoration.
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_serving_size;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        closeLayout = findViewById(R.id.lib_widget_dialog_serving_size_close);
        recyclerView = findViewById(R.id.lib_widget_dialog_serving_size_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false));
        // The adapter field is read only here, so setAdapter must run before initViews. A later
        // call changes the field but never reaches the RecyclerView.
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerPaddingItemDecoration(context));
    }

    @Override
    public void bindListeners() {
        closeLayout.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Takes effect only if called before the views are initialised.
     */
    public void setAdapter(ServingSizeAdapter adapter) {
        this.adapter = adapter;
    }
}
