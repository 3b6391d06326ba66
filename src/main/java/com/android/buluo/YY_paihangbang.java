/*
 * Runs a leaderboard panel that slides in from above, bounces into place, and lets the user drag
 * it or switch between two score lists. Paint must be called every frame: it steps the slide for
 * the current state, then draws the background, two tab buttons and the selected list from
 * duxie.fenshu or duxie.fenshu2. In state 0 a press records l_y and a drag sets p_y from the
 * distance moved. On release the panel either starts the exit slide or is left for Paint to spring
 * back.
 */
package com.android.buluo;

public class YY_paihangbang {
	boolean _k = false;
	
	private int state = 0;
	/*	状态说明
	 * 	0 展开
	 *  1 进入动画
	 *  2 出去动画
	 */
	int s = 0;
	int sa = 8;
	int s_max = 100;
	int m_y = 0;// 排行榜停靠时的y坐标
	int p_y = 0;// 排行榜相对于y坐标偏移量	
	boolean chushi = false;// 是否已经初始化
	int l_y = 0;// 按下时候的坐标y		
	YQ_image img_fengmian;// 排行榜图片
	
	YQ_shuzi fenshu;
	YQ_anniu an_gong;
	YQ_anniu an_shou;
	/**
	 * A value of 1 shows duxie.fenshu and 2 shows duxie.fenshu2. Any other value draws no scores.
	 */
	int paihang = 0;// 排行榜模式

	public void loading(){
		s_max = YQ_GJ.sf(s_max);
		
		img_fengmian = new YQ_image(YQ_image.bitmap(R.drawable.paihangbang_beijing, true));
		if(YY_QJ.PMH < img_fengmian.img_h){
			m_y = YY_QJ.PMH - img_fengmian.img_h - YQ_GJ.sf(50);
		}else{
			// When the image fits the screen, the panel docks with m_y at -sf(50) rather than
			// centred.
			m_y = -YQ_GJ.sf(50);
		}
		img_fengmian.weizhi( YY_QJ.PMW /2, m_y, 1, 0);
		p_y = 0;
		
		fenshu = new YQ_shuzi(R.drawable.shuzi);
		an_gong = new YQ_anniu(R.drawable.gong, R.drawable.gong_n, true);
		an_shou = new YQ_anniu(R.drawable.shou, R.drawable.shou_n, false);
		
	}
	public void shifang(){
		if(img_fengmian != null){
			img_fengmian.shifang();
			img_fengmian = null;
		}
	}

	//	打开排行榜
	public void dakai(){
		state = 1;
		_k = true;
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_tielian);
	}
	
	public void guanbi(){
		state = 2;
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_tielian);
	}
	
	public void move(){
		
	}
	public void Paint(){
		switch(state){
		case 0:// 展开
			// l_y == 0 means no press is in progress, so spring-back waits until release. A press
			// exactly at y 0 is treated the same way.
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
			
			// Each entry resets to the first list and reloads scores through duxie.duqu_paihang
			// before any scores are drawn.
			if(chushi == false){
				chushi = true;
				p_y = -img_fengmian.img_h - m_y;
				s = s_max;
				
				// 默认显示第一组分数并读取排行
				paihang = 1;
				an_gong.img_n = true;
				an_shou.img_n = false;
				YY_QJ.game.duxie.duqu_paihang();
			}else{
				s += sa;
				if(s > s_max){
					s = s_max;
				}
				
				p_y += s;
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
			// _k clears once p_y reaches m_y - img_h, and state remains 2.
			if(p_y <= - img_fengmian.img_h + m_y){
				_k = false;
			}
			break;
		}
		
		YY_QJ.game.huiping();
		
		img_fengmian.weizhi( YY_QJ.PMW /2, m_y + p_y, 1, 0);
		img_fengmian.xianshi();
		
		an_gong.weizhi(img_fengmian.img_cj.x + YQ_GJ.sf(160), img_fengmian.img_cj.y + YQ_GJ.sf(590), 1, 1);
		an_gong.xianshi();
		
		an_shou.weizhi(img_fengmian.img_cj.x + YQ_GJ.sf(233), img_fengmian.img_cj.y + YQ_GJ.sf(590), 1, 1);
		an_shou.xianshi();
		
		switch(paihang){
		case 1:// 第一组分数
			for(int i =0; i < YY_QJ.game.duxie.fenshu.length; i ++ ){
				// Row i is drawn sf(66) * i below an sf(222) offset from the image's img_cj point.
				fenshu.xianshi(YY_QJ.game.duxie.fenshu[i], img_fengmian.img_cj.x + YQ_GJ.sf(314), img_fengmian.img_cj.y + YQ_GJ.sf(222)+ YQ_GJ.sf(66) * i, 2, 1);
			}			
			break;
		case 2:// 第二组分数
			for(int i =0; i < YY_QJ.game.duxie.fenshu2.length; i ++ ){
				fenshu.xianshi(YY_QJ.game.duxie.fenshu2[i], img_fengmian.img_cj.x + YQ_GJ.sf(314), img_fengmian.img_cj.y + YQ_GJ.sf(222)+ YQ_GJ.sf(66) * i, 2, 1);
			}			
			
			break;
		}
	}
	public void cp_anxia(int x, int y){
		
		switch(state){
		case 0:// 展开
			l_y = y;
			an_gong.cp_anxia(x, y);
			an_shou.cp_anxia(x, y);
			break;
		}
	}
	public void cp_tuodong(int x, int y){
		switch(state){
		case 0:// 展开
			// p_y follows the finger relative to the press point and is capped at -m_y, so m_y +
			// p_y stays at most 0. Upward drags have no cap.
			p_y = y - l_y;
			if(p_y > -m_y){
				p_y = -m_y;
			}
			an_gong.cp_tuodong(x, y);
			an_shou.cp_tuodong(x, y);
			break;
		}

	}
	public void cp_fangkai(int x, int y){
		
		switch(state){
		case 0:// 展开
			l_y = 0;
			// A release with p_y below m_y starts the exit; with m_y -50, that means a drag more
			// than 50 upward. Otherwise Paint's spring-back pulls p_y to 0, and the tab checks
			// still run either way.
			if(p_y < m_y){
				guanbi();
			}
			// The tabs are exclusive: the released one gets img_n true and the other false,
			// matching paihang.
			if( an_gong.cp_fangkai(x, y) ){
				paihang = 1;
				an_gong.img_n = true;
				an_shou.img_n = false;
			}// 第一组分数
			
			if( an_shou.cp_fangkai(x, y) ){
				paihang = 2;
				an_gong.img_n = false;
				an_shou.img_n = true;
			}// 第二组分数
			
			break;
			
		}

	}
	
	public int SF_jdz(int value){
		return (value < 0) ? -value : value; 
	}
}
