/*
 * Supplies each listed activity with a login presenter or, for HomeActivity, a login dialog
 * manager. An instance comes from the nested builder, which needs an ActivityModule and an
 * app.di.ActivityComponent. Each inject call from ActivityInjector forwards to a matching inject
 * method. That method asks getSsoLoginPresenter or getLoginDialogManager for a value and hands it
 * to the activity's field injector. Those getters read the activity and dialog helpers from the
 * held app.di.ActivityComponent and pass them to the ActivityModule through the static factory
 * classes; nothing is cached, so every call builds new objects.
 */
package component;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity_MembersInjector;
import com.velronex.companion.activity.recipe.MagazineDetailActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.recipe.RecipeStepByStepActivity;
import com.velronex.companion.activity.settings.EditSSOProfileActivity;

import app.recipedetail.MagazineDetailActivityInjector;
import app.recipedetail.RecipeDetailActivityInjector;
import app.recipedetail.RecipeStepByStepActivityMembersInjector;

import injector.EditSSOProfileActivityInjector;

import device.LoginDialogManager;

import app.injection.HomeActivityInjector;
import app.injection.LoginHomeActivityInjector;

import sso.SsoLoginPresenter;

public final class ActivityComponent implements ActivityInjector {
    /**
     * Source of the activity, dialog manager, toast helper and companion dialog manager. Each
     * value it returns is null-checked before use, so a null from it raises NullPointerException
     * with the quoted message.
     */
    public final app.di.ActivityComponent component;
    /**
     * Holds the LoginHelper that every presenter built here is given.
     */
    public final ActivityModule module;

    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    @Override
    public void injectMCConnectLogin(MCConnectLoginActivity activity) {
        injectMCConnectLoginActivity(activity);
    }

    @Override
    public void injectRecipeDetail(RecipeDetailActivity activity) {
        injectRecipeDetailActivity(activity);
    }

    @Override
    public void injectMagazineDetail(MagazineDetailActivity activity) {
        injectMagazineDetailActivity(activity);
    }

    @Override
    public void injectRecipeStepByStep(RecipeStepByStepActivity activity) {
        injectRecipeStepByStepActivity(activity);
    }

    @Override
    public void injectEditSSOProfile(EditSSOProfileActivity activity) {
        injectEditSSOProfileActivity(activity);
    }

    @Override
    public void injectLoginHome(LoginHomeActivity activity) {
        injectLoginHomeActivity(activity);
    }

    @Override
    public void injectHome(HomeActivity activity) {
        injectHomeActivity(activity);
    }

    /**
     * Builds a new presenter on every call, because ActivityModule.providePresenter constructs one
     * each time, so two activities injected one after another get separate presenters. The null
     * checks on the component's values run before the module is reached.
     */
    public final SsoLoginPresenter getSsoLoginPresenter() {
        return ActivityPresenterFactory.providePresenter(module,
                dagger.internal.Preconditions.checkNotNull(component.getActivity(), "Cannot return null from a non-@Nullable component method"),
                dagger.internal.Preconditions.checkNotNull(component.getDialogManager(), "Cannot return null from a non-@Nullable component method"),
                dagger.internal.Preconditions.checkNotNull(component.getCompanionDialogManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a presenter from its own getSsoLoginPresenter call, so the dialog manager never shares
     * a presenter with another activity. Argument order must match
     * FullPresenterFactory.provideFullPresenter: activity, dialog manager, toast helper,
     * presenter, companion dialog manager.
     */
    public final LoginDialogManager getLoginDialogManager() {
        return FullPresenterFactory.provideFullPresenter(module,
                dagger.internal.Preconditions.checkNotNull(component.getActivity(), "Cannot return null from a non-@Nullable component method"),
                dagger.internal.Preconditions.checkNotNull(component.getDialogManager(), "Cannot return null from a non-@Nullable component method"),
                dagger.internal.Preconditions.checkNotNull(component.getToastHelper(), "Cannot return null from a non-@Nullable component method"),
                getSsoLoginPresenter(),
                dagger.internal.Preconditions.checkNotNull(component.getCompanionDialogManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets the presenter on the given activity and returns that same activity, so callers may
     * chain on the result.
     */
    public final EditSSOProfileActivity injectEditSSOProfileActivity(EditSSOProfileActivity activity) {
        EditSSOProfileActivityInjector.injectPresenter(activity, getSsoLoginPresenter());
        return activity;
    }

    public final HomeActivity injectHomeActivity(HomeActivity activity) {
        // HomeActivity is the only activity here that receives a LoginDialogManager instead of a
        // bare presenter.
        HomeActivityInjector.injectConnectionManager(activity, getLoginDialogManager());
        return activity;
    }

    public final LoginHomeActivity injectLoginHomeActivity(LoginHomeActivity activity) {
        LoginHomeActivityInjector.injectLoginPresenter(activity, getSsoLoginPresenter());
        return activity;
    }

    public final MCConnectLoginActivity injectMCConnectLoginActivity(MCConnectLoginActivity activity) {
        MCConnectLoginActivity_MembersInjector.injectAuthorizationPresenter(activity, getSsoLoginPresenter());
        return activity;
    }

    public final MagazineDetailActivity injectMagazineDetailActivity(MagazineDetailActivity activity) {
        MagazineDetailActivityInjector.injectMagazineDetailField(activity, getSsoLoginPresenter());
        return activity;
    }

    public final RecipeDetailActivity injectRecipeDetailActivity(RecipeDetailActivity activity) {
        RecipeDetailActivityInjector.injectRecipeDetailField(activity, getSsoLoginPresenter());
        return activity;
    }

    public final RecipeStepByStepActivity injectRecipeStepByStepActivity(RecipeStepByStepActivity activity) {
        RecipeStepByStepActivityMembersInjector.injectPlaybackController(activity, getSsoLoginPresenter());
        return activity;
    }

    /**
     * Stores the two collaborators without checks; the builder is where null is rejected.
     */
    public ActivityComponent(ActivityModule module, app.di.ActivityComponent component) {
        this.component = component;
        this.module = module;
    }

    /**
     * Collects the two required inputs before build. The setters reject null at once with
     * NullPointerException, while build reports a missing input with IllegalStateException naming
     * its class.
     */
    public static final class ActivityComponentBuilder {
        public ActivityModule activityModule;
        public app.di.ActivityComponent appModule;

        public ActivityComponentBuilder() {
        }

        public ActivityComponentBuilder activityModule(ActivityModule module) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Takes the app.di.ActivityComponent that becomes the component field of the built object.
         */
        public ActivityComponentBuilder appModule(app.di.ActivityComponent component) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Returns the object typed as ActivityInjector, so callers see only the seven inject
         * methods.
         */
        public ActivityInjector build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.appModule, app.di.ActivityComponent.class);
            return new ActivityComponent(this.activityModule, this.appModule);
        }
    }
}
