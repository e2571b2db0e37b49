/*
 * Wraps one magazine section as a list row and can number its heading in place.
 */
package com.velronex.companion.entity.magazine.viewmodel;

import android.text.TextUtils;

import com.velronex.companion.entity.magazine.MagazineSection;

public class MagazineSectionUIEntity extends BaseMagazineUIEntity {
    public MagazineSection magazineSection;

    public MagazineSectionUIEntity(MagazineSection magazineSection) {
        this.magazineSection = magazineSection;
    }

    @Override
    public int getType() {
        return MagazineType.TYPE_MAGAZINE_SECTION;
    }

    /**
     * Rewrites the heading on the shared section object as the one-based position plus a dot, e.g.
     * position 0 and heading 'Intro' give '1.Intro'. A null section or an empty heading is left
     * alone, and a second call adds another prefix, giving '1.1.Intro'.
     */
    public void updateTitleNumber(int position) {
        if (null != magazineSection && !TextUtils.isEmpty(magazineSection.getHeading())) {
            String title = magazineSection.getHeading();
            String titlePrefix = String.valueOf((position + 1));
            titlePrefix = titlePrefix + "." + title;
            magazineSection.setHeading(titlePrefix);
        }
    }
}
