package app.di;

import android.content.Context;

import app.preview.CameraPreviewProvider;

/** Provides the source of the local camera preview. */
public final class CameraPreviewModule {
    private CameraPreviewModule() {
    }

    public static CameraPreviewProvider provide(Context context) {
        return new CameraPreviewProvider(context);
    }
}
