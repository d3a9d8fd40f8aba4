package keyboard;

import app.events.EventSubscriber;

/**
 * Posted by the input channel when the remote side reports its keyboard modifier state (the
 * lock-key bits); subscribers register a Listener under this class.
 */
public class ModifiersEvent implements EventSubscriber {
    private final int modifiers;

    public ModifiersEvent(int modifiers) {
        this.modifiers = modifiers;
    }

    public int getModifiers() {
        return modifiers;
    }

    @Override
    public void onEvent(Object subscriber) {
        ((Listener) subscriber).onModifiersChanged(modifiers);
    }

    public interface Listener {
        void onModifiersChanged(int modifiers);
    }
}
