// A stand-in for the player SDK's util.Utils (the SDK's own class is not in the tree): the null-safe
// comparison VdoPlayer.PlaybackParams.equals calls.
package util;

import java.util.Objects;

public final class Utils {
    private Utils() {}

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
