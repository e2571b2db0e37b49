package callback;

import retrofit2.Callback;

/**
 * Base of the Retrofit callbacks that handle a reply without reading its body.
 */
public abstract class BaseCallback<T> implements Callback<T> {
}
