package di.module;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.DialogManager;
import floatview.FloatingViewManager;

/**
 * Binds the device status processor to the activity that shows its floating view and to the
 * dialog manager that runs its commands.
 */
public class ViewModelModule {

    public final AppCompatActivity activity;

    public ViewModelModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FloatingViewManager provideProcessor(AppCompatActivity activity, DialogManager dialogManager) {
        FloatingViewManager processor = FloatingViewManager.getInstance();
        processor.setActivity(activity);
        processor.setLifecycleOwner(activity);
        processor.setCommandListener(dialogManager);
        return processor;
    }
}
