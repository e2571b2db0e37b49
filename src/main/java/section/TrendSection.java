package section;

import com.velronex.companion.entity.magazine.MagazineEntity;

import java.util.List;

/**
 * The magazines of the home feed's magazine row.
 */
public class TrendSection {
    public final List<MagazineEntity> magazines;

    public TrendSection(List<MagazineEntity> magazines) {
        this.magazines = magazines;
    }
}
