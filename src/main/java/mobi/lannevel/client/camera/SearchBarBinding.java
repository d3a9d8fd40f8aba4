package mobi.lannevel.client.camera;

/**
 * Injects a VideoCamera; the activity component implements it.
 */
public interface SearchBarBinding {
    /**
     * Each VideoCamera calls this at most once, guarded by its injected flag.
     */
    void inject(VideoCamera activity);
}
