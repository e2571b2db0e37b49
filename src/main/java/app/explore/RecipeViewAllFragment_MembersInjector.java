package app.explore;

import sso.SsoLoginPresenter;

/**
 * Field injection for the presenter handed to the adapter and released in onDestroyView.
 */
public final class RecipeViewAllFragment_MembersInjector {

    public static void injectSetViewStateHolder(RecipeViewAllFragment instance, SsoLoginPresenter holder) {
        instance.viewStateHolder = holder;
    }
}
