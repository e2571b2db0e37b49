package com.velronex.companion.entity.magazine.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * Magazine UI Entity.
 */
public abstract class BaseMagazineUIEntity extends BaseObservable {
    /**
     * Get Magazine UI type.
     *
     * @return magazine type
     */
    public abstract int getType();
}
