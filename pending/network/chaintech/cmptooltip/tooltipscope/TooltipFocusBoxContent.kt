/*
 * Provides the animated content of a focus box: while visible is true it emits one Box layout node
 * that swallows clicks and hosts the target's content. The order of composer calls is fixed. The
 * interaction source is remembered first, then the node is created or reused, its measure policy,
 * locals and key hash are set, the modifier is materialized, the BoxScope content runs, and
 * finally every group is closed. Each startReplaceableGroup must be matched by an
 * endReplaceableGroup and startReusableNode by endNode, or the composer's group structure breaks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import network.chaintech.cmptooltip.state.TooltipBoxTarget

internal class TooltipFocusBoxContent(
    private val visible: MutableState<Boolean>,
    private val tooltipContent: TooltipBoxTarget
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Tracing brackets the whole body, including when visible is false and nothing is emitted.
        if (isTraceInProgress()) {
            traceEventStart(
                -851033419,
                changed,
                -1,
                "network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope.TooltipFocusBox.<anonymous>.<anonymous> (TooltipBoxScope.kt:485)"
            )
        }

        // visible is read on every invoke. When it is false, no groups or nodes are emitted at
        // all.
        if (visible.value) {
            val modifier: Modifier = Modifier
            // The group holds a single remembered slot. On the first composition it reads
            // Composer.Empty, so a new MutableInteractionSource is stored, and later
            // recompositions get the same instance back.
            composer.startReplaceableGroup(-1629031846)
            var interactionSource = composer.rememberedValue()
            if (interactionSource == Composer.Empty) {
                interactionSource = MutableInteractionSource()
                composer.updateRememberedValue(interactionSource)
            }
            composer.endReplaceableGroup()
            // With indication null and an empty onClick, taps on the box are consumed with no
            // visual feedback and no action.
            val clickableModifier = modifier.clickable(
                interactionSource = interactionSource as MutableInteractionSource,
                indication = null,
                onClick = TooltipFocusBoxClickAction
            )
            val target = tooltipContent
            // Box layout hosting the tooltip content
            composer.startReplaceableGroup(733328855)
            sourceInformation(composer, "CC(Box)P(2,1,3)71@3309L67,72@3381L130:Box.kt#2w3rfo")
            // Children are aligned to TopStart, and false means the incoming minimum constraints
            // are not propagated to the content.
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "CC(Layout)P(!1,2)78@3182L23,80@3272L420:Layout.kt#80mrfh")
            // The compound key hash and the current composition locals are captured before the
            // node starts, so they reflect this position in the tree.
            val compositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            // The materializer applies clickableModifier to the node. The cast only narrows the
            // declared function type so it can be invoked below.
            val materializer = modifierMaterializerOf(clickableModifier)
                    as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The node is constructed only while inserting new content. On recomposition the
            // existing node is reused, and the updater setters below overwrite its properties.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insert or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (composer.inserting
                || composer.rememberedValue() != compositeKeyHash
            ) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }

            // Runs after the node is set up, so the modifier is materialized onto the current
            // node.
            materializer.invoke(
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                0
            )
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(
                composer,
                -1253629263,
                "C73@3426L9:Box.kt#2w3rfo"
            )
            val scope: BoxScope = BoxScopeInstance
            val content = target.content
            // Content is invoked with BoxScopeInstance and a change mask of 6. If target.content
            // is null, the empty clickable Box is still emitted.
            content?.invoke(scope, composer, 6)
            sourceInformationMarkerEnd(composer)
            composer.endReplaceableGroup()
            // endNode closes startReusableNode. The two groups ended after it close the Layout
            // group and the Box group, in reverse order of opening.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
