/*
 * Contract for navigation and back callbacks, each taking an e_2 and returning an Object.
 */
package app.navigation.contract;

import wb.e_2;

public interface NavigationCallbacks {
  Object onNavigate(e_2 continuation);

  Object onBack(e_2 continuation);
}
