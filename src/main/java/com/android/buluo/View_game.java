/*
 * Runs the game on a SurfaceView: a background thread repeatedly advances YY_QJ.game and has it
 * draw into a shared offscreen bitmap, which is then copied onto the screen surface. At
 * construction, pingmushipei works out how the design resolution ST_PMW x ST_PMH fits the real
 * screen. It fills YY_QJ.SF, PMW/PMH and the on-screen rectangle ST_wz, and sets SF2 when the
 * bitmap must be stretched when posted. Touch events go the other way: screen points are shifted
 * by ST_wz and, in SF2 mode, divided by the scale before being passed to the game.
 */
package com.android.buluo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class View_game extends SurfaceView implements SurfaceHolder.Callback, Runnable
{
    YQ_GJ gj = new YQ_GJ();
    private SurfaceHolder sfh;
    private Canvas canvas_v;
    /**
     * Clears no flags and adds anti-aliasing and bitmap filtering; it is applied both to the
     * offscreen canvas and to each locked surface canvas.
     */
    private PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Thread th;
    /**
     * The loop thread reads this and surface callbacks write it, so it is volatile to make the
     * stop visible to the loop.
     */
    private volatile boolean flag;

    public View_game(Context context)
    {
        super(context);
        sfh = this.getHolder();
        sfh.addCallback(this);
        YY_QJ.paint = new Paint();
        YY_QJ.paint.setColor(Color.WHITE);
        YY_QJ.paint.setAntiAlias(true);
        this.setFocusable(true);
        // This must run before the bitmap is created, because it sets SF2 and ST_wz, which decide
        // the bitmap's size.
        pingmushipei();
        // In stretch mode the game draws at design size and the whole bitmap is scaled when
        // posted; otherwise the bitmap is already the scaled size of ST_wz.
        if (SF2)
        {
            YY_QJ.bmp_canvas = Bitmap.createBitmap(YY_QJ.ST_PMW, YY_QJ.ST_PMH, Bitmap.Config.ARGB_8888);
        } else
        {
            YY_QJ.bmp_canvas = Bitmap.createBitmap(YY_QJ.ST_wz.w, YY_QJ.ST_wz.h, Bitmap.Config.ARGB_8888);
        }
        YY_QJ.canvas = new Canvas(YY_QJ.bmp_canvas);
        YY_QJ.canvas.setDrawFilter(pfd);
        YY_QJ.zanting = false;
        // The game object is static and reused if one already exists, but chushi runs again for
        // every new view.
        if(YY_QJ.game==null)
            YY_QJ.game = new YY_Game();
        YY_QJ.game.chushi();
    }
    //屏幕适配
    public void pingmushipei()
    {
        DisplayMetrics dm = Activity_Main.main_Activity.getResources().getDisplayMetrics();
        YY_QJ.SJW = dm.widthPixels;
        YY_QJ.SJH = dm.heightPixels;
        // Both zero means no fixed size was set, so the full screen is used; a fixed size larger
        // than the screen in either dimension is reset to the screen size.
        if (YY_QJ.GDW == 0 && YY_QJ.GDH == 0)//画面固定值没有被重置过
        {
            YY_QJ.GDW = YY_QJ.SJW;
            YY_QJ.GDH = YY_QJ.SJH;
        } else
        if (YY_QJ.GDW > YY_QJ.SJW || YY_QJ.GDH > YY_QJ.SJH)//设置的固定值过大
        {
            YY_QJ.GDW = YY_QJ.SJW;
            YY_QJ.GDH = YY_QJ.SJH;
        }
        // The YY_QJ.SF2 setting only requests stretching; huabusuofang still falls back to normal
        // scaling when the screen matches the design size.
        if (YY_QJ.SF2)
        {
            huabusuofang();
        } else
        {
            zhengchangsuofang();
        }
    }

//画布缩放
    float SF2_SF_w = 0;//现实屏幕实际宽度/设计宽度
    float SF2_SF_h = 0;//现实屏幕实际长度/设计高度
    /**
     * Set true only once huabusuofang decides stretching is needed; both myDraw and the touch
     * mapping branch on it.
     */
    boolean SF2 = false;
    Rect src1 = new Rect();
    Rect src2 = new Rect();
    private void huabusuofang()
    {
        TS_LOG.TX("画布缩放开启", "计算当前屏幕是否需要缩放");
        // An exact size match needs no stretch, so SF2 stays false.
        if (YY_QJ.SJH == YY_QJ.ST_PMH && YY_QJ.SJW == YY_QJ.ST_PMW)
        {
            zhengchangsuofang();
        } else
        {
            SF2 = true;
            // SF is 1 because the game draws at design size; all scaling happens in drawBitmap
            // with src1 and src2.
            YY_QJ.SF = 1;
            // Keeps the aspect ratio. Example: design 720x1280 on 1080x2400 gives a scale of 1.5,
            // and 1280*1.5=1920 < 2400, so the content is 1080x1920 with the y offset taken from
            // (2400-1920)/2=240.
            if (!YY_QJ.SF2_pingpu)
            {
                SF2_SF_w = (float) YY_QJ.SJW / YY_QJ.ST_PMW;
                SF2_SF_h = SF2_SF_w;
                if (YY_QJ.ST_PMH * SF2_SF_w < YY_QJ.SJH)
                {
                    int xs_w = (int) (YY_QJ.ST_PMW * SF2_SF_w);
                    int xs_h = (int) (YY_QJ.ST_PMH * SF2_SF_h);
                    YY_QJ.ST_wz.fuzhi(0, gj.SF_jdz((YY_QJ.SJH - xs_h) / 2), xs_w, xs_h);
                    YY_QJ.PMW = YY_QJ.ST_PMW;
                    YY_QJ.PMH = YY_QJ.ST_PMH;
                } else//重新以高度为设置
                {
                    SF2_SF_h = (float) YY_QJ.SJH / YY_QJ.ST_PMH;
                    SF2_SF_w = SF2_SF_h;
                    int xs_w = (int) (YY_QJ.ST_PMW * SF2_SF_w);
                    int xs_h = (int) (YY_QJ.ST_PMH * SF2_SF_h);
                    YY_QJ.ST_wz.fuzhi(gj.SF_jdz((YY_QJ.SJW - xs_w) / 2), 0, xs_w, xs_h);
                    YY_QJ.PMW = YY_QJ.ST_PMW;
                    YY_QJ.PMH = YY_QJ.ST_PMH;
                }
            }
            else
            {
                // Each axis is scaled on its own to fill the whole screen, so the aspect ratio may
                // change.
                YY_QJ.PMW = YY_QJ.ST_PMW;
                YY_QJ.PMH = YY_QJ.ST_PMH;
                SF2_SF_w = (float) YY_QJ.SJW / YY_QJ.ST_PMW;
                SF2_SF_h = (float) YY_QJ.SJH / YY_QJ.ST_PMH;
                int xs_w = (int) (YY_QJ.ST_PMW * SF2_SF_w);
                int xs_h = (int) (YY_QJ.ST_PMH * SF2_SF_h);
                YY_QJ.ST_wz.fuzhi(0, 0, xs_w, xs_h);
            }
            // src1 is the whole design-size bitmap and src2 is its target area on screen.
            src1.left = 0;
            src1.top = 0;
            src1.right = YY_QJ.ST_PMW;
            src1.bottom = YY_QJ.ST_PMH;
            src2.left = YY_QJ.ST_wz.x;
            src2.top = YY_QJ.ST_wz.y;
            src2.right = YY_QJ.ST_wz.x + YY_QJ.ST_wz.w;
            src2.bottom = YY_QJ.ST_wz.y + YY_QJ.ST_wz.h;
            TS_LOG.TX("进入画布缩放模式,缩放比例", "横向:" + SF2_SF_w + "纵向:" + SF2_SF_h);
        }
    }
    //正常缩放
    private void zhengchangsuofang()
    {
        boolean pm_zt = false;//true为竖屏,false为横屏;
        if (YY_QJ.ST_PMW < YY_QJ.ST_PMH)
        {
            pm_zt = true;
        }
        int xs_w = 0;
        int xs_h = 0;
        if (pm_zt)
        {
            // Portrait scales by the fixed width. Example: design 720x1280, GDW 1080, GDH 1920,
            // screen 1080x2340 gives SF 1.5 and content 1080x1920. GDH-1920 is not positive, so
            // y=(2340-1920)/2=210.
            YY_QJ.SF = (float) YY_QJ.GDW / YY_QJ.ST_PMW;//以宽为基准缩放
            xs_w = (int) (YY_QJ.ST_PMW * YY_QJ.SF);
            xs_h = (int) (YY_QJ.ST_PMH * YY_QJ.SF);
            YY_QJ.ST_wz.fuzhi((YY_QJ.SJW - YY_QJ.GDW) / 2, YY_QJ.GDH - xs_h > 0 ? (YY_QJ.GDH - xs_h) / 2 : (YY_QJ.SJH - YY_QJ.GDH) / 2, xs_w, xs_h);//放在屏幕中间
            YY_QJ.PMW = YY_QJ.ST_wz.w;
            // PMH is limited to the fixed height when the scaled content is taller than it.
            if (YY_QJ.GDH > YY_QJ.ST_wz.h)
            {
                YY_QJ.PMH = YY_QJ.ST_wz.h;
            } else
            {
                YY_QJ.PMH = YY_QJ.GDH;
            }
        } else
        {
            // Landscape scales by the fixed height, and PMW is limited to the fixed width in the
            // same way.
            YY_QJ.SF = (float) YY_QJ.GDH / YY_QJ.ST_PMH;//以高度为基准缩放
            xs_w = (int) (YY_QJ.ST_PMW * YY_QJ.SF);
            xs_h = (int) (YY_QJ.ST_PMH * YY_QJ.SF);
            YY_QJ.ST_wz.fuzhi(YY_QJ.GDW - xs_w > 0 ? (YY_QJ.GDW - xs_w) / 2 : (YY_QJ.SJW - YY_QJ.GDW) / 2, (YY_QJ.SJH - YY_QJ.GDH) / 2, xs_w, xs_h);
            if (YY_QJ.GDW > YY_QJ.ST_wz.w)
            {
                YY_QJ.PMW = YY_QJ.ST_wz.w;
            } else
            {
                YY_QJ.PMW = YY_QJ.GDW;
            }
            YY_QJ.PMH = YY_QJ.ST_wz.h;
        }
        TS_LOG.TX("缩放比例", YY_QJ.SF + "");
    }

    /**
     * 线程控制
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // A new thread starts on every surface creation. surfaceDestroyed clears flag and waits for
        // the old loop to end, so only one thread moves and draws the game.
        flag = true;
        th = new Thread(this);
        th.start();
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        flag = false;
        try
        {
            // Waits for the loop to finish its current frame, so nothing draws to a surface that
            // is gone; on interrupt the interrupt flag is set again.
            th.join();
        } catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        TS_LOG.TX("View_game", "退出");
    }
    /**
     * 移动
     */
    private void move()
    {
        YY_QJ.game.move();
    }

    /**
     * 绘制
     */
    public void myDraw()
    {
        try
        {
            canvas_v = sfh.lockCanvas();
            // lockCanvas can return null while the surface is not ready; that frame is then
            // skipped.
            if (canvas_v != null)
            {
                canvas_v.setDrawFilter(pfd);
                YY_QJ.paint.setColor(Color.BLACK);
                // REPLACE resets any clip left on the canvas, and the full-screen black fill makes
                // the bars outside ST_wz black.
                canvas_v.clipRect(0, 0, YY_QJ.SJW, YY_QJ.SJH, Region.Op.REPLACE);
                canvas_v.drawRect(0, 0, YY_QJ.SJW, YY_QJ.SJH, YY_QJ.paint);
                // The game draws into the offscreen bitmap first, and only then is the bitmap
                // copied.
                Paint();
                if (SF2)
                {
                    canvas_v.clipRect(0, 0, YY_QJ.SJW, YY_QJ.SJH, Region.Op.REPLACE);
                    canvas_v.drawBitmap(YY_QJ.bmp_canvas, src1, src2, YY_QJ.paint);
                } else
                {
                    // Without stretching, the bitmap is copied 1:1 at the ST_wz offset, clipped to
                    // its own bounds.
                    canvas_v.clipRect(YY_QJ.ST_wz.x, YY_QJ.ST_wz.y, YY_QJ.ST_wz.x + YY_QJ.bmp_canvas.getWidth(), YY_QJ.ST_wz.y + YY_QJ.bmp_canvas.getHeight(), Region.Op.REPLACE);
                    canvas_v.drawBitmap(YY_QJ.bmp_canvas, YY_QJ.ST_wz.x, YY_QJ.ST_wz.y, YY_QJ.paint);
                }
            }
        } catch (Exception e)
        {
            TS_LOG.TX("View_game", "绘制异常 " + e);
        } finally
        {
            // The canvas is posted only if it was locked; a drawing exception is logged and that
            // frame is still posted.
            if (canvas_v != null)
                sfh.unlockCanvasAndPost(canvas_v);
        }
    }
    //位图缩放
    public static Bitmap bmp_sf(Bitmap bmp,float sf_w,float sf_h)
    {
        // Returns the same bitmap when both factors are 1; otherwise it returns a new filtered,
        // scaled copy.
        if (sf_w != 1 || sf_h != 1)
        {
            Matrix matrix = new Matrix();
            matrix.postScale(sf_w,sf_h);
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }
        return bmp;
    }
    public void Paint()
    {
        YY_QJ.game.Paint();
    }
    @Override//重写run方法
    public void run()
    {
        while (flag)
        {
            // Frames are paced to run_t milliseconds by yielding until the time is used up; a
            // frame that runs longer is followed at once by the next.
            long start = System.currentTimeMillis();
            // While paused, nothing moves or draws, but the loop keeps pacing and checking flag.
            if (!YY_QJ.zanting)
            {
                move();
                myDraw();
            }
            while (System.currentTimeMillis() - start < YY_QJ.run_t)
            {
                Thread.yield();
            }
        }
    }

    /**
     * 事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only the first pointer's position is used, and action codes other than the three below
        // are ignored.
        int eventaction = event.getAction();
        int x1 = (int) event.getX(0);
        int y1 = (int) event.getY(0);
        switch (eventaction)
        {
            case MotionEvent.ACTION_DOWN:
                if (SF2)
                {
                    // Maps to game space: remove the ST_wz origin, then divide by the scale.
                    // Example: a touch at (540,1210) with origin (0,240) and scale 1.5 becomes
                    // (360,646).
                    YY_QJ.game.cp_anxia(sf_w(x1 - YY_QJ.ST_wz.x), sf_h(y1 - YY_QJ.ST_wz.y));
                }
                else
                {
                    // Without stretching, only the offset is removed and coordinates stay in
                    // scaled pixels.
                    YY_QJ.game.cp_anxia(x1 - YY_QJ.ST_wz.x, y1 - YY_QJ.ST_wz.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (SF2)
                    YY_QJ.game.cp_fangkai(sf_w(x1 - YY_QJ.ST_wz.x), sf_h(y1 - YY_QJ.ST_wz.y));
                else
                    YY_QJ.game.cp_fangkai(x1 - YY_QJ.ST_wz.x, y1 - YY_QJ.ST_wz.y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (SF2)
                    YY_QJ.game.cp_tuodong(sf_w(x1 - YY_QJ.ST_wz.x), sf_h(y1 - YY_QJ.ST_wz.y));
                else
                    YY_QJ.game.cp_tuodong(x1 - YY_QJ.ST_wz.x, y1 - YY_QJ.ST_wz.y);
                break;
        }
        return true;
    }
    //根据缩放比例将坐标缩放
    public int sf_w(int max)
    {
        // A factor of exactly 1 skips the division; the int cast truncates toward zero, so -1/1.5
        // becomes 0.
        if(SF2_SF_w!=1)
        max=(int) (max/SF2_SF_w);
        return max;
    }
    public int sf_h(int max)
    {
        if(SF2_SF_h!=1)
        max=(int) (max/SF2_SF_h);
        return max;
    }

    /**
     * 返回键触发
     */
    public void fanhuijian()
    {
        // The back key is forwarded straight to the game.
        YY_QJ.game.fanhuijian();
    }
    /**
     * 菜单键触发
     */
    public void caidanjian()
    {
        YY_QJ.game.caidanjian();
    }
}
