package dialogs;

/**
 * Implemented by the generated fragment component to fill the injected members of the dialog.
 */
public interface BiometricRequestDialogInjector {
    void inject(BiometricRequestDialog dialog);
}
