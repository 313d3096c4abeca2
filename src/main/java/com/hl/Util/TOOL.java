/*
 * Static helpers for a game that draws on an Android Canvas: cropped, rotated and scaled bitmap
 * drawing, digits cut from sprite strips, wrapped or split text, plain and rounded rectangles, hit
 * tests, and string and array conversion. The class has no fields. Many drawing helpers take the
 * caller's Paint, set it up, and reset it afterwards, so no settings carry from one call to the
 * next. Helpers that load resources, read assets or get the vibrator read the app context from
 * Data.context, which must be set before they run. The number painters draw each digit through
 * paintImage's clipped drawing, and paintString builds on getStrWH and drawText.
 */
package com.hl.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class TOOL {

	

	
	/** * 绘制图像直接指定坐标,不用去减image一半的宽或高 * * * */
	public static void drawBitmap(Canvas g, Bitmap img, int x, int y, Paint paint) {
		if (img != null) {
			g.save();
			g.drawBitmap(img, x, y, paint);
			g.restore();
		}
	}
	

	/** * 绘制图像 * 将原点放在图像中心,且给定中点坐标 * * */
	public static void drawBitmap(Canvas g, Bitmap img, int x, int y, int width, int height, Paint paint) {
		// (x, y) is the image's center, and width and height should match the bitmap: a 40×20
		// image at (100, 50) is drawn from (80, 40).
		if (img != null) {
			g.drawBitmap(img, x - width / 2, y - height / 2, paint);
		}
	}
	public static void drawBitmapOfAngle(Canvas g,Bitmap im,int x,int y,int angle,int px,int py,Paint paint){
		// setRotate turns the bitmap about (px, py) in its own coordinates, then postTranslate
		// shifts the result by (x, y); at angle 0 the top-left corner lands on (x, y).
		if(im!=null){
			Matrix matrix=new Matrix();
			matrix.setRotate(angle, px, py);
			matrix.postTranslate(x, y);
			g.drawBitmap(im, matrix, paint);
		}
	}
	/** 绘制数字图片，图片依次为数字0-9和符号，add为true时在数字前绘制符号 */
	public static void paintNumAddSym(Canvas g, Bitmap im, int hartNum, int x,
			int y,Boolean add,Paint paint) {
		// im is a strip of 11 equal cells, digits 0 to 9 and then a sign in cell 10. Math.abs
		// drops the sign of hartNum, so only add decides whether the sign cell is drawn, one cell
		// left of x. Example: -305 on a 220 px strip gives w = 20; digits 3, 0 and 5 are cut from
		// source x 60, 0 and 100 and drawn at x, x+20 and x+40.
		if (im != null) {
			String num_str = "" + Math.abs(hartNum);
			int w = im.getWidth() / 11;
			int h = im.getHeight();
			for (int i = 0; i < num_str.length(); i++) {
				int num = Integer.parseInt("" + num_str.charAt(i));
				TOOL.paintImage(g, im, x + i * w, y, num * w, 0, w, h, paint);
			}
			if(add)
				TOOL.paintImage(g, im, x - w, y, (w * 10), 0, w, h, paint);
		}
	}
	/**
	 * @notes 指定缩放x,y的倍数进行图片的贴入<br>
	 * @param g
	 * @param im
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 */
	public static void drawBitmapScale(Canvas g, Bitmap im, int x, int y,
			int dx, int dy,Paint paint) {
		if (im != null) {
			Matrix matrix = new Matrix();
			matrix.setScale(dx, dy);
			matrix.postTranslate(im.getWidth()+x, y);
			g.drawBitmap(im, matrix, paint);
		}
	}
	public static void drawText(Canvas g, String text,int x,int y, int size,

	Paint.Align align,int color,int alpha,Paint paint)
	{
		paint.setAntiAlias(true);
		Paint.FontMetrics fm = new Paint.FontMetrics();
		paint.setColor(color);
		// setAlpha must follow setColor, because setColor also replaces the alpha with the color's
		// own top byte.
		paint.setAlpha(alpha);
		paint.setTextSize(size);
		paint.setTextAlign(align);
		g.drawText(text, x, y-fm.ascent, paint);
		// The reset clears everything the caller set on the paint, so callers pass all text
		// settings through the arguments.
		paint.reset();
	}
	/**
	 *@notes 从指定坐标，使用指定颜色，在指定宽度范围内输出指定内容<br>
	 *@param g
	 *@param str
	 *@param x
	 *@param y
	 *@param w
	 *@param color
	 *@param textsize
	 *@param alpha
	 *@param _align
	 *@param jiange
	 *@param paint
	 */
	public static void paintString(Canvas g, String str, int x, int y, int w,
			int color, int textsize, int alpha, Paint.Align _align, int jiange,Paint paint) {

		paint.setColor(color);
		paint.setTextAlign(_align);
		paint.setAlpha(alpha);
		// The bounds of one CJK glyph at textsize serve as a fixed cell for every character, so
		// lines break by character count, not by measured width.
		int    wordWid = TOOL.getStrWH(g, paint, textsize)[0];//单个字的宽度
		int   wordHei= TOOL.getStrWH(g, paint, textsize)[1]+jiange;//换行高度
		// w must be at least one cell wide; otherwise lineWordNum is 0 and the next division
		// throws ArithmeticException.
		int lineWordNum = w/wordWid;
		int rowNum = str.length() / lineWordNum;
		// Rounds rowNum up. With w 100 and a 20 px cell, 5 characters fit per line, and a
		// 12-character string gives 12 / 5 = 2 rows plus one for the last 2 characters, 3 in all.
		if (str.length() > lineWordNum * rowNum) {
			rowNum++;
		}
		for (int i = 0; i < rowNum; i++) {
			String newStr = str.substring(0,
					str.length() < lineWordNum ? str.length() : lineWordNum);
			// drawText resets the paint after each line but reapplies color, alpha, size and align
			// from its arguments, so every line looks the same.
			drawText(
					g,
					newStr,
					x,
					y + i * wordHei,
					textsize, _align,color,alpha,paint);
			if(str.length()>lineWordNum)
				str=str.substring(lineWordNum);
		}
		
		paint.reset();
	}
	
	
	/**
	 * Covers the whole Global.KF_SW by Global.KF_SH screen in black at the given alpha, except the
	 * rectangle (x, y, w, h). It does this with four bands: one above, one below and one on each
	 * side, so the hole keeps full brightness.
	 */
	public static void drawRect(Canvas g, int x, int y, int w, int h,int alpha,Paint paint) {
		paint.setColor(0xff000000);
		paint.setAlpha(alpha);
		g.drawRect(0, 0, Global.KF_SW, y, paint);// int left, int top, int right, int
		g.drawRect(0, y + h, Global.KF_SW, Global.KF_SH, paint);// int left, int top, int right, int
											// bottom, Paint paint
		g.drawRect(0, y, x, y + h, paint);// int left, int top, int right, int
		g.drawRect(x + w, y, Global.KF_SW, y + h, paint);// int left, int top, int right,
												// int bottom, Paint paint
		paint.reset();

	}
	/**
	 * style 0 fills; any other value draws only the outline.
	 */
	public static void drawRoundRect(Canvas g,int x, int y, int width, int height,int rx,int ry,int color,int alpha,int style,Paint paint) {
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setAlpha(alpha);
		if(style==0){
			paint.setStyle(Paint.Style.FILL);
		}else{
			paint.setStyle(Paint.Style.STROKE);
		}
		RectF rect = new RectF();
		rect.left = x;
		rect.top = y;
		rect.right = x + width;
		rect.bottom = y + height;
		g.drawRoundRect(rect, rx, ry, paint);
		paint.reset();
	}
	
	
	public static void drawLine(Canvas g,int startX,int startY,int stopX,int stopY,int color,int alpha,Paint paint){
		// Resetting first drops any style or width the caller left on the paint, so the line uses
		// the default stroke settings.
		paint.reset();
		paint.setColor(color);
		paint.setAlpha(alpha);
		g.drawLine(startX, startY, stopX, stopY, paint);
		paint.reset();
	}
	/** * 获取应用程序的内部版本号 */
	public static String getVersionCode(Context context) {
	    // Returns the versionCode as text, or an empty string when the package lookup throws.
	    PackageManager packageManager = context.getPackageManager();
	    PackageInfo packageInfo;
	    String versionCode = "";
	    try {
	        packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
	        versionCode = packageInfo.versionCode + "";
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }
	    return versionCode;
	}
	public static String getVersionName(Context context) {
	    PackageManager packageManager = context.getPackageManager();
	    PackageInfo packageInfo;
	    String versionName = "";
	    try {
	        packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
	        versionName = packageInfo.versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }
	    return versionName;
	}
	/******虚拟机内存******/
	/** * 获取虚拟机已分配的总内存,单位：B */
	public static String getSysTotalMemory() {
	    // All three memory helpers report Java heap bytes from Runtime: total is what the VM has
	    // reserved so far, and used is total minus free.
	    return Runtime.getRuntime().totalMemory() + "";
	}
	/** * 获取当前进程已使用的虚拟机内存,单位：B */
	public static String getSysAppUseMemory() {
	    return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) + "";
	}	
	/** * 获取虚拟机剩余内存,单位：B */
	public static String getSysFreeMemory() {
	    return Runtime.getRuntime().freeMemory() + "";
	}
	/**
	 * Empty body, so the messages passed here, including the error texts from the bitmap helpers,
	 * are discarded.
	 */
	public static void  OutPut(Object obj){
	}
	public static void showTwosWindow(int id,int ets){
		// Opens the twosWindow held by Data.instance with a fixed title and with the text and
		// token that GameData gives for id; ets is passed through unchanged.
		Data.instance.twosWindow.ComeFace("系统提示", GameData.getPayWinShowText(id), id, GameData.getPayToken(id), ets);
	}
	/**
	 * @notes 数组转化字符串<br>
	 * @param arr
	 *            必选输入变量参数的数组 <br>
	 * @param connectStr
	 *            连接数组之间的字符<br>
	 * @return
	 */
	public static String arrToStr(int[] arr, String connectStr) {
		// The connector follows every element, the last one included: {1, 2} with "," gives
		// "1,2,", and an empty array gives "".
		String str = "";
		for (int i = 0; i < arr.length; i++) {
			str = str + arr[i] + connectStr;
		}
		return str;
	}

	/**
	 * @notes 绘制圆角矩形框<br>
	 * @param g
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param _color
	 * @param paint
	 */
	public static void renderFrame(Canvas g, int x, int y, int w, int h,
			int _color, Paint paint) {
		// (x, y) is the center, but the box is w + 6 wide and starts w/2 + 6 left of x. Its right
		// edge sits at x + w/2 and its left edge 6 px beyond x - w/2: x 200 with w 100 spans 144
		// to 250.
		int left = x - (w / 2 + 6);
		int top = y - h / 2;

		paint.setAntiAlias(true);
		paint.setColor(_color);
		// The fixed alpha of 180 overrides the color's own alpha; corners use a 10 px radius.
		paint.setAlpha(180);

		g.drawRoundRect(new RectF(left, top, left + w + 6, top + h), 10, 10,
				paint);
		paint.reset();
	}

	/**
	 * @notes 根据二点求出角度<br>
	 * @param _x1
	 * @param _y1
	 * @param _x2
	 * @param _y2
	 * @return
	 */
	public static float getAngle(float _x1, float _y1, float _x2, float _y2) {
		// atan2 of the vector from point 2 to point 1 gives radians in [-π, π]. In degrees, minus
		// 180, that is the direction from point 1 toward point 2, in the range [-360, 0]. Point 2
		// straight right gives 0; point 2 straight below, with y growing downward, gives -270, the
		// same heading as 90.
		float radians = (float) Math.atan2(_y1 - _y2, _x1 - _x2);
		return (float) (radians * 180 / Math.PI) - 180;
	}

	/**
	 * @notes 绘制指定颜色和透明度的填充矩形<br>
	 *        此方法慎用，只针对于循环生成的矩形相同，比如6*6的格式，这样定出方格的每个格的大小，不用每次都设置<br>
	 * @param g
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param color
	 * @param alpha
	 * @param paint
	 */
	public static void paintRect(Canvas g, int x, int y, int width, int height,
			int color, int alpha, Paint paint) {
		// (x, y) is the top-left corner. The paint is reset afterwards, so color and alpha must be
		// passed on every call.
		paint.setColor(color);
		paint.setAlpha(alpha);
		int leftTopPointX = x;// 左上角点的X坐标
		int leftTopPointY = y;// 左上角点的Y坐标
		int rightBottomPointX = x + width;// 右边界点的X坐标
		int rightBottomPointY = y + height;// 底边界点的Y坐标
		g.drawRect(leftTopPointX, leftTopPointY, rightBottomPointX,
				rightBottomPointY, paint);
		paint.reset();
	}

	public static void paintRect(Canvas g, int x, int y, int width, int height,
			int color, Paint paint) {
		// No setAlpha follows, so the transparency comes from the color's own top byte.
		paint.setColor(color);
		int leftTopPointX = x;// 左上角点的X坐标
		int leftTopPointY = y;// 左上角点的Y坐标
		int rightBottomPointX = x + width;// 右边界点的X坐标
		int rightBottomPointY = y + height;// 底边界点的Y坐标
		g.drawRect(leftTopPointX, leftTopPointY, rightBottomPointX,
				rightBottomPointY, paint);
		paint.reset();
	}

	/**
	 * @notes 判断字符是否为空<br>
	 * @param str
	 * @return
	 */
	public static boolean strIsNull(String str) {
		// An empty string counts as null here; a string of spaces does not.
		return str == null || str.equals("");
	}

	/**
	 * @notes 数组递增冒泡排序<br>
	 * @param xArr
	 * @return
	 */
	public static int[] getSortArr(int[] xArr) {
		// Sorts the given array in place and returns the same object. Each outer pass moves the
		// smallest remaining value to position i by XOR swaps. An XOR swap of a slot with itself
		// would zero it, but when j equals i the test xArr[i] > xArr[j] is false, so that swap
		// never runs.
		for (int i = 0; i < xArr.length; i++) {
			for (int j = i; j < xArr.length; j++) {
				if (xArr[i] > xArr[j]) {
					xArr[i] ^= xArr[j];
					xArr[j] ^= xArr[i];
					xArr[i] ^= xArr[j];
				}
			}
		}
		return xArr;
	}

	/**
	 * @notes 获取字符串宽度<br>
	 * @param str
	 * @param size
	 * @return
	 */
	public static float getTextWidth(String str, int size,Paint paint) {
		// The paint keeps the new text size after this call.
		paint.setTextSize(size);
		return paint.measureText(str);
	}
	/**
	 * @notes 碰撞检测<br>
	 * @param pointX
	 * @param pointY
	 * @param EnemyX
	 * @param EnemyY
	 * @param EnemyW
	 * @param EnemyH
	 * @return
	 */
	public static boolean hitTestPoint1(float pointX, float pointY,
			int EnemyX, int EnemyY, int EnemyW, int EnemyH) {
		// The rectangle is centered on (EnemyX, EnemyY), and points on its edges count as inside.
		// The halves use integer division, so a width of 11 reaches 5 px each way.
		return pointX >= EnemyX - EnemyW / 2 && pointX <= EnemyW / 2 + EnemyX
				&& pointY >= EnemyY - EnemyH / 2 && pointY <= EnemyH / 2 + EnemyY;
	}
	/**
	 * @notes 碰撞检测<br>
	 * @param pointX
	 * @param pointY
	 * @param EnemyX
	 * @param EnemyY
	 * @param EnemyW
	 * @param EnemyH
	 * @return
	 */
	public static boolean hitTestPoint2(float pointX, float pointY,
			int EnemyX, int EnemyY, int EnemyW, int EnemyH) {
		// Here (EnemyX, EnemyY) is the top-left corner; edges are inclusive.
		return pointX >= EnemyX && pointX <= EnemyX + EnemyW
				&& pointY >= EnemyY && pointY <= EnemyY + EnemyH;
	}

	public static Bitmap readBitmapFromAssetFile(String fileName)  
	{  
	    Bitmap image = null;  
	    // Needs Data.context. Returns null when the asset cannot be opened or decoded.
	    AssetManager am = Data.context.getResources().getAssets();   
	    try  
	    {  
	        InputStream is = am.open(fileName);  
	        image = BitmapFactory.decodeStream(is);  
	        is.close();  
	    }  
	    catch (Exception e)  
	    {  
	        TOOL.OutPut("read bitmap happend error,error url is" + e.getMessage());  
	    }  
	  
	    return image;  
	}  
	public static Bitmap createBitmap(int id) {
		Resources r = Data.context.getResources(); // 获得存放的资源
		return BitmapFactory.decodeResource(r, id); // 生成位图
	}

	public static void setAlpha(Canvas g, int color, int alpha, float x, float y,
			float w, float h,Paint paint) {
		// Fills the rectangle (x, y, w, h) with color at the given alpha, then resets the paint.
		paint.setColor(color);
		paint.setAlpha(alpha);
		g.drawRect(x, y, x + w, y + h, paint);
		paint.reset();
	}
	/*水平翻转后截取并绘制*/
	public static void paintFImage(Canvas g, Bitmap im, int x, int y, int ix, int iy,
								   int w, int h, Paint paint) {
		if(im!=null) {
		// The matrix mirrors the bitmap horizontally. createBitmap applies it to the (ix, iy, w,
		// h) region and returns a new bitmap on every call, sized to that region's bounds, which
		// is then drawn with its top-left at (x, y).
		Matrix m = new Matrix();
		m.postTranslate(-im.getWidth(), 0);
		m.postScale(-1, 1);
		m.postTranslate(x, y);
		
			Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h, m, true);
			g.drawBitmap(img, x, y, paint);


	}
		}
	public static void paintRotateImage(Canvas g, Bitmap im, float x, float y,
										float dx, float dy, float a,Paint paint) {
		if(im!=null) {
			Matrix m = new Matrix();
			// Moves bitmap point (dx, dy) to the origin, rotates there by a degrees, then places
			// it at (x, y). (dx, dy) is therefore both pivot and anchor: with half the width and
			// height, the image spins around its center on (x, y).
			m.postTranslate(-dx, -dy);
			m.postRotate(a);
			m.postTranslate(x, y);
			g.drawBitmap(im, m, paint);
		}
	}
	public static Bitmap convert(Bitmap src,int width,int height)
	{

		int w = src.getWidth();
		int h = src.getHeight();
		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // 创建空的一个位图
		Canvas cv = new Canvas(newb);
		Matrix m = new Matrix();
		// Flipping both axes equals a 180° turn; together with the -90° rotation the net result is
		// a 90° clockwise turn on screen.
		m.postScale(1, -1); // 镜像垂直翻转
		m.postScale(-1, 1); // 镜像水平翻转
		m.postRotate(-90); // 旋转-90度
		Bitmap scaled = Bitmap.createBitmap(src, 0, 0, w, h, m, true);// 从(0,0)开始切bitmap，
		// width和height必须<=bitmap.实际宽和高,超出会报错.
		cv.drawBitmap(scaled, new Rect(0, 0, scaled.getWidth(),scaled.getHeight()), new Rect(0, 0, w,h), null);
		return newb;
	}
	/*以(dx,dy)为原点缩放绘制*/
	public static void paintSF(Bitmap im,Canvas g,float x,float y,float dx,float dy,float sf,final Paint paint){
		// Bitmap point (dx, dy) lands on (x, y), and the image is scaled by sf around it: sf 2
		// with (dx, dy) at the center doubles the image in place.
		Matrix m=new Matrix();
		m.postTranslate(-dx, -dy);
		m.postScale(sf, sf);
		m.postTranslate(x, y);
		if(im!=null)
			g.drawBitmap(im, m, paint);
	}
	/*动画资源图片读取*/
	public static Bitmap readBitMap(Context context, int resId){
		Bitmap bitmap = null;

	    BitmapFactory.Options opt = new BitmapFactory.Options();
	    // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel, so transparency
	    // in the source is not kept.
	    opt.inPreferredConfig = Bitmap.Config.RGB_565;   
	    opt.inPurgeable = true;
	    opt.inInputShareable = true;
	    //获取资源图片
	    InputStream is = context.getResources().openRawResource(resId);
		bitmap = BitmapFactory.decodeStream(is,null,opt);
	    return bitmap;
	}
	
	/**
	 * @notes 判断两个矩形是否相交<br>
	 * @param x1
	 * @param y1
	 * @param w1
	 * @param h1
	 * @param x2
	 * @param y2
	 * @param w2
	 * @param h2
	 * @return
	 */
	public static boolean isHit(int x1, int y1, int w1, int h1, int x2, int y2,
			int w2, int h2) {
		// Takes centers and sizes and compares strictly, so boxes that only touch do not hit. With
		// x1 0, w1 10 and w2 10, x2 9 gives 9 < 10, a hit, while x2 10 gives none.
		return Math.abs(x1 - x2) < w1 / 2 + w2 / 2
				&& Math.abs(y1 - y2) < h1 / 2 + h2 / 2;
	}
	
	/*根据名称和序号获取drawable资源id*/
	public static int Imgid(String s,int xh){
		// Looks up a drawable named s followed by the number, for example ("bg", 3) gives bg3.
		// getIdentifier returns 0 when no such resource exists.
		return Data.context.getResources().getIdentifier(s + xh, "drawable", Data.context.getPackageName());
	}
	
	/**
	 * 对图片进行旋转
	 * 
	 * @param bm
	 *            待旋转的图片
	 * @param rotate
	 *            图片的旋转角度
	 * @return 旋转后的图片
	 */
	public static Bitmap getRotateBitmap(Bitmap bm, int rotate) {  
	    // 创建一个matrix对象用于对图像转换  
	    Matrix m = new Matrix();  
	    // 进行旋转  
	    m.setRotate(rotate, bm.getWidth() / 2f, bm.getHeight() / 2f);  
	    // Rotates about the center, and the new bitmap is sized to the rotated bounds: a 90° turn
	    // of 100×50 gives 50×100. Returns null if creation throws, because OutPut discards the
	    // error.
	    Bitmap bitmap = null;  
	    try {
	        bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),  
	                bm.getHeight(), m, true);  
	    } catch (Exception e) {  
	    	TOOL.OutPut("TOOL getRotateBitmap happend error" + e.getMessage());  
	    }  
	    return bitmap;  
	}  
	
	/*利用Matrix旋转画图片,先pre再post*/
	public static void drawBitmapAngle(Canvas g,Bitmap im,int x,int y,int angle,float px,float py,Paint paint){
		if(im!=null){
			Matrix matrix = new Matrix();
			// setTranslate and then preRotate make the rotation about (px, py) act on the bitmap
			// first and the shift by (x - px, y - py) second, so the pivot ends up exactly on (x,
			// y).
			matrix.setTranslate(x-px, y-py);
			matrix.preRotate(angle, px, py);
			g.drawBitmap(im, matrix, null);
		}
	}
	
	public static void drawBitmapAngleSize(Canvas g,Bitmap im,int x,int y,int angle,float px,float py,float sf,Paint paint){
		if(im!=null){
			// With sf 1 this places the bitmap as drawBitmapAngle does.
			Matrix m=new Matrix();
			// The image is rotated about the pivot (px, py), then scaled about it, and the pivot
			// lands at (x, y).
			m.preRotate(angle, px, py);
			m.postTranslate(-px, -py);
			m.postScale(sf, sf);
			m.postTranslate(x, y);
			g.drawBitmap(im, m, null);

		}
	}
	
	/*剪切显示*/
	public static void paintImage(Canvas g, Bitmap im, int x, int y, int ix, int iy,
								  int w, int h, Paint paint) {
		
		 // The save here is matched by exactly one restore on each path; the catch restores before
		 // it returns.
		 g.save();
		if(im!=null){
			
			// Clips to the destination rectangle and draws the whole bitmap shifted by (-ix, -iy),
			// so only the w × h region from (ix, iy) shows at (x, y).
			g.clipRect(x, y,x+w,y+h);
			float dstX = x- ix; 
			float dstY = y - iy;
			
            try{
				g.drawBitmap(im, dstX, dstY, paint);
			}
			catch(Exception e)
			{
				g.restore();
				return;
			}
		}		
 		g.restore();
		
	}
	/*分割图片 绘制*/
	public static void splitBitmap(Canvas g,Bitmap im,int x,int y,int ix,int iy,int w,int h,int r,final Paint paint){
		if(im!=null){
		// Copies the region into a new bitmap on every call, rotates it r degrees about its own
		// top-left corner, and puts that corner on (x, y).
		Bitmap img=Bitmap.createBitmap(im, ix, iy, w, h);
		Matrix m=new Matrix();
		m.preRotate(r,0, 0);

		m.postTranslate(x, y);
		g.drawBitmap(img, m, paint);
		}
		
	}
	/**裁剪图片**/
	public static void paintBitmapClipRotate( Canvas g,Bitmap im, int x, int y,int ix, int iy,int w, int h, int rotate,final Paint paint )  
    {  
    	
        if ( im != null )  
        {  
        	try{
	        	// If an exception occurs after save(), the catch restores the canvas.
	        	g.save();
	            Bitmap img =  Bitmap.createBitmap( im, ix, iy, w, h );             
	            Matrix m = new Matrix();
	             
	        	m.setRotate(rotate,img.getWidth(),img.getHeight());
	            
	            // The rotated copy is sized to its rotated bounds, so it can be larger than w × h;
	            // it is drawn with the top-left of those bounds at (x, y).
	            Bitmap img1 = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
	            
	            g.drawBitmap( img1, x, y,paint );  
	            
	            g.restore();
        	}
        	catch(Exception e){
        		g.restore();
        		TOOL.OutPut("tool.587.line happend error:"+e.getMessage());
        	}
            
        }  
    }  
	public static void drawBitmapOfMatrix(Canvas g,Bitmap im,int x,int y,int ix,int iy,int cutWidth,int cutHeight,int rotate,int px,int py,final Paint paint){
		if(im!=null){
			g.save();
			// Each call allocates two bitmaps, the cut region and its rotated copy.
			Bitmap img=Bitmap.createBitmap(im, ix, iy, cutWidth, cutHeight);
			Matrix m = new Matrix();
			m.setRotate(rotate, py, py);
	        Bitmap img1 = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
			g.drawBitmap(img1, x, y, paint);
			g.restore();
		}
	}
	public static void SaveInt(int n,Context _context)//存储整型数据
	{
		 try
	     {
	       // SaveInt and SaveStr both write num.d in private storage, and MODE_PRIVATE truncates
	       // the file, so each call replaces whatever either method stored last.
	       FileOutputStream fos = _context.openFileOutput("num.d",Context.MODE_PRIVATE);
	       DataOutputStream dos=new DataOutputStream(fos);
	       dos.writeInt(n);
	       dos.close();
	       fos.close();
	     }
	      catch(Exception e){e.printStackTrace();}
	}
	
	public static void SaveStr(String _str,Context _context)//存储字符串数据
	{
		try
	     {
	       FileOutputStream fos = _context.openFileOutput("num.d",Context.MODE_PRIVATE);
	       DataOutputStream dos=new DataOutputStream(fos);
	       dos.writeUTF(_str);       
	       dos.close();
	       fos.close();
	     }
	      catch(Exception e){e.printStackTrace();}
	}
	
	public static int readInt(Context _context)//读取整型数据 
	{
		 int n=0;
		// Returns 0 when num.d is missing, shorter than 4 bytes or unreadable. try-with-resources
		// closes the stream, which also closes the file.
		try (DataInputStream dis = new DataInputStream(_context.openFileInput("num.d")))
	     {
	       n = dis.readInt();	       
	     }
	      catch(Exception e){e.printStackTrace();}
	      
	      return n;
	}
	
	public static String readString(Context _context)
	{
		String  str="";
		// Reads what SaveStr wrote and returns an empty string on any failure.
		try (DataInputStream dis = new DataInputStream(_context.openFileInput("num.d")))
	     {
	       str= dis.readUTF();	       
	     }
	      catch(Exception e){e.printStackTrace();}
	      
	      return str;
	}
	public static boolean isHitRect(float x,float x1,float y,float y1,int w,int h,int w1,int h1){
		return x>=w+x1&&x<=w1+x1&&y>=y1-h&&y<=h1+y1;
	}
	/**
	 * @notes 矩形碰撞<br>
	 * @param _x
	 * @param _y
	 * @param _w
	 * @param _h
	 * @param _x1
	 * @param _y1
	 * @param _w1
	 * @param _h1
	 * @return
	 */
	public static boolean isHitZx(float _x, float _y, float _w, float _h, float _x1,
			float _y1, float _w1, float _h1) {
		return Math.abs(_x - _x1) < (_w + _w1) && Math.abs(_y - _y1) < (_h + _h1)/2;
	}

	/**
	 *@notes 创建一个震动对象<br>
	 *@return
	 */
	public static Vibrator createVibrator() {
		// Needs Data.context and returns the system Vibrator service.
		return (Vibrator) Data.context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	

	/**
	 *@notes 震动<br>
	 *@param vibrator
	 */
	public static void startZhenDong(Vibrator vibrator,long sleepTime,long zhenTime,int loop) {
		// The pattern alternates waiting and vibrating: sleepTime off, zhenTime on, twice. loop is
		// the Vibrator repeat index, where -1 plays the pattern once and 0 repeats it until
		// stopZhenDong cancels it.
		long[] pattern={sleepTime,zhenTime,sleepTime,zhenTime};
		vibrator.vibrate(pattern, loop);
	}

	/**
	 *@notes 停止震动<br>
	 *@param vibrator
	 */
	public static void stopZhenDong(Vibrator vibrator) {
		if (vibrator != null) {
			vibrator.cancel();
		}
	}

	/**
	 * @notes 将字符串转化为布尔类型<br>
	 * @param str
	 * @return str==true;
	 */
	public static boolean StringToBoolean(String str) {
		// Only the exact lowercase "true" gives true; a null str throws NullPointerException.
		return str.equals("true");
	}
	/**
	 * @notes 对比两个字符串是否相同<br>
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean equalString(String str1, String str2) {
		// Two nulls compare as unequal. The length test is a quick early exit before equals.
		return  str1 != null && str2 != null && str1.length() == str2.length()&&str1.equals(str2);
	}
	
	/**
	 *@notes 空矩形-没有填充色<br>
	 *@param g
	 *@param x
	 *@param y
	 *@param w
	 *@param h
	 *@param color
	 *@param paint
	 */
	public static void PaintNullRect(Canvas g,int x,int y,int w,int h,int color,Paint paint){
		// Stroke width is not set here, so the outline uses whatever width the paint already has;
		// the reset then clears the style.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		g.drawRect(x, y, x+w, y+h, paint);
		paint.reset();
	}
	/**
	 *@notes 将二维数组转化为字符串<br>
	 *@param arr
	 *@return
	 */
	public static String intArrToStrTwo(int[][] arr){
		String str = "";
		for(int i=0;i<arr.length;i++){
			for(int j=0;j<arr[i].length;j++){
				// Row boundaries are not kept: {{1, 2}, {3}} becomes "1|2|3|".
				str +=arr[i][j]+"|";
			}
		}
		return str;
	}
	/**
	 *@notes 判断字符串是否不为空<br>
	 *@param str
	 *@return
	 */
	public static boolean isNotNullStr(String str){
		// The literal text "null" and "" both count as empty; null itself returns false.
		return str!=null&&!"null".equals(str)&&str.length()!=0;
	}
	
	public static void paintNumAddSym(Canvas g, Bitmap im, int hartNum, int x,
			int y,Paint paint){
		// Uses the same 11-cell strip as the overload above, but always draws the sign cell; a
		// null im throws.
		String num_str = "" + Math.abs(hartNum);
		int w = im.getWidth() / 11;
		int h = im.getHeight();
		for (int i = 0; i < num_str.length(); i++) {
			int num = Integer.parseInt("" + num_str.charAt(i));
			TOOL.paintImage(g, im, x + i * w, y, num * w, 0, w, h, paint);
		}
		TOOL.paintImage(g, im, x - w, y, (w * 10), 0, w, h, paint);
	}
	
	public static int getCurHpWidth(int curHP,int totalHP,int rectWidth){
		int result = 0;
		
		// The result is curHP / totalHP × rectWidth, capped at rectWidth. When totalHP is at least
		// rectWidth, both sides are scaled by 1000 so the integer divisor keeps three more digits:
		// cur 30, total 3000 and width 200 give 30000 / 15000 = 2. totalHP must be above 0, and
		// values above about 2,147,483 overflow the ×1000 products.
		if (totalHP >= rectWidth) {
			result = (curHP * 1000) / ((totalHP * 1000) / rectWidth);
		} else {
			// This branch runs when totalHP < rectWidth. Example: cur 10, total 50, width 200
			// gives 2000 / 50 = 40.
			result = (curHP * rectWidth) / totalHP;
		}
		
		if (result > rectWidth) {
			result = rectWidth;
		}
		
		return result;
	}
	/**
	 * byte数组转换为字符串
	 * @return
	 */
	public static String byteArrayToStr(byte[] arr){
		String lvStr = "";
		for(int i=0;i<arr.length;i++){
			// Each value is printed signed and followed by "/": {1, -2} gives "1/-2/".
			lvStr += arr[i]+"/";
		}
		return lvStr;
	}
	/**
	 * int数组转换为字符串
	 * @return
	 */
	public static String intArrayToStr(int[] arr){
		String lvStr = "";
		for(int i=0;i<arr.length;i++){
			lvStr += arr[i]+"/";
		}
		return lvStr;
	}
	/**
	 * 字符串转int
	 * @param str
	 * @return
	 */
	public static int strToInt(String str){
		// Throws NumberFormatException on text that is not a plain integer, including text with
		// surrounding spaces.
		return Integer.parseInt(str);
	}
	/**
	 * @notes 获得字符串的字节数<br>
	 * @param str
	 * @return
	 */
	public static  int getBytes(String str){ 
		// Uses the platform default charset, UTF-8 on Android, so one CJK character counts as 3
		// bytes.
		return str.getBytes().length;
	} 
	/**
	 * @notes 设置文字样式<br>
	 * @param color
	 * @param size
	 * @param typeName
	 * @param paint
	 */
	public static void setPaintStyle(int color, int size, String typeName,Paint paint){

		// Always centers the text. Unlike most helpers here, it leaves the paint as set for the
		// caller's next draw.
		paint.setColor(color);// 字体颜色
		paint.setTextSize(size);// 字体大小  
		paint.setTextAlign(Paint.Align.CENTER);
	}
	/**
	 * @notes 绘制多行字符串<br>
	 * @param g
	 * @param color
	 * @param str
	 * @param sign
	 * @param x
	 * @param y
	 * @param textsize
	 * @param typeName
	 * @param _align
	 * @param paint
	 */
	public static void paintString(Canvas g,int color, String str,String sign, int x, int y,int textsize, String typeName, Paint.Align _align,Paint paint) {

		paint.setColor(color);
		paint.setTextAlign(_align);
		// Only parts that are followed by sign are drawn (see splitString). Lines are spaced by
		// the height of one CJK glyph at textsize; getStrWH also sets that size on the paint
		// before each drawText. y is the first line's baseline.
		String[] strArr = splitString(str, sign);
		for (int i = 0; i < strArr.length; i++) {
			g.drawText(strArr[i], x, y + getStrWH(g, paint, textsize)[1] * i, paint);
		}
		paint.reset();
	}
	/**
	 * @notes 分割字符串<br>
	 * @param str
	 * @return
	 */
	public static String[] splitString(String str,String sep) {
		// Counts single characters equal to sep, so sep must be one character long. Each element
		// is the text before the next separator, so text after the last separator is not returned:
		// "ab|cd|ef" with "|" gives {"ab", "cd"}. Leading and trailing spaces are trimmed first.
		String s = str.trim();
		int Max = 0;
		for (int i = 0; i < s.length(); i++) {
			if (("" + s.charAt(i)).equals(sep)) {
				Max++;
			}
		}

		String[] tempStr = new String[Max];
		for (int i = 0; i < tempStr.length; i++) {
			tempStr[i] = s.substring(0, s.indexOf(sep));
			s = s.substring(s.indexOf(sep) + 1);
		}
		return tempStr;
	}
	/**
	 *@notes 截取字符串<br>
	 *@param text
	 *@param start
	 *@param end
	 *@return
	 */
	public static String substring( String text, int start,int end) {
		return text.substring(start, end);
	}
	/**
	 * @notes 获得字符大小<br>
	 * @param g
	 * @param paint
	 * @param textsize
	 * @return
	 */
	public static int[] getStrWH(Canvas g,Paint paint,int textsize) {
		// setFlags replaces all existing flags with anti-aliasing alone. The bounds of one CJK
		// glyph stand in for every character's cell, giving an integer width and height in pixels.
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		int[] WH = new int[2];
		Rect rect = new Rect();
		paint.setTextSize(textsize);  
		paint.getTextBounds("龙", 0, 1, rect); 
		WH[0] = rect.width();  
		WH[1] = rect.height();
		return WH;
	}
	public static float getStrWidth(Canvas g,String str, Paint paint){
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// Measures at the paint's current text size; setFlags replaces any other flags.
		return paint.measureText(str);
	}
	public static void freeImg(Bitmap img) {
		if (img != null) {
			// recycle frees the pixel memory but leaves the caller's reference set, so the bitmap
			// must not be drawn again.
			img.recycle();
		}
	}
	public static void freeImgArr(Bitmap[] img) {
		if (img != null) {
			for (int i = 0; i < img.length; i++) {
				if (img[i] != null) {
					// Slots are set to null after recycling, so a second call skips them.
					img[i].recycle();
					img[i] = null;
				}
			}
		}
	}
	
	public static void freeImgArr(Bitmap[][] img) {
		if (img != null) {
			for (int i = 0; i < img.length; i++) {
				if (img[i] != null) {
					for (int j = 0; j < img[i].length; j++) {
						if (img[i][j] != null) {
							img[i][j].recycle();
							img[i][j] = null;
						}
					}
				}
			}
		}
	}
	public static void paintNums(Canvas g, Bitmap im, int nums, int x, int y,
								 byte _align,Paint paint) {
		if (im != null) {
			// The strip has 10 digit cells and no sign, so negative numbers draw as their absolute
			// value, and y is the vertical center. _align 0 starts the number at x, 1 centers it
			// on x, 2 ends it at x, and other values act like 0. Example: 125 with 12 px cells and
			// _align 1 gives align_x 18, covering x - 18 to x + 18.
			String num_str = "" + Math.abs(nums);
			int w = im.getWidth() / 10;
			int h = im.getHeight();
			int align_x=0;
			// 0: 左对齐, 1: 居中, 2: 右对齐
			switch (_align) {
				case 0:
					align_x = 0;
					break;
				case 1:
					align_x = num_str.length() * w / 2;
					break;
				case 2:
					align_x = num_str.length() * w;
					break;
			}
			for (int i = 0; i < num_str.length(); i++) {
				int num = Integer.parseInt("" + num_str.charAt(i));
				TOOL.paintImage(g, im, i * w + x - align_x, y - h / 2, num * w, 0,
						w, h, paint);
			}
		}
	}
	
	public static void drawRect(Canvas g, int x, int y, int width, int height,int color,int alpha,int style,Paint paint) {
		
		paint.setColor(color);
		paint.setAlpha(alpha);
		// Here style 0 draws only the outline and other values fill, the reverse of drawRoundRect.
		if(style==0){
			paint.setStyle(Paint.Style.STROKE);
		}else{
			paint.setStyle(Paint.Style.FILL);
		}
		g.drawRect(x, y, x + width, y + height, paint);
		paint.reset();
	}
	
}
