package app.helper;

import com.fendavo.data.remote.response.Quiz;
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

    private List<Quiz> quizzes = new ArrayList<>();

    public long endTime() {
        return endTime;
    }

    public List<Quiz> quizzes() {
        return quizzes;
    }

    public void setQuizzes(List<Quiz> quizzes) {
        this.quizzes = quizzes;
    }

    public void markCompleted(String telreniaId) {
        for (Telrenia telrenia : quizpacks) {
            if (telrenia.getId().equals(telreniaId)) telrenia.setCompleted(true);
        }
    }

    /** The first quizpack not yet completed, or null. */
    public String nextTelreniaId() {
        for (Telrenia telrenia : quizpacks) {
            if (!telrenia.getCompleted()) return telrenia.getId();
        }
        return null;
    }

    /** The first quizpack after the given one that is not yet completed, or null. */
    public String nextTelreniaIdAfter(String telreniaId) {
        boolean after = false;
        for (Telrenia telrenia : quizpacks) {
            if (after && !telrenia.getCompleted()) return telrenia.getId();
            if (telrenia.getId().equals(telreniaId)) after = true;
        }
        return null;
    }
}
