/*
 * Base RecyclerView adapter over a list it holds itself. Subclasses give one layout resource,
 * build the view holder from the inflated view, and bind each item by position. Data is replaced
 * with setDataList or inserted with addData, and each is followed by the matching change notice so
 * the list redraws.
 */
package com.velronex.companion.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.bean.LanguageCountryBean;
import com.velronex.companion.viewholder.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    /**
     * Starts as an empty list, so counting and adding work before any data is set; the second
     * constructor keeps the caller's list object itself.
     */
    protected List<T> dataList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Copies the items into the held list rather than keeping the argument, then redraws every
     * row.
     */
    public void setDataList(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);

        // notify all items
        notifyDataSetChanged();
    }

    /**
     * Inserts the items at pos and reports them inserted there. A null or empty list does nothing.
     */
    public void addData(int pos, List<T> dataList) {
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(pos, dataList);
            notifyItemRangeInserted(pos, dataList.size());
        }
    }

    /**
     * Row click callback, typed to LanguageCountryBean whatever T is.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, LanguageCountryBean mData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract void bindViewData(VH vh, T data, int position);

    protected abstract @LayoutRes
    int getLayoutRes();

    protected abstract VH onCreateRecyclerViewHolder(ViewGroup parent, View view, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout from getLayoutRes without attaching it to
        // parent; viewType is only passed on to the subclass.
        return onCreateRecyclerViewHolder(parent, LayoutInflater.from(context).inflate(getLayoutRes(), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T t = dataList.get(position);
        bindViewData(holder, t, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

}
