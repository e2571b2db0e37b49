/*
 * Abstract data-binding base for a magazine card. It holds final references to three text views,
 * the cover image and its frame, plus the bound MagazineEntity, which a concrete subclass assigns
 * and reads when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.magazine.MagazineEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class AbstractMagazineBinding extends ViewDataBinding {
    public final CommonTextView authorView;
    public final FrameLayout coverContainer;
    public final ImageView coverImage;
    public final CommonTextView issueView;
    /**
     * Non-final so a subclass setter can replace it; the base class itself never assigns it.
     */
    @Bindable
    public MagazineEntity mMagazine;
    public final CommonTextView titleView;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order:
     * author, title, cover image, cover frame, issue.
     */
    public AbstractMagazineBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTextView authorView, CommonTextView titleView, ImageView coverImage, FrameLayout coverContainer, CommonTextView issueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorView = authorView;
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.coverContainer = coverContainer;
        this.issueView = issueView;
    }

}
