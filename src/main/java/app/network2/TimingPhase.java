/*
 * Three phases declared as before, during, after, so ordinal and compareTo follow that order.
 */
package app.network2;

enum TimingPhase {
    BEFORE,
    DURING,
    AFTER
}
