// A stand-in for the video-player SDK's PlaybackSource (com.ralronia.aegis; the SDK's own class is
// not in the tree): the surface the video is drawn on, which reports its life to one callback.
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class PlaybackSource extends SurfaceView {
    public PlaybackSource(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfCallback(SurfaceHolder.Callback callback) {
        getHolder().addCallback(callback);
    }
}
