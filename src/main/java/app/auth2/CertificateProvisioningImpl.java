package app.auth2;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.diag.DebugLog;

import android.app.Activity;
import android.security.KeyChain;
import android.security.KeyChainException;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Provides the credentials of the client certificates installed in the Android KeyChain.
 */
public final class CertificateProvisioningImpl implements CertificateProvisioner {

	private static final String TAG = "CertificateProvisioningImpl";

	/**
	 * Holder for helpers. The public constructor ignores its marker and delegates to the private
	 * one.
	 */
	public static final class Companion {

		public Companion(final DefaultConstructorMarker marker) {
			this();
		}

		private Companion() { }

		/**
		 * Handle the alias for the certificate which alias has been chosen.
		 * If the alias isn't null, it calls the onChosen consumer.
		 * @param onChosen The consumer for the alias if it isn't null.
		 * @param alias Chosen alias (can be null)
		 */
		private void onAliasChosen(@NonNull final Function1 onChosen, final String alias) {
			// A null alias means the chooser ended without a choice. onChosen is then skipped and
			// only an error is logged.
			if (alias == null) {
				DebugLog.error(TAG, "Unable to select the certificate alias!");
			} else {
				DebugLog.debug(TAG,"User chose alias '%s'", alias);
				onChosen.invoke(alias);
			}
		}
	}

	public static final Companion Companion = new Companion(null);

	/**
	 * Returns null when the KeyChain can't supply the chain, including on interruption or an
	 * IllegalStateException, which KeyChain raises when called on the main thread.
	 */
	public X509Certificate[] getCertificateChain(final Activity activity, @NonNull final String alias)
	{
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(alias, "alias");
		try {
			return KeyChain.getCertificateChain(activity, alias);
		} catch (KeyChainException | InterruptedException | IllegalStateException e) {
			DebugLog.debug(TAG, "Can't get the certificate chain for %s", alias);

			return null;
		}
	}

	/**
	 * @param alias The alias name of the credential to retrieve.
	 * @return The private key, or null if it can't be retrieved
	 */
	public PrivateKey getPrivateKey(final Activity activity, @NonNull final String alias) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(alias, "alias");
		// Same null-on-failure rule as getCertificateChain.
		try {
			return KeyChain.getPrivateKey(activity, alias);
		} catch (KeyChainException | InterruptedException | IllegalStateException e) {
			DebugLog.debug(TAG, "Can't get the private key for %s", alias);

			return null;
		}
	}

	/**
	 * Allow to choose the keystore name of an X509 certificate that has been installed
	 * and for which the credentials are stored by the device.
	 * @param activity Activity requesting the action
	 * @param lastContext The last provisioning request
	 * @param preSelectedAlias Keystore alias pre-selected.
	 * @param onChoosing Invoked before asking for an alias choice
	 * @param onChosen Invoked with the chosen alias. It isn't invoked if no alias has been chosen
	 */
	@Override
	public void chooseAlias(final Activity activity,
	                        final ProvisionContext lastContext,
	                        @NonNull final String preSelectedAlias,
	                        @NonNull Function0 onChoosing,
	                        @NonNull final Function1 onChosen) {

		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(lastContext, "lastContext");
		Intrinsics.checkNotNullParameter(preSelectedAlias, "preSelectedAlias");
		Intrinsics.checkNotNullParameter(onChoosing, "onChoosing");
		Intrinsics.checkNotNullParameter(onChosen, "onChosen");

		// Notify the caller we are starting the chosing phase
		onChoosing.invoke();

		// The empty key-type array and null issuers apply no filter. Host and port tell the
		// chooser which server is asking. The alias, possibly null, comes back through
		// onAliasChosen.
		KeyChain.choosePrivateKeyAlias(
				activity,
				(final String alias) -> {
					// Processing the alias choice
					Companion.onAliasChosen(onChosen, alias);
				},
				new String[0],  // Any key types
				null,  // Any issuers
				lastContext.getMgmtHost(),
				lastContext.getMgmtPort(),
				preSelectedAlias);
	}

	/**
	 * The chain is fetched first; if it is missing, the private key lookup is skipped.
	 */
	@Override
	public boolean hasCredentials(Activity activity, String alias) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(alias, "alias");
		return getCertificateChain(activity, alias) != null
		   && getPrivateKey(activity, alias) != null;
	}
}
