package app.helper;

import app.home.model.DownloadableResourceAsset;
import app.home.model.MaterialLaunchData;
import app.util.CourseItemType;
import app.util.Resource2;
import app.remote.repository.CourseRepository;
import com.fendavo.data.remote.response.Material;
import com.fendavo.data.remote.response.Module;
import com.fendavo.data.remote.response.MyLearningCourse;
import com.fendavo.data.remote.response.UpdateCourseProgressData;
import com.fendavo.utils.common.OrderStatusCode;
import com.fendavo.data.remote.response.common.Badge;
import com.fendavo.data.remote.response.common.Tick;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Shared by the screens through the application graph.
 */
public final class CurrentlyLearningHelper {
    private DownloadableResourceAsset downloadableResourceAsset;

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

    public void setDownloadableResourceAsset(DownloadableResourceAsset asset) {
        downloadableResourceAsset = asset;
    }

    public boolean hasDownloadableResourceAsset() { return downloadableResourceAsset != null; }

    public DownloadableResourceAsset getDownloadableResourceAsset() { return downloadableResourceAsset; }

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
