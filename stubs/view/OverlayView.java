// A stand-in for the video-player SDK's OverlayView (com.ralronia.aegis; the SDK's own class is not
// in the tree): the top layer over the video, where the SDK draws its text; empty here.
package view;

import android.content.Context;
import android.widget.FrameLayout;

public class OverlayView extends FrameLayout {
    public OverlayView(Context context) {
        super(context);
    }
}
