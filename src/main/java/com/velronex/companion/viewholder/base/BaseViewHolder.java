package com.velronex.companion.viewholder.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.interfaces.OnRecipeItemClickListener;
import com.velronex.companion.utils.RxHelper;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder{

    protected OnRecipeItemClickListener onRecipeItemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        initViews();
        setItemClickListener();
    }

    /*
       Init View Object
    */
    protected void initViews(){}

    /*
       Register itemView's click listener
     */
    private void setItemClickListener() {
        RxHelper.preventRepeatedClick(itemView, v -> onItemClickCallback(getAdapterPosition()));
    }

    /*
       Set the on recipe item click listener(from outside)
     */
    public void setOnItemClickListener(OnRecipeItemClickListener listener) {
        this.onRecipeItemClickListener = listener;
    }


    /**
     * The callback that you implement to handle item click events.
     */
    protected void onItemClickCallback(int position){
    }

}
