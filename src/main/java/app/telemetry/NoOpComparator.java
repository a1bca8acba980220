/*
 * Reports every pair of objects as equal, so a stable sort keeps input order.
 */
package app.telemetry;

import java.util.Comparator;

public final class NoOpComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return 0;
    }
}
