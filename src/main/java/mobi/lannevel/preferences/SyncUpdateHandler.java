/*
 * Flow collector for the send-log model's states. Each value is passed straight to
 * AccountPreferencesActivity.onSendLogState, and emit returns Unit without suspending.
 */
package mobi.lannevel.preferences;

import app.res.SendLogState;

import kotlinx.coroutines.flow.FlowCollector;

import hyp.Loader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Gets each state of the send-log view model, for AccountPreferencesActivity to act on.
 */
final class SyncUpdateHandler implements FlowCollector<Object> {
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-518516268);
   }

   SyncUpdateHandler(AccountPreferencesActivity owner) {
      this.activity = owner;
   }

   public final Object a(SendLogState result, Continuation completion) {
      activity.onSendLogState(result);
      return Unit.INSTANCE;
   }

   @Override
   public Object emit(Object value, Continuation completion) {
      // The cast means a value that is not a SendLogState fails with ClassCastException before
      // reaching the activity.
      return a((SendLogState) value, completion);
   }
}
