/*
 * Contract that InjectedCameraActivity casts its generated component to, then calls inject once.
 */
package mobi.lannevel.client.camera;

public interface CameraActivityInjector {
    void inject(TeltedorCameraAppActivity activity);
}
