/*
 * Sorts cooking mode ids into groups 1 to 4 with chained equality checks, and the first matching
 * block decides. Only id 18 lands in group 2, and only id 6 lands in group 3.
 */
package app.recipe.ui2;

public class CookingModeGroups {
    // Maps a cooking mode id to its group; unlisted modes fall into group 4
    public static int cookingModeGroup(int modeId) {
        if (modeId == 17 ||
                modeId == 3 ||
                modeId == 4 ||
                modeId == 7 ||
                modeId == 8 ||
                modeId == 11 ||
                modeId == 9 ||
                modeId == 10 ||
                modeId == 19 ||
                modeId == 20) {
            return 4;
        }

        // Group 1 mixes small ids with 201, 202 and 203. For example 202 returns 1, while 12,
        // which is listed nowhere, returns 4.
        if (modeId == 16 ||
                modeId == 2 ||
                modeId == 201 ||
                modeId == 202 ||
                modeId == 203 ||
                modeId == 5 ||
                modeId == 14 ||
                modeId == 15) {
            return 1;
        }

        if (modeId == 18) {
            return 2;
        }

        if (modeId == 6) {
            return 3;
        }

        return 4;
    }
}
