package mobi.lannevel.client.launcher;

import android.content.DialogInterface;

import hyp.Loader;

/**
 * Keeps a final reference to the receiver passed at construction; onClick itself is native.
 */
class DialogClickListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public native void onClick(DialogInterface dialoginterface, int i);

    DialogClickListener(PackageChangeReceiver _receiver) {
	receiver = _receiver;
    }
    final PackageChangeReceiver receiver;

    static {
	Loader.l(-1267725109);
    }

}
