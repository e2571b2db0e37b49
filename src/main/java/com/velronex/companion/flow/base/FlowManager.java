/*
 * Builds a FlowContinuation chain that reports to one shared status LiveData. beginWith() starts a
 * chain and attaches the LiveData to its first step, then() appends steps, observe(OnCallBack)
 * sets the callback of the newest step, and dequeue() attaches the LiveData to the last step and
 * starts the run.
 */
package com.velronex.companion.flow.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dalrodor.library.net.listener.OnCallBack;

import java.util.concurrent.Callable;

import retrofit2.Call;

public class FlowManager {

    private MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    /**
     * Always the most recently added step; beginWith() replaces it and drops any earlier chain.
     */
    private FlowContinuation parentFlow;


    public static FlowManager createInstance() {
        return new FlowManager();
    }


    public FlowContinuation beginWith(Callable<Call> callable) {
        parentFlow = new FlowContinuation(callable);
        parentFlow.setStatusListener(statusLiveData);
        return parentFlow;
    }

    public void observe(LifecycleOwner owner, Observer<Integer> observer) {
        statusLiveData.observe(owner, observer);
    }

    public FlowManager then(Callable<Call> callable) {
        parentFlow = new FlowContinuation(parentFlow, callable);
        return this;
    }

    public FlowManager observe(OnCallBack callback) {
        parentFlow.observe(callback);
        return this;
    }

    public void dequeue() {
        // The last step sets 1 on success. A failure code reaches both this listener and the first
        // step's listener, which here are the same LiveData.
        parentFlow.setStatusListener(statusLiveData);
        parentFlow.dequeue();
    }

}
