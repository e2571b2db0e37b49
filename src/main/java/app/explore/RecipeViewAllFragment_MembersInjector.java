package app.explore;

import sso.SsoLoginPresenter;

/**
 * Field injection for the presenter handed to the adapter and released in f1.
 */
public final class RecipeViewAllFragment_MembersInjector {

    public static void injectSetViewStateHolder(RecipeViewAllFragment instance, SsoLoginPresenter holder) {
        instance.viewStateHolder = holder;
    }
}
