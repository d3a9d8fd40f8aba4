/*
 * Contract for moving to a named route, back to a route, or up; each method takes an e_2.
 */
package app.navigation.contract;

import wb.e_2;

public interface NavigationHost {
  Object navigateTo(String route, e_2 continuation);

  Object navigateBack(String route, e_2 continuation);

  Object navigateUp(e_2 continuation);
}
