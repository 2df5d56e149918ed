package cn.cyrivo.ancientart_android.ui.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import cn.jzvd.JZVideoPlayerStandard;

public class JZVideoPlayerStandardAutoCompleteAfterFullscreen extends JZVideoPlayerStandard {
    public JZVideoPlayerStandardAutoCompleteAfterFullscreen(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardAutoCompleteAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only when G is 2 is the inherited a() replaced. Any other value runs the base version.
     */
    @Override
    public void a() {
        if (G == 2) {
            Log.d("JiaoZiVideoPlayer", "startVideo [" + hashCode() + "] ");
            r();
            s();
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Transient focus on the music stream, released through the listener C.
            am.requestAudioFocus(C, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // Keeps the screen on while this player is running.
            cn.jzvd.g.b(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            cn.jzvd.c_2.a(T);
            cn.jzvd.c_2.a(cn.jzvd.g.a(T, U));
            cn.jzvd.c_2.a().h_3 = V;
            j();
        } else {
            super.a();
        }
    }

    @Override
    public void b() {
        // The same G check as in a(): with 2, o() runs instead of the inherited b().
        if (G == 2) {
            o();
        } else {
            super.b();
        }
    }

}
