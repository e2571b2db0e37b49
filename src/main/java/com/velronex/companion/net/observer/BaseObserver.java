/*
 * Turns each BaseResponse envelope from an RxJava stream into one of two callbacks. Code 0 hands
 * the payload to onResponse, and any other code goes to onFailure with the server's code and
 * message. A stream error also goes to onFailure, with code -1 and the throwable's message.
 */
package com.velronex.companion.net.observer;

import com.dalrodor.library.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * RxJava Specified Net Observer
 *
 * @param <T> Your Expected Return Data Type
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private static final int SUCCESS_CODE = 0;
    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> response) {

        if (response.getCode() == SUCCESS_CODE) {
            onResponse(response.getData());
        } else {
            onFailure(response.getCode(), response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onResponse(T t);

    protected abstract void onFailure(int code, String msg);
}
