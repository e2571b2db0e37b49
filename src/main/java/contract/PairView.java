package contract;

import com.velronex.companion.net.entity.PairDeviceResponseEntity;

/**
 * The pairing screen as PairDeviceController reports to it.
 */
public interface PairView {
    void showLoading();

    void onNoNetwork();

    void onPairSuccess(PairDeviceResponseEntity data);

    void onPairFailure(int errorCode, String error);

    void onConnectSuccess();

    void onConnectFailure(int errorCode, String error);
}
