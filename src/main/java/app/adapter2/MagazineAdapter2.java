/*
 * Shows magazine entities in RecyclerView rows; updates match rows by id and rebind them when the
 * entities are not equal. The constructor fetches one MagazineViewModel from the given owner.
 * onCreateViewHolder hands that view model and the image callback to each holder. onBindViewHolder
 * binds the item with the favourite callback, loads the cover, widens the card and wires a row
 * click that goes through notifyItemClick to the optional OnItemClickListener. onViewRecycled
 * clears the cover's Glide request so reused rows start empty.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DiffListAdapter;

import app.databinding.MagazineItemBinding;
import app.recipe.ui.MagazineViewHolder;
import app.recipe.ui2.MagazineUtils;
import app.util.DensityUtils;
import app.util2.Helpers;
import app.util2.ImageLoader;
import app.util2.RxViewUtils;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.model.MagazineViewModel;

import sso.SsoLoginPresenter;
import ui.callback.MagazineClickListener;

import java.lang.ref.WeakReference;

public class MagazineAdapter2 extends DiffListAdapter<MagazineEntity, MagazineViewHolder> {
    public Context context;
    public SsoLoginPresenter imageCallback;
    public MagazineClickListener favouriteCallback;
    public MagazineViewModel viewModel;
    public OnItemClickListener onItemClickListener;
    /**
     * Passed to holder.setBusy on each bind; setShowFavourite does not notify the adapter, so rows
     * already on screen keep the old value until they are rebound.
     */
    public boolean showFavourite;

    public interface OnItemClickListener {
        void onItemClick(int itemPosition, MagazineEntity magazine);
    }


    public MagazineAdapter2(Context context,
                            ViewModelStoreOwner viewModelStoreOwner,
                            SsoLoginPresenter imageCallback) {
        // Delegates with a null favourite callback, so every holder is bound with no favourite
        // callback.
        this(context, viewModelStoreOwner, imageCallback, null);
    }

    public MagazineAdapter2(Context context,
                            ViewModelStoreOwner viewModelStoreOwner,
                            SsoLoginPresenter imageCallback,
                            MagazineClickListener favouriteCallback) {
        // Rows match by id through Helpers.equalsValue; a matched row is rebound only when
        // MagazineEntity.equals reports a difference.
        super(new DiffUtil.ItemCallback<MagazineEntity>() {
            @Override
            public boolean areContentsTheSame(MagazineEntity oldItem, MagazineEntity newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(MagazineEntity oldItem, MagazineEntity newItem) {
                return Helpers.equalsValue(oldItem.getId(), newItem.getId());
            }
        });

        this.context = context;
        // ViewModelProvider returns one instance per owner and class, so every holder created by
        // this adapter, and any other code using the same owner, shares this MagazineViewModel.
        viewModel = new ViewModelProvider(viewModelStoreOwner).get(MagazineViewModel.class);
        this.favouriteCallback = favouriteCallback;
        this.imageCallback = imageCallback;
    }

    @Override
    public void onBindViewHolder(MagazineViewHolder holder, int position) {
        MagazineEntity item = getItem(position);
        holder.bindItem(position, item, favouriteCallback);
        holder.setBusy(showFavourite);
        // The cover URL is built from the item's cover photo attributes; the image view is passed
        // only through a WeakReference, with the layer-list placeholder given as the fallback
        // drawable.
        ImageLoader.getInstance()
                .loadOrPlaceholder(holder.getCoverImage().getContext(),
                        new WeakReference<>(holder.getCoverImage()),
                        MagazineUtils.getCoverPhotoUrl(item.getAttributes().getCoverPhoto()),
                        R.drawable.lib_res_layer_list_placeholder_background);

        // findBinding returns null when the row view was not inflated through data binding; such
        // rows skip the margin and width changes.
        MagazineItemBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Both horizontal margins are reset to 20dp on every bind, and a width of -1 is
            // MATCH_PARENT, so the card fills the row between those margins.
            lp.leftMargin = DensityUtils.dpToPx(20.0F);
            lp.rightMargin = DensityUtils.dpToPx(20.0F);
            holder.itemView.setLayoutParams(lp);
            ViewGroup.LayoutParams layoutParams = binding.cardView.getLayoutParams();
            layoutParams.width = -1;
            binding.cardView.setLayoutParams(layoutParams);
        }

        // The handler reads the row's current position and item when clicked.
        RxViewUtils.bindClick(holder.itemView, view -> {
            int currentPosition = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or not yet laid out, so a click in that
            // state is dropped instead of reading a wrong item.
            if (currentPosition != RecyclerView.NO_POSITION) {
                notifyItemClick(currentPosition, getItem(currentPosition), view);
            }
        });
    }


    @Override
    public MagazineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MagazineItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_magazine,
                parent,
                false);
        return new MagazineViewHolder(binding, viewModel, imageCallback);
    }


    private void notifyItemClick(int position, MagazineEntity item, View view) {
        // Clicks do nothing until setOnItemClickListener supplies a listener.
        if (onItemClickListener == null) {
            return;
        }

        onItemClickListener.onItemClick(position, item);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onViewRecycled(MagazineViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView coverImage = holder.getCoverImage();
        // Clearing the request stops an image still loading for the old item from landing in the
        // reused view.
        if (coverImage != null) {
            Glide.with(coverImage).clear(coverImage);
        }
    }


    public void setShowFavourite(boolean showFavourite) {
        this.showFavourite = showFavourite;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
