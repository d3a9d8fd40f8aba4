package mobi.lannevel.client.launcher;

import android.content.DialogInterface;

import hyp.Loader;

/**
 * Keeps a final reference to the receiver passed at construction; a click shows the rebuilt
 * pages.
 */
class DialogClickListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
	receiver.activity.pagerAdapter.w();
	dialoginterface.dismiss();
    }

    DialogClickListener(PackageChangeReceiver _receiver) {
	receiver = _receiver;
    }
    final PackageChangeReceiver receiver;

    static {
	Loader.l(-1267725109);
    }

}
