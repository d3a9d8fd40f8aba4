package testing.verbs;

import android.content.Intent;
import android.os.IBinder;
import android.security.IKeyChainAliasCallback;

import java.util.List;

import testing.Driver;
import testing.SystemKeyChain;

/**
 * "choose-certificate ALIAS": in the system's certificate chooser, which the program opened with
 * KeyChain.choosePrivateKeyAlias, the user picks the installed credential ALIAS; the chooser
 * answers the program's callback and lets it read that credential.
 */
public final class ChooseCertificate implements Driver.Verb {
    static final String CHOOSER = "com.android.keychain.CHOOSER";

    @Override
    public void play(Driver driver, String alias) throws Exception {
        List<Intent> sent = driver.outsideIntents();
        Intent chooser = null;
        for (Intent intent : sent) {
            if (CHOOSER.equals(intent.getAction())) {
                chooser = intent;
            }
        }
        if (chooser == null) {
            throw driver.fail("the certificate chooser is not open");
        }
        sent.remove(chooser);
        if (!SystemKeyChain.grant(alias)) {
            throw driver.fail("no certificate \"" + alias + "\" is installed");
        }
        IBinder response = chooser.getExtras().getBinder("response");
        IKeyChainAliasCallback.Stub.asInterface(response).alias(alias);
    }
}
