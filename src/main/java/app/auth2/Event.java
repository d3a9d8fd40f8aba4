package app.auth2;

/**
 * One-shot value: only the first getContentIfNotHandled call receives the content, later calls get
 * null.
 */
public class Event {

	private final Object content;
	private boolean handled;

	public Event(Object content) {
		this.content = content;
	}

	public final Object getContentIfNotHandled() {
		final Object result;

		if (handled) {
			result = null;
		} else {
			handled = true;
			result = content;
		}

		return result;
	}
}
