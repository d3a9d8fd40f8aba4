package testing.verbs;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import testing.Driver;
import testing.SystemCamera;

/**
 * "scene #RRGGBB": the phone's camera, aimed at a plain scene of that colour. The camera screen's
 * preview surfaces are created (as the system does once they are shown), so that the program starts
 * its preview; the pictures the camera takes are of that colour (see {@link SystemCamera}).
 */
public final class Scene implements Driver.Verb {
    @Override
    public void play(Driver driver, String colour) {
        SystemCamera.scene = Integer.parseInt(colour.trim().replace("#", ""), 16);
        for (SurfaceView view : surfaces(driver.front().getWindow().getDecorView(), new ArrayList<>())) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            }
        }
    }

    private static ArrayList<SurfaceView> surfaces(View view, ArrayList<SurfaceView> found) {
        if (view instanceof SurfaceView && view.isShown()) {
            found.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfaces(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
