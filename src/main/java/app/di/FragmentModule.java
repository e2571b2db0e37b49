/*
 * Holds an activity and fragment pair and produces from them the objects a fragment component
 * needs.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;
import app.util2.ExecutorManager;

public class FragmentModule {

    /**
     * Both dialog managers are built from this activity, not from the fragment.
     */
    public AppCompatActivity activity;

    public Fragment fragment;

    public FragmentModule(AppCompatActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Returns the shared singleton rather than a new instance, unlike the dialog factories.
     */
    public ExecutorManager createExecutorManager() {
        return ExecutorManager.getInstance();
    }

    public CompanionDialogManager createCompanionDialogManager() {
        return new CompanionDialogManager(activity);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public DialogManager createDialogManager() {
        return new DialogManager(activity);
    }
}
