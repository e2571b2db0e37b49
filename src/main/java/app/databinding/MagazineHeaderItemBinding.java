/*
 * Binds a magazine header entity to a header row: a checkbox, two text views, a cover image, a
 * photo credit, a subtitle and an introduction. setHeader or setVariable registers the header for
 * property changes, marks a dirty bit and requests a rebind. Property callbacks arrive in
 * onFieldChange and set further bits. executeBindings later takes and clears those bits under the
 * lock and writes only the views whose bits are set, so several changes between passes collapse
 * into one. The constructor must end with invalidateAll so that the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.recipe.ui2.MagazineUtils;
import app.review.MagazineBindingAdapters;
import com.velronex.companion.entity.magazine.MagazineCoverPhoto;
import com.velronex.companion.entity.magazine.viewmodel.MagazineHeaderUIEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class MagazineHeaderItemBinding extends ItemMagazineHeaderBinding  {

    /**
     * Null because the layout has no includes and no id-only views, so mapBindings finds all eight
     * views by their binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Shows header.title, written through bindTitle.
     */
    @NonNull
    public final CommonTextView mboundView1;
    /**
     * Shows header.publishedAt through bindPublishedAt.
     */
    @NonNull
    public final CommonTextView mboundView2;
    @NonNull
    public final ImageView coverImage;
    /**
     * Receives the caption that MagazineUtils derives from the cover photo.
     */
    @NonNull
    public final CommonTextView photoCreditText;
    /**
     * Gets header.subTitle through the same bindTitle adapter as mboundView1.
     */
    @NonNull
    public final CommonTextView subtitleText;
    @NonNull
    public final CommonTextView introductionText;

    /**
     * Collects the root's eight bound views into an array with the indices the constructor below
     * expects, then delegates to it.
     */
    public MagazineHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public MagazineHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 3 is the checkbox, which goes to the superclass together with a count of one
        // observable local slot; slot 0 later holds the header.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[3]);
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CommonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CommonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.coverImage = (ImageView) bindings[4];
        this.coverImage.setTag(null);
        this.photoCreditText = (CommonTextView) bindings[5];
        this.photoCreditText.setTag(null);
        this.subtitleText = (CommonTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.introductionText = (CommonTextView) bindings[7];
        this.introductionText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so the views are filled even
        // before any header is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough because both masks tested in
                // executeBindings, 0x7 and 0x5, contain bit 0x4, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7, the header, is handled; any other id returns false and changes
        // nothing, and an object of the wrong type fails at the cast.
        if (7 == variableId) {
            setHeader((MagazineHeaderUIEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable MagazineHeaderUIEntity Header) {
        // Moves the observer in local slot 0 from the previous header to this one, so property
        // changes of the new header reach onFieldChange.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot; a change reported for any other slot returns false and
     * schedules no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEntityChanged((MagazineHeaderUIEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is data binding's id for a change of all properties and sets bit 0x1, which
     * forces a full header rebind. Id 11 sets bit 0x2, which refreshes only the checkbox. Any
     * other id returns false.
     */
    public final boolean onEntityChanged(MagazineHeaderUIEntity Entity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and is bound in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean headerIsFavorite = false;
        String headerIntroduction1 = null;
        String headerTitle = null;
        MagazineHeaderUIEntity header = mHeader;
        String headerCoverPhotoUrl = null;
        String headerPublishedAt1 = null;
        String headerSubTitle1 = null;
        String headerCoverPhotoCaption = null;
        MagazineCoverPhoto headerCoverPhoto1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setHeader alone gives flags 0x1, and 0x1 & 0x5 is nonzero, so every text is
            // read and rewritten. An isFavorite change alone gives 0x2, which passes 0x7 but fails
            // 0x5, so only the checkbox is set.
            if ((dirtyFlags & 0x5L) != 0) {
                if (header != null) {
                    // read header.introduction
                    headerIntroduction1 = header.getIntroduction();
                    // read header.title
                    headerTitle = header.getTitle();
                    // read header.publishedAt
                    headerPublishedAt1 = header.getPublishedAt();
                    // read header.subTitle
                    headerSubTitle1 = header.getSubTitle();
                    // read header.coverPhoto
                    headerCoverPhoto1 = header.getCoverPhoto();
                }
                // Runs even when header is null and then passes a null cover photo, so both
                // helpers must accept null.
                headerCoverPhotoUrl = MagazineUtils.getCoverPhotoUrl(headerCoverPhoto1);
                headerCoverPhotoCaption = MagazineUtils.getCoverPhotoCaption(headerCoverPhoto1);
            }
            // Read whenever 0x7 passes, including when only bit 0x2 is set; with no header the
            // checkbox ends up unchecked.
            if (header != null) {
                // read header.isFavorite
                headerIsFavorite = header.getIsFavorite();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, headerIsFavorite);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null header, each adapter below receives null for its text or URL.
            MagazineBindingAdapters.bindTitle(this.mboundView1, headerTitle);
            MagazineBindingAdapters.bindPublishedAt(this.mboundView2, headerPublishedAt1);
            MagazineBindingAdapters.bindImageUrl(this.coverImage, headerCoverPhotoUrl);
            MagazineBindingAdapters.bindImageCaption(this.photoCreditText, headerCoverPhotoCaption);
            MagazineBindingAdapters.bindTitle(this.subtitleText, headerSubTitle1);
            MagazineBindingAdapters.bindIntroduction(this.introductionText, headerIntroduction1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): header.isFavorite
        flag 2 (0x4L): null
    flag mapping end*/
}
