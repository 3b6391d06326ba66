/*
 * Keeps three item slots at fixed positions, each holding an index into six item images and a
 * count. A drag takes an item out of a slot: cp_anxia picks the slot, cp_tuodong moves it with the
 * finger, and cp_fangkai uses or discards it depending on where it is released. Paint draws each
 * slot's base, its item at the slot or under the finger, and the count.
 */
package com.android.buluo;

/******************************************************************************/
/***************************道具类*********************************************/
/******************************************************************************/
public class _daoju {

	YQ_image[] daoju=new YQ_image[6];//道具图片
	YQ_dian[] wz=new YQ_dian[3];//插口位置
	int[] shuliang=new int[3];
	/**
	 * 99 marks an empty slot; other values index daoju.
	 */
	int[] id={99,99,99};//插槽中道具ID
	/**
	 * Slot being dragged, or 99 when no drag is active; the drag and release handlers do nothing
	 * while it is 99.
	 */
	int dianji_n=99;
	YQ_dian dianji_wz=new YQ_dian();//点击位置
	YQ_image dizuo;
	YQ_shuzi shuliang_sz;
	public _daoju(){
		dizuo=new YQ_image(YQ_image.bitmap(R.drawable.daoju_dizuo, false),1,true,false);
		dizuo.zhen_suofang();
		daoju[0]=new YQ_image(YQ_image.bitmap(R.drawable.daoju1, true));
		daoju[1]=new YQ_image(YQ_image.bitmap(R.drawable.daoju2, true));
		daoju[2]=new YQ_image(YQ_image.bitmap(R.drawable.daoju3, true));
		daoju[3]=new YQ_image(YQ_image.bitmap(R.drawable.daoju4, true));
		daoju[4]=new YQ_image(YQ_image.bitmap(R.drawable.daoju5, true));
		daoju[5]=new YQ_image(YQ_image.bitmap(R.drawable.daoju6, true));
		wz[0]=new YQ_dian(YQ_GJ.sf(322),YQ_GJ.sf(685));
		wz[1]=new YQ_dian(YQ_GJ.sf(385), YQ_GJ.sf(685));
		wz[2]=new YQ_dian(YQ_GJ.sf(447), YQ_GJ.sf(685));
		shuliang_sz=new YQ_shuzi(R.drawable.shuzi2);
		for(int i=0;i<shuliang.length;i++){
			shuliang[i]=0;
		}
	}
	
	public void shifang(){
		if(dizuo!=null){
			dizuo.shifang();
			dizuo=null;
		}
		for(int i=0;i<daoju.length;i++){
			if(daoju[i]!=null){
				daoju[i].shifang();
				daoju[i]=null;
			}
		}
		if(shuliang_sz!=null){
			shuliang_sz.img.shifang();
			shuliang_sz=null;
		}
	}
	
	public void move(){
		
	}
	
	public void Paint(){
		for(int i=0;i<wz.length;i++){
			dizuo.xianshi(wz[i].x, wz[i].y, 1, 1);	
			if(id[i]!=99){
				if(dianji_n!=i){
					daoju[id[i]].xianshi(wz[i].x, wz[i].y-YQ_GJ.sf(3), 1, 1);
				}else{
					daoju[id[i]].xianshi(dianji_wz.x, dianji_wz.y, 1, 1);
				}
			}
			shuliang_sz.xianshi(shuliang[i], dizuo.img_cj.x+YQ_GJ.sf(32), dizuo.img_cj.y+YQ_GJ.sf(55), 1, 1);
		}
	}
	
	public void cp_anxia(int x, int y) {
		if(dianji_n==99){
			for(int i=0;i<wz.length;i++){
				// Stops at the first slot within sf(30) of the touch; if that slot is empty, no
				// drag starts.
				if( YY_QJ.game.gj.PD_jl(wz[i].x, wz[i].y, x, y, YQ_GJ.sf(30))){
					if(id[i]!=99){
						dianji_n=i;
						dianji_wz.fuzhi(x, y);
					}
					break;
				}
			}
		}
	}

	public void cp_tuodong(int x, int y) {
		if(dianji_n!=99){//如果当前手指有装备的话。
			dianji_wz.fuzhi(x, y);
		}
	}

	public void cp_fangkai(int x, int y) {
		if(dianji_n!=99){//如果当前手指有装备的话。
			dianji_wz.fuzhi(x, y);
			// Release below sf(640) uses the item, and anywhere higher discards the whole stack. A
			// use consumes one only if the target is free: id 3 needs miaozhun_k at 99, and other
			// ids need shitou_zhu_id other than 99 and load id+10, so id 2 gives 12. The sound
			// plays either way.
			if(dianji_wz.y>YQ_GJ.sf(640)){//使用装备
				if(id[dianji_n]==3){//如果是准星
					if(YY_QJ.game.neirong.miaozhun_k==99){//如果没启用
					   YY_QJ.game.neirong.miaozhun_k=0;//启用准星
					   shuliang[dianji_n]--;
					   if(shuliang[dianji_n]<=0){//如果道具数量用完
						   id[dianji_n]=99;//清空道具栏这个位置
					   }
					}
				}else{//其他道具
					if(YY_QJ.game.neirong.paotai.shitou_zhu_id!=99){
						YY_QJ.game.neirong.paotai.shitou_zhu_id= id[dianji_n]+10;//炮台装填该道具
						shuliang[dianji_n]--;
						if(shuliang[dianji_n]<=0){//如果道具数量用完
							   id[dianji_n]=99;//清空道具栏这个位置
						 }
					} 
				  
				}
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_daojugenghuan);
			}else{//丢弃装备
				id[dianji_n]=99;
				shuliang[dianji_n]=0;
			}
			dianji_n=99;
		}
	}

}
