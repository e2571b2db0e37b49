/*
 * Declares what an activity-level component hands out: the two dialog managers, a toast helper,
 * the activity itself, and a factory for child holders built from a view module.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;
import app.dialog2.ToastHelper;
import di.module.ViewModelHolder;
import di.module.ViewModelModule;

public interface ActivityComponent {

    DialogManager getDialogManager();

    CompanionDialogManager getCompanionDialogManager();

    ToastHelper getToastHelper();

    AppCompatActivity getActivity();

    ViewModelHolder createChild(ViewModelModule viewModule);

}
