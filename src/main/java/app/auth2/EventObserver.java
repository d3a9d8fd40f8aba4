package app.auth2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
public final class EventObserver implements Observer {

	private final Function1 onUnhandledContent;

	public EventObserver(@NotNull final Function1 onEventUnhandledContent) {
		Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
		this.onUnhandledContent = onEventUnhandledContent;
	}

	/**
	 * Values arrive untyped; anything that isn't an Event throws ClassCastException.
	 */
	@Override
	public void onChanged(Object o) {
		handleEvent((Event) o);
	}

	public void handleEvent(@NotNull final Event event) {
		Intrinsics.checkNotNullParameter(event, "event");
		final Object content = event.getContentIfNotHandled();
		// Null also means "already handled", so an Event wrapping null never reaches the callback.
		if (content != null) {
			onUnhandledContent.invoke(content);
		}
	}
}
