/*
 * Defines the concrete Room database behind AbstractDatabase: createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and validates six tables at schema version 10. The
 * other overrides give Room the tracked table names, an empty auto-migration setup and the
 * type-converter needs of each DAO. The six table names recur in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so adding or renaming a table
 * means changing all five places together. The ten DAO getters each build their implementation
 * lazily on first call, cache it in a volatile field and return that same instance afterwards, all
 * locking on this database object.
 */
package com.velronex.companion.db.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.dao.PairedDeviceDao;
import app.dao.PairedDeviceDaoImpl;
import app.dao.PromotionDao;
import app.dao.PromotionDaoImpl;
import app.dao.RecordDao;
import app.dao.SearchHistoryDao;
import app.dao.SearchHistoryDaoImpl;
import app.dao.SessionDao;
import app.dao.ShoppingListChildDaoImpl;
import app.dao.ShoppingItemDao;
import app.dao.ShoppingListGroupDaoImpl;
import app.dao.SurveyDaoImpl;

import com.velronex.companion.db.dao.DeviceEntityDao;
import com.velronex.companion.db.dao.DeviceEntityDao_Impl;
import com.velronex.companion.db.dao.SearchHistoryDao_Impl;
import com.velronex.companion.db.dao.ShoppingListChildDao;
import com.velronex.companion.db.dao.ShoppingListChildDao_Impl;
import com.velronex.companion.db.dao.ShoppingListGroupDao;
import com.velronex.companion.db.dao.ShoppingListGroupDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one cached DAO per field below; each field starts null and is set at most once, by its own
 * getter, while holding the lock on this instance.
 */
public final class AbstractDatabase_Impl extends AbstractDatabase {
  /**
   * Volatile so the unlocked null check in promotionDao sees either null or a fully constructed
   * PromotionDaoImpl, never a partly built one; every cached DAO field below is volatile for the
   * same reason.
   */
  public volatile PromotionDao _recipeDao;

  /**
   * Set only by getSurveyDao, which stores a SurveyDaoImpl here.
   */
  public volatile RecordDao _stepDao;

  /**
   * Set only by pairedDeviceDao, with a PairedDeviceDaoImpl.
   */
  public volatile PairedDeviceDao _ingredientDao;

  /**
   * Set only by sessionDao, with a ShoppingListChildDaoImpl.
   */
  public volatile SessionDao _historyDao;

  /**
   * Set only by shoppingItemDao, with a ShoppingListGroupDaoImpl.
   */
  public volatile ShoppingItemDao _settingsDao;

  /**
   * Set only by searchHistoryDao, with the SearchHistoryDaoImpl from app.dao.
   */
  public volatile SearchHistoryDao _favoriteDao;

  /**
   * Set only by getShoppingListGroupDao; it holds a ShoppingListGroupDao_Impl, which is a
   * different object from the one cached in _settingsDao.
   */
  public volatile ShoppingListGroupDao _shoppingListGroupDao;

  public volatile ShoppingListChildDao _shoppingListChildDao;

  /**
   * Set only by deviceEntityDao, with a DeviceEntityDao_Impl.
   */
  public volatile DeviceEntityDao _deviceEntityDao;

  /**
   * Fully qualified because app.dao also has a type named SearchHistoryDao, cached in
   * _favoriteDao; each of the two types gets its own field and instance.
   */
  public volatile com.velronex.companion.db.dao.SearchHistoryDao _searchHistoryDao;

  /**
   * Room calls this while the database is being set up. It only builds the helper; tables are
   * created, migrated or validated later, when the helper first opens the database.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // A null configuration.name gives an in-memory database in the SupportSQLite helpers;
    // otherwise it names the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
          // Runs on a brand-new database, and again after dropAllTables during a destructive
          // migration. IF NOT EXISTS keeps a repeated call from failing, and since no table
          // declares a foreign key, the creation order does not matter.
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            // Every NOT NULL column here must appear with notNull true in onValidateSchema, and
            // every plain column with false. For example, isEnable is INTEGER NOT NULL here and
            // Column("isEnable", "INTEGER", true, ...) below; a mismatch fails validation on the
            // next open.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `app_promotion` (`id` INTEGER NOT NULL, `fromDate` TEXT, `endDate` TEXT, `language` TEXT, `title` TEXT, `content` TEXT, `url` TEXT, `showDate` TEXT, `isShowNextTime` INTEGER NOT NULL, `isClickPromotionLink` INTEGER NOT NULL, `isDoNotShowAgain` INTEGER NOT NULL, `appVersion` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL, `default1` INTEGER NOT NULL, `default2` TEXT, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `app_survey` (`id` INTEGER NOT NULL, `fromDate` TEXT, `endDate` TEXT, `language` TEXT, `title` TEXT, `content` TEXT, `url` TEXT, `showDate` TEXT, `isShowNextTime` INTEGER NOT NULL, `isClickSurveyLink` INTEGER NOT NULL, `isDoNotShowAgain` INTEGER NOT NULL, `appVersion` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL, `default1` INTEGER NOT NULL, `default2` TEXT, PRIMARY KEY(`id`))");
            // search_history is keyed by recipeName, so a second row with the same name collides
            // with the primary key instead of adding a duplicate.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`recipeName` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`recipeName`))");
            // paired_device uses the TEXT deviceId as its key, so a device appears at most once;
            // every other column accepts null.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `paired_device` (`deviceId` TEXT NOT NULL, `aesKey` TEXT, `iv` TEXT, `companionAppId` TEXT, `deviceName` TEXT, `companionName` TEXT, `iotCommandToken` TEXT, PRIMARY KEY(`deviceId`))");
            // shopping_list_group is keyed by groupId, which shopping_list_child rows repeat in
            // their own groupId column.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_group` (`groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `recipeId` INTEGER NOT NULL, `translationId` INTEGER NOT NULL, `servingAmount` INTEGER NOT NULL, `servingSizeId` INTEGER NOT NULL, `servingUnit` TEXT, `createdTime` TEXT, `lastUpdateTime` TEXT, `name` TEXT, `portrait` TEXT, `landscape` TEXT, `language` TEXT, `status` TEXT, `source` TEXT, `deviceType` TEXT, `deviceTypes` TEXT, `watermarkId` INTEGER NOT NULL, `watermarkName` TEXT, `watermarkImgUrl` TEXT, PRIMARY KEY(`groupId`))");
            // `order` needs its backticks because ORDER is an SQL keyword; the statements quote
            // every name the same way.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_child` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `recipeId` INTEGER NOT NULL, `ingredientId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `isTicked` INTEGER NOT NULL, `name` TEXT, `unit` TEXT, `amount` TEXT, `createdTime` TEXT, `lastUpdateTime` TEXT, `forceMerge` INTEGER NOT NULL, `categoryGroupId` INTEGER NOT NULL, `categoryGroupName` TEXT, `categoryGroupOrder` INTEGER NOT NULL, `language` TEXT, `isCanFuzzyMerge` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // room_master_table keeps one row holding the identity hash. RoomOpenHelper reads it
            // back on later opens and compares it with the hash given to its constructor, so this
            // string must equal that constructor's first hash argument.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE overwrites the row with the same id, so recreating the tables
            // never leaves a second hash row behind.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6680942248e69ba801163cdd0356dc8d')");
          }

          // Used for destructive migration. room_master_table is left in place, and the
          // createAllTables call that follows overwrites its row. Callbacks get
          // onDestructiveMigration only after all six tables are gone.
          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            // IF EXISTS lets this run on a database where only some tables were created, without
            // raising an error.
            _db.execSQL("DROP TABLE IF EXISTS `app_promotion`");
            _db.execSQL("DROP TABLE IF EXISTS `app_survey`");
            _db.execSQL("DROP TABLE IF EXISTS `search_history`");
            _db.execSQL("DROP TABLE IF EXISTS `paired_device`");
            _db.execSQL("DROP TABLE IF EXISTS `shopping_list_group`");
            _db.execSQL("DROP TABLE IF EXISTS `shopping_list_child`");
            // The null check lets this run when no callback list is set.
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(_db);
              }
            }
          }

          // RoomOpenHelper calls this after createAllTables on a new database, so callbacks can
          // seed rows into tables that already exist.
          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set first so that the tracker setup and the onOpen callbacks below
            // already see the open database.
            mDatabase = _db;
            // Initialised before the callbacks run, so a callback that queries or writes already
            // finds the tracker ready.
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          // Nothing needs to happen before migrations for this schema.
          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
          }

          // Runs after migrations and before validation.
          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
            // Removes any full-text-search sync triggers present in the database; no table here is
            // an FTS table, so createAllTables never makes such triggers.
            DBUtil.dropFtsSyncTriggers(_db);
          }

          // Checks the tables in turn: it builds the expected TableInfo and compares it with
          // TableInfo.read, which reads the table's actual columns, foreign keys and indices from
          // the database. The first mismatch returns false with an Expected/Found message and
          // skips the tables after it, and RoomOpenHelper treats that result as a failed open.
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Capacity 15 matches the 15 columns. In each Column, the fourth argument is the
            // column's position in the primary key: 1 for id and 0 for every column outside it.
            // The null argument means no DEFAULT clause.
            final HashMap<String, TableInfo.Column> _columnsApp_promotion = new HashMap<String, TableInfo.Column>(15);
            _columnsApp_promotion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("showDate", new TableInfo.Column("showDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("isShowNextTime", new TableInfo.Column("isShowNextTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("isClickPromotionLink", new TableInfo.Column("isClickPromotionLink", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("isDoNotShowAgain", new TableInfo.Column("isDoNotShowAgain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("default1", new TableInfo.Column("default1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_promotion.put("default2", new TableInfo.Column("default2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // Both sets stay empty because the CREATE statement declares no foreign keys and no
            // indices; an index added to the table without being added here would make equals
            // fail.
            final HashSet<TableInfo.ForeignKey> _foreignKeysApp_promotion = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesApp_promotion = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoApp_promotion = new TableInfo("app_promotion", _columnsApp_promotion, _foreignKeysApp_promotion, _indicesApp_promotion);
            // If a migration left app_promotion without, say, default2, the read info lacks that
            // column, equals returns false, and the message lists both versions.
            final TableInfo _existingApp_promotion = TableInfo.read(_db, "app_promotion");
            if (! _infoApp_promotion.equals(_existingApp_promotion)) {
              // The message names the table and its entity class, then prints both TableInfo
              // values so the differing column can be spotted.
              return new RoomOpenHelper.ValidationResult(false, "app_promotion(com.velronex.companion.db.table.AppPromotionTable).\n"
                      + " Expected:\n" + _infoApp_promotion + "\n"
                      + " Found:\n" + _existingApp_promotion);
            }
            // app_survey mirrors app_promotion column for column, except that isClickSurveyLink
            // takes the place of isClickPromotionLink.
            final HashMap<String, TableInfo.Column> _columnsApp_survey = new HashMap<String, TableInfo.Column>(15);
            _columnsApp_survey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("showDate", new TableInfo.Column("showDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("isShowNextTime", new TableInfo.Column("isShowNextTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("isClickSurveyLink", new TableInfo.Column("isClickSurveyLink", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("isDoNotShowAgain", new TableInfo.Column("isDoNotShowAgain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("default1", new TableInfo.Column("default1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApp_survey.put("default2", new TableInfo.Column("default2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysApp_survey = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesApp_survey = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoApp_survey = new TableInfo("app_survey", _columnsApp_survey, _foreignKeysApp_survey, _indicesApp_survey);
            final TableInfo _existingApp_survey = TableInfo.read(_db, "app_survey");
            if (! _infoApp_survey.equals(_existingApp_survey)) {
              return new RoomOpenHelper.ValidationResult(false, "app_survey(com.velronex.companion.db.table.AppSurveyEntity).\n"
                      + " Expected:\n" + _infoApp_survey + "\n"
                      + " Found:\n" + _existingApp_survey);
            }
            // Two columns: recipeName is the sole primary key column at position 1, and searchTime
            // is a required INTEGER.
            final HashMap<String, TableInfo.Column> _columnsSearch_history = new HashMap<String, TableInfo.Column>(2);
            _columnsSearch_history.put("recipeName", new TableInfo.Column("recipeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsSearch_history.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSearch_history = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSearch_history = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoSearch_history = new TableInfo("search_history", _columnsSearch_history, _foreignKeysSearch_history, _indicesSearch_history);
            final TableInfo _existingSearch_history = TableInfo.read(_db, "search_history");
            if (! _infoSearch_history.equals(_existingSearch_history)) {
              return new RoomOpenHelper.ValidationResult(false, "search_history(com.velronex.companion.db.table.SearchHistoryTable).\n"
                      + " Expected:\n" + _infoSearch_history + "\n"
                      + " Found:\n" + _existingSearch_history);
            }
            // deviceId is the only NOT NULL column; the six others are nullable TEXT, so they are
            // given notNull false.
            final HashMap<String, TableInfo.Column> _columnsPaired_device = new HashMap<String, TableInfo.Column>(7);
            _columnsPaired_device.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsPaired_device.put("aesKey", new TableInfo.Column("aesKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsPaired_device.put("iv", new TableInfo.Column("iv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsPaired_device.put("companionAppId", new TableInfo.Column("companionAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsPaired_device.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsPaired_device.put("companionName", new TableInfo.Column("companionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsPaired_device.put("iotCommandToken", new TableInfo.Column("iotCommandToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysPaired_device = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesPaired_device = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoPaired_device = new TableInfo("paired_device", _columnsPaired_device, _foreignKeysPaired_device, _indicesPaired_device);
            final TableInfo _existingPaired_device = TableInfo.read(_db, "paired_device");
            if (! _infoPaired_device.equals(_existingPaired_device)) {
              return new RoomOpenHelper.ValidationResult(false, "paired_device(com.velronex.companion.db.table.DeviceEntity).\n"
                      + " Expected:\n" + _infoPaired_device + "\n"
                      + " Found:\n" + _existingPaired_device);
            }
            // 20 columns with groupId as the primary key; here each INTEGER column is NOT NULL and
            // each TEXT column is nullable.
            final HashMap<String, TableInfo.Column> _columnsShopping_list_group = new HashMap<String, TableInfo.Column>(20);
            _columnsShopping_list_group.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("recipeId", new TableInfo.Column("recipeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("translationId", new TableInfo.Column("translationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("servingAmount", new TableInfo.Column("servingAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("servingSizeId", new TableInfo.Column("servingSizeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("servingUnit", new TableInfo.Column("servingUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("portrait", new TableInfo.Column("portrait", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("landscape", new TableInfo.Column("landscape", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("deviceTypes", new TableInfo.Column("deviceTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("watermarkId", new TableInfo.Column("watermarkId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("watermarkName", new TableInfo.Column("watermarkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_group.put("watermarkImgUrl", new TableInfo.Column("watermarkImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysShopping_list_group = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesShopping_list_group = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoShopping_list_group = new TableInfo("shopping_list_group", _columnsShopping_list_group, _foreignKeysShopping_list_group, _indicesShopping_list_group);
            final TableInfo _existingShopping_list_group = TableInfo.read(_db, "shopping_list_group");
            if (! _infoShopping_list_group.equals(_existingShopping_list_group)) {
              return new RoomOpenHelper.ValidationResult(false, "shopping_list_group(com.velronex.companion.db.table.ShoppingListGroupTable).\n"
                      + " Expected:\n" + _infoShopping_list_group + "\n"
                      + " Found:\n" + _existingShopping_list_group);
            }
            // groupId is a plain column with no foreign key, so deleting a group row leaves its
            // child rows in place. As in the group table, INTEGER columns are NOT NULL and TEXT
            // columns are nullable.
            final HashMap<String, TableInfo.Column> _columnsShopping_list_child = new HashMap<String, TableInfo.Column>(18);
            _columnsShopping_list_child.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("recipeId", new TableInfo.Column("recipeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("ingredientId", new TableInfo.Column("ingredientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("isTicked", new TableInfo.Column("isTicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("forceMerge", new TableInfo.Column("forceMerge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("categoryGroupId", new TableInfo.Column("categoryGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("categoryGroupName", new TableInfo.Column("categoryGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("categoryGroupOrder", new TableInfo.Column("categoryGroupOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsShopping_list_child.put("isCanFuzzyMerge", new TableInfo.Column("isCanFuzzyMerge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysShopping_list_child = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesShopping_list_child = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoShopping_list_child = new TableInfo("shopping_list_child", _columnsShopping_list_child, _foreignKeysShopping_list_child, _indicesShopping_list_child);
            final TableInfo _existingShopping_list_child = TableInfo.read(_db, "shopping_list_child");
            if (! _infoShopping_list_child.equals(_existingShopping_list_child)) {
              return new RoomOpenHelper.ValidationResult(false, "shopping_list_child(com.velronex.companion.db.table.ShoppingListChildTable).\n"
                      + " Expected:\n" + _infoShopping_list_child + "\n"
                      + " Found:\n" + _existingShopping_list_child);
            }
            // Reached only when all six tables matched.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "6680942248e69ba801163cdd0356dc8d", "698760ca519026683c114ed97203b017"))
        .build();
    // The factory comes from the database configuration. The RoomOpenHelper passed as the callback
    // is what runs the delegate methods above once the database is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes all rows but keeps the tables and room_master_table. assertNotMainThread throws when
   * this is called on the main thread, unless the configuration allows main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction, so a failure partway through leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_promotion`");
      _db.execSQL("DELETE FROM `app_survey`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `paired_device`");
      _db.execSQL("DELETE FROM `shopping_list_group`");
      _db.execSQL("DELETE FROM `shopping_list_child`");
      // Without this call, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log into the main database file before compacting; the cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had an
      // outer transaction open, which the nested endTransaction above leaves open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the six tables whose changes the tracker watches. The maps are empty because the schema
   * has no FTS shadow tables and no views. A table left out of this list would not notify
   * observers when it is written.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_promotion","app_survey","search_history","paired_device","shopping_list_group","shopping_list_child");
  }

  /**
   * No auto-migrations are declared, so any version change relies on migrations from the
   * configuration or on destructive fallback; Arrays.asList() with no arguments gives an empty
   * fixed-size list.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  /**
   * Empty, matching the absence of auto-migrations, so no AutoMigrationSpec has to be supplied to
   * the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Room checks each listed converter class against those supplied to the builder. The map has one
   * entry for each of the ten DAO getters below.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PromotionDao.class, PromotionDaoImpl.getRequiredConverters());
    // The key for each entry is the interface returned by a getter, and the value comes from the
    // implementation that getter builds. For example, RecordDao pairs with SurveyDaoImpl, as in
    // getSurveyDao.
    _typeConvertersMap.put(RecordDao.class, SurveyDaoImpl.getRequiredConverters());
    // This key is app.dao.SearchHistoryDao. The other SearchHistoryDao, from the db.dao package,
    // has its own entry at the end, so the two keys do not overwrite each other.
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PairedDeviceDao.class, PairedDeviceDaoImpl.getRequiredConverters());
    // ShoppingItemDao pairs with ShoppingListGroupDaoImpl, the class that shoppingItemDao builds.
    _typeConvertersMap.put(ShoppingItemDao.class, ShoppingListGroupDaoImpl.getRequiredConverters());
    // SessionDao pairs with ShoppingListChildDaoImpl, matching sessionDao.
    _typeConvertersMap.put(SessionDao.class, ShoppingListChildDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingListGroupDao.class, ShoppingListGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingListChildDao.class, ShoppingListChildDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceEntityDao.class, DeviceEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.velronex.companion.db.dao.SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read serves every call after the first. All the getters
   * lock on the same database instance, so first calls to different getters wait on one another.
   */
  @Override
  public PromotionDao promotionDao() {
    if (_recipeDao != null) {
      return _recipeDao;
    } else {
      synchronized(this) {
        // Re-checked inside the lock because another thread may have stored the DAO between the
        // unlocked check and entering this block; without it, two PromotionDaoImpl objects could
        // be created.
        if(_recipeDao == null) {
          // The DAO is given this database instance and is built at most once per database object.
          _recipeDao = new PromotionDaoImpl(this);
        }
        return _recipeDao;
      }
    }
  }

  @Override
  public RecordDao getSurveyDao() {
    // Same one-time construction as promotionDao. The instance is a SurveyDaoImpl.
    if (_stepDao != null) {
      return _stepDao;
    } else {
      synchronized(this) {
        // Re-check under the lock, for the same reason as in promotionDao.
        if(_stepDao == null) {
          _stepDao = new SurveyDaoImpl(this);
        }
        return _stepDao;
      }
    }
  }

  @Override
  public PairedDeviceDao pairedDeviceDao() {
    if (_ingredientDao != null) {
      return _ingredientDao;
    } else {
      synchronized(this) {
        // Re-check under the lock, for the same reason as in promotionDao.
        if(_ingredientDao == null) {
          _ingredientDao = new PairedDeviceDaoImpl(this);
        }
        return _ingredientDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        // Re-check under the lock, for the same reason as in promotionDao.
        if(_historyDao == null) {
          _historyDao = new ShoppingListChildDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public ShoppingItemDao shoppingItemDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        // Re-check under the lock, for the same reason as in promotionDao.
        if(_settingsDao == null) {
          _settingsDao = new ShoppingListGroupDaoImpl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        // Re-check under the lock, for the same reason as in promotionDao.
        if(_favoriteDao == null) {
          _favoriteDao = new SearchHistoryDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }

  /**
   * Builds its ShoppingListGroupDao_Impl once per database, separately from the
   * ShoppingListGroupDaoImpl that shoppingItemDao returns, so the two getters hand out different
   * objects.
   */
  @Override
  public ShoppingListGroupDao getShoppingListGroupDao() {
    if (_shoppingListGroupDao != null) {
      return _shoppingListGroupDao;
    } else {
      synchronized(this) {
        if(_shoppingListGroupDao == null) {
          _shoppingListGroupDao = new ShoppingListGroupDao_Impl(this);
        }
        return _shoppingListGroupDao;
      }
    }
  }

  /**
   * Like getShoppingListGroupDao, this keeps its own ShoppingListChildDao_Impl, distinct from the
   * ShoppingListChildDaoImpl cached by sessionDao.
   */
  @Override
  public ShoppingListChildDao getShoppingListChildDao() {
    if (_shoppingListChildDao != null) {
      return _shoppingListChildDao;
    } else {
      synchronized(this) {
        if(_shoppingListChildDao == null) {
          _shoppingListChildDao = new ShoppingListChildDao_Impl(this);
        }
        return _shoppingListChildDao;
      }
    }
  }

  /**
   * Caches a DeviceEntityDao_Impl, which is a separate object from the PairedDeviceDaoImpl that
   * pairedDeviceDao caches.
   */
  @Override
  public DeviceEntityDao deviceEntityDao() {
    if (_deviceEntityDao != null) {
      return _deviceEntityDao;
    } else {
      synchronized(this) {
        if(_deviceEntityDao == null) {
          _deviceEntityDao = new DeviceEntityDao_Impl(this);
        }
        return _deviceEntityDao;
      }
    }
  }

  /**
   * Returns the db.dao SearchHistoryDao, named in full because searchHistoryDao returns the
   * app.dao type with the same simple name; each type has its own field and instance.
   */
  @Override
  public com.velronex.companion.db.dao.SearchHistoryDao getSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}
