/*
 * Binds a PairedDeviceModel to a list row and writes one text: the device name, or the device id
 * when the name is empty. setDevice observes the model in slot 0 and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then resolves
 * the name-or-id choice and updates the text. The three image views are found by id and get no
 * values here.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.velronex.companion.model.PairedDeviceModel;

public class PairedDeviceListItemBinding extends PairedDeviceBaseBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These three views have no binding tag, so mapBindings places them by id at slots 2 to 4;
        // slot 0 is the root and slot 1 the name text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paired_device_list_device_img, 2);
        sViewsWithIds.put(R.id.paired_device_list_connect, 3);
        sViewsWithIds.put(R.id.paired_device_list_context_tab, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public PairedDeviceListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 and 1 from the layout tags, 2 to 4 from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PairedDeviceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            );
        // Only the tagged views have their tags cleared; the image views found by id carry no
        // binding tag.
        this.deviceNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones start to 0x2, so the first pass fills the text.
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
        // Variable id 25 is the only one handled; other ids return false.
        if (25 == variableId) {
            setDevice((PairedDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable PairedDeviceModel Device) {
        // Observes the new model in slot 0 so its property notifications reach onFieldChange.
        updateRegistration(0, Device);
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDeviceFieldChanged((PairedDeviceModel) object, fieldId);
        }
        return false;
    }
    public final boolean onDeviceFieldChanged(PairedDeviceModel Device, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning all properties, is acted on; any other field change of the
            // model returns false and leaves the text as it was.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceDeviceName = null;
        java.lang.String deviceDeviceNameString = null;
        boolean stringUtilsIsEmptyDeviceDeviceNameStringTrue = false;
        com.velronex.companion.model.PairedDeviceModel device = this.device;
        java.lang.String deviceDeviceId = null;

        // 0x3 is a new model or full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                }
                // read TextUtils.isEmpty(device.deviceName)
                stringUtilsIsEmptyDeviceDeviceNameStringTrue = TextUtils.isEmpty(deviceDeviceName);
            // Bits 0x4 and 0x8 are local to this pass and record which side of the name-or-id
            // choice is taken; only 0x8 causes the id to be read.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsEmptyDeviceDeviceNameStringTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: a name of "" is empty, so 0x8 is set and the id is fetched and shown; a name
        // like "Kitchen" sets 0x4, the id is never read and the name is shown. For a null device,
        // isEmpty(null) is true but the id stays null, so the text is set to null.
        if ((dirtyFlags & 0x8L) != 0) {

                if (device != null) {
                    // read device.deviceId
                    deviceDeviceId = device.getDeviceId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(device.deviceName) ? device.deviceId : device.deviceName
                deviceDeviceNameString = ((stringUtilsIsEmptyDeviceDeviceNameStringTrue) ? (deviceDeviceId) : (deviceDeviceName));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, deviceDeviceNameString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
