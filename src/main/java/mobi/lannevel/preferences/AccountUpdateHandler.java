/*
 * Flow collector for the account model's states. Each value is passed straight to
 * AccountPreferencesActivity.onAccountResult, and emit returns Unit without suspending.
 */
package mobi.lannevel.preferences;

import app.res.AccountRemovalResult;

import kotlinx.coroutines.flow.FlowCollector;

import hyp.Loader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Gets each state of the account view model, for AccountPreferencesActivity to act on.
 */
final class AccountUpdateHandler implements FlowCollector<Object> {
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-779917223);
   }

   AccountUpdateHandler(AccountPreferencesActivity owner) {
      this.activity = owner;
   }

   public final Object a(AccountRemovalResult result, Continuation completion) {
      activity.onAccountResult(result);
      return Unit.INSTANCE;
   }

   @Override
   public Object emit(Object value, Continuation completion) {
      // The cast means a value that is not an AccountRemovalResult fails with ClassCastException
      // before reaching the activity.
      return a((AccountRemovalResult) value, completion);
   }
}
