/*
 * Wraps any payload in a TypedEvent whose getType reports LOCATION.
 */
package app.telemetry;

public final class LocationTypedEvent extends TypedEvent {

    public LocationTypedEvent(EventPayload event) {
        super(event);
    }

    @Override
    public EventType getType() {
        return EventType.LOCATION;
    }


}
