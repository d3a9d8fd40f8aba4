package app.navigation.contract;

import flow.core.N_2;

/**
 * attach receives a NotificationInfo, and detach takes no argument.
 */
public interface NavigationController {
  void attach(NotificationInfo navController);

  N_2 navigationState();

  void detach();
}
