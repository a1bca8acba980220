package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import app.learningpath.ui.ModuleViewHolder
import app.ui.binding.ItemIntroVideoBinding
import app.ui.binding.MaterialContainerBinding
import app.ui.introvideo.IntroVideoItemViewHolder
import com.fendavo.ui.mylearning.MyLearningActivity
import deeplink.resolveIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The learning path of a course, opened by the app's course deep link, shows the course the backend replacement serves. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyLearningFlowTest : SignedInFlow() {
    @Test
    fun courseDeepLinkOpensTheLearningPathWithItsModulesAndMaterials() {
        signIn("9000000031")
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://course/course-2")))
        assertEquals(MyLearningActivity::class.java.name, link.intent?.component?.className)

        val screen = Robolectric.buildActivity(MyLearningActivity::class.java, link.intent).setup().get()
        await("the course") { screen.binding.tvCourseName.text.toString().takeIf { it == "Maze escape" } }
        val module = await("the module row") { screen.binding.rvModule.findViewHolderForAdapterPosition(0) as ModuleViewHolder? }
        assertEquals("Start the maze", (module.binding as MaterialContainerBinding).btnExpandMaterial.text.toString())

        val material = await("the module's first material") {
            (module.binding as MaterialContainerBinding).rvMaterial.findViewHolderForAdapterPosition(0) as IntroVideoItemViewHolder?
        }
        assertEquals("Meet the maze", (material.binding as ItemIntroVideoBinding).titleText.text.toString())
    }
}
