/*
 * Moves one projectile per move() call: TX_yxz is given wz1 as both input and output, with step s
 * and angle 360 − jiaodu. The projectile bounces off the left and right edges of neirong.qu,
 * leaves a trail effect, and sets siwang once it reaches the top edge. Paint chooses an animation
 * frame or an item image by id.
 */
package com.android.buluo;

public class _zidan {
	YQ_dian wz1=new YQ_dian();
	int jiaodu=0;
	int id=0;
	int s=YQ_GJ.sf(25);
	boolean siwang=false;

	public _zidan(int id,YQ_dian pos,int jiaodu){
		this.id=id;
		this.wz1.fuzhi(pos);
		this.jiaodu=jiaodu;
	}
	
	public void shifang(){
		
	}
	
	public void move(){
		//运动
		YY_QJ.game.gj.TX_yxz(wz1, wz1, s, 360-jiaodu);
		if(wz1.x<=YY_QJ.game.neirong.qu.x){
			wz1.x=YY_QJ.game.neirong.qu.x;
			// Mirrors the horizontal direction, so 60 becomes 120.
			jiaodu=180-jiaodu;
		}
		if(wz1.x>=YY_QJ.game.neirong.qu.x+YY_QJ.game.neirong.qu.w){
			wz1.x=YY_QJ.game.neirong.qu.x+YY_QJ.game.neirong.qu.w;
			jiaodu=180-jiaodu;
		}
		//特效
		YY_QJ.game.neirong.texiao.gouzao_kuosan(wz1.x,wz1.y);
		
		
		if(wz1.y<=YY_QJ.game.neirong.qu.y){
			siwang=true;
		}
		
	}
	
	public void Paint(){
		if(id<10){
		   YY_QJ.game.neirong.paotai.img_shitou.zhen_n(id);
		   YY_QJ.game.neirong.paotai.img_shitou.xianshi(wz1.x, wz1.y, 1, 1);
		}else{
		   YY_QJ.game.neirong.paotai.img_daoju_shitou[id-10].xianshi(wz1.x, wz1.y, 1, 1);
		}
		
	}
}
