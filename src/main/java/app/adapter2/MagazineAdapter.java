/*
 * Feeds a RecyclerView with magazine entries through ListAdapter, which diffs each submitted list
 * first by entity id and then by equals. getItemViewType gives plain entries type 0, which become
 * MagazineViewHolder, while MagazineViewAllEntity items report their own type field and get a
 * ViewAllViewHolder unless that field is 0. onCreateViewHolder inflates and sizes a layout once
 * per holder, onBindViewHolder fills it and routes taps to the listener set with
 * setOnItemClickListener, and onViewRecycled cancels pending Glide loads. setCategory must run
 * before "view all" holders are created, because the category is handed to them only at creation.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeRecipeBinding;
import app.databinding.MagazineItemBinding;
import app.recipe.ui.MagazineViewHolder;
import app.recipe.ui.ViewAllViewHolder;
import app.recipe.ui2.MagazineUtils;
import app.util.DensityUtils;
import app.util2.Helpers;
import app.util2.ImageLoader;
import app.util2.RxViewUtils;
import sso.SsoLoginPresenter;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.entity.magazine.MagazineViewAllEntity;
import com.velronex.companion.model.MagazineViewModel;
import com.dalrodor.library.common.widget.image.RoundImageView;

import java.lang.ref.WeakReference;

public class MagazineAdapter extends ListAdapter<MagazineEntity, RecyclerView.ViewHolder> {

    /**
     * Receives taps from both row kinds; the entity passed is the one captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, MagazineEntity recipe);
    }

    /**
     * Comes from the ViewModelStoreOwner given to the constructor and is handed to every
     * MagazineViewHolder, so all rows share one instance.
     */
    public MagazineViewModel viewModel;
    public Context context;
    public OnItemClickListener listener;
    public SsoLoginPresenter requestManager;
    /**
     * Read only when a "view all" holder is created, so a later change does not reach holders that
     * already exist.
     */
    public String category;

    public MagazineAdapter(Context context, ViewModelStoreOwner viewModelStoreOwner,
                           SsoLoginPresenter requestManager) {
        super(new DiffUtil.ItemCallback<MagazineEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull MagazineEntity oldItem, @NonNull MagazineEntity newItem) {
                // Rows match when their ids are equal according to Helpers.equalsValue, so an
                // entity with a new id counts as a new row even if its content is unchanged.
                return Helpers.equalsValue(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull MagazineEntity oldItem, @NonNull MagazineEntity newItem) {
                // A matched row is rebound only when equals reports a difference between the old
                // and new entity.
                return oldItem.equals(newItem);
            }
        });
        this.context = context;
        // ViewModelProvider returns the same instance for the same owner and class, so another
        // adapter built with this owner gets this view model too.
        viewModel = new ViewModelProvider(viewModelStoreOwner).get(MagazineViewModel.class);
        this.requestManager = requestManager;
    }


    private void onItemClicked(int position, MagazineEntity magazine, View itemView) {
        // Taps that arrive before setOnItemClickListener is called are dropped.
        if (listener != null) {
            listener.onItemClick(position, magazine);
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MagazineViewHolder) {
            ImageView recipeImageView = ((MagazineViewHolder) holder).getCoverImage();
            if (recipeImageView != null) {
                // Cancels any pending load, so a late image for the previous row cannot land in
                // the recycled view.
                Glide.with(recipeImageView).clear(recipeImageView);
            }
        } else if (holder instanceof ViewAllViewHolder) {
            RoundImageView roundImageView = ((ViewAllViewHolder) holder).getCoverImage();
            if (roundImageView != null) {
                Glide.with(roundImageView).clear(roundImageView);
            }
        }
    }

    /**
     * Gives each magazine card a fixed 325 x 410 dp size with a 325 x 204 dp cover and mask; sizes
     * are converted to pixels here, while margins are passed in dp.
     */
    public final void bindMagazineLayout(MagazineItemBinding binding) {
        // Magazine
        setViewMargins(binding.magazineCard, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F),
                8, 8, 8, 23);
        setViewSize(binding.magazineContent, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F));
        setViewSize(binding.magazineCover, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(204.0F));
        setViewSize(binding.magazineCoverMask, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(204.0F));
        // The title gets 16 dp top, end and start margins and no bottom margin; the subtitle and
        // description below use 12 and 8 dp on top.
        setViewMargins(binding.magazineTitle, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 16, 16, 16, 0);
        setViewMargins(binding.magazineSubtitle, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 12, 16, 16, 0);
        setViewMargins(binding.magazineDescription, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 8, 16, 16, 0);
    }

    /**
     * Sizes the "view all" card like a magazine card, 325 x 410 dp, but its cover and mask fill
     * the whole card instead of the top 204 dp.
     */
    public final void bindViewAllLayout(HomeRecipeBinding binding) {
        // View all
        setViewMargins(binding.getRoot(), DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F),
                8, 8, 8, 23);
        setViewSize(binding.viewAllContent, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F));
        setViewSize(binding.viewAllCover, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F));
        setViewSize(binding.viewAllMask, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F));
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Width and height are stored as given, so they must already be pixels or a LayoutParams
     * constant, while the four margins are dp values converted by dpToPx. The argument order is
     * top, end, start, bottom; start becomes the left margin and end the right. The cast throws
     * ClassCastException if the view's parameters are not MarginLayoutParams.
     */
    public final void setViewMargins(View view, int width, int height, int top, int end, int start, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.setMargins(
                DensityUtils.dpToPx(start),
                DensityUtils.dpToPx(top),
                DensityUtils.dpToPx(end),
                DensityUtils.dpToPx(bottom)
        );
        // Setting the parameters again makes the view request a new layout, so the new size takes
        // effect.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Unlike setViewMargins, no dp conversion happens here and the margins are left untouched.
     */
    public final void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a MagazineViewAllEntity with type 2 returns 2 and is created as a "view
        // all" holder, while any other entity returns 0.
        MagazineEntity item = getItem(position);
        if (item instanceof MagazineViewAllEntity) {
            return ((MagazineViewAllEntity) item).type;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MagazineEntity magazine = getItem(position);
        if (holder instanceof MagazineViewHolder) {
            ((MagazineViewHolder) holder).bindItem(position, magazine, null);

            // The view is held by a WeakReference, so the loader keeps no strong hold on a view
            // that is discarded while the load is pending.
            ImageLoader.getInstance().loadOrPlaceholder(((MagazineViewHolder) holder).getCoverImage().getContext(),
                    new WeakReference<>(((MagazineViewHolder) holder).getCoverImage()),
                    MagazineUtils.getCoverPhotoUrl(magazine.getAttributes().getCoverPhoto()), R.drawable.lib_res_layer_list_placeholder_background);
        }

        if (holder instanceof ViewAllViewHolder) {
            // Every "view all" row shows the first list item's cover, whatever that item is; the
            // size check keeps getItem(0) from running on an empty list.
            if (getCurrentList().size() > 0) {
                ((ViewAllViewHolder) holder).setCoverUrl(MagazineUtils.getCoverPhotoUrl(getItem(0).getAttributes().getCoverPhoto()));
                ((ViewAllViewHolder) holder).showCover();
            }
        }

        // The listener receives the holder's adapter position at the time of the click.
        RxViewUtils.bindClick(holder.itemView, view -> {
            // The adapter position can be NO_POSITION when the row has been removed or is waiting
            // for a layout pass, and such clicks are ignored.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClicked(currentPosition, magazine, view);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a magazine, any other type is the "view all" item
        if (viewType == 0) {
            MagazineItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_magazine, parent, false);

            // Sizes are applied once per created holder, not on every bind, so they survive
            // recycling without being set again.
            bindMagazineLayout(binding);
            return new MagazineViewHolder(binding, viewModel, requestManager);
        } else {
            HomeRecipeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_view_all_recipe, parent, false);
            bindViewAllLayout(binding);
            // The category is copied into the holder now, so it must already be set by this point.
            return new ViewAllViewHolder(context, binding, category);
        }
    }
}
