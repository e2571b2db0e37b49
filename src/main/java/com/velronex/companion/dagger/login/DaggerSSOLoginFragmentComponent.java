/*
 * Fragment-level counterpart of DaggerSSOLoginComponent, built from a parent FragmentComponent and
 * SSOLoginModule. The parent component supplies the hosting activity, the fragment itself and the
 * dialog presenters, and the module supplies the authorization callback. Builder must receive both
 * inputs before build returns a component. Each of the eight inject overloads routes to a helper
 * that writes a newly constructed AuthorizationPresenter into the fragment through its members
 * injector. Since no instance is kept, every injected fragment holds its own presenter, but all of
 * them share the module's callback.
 */
package com.velronex.companion.dagger.login;

import com.velronex.companion.activity.home.ExploreFragment;
import com.velronex.companion.activity.home.ExploreFragment_MembersInjector;
import com.velronex.companion.activity.home.ExploreSearchResultFragment;
import com.velronex.companion.activity.home.ExploreSearchResultFragment_MembersInjector;
import com.velronex.companion.activity.home.FilterResultFragment;
import com.velronex.companion.activity.home.FilterResultFragment_MembersInjector;
import com.velronex.companion.activity.home.RecipeListFragment;
import com.velronex.companion.activity.home.RecipeListFragment_MembersInjector;
import com.velronex.companion.activity.home.RecipeListViewAllFragment;
import com.velronex.companion.activity.home.RecipeListViewAllFragment_MembersInjector;
import com.velronex.companion.activity.home.RecipeMealTypeFragment;
import com.velronex.companion.activity.home.RecipeMealTypeFragment_MembersInjector;
import com.velronex.companion.activity.home.SettingFragment;
import com.velronex.companion.activity.home.SettingFragment_MembersInjector;
import com.velronex.companion.activity.recipe.RecipeStepFragment;
import com.velronex.companion.activity.recipe.RecipeStepFragment_MembersInjector;
import com.velronex.companion.dagger.base.FragmentComponent;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.internal.Preconditions;

public final class DaggerSSOLoginFragmentComponent implements SSOLoginFragmentComponent {
  /**
   * Source of the AuthorizationCallback shared by every presenter created here.
   */
  private final SSOLoginModule sSOLoginModule;

  /**
   * Supplies the activity, fragment and dialog presenters; its results are null-checked only when
   * a presenter is built.
   */
  private final FragmentComponent fragmentComponent;

  /**
   * Reached only from Builder.build, after the requirement checks.
   */
  private DaggerSSOLoginFragmentComponent(SSOLoginModule sSOLoginModuleParam,
      FragmentComponent fragmentComponentParam) {
    this.fragmentComponent = fragmentComponentParam;
    this.sSOLoginModule = sSOLoginModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the fragment variant of AuthorizationPresenter, which, unlike the activity variant,
   * also receives the Fragment from the parent component. A null from any of the four getters
   * fails with NullPointerException before the module method runs.
   */
  private AuthorizationPresenter getNamedAuthorizationPresenter() {
    return SSOLoginModule_ProvideFragmentAuthorizationPresenterFactory.provideFragmentAuthorizationPresenter(sSOLoginModule, Preconditions.checkNotNull(fragmentComponent.getAppCompatActivity(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(fragmentComponent.getFragment(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(fragmentComponent.getGeneralDialogPresenter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(fragmentComponent.getCustomDialogPresenter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The overload is picked by the argument's compile-time type, and each one injects only the
   * AuthorizationPresenter field through that type's members injector.
   */
  @Override
  public void inject(SettingFragment setting) {
    injectSettingFragment(setting);
  }

  @Override
  public void inject(RecipeListFragment recipeList) {
    injectRecipeListFragment(recipeList);
  }

  @Override
  public void inject(ExploreFragment home) {
    injectExploreFragment(home);
  }

  @Override
  public void inject(FilterResultFragment filterResult) {
    injectFilterResultFragment(filterResult);
  }

  @Override
  public void inject(ExploreSearchResultFragment searchResult) {
    injectExploreSearchResultFragment(searchResult);
  }

  @Override
  public void inject(RecipeMealTypeFragment recipeMealType) {
    injectRecipeMealTypeFragment(recipeMealType);
  }

  @Override
  public void inject(RecipeListViewAllFragment recipeListViewAll) {
    injectRecipeListViewAllFragment(recipeListViewAll);
  }

  @Override
  public void inject(RecipeStepFragment recipeStep) {
    injectRecipeStepFragment(recipeStep);
  }

  /**
   * Each helper calls getNamedAuthorizationPresenter anew, so no two fragments share a presenter
   * instance. It returns the same instance it received.
   */
  private SettingFragment injectSettingFragment(SettingFragment instance) {
    SettingFragment_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private RecipeListFragment injectRecipeListFragment(RecipeListFragment instance) {
    RecipeListFragment_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private ExploreFragment injectExploreFragment(ExploreFragment instance) {
    ExploreFragment_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private FilterResultFragment injectFilterResultFragment(FilterResultFragment instance) {
    FilterResultFragment_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private ExploreSearchResultFragment injectExploreSearchResultFragment(ExploreSearchResultFragment instance) {
    ExploreSearchResultFragment_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private RecipeMealTypeFragment injectRecipeMealTypeFragment(RecipeMealTypeFragment instance) {
    RecipeMealTypeFragment_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private RecipeListViewAllFragment injectRecipeListViewAllFragment(RecipeListViewAllFragment instance) {
    RecipeListViewAllFragment_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private RecipeStepFragment injectRecipeStepFragment(RecipeStepFragment instance) {
    RecipeStepFragment_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  /**
   * Holds the module and parent component until build. Setters reject null at once, and their
   * order does not matter.
   */
  public static final class Builder {
    private SSOLoginModule sSOLoginModule;

    private FragmentComponent fragmentComponent;

    private Builder() {
    }

    public Builder sSOLoginModule(SSOLoginModule sSOLoginModule) {
      this.sSOLoginModule = Preconditions.checkNotNull(sSOLoginModule);
      return this;
    }

    public Builder fragmentComponent(FragmentComponent fragmentComponent) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
      return this;
    }

    public SSOLoginFragmentComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped.
      Preconditions.checkBuilderRequirement(sSOLoginModule, SSOLoginModule.class);
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
      return new DaggerSSOLoginFragmentComponent(sSOLoginModule, fragmentComponent);
    }
  }
}
