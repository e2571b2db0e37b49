/*
 * Binds a MagazineEntity into a card layout. The title, introduction and publish-date strings come
 * from MagazineUtils and are written through MagazineBindingAdapters into the title, author and
 * issue views. setMagazine and changes reported by the observed entity set dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the bits under the lock and recomputes all three
 * texts whenever either bit is set; the cover image and its frame are only exposed as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import app.recipe.ui2.MagazineUtils;
import app.review.MagazineBindingAdapters;

public class MagazineItemBinding2 extends AbstractMagazineBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_popular_latest_magazine_iv_layout, 4);
        // Only the cover frame and cover image are looked up by id, into slots 4 and 5; the root
        // and the three text views occupy slots 0 to 3.
        sViewsWithIds.put(R.id.item_popular_latest_magazine_iv, 5);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;

    public MagazineItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MagazineItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping passed to the base: author 3, title 1, cover image 5, cover frame 4, issue
        // 2. One local field slot is kept for observing the magazine.
        super(bindingComponent, root, 1
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            );
        // Only the three text views have their tags cleared; executeBindings never writes the
        // cover views.
        this.authorView.setTag(null);
        this.titleView.setTag(null);
        this.issueView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the all-ones start value, means a rebind is still pending.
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
        // Only variable id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setMagazine((com.velronex.companion.entity.magazine.MagazineEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMagazine(com.velronex.companion.entity.magazine.MagazineEntity Magazine) {
        // Switches the observer at local slot 0 to the new entity before storing it, so its field
        // changes reach onMagazineChanged.
        updateRegistration(0, Magazine);
        this.mMagazine = Magazine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMagazineChanged((com.velronex.companion.entity.magazine.MagazineEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onMagazineChanged(com.velronex.companion.entity.magazine.MagazineEntity Magazine, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the magazine dirty and returns true; other field ids return false
            // and leave the bits unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set while binding runs survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String magazineStringGetPublishedAtMagazine = null;
        com.velronex.companion.entity.magazine.MagazineEntity magazine = mMagazine;
        java.lang.String magazineStringGetIntroductionMagazine = null;
        java.lang.String magazineStringGetTitleMagazine = null;

        // The magazine goes to MagazineUtils without a null check here, so a null magazine reaches
        // those helpers as null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read MagazineUtils.getMagazinePublishedAt(magazine)
                magazineStringGetPublishedAtMagazine = MagazineUtils.getMagazinePublishedAt(magazine);
                // read MagazineUtils.getMagazineIntroduction(magazine)
                magazineStringGetIntroductionMagazine = MagazineUtils.getMagazineIntroduction(magazine);
                // read MagazineUtils.getMagazineTitle(magazine)
                magazineStringGetTitleMagazine = MagazineUtils.getMagazineTitle(magazine);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // authorView receives the introduction text and issueView the publish date, each
            // through its own adapter method.
            MagazineBindingAdapters.bindIntroduction(this.authorView, magazineStringGetIntroductionMagazine);
            MagazineBindingAdapters.bindPublishedAt(this.issueView, magazineStringGetPublishedAtMagazine);
            MagazineBindingAdapters.bindTitle(this.titleView, magazineStringGetTitleMagazine);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magazine
        flag 1 (0x2L): null
    flag mapping end*/
}
