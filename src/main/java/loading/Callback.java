package loading;

/**
 * Told once the launcher's app list has finished loading.
 */
public interface Callback {
    void a();
}
