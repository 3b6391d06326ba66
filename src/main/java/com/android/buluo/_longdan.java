/*
 * Runs one game piece on a grid board. Each tick, move() advances the piece's state machine (0
 * spawning, 1 idle, 2 moving, 3 dying), its motion and the frame set on shared image objects, and
 * Paint() draws from those same state, id and counter values, so the two must stay in step. The id
 * picks the behaviour: ids 10 and 11 and the other ids up to 19 use simple spawn, idle, one-cell
 * slide and death sequences. Id 20 plays the img_penhuo sequence on a piece below it and then
 * marks that piece dead, 21 slides like the simple pieces, and 22 flies sideways; ids 20 to 22 can
 * also run a bomb sequence that adds a piece to the first free grid cell. findTarget, findBombSpot
 * and chuizixiaoguo all read or change the shared list v_longdan by index.
 */
package com.android.buluo;

public class _longdan {
YQ_dian pos=new YQ_dian();// current position
/**
 * Selects the kind: ids above 19 use the img3_* arrays at id-20, ids 10 and 11 the img2_* arrays
 * at id-10, and every other id the img_* arrays at id itself.
 */
int id=0;
/**
 * Marks the end of this piece's life; the scans over v_longdan skip dead pieces.
 */
boolean dead=false;
int state=0;// 0 spawning, 1 idle, 2 moving down, 3 dying
/**
 * Current animation frame, reused across states; findTarget sets it to -1 so that the increment
 * following it in move() gives frame 0.
 */
int frame=0;
/**
 * Paces walking and death animations: frame advances only on ticks where delay.move() returns
 * true.
 */
YQ_yanchi delay=new YQ_yanchi(0);
/**
 * Paces the spawn animation in state 0 the same way.
 */
YQ_yanchi spawnDelay = new YQ_yanchi(5);
/**
 * Pixels per tick, downward for sliding pieces. For id 22 it is horizontal, and its sign picks
 * img_ying_z or img_ying_y in Paint().
 */
int speed=YQ_GJ.sf(2);//speed
/**
 * Y where the current one-cell slide began; 0 means no slide is in progress.
 */
int startY=0;
/**
 * Used only within state 1 for ids up to 19: 0 is standing, 1 plays the walk animation once and
 * then returns to 0.
 */
int subState=0;
int hp=3;
int shanFrame=99;// flash animation frame, 99 = not flashing
/**
 * Set by beiza(); 99 means not stunned. Any value below 50 counts down by one per tick in move(),
 * and at 0 the piece enters state 3.
 */
int stunTimer=99;
int stunTimerMax=6;
/**
 * Index into v_longdan of the piece that id 20 is targeting; 999 means none.
 */
int targetIndex=999;
/**
 * Ticks into the img_penhuo sequence, two ticks per image frame; 99 means not running.
 */
int fireFrame=99;
/**
 * Ticks into the bomb sequence: the first img_tudan.zhen_max ticks show img_tudan, the next
 * img_chudan.zhen_max ticks show img_chudan at bombPos; 99 means idle.
 */
int bombFrame=99;
/**
 * Cell position that findBombSpot last chose; Paint() draws the img_chudan frames there.
 */
YQ_dian bombPos=new YQ_dian();

	/**
	 * Ids above 19 start with 5 hp, ids 10 to 19 with 1, and the rest with 3. Id 22 instead gets a
	 * random speed and starts at PMW plus its image width, at a random y within the middle half of
	 * area qu. On its first tick x exceeds PMW, so its speed turns negative and it heads left.
	 */
	public _longdan(int id,YQ_dian pos){
		this.id=id;
		this.pos.fuzhi(pos);
		this.state=0;
		this.frame=0;
		if(this.id>19)hp=5;
		else if(this.id>9)hp=1; else hp=3;
		if(this.id==22){this.speed=YQ_GJ.sf(YY_QJ.game.gj.HQ_suiji(3, 8));
		this.pos.fuzhi(YY_QJ.PMW+YY_QJ.game.neirong.kongzhi.img_ying_z.img_cj.w,YY_QJ.game.gj.HQ_suiji(YY_QJ.game.neirong.qu.y+YY_QJ.game.neirong.qu.h/4, YY_QJ.game.neirong.qu.y+YY_QJ.game.neirong.qu.h-YY_QJ.game.neirong.qu.h/4));
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_laoyingjiao);}
	}
	
public void shifang(){
}
/**
 * Starts a slide; ignored while dying so that state 3 is never left.
 */
public void yidong(){
	if(this.state!=3)this.state=2;
}
/**
 * Only the first drop to 0 or below starts dying and plays the sound; later hits are ignored. With
 * 3 hp, jianxue(2) leaves 1, and a second jianxue(2) leaves -1 and enters state 3.
 */
public void jianxue(int n){
	if(this.state!=3){
		this.hp-=n;
		if(this.hp<=0){
			this.state=3;
			this.frame=0;
			YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_danliekai);
		}
	}
}
/**
 * move() counts this down only for ids up to 19. With stunTimerMax 6 it reaches 0, and the piece
 * starts dying, on the sixth tick.
 */
public void beiza(){
	this.stunTimer=this.stunTimerMax;
}
/**
 * Advances the piece by one tick. Ids above 19 and the rest follow separate state machines, and
 * the frames chosen here on shared image objects are what Paint() draws next.
 */
public void move(){
	if(this.id>19){
		switch(this.state){
	case 0:
		   // Id 22 has no spawn animation and starts moving at once.
		   if(this.id == 22) this.state = 2;
		   else {
		   if (this.spawnDelay.move()) {
	           // After the last spawn frame, id 20 goes straight to state 2, where it targets and
	           // walks; ids 21 and 22 idle.
	           if (this.frame >= YY_QJ.game.neirong.kongzhi.img3_chuchang[this.id - 20].zhen_max - 1) {
	            if (this.id == 20) this.state = 2;
	            	else this.state = 1;
	            }
	           	this.frame++;
	           }
	          YY_QJ.game.neirong.kongzhi.img3_chuchang[this.id - 20].zhen_n(this.frame);}
	          break;
	case 1:
		YY_QJ.game.neirong.kongzhi.img3_daiji[this.id-20].zhen_n(0);
		// A random roll of 0 shows frame 1 for this tick only.
		if(YY_QJ.game.neirong.gj.HQ_suiji(0, 30)==0){
			YY_QJ.game.neirong.kongzhi.img3_daiji[this.id-20].zhen_n(1);
			}
	// A bomb sequence can start only while idle and only when none is running, but once started it
	// keeps running in later states.
	if (this.bombFrame == 99 && YY_QJ.game.neirong.gj.HQ_suiji(0, 200) == 0){
	    this.bombFrame = 0;
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_bosstudan);
		}
		   break;
	case 2:
		if(this.id==22){
 			this.pos.x+=this.speed;
		if(this.pos.x>YY_QJ.PMW)this.speed=-YY_QJ.game.gj.SF_jdz(this.speed);	
		if (this.pos.x < 0) this.speed = YY_QJ.game.gj.SF_jdz(this.speed);
		} else if (this.id == 21) {
	      // Id 21 slides down one cell, then idles, like the simple pieces.
	      if (this.startY == 0) this.startY = this.pos.y;
	      this.pos.y += this.speed;
	     if (this.pos.y - this.startY>= YY_QJ.game.neirong.kongzhi.danlongdan.h){
	    	this.state = 1;
	    	this.startY = 0;
	     }
	      if (this.delay.move()) this.frame++;
	      if (this.frame >= YY_QJ.game.neirong.kongzhi.img3_zoulu[this.id - 20].zhen_max)this.frame = 0;
	      YY_QJ.game.neirong.kongzhi.img3_zoulu[this.id - 20].zhen_n(this.frame);
	     } else if (this.id == 20){
	      // Id 20 stays in state 2: with a target it stands and cycles its idle frames; without
	      // one it walks down with no one-cell stop.
	      this.findTarget();
	      if (this.targetIndex != 999) {
	          this.frame++;
	          if (this.frame >= YY_QJ.game.neirong.kongzhi.img3_daiji[this.id - 20].zhen_max) {
	            // The sequence starts once per target; later idle cycles leave it alone because
	            // fireFrame is no longer 99.
	            if (this.fireFrame == 99)this.fireFrame = 0;
	            this.frame = 0;
	          }
	          YY_QJ.game.neirong.kongzhi.img3_daiji[this.id - 20].zhen_n(this.frame);
	          if (this.fireFrame != 99) {
	            if (this.fireFrame == 0) YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_bosstuhuo);
	            YY_QJ.game.neirong.kongzhi.img_penhuo.zhen_n(this.fireFrame / 2);
	            this.fireFrame++;
	            // After zhen_max*2 ticks the target is marked dead if its index is still inside
	            // the list, and targeting resumes; findTarget resets fireFrame when it picks the
	            // next target.
	            if (this.fireFrame >= YY_QJ.game.neirong.kongzhi.img_penhuo.zhen_max * 2) {
	              if (this.targetIndex < YY_QJ.game.neirong.kongzhi.v_longdan.size())
	                YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(this.targetIndex).dead = true;
	              this.targetIndex = 999;
	            }
	          }
	        } else {
	          this.pos.y += this.speed;
	          if (this.delay.move()) this.frame++;
	          if (this.frame >= YY_QJ.game.neirong.kongzhi.img3_zoulu[this.id - 20].zhen_max) this.frame = 0;
	          YY_QJ.game.neirong.kongzhi.img3_zoulu[this.id - 20].zhen_n(this.frame);
	        }
	      }
	      break;
	case 3:
	      // Ids above 19 have no death animation: dead is set at once and effects spawn at the
	      // position.
	      if (this.id == 22) {
	        this.dead = true;
	        YY_QJ.game.neirong.texiao.gouzao_yumao(this.pos.x, this.pos.y);
	        YY_QJ.game.neirong.texiao.gouzao_jinbi(this.pos.x, this.pos.y);
	      } else {
	        this.dead = true;
	        YY_QJ.game.neirong.texiao.gouzao_siwang(this.pos.x, this.pos.y);
	        YY_QJ.game.neirong.texiao.gouzao_jinbi(this.pos.x, this.pos.y);
	      }
	      break;
	    }
	    // Example with img_tudan.zhen_max 4 and img_chudan.zhen_max 3: ticks 0 to 3 show img_tudan
	    // and tick 3 adds the new piece, ticks 4 to 6 show img_chudan frames 0 to 2, and at 7
	    // bombFrame returns to 99.
	    if (this.bombFrame != 99) {
	      if (this.bombFrame < YY_QJ.game.neirong.kongzhi.img_tudan.zhen_max) {
	          YY_QJ.game.neirong.kongzhi.img_tudan.zhen_n(this.bombFrame);
	          if(this.bombFrame == YY_QJ.game.neirong.kongzhi.img_tudan.zhen_max - 1) this.findBombSpot();
	        } else
	          YY_QJ.game.neirong.kongzhi.img_chudan.zhen_n(this.bombFrame - YY_QJ.game.neirong.kongzhi.img_tudan.zhen_max);
	        this.bombFrame++;
	        if (this.bombFrame >= YY_QJ.game.neirong.kongzhi.img_tudan.zhen_max + YY_QJ.game.neirong.kongzhi.img_chudan.zhen_max)
	          this.bombFrame = 99;
	      }
	    } else {
	      switch (this.state) {
	        case 0:
	          if (this.id == 10 || this.id == 11) {
	            if (this.spawnDelay.move()) {
	              if (this.frame >= YY_QJ.game.neirong.kongzhi.img2_chuchang[this.id - 10].zhen_max - 1) {
	                this.state = 1;
	              }
	              this.frame++;
	            }
	            YY_QJ.game.neirong.kongzhi.img2_chuchang[this.id - 10].zhen_n(this.frame);
	          } else {
	            if (this.spawnDelay.move()) {
	              if (this.frame >= YY_QJ.game.neirong.kongzhi.img_chuchang[this.id].zhen_max - 1) {
	                this.state = 1;
	              }
	              this.frame++;
	            }
	            YY_QJ.game.neirong.kongzhi.img_chuchang[this.id].zhen_n(this.frame);
	          }
	          break;
	        case 1:
	          switch (this.subState) {
	            case 0:
	              if (this.id == 10 || this.id == 11) {
	                // Ids 10 and 11 stand on walk frame 0 and, after a random roll of 0, play
	                // img2_daiji once through shanFrame.
	                if (this.shanFrame == 99) {
	                  YY_QJ.game.neirong.kongzhi.img2_zoulu[this.id - 10].zhen_n(0);
	                  if (YY_QJ.game.neirong.gj.HQ_suiji(0, 30) == 0){
	                    this.shanFrame = 0;
	                  }
	                } else {
	                  YY_QJ.game.neirong.kongzhi.img2_daiji[this.id - 10].zhen_n(this.shanFrame);
	                  this.shanFrame++;
	                  if (this.shanFrame >= YY_QJ.game.neirong.kongzhi.img2_daiji[this.id - 10].zhen_max) 
	                    this.shanFrame = 99;
	                }
	              } else {
	                YY_QJ.game.neirong.kongzhi.img_daiji[this.id].zhen_n(0);
	                int animRoll = YY_QJ.game.neirong.gj.HQ_suiji(0, 30);
	                if (animRoll == 0) 
	                  YY_QJ.game.neirong.kongzhi.img_daiji[this.id].zhen_n(1);
	                else if (animRoll == 100) {
	                  this.frame = 0;
	                  this.subState = 1;
	                }
	              }
	              break;
	            case 1:
	              if (this.id == 10 || this.id == 11) {
	                // Plays the walk animation once at the delay pace, then returns to standing.
	                if (this.delay.move()) {
	                  this.frame++;
	                  if (this.frame >= YY_QJ.game.neirong.kongzhi.img2_zoulu[this.id - 10].zhen_max) {
	                    this.subState = 0;
	                    this.frame = 0;
	                  }
	                }
	                YY_QJ.game.neirong.kongzhi.img2_zoulu[this.id - 10].zhen_n(this.frame);
	              } else {
	                if (this.delay.move()) {
	                  this.frame++;
	                  if (this.frame >= YY_QJ.game.neirong.kongzhi.img_zoulu[this.id].zhen_max) {
	                    this.subState = 0;
	                    this.frame = 0;
	                  }
	                }
	                YY_QJ.game.neirong.kongzhi.img_zoulu[this.id].zhen_n(this.frame);
	              }
	              break;
	          }
	          break;
	        case 2:
	          // Stops at the first tick where the drop reaches the cell height, so it can
	          // overshoot: with speed 3 and cell height 40 it stops after 14 ticks, 2 pixels past
	          // the cell.
	          if (this.startY == 0) this.startY = this.pos.y;
	          this.pos.y += this.speed;
	          if (this.pos.y - this.startY >= YY_QJ.game.neirong.kongzhi.danlongdan.h) {
	            this.state = 1;
	            this.startY = 0;
	          }
	          if (this.id == 10 || this.id == 11) {
	            if (this.delay.move()) this.frame++;
	            if (this.frame >= YY_QJ.game.neirong.kongzhi.img2_zoulu[this.id - 10].zhen_max) this.frame = 0;
	            YY_QJ.game.neirong.kongzhi.img2_zoulu[this.id - 10].zhen_n(this.frame);
	          } else{
	            if (this.delay.move()) this.frame++;
	            if (this.frame >= YY_QJ.game.neirong.kongzhi.img_zoulu[this.id].zhen_max) this.frame = 0;
	            YY_QJ.game.neirong.kongzhi.img_zoulu[this.id].zhen_n(this.frame);
	          }
	          break;
	        case 3:
	          // Ids 10 and 11 vanish at once. Id 11 sets dead before calling chuizixiaoguo, so
	          // that scan skips this piece itself.
	          if (this.id == 10) {
	            this.dead = true;
	            YY_QJ.game.neirong.texiao.gouzao_jinbi2(this.pos.x,this.pos.y);
	            YY_QJ.game.neirong.texiao.gouzao_xiaoshi(this.pos.x, this.pos.y);
	          } else if (this.id == 11) {
	            this.dead = true;
	            YY_QJ.game.neirong.texiao.gouzao_xiaoshi(this.pos.x, this.pos.y);
	            this.chuizixiaoguo();
	          } else {
	            // Other ids play img_siwang at the delay pace and are marked dead only after its
	            // last frame.
	            if (this.delay.move()) {
	              this.frame++;
	              if (this.frame >= YY_QJ.game.neirong.kongzhi.img_siwang[this.id].zhen_max) {
	                this.dead = true;
	                YY_QJ.game.neirong.texiao.gouzao_feilong(this.pos.x, this.pos.y);
	                YY_QJ.game.neirong.texiao.gouzao_jinbi(this.pos.x, this.pos.y);
	              }
	            }
	            YY_QJ.game.neirong.kongzhi.img_siwang[this.id].zhen_n(this.frame);
	          }
	          break;
	      }
	      // The img_chuizi frame alternates by parity (6 gives 0, 5 gives 1, and so on), and at 0
	      // the piece enters state 3.
	      if (this.state != 3 && this.stunTimer < 50) {
	        YY_QJ.game.neirong.kongzhi.img_chuizi.zhen_n(this.stunTimer % 2);
	        this.stunTimer--;
	        if (this.stunTimer <= 0) {
	          this.state = 3;
	          this.frame = 0;
	        }
	      }
	    }
	  }
	
	/**
	 * Calls beiza() on every live piece in v_longdan that passes PD_jl against this position, with
	 * the cell height as the last argument, and plays one sound per piece hit.
	 */
	public void chuizixiaoguo() {

		for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size() - 1; i >= 0; i--) {
		              if (!YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead) {
		                if (YY_QJ.game.neirong.gj.PD_jl(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x,YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y,this.pos.x, this.pos.y,YY_QJ.game.neirong.kongzhi.danlongdan.h)) {
		                  YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).beiza();
		                  YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_zadan);
		                }
		              }
		            }
		          }

		          /**
		           * Picks the highest-index live piece, other than id 22, that is lower on screen
		           * in the same column (equal x) and passes PD_jl within one cell height. A new
		           * index resets frame to -1 and fireFrame to 99; finding the same index again
		           * keeps both. If nothing qualifies, targetIndex keeps its previous value.
		           */
		          private void findTarget() {
		            for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size()- 1; i >= 0; i--) {
		              if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).id != 22 &&!YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead && YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y > this.pos.y && YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x == this.pos.x) {
		                if (YY_QJ.game.neirong.gj.PD_jl(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x, YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y, this.pos.x, this.pos.y, YY_QJ.game.neirong.kongzhi.danlongdan.h)){
		                  if (this.targetIndex != i) {
		                    this.targetIndex = i;
		                    this.frame = -1;
		                    this.fireFrame = 99;
		                  }
		                  break;
		                }
		              }
		            }
		          }

		         // spawns one new dragon in the first free cell of the 7x10 grid
		         private void findBombSpot() {

						// Rows j are the outer loop, so the top row fills left to right before the
						// next row.
						for (int j = 0; j < 10; j++) {

						  for (int k = 0; k < 7; k++) {
						    boolean spawn = true;

						    for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size() - 1; i >= 0; i--) {
						      // Ids 20 and 22 occupy no cell; every other piece, id 21 included,
						      // does.
						      if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).id != 22 && YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).id != 20){
						        // Uses the same origin as the spawn position below: x = sf(80) +
						        // 2w + 10 with 10 < w maps to column 2. Java division truncates
						        // toward zero, so up to w-1 pixels left of the origin still maps
						        // to column 0.
						        int x = (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x - YQ_GJ.sf(80))/ YY_QJ.game.neirong.kongzhi.danlongdan.w;
						        int y = (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y - YY_QJ.game.neirong.qu.y) / YY_QJ.game.neirong.kongzhi.danlongdan.h;
						        if (x == k && y == j) {
						          spawn = false;
						          break;
						        }

						      }
						    }
						    if (spawn) {

						      int spawnX = YY_QJ.game.neirong.kongzhi.danlongdan.w * k + YQ_GJ.sf(80);
						      int spawnY = YY_QJ.game.neirong.qu.y + YY_QJ.game.neirong.kongzhi.danlongdan.h * j;
						      this.bombPos.fuzhi(spawnX, spawnY);
						      // The new piece gets a random id from HQ_suiji(0, 4). Setting its
						      // state right after construction skips its spawn animation.
						      YY_QJ.game.neirong.kongzhi.v_longdan.addElement(new _longdan(YY_QJ.game.neirong.gj.HQ_suiji(0, 4), this.bombPos));
						      // If this piece is sliding, the new one slides too, with startY at
						      // its row top so it stops one cell lower; otherwise it idles.
						      if (this.state == 2) {
						        YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(YY_QJ.game.neirong.kongzhi.v_longdan.size() - 1).startY = YY_QJ.game.neirong.qu.y + YY_QJ.game.neirong.kongzhi.danlongdan.h * j;

						        YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(YY_QJ.game.neirong.kongzhi.v_longdan.size() - 1).state = 2;
						      } else YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(YY_QJ.game.neirong.kongzhi.v_longdan.size() - 1).state = 1;
						      // Adds one piece per bomb sequence; if no cell is free, nothing is
						      // added.
						      return;
						    }
						  }
						}
		         }
		         /**
		          * Draws the image that move() last framed for this state and id. Pieces above 19
		          * draw nothing in state 3, and ids 10 and 11 draw nothing in state 3, because
		          * those pieces are marked dead in the same tick.
		          */
		         public void Paint() {

		        	    if (this.id > 19) {
		        	      switch (this.state) {
		        	        case 0:
		        	          if (this.id!=22)YY_QJ.game.neirong.kongzhi.img3_chuchang[this.id - 20].xianshi(this.pos.x, this.pos.y,1,1);
		        	          break;
		        	        case 1:
		        	          YY_QJ.game.neirong.kongzhi.img3_daiji[this.id - 20].xianshi(this.pos.x, this.pos.y,1,1);
		        	          break;
		        	        case 2:
		        	          if (this.id == 22) {
		        	            if (this.speed < 0) YY_QJ.game.neirong.kongzhi.img_ying_z.xianshi(this.pos.x, this.pos.y,1,1);
		        	            else YY_QJ.game.neirong.kongzhi.img_ying_y.xianshi(this.pos.x, this.pos.y,1,1);
		        	          } else if (this.id == 21) {
		        	            YY_QJ.game.neirong.kongzhi.img3_zoulu[this.id - 20].xianshi(this.pos.x, this.pos.y,1,1);
		        	          } else if (this.id == 20) {
		        	            // With a target, id 20 shows idle frames, plus img_penhuo while
		        	            // fireFrame is running.
		        	            if (this.targetIndex != 999) {
		        	              YY_QJ.game.neirong.kongzhi.img3_daiji[this.id - 20].xianshi(this.pos.x, this.pos.y,1,1);
		        	              if (this.fireFrame != 99) YY_QJ.game.neirong.kongzhi.img_penhuo.xianshi(this.pos.x, this.pos.y,1,0);
		        	            } else YY_QJ.game.neirong.kongzhi.img3_zoulu[this.id - 20].xianshi(this.pos.x, this.pos.y,1,1);
		        	          }
		        	          break;
		        	      }
		        	      // img_tudan frames are drawn at this piece, img_chudan frames at
		        	      // bombPos.
		        	      if (this.bombFrame != 99) {
		        	        if (this.bombFrame < YY_QJ.game.neirong.kongzhi.img_tudan.zhen_max) YY_QJ.game.neirong.kongzhi.img_tudan.xianshi(this.pos.x, this.pos.y,1,1);
		        	        else YY_QJ.game.neirong.kongzhi.img_chudan.xianshi(this.bombPos.x, this.bombPos.y,1,1);
		        	      }
		        	    } else {
		        	      switch (this.state) {
		        	        case 0:
		        	          if (this.id == 10 || this.id == 11) YY_QJ.game.neirong.kongzhi.img2_chuchang[this.id - 10].xianshi(this.pos.x, this.pos.y,1,1);
		        	          else YY_QJ.game.neirong.kongzhi.img_chuchang[this.id].xianshi(this.pos.x, this.pos.y,1,1);
		        	          break;
		        	        case 1:
		        	          switch (this.subState) {
		        	            case 0:
		        	              if (this.id == 10 || this.id == 11) {
		        	                if (this.shanFrame == 99) YY_QJ.game.neirong.kongzhi.img2_zoulu[this.id - 10].xianshi(this.pos.x, this.pos.y,1,1);
		        	                else YY_QJ.game.neirong.kongzhi.img2_daiji[this.id - 10].xianshi(this.pos.x, this.pos.y,1,1);
		        	              } else YY_QJ.game.neirong.kongzhi.img_daiji[this.id].xianshi(this.pos.x, this.pos.y,1,1);
		        	              break;
		        	            case 1:
		        	              if (this.id == 10 || this.id == 11) YY_QJ.game.neirong.kongzhi.img2_zoulu[this.id - 10].xianshi(this.pos.x, this.pos.y,1,1);
		        	              else YY_QJ.game.neirong.kongzhi.img_zoulu[this.id].xianshi(this.pos.x, this.pos.y,1,1);
		        	              break;
		        	          }
		        	          break;
		        	        case 2:
		        	          if (this.id == 10 || this.id == 11) YY_QJ.game.neirong.kongzhi.img2_zoulu[this.id - 10].xianshi(this.pos.x, this.pos.y,1,1);
		        	          else YY_QJ.game.neirong.kongzhi.img_zoulu[this.id].xianshi(this.pos.x, this.pos.y,1,1);
		        	          break;
		        	        case 3:
		        	          if (this.id != 10 && this.id != 11) YY_QJ.game.neirong.kongzhi.img_siwang[this.id].xianshi(this.pos.x, this.pos.y,1,1);
		        	          break;
		        	      }
		        	      // The img_chuizi overlay is drawn whenever stunTimer is below 50, on top
		        	      // of the state image.
		        	      if (this.stunTimer < 50) YY_QJ.game.neirong.kongzhi.img_chuizi.xianshi(this.pos.x, this.pos.y,1,1);
		        	    }
		        	  }

		        	}
