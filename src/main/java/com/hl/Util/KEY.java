/*
 * Maps raw input key codes onto a small fixed set of game key values. Each KEY_ array lists the
 * raw codes that count as one logical key, and the matching MY_KEY_ byte is the value that
 * keyTransform hands back for it. keyButton tests one code against one array, and keyTransform
 * calls it in a fixed order until a group matches.
 */
package com.hl.Util;

public class KEY {
    /**
     * Logical values returned by keyTransform: digits 0 to 9 become 0 to 9, and ENTER through
     * RIGHT run 10 to 16.
     */
    public static final byte MY_KEY_0 = 0x0;
    public static final byte MY_KEY_1 = MY_KEY_0 + 1;
    public static final byte MY_KEY_2 = MY_KEY_1 + 1;
    public static final byte MY_KEY_3 = MY_KEY_2 + 1;
    public static final byte MY_KEY_4 = MY_KEY_3 + 1;
    public static final byte MY_KEY_5 = MY_KEY_4 + 1;
    public static final byte MY_KEY_6 = MY_KEY_5 + 1;
    public static final byte MY_KEY_7 = MY_KEY_6 + 1;
    public static final byte MY_KEY_8 = MY_KEY_7 + 1;
    public static final byte MY_KEY_9 = MY_KEY_8 + 1;
    public static final byte MY_KEY_ENTER = 0xa;
    public static final byte MY_KEY_BACK = MY_KEY_ENTER + 1;
    public static final byte MY_KEY_MENU = MY_KEY_BACK + 1;
    public static final byte MY_KEY_UP = MY_KEY_MENU + 1;
    public static final byte MY_KEY_DOWN = MY_KEY_UP + 1;
    public static final byte MY_KEY_LEFT = MY_KEY_DOWN + 1;
    public static final byte MY_KEY_RIGHT = MY_KEY_LEFT + 1;
    /**
     * F1 to F4 take 51 to 54 here, which the value of KEY_3 (0x33) also holds, but outputs and raw
     * inputs are separate spaces.
     */
    public static final byte MY_KEY_F1 = 0x33;
    public static final byte MY_KEY_F2 = MY_KEY_F1 + 1;
    public static final byte MY_KEY_F3 = MY_KEY_F2 + 1;
    public static final byte MY_KEY_F4 = MY_KEY_F3 + 1;
    public static final byte MY_KEY_PAGE_UP = 0x51;
    public static final byte MY_KEY_PAGE_DOWN = 0x15;

    /**
     * Raw input codes, compared after the input is cut to a byte. Each array may hold several
     * codes for one key.
     */
    public static final byte[] KEY_0 = {0x30};
    public static final byte[] KEY_1 = {0x31};
    public static final byte[] KEY_2 = {0x32};
    public static final byte[] KEY_3 = {0x33};
    public static final byte[] KEY_4 = {0x34};
    public static final byte[] KEY_5 = {0x35};
    public static final byte[] KEY_6 = {0x36};
    public static final byte[] KEY_7 = {0x37};
    public static final byte[] KEY_8 = {0x38};
    public static final byte[] KEY_9 = {0x39};
    public static final byte[] KEY_ENTER = {10, 13, 23, 66, 28};
    public static final byte[] KEY_BACK = {4};
    public static final byte[] KEY_MENU = {82};
    public static final byte[] KEY_UP = {19, 103};
    public static final byte[] KEY_DOWN = {20, 108};
    public static final byte[] KEY_LEFT = {21, 105};
    public static final byte[] KEY_RIGHT = {22, 106};
    /**
     * Negative entries match ints whose low byte is the same. For example, 241 cast to byte is
     * -15, so 241 counts as F1.
     */
    public static final byte[] KEY_F1 = {-15};
    public static final byte[] KEY_F2 = {-13};
    public static final byte[] KEY_F3 = {-14};
    public static final byte[] KEY_F4 = {-16};
    public static final byte[] KEY_PAGE_UP = {-20};
    public static final byte[] KEY_PAGE_DOWN = {-21};

    /**
     * 按键匹配
     *
     * @param key
     * @return 操作键
     */
    public static boolean keyButton(int key, byte[] key_array) {
        // The index is a byte, so every array passed here must stay shorter than 128 entries.
        for (byte i = 0; i < key_array.length; i++) {
            // Only the low 8 bits of key are compared. For example, 0x130 cast to byte is 0x30, so
            // it matches KEY_0 just as 0x30 does.
            if ((byte) key == key_array[i]) {
                return true;
            }
        }
        // An empty array never matches.
        return false;
    }

    /**
     * 数字键盘转换
     */
    public static int keyTransform(int key) {
        // Groups are tried top to bottom and the first match wins, so adding a code to two arrays
        // makes the later group unreachable for it.
        if (KEY.keyButton(key, KEY.KEY_ENTER)) {
            key = KEY.MY_KEY_ENTER;
        } else if (KEY.keyButton(key, KEY.KEY_BACK)) {
            key = KEY.MY_KEY_BACK;
        } else if (KEY.keyButton(key, KEY.KEY_MENU)) {
            key = KEY.MY_KEY_MENU;
        } else if (KEY.keyButton(key, KEY.KEY_UP)) {
            key = KEY.MY_KEY_UP;
        } else if (KEY.keyButton(key, KEY.KEY_DOWN)) {
            key = KEY.MY_KEY_DOWN;
        } else if (KEY.keyButton(key, KEY.KEY_LEFT)) {
            key = KEY.MY_KEY_LEFT;
        } else if (KEY.keyButton(key, KEY.KEY_RIGHT)) {
            key = KEY.MY_KEY_RIGHT;
        } else if (KEY.keyButton(key, KEY.KEY_F1)) {
            key = KEY.MY_KEY_F1;
        } else if (KEY.keyButton(key, KEY.KEY_F2)) {
            key = KEY.MY_KEY_F2;
        } else if (KEY.keyButton(key, KEY.KEY_F3)) {
            key = KEY.MY_KEY_F3;
        } else if (KEY.keyButton(key, KEY.KEY_F4)) {
            key = KEY.MY_KEY_F4;
        } else if (KEY.keyButton(key, KEY.KEY_PAGE_UP)) {
            // Page up and page down come out as the plain up and down values, not as
            // MY_KEY_PAGE_UP or MY_KEY_PAGE_DOWN.
            key = KEY.MY_KEY_UP;
        } else if (KEY.keyButton(key, KEY.KEY_PAGE_DOWN)) {
            key = KEY.MY_KEY_DOWN;
        } else if (KEY.keyButton(key, KEY.KEY_0)) {
            key = KEY.MY_KEY_0;
        } else if (KEY.keyButton(key, KEY.KEY_1)) {
            key = KEY.MY_KEY_1;
        } else if (KEY.keyButton(key, KEY.KEY_2)) {
            key = KEY.MY_KEY_2;
        } else if (KEY.keyButton(key, KEY.KEY_3)) {
            key = KEY.MY_KEY_3;
        } else if (KEY.keyButton(key, KEY.KEY_4)) {
            key = KEY.MY_KEY_4;
        } else if (KEY.keyButton(key, KEY.KEY_5)) {
            key = KEY.MY_KEY_5;
        } else if (KEY.keyButton(key, KEY.KEY_6)) {
            key = KEY.MY_KEY_6;
        } else if (KEY.keyButton(key, KEY.KEY_7)) {
            key = KEY.MY_KEY_7;
        } else if (KEY.keyButton(key, KEY.KEY_8)) {
            key = KEY.MY_KEY_8;
        } else if (KEY.keyButton(key, KEY.KEY_9)) {
            key = KEY.MY_KEY_9;
        }
        // A key found in no group comes back unchanged. A raw code that already equals a logical
        // value, such as 11, reads the same as a translated key.
        return key;
    }
}
