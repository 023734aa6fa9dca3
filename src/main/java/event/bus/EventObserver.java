package event.bus;

/**
 * Something that listens for event ids through {@link EventDispatcher}.
 */
public interface EventObserver {
}
