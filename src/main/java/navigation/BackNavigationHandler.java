/*
 * The contract that BackNavigationHandlerImpl implements, where clear re-arms navigateBack.
 */
package navigation;

public interface BackNavigationHandler {
    void clear();

    void navigateBack();
}
