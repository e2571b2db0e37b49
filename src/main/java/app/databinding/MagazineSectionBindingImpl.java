/*
 * Binds one MagazineSectionUIEntity onto the magazine section views. setSectionEntity and the
 * entity's own change notices set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads the section's texts and image through
 * the entity's getters and MagazineUtils, and hands each value to a MagazineBindingAdapters
 * method. The constructor finds the eight views, clears their binding tags and calls
 * invalidateAll, so the first pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

import app.recipe.ui2.MagazineUtils;
import app.review.MagazineBindingAdapters;

public class MagazineSectionBindingImpl extends MagazineSectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array: only the
     * overlay view is found this way, in slot 7. mapBindings fills slots 1 to 6 from the layout,
     * and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_magazine_section_video_overlay_view, 7);
    }
    // views
    public final ConstraintLayout rootLayout;

    public MagazineSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the 8 views of the layout, slots 0 to 7, and passes them on as the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MagazineSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, matching local field 0 used by
        // updateRegistration for the entity. Slot order differs from parameter order, so each cast
        // must line up with the slot of the view it names.
        super(bindingComponent, root, 1
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            , (com.dalrodor.library.common.widget.image.RoundImageView) bindings[4]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (android.view.View) bindings[7]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[6]
            );
        // Clears the tags that marked these views for binding; the overlay view is found by id and
        // has none cleared.
        this.bodyText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.taglineText.setTag(null);
        this.headingText.setTag(null);
        this.subtitleText.setTag(null);
        this.videoPlayer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings fills every view even if no
        // entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: bit 0x2 alone is enough, because every
                // binding step tests mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is pending; the lock is the same one every writer of
        // mDirtyFlags holds.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the same id passed to notifyPropertyChanged in setSectionEntity; any other id
        // returns false and changes nothing.
        if (35 == variableId) {
            setSectionEntity((com.velronex.companion.entity.magazine.viewmodel.MagazineSectionUIEntity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSectionEntity(com.velronex.companion.entity.magazine.viewmodel.MagazineSectionUIEntity SectionEntity) {
        // Moves the change listener from the previous entity to this one at local field 0, so
        // later notices from the new entity reach onFieldChange.
        updateRegistration(0, SectionEntity);
        this.sectionEntity = SectionEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its sectionEntity property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the section entity, is observed; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onSectionEntityChanged((com.velronex.companion.entity.magazine.viewmodel.MagazineSectionUIEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onSectionEntityChanged(com.velronex.companion.entity.magazine.viewmodel.MagazineSectionUIEntity SectionEntity, int fieldId) {
        // Field id 0 is a whole-object change. A notice for a single property id returns false and
        // schedules no rebind, so only a full change notice on the entity refreshes the views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change arriving during
        // binding sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionEntityMagazineSectionBody = null;
        java.lang.String sectionEntityMagazineSectionImageUrl = null;
        com.velronex.companion.entity.magazine.viewmodel.MagazineSectionUIEntity sectionEntity = this.sectionEntity;
        java.lang.String sectionEntityMagazineSectionTagline = null;
        java.lang.String sectionEntityMagazineSectionHeading = null;
        java.lang.String sectionEntityMagazineSectionImageCaption = null;
        com.velronex.companion.entity.magazine.MagazineSection sectionEntityMagazineSection = null;

        // 0x3 covers both a new or changed entity (0x1) and invalidateAll (0x2); either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the section stays null and is still passed to both
                // MagazineUtils helpers, while body, heading and tagline stay null.
                if (sectionEntity != null) {
                    // read sectionEntity.magazineSection
                    sectionEntityMagazineSection = sectionEntity.magazineSection;
                }


                // read MagazineUtils.getSectionImageUrl(sectionEntity.magazineSection)
                sectionEntityMagazineSectionImageUrl = MagazineUtils.getSectionImageUrl(sectionEntityMagazineSection);
                // read MagazineUtils.getSectionImageCaption(sectionEntity.magazineSection)
                sectionEntityMagazineSectionImageCaption = MagazineUtils.getSectionImageCaption(sectionEntityMagazineSection);
            if (sectionEntityMagazineSection != null) {
                // read sectionEntity.magazineSection.body
                sectionEntityMagazineSectionBody = sectionEntityMagazineSection.getBody();
                // read sectionEntity.magazineSection.heading
                sectionEntityMagazineSectionHeading = sectionEntityMagazineSection.getHeading();
                // read sectionEntity.magazineSection.tagline
                sectionEntityMagazineSectionTagline = sectionEntityMagazineSection.getTagline();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Body and tagline go through the same bindIntroduction adapter, the subtitle view
            // shows the image caption, and the video player receives the whole section, possibly
            // null, rather than a derived value.
            MagazineBindingAdapters.bindIntroduction(this.bodyText, sectionEntityMagazineSectionBody);
            MagazineBindingAdapters.bindImageUrl(this.thumbnailImage, sectionEntityMagazineSectionImageUrl);
            MagazineBindingAdapters.bindIntroduction(this.taglineText, sectionEntityMagazineSectionTagline);
            MagazineBindingAdapters.bindTitle(this.headingText, sectionEntityMagazineSectionHeading);
            MagazineBindingAdapters.bindImageCaption(this.subtitleText, sectionEntityMagazineSectionImageCaption);
            MagazineBindingAdapters.bindVideoVisibility(this.videoPlayer, sectionEntityMagazineSection);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
