package function.callback

/**
 * A callback of three arguments, as the learning-path adapter keeps its material clicks.
 */
typealias SuspendFunction3<P1, P2, P3, R> = (P1, P2, P3) -> R
