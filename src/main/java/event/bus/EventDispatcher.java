/*
 * Holds one process-wide map from event id to the observers registered for it. Both instance
 * methods lock the dispatcher, so calls from several threads change the lists one at a time.
 */
package event.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the observers registered for each event id.
 */
public class EventDispatcher {
    private static EventDispatcher instance;
    /**
     * An id keeps an entry only while at least one observer is registered for it, because
     * unregister deletes lists that become empty.
     */
    private final Map<Integer, List<EventObserver>> observers = new HashMap<>();

    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /**
     * Registering the same observer twice for one id keeps a single entry.
     */
    public synchronized void register(int eventId, EventObserver observer) {
        List<EventObserver> list = observers.get(eventId);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(eventId, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void unregister(int eventId, EventObserver observer) {
        List<EventObserver> list = observers.get(eventId);
        if (list != null) {
            // An observer that is not registered for this id leaves the list as it was, and since
            // stored lists are never empty the map also stays unchanged.
            list.remove(observer);
            if (list.isEmpty()) {
                observers.remove(eventId);
            }
        }
    }
}
