/*
 * Holds a fragment's host activity and the fragment itself, and builds fragment-level objects from
 * them. Both dialog presenters are built around the activity. Bindings marked @Singleton are
 * created once per component, while the unscoped activity and fragment bindings simply return the
 * stored fields.
 */
package com.velronex.companion.dagger.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.utils.AppExecutors;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class FragmentModule {

    private AppCompatActivity activity;
    private LifecycleOwner lifecycleOwner;
    private Fragment fragment;


    public FragmentModule(AppCompatActivity activity, LifecycleOwner lifecycleOwner, Fragment fragment) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
    }

    /**
     * Delegates to AppExecutors.getInstance(); the "fragment-executers" name is the qualifier that
     * the component getter asks for.
     */
    @Provides
    @Singleton
    @Named("fragment-executers")
    public AppExecutors provideAppExecutors() {
        return AppExecutors.getInstance();
    }

    /**
     * Unscoped, but it always returns the same stored activity.
     */
    @Provides
    AppCompatActivity getAppCompatActivity() { return activity;}

    @Provides
    Fragment provideFragment() { return fragment;}

    @Provides
    @Singleton
    public GeneralDialogPresenter provideGeneralDialog() {
        return new GeneralDialogPresenter(activity);
    }

    @Provides
    @Singleton
    public CustomDialogPresenter provideCustomDialogPresenter() {
        return new CustomDialogPresenter(activity);
    }
}
