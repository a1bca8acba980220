/*
 * Holds a public key and enabled flag and hands them out as NotificationKeyState snapshots: to t
 * on any owner event, and to each new callback through a Task2.
 */
package app.telemetry;

import com.flurry.sdk.C0_2;
import com.flurry.sdk.D0_2;

public final class NotificationProvider extends C0_2 {

    public String key;
    public boolean enabled = false;
    protected Listener listener;
    private D0_2 owner;

    public NotificationProvider(D0_2 owner) {
        super("NotificationProvider");

        listener = new Listener() {
            @Override
            public void onEvent(Object event) {
                t(new NotificationKeyState(key, enabled));
            }
        };

        this.owner = owner;
        owner.v(listener);
    }

    @Override
    public final void v(Listener callback) {
        super.v(callback);


        // The snapshot is taken at call time, so later changes to key or enabled don't reach this
        // callback.
        final NotificationKeyState keyState = new NotificationKeyState(key, enabled);

        m(new Task2() {
            @Override
            public void execute() {
                callback.onEvent(keyState);
            }
        });
    }
}
