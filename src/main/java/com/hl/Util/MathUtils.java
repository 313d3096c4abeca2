package com.hl.Util;

import com.hl.CommData.GameData;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class MathUtils {

    /**
     * 当前日期
     *
     * @return
     */
    public static String getCurDate() {
        // Produces yyyyMMddHHmmss, with the date and the time both in the default zone.
        return getCurrentDate() + getCurrentTime();
    }

    /**
     * 当前时间
     */
    public static final String getCurrentTime() {
        TimeZone t = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(t);
        // HOUR is 0 to 11, and adding 12 for PM gives a 24-hour value from 00 to 23.
        int hour = calendar.get(Calendar.HOUR);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        if (calendar.get(Calendar.AM_PM) == 1) hour += 12;
        StringBuffer sb = new StringBuffer();
        sb.append(hour < 10 ? "0" : "").append(hour);
        sb.append(min < 10 ? "0" : "").append(min);
        sb.append(sec < 10 ? "0" : "").append(sec);
        return sb.toString();
    }

    /**
     * 当前日期
     */
    public static final String getCurrentDate() {
        Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuffer sb = new StringBuffer();
        sb.append(year);
        sb.append(month < 10 ? "0" : "").append(month);
        sb.append(day < 10 ? "0" : "").append(day);
        return sb.toString();
    }

    /**
     * 秒转时分秒
     *
     * @param second
     * @return
     */
    public static String getSMH(int second) {
        String smh = "";
        // Example: 3725 seconds gives 01：02：05. Hours are not wrapped, so 90000 gives 25. The
        // separators are full-width colons.
        int h = second / (60 * 60);
        if (h < 10) {
            smh += "0" + h + "：";
        } else {
            smh += h + "：";
        }
        int m = second % 3600 / 60;
        if (m < 10) {
            smh += "0" + m + "：";
        } else {
            smh += m + "：";
        }
        int s = second % 3600 % 60;
        if (s < 10) {
            smh += "0" + s;
        } else {
            smh += s;
        }
        return smh;
    }

    /**
     * 求平方根
     *
     * @param x
     * @return 平方根
     */
    public static int sqrt(int x) {
        // Bitwise integer square root rounded down, for example sqrt(17) = 4. The starting bit
        // 0x40000000 covers every non-negative int, and a negative x returns 0.
        int y = 0;
        int b = 0x40000000;
        while (b > 0) {
            if (x >= y + b) {
                x = x - y - b;
                y = (y >> 1) + b;
            } else {
                y = y >> 1;
            }
            b = b >> 2;
        }
        return y;
    }

    /**
     * 获取minNum～maxNum的随机数
     *
     * @param min 随机范围
     * @param max 随机范围
     * @return
     */
    public static byte ranNumByte(byte min, byte max) {
        Random random = new Random();
        // Math.abs of the remainder keeps the result within min to max. The size max - min + 1
        // must be positive, or the modulo throws when it is zero.
        return (byte) (Math.abs(random.nextInt() % (max - min + 1)) + min);
    }

    public static int ranNumInt(int min, int max) {
        // Uses the shared GameData.ran so that results follow that generator's sequence.
        return Math.abs(GameData.ran.nextInt() % (max - min + 1)) + min;
    }

    /**
     * 求整数num1与num2的差的绝对值
     *
     * @param num1
     * @param num2
     */
    public static int abs(int num1, int num2) {
        return Math.abs(num1 - num2);
    }

    /**
     * 把一个整型数变化成双精度浮点型
     *
     * @param num
     */
    public static double intToDouble(int num) {
        return num + 0.0;
    }

    /**
     * 点是否在矩形之内
     *
     * @param pointX  点坐标x
     * @param pointY  点坐标y
     * @param rectX   左上角顶点x
     * @param rectY   左上角顶点y
     * @param rectWid 矩形宽
     * @param rectHei 矩形高
     * @return ture碰到。false没碰到
     */
    public static boolean hitPointToRect(int pointX, int pointY, int rectX, int rectY, int rectWid, int rectHei) {
        // Both edges are inclusive, so a point exactly on rectX + rectWid counts as a hit.
        return (pointX >= rectX && pointY >= rectY && pointX <= rectX + rectWid && pointY <= rectY + rectHei);
    }

    /**
     * 4个点是否能相交
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y3
     * @param x5
     * @param y5
     * @param x6
     * @param y7
     * @return
     */
    public static boolean hitFourPoint(int x1, int y1, int x2, int y3, int x5, int y5, int x6, int y7) {
        // Strict comparisons mean boxes that only touch edges do not intersect. The parameters are
        // the left, right, top and bottom edges of each box.
        return (x2 > x5 && x1 < x6 && y3 > y5 && y1 < y7);
    }

    /**
     * 判断碰撞
     *
     * @param x1
     * @param y1
     * @param width1
     * @param height1
     * @param x2
     * @param y2
     * @param width2
     * @param height2
     * @return
     */
    public static boolean hitPoint(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2) {
        // Positions are box centres, and halving with integer division drops odd pixels.
        return (width1 / 2 + x1 > x2 - width2 / 2 && x1 - width1 / 2 < width2 / 2 + x2 && height1 / 2 + y1 > y2 - height2 / 2 && y1 - height1 / 2 < height2 / 2 + y2);
    }

    /**
     * @param rect1：[x1,y1,x2,y2]
     * @param rect2：[x1,y1,x2,y2]
     * @return
     */
    public static boolean IsRectCrossing(int[] rect1, int[] rect2) {
        // Unlike hitFourPoint, rectangles that share an edge count as crossing.
        return !(rect1[0] > rect2[2] || rect1[2] < rect2[0] || rect1[1] > rect2[3] || rect1[3] < rect2[1]);
    }

    public static int getHeightAc(int _ac) {
        // _ac / 100 truncates first, so any _ac below 100 gets no bonus. For example 250 gives 2 ×
        // (50 to 100), a result of 350 to 450.
        int add = (_ac / 100) * ranNumInt(50, 100);
        return _ac + add;
    }
}
