package callback;

import http.ResponseCallback;

/**
 * The result callback of a REST call under the name the sign-in code uses: a ResponseCallback.
 */
public interface ApiResponseCallback<T> extends ResponseCallback<T> {
}
