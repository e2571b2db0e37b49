/*
 * Declares the object graph for one activity: the activity plus toast, general-dialog,
 * custom-dialog and floating-button objects, all supplied by ActivityModule. The @Singleton mark
 * lets one component instance hand back the same dialogs and button on every call.
 */
package com.velronex.companion.dagger.base;

import androidx.appcompat.app.AppCompatActivity;

import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.presenter.base.ToastPresenter;
import com.velronex.companion.widget.FloatButtonView;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ActivityModule.class)
public interface ActivityComponent {

    AppCompatActivity getActivity();
    ToastPresenter getToastPresenter();
    GeneralDialogPresenter getGeneralDialogPresenter();
    CustomDialogPresenter getCustomDialogPresenter();
    FloatButtonView getFloatButtonView();

}
