/*
 * Single-method contract for objects that can be asked to refresh.
 */
package app.refresh;

public interface Refreshable { void refresh(); }
