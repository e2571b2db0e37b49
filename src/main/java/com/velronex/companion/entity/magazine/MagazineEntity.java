/*
 * Represents one magazine article in a data-bound list, with an id, its attribute content and a
 * favorite flag. Only the favorite setter calls ChangeableItem's notifyPropertyChanged; the other
 * setters raise no notification.
 */
package com.velronex.companion.entity.magazine;

import android.os.Looper;

import androidx.databinding.Bindable;

import app.recipe3.MainHandler;
import binding.ChangeableItem;

import java.util.Objects;

public class MagazineEntity extends ChangeableItem {
    private long id;
    private MagazineAttribute attributes;
    private boolean isFavorite;

    /**
     * Equality covers id, the favorite flag and attributes, so a call to setFavorite also changes
     * the results of equals and hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagazineEntity)) {
            return false;
        }
        MagazineEntity other = (MagazineEntity) obj;
        return id == other.id && isFavorite == other.isFavorite && Objects.equals(attributes, other.attributes);
    }

    public MagazineAttribute getAttributes() {
        return attributes;
    }

    public long getId() {
        return id;
    }

    @Bindable
    public boolean getIsFavorite() {
        return isFavorite;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, isFavorite, attributes);
    }

    public void setAttributes(MagazineAttribute attributes) {
        this.attributes = attributes;
    }

    // Property change notifications must be raised on the main thread.
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
        // On the main thread the change is reported at once. From any other thread it is posted to
        // MainHandler and reported later, after the field has already been written.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            notifyPropertyChanged(11);
        } else {
            MainHandler.getInstance().post(() -> notifyPropertyChanged(11));
        }
    }

    public void setId(long id) {
        this.id = id;
    }

}
