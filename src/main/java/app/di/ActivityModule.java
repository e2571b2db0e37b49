/*
 * Supplies activity-scoped objects from one activity given at construction. Both dialog managers
 * are built around that activity, while the toast helper needs none.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;
import app.dialog2.ToastHelper;

public class ActivityModule {

    public AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Each call builds a new instance, so sharing one per component relies on the caller caching
     * it.
     */
    public CompanionDialogManager createCompanionDialogManager() {
        return new CompanionDialogManager(activity);
    }

    public DialogManager createDialogManager() {
        return new DialogManager(activity);
    }

    public ToastHelper createToastHelper() {
        return new ToastHelper();
    }
}
