/*
 * Runs the enemy side of a three-column battle: a list of _long_v units and a list of their
 * projectiles. move() is the per-tick step. It spawns units on a timer or when the boss's HP
 * crosses thresholds, then advances every unit and projectile. It applies projectile hits to
 * soldiers in bing.v_bing or to renwuHP, and finally rebuilds the paixu draw order. Paint() draws
 * units in that order, then projectiles. All battle state is read and written through
 * YY_QJ.game.neirong2.
 */
package com.android.buluo;

import java.util.Vector;

public class _long
{
	/**
	 * The four animation arrays are filled per unit kind in the constructor; slots 1 and 2 of
	 * img_gongji stay null.
	 */
	YQ_image[] img_chuchang = new YQ_image[5];
	YQ_image[] img_daiji = new YQ_image[5];
	YQ_image[] img_zoulu = new YQ_image[5];
	YQ_image[] img_gongji = new YQ_image[5];
	/**
	 * Shared spawn y for every new unit; only the x varies, taken from neirong2.chubingwz by
	 * column.
	 */
	int chubing_y = YQ_GJ.sf(205);
	Vector<_long_v> v_long = new Vector<_long_v>();
	/**
	 * Spawn timer; each time its move() returns true, move() calls shengcheng() once.
	 */
	YQ_yanchi shengcheng = new YQ_yanchi(100);
	YQ_image img_jiansu;
	YQ_image img_dahuoqiu;
	YQ_image img_bingci;
	YQ_image img_xiaoroubingci;
	YQ_image img_tuhuo;
	YQ_image img_chuizi;
	/**
	 * Live projectiles: w holds the projectile kind (1 to 4) and, for kind 4, h is used as an
	 * animation frame counter.
	 */
	Vector<YQ_juxing> v_zidan = new Vector<YQ_juxing>();
	/**
	 * Indices into v_long sorted by ascending y; rebuilt at the end of every move() and null while
	 * v_long is empty.
	 */
	int[] paixu;
	public _long()
	{
		// Every image gets zhen_suofang() right after construction, so any added image needs the
		// same call.
		img_chuchang[0] = new YQ_image(YQ_image.bitmap( R.drawable.long1_chuchang,false), 3, true,false);
		img_chuchang[0].zhen_suofang();
		img_daiji[0] = new YQ_image(YQ_image.bitmap( R.drawable.long1_yidong,false), 4, true,false);
		img_daiji[0].zhen_suofang();
		img_zoulu[0] = new YQ_image(YQ_image.bitmap( R.drawable.long1_yidong,false), 4, true,false);
		img_zoulu[0].zhen_suofang();
		img_gongji[0] = new YQ_image(YQ_image.bitmap( R.drawable.dan21_tudan,false), 5, true,false);
		img_gongji[0].zhen_suofang();
		
		img_chuchang[1] = new YQ_image(YQ_image.bitmap( R.drawable.long2_chuchang,false), 3, true,false);
		img_chuchang[1].zhen_suofang();
		img_daiji[1] = new YQ_image(YQ_image.bitmap( R.drawable.long2_yidong,false), 4, true,false);
		img_daiji[1].zhen_suofang();
		img_zoulu[1] = new YQ_image(YQ_image.bitmap( R.drawable.long2_yidong,false), 4, true,false);
		img_zoulu[1].zhen_suofang();
		
		img_chuchang[2] = new YQ_image(YQ_image.bitmap( R.drawable.long3_chuchang,false), 3, true,false);
		img_chuchang[2].zhen_suofang();
		img_daiji[2] = new YQ_image(YQ_image.bitmap( R.drawable.long3_yidong,false), 4, true,false);
		img_daiji[2].zhen_suofang();
		img_zoulu[2] = new YQ_image(YQ_image.bitmap( R.drawable.long3_yidong,false), 4, true,false);
		img_zoulu[2].zhen_suofang();
		
		//狼
		img_chuchang[3] = new YQ_image(YQ_image.bitmap( R.drawable.dan20_chuchang,false), 3, true,false);
		img_chuchang[3].zhen_suofang();
		img_daiji[3] = new YQ_image(YQ_image.bitmap( R.drawable.dan20_daiji,false), 2, true,false);
		img_daiji[3].zhen_suofang();
		img_zoulu[3] = new YQ_image(YQ_image.bitmap( R.drawable.dan20_zoulu,false), 4, true,false);
		img_zoulu[3].zhen_suofang();
		img_gongji[3] = new YQ_image(YQ_image.bitmap( R.drawable.dan20_zhaohuo,false), 3, true,false);
		img_gongji[3].zhen_suofang();
		//牛1
		img_chuchang[4] = new YQ_image(YQ_image.bitmap( R.drawable.dan21_chuchang,false), 3, true,false);
		img_chuchang[4].zhen_suofang();
		img_daiji[4] = new YQ_image(YQ_image.bitmap( R.drawable.dan21_daiji,false), 2, true,false);
		img_daiji[4].zhen_suofang();
		img_zoulu[4] = new YQ_image(YQ_image.bitmap( R.drawable.dan21_zoulu,false), 4, true,false);
		img_zoulu[4].zhen_suofang();
		
		img_gongji[4] = new YQ_image(YQ_image.bitmap( R.drawable.darougongji,false), 3, true,false);
		img_gongji[4].zhen_suofang();
		
		img_jiansu = new YQ_image(YQ_image.bitmap( R.drawable.dan21_chudan,false), 5, true,false);
		img_jiansu.zhen_suofang();
		img_dahuoqiu = new YQ_image(YQ_image.bitmap( R.drawable.dahuoqiu,false), 1, true,false);
		img_dahuoqiu.zhen_suofang();
		
		img_bingci = new YQ_image(YQ_image.bitmap( R.drawable.bingci,false), 1, true,false);
		img_bingci.zhen_suofang();
		
		img_xiaoroubingci = new YQ_image(YQ_image.bitmap( R.drawable.xiaoroubingci,false), 1, true,false);
		img_xiaoroubingci.zhen_suofang();
		
		img_tuhuo = new YQ_image(YQ_image.bitmap( R.drawable.tuhuo,false), 4, true,false);
		img_tuhuo.zhen_suofang();
		img_chuizi = new YQ_image(YQ_image.bitmap( R.drawable.chuizi,false), 2, true,false);
		img_chuizi.zhen_suofang();
		
		
		
	}
	public void shifang()
	{
		// Only the unit list is cleared; v_zidan and the last paixu are kept, which is why
		// xianshibing() checks each index against v_long.size().
		v_long.removeAllElements();
		
	}
	//随机在一列生成一只龙
	public void shengcheng()
	{
		// The roll picks the kind: 10 or less spawns nothing, 11–50 kind 3, 51–70 kind 4, 71–90
		// kind 1, 91–95 kind 5, and anything higher kind 2.
		int jilv = YY_QJ.game.gj.HQ_suiji(0, 100);
		if(jilv>10)
		{
			if(jilv <= 50)//狼
			{
				// Column index into chubingwz; the same random-column step is repeated in each
				// branch.
				int x = YY_QJ.game.gj.HQ_suiji(0, 2);
				v_long.add(new _long_v(3,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[x][0],
						chubing_y)));
			}
			else if(jilv <= 70)//牛1
			{
				int x = YY_QJ.game.gj.HQ_suiji(0, 2);
				v_long.add(new _long_v(4,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[x][0],
						chubing_y)));
			}
			else if(jilv <= 90)//激冰龙次
			{
				int x = YY_QJ.game.gj.HQ_suiji(0, 2);
				v_long.add(new _long_v(1,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[x][0],
						chubing_y)));
			}
			else if(jilv <= 95)//锤子龙
			{
				int x = YY_QJ.game.gj.HQ_suiji(0, 2);
				v_long.add(new _long_v(5,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[x][0],
						chubing_y)));
			}
			else if(jilv <= 100)//小肉龙次
			{
				int x = YY_QJ.game.gj.HQ_suiji(0, 2);
				v_long.add(new _long_v(2,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[x][0],
						chubing_y)));
			}
		}
	}
	
	//攻击力
	public int APjisuan(int n)
	{
		// Damage grows with the level neirong2.guan; for guan = 10 the cases give 4, 11, 6, 8 and
		// 3, and any other n returns 0.
		int AP = 0;
		switch(n)
		{
		case 1:
			AP = (int)(YY_QJ.game.neirong2.guan*0.3+1);
			break;
		case 2:
			AP = (int)(YY_QJ.game.neirong2.guan*1+1);
			break;
		case 3:
			AP = (int)(YY_QJ.game.neirong2.guan*0.5+1);
			break;
		case 4:
			AP = (int)(YY_QJ.game.neirong2.guan*0.7+1);
			break;
		case 5:
			AP = (int)(YY_QJ.game.neirong2.guan*0.2+1);
			break;
		}
		return AP;
	}
	
	//生成一排龙
	public void shengchengyipailong()
	{
		// Unlike shengcheng(), every roll spawns a unit, exactly one per column 0 to 2.
		for(int i=0;i<3;i++)
		{
			int jilv = YY_QJ.game.gj.HQ_suiji(0, 100);
			if(jilv <= 50)//狼
			{
				v_long.add(new _long_v(3,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[i][0],
						chubing_y)));
			}
			else if(jilv <= 70)//牛1
			{
				v_long.add(new _long_v(4,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[i][0],
						chubing_y)));
			}
			else if(jilv <= 90)//激冰龙次
			{
				v_long.add(new _long_v(1,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[i][0],
						chubing_y)));
			}
			else if(jilv <= 95)//锤子龙
			{
				v_long.add(new _long_v(5,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[i][0],
						chubing_y)));
			}
			else if(jilv <= 100)//小肉龙次
			{
				v_long.add(new _long_v(2,new YQ_dian(
						YY_QJ.game.neirong2.chubingwz[i][0],
						chubing_y)));
			}
		}
	}
	
	
	/**
	 * 0 means no threshold rows spawned yet, 1 means the half-HP row was added, 2 means the
	 * quarter-HP rows were added too.
	 */
	int longxue_jd = 0;//判断龙血是否达到阶段1和阶段2的血量
	public void move()
	{
		if( shengcheng.move() )
		{
			shengcheng();
		}
		//如果boss血低于1/2，就出现1排龙
		//如果boss血低于1/4，就再出现两排龙
		if(YY_QJ.game.neirong2.guaiHP < YY_QJ.game.neirong2.guaiHP_max/4)
		{
			if(longxue_jd < 2)
			{
				if(longxue_jd == 0){shengchengyipailong();}//一下掉过了1/2，那一排也补上
				longxue_jd = 2;
				for(int i =0;i<2;i++)
				{
					shengchengyipailong();
				}
			}
		}
		else if(YY_QJ.game.neirong2.guaiHP < YY_QJ.game.neirong2.guaiHP_max/2)
		{
			if(longxue_jd == 0)
			{
				longxue_jd = 1;
				for(int i =0;i<1;i++)
				{
					shengchengyipailong();
				}
			}
		}
		else
		{
			//回血了所以要重置条件
			longxue_jd = 0;
		}
		
		
		
		// Units move before projectiles, and paixu() runs last so the draw order reflects this
		// tick's positions.
		for( int i = v_long.size()-1;i>=0;i-- )
		{
			v_long.elementAt(i).move();
		}
		//子弹值的移动
		for( int i = v_zidan.size()-1;i>=0;i-- )
		{
			boolean renwu = false;
			switch(v_zidan.elementAt(i).w)
			{
			case 1:
				v_zidan.elementAt(i).y += 10;
				
				//判定是否打到兵
				if(YY_QJ.game.neirong2.bing.paixu != null)
				{
					for(int j = 0;j<YY_QJ.game.neirong2.bing.paixu.length;j++)
					{
						// Soldiers are checked in bing's own paixu order; k is checked against the
						// current v_bing size because that order can be older than the list.
						int k = YY_QJ.game.neirong2.bing.paixu[j];
						if(k<YY_QJ.game.neirong2.bing.v_bing.size())
						{
							// A hit needs the exact same x, meaning the same column. The y test is
							// one-sided: any bullet no more than one image height above the
							// soldier's y counts.
							if(YY_QJ.game.neirong2.bing.v_bing.elementAt(k).wz.x == 
								v_zidan.elementAt(i).x)
							{
								//判断他们的y轴差是否小于一个子弹高度
								if(YY_QJ.game.neirong2.bing.v_bing.elementAt(k).wz.y -
									v_zidan.elementAt(i).y <= img_dahuoqiu.img_h)
								{
									//击中士兵
									//减兵的血量
									GameState_unused_guard:
									{
									}
									// Kind 1 projectiles deal APjisuan(2) damage; kinds 2 and 3
									// below use APjisuan(1) and APjisuan(3).
									YY_QJ.game.neirong2.bing.v_bing.elementAt(k).shoushang(this.APjisuan(2));
									// renwu marks that the bullet is gone, so the lower check
									// skips elementAt(i) on a removed index.
									renwu = true;
									//移除子弹
									v_zidan.remove(i);
									break;
								}
							}
						}
					}
				}
				if(!renwu)
				{
					//如果子弹接近出兵位置
					if(YY_QJ.game.neirong2.bing.chubing_y -
							v_zidan.elementAt(i).y <= img_dahuoqiu.img_h/2)
					{
						// Column defaults to 0 when x matches no chubingwz entry; a later match
						// overwrites an earlier one.
						int n = 0;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[0][0])
							n = 0;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[1][0])
							n = 1;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[2][0])
							n = 2;
						//判断是否队伍有东方紫兵
						if( YY_QJ.game.neirong2.bingdongfangzi_t[n]<=0 )
						{
							YY_QJ.game.neirong2.renwuHP -= this.APjisuan(2);
						}
						v_zidan.remove(i);
					}
				}
				break;
			case 2:
				v_zidan.elementAt(i).y += 10;
				
				//判定是否打到兵
				if(YY_QJ.game.neirong2.bing.paixu != null)
				{
					for(int j = 0;j<YY_QJ.game.neirong2.bing.paixu.length;j++)
					{
						int k = YY_QJ.game.neirong2.bing.paixu[j];
						if(k<YY_QJ.game.neirong2.bing.v_bing.size())
						{
							if(YY_QJ.game.neirong2.bing.v_bing.elementAt(k).wz.x == 
								v_zidan.elementAt(i).x)
							{
								//判断他们的y轴差是否小于一个子弹高度
								if(YY_QJ.game.neirong2.bing.v_bing.elementAt(k).wz.y -
									v_zidan.elementAt(i).y <= img_bingci.img_h)
								{
									//击中士兵
									YY_QJ.game.neirong2.bing.v_bing.elementAt(k).shoushang(this.APjisuan(1));
									renwu = true;
									//移除子弹
									v_zidan.remove(i);
									break;
								}
							}
						}
					}
				}
				if(!renwu)
				{
					//如果子弹接近出兵位置
					if(YY_QJ.game.neirong2.bing.chubing_y -
							v_zidan.elementAt(i).y <= img_bingci.img_h/2)
					{
						//判定子弹是否打到人物
						int n = 0;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[0][0])
							n = 0;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[1][0])
							n = 1;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[2][0])
							n = 2;
						//判断是否队伍有东方紫兵
						if( YY_QJ.game.neirong2.bingdongfangzi_t[n]<=0 )
						{
							YY_QJ.game.neirong2.renwuHP -= this.APjisuan(1);
						}
						
						v_zidan.remove(i);
					}
				}
				break;
			case 3:
				v_zidan.elementAt(i).y += 10;
				
				//判定是否打到兵
				if(YY_QJ.game.neirong2.bing.paixu != null)
				{
					for(int j = 0;j<YY_QJ.game.neirong2.bing.paixu.length;j++)
					{
						int k = YY_QJ.game.neirong2.bing.paixu[j];
						if(k<YY_QJ.game.neirong2.bing.v_bing.size())
						{
							if(YY_QJ.game.neirong2.bing.v_bing.elementAt(k).wz.x == 
								v_zidan.elementAt(i).x)
							{
								//判断他们的y轴差是否小于一个子弹高度
								if(YY_QJ.game.neirong2.bing.v_bing.elementAt(k).wz.y -
									v_zidan.elementAt(i).y <= img_xiaoroubingci.img_h)
								{
									//击中士兵
									YY_QJ.game.neirong2.bing.v_bing.elementAt(k).shoushang(this.APjisuan(3));
									renwu = true;
									//移除子弹
									v_zidan.remove(i);
									break;
								}
							}
						}
					}
				}
				if(!renwu)
				{
					//如果子弹接近出兵位置
					if(YY_QJ.game.neirong2.bing.chubing_y -
							v_zidan.elementAt(i).y <= img_xiaoroubingci.img_h)
					{
						//判定子弹是否打到人物
						int n = 0;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[0][0])
							n = 0;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[1][0])
							n = 1;
						if(v_zidan.elementAt(i).x == YY_QJ.game.neirong2.chubingwz[2][0])
							n = 2;
						//判断是否队伍有东方紫兵
						if( YY_QJ.game.neirong2.bingdongfangzi_t[n]<=0 )
						{
							YY_QJ.game.neirong2.renwuHP -= this.APjisuan(3);
						}
						v_zidan.remove(i);
					}
				}
				break;
			case 4:
				// Kind 4 does not move or deal damage here; it only steps its frame and is removed
				// once h passes zhen_max.
				v_zidan.elementAt(i).h++;
				if(v_zidan.elementAt(i).h > img_tuhuo.zhen_max)
				{
					v_zidan.remove(i);
				}
				break;
			}
		}
		// paixu is rebuilt only here, so it can lag behind v_long until the next move().
		paixu();
	}
	public void Paint()
	{
		// Units are drawn before projectiles, so projectiles appear on top.
		xianshibing();
		for(int i = v_zidan.size()-1;i>=0;i--)
		{
			switch(v_zidan.elementAt(i).w)
			{
			case 1:
				img_dahuoqiu.xianshi(v_zidan.elementAt(i).x,
						v_zidan.elementAt(i).y,1,1);
				break;
			case 2:
				img_bingci.xianshi(v_zidan.elementAt(i).x,
						v_zidan.elementAt(i).y,1,1);
				break;
			case 3:
				img_xiaoroubingci.xianshi(v_zidan.elementAt(i).x,
						v_zidan.elementAt(i).y,1,1);
				break;
			case 4:
				// The frame shown is h-1 because h is used as a one-based frame count.
				img_tuhuo.zhen_n(v_zidan.elementAt(i).h-1);
				img_tuhuo.xianshi(v_zidan.elementAt(i).x,
						v_zidan.elementAt(i).y,1,0);
				break;
			}
		}
	}
	private void xianshibing()
	{
		if(paixu!=null)
		{
			for( int i = 0;i < paixu.length;i++ )
			{
				// The guard skips indices left stale if v_long shrank after the last paixu() call.
				if( paixu[i]<v_long.size() )
				{
					v_long.elementAt(paixu[i]).Paint();
				}
			}
		}
	}
	//按y坐标从小到大排序龙的绘制顺序
	private void paixu()
	{
		// Resetting to null first leaves paixu null when v_long is empty, which xianshibing()
		// checks for.
		paixu = null;
		if( v_long.size()>0 )
		{
			int x,y;
			paixu = new int[v_long.size()];
			int[] n = new int[v_long.size()];
			for( int i = 0;i<v_long.size();i++ )
			{
				n[i] = v_long.elementAt(i).wz.y;
				paixu[i] = i;
			}
			// Exchange sort on a copy of the y values, swapping paixu in step. For y = {30, 10,
			// 20} paixu becomes {1, 2, 0}, so lower y is drawn first and units lower on screen
			// overlap it.
			for( int j = 0;j<n.length;j++ )
			{
				for( int i = j+1;i<n.length;i++ )
				{
					if(n[i]<n[j])
					{
						x = n[i];
						n[i] = n[j];
						n[j] = x;
						y = paixu[i];
						paixu[i] = paixu[j];
						paixu[j] = y;
					}
				}
			}
		}
	}
}
