package contract;

/**
 * What DeviceConnectController reports to its screen about a connect, disconnect or unpair
 * request: the start of the request, its success, its failure with the server's code and
 * message, or that no network was there to send it.
 */
public interface ConnectView {
    void showLoading();

    void onNoNetwork();

    void onConnectSuccess();

    void onConnectFailure(int errorCode, String error);

    void onDisconnectSuccess();

    void onDisconnectFailure(int errorCode, String error);

    void onUnpairSuccess();

    void onUnpairFailure(int errorCode, String error);
}
