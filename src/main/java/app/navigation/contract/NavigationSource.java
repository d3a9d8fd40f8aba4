/*
 * Single-method contract: handleNavigation takes an e_2 and returns an Object.
 */
package app.navigation.contract;

import wb.e_2;

public interface NavigationSource {
  Object handleNavigation(e_2 continuation);
}
