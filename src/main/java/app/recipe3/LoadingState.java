/*
 * Shares one observable loading flag across the app through a single instance; the flag holds no
 * value until someone sets it.
 */
package app.recipe3;

import androidx.lifecycle.MutableLiveData;

public class LoadingState {

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public static class InstanceHolder{
        public static LoadingState instance = new LoadingState();

        public static LoadingState getInstance() {
            return instance;
        }
    }

    public static LoadingState getInstance(){
        return InstanceHolder.getInstance();
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
