/*
 * Magazine entry whose public type field starts as the view-all type constant.
 */
package com.velronex.companion.entity.magazine;

import com.velronex.companion.entity.magazine.viewmodel.MagazineType;

public class MagazineViewAllEntity extends MagazineEntity {
    public int type = MagazineType.TYPE_MAGAZINE_VIEW_ALL;
}
