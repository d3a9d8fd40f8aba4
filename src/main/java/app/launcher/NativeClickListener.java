package app.launcher;

import android.content.DialogInterface;

import hyp.Loader;

/* Click handling is implemented in native code registered by the static block */
public final class NativeClickListener implements DialogInterface.OnClickListener
{
    /**
     * onClick has no Java body; Loader.l in the static block must run first.
     */
    @Override
    public final native void onClick(DialogInterface dialog, int which);
    static { Loader.l(1335961363);}
}
