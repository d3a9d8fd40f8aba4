/*
 * Wraps a value so that it can be taken once; every later request returns null.
 */
package app.auth2;

public class Event<T> {

	private final T content;
	private boolean handled;

	public Event(T content) {
		this.content = content;
	}

	public final T getContentIfNotHandled() {
		final T result;

		if (handled) {
			result = null;
		} else {
			handled = true;
			result = content;
		}

		return result;
	}
}
