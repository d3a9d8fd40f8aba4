/*
 * Empty abstract root of the DisplayProvider class chain. It adds no behavior.
 */
package app.account4;

abstract class DisplayInfoBase implements DisplayProvider {
}
