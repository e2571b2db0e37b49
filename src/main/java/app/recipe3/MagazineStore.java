/*
 * Holds the magazine list and the selected magazine as LiveData, and marks magazines as favourites
 * by id, both in this list and in the list held by HomeFeedStore. Favourite flags are changed on
 * the entity objects in place. No method here calls setValue, so these changes do not notify
 * observers of either LiveData. Bookmarks only ever set a flag to true, while setFavorite writes
 * the negation of its argument to both lists.
 */
package app.recipe3;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.MagazineBookmark;
import com.velronex.companion.entity.magazine.MagazineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Store for magazines; favourite changes are also applied to the magazines held by
 * {@link HomeFeedStore}.
 */
public class MagazineStore {

    private MutableLiveData<List<MagazineEntity>> magazines;

    private MutableLiveData<MagazineEntity> selectedMagazine;

    /**
     * The public constructor makes a separate store, while getInstance returns the one shared
     * instance. The list starts empty rather than null, so the loops over magazines.getValue()
     * have a list to iterate.
     */
    public MagazineStore() {
        magazines = new MutableLiveData<>(new ArrayList<>());
        selectedMagazine = new MutableLiveData<>();
    }

    public static MagazineStore getInstance() {
        return SingletonHolder.getInstance();
    }

    public MutableLiveData<MagazineEntity> getSelectedMagazine() {
        return selectedMagazine;
    }

    public MutableLiveData<List<MagazineEntity>> getMagazines() {
        return magazines;
    }

    /**
     * removeIf drops every entry with that id. The result is the position of the first such entry,
     * or -1 when nothing was removed, including for an empty list.
     */
    public int removeMagazine(List<MagazineEntity> list, MagazineEntity magazine) {
        // The index is taken before removal, so it is the first match's former position. For
        // example, ids [3,5,5] with id 5 leave [3] and return 1.
        for (int i = 0; i < list.size(); i++) {
            if (isSameId(magazine, list.get(i))) {
                list.removeIf(magazine1 -> isSameId(magazine, magazine1));
                return i;
            }
        }
        return -1;
    }

    private static boolean isSameId(MagazineEntity magazine1, MagazineEntity magazine2) {
        return magazine2.getId() == magazine1.getId();
    }

    public void setFavoriteInValue(MagazineEntity magazine, boolean isFavorite) {
        List<MagazineEntity> tmp = HomeFeedStore.getInstance().getMagazines().getValue();
        if (tmp == null || tmp.size() == 0) return;
        for (MagazineEntity singleMagazine : tmp) {
            if (singleMagazine.getId() == magazine.getId()) {
                singleMagazine.setFavorite(!isFavorite);
            }
        }
    }

    public void applyBookmarks(List<MagazineBookmark> bookmarks) {
        List<MagazineEntity> tmp = HomeFeedStore.getInstance().getMagazines().getValue();
        if (tmp == null || tmp.size() == 0) return;
        for (MagazineEntity magazine : tmp) {
            applyBookmark(bookmarks, magazine);
        }
    }

    /**
     * Stops at the first bookmark with a matching id. A magazine with no bookmark keeps its
     * current flag, so this never clears a favourite.
     */
    private void applyBookmark(List<MagazineBookmark> bookmarks, MagazineEntity magazine) {
        for (MagazineBookmark bookmark : bookmarks) {
            if (magazine.getId() == bookmark.getBookmarkId()) {
                if (!magazine.getIsFavorite()) magazine.setFavorite(true);
                break;
            }
        }
    }

    public void setFavoriteInMagazines(MagazineEntity magazine, boolean isFavorite) {
        for (MagazineEntity magazine1 : magazines.getValue()) {
            if (magazine1.getId() == magazine.getId()) {
                magazine1.setFavorite(!isFavorite);
            }
        }
    }

    public void applyBookmarksToMagazines(List<MagazineBookmark> bookmarks) {
        for (MagazineEntity magazine : magazines.getValue()) {
            applyBookmark(bookmarks, magazine);
        }
    }

    /**
     * Updates the home feed list first, then this store's list. Each matching entity in either
     * list gets the negation of isFavorite.
     */
    public void setFavorite(MagazineEntity magazine, boolean isFavorite) {
        setFavoriteInValue(magazine, isFavorite);
        setFavoriteInMagazines(magazine, isFavorite);
    }

    private static class SingletonHolder {
        private static MagazineStore INSTANCE = new MagazineStore();

        public static MagazineStore getInstance() {
            return INSTANCE;
        }
    }
}
