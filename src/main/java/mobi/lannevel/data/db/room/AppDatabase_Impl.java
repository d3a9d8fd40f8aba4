/*
 * Serves a single SQLite table of accounts through Room. getDao lazily builds one AccountDaoImpl
 * tied to this database. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema, and createInvalidationTracker watches account_table so observers
 * learn of writes. The delegate passes create, open and destructive-migration events to every
 * callback in mCallbacks. clearAllTables deletes all rows in a transaction, then checkpoints and
 * vacuums; no auto migrations are declared, and the only converter requirement comes from
 * AccountDaoImpl.
 */
package mobi.lannevel.data.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AccountDao;
import dao.AccountDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in getDao sees a fully built instance that another thread
   * set inside the synchronized block.
   */
  private volatile AccountDao accountDao;

  @Override
  public AccountDao getDao() {
    // Double-checked locking: once the DAO is set, no lock is taken, and the second null check
    // inside the lock stops two threads that both saw null from each building a DAO.
    if (this.accountDao != null) {
        return this.accountDao;
    } else {
        synchronized(this) {
            if(this.accountDao == null) {
                this.accountDao = new AccountDaoImpl(this);
            }
            return this.accountDao;
        }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and VACUUM below all run
    // synchronously on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally, so it runs even if the delete failed; a FULL checkpoint moves
      // write-ahead log content into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so account_table is the only name whose changes get
    // reported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings after the delegate are identity
    // hashes that RoomOpenHelper checks against the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase d4OpenHelper) {
        d4OpenHelper.execSQL("CREATE TABLE IF NOT EXISTS `account_table` (`accountId` TEXT NOT NULL, `accountName` TEXT NOT NULL, `aliasName` TEXT NOT NULL, `notificationsAuthToken` TEXT NOT NULL, `vMAuthToken` TEXT NOT NULL, `notificationCount` INTEGER NOT NULL, PRIMARY KEY(`accountId`))");
        d4OpenHelper.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, and its hash must match the
        // first string passed to RoomOpenHelper below.
        d4OpenHelper.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f57f7054d9c564ecc7d8b7d7812e5633')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase d4OpenHelper) {
        // The table is dropped first, then each registered callback runs. A null mCallbacks means none are
        // registered.
        d4OpenHelper.execSQL("DROP TABLE IF EXISTS `account_table`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(d4OpenHelper);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase d4OpenHelper) {
        // Runs after the tables are created on a new file, and only forwards the event to the
        // registered callbacks.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(d4OpenHelper);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase d4OpenHelper) {
        // The handle is stored before internalInitInvalidationTracker runs and before any callback is notified.
        AppDatabase_Impl.this.mDatabase = d4OpenHelper;
        AppDatabase_Impl.this.internalInitInvalidationTracker(d4OpenHelper);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(d4OpenHelper);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase d4OpenHelper) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase d4OpenHelper) {
        DBUtil.dropFtsSyncTriggers(d4OpenHelper);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase d4OpenHelper) {
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(6);
        // These column entries must stay in step with the CREATE TABLE in createAllTables: name, type, NOT
        // NULL and key. Any difference makes the comparison below return false.
        _columnsAccount.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, 1));
        // A primary-key position of 0 keeps this column, like the four after it, out of the key;
        // accountId alone has position 1.
        _columnsAccount.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("aliasName", new TableInfo.Column("aliasName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("notificationsAuthToken", new TableInfo.Column("notificationsAuthToken", "TEXT", true, 0, null, 1));
        _columnsAccount.put("vMAuthToken", new TableInfo.Column("vMAuthToken", "TEXT", true, 0, null, 1));
        _columnsAccount.put("notificationCount", new TableInfo.Column("notificationCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account_table", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // Reads the table as SQLite currently reports it, so the equals check compares the
        // expected layout with the real one.
        final TableInfo _existingAccount = TableInfo.read(d4OpenHelper, "account_table");
        if (! _infoAccount.equals(_existingAccount)) {
          // The message prints both layouts so a drift can be spotted; a false result makes
          // RoomOpenHelper fail the open with this text.
          return new RoomOpenHelper.ValidationResult(false, "account_table(mobi.lannevel.data.models.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f57f7054d9c564ecc7d8b7d7812e5633", "585317656c666b5d1d902794e8ee0d05");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the real helper; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override

  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no auto migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class, so Room can check that the converters AccountDaoImpl reports were
    // supplied to the database.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
