/*
 * Shows one magazine as a RecyclerView list built from a flat list of UI entities: a header, one
 * row per magazine section, a category row, and optionally a related-recipes row added later. Each
 * entity's type picks both the holder created in onCreateViewHolder and the cast made in
 * onBindViewHolder, so these two methods must stay in step with MagazineType. The header's
 * favourite checkbox goes through onHeaderFavoriteClick. For a signed-out user that method opens
 * the SSO setup with the cover photo URL; otherwise it flips the header entity and reports the
 * click. headerEntity is only set once the header row has been bound, and setFavorite relies on
 * it.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.ui.MagazineCategoryViewHolder;
import app.recipe.ui.MagazineHeaderViewHolder;
import app.recipe.ui.MagazineVideoViewHolder;
import app.recipe.ui.ItemViewHolder;
import app.recipe.ui.RelatedRecipeViewHolder;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.entity.magazine.MagazineSection;
import com.velronex.companion.entity.magazine.viewmodel.BaseMagazineUIEntity;
import com.velronex.companion.entity.magazine.viewmodel.MagazineCategoryUIEntity;
import com.velronex.companion.entity.magazine.viewmodel.MagazineHeaderUIEntity;
import com.velronex.companion.entity.magazine.viewmodel.MagazineRelatedRecipeUIEntity;
import com.velronex.companion.entity.magazine.viewmodel.MagazineSectionUIEntity;
import com.velronex.companion.entity.magazine.viewmodel.MagazineType;

import app.databinding.BaseMagazineCategoryBinding;
import app.databinding.ItemMagazineHeaderBinding;
import app.databinding.MagazineRelatedBinding;
import app.databinding.MagazineSectionBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.auth.UserSession;

import app.recipe.ui2.MagazineUtils;

import app.util2.RxViewUtils;

import sso.SsoLoginPresenter;

import launcher.ActivityLauncher;

import ui.callback.MagazineClickListener;

public class MagazineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held weakly so the adapter does not keep the activity alive; onCreateViewHolder and
     * onBindViewHolder dereference it without a null check, so they expect the activity to still
     * exist.
     */
    public final WeakReference<BaseActivity> activityRef;
    public final ActivityLauncher viewListener;
    /**
     * Row order is header, then sections in source order, then category, then at most one
     * related-recipes entry at the end.
     */
    public final List<BaseMagazineUIEntity> items = new ArrayList<>();
    public final MagazineClickListener favoriteListener;
    public final SsoLoginPresenter coverClickListener;
    /**
     * Taken from the header row's entity during binding; null until the header has been bound.
     */
    public MagazineHeaderUIEntity headerEntity;
    public MagazineEntity magazine;

    public MagazineListAdapter(BaseActivity activity, ActivityLauncher viewListener, MagazineEntity entity, SsoLoginPresenter coverClickListener, MagazineClickListener favoriteListener) {
        this.activityRef = new WeakReference<>(activity);
        this.viewListener = viewListener;
        this.favoriteListener = favoriteListener;
        this.coverClickListener = coverClickListener;
        buildItems(entity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MagazineType.TYPE_MAGAZINE_HEADER) {
            ItemMagazineHeaderBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_magazine_header, parent, false);
            return new MagazineHeaderViewHolder(binding);
        } else if (viewType == MagazineType.TYPE_MAGAZINE_SECTION) {
            MagazineSectionBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_magazine_section, parent, false);
            // Section rows get the activity's Lifecycle, so the activity must still be reachable
            // when these rows are created.
            return new MagazineVideoViewHolder(activityRef.get().getLifecycle(), binding);
        } else if (viewType == MagazineType.TYPE_MAGAZINE_CATEGORY) {
            BaseMagazineCategoryBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_magazine_category, parent, false);
            return new MagazineCategoryViewHolder(binding);
        } else if (viewType == MagazineType.TYPE_MAGAZINE_RELATED_RECIPES) {
            MagazineRelatedBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_magazine_related_recipe, parent, false);
            return new RelatedRecipeViewHolder(activityRef.get(), binding);
        }
        // Any unrecognised type becomes an empty plain View rather than throwing.
        return new ItemViewHolder(new View(activityRef.get()));
    }

    /**
     * Signed-out users are sent to setup with the magazine's cover photo URL, and nothing is
     * toggled. For a signed-in user the header entity's flag is flipped locally before the
     * listener is told; the magazine entity itself is not changed here.
     */
    private void onHeaderFavoriteClick(int position, View v) {
        if (!UserSession.getInstance().hasValidUser()) {
            if (coverClickListener != null) {
                String coverUrl = MagazineUtils.getCoverPhotoUrl(magazine.getAttributes().getCoverPhoto());
                coverClickListener.navigateToSetup(coverUrl);
            }
            return;
        }
        if (favoriteListener != null) {
            headerEntity.setFavorite(!headerEntity.getIsFavorite());
            favoriteListener.onMagazineClick(position, magazine);
        }
    }

    public static boolean isRelatedRecipeEntity(BaseMagazineUIEntity entity) {
        return entity.getType() == MagazineType.TYPE_MAGAZINE_RELATED_RECIPES;
    }

    /**
     * Appends to items without clearing it; the constructor calls it on the empty list. A magazine
     * with two sections yields four rows: header at 0, sections at 1 and 2, category at 3. A null
     * or empty section list yields just header and category.
     */
    public final void buildItems(MagazineEntity magazine) {
        this.magazine = magazine;
        items.add(new MagazineHeaderUIEntity(magazine));
        List<MagazineSection> section = magazine.getAttributes().getSection();
        if (section != null && section.size() > 0) {
            for (int i = 0; i < section.size(); i++) {
                MagazineSection sectionData = section.get(i);
                MagazineSectionUIEntity sectionUIEntity = new MagazineSectionUIEntity(sectionData);
                items.add(sectionUIEntity);
            }
        }
        items.add(new MagazineCategoryUIEntity(magazine));
    }

    /**
     * Updates both the bound header entity and the magazine. It throws a NullPointerException if
     * called before the header row has been bound, since headerEntity is still null. No notify
     * call is made, so the visible checkbox only changes on the next bind.
     */
    public void setFavorite(boolean isFavorite) {
        headerEntity.setFavorite(isFavorite);
        this.magazine.setFavorite(isFavorite);
    }

    /**
     * Removes every related-recipes entry and appends the new one at the end. With four base rows,
     * the first call adds index 4 and reports an insert there. A later call removes and re-adds at
     * index 4, keeping the count, so it reports a change at the same index.
     */
    public void replaceRelatedRecipes(MagazineRelatedRecipeUIEntity relatedRecipes) {
        boolean needRemove = items.removeIf(MagazineListAdapter::isRelatedRecipeEntity);
        items.add(relatedRecipes);
        if (needRemove) {
            notifyItemChanged(items.size() - 1);
        } else {
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.size() > 0 ? items.get(position).getType() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseMagazineUIEntity baseMagazineUIEntity = items.get(position);
        if (holder instanceof MagazineHeaderViewHolder) {
            this.headerEntity = (MagazineHeaderUIEntity) baseMagazineUIEntity;
            MagazineHeaderViewHolder headerViewHolder = (MagazineHeaderViewHolder) holder;
            headerViewHolder.bind(headerEntity);
            // The click handler captures the bind-time position, and that position is what is
            // passed to the favourite listener.
            RxViewUtils.bindClick(headerViewHolder.binding.checkBox, v -> onHeaderFavoriteClick(position, v));
        }
        if (holder instanceof MagazineVideoViewHolder) {
            MagazineVideoViewHolder videoViewHolder = (MagazineVideoViewHolder) holder;
            videoViewHolder.bind(activityRef.get(), viewListener, (MagazineSectionUIEntity) baseMagazineUIEntity);
        }
        if (holder instanceof MagazineCategoryViewHolder) {
            MagazineCategoryViewHolder categoryViewHolder = (MagazineCategoryViewHolder) holder;
            categoryViewHolder.bind((MagazineCategoryUIEntity) baseMagazineUIEntity);
        }
        if (holder instanceof RelatedRecipeViewHolder) {
            RelatedRecipeViewHolder relatedViewHolder = (RelatedRecipeViewHolder) holder;
            relatedViewHolder.bindRelatedRecipes(viewListener, (MagazineRelatedRecipeUIEntity) baseMagazineUIEntity);
        }
    }

}
