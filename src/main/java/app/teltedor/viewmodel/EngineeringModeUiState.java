/*
 * Immutable snapshot of the engineering screen. It holds host and port text, an optional P_2 error
 * for each field, a connecting flag and an optional connection message. Changes are made by
 * producing new instances through copyWith or the mask-driven copy$default. equals and hashCode
 * both cover all six fields in the same order.
 */
package app.teltedor.viewmodel;

import Ib.k_2;
import Ib.t_2;

import cj.P_2;

public final class EngineeringModeUiState {
   private final String hostInput;
   /**
    * null means no error. The bottom sheet derives its error flag from hostError != null and only
    * turns a non-null value into text.
    */
   private final P_2 hostError;
   private final String portInput;
   private final P_2 portError;
   private final boolean isConnecting;
   private final String connectionError;

   public EngineeringModeUiState(String hostInput, P_2 hostError, String portInput, P_2 portError, boolean isConnecting, String connectionError) {
      t_2.i(hostInput, "hostInput");
      t_2.i(portInput, "portInput");
      this.hostInput = hostInput;
      this.hostError = hostError;
      this.portInput = portInput;
      this.portError = portError;
      this.isConnecting = isConnecting;
      this.connectionError = connectionError;
   }

   /**
    * Each set mask bit keeps the field from state instead of the passed value: bit 1 for hostInput
    * up to bit 32 for connectionError. For example, mask 62 (all bits except 1) replaces only
    * hostInput. marker is not read.
    */
   public static EngineeringModeUiState copy$default(EngineeringModeUiState state, String hostInput, P_2 hostError, String portInput, P_2 portError, boolean isConnecting, String connectionError, int mask, Object marker) {
      if ((mask & 1) != 0) {
         hostInput = state.hostInput;
      }

      if ((mask & 2) != 0) {
         hostError = state.hostError;
      }

      if ((mask & 4) != 0) {
         portInput = state.portInput;
      }

      if ((mask & 8) != 0) {
         portError = state.portError;
      }

      if ((mask & 16) != 0) {
         isConnecting = state.isConnecting;
      }

      if ((mask & 32) != 0) {
         connectionError = state.connectionError;
      }

      return state.copyWith(hostInput, hostError, portInput, portError, isConnecting, connectionError);
   }

   public final EngineeringModeUiState copyWith(String hostInput, P_2 hostError, String portInput, P_2 portError, boolean isConnecting, String connectionError) {
      t_2.i(hostInput, "hostInput");
      t_2.i(portInput, "portInput");
      return new EngineeringModeUiState(hostInput, hostError, portInput, portError, isConnecting, connectionError);
   }

   public final P_2 getHostError() {
      return this.hostError;
   }

   public final String getHostInput() {
      return this.hostInput;
   }

   public final P_2 getPortError() {
      return this.portError;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EngineeringModeUiState)) {
         return false;
      } else {
         EngineeringModeUiState state = (EngineeringModeUiState)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         // isConnecting is compared with !=, and connectionError is compared last.
         if (!t_2.d(this.hostInput, state.hostInput)) {
            return false;
         } else if (!t_2.d(this.hostError, state.hostError)) {
            return false;
         } else if (!t_2.d(this.portInput, state.portInput)) {
            return false;
         } else if (!t_2.d(this.portError, state.portError)) {
            return false;
         } else if (this.isConnecting != state.isConnecting) {
            return false;
         } else {
            return t_2.d(this.connectionError, state.connectionError);
         }
      }
   }

   public final boolean isConnecting() {
      return this.isConnecting;
   }

   public final String getConnectionError() {
      return this.connectionError;
   }

   public final String getPortInput() {
      return this.portInput;
   }

   @Override
   public int hashCode() {
      // The usual 31-multiplier fold over all six fields, with each nullable field counted as 0
      // when null. Equal snapshots therefore hash alike, as equals requires.
      int result = this.hostInput.hashCode();
      result = result * 31 + (this.hostError == null ? 0 : this.hostError.hashCode());
      result = result * 31 + this.portInput.hashCode();
      result = result * 31 + (this.portError == null ? 0 : this.portError.hashCode());
      result = result * 31 + Boolean.hashCode(this.isConnecting);
      result = result * 31 + (this.connectionError == null ? 0 : this.connectionError.hashCode());
      return result;
   }

   @Override
   public String toString() {
      return "EngineeringModeUiState(hostInput=" + this.hostInput + ", hostError=" + this.hostError + ", portInput=" + this.portInput + ", portError=" + this.portError + ", isConnecting=" + this.isConnecting + ", connectionError=" + this.connectionError + ")";
   }

   /**
    * A set mask bit replaces its argument with a default: "" for the two inputs, null for both
    * errors and connectionError, and false for isConnecting. For example, mask 0x3F ignores every
    * argument.
    */
   public EngineeringModeUiState(String hostInput, P_2 hostError, String portInput, P_2 portError, boolean isConnecting, String connectionError, int mask, k_2 marker) {
      this((mask & 1) != 0 ? "" : hostInput, (mask & 2) != 0 ? null : hostError, (mask & 4) != 0 ? "" : portInput, (mask & 8) != 0 ? null : portError,
              (mask & 0x10) != 0 ? false : isConnecting, (mask & 0x20) != 0 ? null : connectionError);
   }
}
