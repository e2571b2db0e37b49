/*
 * Chains network calls so that each starts only after the one before it succeeds. Each then()
 * builds a new step that points back to its predecessor, so the caller holds the last step.
 * dequeue() walks back to the first step, linking the nextFlow pointers on the way, and the first
 * step then runs its call. On success a step hands the body to its OnCallBack and starts the next
 * step, and the last step sets 1 on its status listener. A failure stops the chain and sends its
 * code back through the listeners of the steps before it.
 */
package com.velronex.companion.flow.base;

import androidx.lifecycle.MutableLiveData;

import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.TimeUtils;

import java.util.concurrent.Callable;

import retrofit2.Call;

public class FlowContinuation {

    /**
     * The predecessor is set at construction; the successor stays null until dequeue() links it.
     */
    private FlowContinuation lastFlow;
    private FlowContinuation nextFlow;
    private MutableLiveData<Integer> statusListener;
    private Callable<Call> callable;
    private OnCallBack callback;

    public void setStatusListener(MutableLiveData<Integer> statusListener) {
        this.statusListener = statusListener;
    }

    public FlowContinuation(FlowContinuation lastFlow, Callable<Call> callable) {
        this(callable);
        this.lastFlow = lastFlow;
    }

    public FlowContinuation(Callable<Call> callable) {
        this.callable = callable;
    }

    /**
     * The step built here has no callable, so when dequeue() reaches it as the head nothing runs.
     */
    public static FlowContinuation createInstance() {
        return new FlowContinuation();
    }


    private FlowContinuation() {
    }


    public FlowContinuation then(Callable<Call> callable) {
        return new FlowContinuation(this, callable);
    }

    public FlowContinuation observe(OnCallBack callback) {
        this.callback = callback;

        return this;
    }

    /**
     * Recursion ends at the head, the step with no lastFlow. For a chain A←B←C, C.dequeue sets
     * B.next=C, B.dequeue sets A.next=B, and then A proceeds.
     */
    public void dequeue() {
        if (null != lastFlow) {
            lastFlow.setNextFlow(this);
            lastFlow.dequeue();
        } else if (null != callable) {
            proceed();
        }
    }


    private void setNextFlow(FlowContinuation flow) {
        this.nextFlow = flow;
    }

    private void proceed() {
        try {
            // A NonCallable step makes no request. Its callback gets a null body with the current
            // UTC time, so a BaseCallback there would set state 2, and the chain moves on at once.
            if (callable instanceof NonCallable) {
                if (null != callback) {
                    callback.onResponse(TimeUtils.getCurUTCDateTime(), null);
                }
                if (null != nextFlow) {
                    nextFlow.proceed();
                }
                if (null == nextFlow && null != statusListener) {
                    statusListener.setValue(1);
                }
            } else {
                // The next step starts from inside this step's success callback, which keeps the
                // calls strictly one after another.
                this.callable.call().enqueue(new NetCallBack(new OnCallBack() {
                    @Override
                    public void onResponse(String message, Object o) {
                        if (null != callback) {
                            callback.onResponse(message, o);
                        }
                        if (null != nextFlow) {
                            nextFlow.proceed();
                        }
                        if(null==nextFlow && null!=statusListener){
                            statusListener.setValue(1);
                        }

                    }

                    // On failure the chain stops here: nextFlow never runs, and the failure code is
                    // set on this step's and its predecessors' status listeners.
                    @Override
                    public void onFailure(int code, String message) {
                        if (null != callback) {
                            callback.onFailure(code, message);
                        }
                        FlowContinuation.this.onFailure(code);

                        LogUtils.TGI("httpCall.enqueue:" + message);
                    }
                }));
            }

        } catch (Exception e) {
            // An exception from callable.call() or enqueue is reported as failure code -4, also to
            // the status listeners, and the chain stops.
            e.printStackTrace();
            if (null != callback) {
                callback.onFailure(-4, e.getMessage());
            }
            onFailure(-4);
        }
    }

    /**
     * Walks from this step back to the head and sets the same code on every listener it finds; in
     * a FlowManager chain these are the first and last steps.
     */
    private void onFailure(Integer status) {
        if (null != statusListener) {
            statusListener.setValue(status);
        }
        if (null != lastFlow) {
            lastFlow.onFailure(status);
        }
    }

}
