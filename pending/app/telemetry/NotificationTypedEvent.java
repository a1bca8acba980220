/*
 * Wraps a payload in a TypedEvent whose type is always NOTIFICATION.
 */
package app.telemetry;

public final class NotificationTypedEvent extends TypedEvent {


    public NotificationTypedEvent(EventPayload event) {
        super(event);
    }

    @Override
    public EventType getType() {
        return EventType.NOTIFICATION;
    }
}
