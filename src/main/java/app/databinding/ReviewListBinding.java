/*
 * Abstract holder for a review list screen: header view, empty-state image, placeholder,
 * RecyclerView and refresh layout, plus a bindable ReviewDataModel. A subclass supplies the views
 * through the constructor and implements setDataModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.ReviewDataModel;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

public abstract class ReviewListBinding extends ViewDataBinding {

    public final View headerView;
    public final ImageView emptyImageView;
    public final PlaceholderLayout placeholderLayout;
    public final RecyclerView reviewList;
    @Bindable
    public ReviewDataModel mDataModel;
    public final SmartRefreshLayout refreshLayout;

    public ReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerView
        , ImageView emptyImageView
        , PlaceholderLayout placeholderLayout
        , RecyclerView reviewList
        , SmartRefreshLayout refreshLayout
    ) {
        // _localFieldCount is passed unchanged to ViewDataBinding as the number of observed
        // objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.emptyImageView = emptyImageView;
        this.placeholderLayout = placeholderLayout;
        this.reviewList = reviewList;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setDataModel(ReviewDataModel DataModel);
    /**
     * Returns mDataModel as it currently stands, which is null until something assigns it.
     */
    public ReviewDataModel getDataModel() {
        return mDataModel;
    }
}
