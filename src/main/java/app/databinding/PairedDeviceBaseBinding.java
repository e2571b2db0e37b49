/*
 * Abstract base for device-list bindings: it holds the four views a subclass finds in its layout
 * and the bindable device model, and leaves setDevice to the subclass, which decides how the model
 * reaches those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.PairedDeviceModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class PairedDeviceBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView connectButton;

    @NonNull
    public final ImageView contextTabButton;

    @NonNull
    public final ImageView deviceImage;

    @NonNull
    public final CommonTextView deviceNameText;

    @Bindable
    public PairedDeviceModel device;

    public PairedDeviceBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView connectButton, ImageView contextTabButton, ImageView deviceImage, CommonTextView deviceNameText) {
        // localFieldCount sizes the base class's table of observed objects.
        super(bindingComponent, root, localFieldCount);
        this.connectButton = connectButton;
        this.contextTabButton = contextTabButton;
        this.deviceImage = deviceImage;
        this.deviceNameText = deviceNameText;
    }

    public abstract void setDevice(@Nullable PairedDeviceModel device);

}
