/*
 * Implements FragmentComponent from one FragmentModule passed in through the Builder. The dialog
 * presenters and AppExecutors are held in DoubleCheck providers, so each is obtained from the
 * module once per component and then reused. The activity and fragment are fetched through the
 * factory helpers on each call, which return the module's stored fields.
 */
package com.velronex.companion.dagger.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.utils.AppExecutors;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<GeneralDialogPresenter> provideGeneralDialogProvider;

  private Provider<CustomDialogPresenter> provideCustomDialogPresenterProvider;

  /**
   * Holds the binding for the "fragment-executers" qualifier named on the component getter.
   */
  private Provider<AppExecutors> provideAppExecutorsProvider;
  private final FragmentModule fragmentModule;

  private DaggerFragmentComponent(FragmentModule fragmentModuleParam) {
    this.fragmentModule = fragmentModuleParam;
    initialize(fragmentModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Must complete inside the constructor so that no getter ever sees a null provider.
   */
  private void initialize(final FragmentModule fragmentModuleParam) {
    this.provideGeneralDialogProvider = DoubleCheck.provider(FragmentModule_ProvideGeneralDialogFactory.create(fragmentModuleParam));
    this.provideCustomDialogPresenterProvider =
            DoubleCheck.provider(FragmentModule_ProvideCustomDialogPresenterFactory.create(fragmentModuleParam));
    this.provideAppExecutorsProvider = DoubleCheck.provider(FragmentModule_ProvideAppExecutorsFactory.create(fragmentModuleParam));

  }

  @Override
  public GeneralDialogPresenter getGeneralDialogPresenter() {
    return provideGeneralDialogProvider.get();
  }

  @Override
  public CustomDialogPresenter getCustomDialogPresenter() {
    return provideCustomDialogPresenterProvider.get();
  }

  @Override
  public AppCompatActivity getAppCompatActivity() {
    // Each call goes to the module, which returns the same stored activity; a null activity
    // throws.
    return FragmentModule_GetAppCompatActivityFactory.getAppCompatActivity(fragmentModule);     }

  @Override
  public Fragment getFragment() {
    // Uncached, but it returns the module's fragment field, so repeated calls give the same
    // fragment.
    return FragmentModule_ProvideFragmentFactory.provideFragment(fragmentModule);     }

  @Override
  public AppExecutors getAppExecutors() {
    // The first call stores whatever AppExecutors.getInstance() returns, and later calls on this
    // component reuse it.
    return provideAppExecutorsProvider.get();
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Throws IllegalStateException when fragmentModule(...) was not set before build().
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      return new DaggerFragmentComponent(fragmentModule);
    }
  }
}
