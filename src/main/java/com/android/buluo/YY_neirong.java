/*
 * Runs the in-game screen: loading builds its images, buttons and subsystems in numbered stages,
 * move advances them once per tick, Paint draws them in layers, and the touch and key handlers
 * route input. Each handler checks, in this order, whether juqing is playing, then neicaidan or
 * shangdian is open, then the results panel (chengji_k 1 or 2), and only otherwise runs gameplay.
 * Gameplay state is shared through fields: chengji_k freezes play once a level ends, jineng_t and
 * dongjie_t are countdowns, and miaozhun_k with miaozhun_v holds the aiming line. Other classes
 * reach this instance through YY_QJ.game.neirong.
 */
package com.android.buluo;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Vector;

//游戏内容：图片UI，各种管理器，关卡数据，音乐，碰撞判断（游戏机制处理）；
public class YY_neirong {
	/**
	 * Static, so it keeps its value when a new instance is made; loading(0) reads it to pick the
	 * portrait and skill-range images.
	 */
	public static int juese_id = 0;//玩家选择角色的ID（0-3）
	YQ_GJ gj =new YQ_GJ();
	_jineng jineng;//技能
	_paotai paotai;//炮台
	_kongzhi kongzhi;//控制龙蛋
	_damen damen;//管理大门
	_shangdian shangdian;//商店
	YQ_anniu an_caidan,an_shangdian;
	YY_neicaidan neicaidan;//游戏内菜单
	YY_juqing juqing;//剧情
	YY_texiao  texiao;//管理特效
	
	/**
	 * move, Paint and the touch and key handlers act only when this is 0. Any other value leaves
	 * Paint with just the HZ_jx(0) call.
	 */
	int JD = 0;//游戏内容的进度；
	//通用=======================
	
	YQ_image img_fengmian;//游戏内容的封面
	YQ_anniu an_fanhui;
	YQ_image img_touxiangkuang,img_touxiang,img_touxiang_n;//头像UI（头像框，头像，头像阴影）
	YQ_image img_jinbiUI;
	int jinbi = 0;//金币数量；
	int jinbizengjia = 1;//金币增加数量
	/**
	 * Set outside this file. jinbiUIhuangdong steps the coin UI one frame per tick while it is
	 * true, then clears it after the last frame.
	 */
	boolean uihuangdong = false;//金币UI的晃动；
	YQ_shuzi fenshu;
	/**
	 * Shown on the results panel and passed to the leaderboard in jieshu.
	 */
	int zongfen = 0;
	YQ_shuzi guanshu;
	int guan = 1;//关卡等级
	
	YQ_image img_huoju,img_huo;//火
	YQ_image img_yun;//云
	/**
	 * Paint moves the cloud left one unit per frame. Once it is fully past the left edge, it waits
	 * until HQ_suiji(0, 100) returns 0, then restarts at the right screen edge.
	 */
	int yun_x = 0;
	
	YQ_image img_jinggao;
	
	/**
	 * The play area. A touch inside it can fire, aim or place the skill, and the aiming line
	 * bounces off its left and right edges and stops at its top.
	 */
	YQ_juxing qu = new YQ_juxing(YQ_GJ.sf(55),YQ_GJ.sf(190),YQ_GJ.sf(384),YQ_GJ.sf(430));//游戏使用的区
	
	/**
	 * True only while the current touch began inside qu and has not left it. Dragging can clear it
	 * but never set it again.
	 */
	boolean fashe = false;
	//技能==============================
	YQ_image img_jinengfanwei;
	/**
	 * Counts down by one per gameplay tick. The skill can be dragged only at 0, and releasing it
	 * inside qu resets this to jineng_t_max.
	 */
	int jineng_t = 0;//技能CD
	int jineng_t_max = 500;
	/**
	 * True from a press on the portrait while jineng_t is 0 until the touch is released.
	 */
	boolean jinengtuodong = false;
	YQ_dian jineng_wz = new YQ_dian();//技能触摸点
	//道具==============================
	_daoju daoju = new _daoju();
	YQ_image img_dongjie;
	/**
	 * Set to dongjie_t_max by item shot 12 and counted down in move. While it is above 0, the
	 * freeze image is drawn and wrong-id hits do not add to kongzhi.t.
	 */
	int dongjie_t = 0;//冰冻效果时间
	int dongjie_t_max = 200;
	/**
	 * 0 means the next press in qu starts aiming, 1 means aiming is active and miaozhunluoji
	 * rebuilds the line each tick, and 99 means inactive. chushihua resets chengji_k to 99, and
	 * this field starts at 99.
	 */
	int miaozhun_k = 99;
	YQ_image miaozhun;
	Vector<YQ_dian> miaozhun_v = new Vector<YQ_dian>();//辅助瞄准线
	/**
	 * Added to the spacing on every step of the aiming line; nothing in this class changes it.
	 */
	int miaozhun_yidong = 0;
	int dianji_x = 0;//辅助瞄准点击点
	int dianji_y = 0;
	//结算==============================
	YQ_image img_chengji;
	YQ_anniu an_jixu,an_zhucaidan;
	YQ_shuzi dengji;
	/**
	 * 99 means no results panel is shown, and chushihua restores it to 99.
	 */
	int chengji_k = 99;//1 关卡完成   2 游戏结束
	//其他===========================================
	int wz_y = 0;//龙蛋最下方的位置；
	/**
	 * Work list for panduanzhouwei: each point keeps the egg id in x and an index into
	 * kongzhi.v_longdan in y.
	 */
	Vector<YQ_dian> v_dian = new Vector<YQ_dian>();
	//辅助===========================================
	YY_jiaoxue jiaoxue;

	/**
	 * Each ID builds one group of objects. ID 0 also resets guan, zongfen and jinbi to start a new
	 * run.
	 */
	public void loading(int ID){
		switch (ID) {
		case 0://全部
			guan = 1;
			zongfen = 0;
			jinbi = 0;
			img_fengmian =new YQ_image(YQ_image.bitmap(R.drawable.neirong_fengmian, true));
			img_fengmian.weizhi(0, 0, 0, 0);
			img_touxiangkuang = new YQ_image(YQ_image.bitmap(R.drawable.touxiangkuang, true));
			switch (juese_id) {
			case 0:
				img_touxiang_n = new YQ_image(YQ_image.bitmap(R.drawable.touxiang1_n, true));
				img_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.touxiang1, false),3,true,true);
				img_touxiang.zhen_suofang();
				img_jinengfanwei = new YQ_image(YQ_image.bitmap(R.drawable.jineng1_fanwei, true));
				break;
			case 1:
				img_touxiang_n = new YQ_image(YQ_image.bitmap(R.drawable.touxiang2_n, true));
				img_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.touxiang2, false),3,true,true);
				img_touxiang.zhen_suofang();
				img_jinengfanwei = new YQ_image(YQ_image.bitmap(R.drawable.jineng2_fanwei, true));
				break;
			case 2:
				img_touxiang_n = new YQ_image(YQ_image.bitmap(R.drawable.touxiang3_n, true));
				img_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.touxiang3, false),3,true,true);
				img_touxiang.zhen_suofang();
				img_jinengfanwei = new YQ_image(YQ_image.bitmap(R.drawable.jineng3_fanwei, true));
				break;
			case 3:
				img_touxiang_n = new YQ_image(YQ_image.bitmap(R.drawable.touxiang4_n, true));
				img_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.touxiang4, false),3,true,true);
				img_touxiang.zhen_suofang();
				img_jinengfanwei = new YQ_image(YQ_image.bitmap(R.drawable.jineng4_fanwei, true));
				break;
			}
			img_jinbiUI = new YQ_image(YQ_image.bitmap(R.drawable.jinbiui, false),3,true,false);
			img_jinbiUI.zhen_suofang();
			img_jinbiUI.weizhi(YY_QJ.PMW/2, 0, 1, 0);
			fenshu = new YQ_shuzi(R.drawable.shuzi);
			guanshu = new YQ_shuzi(R.drawable.shuzi2);
			img_jinggao = new YQ_image(YQ_image.bitmap(R.drawable.jinggao, false),3,true,true);
			img_jinggao.zhen_suofang();
			img_dongjie = new YQ_image(YQ_image.bitmap(R.drawable.daoju3_xianshi, true));
			img_dongjie.weizhi(0, YQ_GJ.sf(127), 0, 0);
			miaozhun = new YQ_image(YQ_image.bitmap(R.drawable.daoju_shitou4, false),2,true,true);
			miaozhun.zhen_suofang();
			miaozhun.yanchi(90);
			break;
		case 10:
			an_fanhui = new YQ_anniu(R.drawable.anniu_fanhui);
			an_fanhui.weizhi(0, 0, 0, 0);
			
			an_caidan = new YQ_anniu(R.drawable.neirong_anniu_caidan);
			an_caidan.weizhi(YY_QJ.PMW-YQ_GJ.sf(10), YQ_GJ.sf(10), 2, 0);
			break;
		case 20://菜单
			neicaidan = new YY_neicaidan();
			neicaidan.loading();
			break;
		case 30://剧情
			juqing = new YY_juqing();
			juqing.loading(0);
			break;
		case 40://特效
			texiao = new YY_texiao();
			break;
		case 50:
			img_huoju = new YQ_image(YQ_image.bitmap(R.drawable.huoju, true));
			img_huo = 	new YQ_image(YQ_image.bitmap(R.drawable.huo, false),3,true,true);
			img_huo.zhen_suofang();
			img_huo.yanchi(90);
			img_yun = new YQ_image(YQ_image.bitmap(R.drawable.yun, true));
			an_shangdian = new YQ_anniu(R.drawable.shangdian,4,true,true);
			an_shangdian.weizhi(YQ_GJ.sf(39), YQ_GJ.sf(720), 1, 2);
			an_shangdian.yanchi(90);
			break;
		case 60:
			damen = new _damen();
			shangdian = new _shangdian();
			shangdian.loading();

			// Replaces the _daoju created by the field initializer.
			daoju = new _daoju();
			
			break;
		case 70:
			paotai = new _paotai();
			break;
		case 80:
			kongzhi = new _kongzhi();
			break;
		case 90:
			jineng = new _jineng();
			break;
		case 100:
			img_chengji = new YQ_image(YQ_image.bitmap(R.drawable.chengji, true));
			img_chengji.weizhi(YY_QJ.PMW/2, YY_QJ.PMH/2, 1, 1);
			an_jixu = new YQ_anniu(R.drawable.neirongcaidan_anniu_jixu);
			an_zhucaidan = new YQ_anniu(R.drawable.neirongcaidan_anniu_zhucaidan);
			dengji = new YQ_shuzi(R.drawable.shuzi3);
			jiaoxue = new YY_jiaoxue();
			jiaoxue.loading();
			
			// chushihua uses damen, kongzhi and texiao, so stage 100 must run after stages 40, 60
			// and 80.
			chushihua();
			break;
		default:
			break;
		}
	}
	/**
	 * Dereferences every listed field, so stages 0, 20, 40, 60, 70, 80 and 90 must already have
	 * run.
	 */
	public void shifang(){
		img_fengmian.shifang();
		neicaidan.shifang();
		texiao.shifang();
		damen.shifang();
		paotai.shifang();
		kongzhi.shifang();
		jineng.shifang();
		daoju.shifang();
		shangdian.shifang();
	}
	
	/**
	 * Per-level reset, called when loading finishes and again after the player continues from the
	 * level-complete panel, by which time guan has already been incremented.
	 */
	private void chushihua() {
		damen.chushihua();
		kongzhi.longdanshuliang();
		texiao.gouzao_dengji();
		chengji_k = 99;
	}
	/**
	 * Setting chengji_k to 1 makes move skip gameplay and Paint draw the level-complete panel.
	 */
	public void chengjikaiqi(){
		chengji_k = 1;
	}
	/**
	 * Called from move. Once chengji_k is 2, move no longer runs gameplay, so the score is written
	 * once per lost game.
	 */
	public void jieshu(){
		
		chengji_k = 2;
		YY_QJ.game.duxie.xieru_paihang(2, zongfen);
		
	}
	/**
	 * While neicaidan, shangdian or the results panel is up, control falls to default, which only
	 * breaks, so gameplay stays frozen.
	 */
	public void move(){
		if (juqing.juqing_k) {//检查是否有剧情要播放
			juqing.move();
		}else{
		switch (JD) {
		case 0:
			if (neicaidan._k) {

			}else if (shangdian._k) {
				shangdian.move();
			}else if (chengji_k ==1||chengji_k ==2) {

			}else{
			daoju.move();
			damen.move();
			paotai.move();
			kongzhi.move();
			// Runs after paotai.move and kongzhi.move so that collisions use this tick's
			// positions.
			pengzhuang();
			jinbiUIhuangdong();
			if (jineng_t>0) {
				jineng_t--;
			}
			jineng.move();
			if (dongjie_t>0) {
				dongjie_t--;
			}
			if (miaozhun_k==1) {
				miaozhunluoji();
			}
			texiao.move();
			// The level is done once damen is closed, kongzhi.pai is 0 and no eggs or coin effects
			// remain. This needs an empty egg list, while the loss below needs an egg at y above
			// sf(635), so both cannot happen in the same tick.
			if (!damen.damenkaiqi&&kongzhi.pai==0&&kongzhi.v_longdan.size()==0&&texiao.v_jinbi.size()==0) {
				this.chengjikaiqi();
			}
			panduanweizhi();
			if (wz_y>YQ_GJ.sf(635)) {
				this.jieshu();
			}
			break;
			}
		default:
			break;
		}
		}
	}
	/**
	 * Returns 0 when there are no eggs. For example, eggs at y 300 and 480 give wz_y 480.
	 */
	private void panduanweizhi() {
		int yy = 0;
		for (int i = 0; i < kongzhi.v_longdan.size(); i++) {
			if (kongzhi.v_longdan.elementAt(i).pos.y>yy) {
				yy = kongzhi.v_longdan.elementAt(i).pos.y;
			}
		}
		wz_y = yy;
	}

	/**
	 * Builds the aiming line from paotai.shitou_zhu_wz toward (dianji_x, dianji_y), one point per
	 * step. The loop ends only through its returns: when a point is within collision range of an
	 * egg (radii sf(15) and sf(25), as in pengzhuang) or reaches the top of qu. When a point
	 * crosses a side of qu, it is clamped to that edge and the angle is mirrored. For example, 60
	 * becomes 120.
	 */
	private void miaozhunluoji() {
		int x = dianji_x,y = dianji_y;
		miaozhun_v.removeAllElements();
		miaozhun_v.addElement(new YQ_dian(paotai.shitou_zhu_wz.x, paotai.shitou_zhu_wz.y));
		int jiange = YQ_GJ.sf(25);
		int jiaodu = YY_QJ.game.gj.SF_ds_2d(paotai.shitou_zhu_wz.x, paotai.shitou_zhu_wz.y, x, y);
		for (int i = 0; ; i++) {
			for (int j = kongzhi.v_longdan.size()-1; j >=0; j--) {
				if (gj.PZ_y(miaozhun_v.elementAt(i).x, miaozhun_v.elementAt(i).y, YQ_GJ.sf(15), 
						kongzhi.v_longdan.elementAt(j).pos.x, kongzhi.v_longdan.elementAt(j).pos.y, YQ_GJ.sf(25))) {
					return;
				}
			}
			if (miaozhun_v.elementAt(i).y<=YY_QJ.game.neirong.qu.y) {
				return;
			}
			//未显示的空点（0,0）在绘制时跳过
			miaozhun_v.addElement(new YQ_dian(0, 0));
			YY_QJ.game.gj.TX_yxz(miaozhun_v.elementAt(i+1), miaozhun_v.elementAt(i), miaozhun_yidong+jiange, 360-jiaodu);
			if (miaozhun_v.elementAt(i+1).x<=YY_QJ.game.neirong.qu.x) {
				miaozhun_v.elementAt(i+1).x = YY_QJ.game.neirong.qu.x;
				jiaodu = 180-jiaodu;
			}
			if (miaozhun_v.elementAt(i+1).x>=YY_QJ.game.neirong.qu.x+YY_QJ.game.neirong.qu.w) {
				miaozhun_v.elementAt(i+1).x = YY_QJ.game.neirong.qu.x+YY_QJ.game.neirong.qu.w;
				jiaodu = 180-jiaodu;
			}
		}
	}
	/**
	 * zhen_n(zhen + 1) advances one frame. At zhen_max the frame goes back to 0 and the shake
	 * ends.
	 */
	private void jinbiUIhuangdong() {
		if (uihuangdong) {
			img_jinbiUI.zhen_n(img_jinbiUI.zhen+1);
			if (img_jinbiUI.zhen>=img_jinbiUI.zhen_max) {
				img_jinbiUI.zhen=0;
				uihuangdong = false;
			}			
		}
	}
	/**
	 * Tests every shot against every egg with circles of radius sf(15) and sf(25). A shot stops at
	 * its first hit in a tick because of the break. Ids below 10 are normal shots; 10 and above
	 * are items.
	 */
	private void pengzhuang() {
		for (int i = paotai.v_zidan.size()-1; i >=0; i--) {
			for (int j = kongzhi.v_longdan.size()-1; j >=0; j--) {
				if (gj.PZ_y(paotai.v_zidan.elementAt(i).wz1.x, paotai.v_zidan.elementAt(i).wz1.y, YQ_GJ.sf(15), 
						kongzhi.v_longdan.elementAt(j).pos.x, kongzhi.v_longdan.elementAt(j).pos.y, YQ_GJ.sf(25))) {
					if (paotai.v_zidan.elementAt(i).id<10) {
						putongpengzhuang(i,j);
					}else{
						daojupengzhuang(i,j);
					}
					break;
				}
				
			}
		}
	}
	/**
	 * Case 10 drains every egg's hp. Case 11 does not mark the shot siwang and marks the egg dead
	 * directly, adding coin and feather effects only for egg id 22. Case 14 drains only the hit
	 * egg. Case 15 copies the hit egg's id to the entries at j-1 and j+1 when they sit in the same
	 * row within danlongdan.w + 2. Ids with no case, such as 13, do nothing.
	 */
	private void daojupengzhuang(int i,int j) {
		switch (paotai.v_zidan.elementAt(i).id) {
		case 10:
			paotai.v_zidan.elementAt(i).siwang = true;
			for (int j2 = kongzhi.v_longdan.size()-1; j2 >=0 ; j2--) {
				kongzhi.v_longdan.elementAt(j2).jianxue(kongzhi.v_longdan.elementAt(j2).hp);
			}
			break;
		case 11:
			if (kongzhi.v_longdan.elementAt(j).id==22) {
				YY_QJ.game.neirong.texiao.gouzao_jinbi(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(j).pos.x, YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(j).pos.y);
				YY_QJ.game.neirong.texiao.gouzao_yumao(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(j).pos.x, YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(j).pos.y);
				kongzhi.v_longdan.elementAt(j).dead =true;
			}else{
				texiao.gouzao_daoju2(kongzhi.v_longdan.elementAt(j).pos.x, kongzhi.v_longdan.elementAt(j).pos.y);
				kongzhi.v_longdan.elementAt(j).dead = true;
			}
			break;
		case 12:
			paotai.v_zidan.elementAt(i).siwang = true;
			dongjie_t = dongjie_t_max;
			break;
		case 14:
			paotai.v_zidan.elementAt(i).siwang = true;
			kongzhi.v_longdan.elementAt(j).jianxue(kongzhi.v_longdan.elementAt(j).hp);
			YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_daojubaozha);
			break;
		case 15:
			paotai.v_zidan.elementAt(i).siwang = true;
			if (kongzhi.v_longdan.elementAt(j).id<10) {
				if (j-1>=0) {
					if (kongzhi.v_longdan.elementAt(j-1).pos.y==kongzhi.v_longdan.elementAt(j).pos.y) {
						if (kongzhi.v_longdan.elementAt(j-1).pos.x>=kongzhi.v_longdan.elementAt(j).pos.x-kongzhi.danlongdan.w-2) {
							kongzhi.v_longdan.elementAt(j-1).id = kongzhi.v_longdan.elementAt(j).id;
						}
					}
				}
				if (j+1<kongzhi.v_longdan.size()) {
					if (kongzhi.v_longdan.elementAt(j+1).pos.y==kongzhi.v_longdan.elementAt(j).pos.y) {
						if (kongzhi.v_longdan.elementAt(j+1).pos.x<=kongzhi.v_longdan.elementAt(j).pos.x+kongzhi.danlongdan.w+2) {
							kongzhi.v_longdan.elementAt(j+1).id = kongzhi.v_longdan.elementAt(j).id;
						}
					}
				}
			}
			texiao.gouzao_daoju6(kongzhi.v_longdan.elementAt(j).pos.x, kongzhi.v_longdan.elementAt(j).pos.y);
			
			break;
		}
	}
	/**
	 * A matching id drains the egg and spreads to touching eggs with the same id. Otherwise the
	 * egg loses 1 hp. If its state is 1, its animation restarts in subState 1, and for egg ids
	 * below 10 kongzhi.t grows by 10 unless the freeze is active.
	 */
	private void putongpengzhuang(int i,int j) {
		paotai.v_zidan.elementAt(i).siwang = true;
		if (paotai.v_zidan.elementAt(i).id==kongzhi.v_longdan.elementAt(j).id) {
			kongzhi.v_longdan.elementAt(j).jianxue(kongzhi.v_longdan.elementAt(j).hp);
			panduanzhouwei(paotai.v_zidan.elementAt(i).id,j);
		}else{
			kongzhi.v_longdan.elementAt(j).jianxue(1);
			if(kongzhi.v_longdan.elementAt(j).state==1){
				kongzhi.v_longdan.elementAt(j).frame = 0;
				kongzhi.v_longdan.elementAt(j).subState = 1;
			}
			if (kongzhi.v_longdan.elementAt(j).id<10) {
				if (YY_QJ.game.neirong.dongjie_t==0) {
					kongzhi.t+=10;					
				}
			}
		}
	}
	/**
	 * Flood fill over v_dian. size() is reread on every pass, so entries appended during the loop
	 * are processed too. For each entry it drains live eggs with the same id in the same column,
	 * and then in the same row, within danlongdan.h + 2, and queues them. Example: three same-id
	 * eggs stacked h apart, with the middle one hit, queue both neighbours, whose own passes find
	 * nothing new. The hp > 0 test is what skips eggs already drained.
	 */
	private void panduanzhouwei(int id,int n) {
		v_dian.removeAllElements();
		v_dian.addElement(new YQ_dian(id, n));
		for (int i = 0; i < v_dian.size(); i++) {
			int x = kongzhi.v_longdan.elementAt(v_dian.elementAt(i).y).pos.x,
			y = kongzhi.v_longdan.elementAt(v_dian.elementAt(i).y).pos.y;
			for (int j2 = kongzhi.v_longdan.size()-1; j2 >=0 ; j2--) {
				if (kongzhi.v_longdan.elementAt(j2).hp>0) {
					if (kongzhi.v_longdan.elementAt(j2).id==id) {
						if (kongzhi.v_longdan.elementAt(j2).pos.x==x) {
							if (gj.PD_jl(x, y, kongzhi.v_longdan.elementAt(j2).pos.x, kongzhi.v_longdan.elementAt(j2).pos.y, kongzhi.danlongdan.h+2)) {
								v_dian.addElement(new YQ_dian(id, j2));
								kongzhi.v_longdan.elementAt(j2).jianxue(kongzhi.v_longdan.elementAt(j2).hp);
							}
						}
					}
				}
			}
			for (int j2 = kongzhi.v_longdan.size()-1; j2 >=0 ; j2--) {
				if (kongzhi.v_longdan.elementAt(j2).hp>0) {
					if (kongzhi.v_longdan.elementAt(j2).id==id) {
						if (kongzhi.v_longdan.elementAt(j2).pos.y==y) {
							if (gj.PD_jl(x, y, kongzhi.v_longdan.elementAt(j2).pos.x, kongzhi.v_longdan.elementAt(j2).pos.y, kongzhi.danlongdan.h+2)) {
								v_dian.addElement(new YQ_dian(id, j2));
								kongzhi.v_longdan.elementAt(j2).jianxue(kongzhi.v_longdan.elementAt(j2).hp);
							}
						}
					}
				}
			}
		}
		v_dian.removeAllElements();
	}
	/**
	 * Draws back to front: background, HUD, door, torches, eggs, aiming line, warnings, skill,
	 * turret, buttons, items, effects, then the overlays. juqing is drawn last, so it sits on top.
	 */
	public void Paint(){
		gj.HZ_jx(0);
		
		switch (JD) {
		case 0:
			img_fengmian.xianshi();
			
			yun_x--;
			if (yun_x<-img_yun.img_w) {
				if(gj.HQ_suiji(0, 100)==0){
					yun_x=YY_QJ.PMW;
				}
			}
			img_yun.xianshi(yun_x, YQ_GJ.sf(40), 0, 0);
			
			
			
			img_touxiangkuang.xianshi(YQ_GJ.sf(17), YQ_GJ.sf(30));
			// While the skill recharges, the portrait is held on its last frame and the shadow is
			// drawn as a bar of jineng_t out of jineng_t_max.
			if (jineng_t==0) {
				img_touxiang.xianshi();
			}else{
				img_touxiang.zhen_n(img_touxiang.zhen_max);
				img_touxiang.xianshi();
				img_touxiang_n.jindutiao(jineng_t, jineng_t_max, false);
				img_touxiang_n.xianshi();
			}
			img_jinbiUI.xianshi();
			fenshu.xianshi(jinbi, img_jinbiUI.img_cj.x+YQ_GJ.sf(138), img_jinbiUI.img_cj.y+YQ_GJ.sf(43), 1, 1);
			guanshu.xianshi(guan, img_touxiangkuang.img_cj.x+YQ_GJ.sf(65), img_touxiangkuang.img_cj.y+YQ_GJ.sf(54), 1, 1);
			
	
			damen.Paint();
			huoju(YQ_GJ.sf(20), YQ_GJ.sf(246));
			huoju(YQ_GJ.sf(460), YQ_GJ.sf(246));
			huoju(YQ_GJ.sf(10), YQ_GJ.sf(350));
			huoju(YQ_GJ.sf(470), YQ_GJ.sf(350));
			
			kongzhi.Paint();
			
			if (miaozhun_k==1) {
				for (int i = 0; i < miaozhun_v.size(); i++) {
					if (miaozhun_v.elementAt(i).x!=0&&miaozhun_v.elementAt(i).y!=0) {
						miaozhun.xianshi(miaozhun_v.elementAt(i).x, miaozhun_v.elementAt(i).y, 1, 1);
					}
				}
			}
			if (dongjie_t>0) {
				img_dongjie.xianshi();
			}
			if (wz_y>=YQ_GJ.sf(500)) {
				img_jinggao.xianshi(0,YQ_GJ.sf(529));
				// The alarm plays only when the warning animation is on frame 0, so once per loop
				// of its frames rather than every frame.
				if (img_jinggao.zhen==0) {
					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_jingbao);
				}
			}
			
			jineng.Paint();

			paotai.Paint();
			
			an_caidan.xianshi();
			an_shangdian.xianshi();
			daoju.Paint();
			texiao.Paint();
			if (jinengtuodong) {
				img_jinengfanwei.xianshi(jineng_wz.x, jineng_wz.y, 1, 1);
			}
			if (shangdian._k) {
				shangdian.Paint();
			}
			// The level-complete and game-over panels draw the same score, level and continue
			// button; only game over adds the main-menu button. The buttons are repositioned every
			// frame relative to img_chengji.
			if (chengji_k==1) {
				YY_QJ.game.huiping();
				img_chengji.xianshi();
				fenshu.xianshi(zongfen, img_chengji.img_cj.x+YQ_GJ.sf(175), img_chengji.img_cj.y+YQ_GJ.sf(240), 1, 1);
				dengji.xianshi(guan, img_chengji.img_cj.x+YQ_GJ.sf(168), img_chengji.img_cj.y+YQ_GJ.sf(345), 1, 1);
				an_jixu.weizhi(img_chengji.img_cj.x+YQ_GJ.sf(106), img_chengji.img_cj.y+YQ_GJ.sf(388), 1, 1);
				an_jixu.xianshi();
			}
			if (chengji_k==2) {
				YY_QJ.game.huiping();
				img_chengji.xianshi();
				fenshu.xianshi(zongfen, img_chengji.img_cj.x+YQ_GJ.sf(175), img_chengji.img_cj.y+YQ_GJ.sf(240), 1, 1);
				dengji.xianshi(guan, img_chengji.img_cj.x+YQ_GJ.sf(168), img_chengji.img_cj.y+YQ_GJ.sf(345), 1, 1);
				an_jixu.weizhi(img_chengji.img_cj.x+YQ_GJ.sf(106), img_chengji.img_cj.y+YQ_GJ.sf(388), 1, 1);
				an_jixu.xianshi();
				an_zhucaidan.weizhi(img_chengji.img_cj.x+YQ_GJ.sf(182), img_chengji.img_cj.y+YQ_GJ.sf(388), 1, 1);
				an_zhucaidan.xianshi();
			}
			if (jiaoxue._k) {
				jiaoxue.Paint();
			}
			if (neicaidan._k) {
				neicaidan.Paint();
			}
			if (juqing.juqing_k) {
				juqing.Paint();
			}
			break;
		}
	}
	/**
	 * Draws a torch with its flame above it, offset from the given base point.
	 */
	private void huoju(int x,int y) {
		img_huoju.xianshi(x, y-YQ_GJ.sf(77), 1, 0);
		img_huo.xianshi(x, y-YQ_GJ.sf(92), 1, 1);
	}
	/**
	 * In gameplay, a press inside qu arms firing and, if miaozhun_k is 0, starts aiming at that
	 * point. A press on the portrait starts the skill drag only when jineng_t is 0.
	 */
	public void cp_anxia(int x,int y){
		if (juqing.juqing_k) {//检查是否有剧情要播放
			juqing.cp_anxia(x, y);
		}else{
		switch (JD) {
		case 0:
			if (neicaidan._k) {
				neicaidan.cp_anxia(x, y);
			}else if (shangdian._k) {
				shangdian.cp_anxia(x, y);
			}else if(chengji_k==1){
				an_jixu.cp_anxia(x, y);
			}else if(chengji_k==2){
				an_jixu.cp_anxia(x, y);
				an_zhucaidan.cp_anxia(x, y);
			}else{
			an_caidan.cp_anxia(x, y);
			an_shangdian.cp_anxia(x, y);
			
			if (qu.panduan(x, y, 1, 1)) {
				fashe = true;
			}else{
				fashe = false;
			}
			if (img_touxiang.img_cj.panduan(x, y, 1, 1)) {
				if (jineng_t==0) {
					jinengtuodong = true;
					jineng_wz.fuzhi(x, y);
				}
			}
			daoju.cp_anxia(x, y);
			if (miaozhun_k==0) {
				if (qu.panduan(x, y, 1, 1)) {
					miaozhun_k =1;
					dianji_x = x;
					dianji_y = y;
				}
			}
			}
			break;
		}
		}
	}
	/**
	 * Leaving qu during a drag cancels firing for the rest of the touch, and it turns aiming from
	 * 1 back to 0.
	 */
	public void cp_tuodong(int x,int y){
		if (juqing.juqing_k) {//检查是否有剧情要播放
			juqing.cp_tuodong(x, y);
		}else{
		switch (JD) {
		case 0:
			if (neicaidan._k) {
				neicaidan.cp_tuodong(x, y);
			}else if (shangdian._k) {
				shangdian.cp_tuodong(x, y);
			}else if(chengji_k==1){
				an_jixu.cp_tuodong(x, y);
			}else if(chengji_k==2){
				an_jixu.cp_tuodong(x, y);
				an_zhucaidan.cp_tuodong(x, y);
			}else{
			an_caidan.cp_tuodong(x, y);
			an_shangdian.cp_tuodong(x, y);
			if (fashe) {
				if (qu.panduan(x, y, 1, 1)) {
					fashe = true;
				}else{
					fashe = false;
				}
			}
			if (jinengtuodong) {
				jineng_wz.fuzhi(x, y);
			}
			daoju.cp_tuodong(x, y);
			if (miaozhun_k==1) {
				if (qu.panduan(x, y, 1, 1)) {
					dianji_x = x;
					dianji_y = y;
				}else{
					miaozhun_k=0;
				}
			}
			}
			break;
		}
		}
	}
	/**
	 * Fires at the release point only if fashe survived the whole touch and the release is inside
	 * qu. On the results panels, continue after a level win increments guan and re-runs chushihua,
	 * while after a loss it calls YY_QJ.game.loading(1), and the main-menu button calls
	 * loading(0).
	 */
	public void cp_fangkai(int x,int y){
		if (juqing.juqing_k) {//检查是否有剧情要播放
			juqing.cp_fangkai(x, y);
		}else{
		switch (JD) {
		case 0:
			if (neicaidan._k) {
				neicaidan.cp_fangkai(x, y);
			}else if (shangdian._k) {
				shangdian.cp_fangkai(x, y);
			}else if(chengji_k==1){
				if (an_jixu.cp_fangkai(x, y)) {
					guan++;
					this.chushihua();
				}
			}else if(chengji_k==2){
				if (an_jixu.cp_fangkai(x, y)) {
					YY_QJ.game.loading(1);
				}
				if (an_zhucaidan.cp_fangkai(x, y)) {
					YY_QJ.game.loading(0);
				}
			}else{
			if (an_caidan.cp_fangkai(x, y)) {
				neicaidan.dakai();
			}
			if(an_shangdian.cp_fangkai(x, y)){
				shangdian.dakai();
			}
			if (fashe) {
				if (qu.panduan(x, y, 1, 1)) {
					fashe = true;
				}else{
					fashe = false;
				}
			}
			if (fashe) {
				paotai.fashezidan(x,y);
			}
			if (jinengtuodong) {
				jineng_wz.fuzhi(x, y);
				if (qu.panduan(x, y, 1, 1)) {
					jineng_t = jineng_t_max;
					jinengtuodong = false;
					jineng.kaiqi();
				}else{
					jinengtuodong = false;
				}
			}
			daoju.cp_fangkai(x, y);
			if (miaozhun_k==1) {
				if (qu.panduan(x, y, 1, 1)) {
					// Releasing inside qu ends aiming for good (99); releasing outside re-arms it
					// (0). Either way the line is cleared.
					miaozhun_k=99;
				}else{
					miaozhun_k=0;
				}
				miaozhun_v.removeAllElements();
			}
			}
			break;
		}
		}
	}
	/**
	 * Ignored while juqing plays or the level-complete panel is up. On game over it calls
	 * YY_QJ.game.loading(0); otherwise it opens the in-game menu.
	 */
	public void fanhuijian(){
		if (juqing.juqing_k) {//检查是否有剧情要播放
		}else{
		switch (JD) {
		case 0:
			if (neicaidan._k) {
				neicaidan.fanhuijian();
			}else if (shangdian._k) {
				shangdian.fanhuijian();
			}else if(chengji_k==1){
				
			}else if(chengji_k==2){
				YY_QJ.game.loading(0);
			}else{
			neicaidan.dakai();
			}
			break;
		}
		}
	}
	/**
	 * Forwarded only to an open neicaidan or shangdian.
	 */
	public void caidanjian(){
		if (juqing.juqing_k) {//检查是否有剧情要播放
		}else{
		switch (JD) {
		case 0:
			if (neicaidan._k) {
				neicaidan.caidanjian();
			}else if (shangdian._k) {
				shangdian.caidanjian();
			}
			break;
		}
		}
	}
	/**
	 * Sets YY_QJ.zanting before showing the dialog. Both buttons clear it, and confirm also calls
	 * YY_QJ.game.loading(0).
	 */
	public void fanhuizhucaidan(){
		YY_QJ.zanting=true;
		AlertDialog alertDialog = new AlertDialog.Builder(Activity_Main.main_Activity)
		.setTitle(R.string.app_name)
		.setMessage(R.string.ts_fanhuizhucaidan)
		.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TS_LOG.TX("弹框", "确定");
				YY_QJ.game.loading(0);
				YY_QJ.zanting = false;
			}
		})		
		.setNegativeButton(R.string.quxiao, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TS_LOG.TX("弹框", "取消");
				YY_QJ.zanting = false;
			}
		}).create();//创建对话框
		alertDialog.show();
		
	}
}
