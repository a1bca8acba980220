/*
 * Turns a list of course materials into list rows, choosing a layout for each material by its
 * type, and sends row clicks to callbacks the caller supplies. getItemViewType maps each
 * Material's type label to a CourseItemType code. onCreateViewHolder turns that code into an
 * inflated binding and a view holder, and gives the holder a click lambda that calls one private
 * dispatch method. Each dispatch method passes the clicked position, the Material and moduleId to
 * its own nullable callback. moduleId must be set before a click reaches any callback that is set.
 */
package app.learningpath.ui

import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.concept.videos.ConceptVideoViewHolder
import app.ui.binding.ItemVelmeVoBinding
import app.ui.binding.ItemConceptVideoBinding
import app.ui.binding.ItemIntroVideoBinding
import app.ui.binding.CalneTecItemBinding
import app.ui.binding.QuizItemBinding
import app.ui.introvideo.IntroVideoItemViewHolder
import app.util.CourseItemType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.fendavo.data.remote.response.Material
import lesson.ui.LessonItemViewHolder
import calnetec.CalneTecViewHolder
import quiz2.QuizViewHolder

/**
 * Generics are erased at runtime, so the unchecked cast only retypes the reference. BaseAdapter
 * gets the same list instance as data, so changes to that list are seen through both.
 */
class LessonAdapter(
    parentLifecycle: Lifecycle,
    private val data: ArrayList<Material>,
    var introVideoCallback: ((Int, String, Material) -> Unit)? = null,
    var blocksCallback: ((Int, String, Material) -> Unit)? = null,
    var conceptCallback: ((Int, String, Material) -> Unit)? = null,
    var objectiveCallback: ((Int, String, Material) -> Unit)? = null,
    var quizCallback: ((Int, String, Material) -> Unit)? = null,
    var javaScriptCallback: ((Int, String, Material) -> Unit)? = null
    ) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

        /**
         * The dispatch methods read this only when their callback is non-null, because a safe call
         * skips evaluating its arguments. So a click throws UninitializedPropertyAccessException
         * only when its callback is set and this was never assigned.
         */
        lateinit var moduleId: String


        /**
         * Labels are compared with equals and the first matching branch wins. For example, a
         * material whose type equals CourseItemType.QUIZ.label yields QUIZ.code, which
         * onCreateViewHolder turns into a QuizViewHolder.
         */
        override fun getItemViewType(position: Int): Int {

            // Lookup the course item type by material type label
            return when (data[position].type) {
                CourseItemType.INTRO_VIDEO.label -> {
                    CourseItemType.INTRO_VIDEO.code
                }
                CourseItemType.BLOCKS_LESSON.label -> {
                    CourseItemType.BLOCKS_LESSON.code
                }
                CourseItemType.CONCEPT_VIDEO.label -> {
                    CourseItemType.CONCEPT_VIDEO.code
                }
                CourseItemType.OBJECTIVE_VIDEO.label -> {
                    CourseItemType.OBJECTIVE_VIDEO.code
                }
                CourseItemType.QUIZ.label -> {
                    CourseItemType.QUIZ.code
                }
                CourseItemType.JAVASCRIPT_LESSON.label -> {
                    CourseItemType.JAVASCRIPT_LESSON.code
                }
                else -> {
                    // Any material with an unrecognised type label throws IllegalStateException
                    // while the list is laid out, so every item in data must carry one of the six
                    // labels.
                    error("Unknown view type at position $position")
                }
            }
        }

        /**
         * The callbacks are vars, so a dispatch uses whichever lambda is assigned at click time,
         * not at holder creation. A null callback makes the click a no-op.
         */
        private fun dispatchIntroVideoClick(position: Int, material: Material) {
            introVideoCallback?.invoke(position, moduleId, material)
        }

        private fun dispatchQuizClick(position: Int, material: Material) {
            quizCallback?.invoke(position, moduleId, material)
        }

        private fun dispatchBlocksClick(position: Int, material: Material) {
            blocksCallback?.invoke(position, moduleId, material)
        }

        private fun dispatchJavaScriptClick(position: Int, material: Material) {
            javaScriptCallback?.invoke(position, moduleId, material)
        }

        private fun dispatchConceptClick(position: Int, material: Material) {
            conceptCallback?.invoke(position, moduleId, material)
        }

        private fun dispatchObjectiveClick(position: Int, material: Material) {
            objectiveCallback?.invoke(position, moduleId, material)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                CourseItemType.INTRO_VIDEO.code -> {
                    val binding = ItemIntroVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    IntroVideoItemViewHolder(binding) { pos, item ->
                        dispatchIntroVideoClick(pos, item)
                    }
                }
                // Blocks and JavaScript lessons share one layout and one holder class. The holder
                // receives both listeners, and the code shown here does not choose between them.
                CourseItemType.BLOCKS_LESSON.code,
                CourseItemType.JAVASCRIPT_LESSON.code -> {
                    val binding = ItemVelmeVoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    LessonItemViewHolder(
                        binding,
                        blockLessonItemSelectionListener = { pos, item ->
                            dispatchBlocksClick(pos, item)
                        },
                        jsLessonItemSelectionListener = { pos, item ->
                            dispatchJavaScriptClick(pos, item)
                        }
                    )
                }
                CourseItemType.CONCEPT_VIDEO.code -> {
                    val binding = ItemConceptVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    ConceptVideoViewHolder(binding) { pos, item ->
                        dispatchConceptClick(pos, item)
                    }
                }
                // Objective-video materials are drawn with the CalneTec binding and holder, and
                // their clicks go to objectiveCallback.
                CourseItemType.OBJECTIVE_VIDEO.code -> {
                    val binding = CalneTecItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    CalneTecViewHolder(binding) { pos, item ->
                        dispatchObjectiveClick(pos, item)
                    }
                }
                CourseItemType.QUIZ.code -> {
                    val binding =
                        QuizItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    QuizViewHolder(binding) { pos, item ->
                        dispatchQuizClick(pos, item)
                    }
                }
                else -> error("Unknown viewType $viewType")
            }
        }

    }
