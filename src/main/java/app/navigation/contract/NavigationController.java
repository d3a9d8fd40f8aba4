/*
 * Contract to attach a NotificationInfo, expose a MutableStateFlow of navigation state, and
 * detach.
 */
package app.navigation.contract;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface NavigationController {
  void attach(NotificationInfo navController);

  MutableStateFlow navigationState();

  void detach();
}
