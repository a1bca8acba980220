package app.helper

import app.home.model.DownloadableResourceAsset
import app.util.CrashReporter
import com.fendavo.data.model.SubjectCurrentTopicData
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Stream
import com.fendavo.data.remote.response.StreamModule
import com.fendavo.data.remote.response.Subject
import com.fendavo.data.remote.response.Topic
import com.fendavo.data.remote.response.UpdatedSubjectData

/**
 * Holds the learner's curriculum subjects and the current subject, topic and chapter ids. Each
 * lateinit field throws if it is read before it is set, so callers test the has*() checks first.
 */
class CurrentlySubjectLearningHelper {
  
  lateinit var gradeCurriculumSubjects: List<Subject>
  lateinit var currentSubjectId: String
  lateinit var currentTopicId: String
  lateinit var currentChapterId: String
  lateinit var subjectResUrl: String
  lateinit var downloadableResourceAsset: DownloadableResourceAsset
  lateinit var currentChapter: Chapter
  var enabled: Boolean = true
  
  lateinit var stream: Stream
    
  fun findSubject(id: String): Subject {
    return gradeCurriculumSubjects.single { it.getId() == id }
  }
  
  fun resetSubjects() {
    gradeCurriculumSubjects.forEach { subject ->
      subject.setLockStatus(false)
    }
  }
  
  /**
   * Walks subjects in order and returns one entry per finished subject plus at most one per
   * unfinished subject. The entry points at the chapter or project to resume. It sets current,
   * lock and complete flags and back-references on the models as it goes.
   */
  fun collectCurrentTopicData(): List<SubjectCurrentTopicData> {
    
    val data = mutableListOf<SubjectCurrentTopicData>()
    
    for ((subjectIndex, subject) in gradeCurriculumSubjects.withIndex()) {
      
      // A subject at 100 has all of its topics, chapters and projects unlocked. Its entry carries
      // the first topic, so a finished subject with no topics throws here.
      if (subject.getProgress().toInt() == 100) {
        subject.lockSubject(true)
        for (topic in subject.topics) {
          topic.lockTopic(false)
          topic.subjectId = subject.getId()
        }
        
        for (topic in subject.topics) {
          topic.run {
            getChapters().onEach { chapter ->
              chapter.subjectRes = subject.getRes()
              chapter.subjectId = subject.getId()
              chapter.topicId = getId()
              chapter.lockChapter(false)
            }
            getProjects().onEach { project ->
              project.subjectId = subject.getId()
              project.topicId = getId()
              project.lockProject(false)
            }
          }
        }
        
        data += SubjectCurrentTopicData(
          subject.getPathId(),
          subject.getId(),
          subject.getGroup().isAlternate,
          subject.getGroup().getTitle(),
          subject.getTitle(),
          subject.getRes(),
          subject.getProgress(),
          subject.getTopics().first(),
          subject.isCompleted(),
          subject.getCertificate()
        ).apply { isComplete = true }
      }
      
      else {
        // find current chapter or project then break loop
        for ((topicIndex, topic) in subject.topics.withIndex()) {
          
          // Topics before the first unfinished one are only unlocked and given back-references.
          // They get no entry and no current flag.
          if (topic.getProgress()?.toInt() == 100) {
            topic.run {
              lockTopic(false)
              setIsComplete(false)
              getChapters().onEach { chapter ->
                chapter.subjectRes = subject.getRes()
                chapter.subjectId = subject.getId()
                chapter.topicId = topic.getId()
                chapter.lockChapter(false)
              }
              getProjects().onEach { project ->
                project.subjectId = subject.getId()
                project.topicId = topic.getId()
                project.lockProject(false)
              }
            }
          }
          
          else {
            // find chapter or project
            topic.run {
              lockTopic(false)
              setIsCurrent(true)
              setIsComplete(true)
              
              var chapterDataExists = false
              // Chapters come before projects. The first chapter below 100 becomes current and
              // yields the entry. Earlier chapters are unlocked with current cleared, and later
              // ones are left as they were.
              for ((chapterIndex, chapter) in getChapters().withIndex()) {
                if (chapter.getProgress().toInt() != 100) {
                  chapter.setIsCurrent(true)
                  chapter.lockChapter(false)
                  data += SubjectCurrentTopicData(
                    subject.getPathId(),
                    subject.getId(),
                    subject.getGroup().isAlternate,
                    subject.getGroup().getTitle(),
                    subject.getTitle(),
                    subject.getRes(),
                    subject.getProgress(),
                    this,
                    subject.isCompleted(),
                    subject.getCertificate()
                  )
                  chapterDataExists = true
                  break
                }
                else {
                  chapter.setIsCurrent(false)
                  chapter.lockChapter(false)
                }
              }
              
              // Projects are tried only when every chapter of the topic is at 100. A project whose
              // progress is null counts as unfinished.
              if (!chapterDataExists) {
                for ((projectIndex, project) in getProjects().withIndex()) {
                  if (project.getDetails().getProgress() == null || project.getDetails().getProgress().toInt() != 100) {
                    project.run {
                      setIsCurrent(true)
                      lockProject(false)
                      data += SubjectCurrentTopicData(
                        subject.getPathId(),
                        subject.getId(),
                        subject.getGroup().isAlternate,
                        subject.getGroup().getTitle(),
                        subject.getTitle(),
                        subject.getRes(),
                        subject.getProgress(),
                        topic,
                        subject.isCompleted(),
                        subject.getCertificate()
                      )
                    }
                    break
                  }
                  else {
                    project.run {
                      setIsCurrent(false)
                      lockProject(false)
                    }
                  }
                }
              }
              
              // This runs whether or not an entry was added. A current topic whose chapters and
              // projects are all finished still ends the search but adds nothing for the subject.
              getChapters().onEach { chapter ->
                chapter.subjectId = subject.getId()
                chapter.topicId = topic.getId()
                chapter.subjectRes = subject.getRes()
              }
              getProjects().onEach { project ->
                project.subjectId = subject.getId()
                project.topicId = topic.getId()
              }
            }
            // Only the first unfinished topic is processed. Later topics get just their subjectId
            // below.
            break
          }
        }
        
        subject.getTopics().onEach { topic ->
          topic.subjectId = subject.getId()
        }
        
      }
    }
    
    // This throws when no entry was added, for example when the subject list is empty.
    data.first().setIsFirst(true)
    return data
    
  }
  
  fun getSubjectTitle(subjectId: String): String {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      gradeCurriculumSubjects.single {
        it.getId() == subjectId
      }.getTitle()
    } else {
      CrashReporter.logError("CurrentlySubjectLearningHelper: getSubjectTitle() GradeCurriculumSubjects not Initialised")
      "UNKNOWN"
    }
  }
  
  fun getSubjectRes(subjectId: String): String? {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      gradeCurriculumSubjects.single {
        it.getId() == subjectId
      }.getRes()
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
      // singleOrNull gives null both when an id is missing and when it matches more than once.
      gradeCurriculumSubjects?.singleOrNull {
        it.getId() == subjectId
      }?.getTopics()?.singleOrNull {
        it.getId() == topicId
      }?.getChapters()?.singleOrNull {
        it.id == chapterId
      }?.getUrl()
    } else {
      null
    }
  }
  
  fun updateStreamModule(moduleId: String, moduleData: StreamModule) {
    if (this::stream.isInitialized) {
      stream.getModules().singleOrNull {
        it.getId() == moduleId
      }?.updateStreamModule(moduleData)
    }
  }
  
  fun getNextChapterInTask(moduleId: String, taskId: String, currChapterId: String): Chapter? {
    if (this::stream.isInitialized) {
      val modules = stream.getModules()
      val module = modules.singleOrNull { it.getId() == moduleId }
      val task = module?.getSubject()?.getTasks()?.singleOrNull {
        it.getId() == taskId
      }
      if (module != null && task != null) {
        task.getTopic()?.getChapters()?.forEachIndexed { index, chap ->
          if (chap.getId() == currChapterId) {
            // Returns null when the current chapter is the last one in the task's topic, for
            // example index 2 of 3 chapters.
            return if (index + 1 != task.getTopic().getChapters().size) task.getTopic().getChapters()[index + 1] else null
          }
        }
      }
    }
    return null
  }
  
  fun getCurrentChapterOrProjectOfSubject(id: String): Pair<Chapter?, Project?> {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      val subject = gradeCurriculumSubjects.single {
        it.getId() == id
      }
      // If no topic is flagged current, or more than one is, both results are null. The chapter
      // and project are looked up on their own, so both may be non-null.
      val chapter = subject.topics.singleOrNull {
        it.isCurrentTopic() == true
      }?.getChapters()?.singleOrNull {
        it.isCurrentChapter() == true
      }
      val project = subject.topics.singleOrNull {
        it.isCurrentTopic() == true
      }?.getProjects()?.singleOrNull {
        it.isProjectCurrent() == true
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
        it.getId() == subjectId
      }
      val topic = subject.run {
        topics.single {
          it.getId() == topicId
        }
      }
      
      val currPair = topic.run {
        // This uses the same order as collectCurrentTopicData: the first chapter below 100 wins,
        // and a project is chosen only if no chapter is unfinished.
        val chapter = getChapters().find {
          it.getProgress() != 100L
        }
        val project = if(chapter == null) {
          val proj = getProjects().find {
            val progress = it.getDetails().getProgress()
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
  
  /**
   * This needs currentSubjectId, currentTopicId and currentChapterId to be set. Only the subject
   * list is checked before they are read.
   */
  fun getNextChapter(): Chapter? {
    return if (this::gradeCurriculumSubjects.isInitialized) {
      gradeCurriculumSubjects.forEach { subject ->
        if (subject.getId() == currentSubjectId) {
          subject.getTopics().forEach { topic ->
            if (topic.getId() == currentTopicId) {
              topic.getChapters().forEachIndexed { index, chapter ->
                if (chapter.id == currentChapterId) {
                  return if (index + 1 != topic.getChapters().size) topic.getChapters()[index + 1] else null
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
      it.getPathId() == pathId
    }.also {
      // A certificate for a subject that is not completed is dropped.
      if(it.isCompleted()) {
        it.setCertificate(certificate)
      }
    }
  }
  
  /**
   * Subject, topic and chapter are each found with single, so an unknown or duplicated id throws.
   * A value of 100 changes the lock or current flag before the new progress is stored.
   */
  fun updateSubjectProgress(data: UpdatedSubjectData) {
    val subject = gradeCurriculumSubjects.single {
      it.getId() == data.getSubjectId()
    }.also {
      if (data.getProgress() == 100L) {
        it.setLockStatus(false)
      }
      it.updateSubjectProgress(data.getProgress())
    }

    val topic: Topic = gradeCurriculumSubjects.single {
      it.getId() == data.getSubjectId() }.getTopics().single {
      it.getId() == data.getTopic().getTopicId() }.also {
      if (data.getTopic().getProgress() == 100L) {
        it.setIsCurrent(false)

      }
      it.updateProgress(data.getTopic().getProgress())
    }
    gradeCurriculumSubjects.single { it.getId() == data.getSubjectId() }.getTopics().single {
      it.getId() == data.getTopic().getTopicId() }.getChapters().single {
      it.id == data.getTopic().getChapter().getChapId() }.also {
      if (data.getTopic().getChapter().getProgress() == 100L) {
        it.setIsCurrent(false)
      }
      it.updateProgress(data.getTopic().getChapter().getProgress())
    }
  }
  
  fun getCertificate(pathId: String): Certificate? {
    return gradeCurriculumSubjects.single { it.getPathId() == pathId }.getCertificate()
  }
  
  fun getCurrentSubjectPathId(): String? {
    return if(hasCurrentSubject()) {
      gradeCurriculumSubjects.single { it.getId() == currentSubjectId }.getPathId()
    } else {
      null
    }
  }
  
  fun hasCurrentSubject(): Boolean {
    return this::currentSubjectId.isInitialized
  }
  
  /**
   * Returns 0 when no current subject is set, and -1 when the set id is not in the list. With ids
   * [a, b, c] and current b, the result is 1.
   */
  fun getCurrentSubjectIndex(): Int {
    return if(hasCurrentSubject()) {
      gradeCurriculumSubjects.indices.forEach {  index ->
        if(gradeCurriculumSubjects[index].getId() == currentSubjectId) {
          return index
        }
      }
      -1
    } else {
      0
    }
  }
  
  companion object
}
