package testing;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowSurfaceTexture;

/**
 * The phone's GPU in tests, which Robolectric leaves out: a GL view gets a render thread and a
 * surface of its laid-out size (its renderer hears onSurfaceCreated and onSurfaceChanged), runs
 * queued events there, and draws on requestRender; the surface goes while the view is paused and
 * comes back when it resumes; a draw call samples the external texture bound
 * on that thread, whose SurfaceTexture shows the frame it latched. See {@link Gpu}.
 */
public final class SystemGL {
    private SystemGL() {
    }

    @Implements(GLSurfaceView.class)
    public static class View extends ShadowGLSurfaceView {
        @RealObject
        private GLSurfaceView view;
        private GLSurfaceView.Renderer renderer;
        private Handler thread;
        private boolean created;
        private boolean paused;
        private int width;
        private int height;

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
            HandlerThread glThread = new HandlerThread("GLThread");
            glThread.start();
            thread = new Handler(glThread.getLooper());
            view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> surface(v.getWidth(), v.getHeight()));
        }

        private void surface(int w, int h) {
            if (w <= 0 || h <= 0 || (w == width && h == height)) {
                return;
            }
            boolean first = !created;
            created = true;
            width = w;
            height = h;
            thread.post(() -> {
                if (first) {
                    renderer.onSurfaceCreated(null, null);
                }
                renderer.onSurfaceChanged(null, w, h);
                draw();
            });
        }

        private void draw() {
            Gpu.clear();
            renderer.onDrawFrame(null);
            Gpu.swap(view);
        }

        @Implementation
        protected void queueEvent(Runnable event) {
            thread.post(event);
        }

        @Implementation
        protected void requestRender() {
            if (created && !paused) {
                thread.post(this::draw);
            }
        }

        /** The activity's window goes, and the surface with it: nothing is drawn until it is back. */
        @Implementation
        protected void onPause() {
            paused = true;
        }

        /**
         * The surface comes back at the window's next traversal, after what the resume posted: the
         * renderer hears onSurfaceCreated and onSurfaceChanged (a new context) and draws.
         */
        @Implementation
        protected void onResume() {
            if (paused) {
                paused = false;
                view.post(() -> view.post(() -> thread.post(() -> {
                    renderer.onSurfaceCreated(null, null);
                    renderer.onSurfaceChanged(null, width, height);
                    draw();
                })));
            }
        }

        @Implementation
        protected void setRenderMode(int mode) {
        }

        @Implementation
        protected void setEGLContextClientVersion(int version) {
        }

        @Implementation
        protected void setPreserveEGLContextOnPause(boolean preserve) {
        }
    }

    @Implements(GLES20.class)
    public static class Gles extends ShadowGLES20 {
        @Implementation
        protected static void glBindTexture(int target, int texture) {
            Gpu.bind(texture);
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            Gpu.draw();
        }

        @Implementation
        protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
            params[offset] = 1;
        }

        @Implementation
        protected static void glGetProgramiv(int program, int name, int[] params, int offset) {
            params[offset] = 1;
        }
    }

    @Implements(SurfaceTexture.class)
    public static class Texture extends ShadowSurfaceTexture {
        @RealObject
        private SurfaceTexture texture;

        @Implementation
        protected void attachToGLContext(int name) {
            Gpu.attach(texture, name);
        }

        @Implementation
        protected void detachFromGLContext() {
            Gpu.detach(texture);
        }

        @Implementation
        protected void updateTexImage() {
            Gpu.latch(texture);
        }
    }
}
