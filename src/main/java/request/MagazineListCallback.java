package request;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.entity.magazine.MagazineListEntity;

import java.util.List;

import http.ResponseCallback;

/**
 * The Magazine List Event Callback class.
 */
public abstract class MagazineListCallback implements ResponseCallback<MagazineListEntity> {

    /**
     * LiveData of the current Magazine List State; Will be used to send push messages to the UI
     * thread.
     */
    public MutableLiveData<Integer> liveData = new MutableLiveData<>(0);

    /**
     * Constructor for the callback.
     *
     * @param liveData LiveData of the current Magazine List State; Will be used to send push messages to the UI thread.
     */
    public MagazineListCallback(MutableLiveData<Integer> liveData) {
        // A null liveData is accepted; postState then does nothing.
        this.liveData = liveData;
    }

    /**
     * Simplified caller for state update.
     *
     * @param state Push message for the HTTP queue state.
     */
    public final void postState(int state) {
        if (liveData != null) {
            // LiveData.setValue must be called on the main thread.
            liveData.setValue(state);
        }
    }

    /**
     * Handles responses for HTTP request queues.
     *
     * @param response The network call response
     */
    @Override
    public void onResponse(String url, MagazineListEntity response) {
        // Null or empty data posts 2 and skips onMagazinesLoaded. A non-empty list posts 1 before
        // the list is handed over.
        if (response == null || response.getData() == null ||
                response.getData().isEmpty()) {
            postState(2);
        } else {
            postState(1);
            List<MagazineEntity> magazineEntityList= response.getData();
            onMagazinesLoaded(url, magazineEntityList);
        }
    }

    public abstract void onMagazinesLoaded(String url, List<MagazineEntity> magazineEntityList);

    @Override
    public void onFailure(int errorCode, String error) {
        // Failure codes map to states: -3 gives -1, 30002 gives -2, and any other code gives -3.
        if (errorCode == -3) {
            postState(-1);
        } else if (errorCode == 30002) {
            postState(-2);
        } else {
            postState(-3);
        }
    }

}
