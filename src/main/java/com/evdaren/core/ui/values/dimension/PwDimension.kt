/*
 * Supplies a fixed scale of Compose Dp sizes, from 0 to 506, as named read-only properties, so UI
 * code reads these instead of writing raw numbers. Each property is open and has a @Composable
 * getter with no backing field. Each read therefore rebuilds a constant, shares no state, and can
 * only happen inside composition. A subclass can override any single step, and callers holding a
 * PwDimension reference then get the subclass value without any change of their own.
 */
package com.evdaren.core.ui.values.dimension

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The class is open and has no constructor arguments or state, so a subclass can replace the whole
 * scale or only selected steps.
 */
open class PwDimension {
    open val dp0: Dp
        @Composable
        get() {
            // Dp is a value class over a Float, so returning a new 0.dp on every read behaves the
            // same as returning a stored constant.
            return 0.dp
        }

    open val dp0_point_5: Dp
        @Composable
        get() {
            // 0.5 is a Double literal. The Double.dp extension converts it to the Float that Dp
            // stores, giving half a density-independent pixel.
            return 0.5.dp
        }

    open val dp1: Dp
        @Composable
        get() {
            return 1.dp
        }

    open val dp2: Dp
        @Composable
        get() {
            return 2.dp
        }

    open val dp3: Dp
        @Composable
        get() {
            return 3.dp
        }

    open val dp4: Dp
        @Composable
        get() {
            return 4.dp
        }

    open val dp5: Dp
        @Composable
        get() {
            return 5.dp
        }

    open val dp6: Dp
        @Composable
        get() {
            return 6.dp
        }

    open val dp7: Dp
        @Composable
        get() {
            return 7.dp
        }

    open val dp8: Dp
        @Composable
        get() {
            return 8.dp
        }

    open val dp9: Dp
        @Composable
        get() {
            return 9.dp
        }

    open val dp10: Dp
        @Composable
        get() {
            return 10.dp
        }

    open val dp11: Dp
        @Composable
        get() {
            return 11.dp
        }

    open val dp12: Dp
        @Composable
        get() {
            return 12.dp
        }

    open val dp13: Dp
        @Composable
        get() {
            return 13.dp
        }

    open val dp14: Dp
        @Composable
        get() {
            return 14.dp
        }

    open val dp15: Dp
        @Composable
        get() {
            return 15.dp
        }

    open val dp16: Dp
        @Composable
        get() {
            return 16.dp
        }

    open val dp17: Dp
        @Composable
        get() {
            return 17.dp
        }

    open val dp18: Dp
        @Composable
        get() {
            return 18.dp
        }

    open val dp19: Dp
        @Composable
        get() {
            return 19.dp
        }

    open val dp20: Dp
        @Composable
        get() {
            return 20.dp
        }

    open val dp21: Dp
        @Composable
        get() {
            return 21.dp
        }

    open val dp22: Dp
        @Composable
        get() {
            return 22.dp
        }

    open val dp23: Dp
        @Composable
        get() {
            return 23.dp
        }

    open val dp24: Dp
        @Composable
        get() {
            return 24.dp
        }

    open val dp25: Dp
        @Composable
        get() {
            return 25.dp
        }

    open val dp26: Dp
        @Composable
        get() {
            return 26.dp
        }

    open val dp27: Dp
        @Composable
        get() {
            return 27.dp
        }

    open val dp28: Dp
        @Composable
        get() {
            return 28.dp
        }

    open val dp29: Dp
        @Composable
        get() {
            return 29.dp
        }

    /**
     * Steps from 1 to 30 rise by one. Above this point the scale is sparse: 31, 33 and 37 to 39
     * have no property. A caller needing one of these can combine steps, for example dp30 + dp1,
     * which gives 31.dp through Dp.plus.
     */
    open val dp30: Dp
        @Composable
        get() {
            return 30.dp
        }

    open val dp32: Dp
        @Composable
        get() {
            return 32.dp
        }

    open val dp34: Dp
        @Composable
        get() {
            return 34.dp
        }

    open val dp35: Dp
        @Composable
        get() {
            return 35.dp
        }

    open val dp36: Dp
        @Composable
        get() {
            return 36.dp
        }

    open val dp40: Dp
        @Composable
        get() {
            return 40.dp
        }

    open val dp45: Dp
        @Composable
        get() {
            return 45.dp
        }

    open val dp48: Dp
        @Composable
        get() {
            return 48.dp
        }

    open val dp50: Dp
        @Composable
        get() {
            return 50.dp
        }

    open val dp56: Dp
        @Composable
        get() {
            return 56.dp
        }

    open val dp60: Dp
        @Composable
        get() {
            return 60.dp
        }

    open val dp78: Dp
        @Composable
        get() {
            return 78.dp
        }

    open val dp80: Dp
        @Composable
        get() {
            return 80.dp
        }

    /**
     * Each getter stands alone, so declaration order has no effect; dp70 sits after dp80 and still
     * returns 70.dp.
     */
    open val dp70: Dp
        @Composable
        get() {
            return 70.dp
        }

    open val dp84: Dp
        @Composable
        get() {
            return 84.dp
        }

    open val dp90: Dp
        @Composable
        get() {
            return 90.dp
        }

    open val dp96: Dp
        @Composable
        get() {
            return 96.dp
        }

    /**
     * Values are in dp, so their pixel size depends on device density at layout time: 100.dp is
     * 100 px at density 1.0 and 300 px at density 3.0.
     */
    open val dp100: Dp
        @Composable
        get() {
            return 100.dp
        }

    open val dp112: Dp
        @Composable
        get() {
            return 112.dp
        }

    open val dp120: Dp
        @Composable
        get() {
            return 120.dp
        }

    open val dp140: Dp
        @Composable
        get() {
            return 140.dp
        }

    open val dp160: Dp
        @Composable
        get() {
            return 160.dp
        }

    open val dp150: Dp
        @Composable
        get() {
            return 150.dp
        }

    open val dp156: Dp
        @Composable
        get() {
            return 156.dp
        }

    open val dp200: Dp
        @Composable
        get() {
            return 200.dp
        }

    open val dp280: Dp
        @Composable
        get() {
            return 280.dp
        }

    open val dp268: Dp
        @Composable
        get() {
            return 268.dp
        }

    open val dp300: Dp
        @Composable
        get() {
            return 300.dp
        }

    /**
     * This is the largest step. The base getter returns the literal unchanged, with no clamping or
     * screen-size adjustment, so any such behaviour has to come from an override.
     */
    open val dp506: Dp
        @Composable
        get() {
            return 506.dp
        }
}
