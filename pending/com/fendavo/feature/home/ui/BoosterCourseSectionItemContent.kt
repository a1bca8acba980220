/*
 * Draws each offering of a lazy list as a numbered day item. The caller's shared index decides
 * which item is selected, and tapping a different item moves that index within the given coroutine
 * scope.
 */
package com.fendavo.feature.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.fendavo.core.user.domain.model.Offerings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BoosterCourseSectionItemContent(
    private val items: List<Offerings>,
    private val animateFloat: Animatable<Float, AnimationVector1D>,
    private val currentIdxState: MutableIntState,
    private val scope: CoroutineScope
) : @Composable LazyItemScope.(index: Int) -> Unit
{
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val data = items[index]
        IndividualDayComponent(
            selected = index == currentIdxState.intValue,
            data.text,
            (index + 1).toString(),
            animateFloat.value
        ) {
            if (index != currentIdxState.intValue) {
                scope.launch {
                    // The animation is snapped to zero before the index changes, so the newly
                    // selected item reads an animation value starting from 0.
                    animateFloat.snapTo(0f)
                    currentIdxState.intValue = index
                }
            }
        }
    }
}
