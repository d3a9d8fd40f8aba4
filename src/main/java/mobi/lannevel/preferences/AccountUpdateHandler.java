package mobi.lannevel.preferences;

import app.res.AccountRemovalResult;

import flow.core.FlowCollector;

import hyp.Loader;

import continuations.Continuation;

/**
 * emit only casts each value to AccountRemovalResult. Any other element type throws
 * ClassCastException before native a runs.
 */
final class AccountUpdateHandler implements FlowCollector {
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-779917223);
   }

   AccountUpdateHandler(AccountPreferencesActivity owner) {
      this.activity = owner;
   }

   public final native Object a(AccountRemovalResult result, Continuation completion);

   @Override
   public Object emit(Object value, Continuation completion) {
      return a((AccountRemovalResult) value, completion);
   }
}
