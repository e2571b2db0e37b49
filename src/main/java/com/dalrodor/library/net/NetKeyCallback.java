/*
 * Retrofit Callback subtype adding no methods; implementers supply onResponse and onFailure.
 */
package com.dalrodor.library.net;

import retrofit2.Callback;

public interface NetKeyCallback<T> extends Callback<T> {
}
