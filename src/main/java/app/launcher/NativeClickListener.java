package app.launcher;

import android.content.DialogInterface;

import hyp.Loader;

public final class NativeClickListener implements DialogInterface.OnClickListener
{
    /** It holds nothing to act on, so a click only closes the dialog. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    static { Loader.l(1335961363);}
}
