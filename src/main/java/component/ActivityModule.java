/*
 * Builds login presenters and a login dialog manager, handing each new presenter the LoginHelper
 * given to the constructor. The factory classes call these methods and null-check what they
 * return.
 */
package component;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import device.LoginDialogManager;
import device.LoginHelper;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;
import app.dialog2.ToastHelper;

import sso.SsoLoginPresenter;

public class ActivityModule {

    /**
     * Shared by every presenter this module creates; reassigning it affects only presenters built
     * afterwards.
     */
    public LoginHelper helper;

    public ActivityModule(LoginHelper helper1) {
        this.helper = helper1;
    }

    public SsoLoginPresenter providePresenter(
            AppCompatActivity activity,
            DialogManager dialogManager,
            CompanionDialogManager companionDialogManager) {
        return new SsoLoginPresenter(activity, helper, dialogManager, companionDialogManager);
    }

    /**
     * Fragment variant used by AppComponent; the fragment is passed to the presenter alongside the
     * activity.
     */
    public SsoLoginPresenter provideFragmentPresenter(
            AppCompatActivity activity,
            Fragment fragment,
            DialogManager dialogManager,
            CompanionDialogManager companionDialogManager) {
        return new SsoLoginPresenter(activity, fragment, helper, dialogManager, companionDialogManager);
    }

    public LoginDialogManager provideFullPresenter(
            AppCompatActivity activity,
            DialogManager dialogManager,
            ToastHelper toastHelper,
            SsoLoginPresenter presenter,
            CompanionDialogManager companionDialogManager) {
        return new LoginDialogManager(activity, dialogManager, toastHelper, presenter);
    }
}
