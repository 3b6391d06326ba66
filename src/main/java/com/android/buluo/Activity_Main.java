/*
 * Sets up a full-screen, keep-screen-on window showing a View_game and starts a background timer
 * thread. Lifecycle callbacks set the shared YY_QJ flags and forward pause, resume and release to
 * YY_QJ.game. While YY_Game.GAME is 102 and the game is neither paused nor activated, the thread
 * times ten minutes from YY_QJ.game.jihuo_t, then sets the pause flag and posts a message so
 * MyHandler calls jifei() on the UI thread.
 */
package com.android.buluo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class Activity_Main extends Activity {
	
	/**
	 * Set in onCreate so other code can reach the running activity.
	 */
	public static Activity_Main main_Activity = null;
	String str_Activity_name = "Activity_Main";
	
	View_game game;
	
	MyHandler myHandler;  
	/**
	 * Keeps MyThread looping; only onDestroy sets it false.
	 */
	boolean D2_k = true ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		TS_LOG.TX(str_Activity_name, "创建");
		super.onCreate(savedInstanceState);
		
		main_Activity = this;
		
		//去除标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
		game = new View_game(this);
		
		setContentView(game);
		
		//计费线程
		myHandler = new MyHandler();  	
		// The handler is built first, on the UI thread with no Looper given, so the messages this
		// thread sends run handleMessage on the UI thread.
		MyThread m=new MyThread();
		new Thread(m).start();
	}
	
	
	//back键监听  
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode==KeyEvent.KEYCODE_BACK) {  
        	TS_LOG.TX(str_Activity_name, "返回键按下");
        	game.fanhuijian();
        }else if(keyCode==KeyEvent.KEYCODE_MENU){
        	TS_LOG.TX(str_Activity_name, "菜单键按下");
        	game.caidanjian();
        }
        return false;  
    }   

	
	//重写生命周期
	@Override
	protected void onStart() {
		TS_LOG.TX(str_Activity_name, "开始");
		super.onStart();
	}
	@Override
	protected void onRestart() {
		TS_LOG.TX(str_Activity_name, "重新开始");
		super.onRestart();
	}
	@Override
	protected void onResume() {
		TS_LOG.TX(str_Activity_name, "返回");
		
		// Clearing zanting lets the timer thread count toward the ten-minute limit again.
		YY_QJ.qiehuan = false;
		YY_QJ.zanting = false;
		YY_QJ.game.huanyuan();
		
		super.onResume();
	}
	@Override
	protected void onPause() {
		TS_LOG.TX(str_Activity_name, "暂停");
		
		YY_QJ.qiehuan = true;
		YY_QJ.zanting = true;
		YY_QJ.game.zanting();
		
		super.onPause();
	}
	@Override
	protected void onStop() {
		TS_LOG.TX(str_Activity_name, "停止");
		
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		
		YY_QJ.game.shifang();
		
		YY_QJ.game = null;
		
		// MyThread leaves its loop after its current cycle.
		D2_k = false ;
		
		TS_LOG.TX(str_Activity_name, "销毁");
		super.onDestroy();
	}
	
	@SuppressLint("HandlerLeak")
	class MyHandler extends Handler{  
		  public MyHandler(){  
		  }  
		  
		  public MyHandler(Looper L){  
		      super(L);  
		  }  
		    
		  @Override  
		  public void handleMessage(Message msg) {  
			super.handleMessage(msg);  
			//计费
			 YY_QJ.game.jifei();
		  }  
	}  
	
	class MyThread implements Runnable{  
	  
	  @Override  
	  public void run() {  
		  
		while(D2_k){
			long start = System.currentTimeMillis();
			
			if(YY_Game.GAME == 102){
				//未激活&&未暂停
				if(YY_QJ.zanting == false && YY_QJ.game.duxie.jihuo == false){
					//检测暂停  10分钟暂停通知
					if(YY_QJ.game.jihuo_t == 0){
						YY_QJ.game.jihuo_t = System.currentTimeMillis(); 
					}else{
						// 10*60*1000 is 600000 ms; jihuo_t goes back to 0 so the next cycle
						// restarts the timer, and zanting stays true until onResume clears it.
						if((System.currentTimeMillis() - YY_QJ.game.jihuo_t) > 10*60*1000){
							YY_QJ.zanting = true;
							YY_QJ.game.jihuo_t = 0;
							Message msg = new Message();  
							myHandler.sendMessage(msg);  
						}
					}
				}
			}
			  
			// Yields until YY_QJ.run_t milliseconds have passed since the cycle began, so each
			// check runs about once per run_t.
			while(System.currentTimeMillis() - start < YY_QJ.run_t){			//线程运行周期
				Thread.yield();
			}
			  
		}  
		  
	  }  
	}  

	
	
}
