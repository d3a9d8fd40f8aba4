/*
 * Reports true only when the given main state is MainState.Success.
 */
package account.notifications

import state.MainState

internal class IsConnectedMapper {
    suspend operator fun invoke(value: MainState): Boolean = value is MainState.Success
}
