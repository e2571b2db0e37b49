/*
 * Bottom dialog listing either languages or countries with a single selection. showDialog shows
 * the dialog, keeps the list, hands it to the adapter and picks the title; an item tap rewrites
 * the selected flags across that same list, pushes it back to the adapter and then tells the
 * listener. The close icon dismisses.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.adapter.base.BaseAdapter;
import com.velronex.companion.adapter.others.LanguageCountryAdapter;
import com.velronex.companion.bean.LanguageCountryBean;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.List;

public class LanguageCountryBottomDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView tvTitle;
    private ImageView imgClose;
    private RecyclerView recyclerView;

    private LanguageCountryAdapter adapter;
    private OnItemSelectionListener onItemSelectionListener;
    /**
     * The list last passed to showDialog; taps change its beans in place, so the caller's objects
     * carry the new selection.
     */
    private List<LanguageCountryBean> dataList;

    public LanguageCountryBottomDialog(Context context, OnItemSelectionListener onItemSelectionListener) {
        super(context);
        this.onItemSelectionListener = onItemSelectionListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_bottom_language_country_selection;
    }

    @Override
    protected void initViews() {
        tvTitle = rootView.findViewById(R.id.lib_widget_dialog_bottom_language_country_selection_tv_title);
        imgClose = rootView.findViewById(R.id.lib_widget_dialog_bottom_language_country_selection_img_close);
        recyclerView = rootView.findViewById(R.id.lib_widget_dialog_bottom_language_country_election_recyclerView);
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new LanguageCountryAdapter(context);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LanguageCountryBean bean) {
                // Leaves exactly one entry selected: with three entries and a tap on position 1
                // the flags become false, true, false.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(i).setSelected(true);
                    } else {
                        dataList.get(i).setSelected(false);
                    }
                }
                // Sent again so the adapter redraws with the new flags before the listener is
                // told.
                adapter.setDataList(dataList);

                // May be null, since the setter accepts null; the tap then only updates the
                // selection.
                if (onItemSelectionListener != null) {
                    onItemSelectionListener.onItemSelection(position, bean);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
    }

    @Override
    public boolean extendParentStatus() {
        return false;
    }

    public void showDialog(List<LanguageCountryBean> dataList) {
        this.show();
        this.dataList = dataList;
        adapter.setDataList(dataList);
        // Needs a non-empty list, as the title follows entry 0's type: 1 gives select_country and
        // any other value select_language.
        tvTitle.setText(dataList.get(0).getType() == 1 ? context.getString(R.string.select_country) : context.getString(R.string.select_language));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_bottom_language_country_selection_img_close) {
            dismiss();
        }
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setOnItemSelectionListener(OnItemSelectionListener onItemSelectionListener) {
        this.onItemSelectionListener = onItemSelectionListener;
    }

    public interface OnItemSelectionListener {
        void onItemSelection(int position, LanguageCountryBean bean);
    }
}
