package favourites;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed pages: position 0 is recipes, position 1 is magazines.
 */
public class FavouritePagerAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public FavouritePagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);

        // Both fragments are created once here. createFragment replaces the entry for positions
        // 0 and 1 with a new instance each time the pager asks for that page.
        fragments = new ArrayList<>();
        fragments.add(new FavouriteRecipeFragment());
        fragments.add(new FavouriteMagazineFragment());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new FavouriteRecipeFragment() : new FavouriteMagazineFragment();
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
