/*
 * Plays short sound effects through one SoundPool, held in a single lazily created instance.
 * initSound must run first; it loads every file listed in url into the pool. The id constants
 * above are positions in url, so each one must match the order of the file names. play remembers
 * the stream each effect last started, so pause can stop that stream later.
 */
package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.hl.CommData.Data;

public class SoundUtil {
    // ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    //声音文件的id设置start
    public static final int sound_boom = 0;//爆炸
    public static final int sound_bossIn = 1;//boss出现
    public static final int sound_changeGun = 2;//切换武器
    public static final int sound_click = 3;//点击
    public static final int sound_getitem = 4;//吃到物品
    public static final int sound_gun0 = 5;//射击
    public static final int sound_gun1 = 6;//射击
    public static final int sound_gun2 = 7;//射击
    public static final int sound_gun3 = 8;//射击
    public static final int sound_gun4 = 9;//射击
    public static final int sound_gun5 = 10;//射击
    public static final int sound_gun6 = 11;//射击
    public static final int sound_gun7 = 12;//射击
    public static final int sound_gun8 = 13;//射击
    public static final int sound_over = 14;//失败
    public static final int sound_playerhit = 15;//主角受伤
    public static final int sound_skill0 = 16;//大招
    public static final int sound_skill2 = 17;//主角魔法
    public static final int sound_win = 18;//过关
    public static final int sound_bz0 = 19;
    public static final int sound_bz1 = 20;
    public SoundPool sp;
    /**
     * Pool sample ids returned by load. These differ from the id constants, which only index this
     * array.
     */
    public int[] sid;
    /**
     * Only the latest stream per effect is kept, so an earlier overlapping play of the same effect
     * cannot be stopped.
     */
    private int[] streamId;
    private String url[];
    private static SoundUtil sound;

    public static SoundUtil getDis() {
        if (sound == null) {
            sound = new SoundUtil();
        }
        return sound;
    }

    /**
     * 初始化音频资源
     */
    public void initSound() {
        // 音频资源设置，id必须和上面设置的id对应
        // 声音文件都存放到assets/music/文件夹下
        url = new String[]{"sound_boom.wav", "sound_bossIn.ogg",
                "sound_changeGun.mp3", "sound_click.wav", "sound_getitem.wav",
                "sound_gun0.mp3", "sound_gun1.mp3",
                "sound_gun2.mp3", "sound_gun3.mp3",
                "sound_gun4.ogg", "sound_gun5.ogg",
                "sound_gun6.mp3", "sound_gun7.mp3",
                "sound_gun8.mp3", "sound_over.mp3",
                "sound_playerhit.mp3", "sound_skill0.ogg",
                "sound_skill2.mp3", "sound_win.ogg","sound_bz0.mp3","sound_bz1.mp3"
        };
        //音频资源设置结束
        final int length = url.length;
        // Every file is read from assets/music/.
        for (int i = 0; i < length; i++) url[i] = "music/" + url[i];
        try {
            // At most 20 effects can sound at once on the music stream.
            sp = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
            sid = new int[length];
            streamId = new int[length];
            // SoundPool loads asynchronously, so an effect played before its load finishes may not
            // sound.
            for (int i = 0; i < length; i++) {
                AssetFileDescriptor afd = Data.context.getAssets().openFd(url[i]);
                sid[i] = sp.load(afd, 1);
                afd.close();
            }
        } catch (Exception e) {
            System.out.println("sound error info is " + e.getMessage());
        }
    }

    /**
     * 播放音频
     */
    public void play(int id, int priority, int loop, int rate) {
        if (Data.isSound != 1) {
            return;
        }
        // Full volume on both channels. loop 0 plays once and -1 repeats forever. SoundPool takes
        // rate as a float from 0.5 to 2.0, so an int here allows only 1 (normal speed) or 2
        // (double speed).
        streamId[id] = sp.play(sid[id], 1, 1, priority, loop, rate);
    }

    /**
     * 停止音频
     */
    public void pause(int id) {
        if (Data.isSound != 1) {
            return;
        }
        // SoundPool.stop takes the stream id that the last play of this sound returned.
        sp.stop(streamId[id]);
    }

    /**
     * 释放资源
     */
    public void release() {
        // After release, the pool cannot play again until initSound creates a new one.
        sp.release();
    }
}
