/*
 * Builds the app's single Room database the first time getInstance is called, then hands the same
 * instance to every caller. The holder class defers construction until first use, and the
 * constructor stores the built database in a static field that getDatabase returns. Opening
 * registers the version 1 to 2 migration and permits queries on the main thread.
 */
package com.velronex.companion.db.manager;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velronex.companion.application.CompanionApplication;

public class AppDatabase {
    private static String dbName="companion_app.db";
    /**
     * Set once, by the constructor, when the holder class is first initialised.
     */
    private volatile static AbstractDatabase db;

    public synchronized AbstractDatabase getDatabase() {
        return db;
    }

    private AppDatabase(){
        // Main-thread queries are allowed so the blocking DAO calls in the command classes may run
        // on any thread; without the registered migration, Room cannot open a version-1 database
        // file.
        db = Room.databaseBuilder(CompanionApplication.getGlobalContext().getApplicationContext(), AbstractDatabase.class, dbName).addMigrations(MIGRATION_1_2).allowMainThreadQueries().build();
    }

    private final static class AppDatabaseHolder {
        /**
         * The JVM initialises this class at most once, on first access, and that initialisation is
         * thread-safe by the language rules.
         */
        private static AppDatabase instance = new AppDatabase();
    }

    public synchronized static AppDatabase getInstance() {
        return AppDatabaseHolder.instance;
    }

    /**
     * Adds the two shopping list tables; IF NOT EXISTS lets the statements run harmlessly when a
     * table is already there. The column names, types and NOT NULL flags must match what the
     * entities declare, or Room's schema check fails after migrating.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_group` (`groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `recipeId` INTEGER NOT NULL, `translationId` INTEGER NOT NULL, `servingAmount` INTEGER NOT NULL, `servingSizeId` INTEGER NOT NULL, `servingUnit` TEXT, `createdTime` TEXT, `lastUpdateTime` TEXT, `name` TEXT, `portrait` TEXT, `landscape` TEXT, `language` TEXT, PRIMARY KEY(`groupId`))");
            // The order column is backtick-quoted because ORDER is an SQL keyword.
            database.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_child` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `recipeId` INTEGER NOT NULL, `ingredientId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `isTicked` INTEGER NOT NULL, `name` TEXT, `unit` TEXT, `amount` TEXT, `createdTime` TEXT, `lastUpdateTime` TEXT, `categoryGroupId` INTEGER NOT NULL, `categoryGroupName` TEXT, `language` TEXT, PRIMARY KEY(`id`))");
        }
    };
}
