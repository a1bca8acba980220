/*
 * Adapts a mixed ArrayList of items into SubjectTopicViewHolder rows. Each holder gets lambdas
 * that read the nullable callback fields when a click happens, not when the holder is created. So
 * setters called after rows exist still take effect, and a null callback makes that kind of click
 * do nothing.
 */
package app.home.curriculum

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import app.home.model.CertificateLaunchData
import app.ui.binding.ItemCurrentTopicBinding
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project

class SubjectsAdapter(
    parentLifecycle: l_2,
    private val items: ArrayList<Any>,
    private var onConceptClick: ((Int, Chapter) -> Unit)? = null,
    private var onProjectClick: ((Int, Project) -> Unit)? = null,
    private var onCertificateClick: ((Int, CertificateLaunchData) -> Unit)? = null,
    private var onShowFullCourse: ((Int, String) -> Unit)? = null,
    private var onLoadingChanged: ((Boolean) -> Unit)? = null,
) :
    BaseAdapter(parentLifecycle, items) {



    /**
     * Passes itemCount as a lambda, so each holder reads the current size instead of the size at
     * creation. The other lambdas forward index and item to whichever callback is set at click
     * time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectTopicViewHolder =
        SubjectTopicViewHolder(
            ItemCurrentTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { itemCount }, { index,chapter ->  onConceptClick?.invoke(index, chapter)},
            { index,project ->  onProjectClick?.invoke(index, project)},{ index,data ->  onCertificateClick?.invoke(index, data)},
            { index,subject ->  onShowFullCourse?.invoke(index, subject)},)

    /**
     * The setters replace the callback for all rows, including ones already bound, because holders
     * look the field up on every click.
     */
    fun setOnConceptClick(callback: ((Int,Chapter) -> Unit)?) {
        onConceptClick = callback
    }
    fun setOnProjectClick(callback: ((Int,Project) -> Unit)?) {
        onProjectClick = callback
    }
    fun setOnShowFullCourse(callback: ((Int,String) -> Unit)?) {
        onShowFullCourse = callback
    }
    fun setOnCertificateClick(callback: ((Int,CertificateLaunchData) -> Unit)?) {
        onCertificateClick = callback
    }
}
