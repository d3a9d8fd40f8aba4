package app.di;

import android.content.Context;

import camera.CameraAppBinding;

/** Provides the app's feature flags. */
public final class CameraAppBindingModule {
    private CameraAppBindingModule() {
    }

    public static CameraAppBinding provide(Context context) {
        return new CameraAppBinding(context);
    }
}
