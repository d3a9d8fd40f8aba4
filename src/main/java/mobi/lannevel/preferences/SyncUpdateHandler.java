package mobi.lannevel.preferences;

import app.SyncResult;

import flow.core.FlowCollector;

import hyp.Loader;

import continuations.Continuation;

/**
 * emit casts each value to SyncResult. Any other element type throws ClassCastException before
 * native a runs.
 */
final class SyncUpdateHandler implements FlowCollector {
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-518516268);
   }

   SyncUpdateHandler(AccountPreferencesActivity owner) {
      this.activity = owner;
   }

   public final native Object a(SyncResult result, Continuation completion);

   @Override
   public Object emit(Object value, Continuation completion) {
      return a((SyncResult) value, completion);
   }
}
