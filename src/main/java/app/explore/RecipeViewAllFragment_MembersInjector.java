package app.explore;

import sso.SsoLoginPresenter;

import we.a_2;

/**
 * Field injection for the presenter handed to the adapter and released in f1.
 */
public final class RecipeViewAllFragment_MembersInjector implements a_2<RecipeViewAllFragment> {

    public static void injectSetViewStateHolder(RecipeViewAllFragment instance, SsoLoginPresenter holder) {
        instance.viewStateHolder = holder;
    }
}
