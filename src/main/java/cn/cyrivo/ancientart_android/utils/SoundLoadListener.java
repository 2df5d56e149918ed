/*
 * Captures the context, sound id and volume for one load. When the SoundPool reports a sample
 * loaded, it passes them, with the pool, sample id and status, on to AppHelper.playSound.
 * Instances come only from the package-private create factory.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.Context;
import android.media.SoundPool;

/**
 * Plays the sound once SoundPool has loaded it, through AppHelper.playSound.
 */
final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    private final Context context;
    private final int soundId;
    private final float streamVolume;

    private SoundLoadListener(Context context, int soundId, float streamVolume) {
        this.context = context;
        this.soundId = soundId;
        this.streamVolume = streamVolume;
    }

    static SoundPool.OnLoadCompleteListener create(Context context, int soundId, float streamVolume) {
        return new SoundLoadListener(context, soundId, streamVolume);
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The load status is passed on unchanged, so handling a failed load is left to playSound.
        AppHelper.playSound(context, soundId, streamVolume, soundPool, sampleId, status);
    }
}
