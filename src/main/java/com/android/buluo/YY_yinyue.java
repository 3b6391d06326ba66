/*
 * Plays one looping background track through a MediaPlayer and short effects through a SoundPool
 * holding 30 samples. m_bofang only builds and starts a new player while jiazai is false;
 * m_zanting stops the player and clears the flag, and m_shifang releases it. The constructor loads
 * each effect resource and stores the returned sample id in s_id at the index of its s_ constant.
 * s_bofang looks an index up in s_id and plays it only while YY_QJ.yinxiao is true, and s_shifang
 * unloads every sample and releases the pool.
 */
package com.android.buluo;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class YY_yinyue{

	/**
	 * Null before the first m_bofang and again after m_shifang, so both stop paths check for null
	 * first.
	 */
	private MediaPlayer mMusicPlayer;		// 背景音乐
	
	// 定义特效音效编号
	public static final int s_anjian=0;
	public static final int s_tielian=1;
	public static final int s_jisi=2;
	public static final int s_wushi=3;
	public static final int s_shijiang=4;
	public static final int s_lieshou=5;
	public static final int s_kaimen=6;
	public static final int s_bosssiwang=7;
	public static final int s_bosstudan=8;
	public static final int s_bosstuhuo=9;
	public static final int s_fashe=10;
	public static final int s_shitoubaopo=11;
	public static final int s_jinbi=12;
	public static final int s_zadan=13;
	public static final int s_danliekai=14;
	public static final int s_jisileidian=15;
	public static final int s_wushijineng=16;
	public static final int s_shijiangjineng=17;
	public static final int s_sheshoujineng=18;
	public static final int s_paotaichushitou=19;
	public static final int s_jingbao=20;
	public static final int s_longfeizou=21;
	public static final int s_laoyingjiao=22;
	public static final int s_daojugenghuan=23;
	public static final int s_danshaozhao=24;
	public static final int s_danchenghui=25;
	public static final int s_daojubaozha=26;
	public static final int s_daojubianse=27;
	public static final int s_binggongji=28;
	public static final int s_dahuoqiu=29;
	/**
	 * One past the last effect index, it sizes both s_id and the pool's stream limit, so a new
	 * effect needs its own constant below it and s_max raised by one.
	 */
	public static final int s_max=30;
	
	/**
	 * Each entry is filled in the constructor from SoundPool.load, and s_bofang and s_shifang both
	 * index it by the s_ constants.
	 */
	protected int s_id[]=new int[s_max];		//创建数组保存ID

	private SoundPool sp;
	
	//背景音乐播放--------------------------------------------------
	boolean jiazai=false;
	/**
	 * While jiazai is true, calls do nothing, even with a different resource id. After m_zanting
	 * or m_shifang clears the flag, the next call releases the old player and creates, loops and
	 * starts a new one for id.
	 */
	public void m_bofang(int id) {		
	    if(jiazai==false) { 
			m_zanting(); 		// 如果之前有背景音乐在播放，先停止
			m_shifang();		// 如果之前有背景音乐加载，那么现在就卸载；
			// MediaPlayer.create returns a prepared player, so start can follow directly; the
			// activity in Activity_Main.main_Activity is the context.
			mMusicPlayer = MediaPlayer.create(Activity_Main.main_Activity, id);
			mMusicPlayer.setLooping(true); 	// 设置背景音乐循环播放
			mMusicPlayer.start();			// 开始播放背景音乐
			jiazai=true;
	    }
	}
	
	//暂停背景音乐
	public void m_zanting() {
		if (mMusicPlayer != null) {
			// stop leaves the player unreleased and unplayable until prepared again, so clearing
			// jiazai makes the next m_bofang replace it.
			jiazai=false;
			mMusicPlayer.stop();
		}
	}
	
	//释放背景音乐
	protected void m_shifang() {
		if (mMusicPlayer != null) {
			mMusicPlayer.stop();
			mMusicPlayer.release();				// 释放所占文件
			mMusicPlayer = null;
			jiazai=false;
		}
	}
	//特效音效播放----------------------------------------------------
	public YY_yinyue() {
		if(sp==null){
	        // Allows up to s_max streams at once on the music stream. Each load is asynchronous
	        // and returns its sample id straight away, at priority 1.
	        sp=new SoundPool(s_max,AudioManager.STREAM_MUSIC, 100);
	        s_id[s_anjian]=sp.load(Activity_Main.main_Activity,R.raw.s_anjian,1);
	        s_id[s_tielian]=sp.load(Activity_Main.main_Activity,R.raw.s_tielian,1);
	        s_id[s_jisi]=sp.load(Activity_Main.main_Activity,R.raw.s_jisi,1);
	        s_id[s_wushi]=sp.load(Activity_Main.main_Activity,R.raw.s_wushi,1);
	        s_id[s_shijiang]=sp.load(Activity_Main.main_Activity,R.raw.s_shijiang,1);
	        s_id[s_lieshou]=sp.load(Activity_Main.main_Activity,R.raw.s_leishou,1);
	        s_id[s_kaimen]=sp.load(Activity_Main.main_Activity,R.raw.s_kaimen,1);
	        s_id[s_bosssiwang]=sp.load(Activity_Main.main_Activity,R.raw.s_bosssiwang,1);
	        s_id[s_bosstudan]=sp.load(Activity_Main.main_Activity,R.raw.s_bosstudan,1);
	        s_id[s_bosstuhuo]=sp.load(Activity_Main.main_Activity,R.raw.s_bosstuhuo,1);
	        s_id[s_fashe]=sp.load(Activity_Main.main_Activity,R.raw.s_fashe,1);
	        s_id[s_shitoubaopo]=sp.load(Activity_Main.main_Activity,R.raw.s_shitoubaopo,1);
	        s_id[s_jinbi]=sp.load(Activity_Main.main_Activity,R.raw.s_jibi,1);
	        s_id[s_zadan]=sp.load(Activity_Main.main_Activity,R.raw.s_zandan,1);
	        s_id[s_danliekai]=sp.load(Activity_Main.main_Activity,R.raw.s_danliekai,1);
	        s_id[s_jisileidian]=sp.load(Activity_Main.main_Activity,R.raw.s_jisileidian,1);
	        s_id[s_wushijineng]=sp.load(Activity_Main.main_Activity,R.raw.s_wushijineng,1);
	        s_id[s_shijiangjineng]=sp.load(Activity_Main.main_Activity,R.raw.s_shijiangjineng,1);
	        s_id[s_sheshoujineng]=sp.load(Activity_Main.main_Activity,R.raw.s_sheshoujineng,1);
	        s_id[s_paotaichushitou]=sp.load(Activity_Main.main_Activity,R.raw.s_paotaichushitou,1);
	        s_id[s_jingbao]=sp.load(Activity_Main.main_Activity,R.raw.s_jingbao,1);
	        s_id[s_longfeizou]=sp.load(Activity_Main.main_Activity,R.raw.s_longfeizou,1);
	        s_id[s_laoyingjiao]=sp.load(Activity_Main.main_Activity,R.raw.s_laoyingjiao,1);
	        s_id[s_daojugenghuan]=sp.load(Activity_Main.main_Activity,R.raw.s_daojugenghuan,1);
	        s_id[s_danshaozhao]=sp.load(Activity_Main.main_Activity,R.raw.s_danshaozhao,1);
	        s_id[s_danchenghui]=sp.load(Activity_Main.main_Activity,R.raw.s_danchenghui,1);
	        s_id[s_daojubaozha]=sp.load(Activity_Main.main_Activity,R.raw.s_daojubaozha,1);
	        s_id[s_daojubianse]=sp.load(Activity_Main.main_Activity,R.raw.s_doajubianse,1);
	        s_id[s_binggongji]=sp.load(Activity_Main.main_Activity,R.raw.s_binggongji,1);
	        s_id[s_dahuoqiu]=sp.load(Activity_Main.main_Activity,R.raw.s_dahuoqiu,1);
		}
    }
	
	public void s_bofang(int id){
		if(YY_QJ.yinxiao){
			// Full left and right volume, priority 0, no loop and normal rate 1. id must lie in 0
			// to s_max-1, or the array access throws.
			sp.play(s_id[id], 1, 1, 0, 0, 1);
		}
    };

    /**
     * Unloads every slot, releases and drops the pool, so s_bofang must not be called afterwards.
     */
    public void s_shifang(){
    	// The null check turns a second call into a no-op.
    	if(sp!=null){
    		for(int i = 0;i < s_max;i++) {
    			 sp.unload(s_id[i]);
    		 }
    		sp.release();
    		sp=null;
    	}
    	
    };
}
