package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation of AccountDao over its database, in the form Room generates.
 */
public final class AccountDaoImpl implements AccountDao {
  private final RoomDatabase __db;

  public AccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** The type converters the queries need: none. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
