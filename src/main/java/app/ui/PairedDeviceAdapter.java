/*
 * Lists paired devices, with a button to connect each one and a button for its context menu.
 * observeDevices subscribes to a LiveData list for as long as the lifecycle owner allows, and
 * every emitted list is handed to submitList so the rows are diffed. Each row binds its device
 * model and sends button clicks to PairedDeviceListener, with the holder's position read at click
 * time.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.velronex.companion.R;
import com.velronex.companion.model.PairedDeviceModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.databinding.PairedDeviceBaseBinding;
import adapter.DiffListAdapter;
import app.adapter.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

public class PairedDeviceAdapter extends DiffListAdapter<PairedDeviceModel, PairedDeviceAdapter.PairedDeviceViewHolder> {

    /**
     * Starts as an empty list and is replaced by the list passed to observeDevices.
     */
    public androidx.lifecycle.MutableLiveData<List<PairedDeviceModel>> devicesLiveData = new androidx.lifecycle.MutableLiveData<>(new ArrayList<>());
    public PairedDeviceListener listener;

    public final Context context;
    /**
     * The owner passed to the constructor scopes observeDevices. LiveData delivers lists only
     * while this owner is at least started, and drops the observer when the owner is destroyed.
     */
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public PairedDeviceAdapter(Context context, androidx.lifecycle.LifecycleOwner owner) {
        this.context = context;
        this.lifecycleOwner = owner;
    }

    private void onConnectClick(int position, View view) {
        // A holder that is being removed reports NO_POSITION (-1), and this check stops that value
        // or a stale index from reaching getItem. The listener itself must be set before any
        // click.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        listener.onConnect(position, getItem(position));
    }

    /**
     * Like onConnectClick, positions out of range are ignored, and listener must be set.
     */
    private void onContextClick(int position, View view) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        listener.onContextMenu(position, getItem(position));
    }

    /**
     * submitList compares the new list with the current one and applies only the differences.
     */
    private void updateDevices(List<PairedDeviceModel> pairedDevices) {
        submitList(pairedDevices);
    }

    @Override
    public void onBindViewHolder(PairedDeviceViewHolder holder, int position) {
        // The row view was inflated with data binding in onCreateViewHolder, so its binding is
        // fetched again here; a null result skips the row.
        final PairedDeviceBaseBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        binding.setDevice(getItem(position));
        // Both lambdas read the holder's current adapter position at click time, so the index
        // stays correct after items above the row are inserted or removed.
        binding.connectButton.setOnClickListener(v -> onConnectClick(holder.getAdapterPosition(), v));
        binding.contextTabButton.setOnClickListener(v -> onContextClick(holder.getAdapterPosition(), v));
        // Applies the new device to the views at once, so a reused row does not show the previous
        // device.
        binding.executePendingBindings();
    }

    @Override
    public PairedDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final PairedDeviceBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_paired_device_list, parent, false);
        return new PairedDeviceViewHolder(binding.getRoot());
    }

    public void setListener(PairedDeviceAdapter.PairedDeviceListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given LiveData and observes it with the constructor's owner, so every list it
     * emits is submitted through updateDevices.
     */
    public void observeDevices(androidx.lifecycle.MutableLiveData<List<PairedDeviceModel>> devices) {
        this.devicesLiveData = devices;
        devices.observe(lifecycleOwner, this::updateDevices);
    }

    /**
     * Receives the position and model of the row whose connect or context button was pressed.
     */
    public interface PairedDeviceListener {
        void onConnect(int position, PairedDeviceModel model);

        void onContextMenu(int position, PairedDeviceModel model);

    }

    /**
     * Looks up the connect icon, the context tab and the name view once, when the holder is
     * created.
     */
    public class PairedDeviceViewHolder extends ViewHolderBase<PairedDeviceModel> {

        public ImageView connectIcon;
        public ImageView contextTab;
        public CommonTextView deviceName;

        public PairedDeviceViewHolder(View itemView) {
            super(itemView);
            connectIcon = itemView.findViewById(R.id.paired_device_list_connect);
            contextTab = itemView.findViewById(R.id.paired_device_list_context_tab);
            deviceName = itemView.findViewById(R.id.paired_device_list_device_name);
        }
    }
}
