/*
 * Pairs a status LiveData with a LifecycleOwner so observers can be added without passing the
 * owner each time; observe() registers on that owner and returns this for chaining.
 */
package com.velronex.companion.flow.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class IFlow {

    private MutableLiveData<Integer> statusLiveData;
    private LifecycleOwner lifecycleOwner;

    private IFlow(LifecycleOwner lifecycleOwner,
                                                  MutableLiveData<Integer> statusLiveData) {
        this.statusLiveData = statusLiveData;
        this.lifecycleOwner = lifecycleOwner;

    }

    public static IFlow createInstance(LifecycleOwner lifecycleOwner,
                                MutableLiveData<Integer> statusLiveData) {
        return new IFlow( lifecycleOwner, statusLiveData);
    }

    public IFlow observe(Observer<Integer> observer) {
        statusLiveData.observe(lifecycleOwner, observer);
        return this;
    }


}
