/*
 * Keeps one process-wide helper around the system AudioManager that records stream volumes for
 * restoring, and feeds samples from a MediaExtractor into a MediaCodec. The first getInstance call
 * saves the system, call, ring, music and alarm volumes into the volumes map. If music is at 0, it
 * raises that stream to its maximum without recording the change. setCurrentVolume updates both
 * the stream and the map, while setTempVolume changes only the stream. onDestroy drops the
 * instance, so the next getInstance takes a fresh snapshot.
 */
package com.dalrodor.library.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaExtractor;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * @Description 音频相关代码
 */
public final class AudioUtils {
    /**
     * Wait for a free codec input buffer, in microseconds: 10000 is 10 ms.
     */
    private static final long TIMEOUT_US = 10000L;//微妙

    private static AudioUtils instance;
    private AudioManager audioManage;
    private HashMap<Integer, Integer> volumes;
    private Context context;

    private AudioUtils(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an activity
        // passed in.
        this.context = context.getApplicationContext();
        audioManage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        volumes = new HashMap<Integer, Integer>();
    }

    /**
     * synchronized so two threads cannot both see null and build two instances. Calls after the
     * first ignore their context argument.
     */
    public static synchronized AudioUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AudioUtils(context);
            //保存系统中已有声音大小
            int systemVolume = instance.audioManage.getStreamVolume(AudioManager.STREAM_SYSTEM);
            int callVolume = instance.audioManage.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            int ringVolume = instance.audioManage.getStreamVolume(AudioManager.STREAM_RING);
            int musicVolume = instance.audioManage.getStreamVolume(AudioManager.STREAM_MUSIC);
            int alarmVolume = instance.audioManage.getStreamVolume(AudioManager.STREAM_ALARM);

            instance.volumes.put(AudioManager.STREAM_SYSTEM, systemVolume);
            instance.volumes.put(AudioManager.STREAM_VOICE_CALL, callVolume);
            instance.volumes.put(AudioManager.STREAM_RING, ringVolume);
            instance.volumes.put(AudioManager.STREAM_MUSIC, musicVolume);
            instance.volumes.put(AudioManager.STREAM_ALARM, alarmVolume);

            //音量为0则临时设置为最大音量
            if (musicVolume == 0) {
                // The saved music volume stays 0, so a later resetLastVolume on STREAM_MUSIC
                // chooses the maximum again.
                int maxVolume = instance.getMaxVolume(AudioManager.STREAM_MUSIC);
                instance.setTempVolume(AudioManager.STREAM_MUSIC, maxVolume);
            }
        }

        return instance;
    }

    @Deprecated
    public void printVolumes() {
        LogUtils.Sinya("print all volumes： ", "\nsystemVolume: " + instance.audioManage.getStreamVolume(AudioManager.STREAM_SYSTEM)
                + "\ncallVolume: " + instance.audioManage.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
                + "\nringVolume: " + instance.audioManage.getStreamVolume(AudioManager.STREAM_RING)
                + "\nmusicVolume: " + instance.audioManage.getStreamVolume(AudioManager.STREAM_MUSIC)
                + "\nalarmVolume: " + instance.audioManage.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    /**
     * 返回当前播放模式最大音量
     */
    public int getMaxVolume(int streamType) {
        //获得当前播放模式最大音量
        int responseVolume = audioManage.getStreamMaxVolume(streamType);
        return responseVolume;
    }

    /**
     * 返回当前播放模式音量
     */
    public int getCurrentVolume(int streamType) {
        //获得当前播放模式音量
        int responseVolume = audioManage.getStreamVolume(streamType);
        return responseVolume;
    }

    /**
     * 设置当前音量
     */
    public void setCurrentVolume(int streamType, int volume) {
        // The request is skipped only when both the value saved here and the live stream volume
        // already match it.
        Integer lastVolume = instance.volumes.get(streamType);
        if (lastVolume != null && (int) lastVolume == volume
                && audioManage.getStreamVolume(streamType) == volume) {
            return;
        }
        //设置音量  AudioManager.FLAG_PLAY_SOUND：有调节音量则播放音效
        audioManage.setStreamVolume(streamType, volume, AudioManager.FLAG_PLAY_SOUND);

        //保存系统中音量
        instance.volumes.put(streamType, volume);
    }

    /**
     * 设置临时音量
     */
    public void setTempVolume(int streamType, int tempVolume) {
        // This skips the volumes map, so resetLastVolume later restores the value saved before
        // this call.
        audioManage.setStreamVolume(streamType, tempVolume, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 重置上次音量，若仍没有则将音量设置为最大
     */
    public void resetLastVolume(int streamType) {
        // A saved 0 counts as missing. For example, music saved at 0 restores to
        // getStreamMaxVolume, and that maximum is stored for later calls.
        Integer lastVolume = instance.volumes.get(streamType);
        if (lastVolume == null || (int) lastVolume == 0) {
            lastVolume = audioManage.getStreamMaxVolume(streamType);
            instance.volumes.put(streamType, lastVolume);
        }

        //设置音量  AudioManager.FLAG_PLAY_SOUND：有调节音量则播放音效
        audioManage.setStreamVolume(streamType, lastVolume, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 将有效数据添加进线程编码器对应的输入队列
     *
     * @return 读到结尾时返回true
     */
    public boolean putBufferToCoder(MediaExtractor extractor, MediaCodec coder, ByteBuffer[] inputBuffers) {
        boolean tobeStop = false;

        // Call this repeatedly until it returns true; each call queues at most one sample. On
        // timeout the index is negative and false is returned without reading, so the same sample
        // is tried on the next call. inputBuffers must be the codec's input buffer array, because
        // the dequeued index selects from it.
        int inputBufferIndex = coder.dequeueInputBuffer(TIMEOUT_US);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
            int sampleSize = extractor.readSampleData(inputBuffer, 0);
            if (sampleSize < 0) {
                //若读到最后，则将数据的输入标志位改为end
                coder.queueInputBuffer(inputBufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                tobeStop = true;
            } else {
                // The sample time is passed as the presentation time in microseconds. The
                // extractor advances only after queueing, so no sample is skipped or read twice.
                coder.queueInputBuffer(inputBufferIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                extractor.advance();
            }
        }

        return tobeStop;
    }

    /**
     * 页面销毁时调用释放相关资源
     */
    public void onDestroy() {
        // Clearing the static field lets the next getInstance rebuild and re-snapshot. audioManage
        // is nulled on this object, so a reference obtained before this call must not be used
        // afterwards.
        if (instance != null) {
            audioManage = null;
            instance = null;
        }
    }
}
