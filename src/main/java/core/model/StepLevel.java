package core.model;

public class StepLevel {

    public static final StepLevel STEP_0 = new StepLevel(0, false);
    public static final StepLevel STEP_1 = new StepLevel(1, true);
    public static final StepLevel STEP_2 = new StepLevel(2, false);
    public static final StepLevel STEP_3 = new StepLevel(3, true);
    public static final StepLevel STEP_4 = new StepLevel(4, false);
    public static final StepLevel STEP_5 = new StepLevel(5, true);
    public static final StepLevel STEP_6 = new StepLevel(6, false);
    public static final StepLevel STEP_7 = new StepLevel(7, true);
    public static final StepLevel STEP_8 = new StepLevel(8, false);
    public static final StepLevel STEP_9 = new StepLevel(9, true);

    public static final StepLevel STEP_10 = new StepLevel(10, false);
    public static final StepLevel STEP_10_ALT = new StepLevel(10, true);

    /**
     * For entries 0 to 10 the index equals the level; STEP_10_ALT sits at index 11 with level 10.
     * Odd levels are flagged.
     */
    public static final StepLevel[] STEPS = {STEP_0, STEP_1, STEP_2, STEP_3, STEP_4,
        STEP_5, STEP_6, STEP_7, STEP_8, STEP_9, STEP_10, STEP_10_ALT};

    public final int level;

    public final boolean flag;

    public StepLevel(int level, boolean flag) {
        this.level = level;
        this.flag = flag;
    }

    // True for a lower level, or for the same level when this one is unflagged or is STEP_9.
    public boolean isBefore(StepLevel other) {
        // && binds tighter than ||, so the STEP_9 test applies only to equal levels. STEP_9 is
        // matched by identity.
        return (level < other.level) || (!flag || STEP_9 == this) && (level == other.level);
    }

    // An unflagged level moves on to the following entry of STEPS; a flagged one stays.
    public StepLevel next() {
        // Only even levels reach here, so level + 1 stays in range; STEP_10 moves to index 11,
        // STEP_10_ALT.
        return flag ? this : STEPS[level + 1];
    }

    // A flagged level goes back to the entry before it, or to STEP_0 when that entry is flagged too.
    public StepLevel previous() {
        if (flag) {
            // Flagged levels are at least 1. STEP_10_ALT goes to index 9, STEP_9, which is
            // flagged, so it returns STEP_0.
            StepLevel stepLevel = STEPS[level - 1];
            return stepLevel.flag ? STEP_0 : stepLevel;
        }
        return this;
    }


}
