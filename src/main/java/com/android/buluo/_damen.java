/*
 * Drives a gate through a tick-based state machine. move() advances JD from closed, through
 * rising, to fully open or closing, counting ticks in yanchi_t, and Paint() picks which image to
 * draw for the current JD. damenkaiqi is true only while JD is 3, chushihua() returns the gate to
 * closed, and guanmen() starts closing.
 */
package com.android.buluo;

/******************************************************************************/
/***************************闸门类*********************************************/
/******************************************************************************/
public class _damen {

   YQ_image img_1;
   YQ_image img_2;
   YQ_image img_tishi;
   int JD=0;//闸门状态  
   //0为关闭状态，1为开始升起状态，2为升起状态,3等待关闭状态,4为关闭中
   int yanchi_t=0;
   int yanchi_max=10;
   
   boolean damenkaiqi=false;//大门是否已经开启 true表示已开启
   
   public _damen(){
		img_1=new YQ_image(YQ_image.bitmap(R.drawable.damen_1, false),2,true,false);
		img_1.zhen_suofang();
		img_1.weizhi(0, YQ_GJ.sf(60), 0, 0);
		img_2=new YQ_image(YQ_image.bitmap(R.drawable.damen_2, false),4,true,false);
		img_2.zhen_suofang();
		img_2.weizhi(0, YQ_GJ.sf(60), 0, 0);
		img_tishi=new YQ_image(YQ_image.bitmap(R.drawable.chuguaitishi, true));
		
		chushihua();
   }
   
   public void shifang(){
	   img_1.shifang();
	   img_2.shifang();
	   img_tishi.shifang();
   }
   
   public void chushihua(){
	   yanchi_t=0;
	   JD=0;
	   img_2.zhen_n(0);
   }
   public void guanmen(){
	   JD=4;
   }
   
   public void move(){
	   switch(JD){
	   case 0:
		   // Rising starts once yanchi_t passes 30, that is, after 31 ticks.
		   yanchi_max=30;
		   yanchi_t++;
		   if(yanchi_t>yanchi_max){
			   JD=1;//跳到开始升起状态
			   yanchi_t=0;
		   }
		   damenkaiqi=false;
		   break;
	   case 1:
		   // Flips img_1 between frames 0 and 1 each tick, and after 21 ticks plays s_kaimen.
		   if(img_1.zhen!=0){
			   img_1.zhen_n(0);
		   }else{
			   img_1.zhen_n(1);
		   }
		   yanchi_max=20;
		   yanchi_t++;
		   if(yanchi_t>yanchi_max){
			   JD=2;//跳到升起状态
			   yanchi_t=0;
			   YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_kaimen);
		   }
		   damenkaiqi=false;
		   break;
	   case 2://升起状态
		   // With a limit of 1, img_2 gains a frame every second tick until donghuajieshu()
		   // reports the end.
		   yanchi_max=1;
		   yanchi_t++;
		   if(yanchi_t>yanchi_max){
			   yanchi_t=0;
			   img_2.zhen_n(img_2.zhen+1);
			   if(img_2.donghuajieshu()){//如果动画结束了
				   JD=3;
				   YY_QJ.game.neirong.texiao.gouzao_bianfu();//生成蝙蝠特效
			   }
		   }
		   damenkaiqi=false;
		   break;
	   case 3://已完全张开
		   // Pins img_2 on its last frame so the gate is drawn fully open.
		   img_2.zhen_n(img_2.zhen_max-1);
		   damenkaiqi=true;
		   break;
	   case 4://关闭中
		   // Steps back a frame every second tick and stops at frame 0; JD stays 4 until
		   // chushihua() is called.
		   if(img_2.zhen!=0){
			   yanchi_max=1;
			   yanchi_t++;
			   if(yanchi_t>yanchi_max){
				   yanchi_t=0;
				   img_2.zhen_n(img_2.zhen-1);
			   }
		   }
		   damenkaiqi=false;
		   break;
		   
	   }
   }
   public void Paint(){
	   switch(JD){
	   case 0://关闭状态
	   case 1://开始升起状态
		   img_1.xianshi();
		   break;
	   case 2://升起状态
	   case 4://关闭中
		   img_2.xianshi();
		   break;
	   case 3://完成张开
		   img_2.xianshi();
		   // Reveals img_tishi from the bottom in proportion to t over t_max: img_h 100, t_max 50
		   // and t 25 give n 2 and yy 50, so the region starts 50 pixels down.
		   float n=(float)img_tishi.img_h/YY_QJ.game.neirong.kongzhi.t_max;
		   int yy=(int) ( YY_QJ.game.neirong.kongzhi.t*n);
		   img_tishi.xianshiquyu(YQ_GJ.sf(206), (img_2.img_cj.y+(img_tishi.img_h-yy)), YQ_GJ.sf(206)+img_tishi.img_w, img_2.img_cj.y+YQ_GJ.sf(2)+img_tishi.img_h);
		   img_tishi.xianshi(YQ_GJ.sf(207), img_2.img_cj.y+YQ_GJ.sf(2));
		   
		   break;
	   }
   }
}
