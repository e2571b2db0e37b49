/*
 * Checks that the item_magazine layout's data binding follows the MagazineEntity bound to it,
 * hosted in a plain Activity under a bare Application. The test binds a magazine whose
 * MagazineAttribute holds a title, then changes the favorite flag, then the title. After each step
 * it idles the main looper before reading the views, so the binding's pending updates have reached
 * them.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.velronex.companion.R;
import com.velronex.companion.entity.magazine.MagazineAttribute;
import com.velronex.companion.entity.magazine.MagazineEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MagazineItemBindingTest {

    @Test
    public void aShownMagazineItemFollowsItsMagazine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MagazineItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_magazine, null, false);
        activity.setContentView(binding.getRoot());

        MagazineAttribute attributes = new MagazineAttribute();
        attributes.setTitle("Spring soups");
        MagazineEntity magazine = new MagazineEntity();
        magazine.setAttributes(attributes);
        binding.setMagazine(magazine);
        // Without this idle the views could still show the state from before setMagazine, and the
        // title check would fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Spring soups", binding.titleText.getText().toString());
        assertFalse(binding.favoriteCheckBox.isChecked());

        // The assertion below expects the checkbox to follow setFavorite alone, with no
        // notifyChange call in between.
        magazine.setFavorite(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.favoriteCheckBox.isChecked());

        attributes.setTitle("Summer salads");
        // The title lives on the nested attribute object, so after changing it the test calls
        // notifyChange on the magazine, which makes the binding re-read the magazine's bound
        // values, the title included.
        magazine.notifyChange();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Summer salads", binding.titleText.getText().toString());
    }
}
