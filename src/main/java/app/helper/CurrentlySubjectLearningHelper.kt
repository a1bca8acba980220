package app.helper

import app.home.model.DownloadableResourceAsset
import app.home.model.MaterialLaunchData
import app.remote.repository.CourseRepository
import app.util.CourseItemType
import app.util.CrashReporter
import app.util.Event
import com.fendavo.data.model.SubjectCurrentTopicData
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Material
import com.fendavo.data.remote.response.MyLearningCourse
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Stream
import com.fendavo.data.remote.response.StreamModule
import com.fendavo.data.remote.response.Subject
import com.fendavo.data.remote.response.Topic
import com.fendavo.data.remote.response.UpdateCourseProgressData
import com.fendavo.data.remote.response.UpdatedSubjectData
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.data.remote.response.common.Tick
import com.fendavo.utils.common.OrderStatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class CurrentlySubjectLearningHelper {
  
  /**
   * Every method that reads this field directly (findSubject, resetSubjects,
   * collectCurrentTopicData, the update and certificate methods, getCurrentSubjectPathId) needs
   * setSubjects to have run first. The getters that return null, "UNKNOWN" or an empty pair check
   * isInitialized before reading it.
   */
  lateinit var gradeCurriculumSubjects: List<Subject>
  /**
   * Together with currentTopicId and currentChapterId, this is the position getNextChapter
   * searches from. getNextChapter reads all three without an initialisation check, and
   * getCurrentSubjectPathId and getCurrentSubjectIndex use this one to tell whether a subject is
   * chosen.
   */
  lateinit var currentSubjectId: String
  lateinit var currentTopicId: String
  lateinit var currentChapterId: String
  lateinit var subjectResUrl: String
  lateinit var downloadableResourceAsset: DownloadableResourceAsset
  lateinit var currentChapter: Chapter
  var enabled: Boolean = true
  
  lateinit var stream: Stream
  private var languageChooserShown: Boolean = false
  private var hasProfile: Boolean = false
  /**
   * Certificates keyed by the subject's pathId, not its id. saveCertificate fills it,
   * getCertificate looks here before the subject's own certificate, and clear empties it.
   */
  private val certificates = mutableMapOf<String, Certificate>()
  
  /** The course open on the learning path; null while the path loads. */
  private var course: MyLearningCourse? = null
  private lateinit var moduleId: String
  private lateinit var material: Material
  /**
   * Holds the last tick and the last badge that saveProgress received from the repository, for
   * tickEvent() and badgeEvent() to hand out.
   */
  private var tickEvent: Event<Tick>? = null
  private var badgeEvent: Event<Badge>? = null
    
  /**
   * single throws when no subject, or more than one subject, has this id.
   */
  fun findSubject(id: String): Subject {
    return gradeCurriculumSubjects.single { it.id == id }
  }
  
  fun resetSubjects() {
    // Clears only the certificate flag. collectCurrentTopicData sets it again for every subject at
    // 100 percent.
    gradeCurriculumSubjects.forEach { subject ->
      subject.eligibleForCertificate = false
    }
  }
  
  /**
   * Walks the subjects in list order and mutates them in place. It returns one entry for each
   * subject that has a finished subject or a current chapter or project to show.
   */
  fun collectCurrentTopicData(): List<SubjectCurrentTopicData> {
    
    val data = mutableListOf<SubjectCurrentTopicData>()
    
    for ((subjectIndex, subject) in gradeCurriculumSubjects.withIndex()) {
      
      // A finished subject unlocks all of its topics, chapters and projects and stamps the subject
      // and topic ids on them. Its entry points at the first topic and is flagged as eligible for
      // a certificate.
      if (subject.progressPct.toInt() == 100) {
        subject.eligibleForCertificate = true
        for (topic in subject.topics) {
          topic.isLocked = false
          topic.subjectId = subject.id
        }
        
        for (topic in subject.topics) {
          topic.run {
            chapters.onEach { chapter ->
              chapter.resUrl = subject.resUrl
              chapter.subjectId = subject.id
              chapter.topicId = id
              chapter.isLocked = false
            }
            projects.onEach { project ->
              project.subjectId = subject.id
              project.topicId = id
              project.isLocked = false
            }
          }
        }
        
        // first() throws NoSuchElementException when a finished subject has no topics.
        data += SubjectCurrentTopicData(
          subject.pathId,
          subject.id,
          subject.style.background,
          subject.style.btnColor,
          subject.title,
          subject.resUrl,
          subject.progressPct,
          subject.topics.first(),
          subject.certEnabled,
          subject.certificate
        ).apply { eligibleForCertificate = true }
      }
      
      else {
        // find current chapter or project then break loop
        for ((topicIndex, topic) in subject.topics.withIndex()) {
          
          // Finished topics are unlocked and collapsed, and the search moves on to the next topic.
          if (topic.progressPct?.toInt() == 100) {
            topic.run {
              isLocked = false
              isExpanded = false
              chapters.onEach { chapter ->
                chapter.resUrl = subject.resUrl
                chapter.subjectId = subject.id
                chapter.topicId = topic.id
                chapter.isLocked = false
              }
              projects.onEach { project ->
                project.subjectId = subject.id
                project.topicId = topic.id
                project.isLocked = false
              }
            }
          }
          
          else {
            // find chapter or project
            topic.run {
              // The first unfinished topic becomes the current, expanded one. The break at the end
              // of this block stops the topic loop, so later topics keep whatever lock and current
              // flags they had.
              isLocked = false
              isCurrent = true
              isExpanded = true
              
              var chapterDataExists = false
              for ((chapterIndex, chapter) in chapters.withIndex()) {
                // The first chapter below 100 percent becomes current and adds the entry. Chapters
                // before it are unlocked and marked not current. Example: chapters at [100, 40, 0]
                // make the 100 one not current, the 40 one current, and leave the 0 one as it was.
                if (chapter.progressPct.toInt() != 100) {
                  chapter.isCurrent = true
                  chapter.isLocked = false
                  // Inside topic.run, this is the topic, so the entry carries the current topic.
                  data += SubjectCurrentTopicData(
                    subject.pathId,
                    subject.id,
                    subject.style.background,
                    subject.style.btnColor,
                    subject.title,
                    subject.resUrl,
                    subject.progressPct,
                    this,
                    subject.certEnabled,
                    subject.certificate
                  )
                  chapterDataExists = true
                  break
                }
                else {
                  chapter.isCurrent = false
                  chapter.isLocked = false
                }
              }
              
              // Projects are searched only when every chapter of the topic is finished.
              if (!chapterDataExists) {
                for ((projectIndex, project) in projects.withIndex()) {
                  // A project whose course has no progress yet counts as unfinished.
                  if (project.course.progressPct == null || project.course.progressPct.toInt() != 100) {
                    project.run {
                      isCurrent = true
                      isLocked = false
                      data += SubjectCurrentTopicData(
                        subject.pathId,
                        subject.id,
                        subject.style.background,
                        subject.style.btnColor,
                        subject.title,
                        subject.resUrl,
                        subject.progressPct,
                        topic,
                        subject.certEnabled,
                        subject.certificate
                      )
                    }
                    break
                  }
                  else {
                    project.run {
                      isCurrent = false
                      isLocked = false
                    }
                  }
                }
              }
              
              // Ids and resUrl go on every chapter of the current topic, including those after the
              // current one. No lock flags are changed here.
              chapters.onEach { chapter ->
                chapter.subjectId = subject.id
                chapter.topicId = topic.id
                chapter.resUrl = subject.resUrl
              }
              projects.onEach { project ->
                project.subjectId = subject.id
                project.topicId = topic.id
              }
            }
            // When every topic is at 100 percent while the subject is not, no entry is added for
            // that subject.
            break
          }
        }
        
        // The subject id is stamped on all topics, including those after the current topic that
        // the loop never reached.
        subject.topics.onEach { topic ->
          topic.subjectId = subject.id
        }
        
      }
    }
    
    // Only the first entry is marked. first() throws NoSuchElementException when no subject
    // produced an entry.
    data.first().isFirst = true
    return data
    
  }
  
  fun getSubjectTitle(subjectId: String): String {
    // When subjects are not loaded, this logs and returns "UNKNOWN". When they are loaded, single
    // throws if the id is missing.
    return if (this::gradeCurriculumSubjects.isInitialized) {
      gradeCurriculumSubjects.single {
        it.id == subjectId
      }.title
    } else {
      CrashReporter.logError("CurrentlySubjectLearningHelper: getSubjectTitle() GradeCurriculumSubjects not Initialised")
      "UNKNOWN"
    }
  }
  
  fun getSubjectRes(subjectId: String): String? {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      gradeCurriculumSubjects.single {
        it.id == subjectId
      }.resUrl
    } else {
      CrashReporter.logError("CurrentlySubjectLearningHelper: getSubjectRes() GradeCurriculumSubjects not Initialised")
      null
    }
  }
  
  fun hasSubjectResUrl(): Boolean {
    return this::subjectResUrl.isInitialized
  }
  
  fun hasGradeCurriculumSubjects(): Boolean {
    return this::gradeCurriculumSubjects.isInitialized
  }
  
  fun hasDownloadableResourceAsset(): Boolean {
    return this::downloadableResourceAsset.isInitialized
  }
  
  fun hasStream(): Boolean {
    return this::stream.isInitialized
  }
  
  fun getChapterUrl(subjectId: String, topicId: String, chapterId: String): String? {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      // singleOrNull at each level gives null for a missing or duplicated id, where single would
      // throw.
      gradeCurriculumSubjects?.singleOrNull {
        it.id == subjectId
      }?.topics?.singleOrNull {
        it.id == topicId
      }?.chapters?.singleOrNull {
        it.id == chapterId
      }?.resUrl
    } else {
      null
    }
  }
  
  fun updateStreamModule(moduleId: String, moduleData: StreamModule) {
    // Does nothing when no stream is loaded or no module has this id.
    if (this::stream.isInitialized) {
      stream.modules.singleOrNull {
        it.id == moduleId
      }?.currModule = moduleData
    }
  }
  
  fun getNextChapterInTask(moduleId: String, taskId: String, currChapterId: String): Chapter? {
    if (this::stream.isInitialized) {
      val modules = stream.modules
      val module = modules.singleOrNull { it.id == moduleId }
      val task = module?.currModule?.tasks?.singleOrNull {
        it.id == taskId
      }
      if (module != null && task != null) {
        // The return inside forEachIndexed leaves the whole function. With chapters [a, b, c],
        // currChapterId b gives c, while c, an unknown id or a missing task or module gives null.
        task.topic?.chapters?.forEachIndexed { index, chap ->
          if (chap.id == currChapterId) {
            return if (index + 1 != task.topic!!.chapters.size) task.topic!!.chapters[index + 1] else null
          }
        }
      }
    }
    return null
  }
  
  fun getCurrentChapterOrProjectOfSubject(id: String): Pair<Chapter?, Project?> {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      val subject = gradeCurriculumSubjects.single {
        it.id == id
      }
      // Reads the isCurrent flags that collectCurrentTopicData set. When zero or several topics or
      // chapters are flagged, singleOrNull yields null for that side.
      val chapter = subject.topics.singleOrNull {
        it.isCurrent == true
      }?.chapters?.singleOrNull {
        it.isCurrent == true
      }
      val project = subject.topics.singleOrNull {
        it.isCurrent == true
      }?.projects?.singleOrNull {
        it.isCurrent == true
      }
      
      Pair(chapter, project)
    } else {
      CrashReporter.logError("CurrentlySubjectLearningHelper: getCurrentChapterOrProjectOfSubject() GradeCurriculumSubjects not Initialised")
      Pair(null, null)
    }
  }
  
  fun getCurrentChapterOrProject(subjectId: String, topicId: String): Pair<Chapter?, Project?> {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      val subject = gradeCurriculumSubjects.single {
        it.id == subjectId
      }
      val topic = subject.run {
        topics.single {
          it.id == topicId
        }
      }
      
      // Works from progress values rather than flags. A chapter below 100 wins; only when none
      // exists is a project sought, with null progress counting as unfinished. So at most one side
      // of the pair is non-null.
      val currPair = topic.run {
        val chapter = chapters.find {
          it.progressPct != 100L
        }
        val project = if(chapter == null) {
          val proj = projects.find {
            val progress = it.course.progressPct
            if(progress == null) { true }
            else {
              progress != 100L
            }
          }
          proj
        } else {
          null
        }
        Pair(
          chapter,
          project
        )
      }
      
      currPair
    } else {
      CrashReporter.logError("CurrentlySubjectLearningHelper: getCurrentChapterOrProject() GradeCurriculumSubjects not Initialised")
      Pair(null, null)
    }
  }
  
  fun getNextChapter(): Chapter? {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      // The non-local return hands back the chapter after currentChapterId in its topic, or null
      // when that chapter is the topic's last. Null also results when any of the three ids matches
      // nothing.
      gradeCurriculumSubjects.forEach { subject ->
        if (subject.id == currentSubjectId) {
          subject.topics.forEach { topic ->
            if (topic.id == currentTopicId) {
              topic.chapters.forEachIndexed { index, chapter ->
                if (chapter.id == currentChapterId) {
                  return if (index + 1 != topic.chapters.size) topic.chapters[index + 1] else null
                }
              }
            }
          }
        }
      }
      null
    } else {
      null
    }
  }
  
  fun updateSubjectCertificate(pathId: String, certificate: Certificate) {
    gradeCurriculumSubjects.single {
      it.pathId == pathId
    }.also {
      // The certificate is stored only when the subject's progress is exactly 100. single throws
      // when no subject, or more than one, has this pathId.
      if(it.progressPct == 100L) {
        it.certificate = certificate
      }
    }
  }
  
  fun updateSubjectProgress(data: UpdatedSubjectData) {
    // Each of the three lookups uses single, so the subject, topic and chapter ids in data must
    // each match exactly one item.
    val subject = gradeCurriculumSubjects.single {
      it.id == data.id
    }.also {
      if (data.progressPct == 100L) {
        it.eligibleForCertificate = true
      }
      it.progressPct = data.progressPct
    }

    val topic: Topic = gradeCurriculumSubjects.single {
      it.id == data.id }.topics.single {
      it.id == data.topic.id }.also {
      // Reaching 100 percent clears isCurrent on the topic and on the chapter below. No other
      // topic or chapter is made current here; collectCurrentTopicData does that when it runs
      // again.
      if (data.topic.progressPct == 100L) {
        it.isCurrent = false

      }
      it.progressPct = data.topic.progressPct
    }
    gradeCurriculumSubjects.single { it.id == data.id }.topics.single {
      it.id == data.topic.id }.chapters.single {
      it.id == data.topic.chapter.id }.also {
      if (data.topic.chapter.progressPct == 100L) {
        it.isCurrent = false
      }
      it.progressPct = data.topic.chapter.progressPct
    }
  }
  
  fun getCertificate(pathId: String): Certificate? {
    // A certificate saved through saveCertificate takes precedence over the one stored on the
    // subject.
    return certificates[pathId] ?: gradeCurriculumSubjects.single { it.pathId == pathId }.certificate
  }
  
  fun getCurrentSubjectPathId(): String? {
    return if(hasCurrentSubject()) {
      gradeCurriculumSubjects.single { it.id == currentSubjectId }.pathId
    } else {
      null
    }
  }
  
  fun hasCurrentSubject(): Boolean {
    return this::currentSubjectId.isInitialized
  }
  
  fun getCurrentSubjectIndex(): Int {
    return if(hasCurrentSubject()) {
      // The non-local return yields the subject's position. The result is -1 when the current id
      // matches no subject and 0 when no current subject is set, so 0 is also what the first
      // subject gives.
      gradeCurriculumSubjects.indices.forEach {  index ->
        if(gradeCurriculumSubjects[index].id == currentSubjectId) {
          return index
        }
      }
      -1
    } else {
      0
    }
  }
  
  /**
   * Keeps the grade curriculum's subjects and sets their current, lock and complete flags and ids
   * (collectCurrentTopicData). An empty list is only kept.
   */
  fun setSubjects(subjects: List<Subject>) {
    gradeCurriculumSubjects = subjects
    if (subjects.isNotEmpty()) {
      // The list is assigned before the walk because collectCurrentTopicData reads the field
      // rather than taking a parameter.
      collectCurrentTopicData()
    }
  }
  
  /** Set once the first-run language screen has been shown. */
  fun setLanguageChooserShown(shown: Boolean) {
    languageChooserShown = shown
  }
  
  fun setHasProfile(has: Boolean) {
    hasProfile = has
  }
  
  /** Drops the subject selection so a new one can be marked. */
  fun clearSelection() {
    gradeCurriculumSubjects.forEach { subject ->
      subject.isCurrent = false
    }
  }
  
  fun saveCertificate(subjectId: String, certificate: Certificate) {
    // findSubject throws when the subject id is unknown. The key is the subject's pathId, so
    // getCertificate(pathId) finds the certificate.
    certificates[findSubject(subjectId).pathId] = certificate
  }
  
  /** Forgets the saved certificates, which belong to the subjects loaded before. */
  fun clear() {
    certificates.clear()
  }
  
  /** Keeps a generated certificate on the subject of its path, when such a subject is loaded. */
  fun addCertificate(pathId: String, certificate: Certificate) {
    // The check keeps updateSubjectCertificate's single from throwing when subjects are not loaded
    // or the path is not among them.
    if (this::gradeCurriculumSubjects.isInitialized && gradeCurriculumSubjects.any { it.pathId == pathId }) {
      updateSubjectCertificate(pathId, certificate)
    }
  }
  
  fun getChapterTitle(subjectId: String, topicId: String, chapterId: String): String? {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      gradeCurriculumSubjects.singleOrNull {
        it.id == subjectId
      }?.topics?.singleOrNull {
        it.id == topicId
      }?.chapters?.singleOrNull {
        it.id == chapterId
      }?.title
    } else {
      null
    }
  }
  
  fun getCourse(): MyLearningCourse {
    // Throws NullPointerException while no course is set. currentCourse, isPortrait, isAdsEnabled,
    // nextMaterialLaunchData, previousMaterialId and saveProgress carry the same precondition.
    return course!!
  }
  
  fun setCourse(course: MyLearningCourse?) {
    this.course = course
  }
  
  fun setModuleId(moduleId: String) {
    this.moduleId = moduleId
  }
  
  fun setMaterial(material: Material) {
    this.material = material
  }
  
  /** True once every material of every module of the course is completed. */
  fun isCourseComplete(): Boolean {
    val course = course ?: return false
    // all is true on an empty list, so a course with no modules, or modules with no materials,
    // counts as complete.
    return course.modules.all { module -> module.materials.all { it.completed } }
  }
  
  /** The type of the material opened last; null when none is open or its type is unknown. */
  fun getMaterialType(): CourseItemType? {
    if (!this::material.isInitialized) return null
    // Matches the material's type string against each CourseItemType label.
    return CourseItemType.values().firstOrNull { it.label == material.type }
  }
  
  /** The tick and the badge a finished material earned, waiting for the learning path to show them. */
  fun tickEvent(): Event<Tick>? {
    return tickEvent
  }
  
  fun badgeEvent(): Event<Badge>? {
    return badgeEvent
  }
  
  /** The course the learner has open, as the course screen loaded it. */
  fun currentCourse(): MyLearningCourse {
    return course!!
  }
  
  fun currentModuleId(): String {
    // moduleId and material are lateinit, so these getters and shouldSaveProgress throw when read
    // before being set.
    return moduleId
  }
  
  fun setCurrentModuleId(id: String) {
    moduleId = id
  }
  
  fun currentMaterial(): Material {
    return material
  }
  
  fun setCurrentMaterial(material: Material) {
    this.material = material
  }
  
  /** Progress is saved until the material is completed. */
  fun shouldSaveProgress(): Boolean {
    return !material.completed
  }
  
  /** Materials play upright only in a course made for portrait mode. */
  fun isPortrait(): Boolean {
    return course!!.portraitMode
  }
  
  /** Ads run while the course is not bought. */
  fun isAdsEnabled(): Boolean {
    return course!!.order.statusCode != OrderStatusCode.PAID
  }
  
  /**
   * The material after the current one: the next in its module, else the first of the next
   * module. At the end of the course the module and material are null.
   */
  fun nextMaterialLaunchData(): MaterialLaunchData {
    val course = course!!
    // found becomes true on the step that passes the current material, and the next material
    // visited is returned, even across a module boundary. With modules M1[a, b] and M2[c], current
    // b gives (M2, c). Current c, or an id not in the course, gives a null module and material.
    var found = false
    for (module in course.modules) {
      for (next in module.materials) {
        if (found) {
          return MaterialLaunchData(course.id, module.id, next)
        }
        found = next.id == material.id
      }
    }
    return MaterialLaunchData(course.id, null, null)
  }
  
  /** Learning is under way while a course and one of its materials are chosen. */
  fun isActive(): Boolean {
    return course != null && this::material.isInitialized
  }
  
  /** The id of the material before the current one in the course; null for the first. */
  fun previousMaterialId(): String? {
    var previous: String? = null
    // Example with modules M1[a, b] and M2[c]: current c gives b across the module boundary,
    // current a gives null, and an id not in the course also gives null.
    for (module in course!!.modules) {
      for (m in module.materials) {
        if (m.id == material.id) return previous
        previous = m.id
      }
    }
    return null
  }
  
  /** Keeps the course as loaded afresh; gives its material with that id, or null. */
  fun refreshCourse(course: MyLearningCourse, materialId: String): Material? {
    this.course = course
    // The new course is kept even when no material with that id exists in it.
    return course.modules.flatMap { it.materials }.firstOrNull { it.id == materialId }
  }
  
  /** Saves the current material's progress; a tick it earned, else a badge, waits for the learning path. */
  fun saveProgress(repository: CourseRepository, completed: Boolean?, data: String?, timeSpent: String?, score: Int?): Flow<UpdateCourseProgressData> {
    // The repository call uses the current course, module and material, so all three must be set.
    // onEach runs for each emitted result, and only when the returned flow is collected. A tick in
    // the result is kept in place of any badge, and a badge is stored only when there is no tick.
    return repository.updateCourseProgress(course!!.id, moduleId, material.id, completed, data, timeSpent, score).onEach { saved ->
      if (saved.tick != null) setTick(Event(saved.tick))
      else if (saved.badge != null) setBadge(Event(saved.badge))
    }
  }
  
  fun setTick(tick: Event<Tick>) {
    tickEvent = tick
  }
  
  fun setBadge(badge: Event<Badge>) {
    badgeEvent = badge
  }
  
  companion object
}

/** The course helper under its other name. */
typealias CurrentlyLearningHelper = CurrentlySubjectLearningHelper
