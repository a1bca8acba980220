/*
 * Builds FRAME_COUNTER events around a stored counter; the private constructor leaves
 * nextFrameCounter as the only way to make one.
 */
package app.telemetry;

public final class FrameCounterEvent extends TypedEvent {

    private FrameCounterEvent(EventPayload payload) {
        super(payload);
    }

    public static FrameCounterEvent nextFrameCounter() {
        String key = "frame.counter";
        // An absent key reads as 0, so the first call yields and stores 1, the next 2.
        long frame_count = PrefsHelper.getLong2(key, 0L) + 1;
        PrefsHelper.putLong(key, frame_count);
        return new FrameCounterEvent(new FrameLogCounterEvent(frame_count));
    }

    @Override
    public final EventType getType() {
        return EventType.FRAME_COUNTER;
    }
}
