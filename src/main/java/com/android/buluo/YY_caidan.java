/*
 * Runs the game's main menu and its sub-screens: the title screen with floating buttons, help,
 * about, a leaderboard shown over the title screen, and a character-select screen. The field JD
 * picks the active screen, and Paint, the three touch handlers and the back-key handler all switch
 * on it. Assets are created in stages through loading(lc) with lc 0, 10, 20, 30, 40 and 50, and
 * shifang frees them. On character select, the role comes from the shared YY_neirong.juese_id.
 * qiehuan rebuilds the role sprite and returns JD as 8, and a horizontal swipe steps the role,
 * wrapping between 0 and 3.
 */
package com.android.buluo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Region;
import android.net.Uri;
import android.view.KeyEvent;

import java.util.Vector;

public class YY_caidan {
	YQ_GJ gj = new YQ_GJ();
	/**
	 * Screen state: 0 title, 1 help, 2 about, 3 leaderboard drawn over the title, 8 character
	 * select; any other value draws and handles nothing here.
	 */
	int JD = 0;
	YQ_image img_fengmian;
	YQ_image img_biaoti;	// 标题
	YQ_image img_laoying;		// 老鹰（大的LOGO）
	/**
	 * Top of the title eagle; it starts one image height above the screen and slides down 4 pixels
	 * per frame until it reaches ying_y_max.
	 */
	int ying_y = 0;
	int ying_y_max = YQ_GJ.sf(60);
	YQ_image img_huoyan;
	
	YQ_anniu an_yinyue;	// 音乐开关
	YQ_anniu an_yinxiao;	// 音效开关
	
	int paihangbang_y = 0;			// 按钮浮动
	/**
	 * Step of the button bob, either +1 or -1; Paint flips it whenever paihangbang_y leaves the
	 * range -2..2.
	 */
	int paihangbang_s = 1;
	
	YQ_anniu an_bangzhu;		// 按钮：帮助
	YQ_anniu an_guanyu;		// 按钮：关于
	YQ_anniu an_kaishi;		// 按钮：开始游戏
	YQ_anniu an_paihang;		// 按钮：排行榜
	YQ_anniu an_tuichu;		// 按钮：退出游戏
	YQ_anniu an_gengduo;		// 按钮：更多精彩
	YY_bangzhu bangzhu;			// 帮助界面
	YY_paihangbang paihangbang;		// 排行榜
	
	YQ_image img_guanyu_jiemian;		// 关于界面
	
	
	// 选人界面
	YQ_image img_xuanren_fengmian;	// 选人封面
	YQ_anniu an_gong;			// 挑战按钮
	YQ_anniu an_shou;			// 守擂按钮
	YQ_image img_xuanren_mingzi;	// 选中人物的名字
	YQ_image img_xuanren_ying;		// 老鹰
	int mingzi_n = 0;				// 姓名的帧
	int laoyingpianyi = 0;			// 老鹰移动位置
	YQ_image img_jiantou_z;			// 箭头-左
	YQ_image img_jiantou_y;			// 箭头-右
	int jiantou_p = 0;				// 箭头帧
	boolean jiangluo = false;		// 降落
	
	YQ_image img_xuanren;	// 选择的人物
	YQ_yanchi zhayan = new YQ_yanchi(20);	// 人物眨眼的延迟
	boolean qiehuan_p = false;	// 表示人物是否切换到位的布尔变量，控制出现粒子效果
	YQ_image[] img_xuanren_guangxiao = new YQ_image[3];	// 光效
	/**
	 * Each YQ_juxing is a light particle: x and y give its position, w indexes
	 * img_xuanren_guangxiao (0..2), and h is its remaining life, which drops by sf(10) each frame.
	 */
	Vector<YQ_juxing> v_lizi_sx = new Vector<YQ_juxing>();	// 光效的粒子
	YQ_yanchi gx_yc = new YQ_yanchi(2);		// 光效的粒子延迟
	YQ_image img_yu;		// 钓鱼的鱼标
	int jl_x = 0;			// 按下的位置
	/**
	 * Horizontal drag distance since the press; Paint adds it to the sprite's x so the character
	 * follows the finger.
	 */
	int pianyi = 0;			// 偏移量
	/**
	 * Description images indexed by juese_id; each is loaded once and kept, and it is set to null
	 * while that role is locked, which hides it in renwumingzi.
	 */
	YQ_image[] img_shuoming = new YQ_image[4];		// 人物说明
	
	
	/**
	 * Each lc value builds a different group of assets; stage 50 depends on earlier stages,
	 * because qiehuan and Paint use objects they create.
	 */
	public void loading(int lc) {
		switch(lc){
		case 0:
			img_fengmian = new YQ_image(YQ_image.bitmap(R.drawable.caidan_fengmian,true));	// 封面
			img_biaoti = new YQ_image(YQ_image.bitmap(R.drawable.caidan_biaoti, false), 1, true, true);	// 标题
			img_biaoti.zhen_suofang();
			img_laoying = new YQ_image(YQ_image.bitmap(R.drawable.caidan_biaoti_wo, false), 4, true, true);	//老鹰
			img_laoying.zhen_suofang();// 图片全放大适应屏幕
			img_laoying.yanchi(90);
			// Starts the eagle fully off-screen so it can drop in.
			ying_y = -img_laoying.img_h;
			
			img_huoyan = new YQ_image(YQ_image.bitmap(R.drawable.huoyan, false), 3, true, true);	//火焰
			img_huoyan.zhen_suofang();// 图片全放大适应屏幕
			img_huoyan.yanchi(90);
			break;			
		case 10:
			an_yinyue = new YQ_anniu(R.drawable.anniu_yinyue_kai,
					R.drawable.anniu_yinyue_guan,YY_QJ.yinyue);
			an_yinyue.weizhi(YQ_GJ.sf(450), YQ_GJ.sf(272), 1, 1);
			an_yinxiao = new YQ_anniu(R.drawable.anniu_yinxiao_kai,
					R.drawable.anniu_yinxiao_guan,YY_QJ.yinxiao);
			an_yinxiao.weizhi(YQ_GJ.sf(450), YQ_GJ.sf(337), 1, 1);
				
			an_bangzhu = new YQ_anniu(R.drawable.caidan_anniu_bangzhu);
			an_bangzhu.weizhi(YQ_GJ.sf(350), YQ_GJ.sf(634), 1, 1);
					
			an_guanyu = new YQ_anniu(R.drawable.caidan_anniu_guanyu);
			an_guanyu.weizhi(YQ_GJ.sf(131), YQ_GJ.sf(634), 1, 1);
					
			an_kaishi = new YQ_anniu(R.drawable.caidan_anniu_neirong);
			an_kaishi.weizhi(YQ_GJ.sf(240), YQ_GJ.sf(640), 1, 1);
			
			an_paihang = new YQ_anniu(R.drawable.caidan_anniu_paihang);
			an_paihang.weizhi(YQ_GJ.sf(44), YQ_GJ.sf(584), 1, 1);
					
			an_tuichu = new YQ_anniu(R.drawable.caidan_anniu_tuichu);
			an_tuichu.weizhi(YQ_GJ.sf(433), YQ_GJ.sf(584), 1, 1);
					
			an_gengduo = new YQ_anniu(R.drawable.an_gengduo1);
			an_gengduo.weizhi(YQ_GJ.sf(434), YQ_GJ.sf(403), 1, 1);
			break;
		case 20:
			img_guanyu_jiemian = new YQ_image(YQ_image.bitmap(R.drawable.caidan_guanyu_jiemian,true));	
			// 关于界面
			break;	
		case 30:
			bangzhu = new YY_bangzhu();
			bangzhu.loading();
			break;	
		case 40:
			paihangbang = new YY_paihangbang();
			paihangbang.loading();
			break;	
		case 50:	// 选人界面
			
			img_xuanren_fengmian = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_fengmian,true));	// 选人封面
			an_gong = new YQ_anniu(R.drawable.gong);
			an_gong.weizhi(YQ_GJ.sf(162), YQ_GJ.sf(677), 1, 1);
						
			an_shou = new YQ_anniu(R.drawable.shou);
			an_shou.weizhi(YQ_GJ.sf(297), YQ_GJ.sf(677), 1, 1);
			
			// Builds the sprite for the current juese_id; it also sets JD to 8, which is why JD is
			// reset below.
			qiehuan();		// 载入当前人物

			img_xuanren_mingzi = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_mingzi, false), 4, true, false);	//名字 先设置正常人物的名字
			img_xuanren_mingzi.zhen_suofang();// 图片全放大适应屏幕
			
			img_xuanren_ying = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_ying, false), 4, true, true);	//老鹰
			img_xuanren_ying.zhen_suofang();// 图片全放大适应屏幕
			img_xuanren_ying.yanchi(90);
			// Places the select-screen eagle exactly one height above the top, so renwumingzi
			// starts its descent on the first frame.
			laoyingpianyi = -img_xuanren_ying.img_h;
			// Undoes the JD = 8 set by qiehuan, so loading ends on the title screen and not the
			// select screen.
			JD = 0;
			
			img_yu = new YQ_image(YQ_image.bitmap(R.drawable.xiaoyu, false), 5, true, true);	//鱼标
			img_yu.zhen_suofang();// 图片全放大适应屏幕
			img_yu.yanchi(90);
			img_yu.weizhi(YQ_GJ.sf(444), YQ_GJ.sf(608), 1, 1);
			
			img_xuanren_guangxiao[0] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_3,true));	// 光效
			img_xuanren_guangxiao[1] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_3,true));
			img_xuanren_guangxiao[2] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_3,true));
			
			img_jiantou_z = new YQ_image(YQ_image.bitmap(R.drawable.xuanrenjiantou,true));	// 箭头左
			// The right arrow is a horizontal mirror of the left one, so only one bitmap is
			// loaded.
			img_jiantou_y = new YQ_image(img_jiantou_z.jingxiang(true));							// 箭头右
			break;
		}
	}

	/**
	 * bangzhu and paihangbang are checked for null because they exist only after stages 30 and 40
	 * have run.
	 */
	public void shifang() {
		img_fengmian.shifang();
		img_biaoti.shifang();
		img_guanyu_jiemian.shifang();
		if(bangzhu != null)bangzhu.shifang();
		if(paihangbang != null)paihangbang.shifang();
		
		img_xuanren_fengmian.shifang();
		img_xuanren.shifang();
		v_lizi_sx.removeAllElements();
	}

	public void move() {
		
	}

	public void Paint() {
		gj.HZ_jx(0);
		switch(JD){
		// The leaderboard (JD 3) overlays the title, so both states draw the full title screen
		// first.
		case 0: case 3:
			img_fengmian.xianshi();
			img_biaoti.xianshi(YY_QJ.PMW/2, 0, 1, 0);	// 标题
			if(ying_y < ying_y_max)ying_y+=4;
			img_laoying.xianshi(YQ_GJ.sf(5), ying_y);//老鹰

			img_huoyan.xianshi(0, YQ_GJ.sf(440), 1, 2);//火焰
			img_huoyan.xianshi(YY_QJ.PMW, YQ_GJ.sf(440), 1, 2);//火焰
			
			paihangbang_y += paihangbang_s;						// 按钮浮动
			// Starting from 0 with step +1, paihangbang_y climbs to 3, flips, falls to -3, flips
			// again, and so keeps swinging between -3 and 3.
			if(paihangbang_y>2||paihangbang_y<-2)paihangbang_s = -paihangbang_s;
			
			an_yinyue.xianshi();						// 音乐开关
			an_yinxiao.xianshi();					// 音效开关
			// Each button is placed again at its zb_x[1]/zb_y[1] shifted by the current step,
			// which makes the row bob up and down.
			an_bangzhu.weizhi(an_bangzhu.zb_x[1], an_bangzhu.zb_y[1]+paihangbang_s, 1, 1);
			an_bangzhu.xianshi();					// 按钮：帮助
			an_guanyu.weizhi(an_guanyu.zb_x[1], an_guanyu.zb_y[1]+paihangbang_s, 1, 1);
			an_guanyu.xianshi();						// 按钮：关于
			an_kaishi.weizhi(an_kaishi.zb_x[1], an_kaishi.zb_y[1]+paihangbang_s, 1, 1);
			an_kaishi.xianshi();						// 按钮：开始游戏
			an_tuichu.weizhi(an_tuichu.zb_x[1], an_tuichu.zb_y[1]+paihangbang_s, 1, 1);
			an_tuichu.xianshi();						// 按钮：退出游戏
			an_paihang.weizhi(an_paihang.zb_x[1], an_paihang.zb_y[1]+paihangbang_s, 1, 1);
			an_paihang.xianshi();						// 按钮：排行榜
			an_gengduo.weizhi(an_gengduo.zb_x[1], an_gengduo.zb_y[1]+paihangbang_s, 1, 1);
			an_gengduo.xianshi();						// 按钮：更多精彩
			
			if(JD == 3){	// 排行榜界面
				// paihangbang.guanbi(), called from the back key, clears _k; this frame then
				// notices it and returns to the title.
				if(!paihangbang._k){
					JD = 0;			// 判断排行榜不存在或关闭了，就切换到主界面
				}else{
					paihangbang.Paint();
				}
			}		
			break;
		case 1:	// 帮助界面
			bangzhu.Paint();
			break;
		case 2:		// 关于界面
			HZ_wz("关于",0xffffff, 60, 200);
			HZ_wz("游戏名称：我来自部落",0xffffff, 60, 220);
			HZ_wz("游戏类型：休闲益智",0xffffff, 60, 240);
			HZ_wz("公司名称：示例软件工作室",0xffffff, 60, 260);
			HZ_wz("客服邮箱：support@mail.example",0xffffff, 60, 280);
			HZ_wz("客服电话：12345678900",0xffffff, 60, 300);
			HZ_wz("免责声明：本游戏的版权归示例软件",0xffffff, 60, 320);
			HZ_wz("工作室所有，游戏中的文字、图片",0xffffff, 60, 340);
			HZ_wz("等内容均为游戏版权所有者的个人态度或立",0xffffff, 60, 360);
			HZ_wz("场，中国电信对此不承担任何法律责任。",0xffffff, 60, 380);
			HZ_wz("版本号:V1.0",0xffffff, 60, 400);
			break;
		case 8:
			img_xuanren_fengmian.xianshi();
			
			img_huoyan.xianshi(YQ_GJ.sf(55),YQ_GJ.sf(312), 1, 2);
			img_huoyan.xianshi(YQ_GJ.sf(427),YQ_GJ.sf(312), 1, 2);
			
			renwumingzi();
			// Uses the bobber's centre. While it is below sf(608) it rises 2 pixels per frame, so
			// after a tap pushes it down by sf(50) it floats back.
			int y = img_yu.img_cj.y+ img_yu.img_h/2;
			if(y > YQ_GJ.sf(608))y-=2;
			img_yu.xianshi(YQ_GJ.sf(444), y, 1, 1);
			
			if(qiehuan_p && img_xuanren != null){
				// A role with one frame is a locked placeholder, so frame 1 is only used when more
				// frames exist.
				if(zhayan.move()){
					if(img_xuanren.zhen_max > 1)
					img_xuanren.zhen_n(1);
				}else img_xuanren.zhen_n(0);
				img_xuanren.xianshi(YY_QJ.PMW/2+pianyi, YQ_GJ.sf(650), 1, 2);
			}
			an_gong.xianshi();
			an_shou.xianshi();
			if(qiehuan_p && img_xuanren != null){
				// On each gx_yc tick, three particles appear in the middle half of the sprite's
				// width near its bottom edge; w comes from HQ_suiji(0, 2) and must stay a valid
				// index into the three light images.
				if(gx_yc.move()){
					v_lizi_sx.addElement(new YQ_juxing(gj.HQ_suiji(img_xuanren.img_cj.x+img_xuanren.img_cj.w/4,
							img_xuanren.img_cj.x+img_xuanren.img_cj.w-img_xuanren.img_cj.w/4),img_xuanren.img_cj.y+img_xuanren.img_h+gj.HQ_suiji(-10, 10),
							gj.HQ_suiji(0, 2),gj.HQ_suiji(img_xuanren.img_h/10, img_xuanren.img_h/7)));
					v_lizi_sx.addElement(new YQ_juxing(gj.HQ_suiji(img_xuanren.img_cj.x+img_xuanren.img_cj.w/4,
							img_xuanren.img_cj.x+img_xuanren.img_cj.w-img_xuanren.img_cj.w/4),img_xuanren.img_cj.y+img_xuanren.img_h+gj.HQ_suiji(-10, 10),
							gj.HQ_suiji(0, 2),gj.HQ_suiji(img_xuanren.img_h/10, img_xuanren.img_h/6)));
					v_lizi_sx.addElement(new YQ_juxing(gj.HQ_suiji(img_xuanren.img_cj.x+img_xuanren.img_cj.w/4,
							img_xuanren.img_cj.x+img_xuanren.img_cj.w-img_xuanren.img_cj.w/4),img_xuanren.img_cj.y+img_xuanren.img_h+gj.HQ_suiji(-10, 10),
							gj.HQ_suiji(0, 2),gj.HQ_suiji(img_xuanren.img_h/10, img_xuanren.img_h/3)));
				}
			}
					// Walks backwards so remove(i) doesn't shift unvisited elements. For example,
					// with sf(10) = 10, a particle with h = 45 rises 10 per frame and is removed
					// on its fifth update.
					for(int i=v_lizi_sx.size()-1;i>=0;i--){
						v_lizi_sx.elementAt(i).y -= YQ_GJ.sf(10);
						v_lizi_sx.elementAt(i).h -= YQ_GJ.sf(10);
						if(v_lizi_sx.elementAt(i).h<=0)v_lizi_sx.remove(i);	// 光点移动
						else img_xuanren_guangxiao[v_lizi_sx.elementAt(i).w].xianshi(v_lizi_sx.elementAt(i).x, v_lizi_sx.elementAt(i).y, 1, 1);
					}
			// Toggles between 0 and 1 each frame, so both arrows shake by one pixel.
			if(jiantou_p == 0)jiantou_p = 1;
			else jiantou_p = 0;
			img_jiantou_z.xianshi(jiantou_p+0, YQ_GJ.sf(520), 0, 1);			// 箭头-左
			img_jiantou_y.xianshi(YY_QJ.PMW-jiantou_p, YQ_GJ.sf(520), 2, 1);		// 箭头-右
			break;
		}
	}
	/**
	 * The alpha byte is forced to 0xff, so an RGB of 0xffffff draws opaque white; REPLACE resets
	 * the clip to the whole screen so an earlier clip can't hide the text.
	 */
	private void HZ_wz(String string, int RGB, int x, int y) {
		YY_QJ.paint.setTextSize(20);
		YY_QJ.paint.setColor(0xff000000|RGB);
		YY_QJ.canvas.clipRect(0, 0, YY_QJ.PMW, YY_QJ.PMH, Region.Op.REPLACE);
		YY_QJ.canvas.drawText(string, x, y, YY_QJ.paint);
	}
	/**
	 * The eagle flies up off-screen, swaps the name frame while hidden, then drops back. With
	 * img_h = 200 and sf(30) = 30, a start at -200 goes to -230 and turns around; it then descends
	 * -200, -170, … and is clamped at 0 on the eighth frame.
	 */
	private void renwumingzi() {	// 老鹰和人物名字的显示
		if(jiangluo){
			laoyingpianyi += YQ_GJ.sf(30);
			if(laoyingpianyi>0){
				laoyingpianyi = 0;
				// At rest the offset goes above 0 each frame and is clamped, so the description is
				// drawn every frame once the eagle has landed.
				if(qiehuan_p && img_shuoming[YY_neirong.juese_id] != null)img_shuoming[YY_neirong.juese_id].xianshi(img_xuanren_ying.img_cj.w,  YQ_GJ.sf(20), 0, 0);
			}
		}else{
			laoyingpianyi -= YQ_GJ.sf(30);
			if(laoyingpianyi<-img_xuanren_ying.img_h){
				jiangluo = true;
				// Name frames are not in role order: roles 0, 1, 2 and 3 use frames 0, 3, 2 and 1.
				switch(YY_neirong.juese_id){
				case 0:
					mingzi_n = 0;
					break;
				case 1:
					mingzi_n = 3;
					break;
				case 2:
					mingzi_n = 2;
					break;
				case 3:
					mingzi_n = 1;
					break;
				}
			}
		}
		img_xuanren_ying.xianshi(YQ_GJ.sf(20), laoyingpianyi);
		int p_y = 0;
		// Lifts the name by one pixel on eagle frames 1 and 3, so it moves with the eagle's
		// animation.
		if(img_xuanren_ying.zhen == 1 || img_xuanren_ying.zhen == 3) p_y = 1;
		img_xuanren_mingzi.zhen_n(mingzi_n);
		img_xuanren_mingzi.xianshi(img_xuanren_ying.img_cj.x+YQ_GJ.sf(59), img_xuanren_ying.img_cj.y+YQ_GJ.sf(166)+p_y, 1, 1);;
	}
	/**
	 * Callers must set juese_id to 0..3 first; any other value leaves img_xuanren null and the
	 * weizhi call below throws.
	 */
	private void qiehuan() {	//切换人物 人物数据
		//删减之前的人物选人界面显示
		if(img_xuanren != null){
			img_xuanren.shifang();
			img_xuanren = null;
		}

		// Roles 2 and 3 depend on the unlock flags renwu1 and renwu2. A locked role gets a
		// single-frame image, no description and no sound, and the zhen_max > 1 checks elsewhere
		// use that single frame to block it.
		switch(YY_neirong.juese_id){
		case 0:
			img_xuanren = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_1, false), 2, true, false);
			img_xuanren.zhen_suofang();// 大小适应图片
			if(img_shuoming[YY_neirong.juese_id] == null)
			img_shuoming[YY_neirong.juese_id] = new YQ_image(YQ_image.bitmap(R.drawable.shuoming1, true));	
			YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_jisi);
			break;
		case 1:
			img_xuanren = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_2, false), 2, true, false);
			img_xuanren.zhen_suofang();// 大小适应图片
			if(img_shuoming[YY_neirong.juese_id] == null)
			img_shuoming[YY_neirong.juese_id] = new YQ_image(YQ_image.bitmap(R.drawable.shuoming2, true));	
			YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_wushi);
			break;
		case 2:
			if(YY_QJ.game.duxie.renwu1){
				img_xuanren = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_3, false), 2, true, false);
				img_xuanren.zhen_suofang();// 大小适应图片
				if(img_shuoming[YY_neirong.juese_id] == null)
				img_shuoming[YY_neirong.juese_id] = new YQ_image(YQ_image.bitmap(R.drawable.shuoming3, true));	
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_shijiang);
			}else{
				img_xuanren = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_3_n, false), 1, true, false);
				img_xuanren.zhen_suofang();// 大小适应图片
				img_shuoming[YY_neirong.juese_id] = null;	
			}
			break;
		case 3:
			if(YY_QJ.game.duxie.renwu2){
				img_xuanren = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_4, false), 2, true, false);
				img_xuanren.zhen_suofang();// 大小适应图片
				if(img_shuoming[YY_neirong.juese_id] == null)
				img_shuoming[YY_neirong.juese_id] = new YQ_image(YQ_image.bitmap(R.drawable.shuoming4, true));	
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_lieshou);
			}else{
				img_xuanren = new YQ_image(YQ_image.bitmap(R.drawable.xuanren_4_n, false), 1, true, false);
				img_xuanren.zhen_suofang();// 大小适应图片
				img_shuoming[YY_neirong.juese_id] = null;	
			}
			break;
		
		}
		img_xuanren.weizhi(YY_QJ.PMW/2+pianyi, YQ_GJ.sf(650), 1, 2);
		// Resetting jiangluo makes the eagle fly up and come back with the new role's name.
		jiangluo = false;
		qiehuan_p = true;
		if(JD != 8)
			JD = 8;
	}

	public void cp_anxia(int x, int y) {
		// Logs each press position.
		TS_LOG.TX("提示", x+","+y);
		switch(JD){
		case 0:
			an_yinyue.cp_anxia(x, y);
			an_yinxiao.cp_anxia(x, y);
			an_bangzhu.cp_anxia(x, y);
			an_guanyu.cp_anxia(x, y);
			an_kaishi.cp_anxia(x, y);
			an_paihang.cp_anxia(x, y);
			an_tuichu.cp_anxia(x, y);
			an_gengduo.cp_anxia(x, y);
			// Tapping the title eagle knocks it up by sf(50), and Paint slides it back down.
			if(img_laoying.img_cj.panduan(x, y, 1, 1)){
				ying_y-=YQ_GJ.sf(50);
			}
			break;
		case 1:			// 帮助
			bangzhu.cp_anxia(x, y);
			break;
		case 2:break;		// 关于界面
		case 3:		// 排行榜
			paihangbang.cp_anxia(x, y);
			break;
		case 8:
			an_gong.cp_anxia(x, y);
			an_shou.cp_anxia(x, y);
			// Saves the press x as the origin for swipe and drag distances.
			jl_x = x;
			if(img_yu.img_cj.panduan(x, y,1,1)){	// 鱼标
				img_yu.weizhi(img_yu.img_cj.x + img_yu.img_w/2, img_yu.img_cj.y + img_yu.img_h/2 + YQ_GJ.sf(50), 1, 1);
			}

			break;
		}
	}

	public void cp_tuodong(int x, int y) {
		switch(JD){
		case 0: 
			an_yinyue.cp_tuodong(x, y);
			an_yinxiao.cp_tuodong(x, y);
			an_bangzhu.cp_tuodong(x, y);
			an_guanyu.cp_tuodong(x, y);
			an_kaishi.cp_tuodong(x, y);
			an_paihang.cp_tuodong(x, y);
			an_tuichu.cp_tuodong(x, y);
			an_gengduo.cp_tuodong(x, y);
			break;
		case 1:		// 帮助
			bangzhu.cp_tuodong(x, y);
			break;
		case 2:break;		// 关于界面
		case 3:		// 排行榜
			paihangbang.cp_tuodong(x, y);
			break;
		case 8:
			an_gong.cp_tuodong(x, y);
			an_shou.cp_tuodong(x, y);
			// The sprite follows the finger only by the horizontal distance from the press.
			pianyi = x - jl_x;
			break;
		}
	}

	public void cp_fangkai(int x, int y) {
		switch(JD){
		case 0: 
			// Each sound toggle flips the global flag and saves settings right away through
			// xieru_shezhi.
			if(an_yinyue.cp_fangkai(x, y)){
				YY_QJ.yinyue = !YY_QJ.yinyue;
				YY_QJ.game.duxie.xieru_shezhi();
			}
			if(an_yinxiao.cp_fangkai(x, y)){
				YY_QJ.yinxiao = !YY_QJ.yinxiao;
				YY_QJ.game.duxie.xieru_shezhi();
			}
			if(an_bangzhu.cp_fangkai(x, y)){
				bangzhu.chushi();
				JD = 1;
			}
			if(an_guanyu.cp_fangkai(x, y)){
				JD = 2;
			}
			// Starts character select at role 0. Role 0's sprite doesn't read the unlock flags, so
			// loading them with duqu after qiehuan still comes before any swipe to roles 2 or 3
			// that needs them.
			if(an_kaishi.cp_fangkai(x, y)){
				qiehuan_p = false;
				YY_neirong.juese_id = 0;
				qiehuan();
				// Puts the eagle back one height above the top so it drops in again.
				laoyingpianyi = -img_xuanren_ying.img_h;
				
				YY_QJ.game.duxie.duqu();
			}
			if(an_paihang.cp_fangkai(x, y)){
				paihangbang.dakai();
				JD = 3;
			}
			if(an_tuichu.cp_fangkai(x, y)){
				tuichu();
			}
			if(an_gengduo.cp_fangkai(x, y)){
				// Opens a web page in the browser activity named explicitly; if that activity is
				// missing, the exception is caught and only logged.
				Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://wapgame.189.cn/hd/yx?CAF=YOUR_CAF_ID"));
				it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
				try {
					Activity_Main.main_Activity.startActivity(it);
				} catch (ActivityNotFoundException e) {
					TS_LOG.TX("更多游戏", "没有这个浏览器");
				}
			}
			break;
		case 1:
			bangzhu.cp_fangkai(x, y);
			break;
		case 3:
			paihangbang.cp_fangkai(x, y);
			break;
		case 8:	
			// Both modes start only when the role is unlocked, meaning its sprite has more than
			// one frame.
			if(an_shou.cp_fangkai(x, y)){			// 切换守擂
				if(img_xuanren.zhen_max > 1)
					YY_QJ.game.loading(1);	// 切换到守擂界面
			}
			if(an_gong.cp_fangkai(x, y)){			// 切换攻擂
				if(img_xuanren.zhen_max > 1){
					// The attack screen reads its role from YY_neirong2, so the choice is copied
					// there before loading it.
					YY_neirong2.juese_id = YY_neirong.juese_id;		// 同步人物id
					YY_QJ.game.loading(2);	// 切换到攻擂界面
				}
			}
			pianyi = x - jl_x;
			// A swipe longer than sf(100) changes the role. With sf(100) = 100, pressing at x 300
			// and releasing at 150 gives -150, so the role goes to the next one (3 wraps to 0); a
			// swipe to the right goes to the previous one (0 wraps to 3).
			if(pianyi>YQ_GJ.sf(100)){
				if(YY_neirong.juese_id>0)YY_neirong.juese_id--;			// 切换人物
				else YY_neirong.juese_id=3;
				qiehuan_p = false;
				qiehuan();
			}else if(pianyi < -YQ_GJ.sf(100)){
					if(YY_neirong.juese_id<3)YY_neirong.juese_id++;			// 切换人物
					else YY_neirong.juese_id=0;
					qiehuan_p = false;
					qiehuan();
				}
			// Clears the drag so the sprite returns to the centre.
			pianyi = 0;
			break;
		}
	}

	/**
	 * The back key opens the exit dialog from the title, and returns to the title from help, about
	 * and select. On the leaderboard it only closes it, and Paint then switches JD to 0.
	 */
	public void fanhuijian() {
		switch(JD){
		case 0:
			tuichu();
			break;
		case 1:		// 帮助
			JD = 0;
			break;
		case 2:	// 关于界面
			JD = 0;
			break;
		case 3:	// 排行榜界面
			paihangbang.guanbi();
			break;
		case 8:
			JD = 0;
			break;
		}
	}

	public void caidanjian() {
	}
	
	
	//退出游戏的弹出对话框
	public	void tuichu(){
		// Pauses the game while the dialog is open; only the two buttons clear the flag.
		YY_QJ.zanting = true;	// 暂停
		AlertDialog alertDialog =new AlertDialog.Builder(Activity_Main.main_Activity)
		.setTitle(R.string.app_name)
		.setMessage(R.string.ts_tuichu)
		.setPositiveButton(R.string.queding,new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				TS_LOG.TX("弹框","确定");
				//关闭Activity
				Activity_Main.main_Activity.finish();
				YY_QJ.zanting = false;  // 取消暂停
			}
			
		})
		.setNegativeButton(R.string.quxiao,new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TS_LOG.TX("弹框","取消");
				YY_QJ.zanting = false;  // 取消暂停
			}
			
		}).create();
		alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				//  侦听按键屏蔽 返回 菜单 
				if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU){
					// Swallows the back and menu keys so they can't close the dialog and leave the
					// game paused.
					return true;
				}
				return false;
			}
		});
		// Stops an outside tap from dismissing the dialog, which would also leave zanting set.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}
}
