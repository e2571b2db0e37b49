/*
 * Declares storage operations for LocalizedRecipeText records keyed by a device id: insert,
 * update, lookup, listing and deletes, some returned as an RxJava Single.
 */
package app.dao;

import app.recipe.LocalizedRecipeText;
import io.reactivex.Single;

import java.util.List;

public interface PairedDeviceDao {
    void insert(LocalizedRecipeText pairedDeviceEntry);

    int update(LocalizedRecipeText pairedDeviceEntry);

    LocalizedRecipeText findById(String deviceId);

    Single<LocalizedRecipeText> observeById(String deviceId);

    List<LocalizedRecipeText> getAll();

    Single<Integer> deleteAll();

    Integer deleteById(String deviceId);

}
