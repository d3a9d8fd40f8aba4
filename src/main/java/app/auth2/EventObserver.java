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
public final class EventObserver<T> implements Observer<Event<T>> {

	private final Function1<? super T, ?> onUnhandledContent;

	public EventObserver(@NotNull final Function1<? super T, ?> onEventUnhandledContent) {
		Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
		this.onUnhandledContent = onEventUnhandledContent;
	}

	/**
	 * Values arrive untyped; anything that isn't an Event throws ClassCastException.
	 */
	@Override
	public void onChanged(Event<T> o) {
		handleEvent(o);
	}

	public void handleEvent(@NotNull final Event<T> event) {
		Intrinsics.checkNotNullParameter(event, "event");
		final T content = event.getContentIfNotHandled();
		// Null also means "already handled", so an Event wrapping null never reaches the callback.
		if (content != null) {
			onUnhandledContent.invoke(content);
		}
	}
}
