/*
 * Tags a given payload with the LAUNCH_OPTIONS type by wrapping it in a TypedEvent.
 */
package app.telemetry;

public final class LaunchOptionsTypedEvent extends TypedEvent {

    public LaunchOptionsTypedEvent(EventPayload launchOptionsEvent) {
        super(launchOptionsEvent);
    }

    @Override
    public EventType getType() {
        return EventType.LAUNCH_OPTIONS;
    }
}
