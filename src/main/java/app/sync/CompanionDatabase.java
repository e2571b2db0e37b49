/*
 * Opens the app's Room database as one shared object and supplies the migrations between schema
 * versions 1 and 10 that Room may run when it opens an older file. The constructor builds the
 * database with all those migrations registered and stores it in a static field; getInstance hands
 * out the CompanionDatabase created when InstanceHolder is first loaded, and getDatabase returns
 * the stored database. Each single-step migration makes one change, and each multi-step migration
 * repeats the single-step changes of its range in version order, so Room can jump from an old
 * version in one go. The static helpers at the end hold SQL that several migrations share.
 */
package app.sync;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.db.manager.AbstractDatabase;


/**
 * Both fields are static, so every instance shares the same database reference and file name.
 */
public class CompanionDatabase {
    /**
     * Assigned by each constructor run, so a later construction replaces the Room instance every
     * caller sees; it stays null until the first construction.
     */
    public static AbstractDatabase database;

    /**
     * File name Room resolves inside the app's database directory; it is read only when the
     * constructor runs, so changing it afterwards does not move a database that is already built.
     */
    public static String databaseName = "companion_app.db";

    /**
     * Building a Room database does not open the file; Room opens it, and runs any migration, on
     * the first access that needs a connection, so schema errors surface there rather than here.
     */
    public CompanionDatabase() {
        // For an upgrade, Room follows a path through the registered migrations, taking at each
        // step the one that reaches furthest without passing the declared version. If that version
        // were 10, a version-3 file would run migration3To10 alone, and a version-1 file would run
        // migration1To3 and then migration3To10. Room throws on open when no path exists.
        // allowMainThreadQueries turns off Room's check that otherwise throws when a query runs on
        // the main thread.
        database = Room
                .databaseBuilder(CompanionApplication.getAppContext(), AbstractDatabase.class, databaseName)
                .addMigrations(migration1To2, migration1To3, migration2To3, migration2To4, migration2To5, migration2To6,
                        migration2To7, migration2To8, migration2To9, migration2To10, migration3To4, migration3To5,
                        migration3To6, migration3To7, migration3To8, migration3To9, migration3To10, migration4To5,
                        migration4To6, migration4To7, migration4To8, migration4To9, migration4To10, migration5To6,
                        migration5To7, migration5To8, migration5To9, migration5To10, migration6To7, migration6To8,
                        migration6To9, migration6To10, migration7To8, migration7To9, migration7To10, migration8To9,
                        migration8To10, migration9To10)
                .allowMainThreadQueries().build();
    }

    /**
     * Lazy holder: the JVM initialises this nested class, and so creates the CompanionDatabase,
     * only on its first use, and class initialisation runs once even when several threads arrive
     * together.
     */
    public static final class InstanceHolder {
        /**
         * Created during class initialisation, so the application context the constructor reads
         * must already be available at that point.
         */
        public static CompanionDatabase instance = new CompanionDatabase();

        /**
         * Calling this static method is what first triggers the holder's class initialisation.
         */
        public static CompanionDatabase get() {
            return instance;
        }
    }

    /**
     * Entry point for callers: the first call loads InstanceHolder and so builds the Room
     * database, and later calls return that same object.
     */
    public static synchronized CompanionDatabase getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Returns the static field rather than state of this object, so any instance yields the most
     * recently built database; the lock is taken on the instance it is called on.
     */
    public synchronized AbstractDatabase getDatabase() {
        return database;
    }

    /**
     * What each single step adds: 1→2 creates both shopping list tables, 2→3 isCanFuzzyMerge on
     * children, 3→4 status and source on groups, 4→5 the watermark columns, 5→6 forceMerge, 6→7
     * categoryGroupOrder, 7→8 deviceType and deviceTypes, 8→9 the survey table, 9→10 the promotion
     * table. Each multi-step migration below must contain exactly the statements of the single
     * steps in its range, because Room runs only the one migration it picked for that jump.
     */
    public final static Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // After migrating, Room compares each table with the entity it expects and throws on a
            // mismatch in column names, types, nullability or primary key, so this SQL has to stay
            // in step with the entity fields. IF NOT EXISTS lets the statement pass on a file that
            // already has the table.
            database.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_group` (`groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `recipeId` INTEGER NOT NULL, `translationId` INTEGER NOT NULL, `servingAmount` INTEGER NOT NULL, `servingSizeId` INTEGER NOT NULL, `servingUnit` TEXT" +
                    ", `createdTime` TEXT" +
                    ", `lastUpdateTime` TEXT" +
                    ", `name` TEXT" +
                    ", `portrait` TEXT" +
                    ", `landscape` TEXT" +
                    ", `language` TEXT, PRIMARY KEY(`groupId`))");
            // The order column is quoted because ORDER is an SQL keyword. groupId is a plain
            // column with no foreign key, so SQL itself does not tie a child row to its group.
            database.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_child` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `recipeId` INTEGER NOT NULL, `ingredientId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `isTicked` INTEGER NOT NULL" +
                    ", `name` TEXT" +
                    ", `unit` TEXT" +
                    ", `amount` TEXT" +
                    ", `createdTime` TEXT" +
                    ", `lastUpdateTime` TEXT" +
                    ", `categoryGroupId` INTEGER NOT NULL" +
                    ", `categoryGroupName` TEXT" +
                    ", `language` TEXT, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Takes a version-1 file to version 3 in one jump; any further upgrade then starts from a
     * version-3 migration.
     */
    public final static Migration migration1To3 = new Migration(1, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Calls the 1→2 object directly so both table definitions are kept in one place; only
            // the SQL runs, with no Room bookkeeping in between.
            migration1To2.migrate(database);
            // SQLite refuses to add a NOT NULL column without a non-null default; DEFAULT 0 meets
            // that and gives every existing child row 0.
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * The single change between versions 2 and 3.
     */
    public final static Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Covers 2→3 and 3→4 in one jump.
     */
    public final static Migration migration2To4 = new Migration(2, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
            // Nullable TEXT, so existing group rows read NULL for status and for source.
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
        }
    };

    /**
     * Covers 2→5: the 2→4 statements, then the watermark columns.
     */
    public final static Migration migration2To5 = new Migration(2, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            // Uses the shared helper so the watermark SQL is identical in every migration whose
            // range includes 4→5.
            applyWatermarkMigration(database);
        }
    };

    /**
     * Covers 2→6; the last statement is the 5→6 step.
     */
    public final static Migration migration2To6 = new Migration(2, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            // Existing child rows get 0 for forceMerge.
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Covers 2→7; the last statement is the 6→7 step.
     */
    public final static Migration migration2To7 = new Migration(2, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            // Existing child rows start at -1 for categoryGroupOrder, not 0.
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
        }
    };

    /**
     * Covers 2→8, ending with the two 7→8 device columns.
     */
    public final static Migration migration2To8 = new Migration(2, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            // Nullable TEXT, so existing group rows read NULL for both device columns.
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
        }
    };

    /**
     * Covers 2→9; the survey table is created last.
     */
    public final static Migration migration2To9 = new Migration(2, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            // The survey table uses IF NOT EXISTS, so a file that already has it is left unchanged
            // by this call.
            applySurveyMigration(database);
        }
    };

    /**
     * The longest jump from version 2: every single-step change from 2→3 through 9→10, in that
     * order.
     */
    public final static Migration migration2To10 = new Migration(2, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `isCanFuzzyMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
            // Promotion table last, matching the 9→10 step.
            applyPromotionMigration(database);
        }
    };

    /**
     * Covers 3→4 only: status and source on groups.
     */
    public final static Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
        }
    };

    /**
     * Covers 3→5: the 3→4 columns, then the watermark columns.
     */
    public final static Migration migration3To5 = new Migration(3, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
        }
    };

    /**
     * Covers 3→6, adding forceMerge after the watermark columns.
     */
    public final static Migration migration3To6 = new Migration(3, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Covers 3→7, ending with categoryGroupOrder.
     */
    public final static Migration migration3To7 = new Migration(3, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
        }
    };

    /**
     * Covers 3→8, ending with the device columns.
     */
    public final static Migration migration3To8 = new Migration(3, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
        }
    };

    /**
     * Covers 3→9, ending with the survey table.
     */
    public final static Migration migration3To9 = new Migration(3, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
        }
    };

    /**
     * Covers 3→10; a version-1 file upgraded to 10 runs this right after migration1To3, so between
     * them each step from 1→2 to 9→10 runs once.
     */
    public final static Migration migration3To10 = new Migration(3, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `status` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `source` TEXT ");
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
            applyPromotionMigration(database);
        }
    };

    /**
     * Only the watermark columns; every migration whose range includes 4→5 calls the same helper.
     */
    public final static Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applyWatermarkMigration(database);
        }
    };

    /**
     * Covers 4→6: watermark columns, then forceMerge.
     */
    public final static Migration migration4To6 = new Migration(4, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Covers 4→7, ending with categoryGroupOrder.
     */
    public final static Migration migration4To7 = new Migration(4, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
        }
    };

    /**
     * Covers 4→8, ending with the device columns.
     */
    public final static Migration migration4To8 = new Migration(4, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
        }
    };

    /**
     * Covers 4→9, ending with the survey table.
     */
    public final static Migration migration4To9 = new Migration(4, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
        }
    };

    /**
     * Covers 4→10, ending with the promotion table.
     */
    public final static Migration migration4To10 = new Migration(4, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applyWatermarkMigration(database);
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
            applyPromotionMigration(database);
        }
    };

    /**
     * Ranges that start at 5 or later leave out the watermark step, since adding those columns to
     * a table that already has them would fail with a duplicate column error.
     */
    public final static Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Covers 5→7: forceMerge, then categoryGroupOrder.
     */
    public final static Migration migration5To7 = new Migration(5, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
        }
    };

    /**
     * Covers 5→8, ending with the device columns.
     */
    public final static Migration migration5To8 = new Migration(5, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
        }
    };

    /**
     * Covers 5→9, ending with the survey table.
     */
    public final static Migration migration5To9 = new Migration(5, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
        }
    };

    /**
     * Covers 5→10, ending with the promotion table.
     */
    public final static Migration migration5To10 = new Migration(5, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `forceMerge` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
            applyPromotionMigration(database);
        }
    };

    /**
     * Covers 6→7 only: categoryGroupOrder with a default of -1.
     */
    public final static Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
        }
    };

    /**
     * Covers 6→8: categoryGroupOrder, then the device columns.
     */
    public final static Migration migration6To8 = new Migration(6, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
        }
    };

    /**
     * Covers 6→9, ending with the survey table.
     */
    public final static Migration migration6To9 = new Migration(6, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
        }
    };

    /**
     * Covers 6→10, ending with the promotion table.
     */
    public final static Migration migration6To10 = new Migration(6, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_child` ADD COLUMN `categoryGroupOrder` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
            applyPromotionMigration(database);
        }
    };

    /**
     * Covers 7→8 only: the two nullable device columns on groups.
     */
    public final static Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
        }
    };

    /**
     * Covers 7→9: device columns, then the survey table.
     */
    public final static Migration migration7To9 = new Migration(7, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
        }
    };

    /**
     * Covers 7→10: device columns, survey table, promotion table.
     */
    public final static Migration migration7To10 = new Migration(7, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceType` TEXT ");
            database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `deviceTypes` TEXT ");
            applySurveyMigration(database);
            applyPromotionMigration(database);
        }
    };

    /**
     * Covers 8→9 only, creating the survey table.
     */
    public final static Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applySurveyMigration(database);
        }
    };

    /**
     * Covers 8→10: survey table, then promotion table.
     */
    public final static Migration migration8To10 = new Migration(8, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applySurveyMigration(database);
            applyPromotionMigration(database);
        }
    };

    /**
     * Covers 9→10 only, creating the promotion table.
     */
    public final static Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            applyPromotionMigration(database);
        }
    };

    /**
     * Indirection shared by every migration whose range includes 4→5, so editing the watermark
     * columns changes all of those migrations at once.
     */
    public static void applyWatermarkMigration(SupportSQLiteDatabase database) {
        addWatermarkColumns(database);
    }

    /**
     * Shared by every migration whose range includes 8→9.
     */
    public static void applySurveyMigration(SupportSQLiteDatabase database) {
        createSurveyTable(database);
    }

    /**
     * Shared by every migration whose range includes 9→10.
     */
    public static void applyPromotionMigration(SupportSQLiteDatabase database) {
        createPromotionTable(database);
    }

    /**
     * Same layout as app_survey apart from the link-click flag column. The flag columns are
     * INTEGER NOT NULL with default 0, so a row inserted without them stores 0; the dates are kept
     * as TEXT.
     */
    public static void createPromotionTable(SupportSQLiteDatabase database) {
        // The pieces join into plain column definitions, e.g. "DEFAULT " + "0, " becomes DEFAULT
        // 0,; the extra spaces before some column names do not matter to SQLite.
        database.execSQL("CREATE TABLE IF NOT EXISTS `app_promotion` (" +
                "`id` INTEGER NOT NULL DEFAULT " + "0, " +
                "`fromDate` TEXT, " +
                " `endDate` TEXT, " +
                " `showDate` TEXT, " +
                " `language` TEXT, " +
                " `title` TEXT, " +
                " `content` TEXT, " +
                " `url` TEXT," +
                " `isShowNextTime` INTEGER NOT NULL DEFAULT " + "0, " +
                "`isClickPromotionLink` INTEGER NOT NULL DEFAULT " + "0, " +
                "`isDoNotShowAgain` INTEGER NOT NULL DEFAULT " + "0, " +
                "`appVersion` INTEGER NOT NULL DEFAULT " + "0, " +
                "`isEnable` INTEGER NOT NULL DEFAULT " + "0, " +
                "`default1` INTEGER NOT NULL DEFAULT " + "0, " +
                "`default2` TEXT, " +
                " PRIMARY KEY(`id`))");
    }

    /**
     * Same layout as app_promotion apart from the link-click flag column; IF NOT EXISTS makes a
     * repeat call on the same file do nothing.
     */
    public static void createSurveyTable(SupportSQLiteDatabase database) {
        // Built the same way as the promotion SQL, so the column list here has to match the survey
        // entity Room checks after the migration.
        database.execSQL("CREATE TABLE IF NOT EXISTS `app_survey` (" +
                "`id` INTEGER NOT NULL DEFAULT " + "0, " +
                "`fromDate` TEXT, " +
                " `endDate` TEXT, " +
                " `showDate` TEXT, " +
                " `language` TEXT, " +
                " `title` TEXT, " +
                " `content` TEXT, " +
                " `url` TEXT," +
                " `isShowNextTime` INTEGER NOT NULL DEFAULT " + "0, " +
                "`isClickSurveyLink` INTEGER NOT NULL DEFAULT " + "0, " +
                "`isDoNotShowAgain` INTEGER NOT NULL DEFAULT " + "0, " +
                "`appVersion` INTEGER NOT NULL DEFAULT " + "0, " +
                "`isEnable` INTEGER NOT NULL DEFAULT " + "0, " +
                "`default1` INTEGER NOT NULL DEFAULT " + "0, " +
                "`default2` TEXT, " +
                " PRIMARY KEY(`id`))");
    }

    /**
     * Adds a watermark id that existing group rows get as 0, plus two nullable text columns. A
     * second call on the same table throws, because SQLite rejects a duplicate column, so each
     * migration range includes it at most once.
     */
    public static void addWatermarkColumns(SupportSQLiteDatabase database) {
        // "DEFAULT " + "0" joins to DEFAULT 0, the non-null default SQLite needs before it will
        // add a NOT NULL column.
        database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `watermarkId` INTEGER NOT NULL DEFAULT " + "0");
        // Nullable, so existing group rows read NULL for the name.
        database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `watermarkName` TEXT ");
        // Nullable, so existing group rows read NULL for the image URL.
        database.execSQL("ALTER TABLE `shopping_list_group` ADD COLUMN `watermarkImgUrl` TEXT ");
    }
}
