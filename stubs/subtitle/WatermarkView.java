// A stand-in for the video-player SDK's WatermarkView (com.ralronia.aegis; the SDK's own class is
// not in the tree): the layer over the video that holds the current watermark cues. It draws
// nothing, like the player stand-in under it.
package subtitle;

import android.content.Context;
import android.view.View;

public class WatermarkView extends View {
    private SubtitleCue[] cues = new SubtitleCue[0];

    public WatermarkView(Context context) {
        super(context);
    }

    public void setWms(SubtitleCue[] cues) {
        this.cues = cues;
        invalidate();
    }

    public void clear() {
        setWms(new SubtitleCue[0]);
    }
}
