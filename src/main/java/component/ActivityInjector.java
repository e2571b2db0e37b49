/*
 * Declares the seven activity injection entry points that ActivityComponent implements; each takes
 * an activity, fills its injected field in place and returns nothing.
 */
package component;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.activity.recipe.MagazineDetailActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.recipe.RecipeStepByStepActivity;
import com.velronex.companion.activity.settings.EditSSOProfileActivity;

/**
 * Obtained from ActivityComponent.builder().build(); callers pass an activity in to have its
 * presenter or dialog manager set.
 */
public interface ActivityInjector {
    void injectMCConnectLogin(MCConnectLoginActivity target);
    void injectRecipeDetail(RecipeDetailActivity target);
    void injectMagazineDetail(MagazineDetailActivity target);
    void injectRecipeStepByStep(RecipeStepByStepActivity target);
    void injectEditSSOProfile(EditSSOProfileActivity target);
    void injectLoginHome(LoginHomeActivity target);
    void injectHome(HomeActivity target);
}
