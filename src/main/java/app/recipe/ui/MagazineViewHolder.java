/*
 * Shows one magazine card and handles its favorite button. bindItem pushes the entity into the
 * data binding, queues a title-height fit for after layout, and wires up the favorite click. A
 * signed-out user who taps the button is sent to setup. For anyone else the tap flips the entity's
 * flag and MagazineStore at once, then asks the view model to add or remove the bookmark, and the
 * callback keeps or reverts the change. The favoriteLocked flag, set through setBusy, blocks only
 * adding.
 */
package app.recipe.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.auth.UserSession;
import app.databinding.MagazineItemBinding;
import app.adapter.ViewHolderBase;
import app.recipe.ui2.MagazineUtils;
import app.recipe3.MagazineStore;
import app.util.DensityUtils;
import app.util2.RxViewUtils;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.model.MagazineViewModel;
import sso.SsoLoginPresenter;
import ui.callback.MagazineClickListener;

import java.util.Collections;

public class MagazineViewHolder extends ViewHolderBase<MagazineEntity> {
    public MagazineItemBinding binding;
    public CardView cardView;
    public ImageView coverImage;
    public MagazineViewModel viewModel;
    public SsoLoginPresenter listener;
    /**
     * When true, a tap on an unfavorited item is ignored, but removal still goes ahead.
     */
    public boolean favoriteLocked = false;


    public MagazineViewHolder(MagazineItemBinding binding, MagazineViewModel viewModel, SsoLoginPresenter listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.cardView = binding.cardView;
        this.coverImage = binding.coverImage;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    public void bindItem(int position, MagazineEntity item, MagazineClickListener listener) {
        binding.setMagazine(item);
        binding.executePendingBindings();
        scheduleDescriptionResize(binding);
        setClickListener(position, item, listener);
    }

    public final void scheduleDescriptionResize(MagazineItemBinding binding) {
        // Runs after the pending layout pass, because line counts, positions and measured heights
        // are not set before it.
        binding.dateText.post(() -> adjustDescriptionHeight(binding));
    }

    /**
     * Gives the title whatever height is left below the date: the container height minus the
     * date's bottom and 24dp of margins. Max lines is then the number of whole title lines that
     * fit. At density 2, two date lines take 108px and a top of 100 puts the date's bottom at 208.
     * A 300px container then leaves 300-208-48 = 44px, and a 20px line height allows floor(2.2) =
     * 2 lines.
     */
    public static void adjustDescriptionHeight(MagazineItemBinding binding) {
        //日期的高度
        int datePXLines = binding.dateText.getLineCount();

        int dateHeight = DensityUtils.dpToPx(27f) * datePXLines;

        //標題單行占用的高度
        int lineHeight = binding.titleText.getLineHeight();
        //日期的位置
        float dateLocation = binding.dateText.getTop() + dateHeight;

        float height = (float) binding.containerLayout.getMeasuredHeight() - dateLocation - DensityUtils.dpToPx(16f) - DensityUtils.dpToPx(8f);

        ViewGroup.LayoutParams params = binding.titleText.getLayoutParams();
        params.height = (int) height;

        binding.titleText.setLayoutParams(params);

        // Clamping at zero keeps the line count from going negative when the date reaches past the
        // available space.
        int linesCount = (int) Math.floor(Math.max(0, height / lineHeight));
        binding.titleText.setMaxLines(linesCount);
    }

    public ImageView getCoverImage() {
        return coverImage;
    }

    public final void setClickListener(int position, MagazineEntity item, MagazineClickListener listener) {
        RxViewUtils.bindClick(binding.favoriteLayout, view -> onFavoriteClick(item, position, listener, view));
    }

    private void onFavoriteClick(MagazineEntity item, int position, MagazineClickListener listener, View view) {
        // Nothing is toggled without a valid user. The login presenter field, not the
        // click-listener parameter, opens setup with the cover image URL.
        if (!UserSession.getInstance().hasValidUser()) {
            if (this.listener != null) {
                String imageUrl = MagazineUtils.getCoverPhotoUrl(item.getAttributes().getCoverPhoto());
                this.listener.navigateToSetup(imageUrl);
            }
        } else {
            boolean favState = item.getIsFavorite();
            if (favState) {
                removeBookmark(position, item, listener, favState);
            } else if (!favoriteLocked) {
                addBookmark(item, favState);
            }
        }
    }

    /**
     * Updates the entity and store before the request, passing the store the state from before the
     * tap, so the card changes at once.
     */
    public final void addBookmark(MagazineEntity item, boolean favState) {
        item.setFavorite(!favState);
        MagazineStore.getInstance().setFavorite(item, favState);
        viewModel.addMagazineBookmark(Collections.singletonList(item.getId()),
                (isSuccess, errorCode) -> onAddBookmarkResult(item, isSuccess, errorCode));
    }

    public static void onAddBookmarkResult(MagazineEntity item, boolean isSuccess, int errorCode) {
        // Code 20201 counts as success and the item stays favorited; any other failure reverts the
        // change.
        if (isSuccess || errorCode == 20201) {
            applyFavorite(item);
        } else {
            clearFavorite(item);
        }
    }

    public final void removeBookmark(int position, MagazineEntity item, MagazineClickListener listener, boolean favState) {
        item.setFavorite(!favState);
        MagazineStore.getInstance().setFavorite(item, favState);
        viewModel.removeMagazineBookmark(Collections.singletonList(item.getId()),
                (isSuccess, errorCode) -> onRemoveBookmarkResult(listener, position, item, isSuccess, errorCode));
    }

    /**
     * Success or code 20202 notifies the click listener and then clears the flag; any other result
     * restores the favorite.
     */
    public static void onRemoveBookmarkResult(MagazineClickListener listener, int position, MagazineEntity item, boolean isSuccess, int errorCode) {
        if ((isSuccess || errorCode == 20202)
                && listener != null) {
            listener.onMagazineClick(position, item);
        }

        if (isSuccess || errorCode == 20202) {
            clearFavorite(item);
        } else {
            applyFavorite(item);
        }
    }

    public void setBusy(boolean isBusy) {
        favoriteLocked = isBusy;
    }

    /**
     * Touches the flag and store only when the item is still favorited, so a repeated call does
     * nothing. The store gets the prior state, true, as removeBookmark passes it.
     */
    public static void clearFavorite(MagazineEntity item) {
        if (item.getIsFavorite()) {
            item.setFavorite(false);
            MagazineStore.getInstance().setFavorite(item, true);
        }
    }

    public static void applyFavorite(MagazineEntity item) {
        if (!item.getIsFavorite()) {
            item.setFavorite(true);
            MagazineStore.getInstance().setFavorite(item, false);
        }
    }
}
