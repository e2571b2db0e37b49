package app.api;

import http.ResponseCallback;

/**
 * ResponseCallback whose events all have empty defaults, so a caller overrides only those it
 * needs. A success without payload arrives as onSuccess, a failure as onError. The callers of a
 * device command name the same two events onCancel (the command was taken) and onProgress (it
 * failed, with its code), so by default onSuccess goes on to onCancel and onError to onProgress.
 */
public interface ResultCallback<T> extends ResponseCallback<T> {

    @Override
    default void onResponse(String message, T data) {
        onSuccess();
    }

    @Override
    default void onFailure(int code, String message) {
        onError(message, code);
    }

    default void onSuccess() {
        onCancel();
    }

    default void onError(String msg, int code) {
        onProgress(msg, code);
    }

    default void onProgress(String message, int progress) {
    }

    default void onCancel() {
    }
}
