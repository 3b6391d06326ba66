/*
 * Runs the top-level state machine: the static GAME value picks which screen gets each move tick,
 * paint and input event. A screen change goes through loading(n): a curtain closes (qieping cases
 * 10, 11), loading_jinru frees all screens and enters the loading state, loading_move builds the
 * target in steps, then sets the new state and opens the curtain (cases 1, 2). chushi must run
 * first, since it creates the curtain, loading, tap and overlay images.
 */
package com.android.buluo;

import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Vector;

public class YY_Game {
	public static final byte GAME_LOGO=100;      // logo
	public static final byte GAME_CAIDAN=101;    // 菜单
	public static final byte GAME_NEIRONG=102;     // 游戏内容
	public static final byte GAME_loading=110;   // 切换加载
	/**
	 * Static, so one current state is shared by every instance and by other classes.
	 */
	public static int GAME=GAME_LOGO;
	YY_LOGO logo;    // logo
	YY_caidan caidan;    // 菜单
	YY_neirong neirong;     // 游戏内容
	YY_neirong2 neirong2;     // 游戏内容
	YQ_GJ gj=new YQ_GJ();  // 画面功能
	private int loading_ys=0;    // 加载画面样式
	//0,logo模样；1，滚动条
	private YQ_image img_loading;   // 加载资源
	private YQ_image img_loading_dian;   // 滚动点
	YQ_juxing loading_wz=new YQ_juxing();    // 加载图片位置
	int loading_n=0;    // 要进入的界面，0,caidan,1,neirong,2,neirong2
	private YQ_juxing loading_dian_wz=new YQ_juxing();    // 加载点的位置
	private int loading_jindu=0;    // 加载进度
	private int loading_max=100;    // 加载完成的进度条长度
	private YQ_image img_qieping_y;  // 切屏图片
	private YQ_image img_qieping_z;  // 切屏图片
	/**
	 * While non-zero, touch and key events are not passed to screens.
	 */
	private int qieping_JD=0;  // 切屏进度，1,2：切屏打开；10,11：切屏合上后进入加载
	private int qieping_w=0;   // 宽
	/**
	 * Per-frame curtain step, set in chushi from qieping_s_max through YQ_GJ.sf.
	 */
	private int qieping_s=0;   // 刷屏速度
	private int qieping_s_max=35;
	Vector<YQ_juxing> v_dianji=new Vector<YQ_juxing>();   // 点击位置信息
	// 点击，h为帧数，w为已显示帧数
	private YQ_image img_dianji;    // 点击效果图片
	YY_guangxiao pingmu_texiao;   // 屏幕特效
	YY_duxie duxie; // 读取存档
	YQ_image img_bantouming;// 半透明
	long jihuo_t=0;
	/*
	 * 释放当前画面资源
	 */
	public void shifang(){
		if(logo!=null){
			logo.shifang();
			logo=null;
		}
		if(caidan!=null){
			caidan.shifang();
			caidan=null;
		}
		if(neirong!=null){
			neirong.shifang();
			neirong=null;
		}
		if(neirong2!=null){
			neirong2.shifang();
			neirong2=null;
		}
	}
	/*
	 * 
	 * 初始化各种资源
	 * 
	 */
	public void chushi(){
		// GAME was just reset, so the logo branch is taken every time.
		GAME=GAME_LOGO;
		if(GAME==GAME_LOGO){
			if(logo==null){
				logo=new YY_LOGO();
			}
			logo.loading();
		}
		qieping_s=YQ_GJ.sf(qieping_s_max);
		YQ_image img_b=new YQ_image(YQ_image.bitmap(R.drawable.qieping, true));
		// The curtain image is split into left and right halves that slide in from the two screen
		// edges.
		img_qieping_z=new YQ_image(img_b.caijian(0, 0, img_b.img_w/2, img_b.img_h));
		img_qieping_y=new YQ_image(img_b.caijian(img_b.img_w/2, 0, img_b.img_w, img_b.img_h));
		img_b.shifang();
		loading_chushi();
		if(YY_QJ.yinyue_k==null){   // 音效初始化
			YY_QJ.yinyue_k=new YY_yinyue();
		}
		if(duxie==null){   // 读存档
			duxie=new YY_duxie();
		}
		duxie.duqu_shezhi();
		v_dianji.removeAllElements();
		img_dianji=new YQ_image(YQ_image.bitmap(R.drawable.dianjitexiao, false) , 4 , true, false);
		img_dianji.zhen_suofang();
		pingmu_texiao=new YY_guangxiao();   // 屏幕特效
		img_bantouming=new YQ_image(YQ_image.bitmap(R.drawable.bantouming, false));
	}
	/*
	 * 暂停程序
	 * 
	 */
	public void zanting(){
		YY_QJ.yinyue_k.m_zanting();
		if(neirong!=null){
			// Pausing a content screen opens its in-game menu.
			neirong.neicaidan.dakai();
		}
		if(neirong2!=null){
			neirong2.neicaidan.dakai();
		}
	}
	/*
	 * 
	 * 恢复程序
	 * 
	 */
	public void huanyuan(){
		
	}
	/**
	 * 切换前过来需要加载
	 * @param n	 要进入的界面，0,caidan,1,neirong,2,neirong2
	 */
	public void loading(int n){
		loading_n=n;
		// Centres the loading anchor for loading_Paint; loading_chushi had set it to 0,0.
		loading_wz.fuzhi_xy(YY_QJ.PMW/2, YY_QJ.PMH/2);
		// Only starts closing the curtain; the state changes when case 11 finishes.
		qieping_JD=10;
	}
	/*
	 * 中断切屏
	 * 
	 */
	public void loading_qiepingquxiao(){
		// Skips the curtain and enters loading at once.
		qieping_JD=0;
		loading_jinru();
	}
	private void loading_jinru(){
		GAME=GAME_loading;
		// Every screen is freed, so loading_move creates the target afresh.
		shifang();
	}
	private void loading_chushi(){
		img_loading=new YQ_image(YQ_image.bitmap(R.drawable.loading, true));
		img_loading_dian=new YQ_image(YQ_image.bitmap(R.drawable.loading_dian,
				false), 3 , true, true);
		img_loading_dian.zhen_suofang();
		loading_wz.fuzhi(0,0,img_loading.img_w,img_loading.img_h);
		loading_dian_wz.fuzhi(YQ_GJ.sf(187), YQ_GJ.sf(25),
				img_loading_dian.img_w, img_loading_dian.img_h);
	}
	/**
	 * Progress goes 0,10,...,110; with loading_max 100 the target's loading is called 12 times,
	 * the last with 110, before the state changes and the curtain opens.
	 */
	private void loading_move(){
		switch(loading_n){
		case 0:
			if(caidan == null){
				caidan = new YY_caidan();
			}
			caidan.loading(loading_jindu);
			if(loading_jindu>loading_max){
				loading_jindu=0;
				GAME = GAME_CAIDAN;
				qieping_JD = 1;
				pingmu_texiao.loading();
			}else{
				loading_jindu+=10;
			}
			break;
		case 1:
			if(neirong == null){
				neirong = new YY_neirong();
			}
			neirong.loading(loading_jindu);
			if(loading_jindu>loading_max){
				loading_jindu=0;
				GAME = GAME_NEIRONG;
				qieping_JD = 1;
				pingmu_texiao.loading();
			}else{
				loading_jindu+=10;
			}
			break;
		case 2:
			if(neirong2 == null){
				neirong2 = new YY_neirong2();
			}
			neirong2.loading(loading_jindu);
			if(loading_jindu>loading_max){
				loading_jindu=0;
				// Both content screens use GAME_NEIRONG; move, Paint and input serve whichever of
				// neirong and neirong2 is non-null.
				GAME = GAME_NEIRONG;
				qieping_JD = 1;
				pingmu_texiao.loading();
			}else{
				loading_jindu+=10;
			}
			break;
		}
	}
	

	/**
	 * 实现动画效果
	 */
	public void move() {
		// Checked every tick: the music flag plays R.raw.music, otherwise music is paused.
		if(YY_QJ.yinyue){   // 读取音乐
			YY_QJ.yinyue_k.m_bofang(R.raw.music);
		}else{
			YY_QJ.yinyue_k.m_zanting();
		}
		switch(GAME){
		case GAME_LOGO:
			logo.move();
			break;
		case GAME_CAIDAN:
			caidan.move();
			break;
		case GAME_NEIRONG:
			if(neirong!=null){
				neirong.move();
			}
			if(neirong2!=null){
				neirong2.move();
			}
			break;
		case GAME_loading:
			loading_move();
			break;
		}
		// The screen effect ticks after the current screen in every state.
		if(pingmu_texiao!=null){
			pingmu_texiao.move();
		}
	}
	
	/**
	 * Starts a purchase through the payment SDK with a fixed item code. On success, settings are
	 * reread, the activation flag set and written back; failure or cancel returns to the menu via
	 * loading(0). Each result clears YY_QJ.zanting.
	 */
	public void jifei(){
		EgamePay.pay(Activity_Main.main_Activity, "131089", new EgamePayListener() {
            
            @Override
            public void paySuccess(String alias) {
                Toast.makeText(Activity_Main.main_Activity, "道具(" + alias + ")支付成功。", Toast.LENGTH_LONG).show();
                duxie.duqu_shezhi();
    			duxie.jihuo = true;
    			duxie.xieru_shezhi();
    			YY_QJ.zanting = false;
                
            }
            @Override
            public void payFailed(String alias, int errorInt) {
                Toast.makeText(Activity_Main.main_Activity, "道具(" + alias + ")支付失败：" + errorInt, Toast.LENGTH_LONG).show();
                YY_QJ.zanting = false;
                loading(0);
            }
            @Override
            public void payCancel(String alias) {
                Toast.makeText(Activity_Main.main_Activity, "道具(" + alias + ")支付操作被取消。", Toast.LENGTH_LONG).show();
                YY_QJ.zanting = false;
                loading(0);
            }
        });
	}

	/**
	 * 绘制图像
	 */
	public void Paint() {
		// The background is filled every frame; the loading state fills it again with black.
		gj.HZ_jx(0xccccff);
		switch(GAME){
		case GAME_LOGO:
			logo.Paint();
			break;
		case GAME_CAIDAN:
			caidan.Paint();
			break;
		case GAME_NEIRONG:
			if(neirong!=null){
				neirong.Paint();
			}
			if(neirong2!=null){
				neirong2.Paint();
			}
			break;
		case GAME_loading:
			gj.HZ_jx(0x0);
			loading_Paint();
			break;
		}
		// Curtain, screen effect and tap ripples are drawn in this order over the screen, so each
		// later one lies on top.
		qieping();
		if(pingmu_texiao!=null){
			pingmu_texiao.Paint();
		}

		int i=0;
		// Walking backwards lets remove(i) happen without skipping entries.
		for(i=v_dianji.size()-1;i>=0;i--){
			// h is the frame count and w the current frame; a frame is img_w/h wide and drawn
			// centred on the tap, and the negative offset selects frame w, e.g. 200 wide, 4
			// frames: frame 2 at offset -100.
			gj.bmp_xs(img_dianji.bmp(), 
					v_dianji.elementAt(i).x-(img_dianji.img_w/v_dianji.elementAt(i).h)/2,
					v_dianji.elementAt(i).y-(img_dianji.img_h/2),
					(img_dianji.img_w/v_dianji.elementAt(i).h),img_dianji.img_h, 
					-(img_dianji.img_w/v_dianji.elementAt(i).h)*v_dianji.elementAt(i).w,0);
			// A ripple advances one frame per paint and is removed on the paint after w reaches h.
			if(v_dianji.elementAt(i).w<v_dianji.elementAt(i).h){
				v_dianji.elementAt(i).w++;
			}else{
				v_dianji.remove(i);
			}
		}
	}
	private void qieping(){
		switch(qieping_JD){
		case 1:
			// Fully closed: each band covers half the screen, then case 2 narrows it by qieping_s
			// per frame.
			qieping_w=YY_QJ.PMW/2;
			gj.HZ_jx(0,0,0,qieping_w,YY_QJ.PMH);
			// The right band starts at PMW-qieping_w, written as PMW/2+(PMW/2-qieping_w).
			gj.HZ_jx(0,YY_QJ.PMW/2+(YY_QJ.PMW/2-qieping_w),0,qieping_w,YY_QJ.PMH);
			img_qieping_z.weizhi(qieping_w, YY_QJ.PMH/2, 2, 1);
			img_qieping_z.xianshi();
			img_qieping_y.weizhi(YY_QJ.PMW/2+(YY_QJ.PMW/2-qieping_w), YY_QJ.PMH/2, 0, 1);
			img_qieping_y.xianshi();
			qieping_JD=2;
			break;
		case 2:
			qieping_w=qieping_w-qieping_s;
			gj.HZ_jx(0,0,0,qieping_w,YY_QJ.PMH);
			gj.HZ_jx(0,YY_QJ.PMW/2+(YY_QJ.PMW/2-qieping_w),0,qieping_w,YY_QJ.PMH);
			img_qieping_z.weizhi(qieping_w, YY_QJ.PMH/2, 2, 1);
			img_qieping_z.xianshi();
			img_qieping_y.weizhi(YY_QJ.PMW/2+(YY_QJ.PMW/2-qieping_w), YY_QJ.PMH/2, 0, 1);
			img_qieping_y.xianshi();
			// Opening ends once the left half has slid fully past the left edge.
			if(qieping_w<-img_qieping_z.img_w){
				qieping_JD=0;
			}
			break;
		case 10:
			// Closing starts with both halves just off screen.
			qieping_w=-img_qieping_z.img_w;
			gj.HZ_jx(0,0,0,qieping_w,YY_QJ.PMH);
			gj.HZ_jx(0,YY_QJ.PMW/2+(YY_QJ.PMW/2-qieping_w),0,qieping_w,YY_QJ.PMH);
			img_qieping_z.weizhi(qieping_w, YY_QJ.PMH/2, 2, 1);
			img_qieping_z.xianshi();
			img_qieping_y.weizhi(YY_QJ.PMW/2+(YY_QJ.PMW/2-qieping_w), YY_QJ.PMH/2, 0, 1);
			img_qieping_y.xianshi();
			qieping_JD=11;
			break;
		case 11:
			qieping_w=qieping_w+qieping_s;
			gj.HZ_jx(0,0,0,qieping_w,YY_QJ.PMH);
			gj.HZ_jx(0,YY_QJ.PMW/2+(YY_QJ.PMW/2-qieping_w),0,qieping_w,YY_QJ.PMH);
			img_qieping_z.weizhi(qieping_w, YY_QJ.PMH/2, 2, 1);
			img_qieping_z.xianshi();
			img_qieping_y.weizhi((YY_QJ.PMW-qieping_w), YY_QJ.PMH/2, 0, 1);
			img_qieping_y.xianshi();
			// When the halves meet in the middle the width is clamped and loading begins, freeing
			// the screens.
			if(qieping_w>=YY_QJ.PMW/2){
				qieping_w=YY_QJ.PMW/2;
				qieping_JD=0;
				loading_jinru();
			}
			break;
		}
	}
	public void huiping(){
		// The +1 covers a leftover strip, e.g. 480 wide with 100-pixel tiles draws 5 columns to
		// 500.
		for(int i=0;i<YY_QJ.PMW/img_bantouming.img_w+1;i++){
			for(int j=0;j<YY_QJ.PMH/img_bantouming.img_h+1;j++){
				img_bantouming.xianshi(img_bantouming.img_w*i, img_bantouming.img_h*j);
			}
		}
	}
	// 显示加载界面
	private void loading_Paint(){
		switch(loading_ys){
		case 0:
			img_loading.xianshi(loading_wz.x, loading_wz.y, 1, 0);  // 加载公司名称及logo
			img_loading_dian.xianshi(loading_wz.x,
					loading_wz.y+img_loading_dian.img_h/4, 1, 2);  // 加载进度点
			break;
		case 1:
			img_loading.xianshi(loading_wz.x, loading_wz.y, 0, 0);  // 加载公司名称及logo
			img_loading_dian.xianshi(loading_wz.x
					+img_loading.img_w/8+(img_loading.img_w/4*3)/loading_max*loading_jindu,
					loading_wz.y+img_loading.img_h/2, 1, 1);  // 加载进度点
			break;
		}
	}
	public void cp_anxia(int x, int y) {
		// Input reaches screens only in the menu or content states with no curtain moving; the
		// ripple is added in every case.
		if(qieping_JD==0){
			switch(GAME){
			case GAME_CAIDAN:
				caidan.cp_anxia(x, y);
				break;
			case GAME_NEIRONG:
				if(neirong!=null){
					neirong.cp_anxia(x, y);
				}
				if(neirong2!=null){
					neirong2.cp_anxia(x, y);
				}
				break;
			}
		}
		// The ripple rectangle uses w as its frame counter from 0 and h as the frame count.
		v_dianji.addElement(new YQ_juxing(x,y,0,img_dianji.zhen_max));
	}
	public void cp_tuodong(int x, int y) {
		if(qieping_JD==0){
			switch(GAME){
			case GAME_CAIDAN:
				caidan.cp_tuodong(x, y);
				break;
			case GAME_NEIRONG:
				if(neirong!=null){
					neirong.cp_tuodong(x, y);
				}
				if(neirong2!=null){
					neirong2.cp_tuodong(x, y);
				}
				break;
			}
		}
		v_dianji.addElement(new YQ_juxing(x,y,0,img_dianji.zhen_max));
	}
	public void cp_fangkai(int x, int y) {
		if(qieping_JD==0){
			switch(GAME){
			case GAME_CAIDAN:
				caidan.cp_fangkai(x, y);
				break;
			case GAME_NEIRONG:
				if(neirong!=null){
					neirong.cp_fangkai(x, y);
				}
				if(neirong2!=null){
					neirong2.cp_fangkai(x, y);
				}
				break;
			}
		}
		v_dianji.addElement(new YQ_juxing(x,y,0,img_dianji.zhen_max));
	}
	public void fanhuijian() {
		// The back key does nothing during the curtain or in the logo and loading states.
		if(qieping_JD==0){
			switch(GAME){
			case GAME_CAIDAN:
				caidan.fanhuijian();
				break;
			case GAME_NEIRONG:
				if(neirong!=null){
					neirong.fanhuijian();
				}
				if(neirong2!=null){
					neirong2.fanhuijian();
				}
				break;
			}
		}
	}
	public void caidanjian() {
		// The menu key follows the same rule as the back key.
		if(qieping_JD==0){
			switch(GAME){
			case GAME_CAIDAN:
				caidan.caidanjian();
				break;
			case GAME_NEIRONG:
				if(neirong!=null){
					neirong.caidanjian();
				}
				if(neirong2!=null){
					neirong2.caidanjian();
				}
				break;
			}
		}
	}

}
