/*
 * Declares the graph a fragment draws on: dialog presenters, the host activity, the fragment
 * itself and a named AppExecutors. @Singleton makes the scoped bindings one per component
 * instance.
 */
package com.velronex.companion.dagger.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.utils.AppExecutors;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = FragmentModule.class)
public interface FragmentComponent {

    GeneralDialogPresenter getGeneralDialogPresenter();
    CustomDialogPresenter getCustomDialogPresenter();
    AppCompatActivity getAppCompatActivity();
    Fragment getFragment();
    @Singleton
    @Named("fragment-executers")
    AppExecutors getAppExecutors();

}
