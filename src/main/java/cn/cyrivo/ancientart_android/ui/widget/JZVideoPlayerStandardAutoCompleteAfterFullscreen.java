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
     * Only when currentScreen is 2 is the inherited startVideo() replaced. Any other value runs the base version.
     */
    @Override
    public void startVideo() {
        if (currentScreen == 2) {
            Log.d("JiaoZiVideoPlayer", "startVideo [" + hashCode() + "] ");
            initTextureView();
            addTextureView();
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Transient focus on the music stream, released through the listener onAudioFocusChangeListener.
            am.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // Keeps the screen on while this player is running.
            cn.jzvd.JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            cn.jzvd.JZMediaManager.setDataSource(dataSourceObjects);
            cn.jzvd.JZMediaManager.setCurrentDataSource(cn.jzvd.JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            cn.jzvd.JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void onAutoCompletion() {
        // The same currentScreen check as in startVideo(): with 2, onStateAutoComplete() runs instead of the inherited onAutoCompletion().
        if (currentScreen == 2) {
            onStateAutoComplete();
        } else {
            super.onAutoCompletion();
        }
    }

}
