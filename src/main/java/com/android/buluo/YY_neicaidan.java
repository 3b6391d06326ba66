/*
 * Runs an in-game pause panel that slides down from above the screen, bounces into place, and
 * offers continue, music, sound, help and return-to-main-menu buttons. The owner calls loading
 * once and then dakai to start the entry, and must call Paint every frame. Paint steps the slide
 * for the current state and redraws the panel with its buttons placed relative to the image. Touch
 * and back-key input are routed by state: state 0 feeds the buttons, state 99 hands input to the
 * help screen, and states 1 and 2 ignore taps. dakai sets _k true, and the exit slide clears it
 * once the panel reaches its off-screen bound.
 */
package com.android.buluo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class YY_neicaidan {
	boolean _k = false;
	
	private int state = 0;
	/*	状态说明
	 * 	0 展开
	 *  1 进入动画
	 *  2 出去动画
	 *  99 帮助
	 */
	int s = 0;
	/**
	 * Each frame s grows by sa until it reaches s_max, so every slide accelerates instead of
	 * moving at a fixed speed.
	 */
	int sa = 8;
	int s_max = 100;
	int m_y = 0;// 菜单停靠时的y坐标
	int p_y = 0;// 菜单相对于y坐标偏移量
	boolean chushi = false;// 是否已经初始化
	int l_y = 0;// 按下时候的坐标y
	YQ_image img_fengmian;// 菜单图片
	
	YQ_anniu an_jixu;
	YQ_anniu an_yinyue;
	YQ_anniu an_yinxiao;
	YQ_anniu an_bangzhu;
	YQ_anniu an_zhucaidan;
	YY_bangzhu bangzhu;// 帮助内容

	public void loading(){
		s_max = YQ_GJ.sf(s_max);
		
		img_fengmian = new YQ_image(YQ_image.bitmap(R.drawable.neirongcaidan_fengmian, true));
		// If the image is taller than the screen, m_y is chosen so that m_y + img_h equals PMH
		// minus sf(50). Otherwise m_y + img_h equals PMH/2.
		if(YY_QJ.PMH < img_fengmian.img_h){
			m_y = YY_QJ.PMH - img_fengmian.img_h - YQ_GJ.sf(50);
		}else{
			m_y = YY_QJ.PMH /2 - img_fengmian.img_h;
		}
		img_fengmian.weizhi( YY_QJ.PMW /2, m_y, 1, 0);
		p_y = 0;
		
		an_jixu = new YQ_anniu(R.drawable.neirongcaidan_anniu_jixu);
		an_yinyue = new YQ_anniu(R.drawable.anniu_yinyue_kai,R.drawable.anniu_yinyue_guan, YY_QJ.yinyue);
		an_yinxiao = new YQ_anniu(R.drawable.anniu_yinxiao_kai,R.drawable.anniu_yinxiao_guan, YY_QJ.yinxiao);
		an_bangzhu = new YQ_anniu(R.drawable.neirongcaidan_anniu_bangzhu);
		an_zhucaidan = new YQ_anniu(R.drawable.neirongcaidan_anniu_zhucaidan);
		
		
	}
	public void shifang(){
		// The help object is released here but stays referenced, while guanbi both releases it and
		// nulls it.
		if(img_fengmian != null){
			img_fengmian.shifang();
			img_fengmian = null;
		}
		
		if(bangzhu!=null){
			bangzhu.shifang();
		}
	}

	//	打开内容菜单
	public void dakai(){
		state = 1;
		_k = true;
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_tielian);
	}
	//	关闭内容
	public void guanbi(){
		state = 2;
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_tielian);
		
		// Help content is dropped on every close, so the next help press rebuilds it through
		// loading.
		if(bangzhu!=null){
			bangzhu.shifang();
			bangzhu = null;
		}
	}
	
	public void move(){
		
	}
	public void Paint(){
		switch(state){
		case 0:// 展开
			// Moves p_y back toward 0 at a speed that grows by sa per frame, snapping to 0 and
			// resetting s once it would cross. For example, with sa 8 from p_y 30 the steps are
			// 22, then 6, then -18, which clamps to 0.
			if(l_y == 0 && p_y != 0){
				if(p_y > 0){// 在下方
					s += sa;
					if(s > s_max){
						s = s_max;
					}
					
					p_y -= s;
					if(p_y <= 0){
						p_y = 0;
						s = 0;
					}
				}else if(p_y < 0){// 在上方
					s += sa;
					if(s > s_max){
						s = s_max;
					}
					
					p_y += s;
					if(p_y >= 0){
						p_y = 0;
						s = 0;
					}					
				}
			}		
			break;
		case 1:// 进入动画			
			// On the first entry frame, the start offset makes m_y + p_y equal -img_h, and s
			// starts at full speed.
			if(chushi == false){
				chushi = true;
				p_y = -img_fengmian.img_h - m_y;
				s = s_max;
				_k = true;
			}else{
				s += sa;
				if(s > s_max){
					s = s_max;
				}
				
				p_y += s;
				// On overshoot the speed reverses at half strength to give a bounce, so s 100
				// becomes -50 and first carries the panel back up. The entry settles into state 0
				// once the halved speed is below sa/2; for example, s 6 becomes -3, and 3 < 4.
				if(p_y > 0){
					p_y = 0;
					s = - s / 2;
					
					if(SF_jdz(s)< sa /2){
						chushi = false;
						p_y = 0;
						state = 0;
						s = 0;
					}
				}
			}
			break;
		case 2:// 出去动画
			s += sa;
			if(s > s_max){
				s = s_max;
			}
			
			p_y -= s;
			// The exit keeps accelerating upward, and _k drops once m_y + p_y reaches -img_h, the
			// spot where the entry started. state stays 2.
			if(p_y <= - (img_fengmian.img_h + m_y)){
				_k = false;
			}
			break;
		// The help screen draws itself and returns early, so the panel and its buttons are not
		// drawn in this state.
		case 99:// 帮助
			bangzhu.Paint();
			return;
		}
		
		YY_QJ.game.huiping();
		
		img_fengmian.weizhi( YY_QJ.PMW /2, m_y + p_y, 1, 0);
		img_fengmian.xianshi();
		
		// The buttons form one row off img_fengmian.img_cj at y offset sf(207), with x offsets
		// from sf(50) to sf(250) in steps of sf(50).
		an_jixu.weizhi(img_fengmian.img_cj.x + YQ_GJ.sf(50), img_fengmian.img_cj.y + YQ_GJ.sf(207), 1, 1);
		
		an_jixu.xianshi();
		
		an_yinyue.weizhi(img_fengmian.img_cj.x + YQ_GJ.sf(100), img_fengmian.img_cj.y + YQ_GJ.sf(207), 1, 1);
		an_yinyue.xianshi();
		
		an_yinxiao.weizhi(img_fengmian.img_cj.x + YQ_GJ.sf(150), img_fengmian.img_cj.y + YQ_GJ.sf(207), 1, 1);
		an_yinxiao.xianshi();
		
		an_bangzhu.weizhi(img_fengmian.img_cj.x +YQ_GJ.sf(200), img_fengmian.img_cj.y + YQ_GJ.sf(207), 1, 1);
		an_bangzhu.xianshi();
		
		an_zhucaidan.weizhi(img_fengmian.img_cj.x + YQ_GJ.sf(250), img_fengmian.img_cj.y + YQ_GJ.sf(207), 1, 1);
		an_zhucaidan.xianshi();
	}
	public void cp_anxia(int x, int y){
		
		switch(state){
		case 0:// 展开
			an_jixu.cp_anxia(x,  y);
			an_yinyue.cp_anxia(x, y);
			an_yinxiao.cp_anxia(x, y);
			an_bangzhu.cp_anxia(x, y);
			an_zhucaidan.cp_anxia(x, y);
			break;
		case 99:// 帮助
			bangzhu.cp_anxia(x, y);
			break;
		}
	}
	public void cp_tuodong(int x, int y){

		switch(state){
		case 0:// 展开
			an_jixu.cp_tuodong(x,  y);
			an_yinyue.cp_tuodong(x, y);
			an_yinxiao.cp_tuodong(x, y);
			an_bangzhu.cp_tuodong(x, y);
			an_zhucaidan.cp_tuodong(x, y);
			break;
		case 99:// 帮助
			bangzhu.cp_tuodong(x, y);
			break;
		}

	}
	public void cp_fangkai(int x, int y){

		switch(state){
		case 0:// 展开
			// Each button's release is tested in turn without else, so every button receives the
			// release. Continue starts the exit slide.
			if(an_jixu.cp_fangkai(x,  y)){
				guanbi();
			}
			
			if(an_yinyue.cp_fangkai(x, y)){
				// 切换音乐开关
				YY_QJ.yinyue = !YY_QJ.yinyue;
				YY_QJ.game.duxie.xieru_shezhi();
			}
			
			if(an_yinxiao.cp_fangkai(x, y)){
				// 切换音效开关
				YY_QJ.yinxiao = !YY_QJ.yinxiao;
				YY_QJ.game.duxie.xieru_shezhi();
			}
			
			if(an_bangzhu.cp_fangkai(x, y)){
				// 显示帮助菜单
				if(bangzhu==null){
					bangzhu = new YY_bangzhu();
					bangzhu.loading();
				}
				state = 99;
			}
			
			if(an_zhucaidan.cp_fangkai(x, y)){
				// 询问是否返回主菜单
				fanhuizhucaidan();
			}
			
			break;
		case 99:// 帮助
			bangzhu.cp_fangkai(x, y);
			break;
		}

	}
	/**
	 * The back key closes the open panel, or leaves help for the panel while keeping the help
	 * object. During the slides it does nothing.
	 */
	public void fanhuijian(){

		switch(state){
		case 0:// 展开
			guanbi();
			break;
		case 99:// 帮助
			state = 0;
			break;
		}
	}
	public void caidanjian(){

	}
	
	/**
	 * Absolute value, used to compare the bounce speed against sa/2.
	 */
	public int SF_jdz(int value){
		return (value < 0) ? -value : value; 
	}
	
	// 显示返回到主菜单
	public void fanhuizhucaidan() {
		// Both button handlers clear zanting. The key listener and
		// setCanceledOnTouchOutside(false) stop the back key, the menu key and outside taps from
		// dismissing the dialog without clearing it.
		YY_QJ.zanting = true;
		//创建对话框，设置标题、消息和按钮
		AlertDialog isExit = new AlertDialog.Builder(Activity_Main.main_Activity).setTitle(R.string.app_name)
				.setMessage(R.string.ts_fanhuizhucaidan)
				.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TS_LOG.TX("弹框","确定");
				// Confirm calls game.loading(0) before clearing zanting.
				YY_QJ.game.loading(0);
				
				YY_QJ.zanting = false;
			}
		}).setNegativeButton(R.string.quxiao, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TS_LOG.TX("弹框","取消");
				YY_QJ.zanting = false;
			}
		}).create();
		// 屏蔽返回键和菜单键
		isExit.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				
				// Returning true consumes back and menu so they cannot cancel the dialog, while
				// other keys pass through.
				if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
					return true;
				}
				return false;
			}
		});
		// 点框外不关掉，免得暂停留着
		isExit.setCanceledOnTouchOutside(false);
		//显示对话框
		isExit.show();
	}
}
