/*
 * Plays voice messages through a caller-supplied MediaPlayer while animating a chat bubble icon.
 * play stores the URI, whether the voice is the user's own, and the icon in static fields,
 * prepares and starts playback, then swaps the icon to an animated drawable; completion or stop
 * restores the still icon chosen by that same flag. Since all state is static, only one voice is
 * tracked at a time, and stop relies on play having run first.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

import cn.cyrivo.ancientart_android.R;

import java.io.IOException;

public class VoicePlayer {

    /**
     * The URI last passed to play, set back to null when loading it fails with an IOException.
     */
    public static Uri voiceUri;
    /**
     * The running icon animation, taken from the icon's drawable in startVoiceAnimation.
     */
    public static AnimationDrawable recordAnimation;
    public static boolean isMyVoice;
    public static ImageView voiceIcon;
    /**
     * Reads a flag the shown methods only clear, after completion or an IOException; callers set
     * it true.
     */
    public static boolean isPlaying() {
        return isPlaying;
    }

    public static void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    private static boolean isPlaying = false;

    /**
     * Loads the fourteen record frames, in order, into a new array on each call.
     */
    public static Drawable[] getRecordAnimations(Context mContext){
        Resources resources = mContext.getResources();
        Drawable[] recordAnimations = new Drawable[] {
                resources.getDrawable(R.drawable.record_animate_01),
                resources.getDrawable(R.drawable.record_animate_02),
                resources.getDrawable(R.drawable.record_animate_03),
                resources.getDrawable(R.drawable.record_animate_04),
                resources.getDrawable(R.drawable.record_animate_05),
                resources.getDrawable(R.drawable.record_animate_06),
                resources.getDrawable(R.drawable.record_animate_07),
                resources.getDrawable(R.drawable.record_animate_08),
                resources.getDrawable(R.drawable.record_animate_09),
                resources.getDrawable(R.drawable.record_animate_10),
                resources.getDrawable(R.drawable.record_animate_11),
                resources.getDrawable(R.drawable.record_animate_12),
                resources.getDrawable(R.drawable.record_animate_13),
                resources.getDrawable(R.drawable.record_animate_14),
        };
      return recordAnimations;
    }

    /**
     * Routes playback to the loudspeaker in normal audio mode on the ring stream; the stream type
     * has to be set before the player is prepared to take effect.
     */
    public static void setupSpeaker(MediaPlayer mediaPlayer, Context mContext) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
    }
     public static void play(Context mContext, Uri uri, MediaPlayer mediaPlayer, boolean isMine, ImageView icon){
         voiceUri=uri;
        // Stops the animation of the previous voice before its icon reference is replaced.
        if(recordAnimation!=null){
            recordAnimation.stop();
        }
        isMyVoice=isMine;
        voiceIcon = icon;
        // reset puts a reused player back in the idle state, which setDataSource requires.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        try {

            mediaPlayer.setDataSource(mContext, uri);
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            startVoiceAnimation();
            // The listener reads the static fields when playback ends, so it restores the icon of
            // the most recent play call.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override public void onCompletion(MediaPlayer mp) {
                    recordAnimation.stop();
                    setPlaying(false);
                    if(!isMyVoice){
                        voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing_f3);
                    }else {
                        voiceIcon.setImageResource(R.drawable.chatto_voice_playing_f3);
                    }
                }
            });
        } catch (IOException e) {
            // Only IOException is caught; other exceptions from setDataSource, prepare or start
            // reach the caller.
            e.printStackTrace();
            voiceUri = null;
            setPlaying(false);
        }
    }

    /**
     * Restores the still icon and halts the player only if it is playing; the isPlaying flag is
     * not changed here.
     */
    public static void stop(MediaPlayer mediaPlayer) {
        recordAnimation.stop();
        if(!isMyVoice){
            voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing_f3);
        }else {
            voiceIcon.setImageResource(R.drawable.chatto_voice_playing_f3);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

    }

    /**
     * Chooses the incoming or outgoing animated icon by isMyVoice; the cast requires both
     * drawables to be animation lists.
     */
    private static void startVoiceAnimation(){

        if(!isMyVoice){
            System.out.println("播放不是的语音");
            voiceIcon.setImageResource(R.drawable.voice_from_icon);

        }else {
            System.out.println("播放我的语音");

            voiceIcon.setImageResource(R.drawable.voice_to_icon);
        }
        recordAnimation = (AnimationDrawable) voiceIcon.getDrawable();
        recordAnimation.start();

    }
}
