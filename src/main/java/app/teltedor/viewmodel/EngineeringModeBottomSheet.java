/*
 * Builds a modal bottom sheet where the host and port used by EngineeringModeViewModel can be
 * edited. showBottomSheet uses the view model it is given, or resolves one through Koin, and
 * passes h1_2.t a content lambda. That lambda, bottomSheetContent, reads the view model's state
 * flow and wraps the view model in an OnEventAdapter. engineeringModeView lays out a column with a
 * title, a description, two input fields, an action button and a back button, and turns edits and
 * clicks into ViewEvent values sent through that single onEvent callback. Each composable packs a
 * 3-bit slot per argument into dirty, may bypass its body based on those bits, and registers a
 * restart lambda that calls it again with the same arguments.
 */
package app.teltedor.viewmodel;

import B1.W_2;

import D1.g_2;

import Hb.a_2;
import Hb.q_2;

import Ib.Q_2;
import Ib.t_2;

import engineering.EngineeringModeViewModel;

import L0.A0_2;
import L0.B3_2;
import L0.h1_2;
import L0.x2_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.f2_2;
import P0.q1_2;
import P0.r_2;
import P0.s2_2;
import P0.y2_2;

import S1.s_2;
import S1.z;

import X0.f_2;

import Z2.b_2;

import a2.i_2;
import a2.x_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import cj.P_2;
import cj.T_2;

import app.ui.input.BackButton;
import app.ui.input.InputLayoutKt;

import e0.j_2;

import e1.e_2;
import e1.k_2;

import jj.d_2;

import k0.E_2;
import k0.H_2;
import k0.I_2;
import k0.d1_2;
import k0.v1_2;

import r0.V0_2;

import rb.N_2;

import resources.StringAccessors;
import resources.Strings;

import ui.ButtonsKt;

public abstract class EngineeringModeBottomSheet {
   /**
    * changed holds one 3-bit slot per argument: sheetState in bits 1-3, onDismissRequest in bits
    * 4-6 and viewModel in bits 7-9. An empty slot is filled here with its upper value (4, 32, 256)
    * or lower value (2, 16, 128), depending on composer.U or composer.l. Bit 2 of defaults (value
    * 4) marks viewModel as not supplied by the caller.
    */
   public static final void showBottomSheet(x2_2 sheetState, a_2 onDismissRequest, EngineeringModeViewModel viewModel, r_2 parentComposer, int changed, int defaults) {
      int dirty = changed;
      t_2.i(sheetState, "sheetState");
      t_2.i(onDismissRequest, "onDismissRequest");
      r_2 composer = parentComposer.p(-1338305428);
      if ((changed & 6) == 0) {
         dirty = (composer.U(sheetState) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.l(onDismissRequest) ? 32 : 16;
      }

      EngineeringModeViewModel currentViewModel;
      if ((changed & 0x180) == 0) {
         int viewModelDirty;
         // With defaults bit 4 set, the passed viewModel is not checked and its slot gets the
         // lower value 128, because the Koin branch below replaces it.
         if ((defaults & 4) == 0) {
            currentViewModel = viewModel;
            if (composer.l(viewModel)) {
               viewModelDirty = 256;
            } else {
               viewModelDirty = 128;
            }
         } else {
            currentViewModel = viewModel;
            viewModelDirty = 128;
         }
         dirty |= viewModelDirty;
      } else {
         currentViewModel = viewModel;
      }

      // 0x93 keeps bit 0 plus the lower value of each of the three slots (2, 16, 128). The result
      // is 146 only when bit 0 is clear and all three slots hold those lower values, and only then
      // does the code skip to composer.z() instead of building the sheet.
      if (composer.B((dirty & 0x93) != 146, dirty & 1)) {
         composer.o();
         // When changed has bit 0 set and H() is false, the viewModel argument is kept and Koin is
         // not queried. On a restart that argument is the instance used on the previous pass, and
         // only its slot bits are cleared.
         if ((changed & 1) != 0 && !composer.H()) {
            composer.z();
            if ((defaults & 4) != 0) {
               dirty &= ~0x380;
            }
         } else if ((defaults & 4) != 0) {
            // No view model was passed in: resolve one through Koin for the current ViewModelStoreOwner.
            composer.V(-924953623);
            // An absent owner throws here, so resolution never runs without a ViewModelStore.
            ViewModelStoreOwner owner = b_2.a.c(composer, b_2.c);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            Y2.a_2 extras = Fj.a_2.a(owner);
            zj.a_2 scope = d_2.h(composer, 0);
            ViewModel resolved = Fj.b_2.b(Q_2.b(EngineeringModeViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.K();
            currentViewModel = (EngineeringModeViewModel)resolved;
            // Clearing 0x380 drops the viewModel slot, because those bits described the replaced
            // argument and not the resolved instance.
            dirty &= ~0x380;
         }

         // A single-assignment copy lets the content lambda capture the view model, since
         // currentViewModel is reassigned on several paths.
         EngineeringModeViewModel sheetViewModel = currentViewModel;
         composer.T();
         if (C_2.j()) {
            C_2.n(-1338305428, dirty, -1, "com.teltedor.halo.features.about.ui.EngineeringModeBottomSheet (EngineeringModeBottomSheet.kt:44)");
         }

         // The key 1082865102 matches the one bottomSheetContent passes to C_2.n. The lambda
         // captures sheetViewModel and onDismissRequest.
         f_2 content = X0.m_2.e(1082865102, true,
                 (q_2) (sheetScope, contentComposer, contentChanged) -> bottomSheetContent(sheetViewModel, onDismissRequest, (H_2)sheetScope, (r_2)contentComposer, (Integer)contentChanged), composer, 54);
         currentViewModel = sheetViewModel;
         // The last masks repack the slots into h1_2.t's argument order. onDismissRequest moves
         // from bits 4-6 right by 3 into bits 1-3 (its first argument), and sheetState moves from
         // bits 1-3 left by 6 into bits 7-9 (its third). For example, dirty 0x24 gives 0x4 |
         // 0x100.
         h1_2.t(onDismissRequest, null, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null, content, composer,
                 dirty >> 3 & 0xe | dirty << 6 & 0x380, 3078, 7162);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer.z();
      }

      // The restart lambda re-enters showBottomSheet with the view model actually used, so a
      // Koin-resolved instance is passed straight back in.
      M1_2 restartScope = composer.v();
      if (restartScope != null) {
         EngineeringModeViewModel restartViewModel = currentViewModel;
         restartScope.a((restartComposer, force) -> showBottomSheetRestart(sheetState, onDismissRequest, restartViewModel, changed, defaults, (r_2)restartComposer, (Integer)force));
      }

   }

   /**
    * The skip test uses mask 0x11. The body is bypassed only when bit 0 is clear and bit 4 is set
    * (result 16).
    */
   private static final N_2 bottomSheetContent(EngineeringModeViewModel viewModel, a_2 onDismissRequest, H_2 sheetScope, r_2 composer, int changed) {
      t_2.i(sheetScope, "$this$ModalBottomSheet");
      if (composer.B((changed & 0x11) != 16, changed & 1)) {
         if (C_2.j()) {
            C_2.n(1082865102, changed, -1, "com.teltedor.halo.features.about.ui.EngineeringModeBottomSheet.<anonymous> (EngineeringModeBottomSheet.kt:50)");
         }

         // Every getValue() call reads the current EngineeringModeUiState. Only the four input and
         // error fields are passed on; isConnecting and connectionError are not.
         s2_2 state = f2_2.b(viewModel.getStateFlow(), null, composer, 0, 1);
         String host = ((EngineeringModeUiState)state.getValue()).getHostInput();
         P_2 hostError = ((EngineeringModeUiState)state.getValue()).getHostError();
         String port = ((EngineeringModeUiState)state.getValue()).getPortInput();
         P_2 portError = ((EngineeringModeUiState)state.getValue()).getPortError();
         // The adapter stored with L is reused from g unless composer.l(viewModel) is true or g
         // returns the r_2.a.a() marker. Otherwise engineeringModeView receives the same callback
         // object on every pass.
         boolean viewModelChanged = composer.l(viewModel);
         Object onEvent = composer.g();
         if (viewModelChanged || onEvent == r_2.a.a()) {
            onEvent = new OnEventAdapter(viewModel);
            composer.L(onEvent);
         }

         engineeringModeView(host, hostError, port, portError, (Hb.l_2)onEvent, onDismissRequest, composer, 0);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer.z();
      }

      return N_2.a;
   }

   private static final N_2 showBottomSheetRestart(x2_2 sheetState, a_2 onDismissRequest, EngineeringModeViewModel viewModel, int changed, int defaults, r_2 composer, int force) {
      showBottomSheet(sheetState, onDismissRequest, viewModel, composer, q1_2.a(changed | 1), defaults);
      return N_2.a;
   }

   /**
    * Six 3-bit slots are packed into dirty: host in bits 1-3, hostError 4-6, port 7-9, portError
    * 10-12, onEvent 13-15 and onBack 16-18. Each empty slot is filled with its upper value (4
    * shifted left by 3 per slot) or its lower value (2 shifted the same way).
    */
   public static final void engineeringModeView(String host, P_2 hostError, String port, P_2 portError, Hb.l_2 onEvent, a_2 onBack, r_2 parentComposer, int changed) {
      int dirty = changed;
      t_2.i(host, "host");
      t_2.i(port, "port");
      t_2.i(onEvent, "onEvent");
      t_2.i(onBack, "onBack");
      r_2 composer = parentComposer.p(-1049060462);
      if ((changed & 6) == 0) {
         dirty = (composer.U(host) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.U(hostError) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.U(port) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.U(portError) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.l(onEvent) ? 16384 : 8192;
      }

      int fullDirty = (0x30000 & changed) == 0 ? dirty | (composer.l(onBack) ? 131072 : 65536) : dirty;
      // 0x12493 keeps bit 0 plus the lower value of all six slots. It equals 74898
      // (2+16+128+1024+8192+65536) only when bit 0 is clear and every slot holds its lower value,
      // and then the whole layout is bypassed.
      if (composer.B((0x12493 & fullDirty) != 74898, fullDirty & 1)) {
         if (C_2.j()) {
            C_2.n(-1049060462, fullDirty, -1, "com.teltedor.halo.features.about.ui.EngineeringModeView (EngineeringModeBottomSheet.kt:71)");
         }

         e_2.b_2 horizontalAlignment = e_2.a.g();
         e1.m_2.a_2 baseModifier = e1.m_2.a_5;
         e1.m_2 fillWidth = v1_2.h(baseModifier, 0.0F, 1, null);
         A0_2 theme = A0_2.a;
         int themeKey = A0_2.b;
         e1.m_2 background = j_2.b(fillWidth, theme.a(composer, themeKey).Q(), null, 2, null);
         // The value 48 sets both the column's top padding and the gap above the host field.
         float topPadding = 48;
         e1.m_2 columnModifier = d1_2.r(background, 0.0F, i_2.r(topPadding), 0.0F, 0.0F, 13, null);
         W_2 measurePolicy = E_2.a(k0.i_2.a.j(), horizontalAlignment, composer, 48);
         int compositeKeyHash = Long.hashCode(P0.m_2.b(composer, 0));
         O_2 localMap = composer.G();
         e1.m_2 materializedModifier = k_2.e(composer, columnModifier);
         g_2.a_2 node = g_2.a_5;
         a_2 factory = node.b();
         // Node setup runs between r() and the closing R(). factory is passed to c only when m()
         // is true, otherwise J() is called. The y2_2 calls then write the measure policy, local
         // map, key hash and materialized modifier using the node's d, f, c, a and e values.
         if (composer.t() == null) {
            P0.m_2.d();
         }

         composer.r();
         if (composer.m()) {
            composer.c(factory);
         } else {
            composer.J();
         }

         r_2 updater = y2_2.c(composer);
         y2_2.i(updater, measurePolicy, node.d());
         y2_2.i(updater, localMap, node.f());
         y2_2.e(updater, compositeKeyHash, node.c());
         y2_2.g(updater, node.a());
         y2_2.i(updater, materializedModifier, node.e());
         I_2 columnScope = I_2.a;
         Strings strings = Strings.INSTANCE;
         String title = T_2.h(StringAccessors.getTitle(strings), composer, 0);
         E0.d1_2 typography = E0.d1_2.a;
         int typographyKey = E0.d1_2.b;
         B1_2 titleStyle = typography.c(composer, typographyKey).b();
         Y1.j_2.a_2 textAlign = Y1.j_2.b;
         int titleAlign = textAlign.a();
         long titleSize = x_2.h(20);
         B3_2.l(title, null, theme.a(composer, themeKey).x(), null, titleSize, null, null, null, 0L, null, Y1.j_2.h(titleAlign), 0L, 0, false, 0, 0,
                 null, titleStyle, composer, 24576, 0, 130026);
         String description = T_2.h(StringAccessors.getDescription(strings), composer, 0);
         int descriptionAlign = textAlign.a();
         B1_2 descriptionStyle = typography.c(composer, typographyKey).c();
         long textColor = theme.a(composer, themeKey).x();
         B3_2.l(description, d1_2.r(baseModifier, 0.0F, i_2.r(8), 0.0F, 0.0F, 13, null), textColor, null, 0L, null, null, null, 0L, null,
                 Y1.j_2.h(descriptionAlign), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 130040);
         String hostLabel = T_2.h(StringAccessors.getHostLabel(strings), composer, 0);
         String hostPlaceholder = T_2.h(StringAccessors.getHostPlaceholder(strings), composer, 0);
         boolean hasHostError = hostError != null;
         String hostErrorText;
         // Each branch passes its own key to V before K, so the null and non-null error paths
         // never share a key. A present error is turned into text by T_2.h.
         if (hostError == null) {
            composer.V(1266070111);
            composer.K();
            hostErrorText = null;
         } else {
            composer.V(1266070112);
            hostErrorText = T_2.h(hostError, composer, 0);
            composer.K();
         }

         // The host and port fields build identical keyboard options from the same j() and d()
         // values.
         z.a_2 keyboardTypes = z.b;
         int hostKeyboardType = keyboardTypes.j();
         s_2.a_2 imeActions = s_2.b;
         int hostImeAction = imeActions.d();
         V0_2 hostKeyboardOptions = new V0_2(0, false, hostKeyboardType, hostImeAction, null, null, null, 113, null);
         e1.m_2 hostFillWidth = v1_2.h(baseModifier, 0.0F, 1, null);
         float hostTop = i_2.r(topPadding);
         // 24 serves as both fields' horizontal padding and as the gap above the port field. The
         // port field therefore sits 24 below the host field, while the host field sits 48 below
         // the description.
         float horizontalPadding = 24;
         e1.m_2 hostModifier = d1_2.r(hostFillWidth, i_2.r(horizontalPadding), hostTop, i_2.r(horizontalPadding), 0.0F, 8, null);
         // onEventDirty is onEvent's slot (0xe000). It equals 16384 only when the upper value
         // 0x4000 is set, and that rebuilds all three cached callbacks below. Otherwise each
         // stored callback from g is kept unless g returns the r_2.a.a() marker.
         int onEventDirty = fullDirty & 0xe000;
         int hostCallbackInvalid = onEventDirty == 16384 ? 1 : 0;
         Object onHostChange = composer.g();
         if (hostCallbackInvalid != 0 || onHostChange == r_2.a.a()) {
            onHostChange = (Hb.l_2) value -> onHostChanged(onEvent, (String)value);
            composer.L(onHostChange);
         }

         // host is InputLayout's first parameter, so its slot (bits 1-3) is forwarded with no
         // shift.
         InputLayoutKt.InputLayout(host, (Hb.l_2)onHostChange, hostLabel, hostPlaceholder, hostModifier, false, hasHostError, hostErrorText, false, false, null, null, hostKeyboardOptions, null, null, composer, fullDirty & 0xe,
                 0, 28448);
         String portLabel = T_2.h(StringAccessors.getPortLabel(strings), composer, 0);
         String portPlaceholder = T_2.h(StringAccessors.getPortPlaceholder(strings), composer, 0);
         boolean hasPortError = portError != null;
         String portErrorText;
         if (portError == null) {
            composer.V(1266910335);
            composer.K();
            portErrorText = null;
         } else {
            composer.V(1266910336);
            portErrorText = T_2.h(portError, composer, 0);
            composer.K();
         }

         int portKeyboardType = keyboardTypes.j();
         int portImeAction = imeActions.d();
         V0_2 portKeyboardOptions = new V0_2(0, false, portKeyboardType, portImeAction, null, null, null, 113, null);
         e1.m_2 portFillWidth = v1_2.h(baseModifier, 0.0F, 1, null);
         float portTop = i_2.r(horizontalPadding);
         e1.m_2 portModifier = d1_2.r(portFillWidth, i_2.r(horizontalPadding), portTop, i_2.r(horizontalPadding), 0.0F, 8, null);
         int portCallbackInvalid = onEventDirty == 16384 ? 1 : 0;
         Object onPortChange = composer.g();
         if (portCallbackInvalid != 0 || onPortChange == r_2.a.a()) {
            onPortChange = (Hb.l_2) value -> onPortChanged(onEvent, (String)value);
            composer.L(onPortChange);
         }

         // port's bits 7-9 shift right by 6 into bits 1-3 for InputLayout's first parameter. For
         // example, 0x100 becomes 0x4.
         InputLayoutKt.InputLayout(port, (Hb.l_2)onPortChange, portLabel, portPlaceholder, portModifier, false, hasPortError, portErrorText, false, false, null, null, portKeyboardOptions, null, null, composer,
                 fullDirty >> 6 & 0xe, 0, 28448);
         e1.m_2 buttonModifier = d1_2.r(v1_2.C(baseModifier, null, false, 3, null), 0.0F, i_2.r(36), 0.0F, i_2.r(horizontalPadding), 5, null);
         String buttonText = T_2.h(StringAccessors.getActionLabel(strings), composer, 0);
         int retryCallbackInvalid = onEventDirty == 16384 ? 1 : 0;
         Object onRetry = composer.g();
         if (retryCallbackInvalid != 0 || onRetry == r_2.a.a()) {
            onRetry = (a_2) () -> onRetryClick(onEvent);
            composer.L(onRetry);
         }

         ButtonsKt.ActionButton(buttonModifier, buttonText, false, 0.0F, (a_2)onRetry, composer, 6, 12);
         float bottomPadding = 16;
         float bottom = i_2.r(bottomPadding);
         // onBack's slot (bits 16-18) shifts right by 15 into bits 1-3 for BackButton.show's first
         // parameter. For example, 0x20000 becomes 0x4.
         BackButton.show(onBack, d1_2.r(baseModifier, 0.0F, 0.0F, i_2.r(bottomPadding), bottom, 3, null), composer, fullDirty >> 15 & 0xe, 0);
         composer.R();
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer.z();
      }

      // A non-null restart scope gets a lambda that replays engineeringModeView with the original
      // six arguments and changed.
      M1_2 restartScope = composer.v();
      if (restartScope != null) {
         restartScope.a((restartComposer, force) -> engineeringModeViewRestart(host, hostError, port, portError, onEvent, onBack, changed, (r_2)restartComposer, (Integer)force));
      }

   }

   /**
    * Each text change is wrapped in a new HostChanged and sent as-is; no validation happens here.
    */
   private static final N_2 onHostChanged(Hb.l_2 onEvent, String value) {
      t_2.i(value, "value");
      onEvent.z(new ViewEvent.HostChanged(value));
      return N_2.a;
   }

   private static final N_2 onPortChanged(Hb.l_2 onEvent, String value) {
      t_2.i(value, "value");
      onEvent.z(new ViewEvent.PortChanged(value));
      return N_2.a;
   }

   /**
    * Connect is a single shared instance, so every click sends the same event object.
    */
   private static final N_2 onRetryClick(Hb.l_2 onEvent) {
      onEvent.z(ViewEvent.Connect.INSTANCE);
      return N_2.a;
   }

   /**
    * The restart entry point passes the original changed through q1_2.a with bit 0 forced on.
    */
   private static final N_2 engineeringModeViewRestart(String host, P_2 hostError, String port, P_2 portError, Hb.l_2 onEvent, a_2 onBack, int changed, r_2 composer, int force) {
      engineeringModeView(host, hostError, port, portError, onEvent, onBack, composer, q1_2.a(changed | 1));
      return N_2.a;
   }
}
