package app.helper;

import app.home.model.DownloadableResourceAsset;
import app.home.model.MaterialLaunchData;
import app.util.CourseItemType;
import app.util.Resource2;
import app.util.CrashReporter;
import app.remote.repository.CourseRepository;
import com.fendavo.data.remote.response.Certificate;
import com.fendavo.data.remote.response.Chapter;
import com.fendavo.data.remote.response.Material;
import com.fendavo.data.remote.response.Module;
import com.fendavo.data.remote.response.MyLearningCourse;
import com.fendavo.data.remote.response.Project;
import com.fendavo.data.remote.response.Stream;
import com.fendavo.data.remote.response.StreamModule;
import com.fendavo.data.remote.response.StreamModuleInfo;
import com.fendavo.data.remote.response.StreamModuleTask;
import com.fendavo.data.remote.response.Subject;
import com.fendavo.data.remote.response.Topic;
import com.fendavo.data.remote.response.UpdatedSubjectData;
import com.fendavo.data.remote.response.UpdateCourseProgressData;
import com.fendavo.utils.common.OrderStatusCode;
import com.fendavo.data.remote.response.common.Badge;
import com.fendavo.data.remote.response.common.Tick;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Shared by the screens through the application graph.
 */
public final class CurrentlyLearningHelper {
    private boolean languageChooserShown;
    private List<Subject> gradeCurriculumSubjects;
    private String subjectId;
    private String topicId;
    private String chapterId;
    private DownloadableResourceAsset downloadableResourceAsset;
    private String lastChapter;
    private boolean hasProfile;
    private final Map<String, Certificate> certificates = new HashMap<>();
    private Stream stream;
    private Chapter chapter;

    private MyLearningCourse course;
    private String moduleId;
    private Material material;
    private Resource2<Tick> tickEvent;
    private Resource2<Badge> badgeEvent;

    /** The course open on the learning path; null while the path loads. */
    public MyLearningCourse getCourse() { return course; }

    public void setCourse(MyLearningCourse course) { this.course = course; }

    public void setModuleId(String moduleId) { this.moduleId = moduleId; }

    public void setMaterial(Material material) { this.material = material; }

    /** True once every material of every module of the course is completed. */
    public boolean isCourseComplete() {
        if (course == null) return false;
        for (Module module : course.getModules()) for (Material m : module.getMaterials()) if (!m.getCompleted()) return false;
        return true;
    }

    /** The type of the material opened last; null when none is open or its type is unknown. */
    public CourseItemType getMaterialType() {
        if (material == null) return null;
        for (CourseItemType type : CourseItemType.values()) if (type.getLabel().equals(material.getType())) return type;
        return null;
    }

    /** The tick and the badge a finished material earned, waiting for the learning path to show them. */
    public Resource2<Tick> tickEvent() { return tickEvent; }

    public Resource2<Badge> badgeEvent() { return badgeEvent; }

    /** Set once the first-run language screen has been shown. */
    public void setLanguageChooserShown(boolean shown) {
        languageChooserShown = shown;
    }

    public void setSubjects(List<Subject> subjects) {
        gradeCurriculumSubjects = subjects;
    }

    public String getSubjectId() { return subjectId; }

    public void setSubjectId(String id) { subjectId = id; }

    public String getTopicId() { return topicId; }

    public void setTopicId(String id) { topicId = id; }

    public String getChapterId() { return chapterId; }

    public void setChapterId(String id) { chapterId = id; }

    public void setDownloadableResourceAsset(DownloadableResourceAsset asset) {
        downloadableResourceAsset = asset;
    }

    public boolean hasDownloadableResourceAsset() { return downloadableResourceAsset != null; }

    public DownloadableResourceAsset getDownloadableResourceAsset() { return downloadableResourceAsset; }

    /** The current subject's resource zip URL, as getSubjectRes gives it. */
    public boolean hasSubjectResUrl() { return getSubjectRes(subjectId) != null; }

    public String getSubjectResUrl() { return getSubjectRes(subjectId); }

    public boolean hasCurrentSubject() {
        return subjectId != null;
    }

    /**
     * The chapter or project to resume in the subject: in its first unfinished topic, the first chapter
     * below 100, else the first project below 100 (or with no progress yet).
     */
    public Pair<Chapter, Project> getCurrentChapterOrProjectOfSubject2(String id) {
        Subject subject = findSubject(id);
        if (subject == null) {
            CrashReporter.INSTANCE.logError("CurrentlySubjectLearningHelper: getCurrentChapterOrProjectOfSubject() GradeCurriculumSubjects not Initialised");
            return new Pair<>(null, null);
        }
        for (Topic topic : subject.getTopics()) {
            if (topic.getProgressPct() != null && topic.getProgressPct() == 100L) continue;
            for (Chapter chapter : topic.getChapters()) {
                if (chapter.getProgressPct() != 100L) return new Pair<>(chapter, null);
            }
            for (Project project : topic.getProjects()) {
                Long progress = project.getCourse().getProgressPct();
                if (progress == null || progress != 100L) return new Pair<>(null, project);
            }
            break;
        }
        return new Pair<>(null, null);
    }

    public boolean hasGradeCurriculumSubjects() {
        return gradeCurriculumSubjects != null;
    }

    /** Stores the progress the server reports for a subject, its topic and the chapter. */
    public void updateSubjectProgress(UpdatedSubjectData data) {
        Subject subject = findSubject(data.getId());
        if (subject == null) return;
        subject.setProgressPct(data.getProgressPct());
        for (Topic topic : subject.getTopics()) {
            if (!java.util.Objects.equals(data.getTopic().getId(), topic.getId())) continue;
            topic.setProgressPct(data.getTopic().getProgressPct());
            for (Chapter chapter : topic.getChapters()) {
                if (chapter.getId().equals(data.getTopic().getChapter().getId())) {
                    chapter.setProgressPct(data.getTopic().getChapter().getProgressPct());
                }
            }
        }
    }

    /** Keeps a generated certificate on the subject of its path, once that subject is completed. */
    public void addCertificate(String pathId, Certificate certificate) {
        if (gradeCurriculumSubjects == null) return;
        for (Subject subject : gradeCurriculumSubjects) {
            if (subject.getPathId().equals(pathId) && subject.getProgressPct() == 100) subject.setCertificate(certificate);
        }
    }

    private Subject findSubject(String id) {
        if (gradeCurriculumSubjects == null) return null;
        for (Subject subject : gradeCurriculumSubjects) {
            if (subject.getId().equals(id)) return subject;
        }
        return null;
    }

    public String getSubjectTitle(String id) {
        Subject subject = findSubject(id);
        if (subject != null) return subject.getTitle();
        CrashReporter.INSTANCE.logError("CurrentlySubjectLearningHelper: getSubjectTitle() GradeCurriculumSubjects not Initialised");
        return "UNKNOWN";
    }

    public String getSubjectRes(String id) {
        Subject subject = findSubject(id);
        if (subject != null) return subject.getResUrl();
        CrashReporter.INSTANCE.logError("CurrentlySubjectLearningHelper: getSubjectRes() GradeCurriculumSubjects not Initialised");
        return null;
    }

    /** The chapter after the current one in its topic; null for the topic's last chapter or before the subjects load. */
    public Chapter getCurrentChapter() {
        Subject subject = findSubject(subjectId);
        if (subject == null) return null;
        for (Topic topic : subject.getTopics()) {
            if (!java.util.Objects.equals(topic.getId(), topicId)) continue;
            List<Chapter> chapters = topic.getChapters();
            for (int i = 0; i + 1 < chapters.size(); i++) {
                if (chapters.get(i).getId().equals(chapterId)) return chapters.get(i + 1);
            }
        }
        return null;
    }

    public String getChapterTitle(String subjectId, String topicId, String chapterId) {
        Subject subject = findSubject(subjectId);
        if (subject == null) return null;
        for (Topic topic : subject.getTopics()) {
            if (!topicId.equals(topic.getId())) continue;
            for (Chapter chapter : topic.getChapters()) {
                if (chapter.getId().equals(chapterId)) return chapter.getTitle();
            }
        }
        return null;
    }

    public boolean hasSubjects() { return hasGradeCurriculumSubjects(); }

    public List<Subject> getSubjects() {
        return gradeCurriculumSubjects != null ? gradeCurriculumSubjects : new ArrayList<>();
    }

    public Subject getSubject(String id) {
        Subject subject = findSubject(id);
        if (subject == null) throw new IllegalArgumentException("No subject " + id);
        return subject;
    }

    public String getCurrentSubjectId() { return getSubjectId(); }

    public void setLastChapter(String resUrl) { lastChapter = resUrl; }

    public void setHasProfile(boolean has) { hasProfile = has; }

    /** Drops the subject selection so a new one can be marked. */
    public void clearSelection() {
        for (Subject subject : getSubjects()) subject.setCurrent(false);
    }

    /** Forgets the saved certificates, which belong to the subjects loaded before. */
    public void clear() { certificates.clear(); }

    public Certificate getCertificate(String subjectId) {
        Certificate saved = certificates.get(subjectId);
        if (saved != null) return saved;
        Subject subject = findSubject(subjectId);
        return subject != null ? subject.getCertificate() : null;
    }

    public void saveCertificate(String subjectId, Certificate certificate) { certificates.put(subjectId, certificate); }

    /** What to finish before a locked item of the topic opens: its current chapter, else its current project. */
    public Pair<Chapter, Project> getLockedPair(String subjectId, String topicId) {
        Subject subject = subjectId != null ? findSubject(subjectId) : null;
        if (subject == null || subject.getTopics() == null) return null;
        for (Topic topic : subject.getTopics()) {
            if (!java.util.Objects.equals(topic.getId(), topicId)) continue;
            Chapter chapter = null;
            Project project = null;
            for (Chapter c : topic.getChapters()) if (chapter == null && c.isCurrent()) chapter = c;
            for (Project p : topic.getProjects()) if (project == null && p.isCurrent()) project = p;
            return new Pair<>(chapter, project);
        }
        return null;
    }

    /** The same, for the subject's current topic. */
    public Pair<Chapter, Project> getLockedTopic(String subjectId) {
        Subject subject = subjectId != null ? findSubject(subjectId) : null;
        if (subject == null || subject.getTopics() == null) return null;
        for (Topic topic : subject.getTopics()) if (topic.isCurrent()) return getLockedPair(subjectId, topic.getId());
        return null;
    }

    /** The stream the stream screen shows; null before it loads. */
    public Stream getStream() { return stream; }

    public void setStream(Stream stream) { this.stream = stream; }

    /** Keeps a module loaded on demand on its entry in the stream. */
    public void updateStreamModule(String moduleId, StreamModule module) {
        if (stream == null) return;
        for (StreamModuleInfo info : stream.getModules()) {
            if (info.getId().equals(moduleId)) info.setCurrModule(module);
        }
    }

    /** The stream chapter the learner opened last. */
    public Chapter getChapter() { return chapter; }

    public void selectChapter(Chapter chapter) { this.chapter = chapter; }

    /** The chapter after chapterId in the task's topic; null for its last chapter or an unknown module or task. */
    public Chapter findChapter(String moduleId, String taskId, String chapterId) {
        if (stream == null) return null;
        for (StreamModuleInfo info : stream.getModules()) {
            if (!info.getId().equals(moduleId) || info.getCurrModule() == null) continue;
            for (StreamModuleTask task : info.getCurrModule().getTasks()) {
                if (!task.getId().equals(taskId) || task.getTopic() == null) continue;
                List<Chapter> chapters = task.getTopic().getChapters();
                for (int i = 0; i + 1 < chapters.size(); i++) {
                    if (chapters.get(i).getId().equals(chapterId)) return chapters.get(i + 1);
                }
            }
        }
        return null;
    }

    /** The course the learner has open, as the course screen loaded it. */
    public MyLearningCourse currentCourse() { return course; }

    public String currentModuleId() { return moduleId; }

    public void setCurrentModuleId(String id) { moduleId = id; }

    public Material currentMaterial() { return material; }

    public void setCurrentMaterial(Material material) { this.material = material; }

    /** Progress is saved until the material is completed. */
    public boolean shouldSaveProgress() { return !material.getCompleted(); }

    /** Materials play upright only in a course made for portrait mode. */
    public boolean isPortrait() { return course.getPortraitMode(); }

    /** Ads run while the course is not bought. */
    public boolean isAdsEnabled() { return course.getOrder().getStatusCode() != OrderStatusCode.PAID; }

    /**
     * The material after the current one: the next in its module, else the first of the next
     * module. At the end of the course the module and material are null.
     */
    public MaterialLaunchData nextMaterialLaunchData() {
        boolean found = false;
        for (Module module : course.getModules()) {
            for (Material next : module.getMaterials()) {
                if (found) {
                    return new MaterialLaunchData(course.getId(), module.getId(), next);
                }
                found = next.getId().equals(material.getId());
            }
        }
        return new MaterialLaunchData(course.getId(), null, null);
    }

    /** Learning is under way while a course and one of its materials are chosen. */
    public boolean isActive() { return course != null && material != null; }

    /** The id of the material before the current one in the course; null for the first. */
    public String previousMaterialId() {
        String previous = null;
        for (Module module : course.getModules()) {
            for (Material m : module.getMaterials()) {
                if (m.getId().equals(material.getId())) return previous;
                previous = m.getId();
            }
        }
        return null;
    }

    /** Keeps the course as loaded afresh; gives its material with that id, or null. */
    public Material refreshCourse(MyLearningCourse course, String materialId) {
        this.course = course;
        for (Module module : course.getModules()) for (Material m : module.getMaterials()) if (m.getId().equals(materialId)) return m;
        return null;
    }

    /** Saves the current material's progress; a tick it earned, else a badge, waits for the learning path. */
    public Flow<UpdateCourseProgressData> saveProgress(CourseRepository repository, Boolean completed, String data, String timeSpent, Integer score) {
        return FlowKt.onEach(repository.updateCourseProgress(course.getId(), moduleId, material.getId(), completed, data, timeSpent, score), (saved, continuation) -> {
            if (saved.getTick() != null) setTick(new Resource2<>(saved.getTick()));
            else if (saved.getBadge() != null) setBadge(new Resource2<>(saved.getBadge()));
            return Unit.INSTANCE;
        });
    }

    public void setTick(Resource2<Tick> tick) { tickEvent = tick; }

    public void setBadge(Resource2<Badge> badge) { badgeEvent = badge; }
}
