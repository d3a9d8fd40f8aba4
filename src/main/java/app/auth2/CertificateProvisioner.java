package app.auth2;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;

/**
 * Provide the credentials (X509 certificate's chain and private key)
 * for the installed client X509 certificate identified by the keystore
 * name.
 */
public interface CertificateProvisioner {
	/**
	 * True only when both the certificate chain and the private key for keystoreName can be read.
	 */
	boolean hasCredentials(@NonNull final Activity activity, @NonNull final String keystoreName);

	/**
	 * Allow to choose the keystore name of an X509 certificate that has been installed
	 * and for which the credentials are stored by the device.
	 * @param activity Activity requesting the action
	 * @param lastContext The last provisioning request
	 * @param preSelectedAlias Keystore alias pre-selected.
	 * @param onChoosing Invoked before asking for an alias choice
	 * @param onChosen Invoked with the chosen alias. It isn't invoked if no alias has been chosen
	 */
	void chooseAlias(final Activity activity,
	                 final ProvisionContext lastContext,
	                 @NonNull final String preSelectedAlias,
	                 @NonNull Function0 onChoosing,
	                 @NonNull final Function1 onChosen);

}
