package app.helper;

import com.fendavo.data.remote.response.Telrenia;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the screens through the application graph: the current quiz round, known by its end
 * time, and its quizpacks.
 */
public final class TelreniaHelper {
    private long endTime;

    private List<Telrenia> quizpacks = new ArrayList<>();

    public void reset() {
        endTime = 0L;
        quizpacks = new ArrayList<>();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setQuizpacks(List<Telrenia> quizpacks) {
        this.quizpacks = quizpacks;
    }

    public long getCurrentTelreniaId() {
        return endTime;
    }
}
