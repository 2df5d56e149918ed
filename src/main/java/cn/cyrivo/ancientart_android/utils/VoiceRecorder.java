/*
 * Records microphone audio to an AMR-NB file through MediaRecorder and, while recording, reports a
 * loudness level on the main thread. prepare starts a recording and first discards any recording
 * still running. stopAndSave then ends it and keeps the file, while cancel ends it and deletes the
 * file. The recorder field is non-null only while recording, and getDuration, the level poller and
 * cancel all test it.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * 录音（MediaRecorder，AMR 格式）。录音中每 100ms 把音量等级 0-13 交给 levelCallback。
 */
public class VoiceRecorder {
    private static final int LEVEL_COUNT = 14;
    private static final long LEVEL_INTERVAL = 100;

    private final IntCallbackUtils.IntCallback levelCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    /**
     * Runs on the main looper every LEVEL_INTERVAL ms and stops rescheduling itself once release
     * has cleared recorder.
     */
    private final Runnable levelPoller = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                // getMaxAmplitude gives the peak since the last call, up to 32767, and this scales
                // it to 0..13. For example, 16384 * 14 / 32768 = 7, and 32767 gives 13.
                levelCallback.onValue(Math.min(LEVEL_COUNT - 1, recorder.getMaxAmplitude() * LEVEL_COUNT / 32768));
                handler.postDelayed(this, LEVEL_INTERVAL);
            }
        }
    };

    public VoiceRecorder(IntCallbackUtils.IntCallback levelCallback) {
        this.levelCallback = levelCallback;
    }

    /**
     * 开始录音，文件名为 name_时间戳.amr
     *
     * @param dir 保存目录，为 null 时用应用缓存目录下的 voice
     */
    public void prepare(String dir, String name, Context context) {
        // Stops an earlier recording that is still running and deletes its file before the new one
        // starts.
        cancel();
        File folder = dir != null ? new File(dir) : new File(context.getCacheDir(), "voice");
        folder.mkdirs();
        file = new File(folder, name + "_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // The partial file is removed and file is left null, so stopAndSave returns null after
            // a failed start.
            release();
            file.delete();
            file = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.post(levelPoller);
    }

    /** 已录制的秒数，未在录音时为 0 */
    public int getDuration() {
        return recorder == null ? 0 : (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    /** 结束录音并返回文件路径 */
    public String stopAndSave(Context context) {
        release();
        // file stays set after release, so a later cancel, which acts only while recorder is
        // non-null, leaves the saved file alone.
        return file == null ? null : file.getAbsolutePath();
    }

    /** 放弃录音并删除文件 */
    public void cancel() {
        if (recorder != null) {
            release();
            file.delete();
            file = null;
        }
    }

    private void release() {
        // Removed first so the poller cannot run against a recorder that is being released.
        handler.removeCallbacks(levelPoller);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() 在几乎没有录到数据时会抛出
            }
            recorder.release();
            recorder = null;
        }
    }
}
