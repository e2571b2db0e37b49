package app.dao;

import app.recipe.LocalizedRecipeText;
import eh.l_2;

import java.util.List;

public interface PairedDeviceDao {
    void insert(LocalizedRecipeText pairedDeviceEntry);

    int update(LocalizedRecipeText pairedDeviceEntry);

    /**
     * Returns null when no row matches. observeById signals an error instead.
     */
    LocalizedRecipeText findById(String deviceId);

    l_2<LocalizedRecipeText> observeById(String deviceId);

    List<LocalizedRecipeText> getAll();

    l_2<Integer> countAll();

    Integer deleteById(String deviceId);

}
