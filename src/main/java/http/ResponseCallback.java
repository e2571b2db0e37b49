package http;

/**
 * Result of one REST call as ApiCallbackWrapper hands it on: the payload of a successful
 * response, or the code and message of a failed one.
 */
public interface ResponseCallback<T> {

    void onResponse(String message, T data);

    void onFailure(int code, String message);
}
