/*
 * Adapts the one-argument callback type Hb.l_2 to EngineeringModeViewModel.onEvent. invoke casts
 * its argument to ViewEvent, and forwardEvent casts the inherited d to the view model and calls
 * onEvent with it.
 */
package app.teltedor.viewmodel;

import Ib.q_2;
import Ib.t_2;

import engineering.EngineeringModeViewModel;

import rb.N_2;

final class OnEventAdapter extends q_2 implements Hb.l_2 {
   OnEventAdapter(Object receiver) {
      super(1, receiver, EngineeringModeViewModel.class, "onEvent", "onEvent(Lcom/teltedor/halo/features/about/ui/EngineeringModeEvent;)V", 0);
   }

   public final void forwardEvent(ViewEvent p0) {
      t_2.i(p0, "p0");
      ((EngineeringModeViewModel)d).onEvent(p0);
   }

   @Override
   public Object invoke(Object event) {
      forwardEvent((ViewEvent)event);
      return N_2.a;
   }
}
