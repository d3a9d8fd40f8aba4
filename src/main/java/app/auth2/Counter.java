/*
 * Declares a single method that reports a count as an int.
 */
package app.auth2;

public interface Counter {
	int count();
}
