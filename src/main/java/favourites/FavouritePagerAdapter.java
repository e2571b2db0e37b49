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

        // Both fragments are created once here. createFragment returns these same instances for
        // positions 0 and 1.
        fragments = new ArrayList<>();
        fragments.add(new FavouriteRecipeFragment());
        fragments.add(new FavouriteMagazineFragment());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
