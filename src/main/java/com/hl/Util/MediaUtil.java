/*
 * Plays background music from assets, with one looping MediaPlayer per track, shared through a
 * single lazily created instance. initMedia must run before any other method, because it fills url
 * and mediaP. Track ids are positions in url, so MEDIA_ID_BACK0 (0) is the first file and
 * music_gameback (1) is the second. When Data.isSound is not 1, play, pause, stop and the status
 * queries do nothing or return fixed values, while the release and reset calls still act.
 */
package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.hl.CommData.Data;

public class MediaUtil {
    // ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    //声音文件的id设置start
    public static final int MEDIA_ID_BACK0 = 0;
    public static final int music_gameback = 1;

    //声音文件的id设置end
    // ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    AssetFileDescriptor[] fileDescriptor;
    public int[] sid;
    private String url[];
    private MediaPlayer[] mediaP;
    private static MediaUtil media;

    /**
     * The first call creates the instance. Every later call returns that same object.
     */
    public static MediaUtil getDis() {
        if (media == null) {
            media = new MediaUtil();
        }
        return media;
    }

    /**
     * 初始化音频资源
     */
    public void initMedia() {
        // 音频资源设置，id必须和上面设置的id对应
        // 声音文件都存放到assets/music/文件夹下
        url = new String[]{"music_back.mp3", "music_gameback.mp3"};
        //音频资源设置结束
        final int length = url.length;
        // Every name gets the music/ folder prefix, so the assets must sit under assets/music/.
        for (int i = 0; i < length; i++) url[i] = "music/" + url[i];
        // An exception stops the loop. The failing slot and any slot after it keep no usable
        // player. Only pauseAll and stopAll skip null entries.
        try {
            mediaP = new MediaPlayer[length];
            fileDescriptor = new AssetFileDescriptor[length];
            for (int i = 0; i < length; i++) {
                mediaP[i] = new MediaPlayer();
                fileDescriptor[i] = Data.context.getAssets().openFd(url[i]);
                mediaP[i].setDataSource(fileDescriptor[i].getFileDescriptor(), fileDescriptor[i].getStartOffset(), fileDescriptor[i].getLength());
                // The descriptor is closed once setDataSource has taken its offset and length.
                fileDescriptor[i].close();
                // prepare runs synchronously, so each player is ready for start when initMedia
                // returns.
                mediaP[i].prepare();
                mediaP[i].setLooping(true);
            }
        } catch (Exception e) {
            TOOL.OutPut("media error info is " + e.getMessage());
        }
    }

    /**
     * 播放音频
     */
    public void play(int id, boolean loop) {
        if (Data.isSound != 1) {
            return;
        }
        // Pausing every track first leaves only the requested one sounding. A paused track resumes
        // from where it stopped.
        pauseAll();
        if (!mediaP[id].isPlaying()) {
            mediaP[id].start();
            // This overrides the looping set in initMedia, for this track only.
            mediaP[id].setLooping(loop);
        }
    }

    /**
     * 暂停音频
     */
    public void pause(int id) {
        if (Data.isSound != 1) {
            return;
        }
        mediaP[id].pause();
    }

    /**
     * 暂停全部音频
     */
    public void pauseAll() {
        for (int i = 0; i < url.length; i++) {
            if(mediaP[i]!=null && mediaP[i].isPlaying()){
                mediaP[i].pause();
            }
        }
    }

    /**
     * 停止音频
     */
    public void stop(int id) {
        if (Data.isSound != 1) {
            return;
        }
        stopPrepared(id);
    }

    /**
     * Stops a player and prepares it again, so that play can start it.
     */
    private void stopPrepared(int id) {
        // A stopped MediaPlayer must be prepared again before start can work, so stop is always
        // followed by prepare.
        mediaP[id].stop();
        try {
            mediaP[id].prepare();
        } catch (Exception e) {
            TOOL.OutPut("media error info is " + e.getMessage());
        }
    }

    /**
     * 停止全部音频
     */
    public void stopAll() {
        for (int i = 0; i < url.length; i++) {
            if(mediaP[i]!=null && mediaP[i].isPlaying()){
                stopPrepared(i);
            }
        }
    }

    /**
     * 音频是否在播放
     */
    public boolean isPlaying(int id) {
        if (Data.isSound != 1) {
            // With sound off, this reports true, so a caller that starts music when it is not
            // playing does nothing.
            return true;
        }
        return mediaP[id].isPlaying();
    }

    /**
     * 获取当前播放的位置
     */
    public int getCurPosition(int id) {
        if (Data.isSound != 1) {
            return 0;
        }
        return mediaP[id].getCurrentPosition();
    }

    /**
     * 释放一个资源
     */
    public void release(int id) {
        // A released player cannot be used again. Only a new initMedia builds fresh players.
        mediaP[id].release();
    }

    /**
     * 释放全部资源
     */
    public void releaseAll() {
        for (int i = 0; i < url.length; i++) {
            mediaP[i].release();
        }
    }

    /**
     * 重置
     */
    public void reset(int id) {
        // After reset, the player has no data source, so play fails on it until initMedia runs
        // again.
        mediaP[id].reset();
    }

    /**
     * 全部重置
     */
    public void resetAll() {
        for (int i = 0; i < url.length; i++) {
            mediaP[i].reset();
        }
    }
}
