/*
 * Holds an in-memory table of default cooking parameters keyed by mode number, filled once by the
 * constructor and searched linearly by mode. Entries use four constructor shapes of
 * ModeDefaultCookingParam, whose arguments that class defines. findByMode returns the first entry
 * in list order whose mode matches, or null when none does.
 */
package app.util2;

import com.velronex.companion.entity.ModeDefaultCookingParam;

import java.util.ArrayList;
import java.util.List;

public class CookingParamTable {

    /**
     * Public and mutable, so entries added from outside are searched by findByMode too.
     */
    public List<ModeDefaultCookingParam> modeParams;

    public CookingParamTable() {
        modeParams = new ArrayList<>();
        loadDefaults();
    }

    public ModeDefaultCookingParam findByMode(int mode) {
        // Scans in insertion order. Mode 20 is listed twice, so findByMode(20) returns the entry
        // added first. Mode 6 has nine entries, of which only the first is ever returned here.
        for (ModeDefaultCookingParam modeParam : modeParams) {
            if (modeParam.getMode() == mode) {
                return modeParam;
            }
        }

        return null;
    }

    /**
     * Being final, it cannot be overridden by a subclass while the constructor runs it. Calling it
     * again appends a second copy of every entry.
     */
    public final void loadDefaults() {
        modeParams.add(new ModeDefaultCookingParam(17, 0, 0, 0, false));
        modeParams.add(new ModeDefaultCookingParam(2, 0, 4, 45, true));
        modeParams.add(new ModeDefaultCookingParam(202, 0, 4, 120, true));
        modeParams.add(new ModeDefaultCookingParam(201, 0, 4, 120, false));
        modeParams.add(new ModeDefaultCookingParam(203, 0, 4, 120, false));
        modeParams.add(new ModeDefaultCookingParam(3, 130, 1, 420, true));
        modeParams.add(new ModeDefaultCookingParam(4, 120, 1, 1200, false));
        modeParams.add(new ModeDefaultCookingParam(5, 0, 4, 20, true));
        modeParams.add(new ModeDefaultCookingParam(7, 60, 1, 21600, true));
        modeParams.add(new ModeDefaultCookingParam(8, 90, 1, 14400, true));
        modeParams.add(new ModeDefaultCookingParam(9, 40, 1, 28800, true));
        modeParams.add(new ModeDefaultCookingParam(10, 0, 8, 30, false));
        modeParams.add(new ModeDefaultCookingParam(11, 0, 10, 60, false));
        modeParams.add(new ModeDefaultCookingParam(19, 100, 1, 1800, true));
        modeParams.add(new ModeDefaultCookingParam(20, 0, 5, 30, false));
        modeParams.add(new ModeDefaultCookingParam(14, 105, "short"));
        modeParams.add(new ModeDefaultCookingParam(15, 90, "long"));
        modeParams.add(new ModeDefaultCookingParam(18, 0, 0, 20, false));
        modeParams.add(new ModeDefaultCookingParam(16, 0));
        modeParams.add(new ModeDefaultCookingParam(20, 0, 5, 300, false));
        // The mode 6 rows differ by two string arguments: one row for each pairing of the three
        // first strings with the three second strings.
        modeParams.add(new ModeDefaultCookingParam(6, 480, "small", "soft"));
        modeParams.add(new ModeDefaultCookingParam(6, 540, "small", "waxy_soft"));
        modeParams.add(new ModeDefaultCookingParam(6, 900, "small", "hard"));
        modeParams.add(new ModeDefaultCookingParam(6, 600, "medium", "soft"));
        modeParams.add(new ModeDefaultCookingParam(6, 720, "medium", "waxy_soft"));
        modeParams.add(new ModeDefaultCookingParam(6, 1080, "medium", "hard"));
        modeParams.add(new ModeDefaultCookingParam(6, 660, "large", "soft"));
        modeParams.add(new ModeDefaultCookingParam(6, 780, "large", "waxy_soft"));
        modeParams.add(new ModeDefaultCookingParam(6, 1080, "large", "hard"));
    }

}
