/*
 * Shows a splash screen: Paint draws the first logo centred on white for three seconds, then the
 * second, while move times six seconds from its first call and then hands the shared game to
 * loading state 0. loading must run before Paint.
 */
package com.android.buluo;

import android.graphics.Region;

public class YY_LOGO {
    private boolean LOGO = true;
    long startTime = 0; // 记录Logo开始时间

    YQ_image img_1,img_2;

    // 加载资源的方法
    public void loading() {
        img_1 = new YQ_image(YQ_image.bitmap(R.drawable.logo1,true));
        img_2 = new YQ_image(YQ_image.bitmap(R.drawable.logo2,true));
    }

    // 释放资源
    public void shifang() {
        img_1.shifang();
        img_2.shifang();
    }

    // 计时，Logo显示结束后切换到加载界面
    public void move() {
        if (LOGO) {
            // 初始化开始时间
            if (startTime == 0) {
                // Zero marks an unstarted timer, so the clock is read only on the first call.
                startTime = HQ_xtsj();
            }

            // 检查Logo的停留时间，如果超过6000毫秒则切换状态
            if (HQ_xtsj() - startTime > 6000) {
                YY_QJ.game.loading(0);
                YY_QJ.game.loading_qiepingquxiao();
            }
        }else {
            YY_QJ.game.loading(0);
            YY_QJ.game.loading_qiepingquxiao();
        }
    }

    // 绘制logo 或 背景的方法
    public void Paint()
    {
        HZ_jx(0);
        if (LOGO) {
            if(HQ_xtsj() - startTime > 3000){
                HZ_jx(0xFFFFFF);
                img_2.xianshi(YY_QJ.PMW/2, YY_QJ.PMH/2, 1, 1);
            } else{
                HZ_jx(0xFFFFFF);
                img_1.xianshi(YY_QJ.PMW/2, YY_QJ.PMH/2, 1, 1);
            }
        }
    }

    public void HZ_jx(int RGB)
    {
        // ORs in full alpha, so 0xFFFFFF becomes opaque white 0xFFFFFFFF and 0 becomes opaque
        // black.
        YY_QJ.paint.setColor(0xff000000|RGB);
        // REPLACE drops any earlier clip so the rectangle covers the whole view.
        YY_QJ.canvas.clipRect(0, 0, YY_QJ.PMW, YY_QJ.PMH, Region.Op.REPLACE);
        YY_QJ.canvas.drawRect(0, 0, YY_QJ.PMW, YY_QJ.PMH, YY_QJ.paint);
    }

    public long HQ_xtsj() {
        return System.currentTimeMillis(); // 毫秒时间戳
    }

    // 像素值缩放方法
    public int sf(int max){
        return (int)(max*YY_QJ.SF);
    }
}
