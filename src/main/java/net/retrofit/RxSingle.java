package net.retrofit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose callbacks run on callbackExecutor. observe also ties the call to a lifecycle: it is
 * cancelled when the owner is destroyed, and a result that arrives after that is dropped.
 */
public class RxSingle<T> implements Call<T> {
    public final Executor callbackExecutor;
    public final Call<T> delegate;

    public RxSingle(Executor callbackExecutor, Call<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callbackExecutor.execute(() -> {
                    // A call cancelled while its response was on the way reports a failure.
                    if (delegate.isCanceled()) {
                        callback.onFailure(RxSingle.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(RxSingle.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(RxSingle.this, t));
            }
        });
    }

    /**
     * Enqueues the call for as long as owner lives. A null owner behaves like enqueue; an owner
     * that is already destroyed starts nothing.
     */
    public void observe(LifecycleOwner owner, Callback<T> callback) {
        if (owner == null) {
            enqueue(callback);
            return;
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleEventObserver cancelOnDestroy = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        };
        lifecycle.addObserver(cancelOnDestroy);
        enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                lifecycle.removeObserver(cancelOnDestroy);
                if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                lifecycle.removeObserver(cancelOnDestroy);
                if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onFailure(call, t);
                }
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public RxSingle<T> clone() {
        return new RxSingle<>(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
