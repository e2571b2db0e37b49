/*
 * Turns network results into numeric states on a LiveData. A non-null body sets 1 and goes to the
 * one-argument onResponse for subclasses, a null body sets 2, and failures map their code to -1,
 * -2 or -3.
 */
package com.velronex.companion.flow.base;

import androidx.lifecycle.MutableLiveData;

import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.util.LogUtils;

public class BaseCallback<T> implements OnCallBack<T> {

    /**
     * Starts at 0 before any result arrives; the one-argument constructor replaces it with the
     * caller's LiveData.
     */
    private MutableLiveData<Integer> statusLiveData = new MutableLiveData<>(0);

    public BaseCallback() {
    }

    public BaseCallback(MutableLiveData<Integer> statusLiveData) {
        this.statusLiveData = statusLiveData;
    }


    @Override
    public void onResponse(String time, T t) {
        if (null == t) {
            LogUtils.Stan("---getRecipesFromServer  no list ");
            setStatus(2);
            return;
        }
        setStatus(1);
        onResponse(t);
    }

    public void onResponse(T t) {
    }

    @Override
    public void onFailure(int code, String message) {
        // Example: code -4, which FlowContinuation reports for a thrown exception, falls to the
        // last branch and sets -3.
        if (code == -3) {
            setStatus(-1);
        } else if (code == 30002) {
            setStatus(-2);
        } else {
            setStatus(-3);
        }
    }

    private void setStatus(int status) {
        if (statusLiveData != null) {
            statusLiveData.setValue(status);
        }
    }

}
