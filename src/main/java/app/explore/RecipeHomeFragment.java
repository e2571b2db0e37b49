/*
 * Hosts one frame whose child fragment manager holds the recipe screens. onCreateView inflates the
 * frame and adds a RecipeListFragment only when the frame is still empty. The show methods each
 * add a new fragment to the same frame without removing the current one, so a later screen is
 * stacked over earlier ones.
 */
package app.explore;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.ImmersiveFragment;

public class RecipeHomeFragment extends ImmersiveFragment {

    public FrameLayout rootFrame;
    public Context context;

    public RecipeListViewAllFragment searchFragment;
    public MagazineListViewAllFragment homeFragment;

    public void showHomeFragment() {
        this.homeFragment = new MagazineListViewAllFragment();
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_home_recipe_root_frame, this.homeFragment);
        transaction.commit();
    }

    public final void showRecipeFragment() {
        RecipeListFragment recipeListFragment = new RecipeListFragment();
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_home_recipe_root_frame, recipeListFragment);
        transaction.commit();
    }

    public void showSearchFragment(Bundle arguments) {
        this.searchFragment = new RecipeListViewAllFragment();
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        // The arguments bundle goes to the new fragment through setArguments before it is placed in the
        // frame.
        this.searchFragment.setArguments(arguments);
        transaction.add(R.id.fragment_home_recipe_root_frame, this.searchFragment);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the host activity, taken in onCreate, and stays null until then.
        this.context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootFrame = (FrameLayout) inflater.inflate(R.layout.fragment_home_recipe_root, container, false);
        // Show recipe list
        if (this.getChildFragmentManager().findFragmentById(R.id.fragment_home_recipe_root_frame) == null) {
            this.showRecipeFragment();
        }
        return this.rootFrame;
    }
}
