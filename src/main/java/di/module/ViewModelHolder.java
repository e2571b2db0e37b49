package di.module;

import floatview.FloatingViewManager;

/**
 * Child of the activity component: hands out the device status processor built by
 * ViewModelModule.
 */
public interface ViewModelHolder {

    FloatingViewManager getViewModel();

}
