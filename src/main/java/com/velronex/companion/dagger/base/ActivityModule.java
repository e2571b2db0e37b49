/*
 * Keeps the activity passed in at construction and builds each activity-level object from it, so
 * every presenter and the floating button share that one activity. Methods marked @Singleton are
 * cached by the component, giving one instance per component, while the unmarked ones run again on
 * every request.
 */
package com.velronex.companion.dagger.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.presenter.base.ToastPresenter;
import com.velronex.companion.widget.FloatButtonView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ActivityModule {

    private AppCompatActivity activity;
    private LifecycleOwner lifecycleOwner;

    public ActivityModule(AppCompatActivity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Not scoped, but it always returns the stored field, so callers get the same activity each
     * time.
     */
    @Provides
    public AppCompatActivity provideAppActivity() { return  activity; }

    @Provides
    @Singleton
    public GeneralDialogPresenter provideGeneralDialog() {
        return new GeneralDialogPresenter(activity);
    }

    /**
     * Unscoped, so each request constructs a fresh ToastPresenter around the activity.
     */
    @Provides
    public ToastPresenter provideToastPresenter() {
        return new ToastPresenter(this.activity);
    }

    @Provides
    @Singleton
    public CustomDialogPresenter provideCustomDialogPresenter() {
        return new CustomDialogPresenter(activity);
    }

    @Provides
    @Singleton
    public FloatButtonView provideFloatButtonView() { return new FloatButtonView(activity); }

}
