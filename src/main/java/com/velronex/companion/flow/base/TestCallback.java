/*
 * Passes the no-argument test() as a Callable, by method reference, into testCallable. That
 * method's body is empty, so the callable is never invoked, and the constructor does not keep its
 * callback.
 */
package com.velronex.companion.flow.base;

import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.net.listener.OnCallBack;

import java.util.concurrent.Callable;

public class TestCallback {


    public  TestCallback(OnCallBack callback) {
    }



    public RecipeViewModel test() {
        return new RecipeViewModel();
    }

    public void testInvoke(int i) {
        testCallable(i, this::test);

    }

    public void testCallable(int i, Callable<RecipeViewModel> callable) {

    }


}
