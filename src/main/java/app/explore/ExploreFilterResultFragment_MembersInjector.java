package app.explore;

import sso.SsoLoginPresenter;

/**
 * Field injection for the presenter handed to the adapter and released in onDestroyView.
 */
public final class ExploreFilterResultFragment_MembersInjector {

    public static void injectSetViewStateHolder(ExploreFilterResultFragment instance, SsoLoginPresenter holder) {
        instance.viewStateHolder = holder;
    }
}
