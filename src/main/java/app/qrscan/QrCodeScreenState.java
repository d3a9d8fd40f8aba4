/*
 * Describes the QR scan screen as one immutable value. It records whether the screen has loaded,
 * whether the bottom sheet shows, the snackbar content, and the camera and location permission
 * states. Updates produce new instances through copy or copyDefault. equals and hashCode compare
 * all five values, so a state rebuilt with unchanged values compares equal to the old one.
 */
package app.qrscan;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeScreenState {
   private final boolean isScreenLoaded;
   private final boolean shouldShowBottomSheet;
   private final SnackBarState snackBarState;
   private final PermissionState isCameraPermissionGranted;
   private final PermissionState isLocationPermissionGranted;

   public QrCodeScreenState(
      boolean isScreenLoaded,
      boolean shouldShowBottomSheet,
      SnackBarState snackBarState,
      PermissionState isCameraPermissionGranted,
      PermissionState isLocationPermissionGranted
   ) {
      // Only the three object parameters are checked; a null one makes checkNotNullParameter throw
      // with its name.
      Intrinsics.checkNotNullParameter(snackBarState, "snackBarState");
      Intrinsics.checkNotNullParameter(isCameraPermissionGranted, "isCameraPermissionGranted");
      Intrinsics.checkNotNullParameter(isLocationPermissionGranted, "isLocationPermissionGranted");
      this.isScreenLoaded = isScreenLoaded;
      this.shouldShowBottomSheet = shouldShowBottomSheet;
      this.snackBarState = snackBarState;
      this.isCameraPermissionGranted = isCameraPermissionGranted;
      this.isLocationPermissionGranted = isLocationPermissionGranted;
   }

   public final boolean getIsScreenLoaded() {
      return this.isScreenLoaded;
   }

   public final boolean getShouldShowBottomSheet() {
      return this.shouldShowBottomSheet;
   }

   public final SnackBarState getSnackBarState() {
      return this.snackBarState;
   }

   /**
    * Returns a three-valued PermissionState, so callers compare it with GRANTED rather than test a
    * boolean.
    */
   public final PermissionState getIsCameraPermissionGranted() {
      return this.isCameraPermissionGranted;
   }

   public final PermissionState getIsLocationPermissionGranted() {
      return this.isLocationPermissionGranted;
   }

   public final QrCodeScreenState copy(
      boolean isScreenLoaded,
      boolean shouldShowBottomSheet,
      SnackBarState snackBarState,
      PermissionState isCameraPermissionGranted,
      PermissionState isLocationPermissionGranted
   ) {
      // Repeats the constructor's null checks before building the new instance; this one is left
      // as is.
      Intrinsics.checkNotNullParameter(snackBarState, "snackBarState");
      Intrinsics.checkNotNullParameter(isCameraPermissionGranted, "isCameraPermissionGranted");
      Intrinsics.checkNotNullParameter(isLocationPermissionGranted, "isLocationPermissionGranted");
      return new QrCodeScreenState(isScreenLoaded, shouldShowBottomSheet, snackBarState, isCameraPermissionGranted, isLocationPermissionGranted);
   }

   // Copy with defaults: set bits in mask keep the current values.
   public static QrCodeScreenState copyDefault(
      QrCodeScreenState state, boolean isScreenLoaded, boolean shouldShowBottomSheet, SnackBarState snackBarState, PermissionState isCameraPermissionGranted, PermissionState isLocationPermissionGranted, int mask, Object marker
   ) {
      // Bit 1 is isScreenLoaded, 2 shouldShowBottomSheet, 4 snackBarState, 8 camera and 16
      // location permission. For example, mask 27 (1 + 2 + 8 + 16) replaces only snackBarState.
      // The marker is never read.
      if ((mask & 1) != 0) {
         isScreenLoaded = state.isScreenLoaded;
      }

      if ((mask & 2) != 0) {
         shouldShowBottomSheet = state.shouldShowBottomSheet;
      }

      if ((mask & 4) != 0) {
         snackBarState = state.snackBarState;
      }

      if ((mask & 8) != 0) {
         isCameraPermissionGranted = state.isCameraPermissionGranted;
      }

      if ((mask & 16) != 0) {
         isLocationPermissionGranted = state.isLocationPermissionGranted;
      }

      return state.copy(isScreenLoaded, shouldShowBottomSheet, snackBarState, isCameraPermissionGranted, isLocationPermissionGranted);
   }

   @Override
   public String toString() {
      boolean screenLoaded = this.isScreenLoaded;
      boolean showBottomSheet = this.shouldShowBottomSheet;
      SnackBarState snackBar = this.snackBarState;
      PermissionState cameraPermission = this.isCameraPermissionGranted;
      PermissionState locationPermission = this.isLocationPermissionGranted;
      // Fields appear in declaration order, with the snackbar shown through its own toString.
      return "QrCodeScreenState(isScreenLoaded="
         + screenLoaded
         + ", shouldShowBottomSheet="
         + showBottomSheet
         + ", snackBarState="
         + snackBar
         + ", isCameraPermissionGranted="
         + cameraPermission
         + ", isLocationPermissionGranted="
         + locationPermission
         + ")";
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      int screenLoadedHash = Boolean.hashCode(this.isScreenLoaded);
      int bottomSheetHash = Boolean.hashCode(this.shouldShowBottomSheet);
      int snackBarHash = this.snackBarState.hashCode();
      // Enum hashCode is identity-based, so the result can differ between processes even for equal
      // states.
      int cameraHash = this.isCameraPermissionGranted.hashCode();
      return (((screenLoadedHash * 31 + bottomSheetHash) * 31 + snackBarHash) * 31 + cameraHash) * 31 + this.isLocationPermissionGranted.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QrCodeScreenState)) {
         return false;
      } else {
         QrCodeScreenState state = (QrCodeScreenState)other;
         if (this.isScreenLoaded != state.isScreenLoaded) {
            return false;
         } else if (this.shouldShowBottomSheet != state.shouldShowBottomSheet) {
            return false;
         } else if (!Intrinsics.areEqual(this.snackBarState, state.snackBarState)) {
            return false;
         } else if (this.isCameraPermissionGranted != state.isCameraPermissionGranted) {
            return false;
         } else {
            return this.isLocationPermissionGranted == state.isLocationPermissionGranted;
         }
      }
   }
}
