package ui.callback;

import com.velronex.companion.entity.magazine.MagazineEntity;

/**
 * Reports a magazine whose favourite state the user changed.
 */
public interface MagazineClickListener {
    void onMagazineClick(int position, MagazineEntity magazine);
}
