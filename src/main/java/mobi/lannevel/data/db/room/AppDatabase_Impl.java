package mobi.lannevel.data.db.room;

import d4.g_2;
import d4.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AccountDao;
import dao.AccountDaoImpl;
import y3.q_2;
import y3.y_2;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked read in getDao() sees a fully built DAO once another thread has
   * published it.
   */
  private volatile AccountDao accountDao;

  @Override
  public AccountDao getDao() {
    // Double-checked lazy init: the fast path skips the lock, and the second check under the lock
    // ensures only one AccountDaoImpl per database instance.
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
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only account_table is passed.
    return new q_2(this, _shadowTablesMap, _viewTables, "account_table");
  }

  @Override
  protected h_2 h(y3.h_2 configuration) {
    final y_2 _openCallback = new y_2(configuration, new y_2.b_2(1) {
      @Override
      public void a(g_2 d4OpenHelper) {
        d4OpenHelper.execSQL("CREATE TABLE IF NOT EXISTS `account_table` (`accountId` TEXT NOT NULL, `accountName` TEXT NOT NULL, `aliasName` TEXT NOT NULL, `notificationsAuthToken` TEXT NOT NULL, `vMAuthToken` TEXT NOT NULL, `notificationCount` INTEGER NOT NULL, PRIMARY KEY(`accountId`))");
        d4OpenHelper.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed with this callback below. INSERT OR REPLACE
        // on fixed id 42 keeps a single row however often this runs.
        d4OpenHelper.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f57f7054d9c564ecc7d8b7d7812e5633')");
      }

      @Override
      public void b(g_2 d4OpenHelper) {
        // The table is dropped first, then each registered callback runs. A null h means none are
        // registered.
        d4OpenHelper.execSQL("DROP TABLE IF EXISTS `account_table`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(d4OpenHelper);
          }
        }
      }

      @Override
      public void c(g_2 d4OpenHelper) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(d4OpenHelper);
          }
        }
      }

      @Override
      public void d(g_2 d4OpenHelper) {
        // The handle is stored before w() runs and before any callback in h is notified.
        AppDatabase_Impl.this.a = d4OpenHelper;
        AppDatabase_Impl.this.w(d4OpenHelper);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(d4OpenHelper);
          }
        }
      }

      @Override
      public void e(g_2 d4OpenHelper) {
      }

      @Override
      public void f(g_2 d4OpenHelper) {
        a4.b_2.b(d4OpenHelper);
      }

      @Override
      public y_2.c_2 g(g_2 d4OpenHelper) {
        final HashMap<String, a4.d_2.a_2> _columnsAccount = new HashMap<String, a4.d_2.a_2>(6);
        // These column entries must stay in step with the CREATE TABLE in a(): name, type, NOT
        // NULL and key. Any difference makes the comparison below return false.
        _columnsAccount.put("accountId", new a4.d_2.a_2("accountId", "TEXT", true, 1, null, 1));
        _columnsAccount.put("accountName", new a4.d_2.a_2("accountName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("aliasName", new a4.d_2.a_2("aliasName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("notificationsAuthToken", new a4.d_2.a_2("notificationsAuthToken", "TEXT", true, 0, null, 1));
        _columnsAccount.put("vMAuthToken", new a4.d_2.a_2("vMAuthToken", "TEXT", true, 0, null, 1));
        _columnsAccount.put("notificationCount", new a4.d_2.a_2("notificationCount", "INTEGER", true, 0, null, 1));
        final HashSet<a4.d_2.c_2> _foreignKeysAccount = new HashSet<a4.d_2.c_2>(0);
        final HashSet<a4.d_2.e_2> _indicesAccount = new HashSet<a4.d_2.e_2>(0);
        final a4.d_2 _infoAccount = new a4.d_2("account_table", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final a4.d_2 _existingAccount = a4.d_2.a(d4OpenHelper, "account_table");
        // On mismatch, the returned message lists both the expected and the found table
        // description.
        if (! _infoAccount.equals(_existingAccount)) {
          return new y_2.c_2(false, "account_table(mobi.lannevel.data.models.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        return new y_2.c_2(true, null);
      }
    }, "f57f7054d9c564ecc7d8b7d7812e5633", "585317656c666b5d1d902794e8ee0d05");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = configuration.c.create(_sqliteConfig);
    return _helper;
  }

  @Override

  public List<z3.b_2> j(
      Map<Class<? extends z3.a_2>, z3.a_2> autoMigrationSpecs) {
    // There are no automatic migrations, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends z3.a_2>> p() {
    final HashSet<Class<? extends z3.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends z3.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's required converters are keyed by its interface.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
