/*
 * Drives a mouth sprite from up to seven sheets, each cut into 24 frames with its own animation
 * object. setStateMode chooses the active state and its per-mode value. setPhoneme and
 * setFrameIndex choose single frames for states 6 and 7. updateFrame advances stateTime by the Gdx
 * frame delta and pushes the chosen frame into frameImage. The fields state, mode, frameIndex,
 * waiting and lastChangeTime tie these calls together, so a state should be set before the phoneme
 * or index meant for it.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Random;

public class MouthAnimationActor extends u0.g_2 {
	
	/**
	 * mode is read again only by updateFrame, where the value 3 turns off the state-6 timeout.
	 */
	private int mode = 1;
	private int frameIndex = 0;
	private int state = 0;
	
	private long lastChangeTime = 0;
	private boolean waiting = false;
	
	private String phoneme = "";
	private Random random;
	

	private Z.o_2 sheetRest;
	private Z.o_2 sheetSmall;
	private Z.o_2 sheetMid;
	private Z.o_2 sheetWide;
	private Z.o_2 sheetSmile;
	private Z.o_2 sheetTeeth;
	private Z.o_2 sheetRound;
	
	private Z.o_2[] restFrames;
	private Z.a_2<Z.o_2> restAnim;
	private Z.o_2[] smallFrames;
	private Z.a_2<Z.o_2> smallAnim;
	private Z.o_2[] midFrames;
	private Z.a_2<Z.o_2> midAnim;
	private Z.o_2[] wideFrames;
	private Z.a_2<Z.o_2> wideAnim;
	private Z.o_2[] teethFrames;
	private Z.a_2<Z.o_2> teethAnim;
	private Z.o_2[] smileFrames;
	private Z.a_2<Z.o_2> smileAnim;
	private Z.o_2[] roundFrames;
	private Z.a_2<Z.o_2> roundAnim;
		
	private Z.o_2 currentFrame;
	
	private float stateTime;
	
	private v0.m_2 frameImage;
	
	public MouthAnimationActor(Z.o_2[] sheets){
		
		// sheets needs at least five entries, or the assignments below throw
		// ArrayIndexOutOfBoundsException.
		super((Z.o_2) sheets[0]);
		
		lastChangeTime = TimeUtils.b();
		random = new Random();

		sheetRest = sheets[0];
		sheetSmall=sheets[1];
		sheetMid=sheets[2];
		sheetWide = sheets[3];
		sheetSmile=sheets[4];
		// The player at the table (PlayerOnTableAnimations) has only five sheets; it never uses
		// states 6 and 7, which then show the speaking and resting sheets.
		sheetTeeth=sheets.length > 5 ? sheets[5] : sheets[3];
		sheetRound=sheets.length > 6 ? sheets[6] : sheets[0];
		
		// each sheet is a 6x4 grid of frames
		Z.o_2[][] tr = sheetRest.o((int)sheetRest.c()/6, (int)sheetRest.b()/4);
		restFrames = new Z.o_2[6*4];
		int index = 0;
		for (int i = 0; i < 4; i++) {
		    for (int j = 0; j < 6; j++) {
		        restFrames[index++] = tr[i][j];
		    }
		}
		restAnim = new Z.a_2<Z.o_2>(1/20f, restFrames);
		
		tr = sheetSmall.o((int)sheetSmall.c()/6, (int)sheetSmall.b()/4);
		smallFrames = new Z.o_2[6*4];
		index = 0;
		for (int i = 0; i < 4; i++) {
		    for (int j = 0; j < 6; j++) {
		    	smallFrames[index++] = tr[i][j];
		    }
		}
		smallAnim = new Z.a_2<Z.o_2>(0.03f, smallFrames);
		
		tr = sheetMid.o((int)sheetMid.c()/6, (int)sheetMid.b()/4);
		midFrames = new Z.o_2[6*4];
		index = 0;
		for (int i = 0; i < 4; i++) {
		    for (int j = 0; j < 6; j++) {
		        midFrames[index++] = tr[i][j];
		    }
		}
		midAnim = new Z.a_2<Z.o_2>(0.04f, midFrames);
		
		tr = sheetWide.o((int)sheetWide.c()/6, (int)sheetWide.b()/4);
		wideFrames = new Z.o_2[6*4];
		index = 0;
		for (int i = 0; i < 4; i++) {
		    for (int j = 0; j < 6; j++) {
		        wideFrames[index++] = tr[i][j];
		    }
		}
		wideAnim = new Z.a_2<Z.o_2>(0.35f, wideFrames);
		// Only wide, teeth and round are given LOOP_RANDOM through g.
		wideAnim.g(Z.a_2.b_2.LOOP_RANDOM);
		
		tr = sheetTeeth.o((int)sheetTeeth.c()/6, (int)sheetTeeth.b()/4);
		teethFrames = new Z.o_2[6*4];
		index = 0;
		for (int i = 0; i < 4; i++) {
		    for (int j = 0; j < 6; j++) {
		        teethFrames[index++] = tr[i][j];
		    }
		}
		teethAnim = new Z.a_2<Z.o_2>(0.5f, teethFrames);
		teethAnim.g(Z.a_2.b_2.LOOP_RANDOM);
		
		tr = sheetSmile.o((int)sheetSmile.c()/6, (int)sheetSmile.b()/4);
		smileFrames = new Z.o_2[6*4];
		index = 0;
		for (int i = 0; i < 4; i++) {
		    for (int j = 0; j < 6; j++) {
		        smileFrames[index++] = tr[i][j];
		    }
		}
		smileAnim = new Z.a_2<Z.o_2>(0.04f, smileFrames);
		
		tr = sheetRound.o((int)sheetRound.c()/6, (int)sheetRound.b()/4);
		roundFrames = new Z.o_2[6*4];
		index = 0;
		for (int i = 0; i < 4; i++) {
		    for (int j = 0; j < 6; j++) {
		        roundFrames[index++] = tr[i][j];
		    }
		}
		roundAnim = new Z.a_2<Z.o_2>(0.5f, roundFrames);
		roundAnim.g(Z.a_2.b_2.LOOP_RANDOM);
		
        stateTime = 0f;
		
		v0(170, 221);
		
		
		// frameImage is created once and reused; updateFrame only calls r on it with each new
		// frame.
		frameImage = new v0.m_2(restAnim.b(stateTime, true));
		
		M0(frameImage);
	}
	
	/**
	 * Maps a lowercase character to offset plus 1 to 6 by group: m is 1, o-like is 2, u-like is 3,
	 * most consonants with e, i, x and s are 4, a, k and h are 5, and l, f and n are 6. Any other
	 * character returns 0 whatever the offset.
	 */
	private int phonemeOffset(char c, int offset) {
		
		//m
		if(c == 'm'){
			return offset+1;
			
		}
		
		//o
		if(c=='o' || c=='ô' || c==246){
			return offset+2;
		}
		
		//u
		if(c=='u' || c=='û' || c=='ü'){
			return offset+3;
		}
		
		if(c=='b' || c=='c'|| c=='d'|| c=='e' || c=='ë' || c=='ê'|| c=='g'|| c=='j'
				|| c=='p'|| c=='t'|| c=='v' || c=='w'|| c=='y' || c=='i'|| c=='z'){
			return offset+4;
		}
		
		//ah
		if(c=='a' || c=='â'|| c=='ä' || c=='k' || c=='h'){
			return offset+5;
		}
		
		//lnf
		if(c=='l' || c=='f'|| c=='n'){
			return offset+6;
		}
		
		if(c=='x' || c=='s'){
			return offset+4;
		}
		return 0;
	}
	
	/**
	 * Clamps the index into 0..23: 30 becomes 23 and -2 becomes 0. It also resets the time that
	 * the state-6 timeout measures from.
	 */
	public void setFrameIndex(int index){
		lastChangeTime = TimeUtils.b();
		if(index>roundFrames.length-1){
			index = roundFrames.length-1;
		}
		this.frameIndex = index<0?0:index;
	}
	public void setPhoneme(String phoneme, boolean talking) {
		// A null or empty phoneme leaves every field unchanged.
		if(phoneme==null || phoneme.isEmpty() ){
			System.out.println("Invalid fonem input");
			return;
		}
		
		waiting = true;
		this.lastChangeTime = TimeUtils.b();
		this.phoneme = phoneme;
		
		// A trailing h is replaced by the letter before it when that letter is u, a, e, i or o,
		// and by e otherwise. replaceAll changes every lowercase h, so "shah" becomes "saaa". An
		// uppercase final H passes the lowercased test but is not replaced, so it then maps
		// through the h group.
		if(phoneme.length()>1 && this.phoneme.toLowerCase().charAt(this.phoneme.length()-1) == 'h' ){
			System.out.println("new fonem: "+this.phoneme);
			if(this.phoneme.toLowerCase().charAt(this.phoneme.length()-2) == 'u'){
				phoneme = phoneme.replaceAll("h", "u");
			}else 
				if(this.phoneme.toLowerCase().charAt(this.phoneme.length()-2) == 'a'){
					phoneme = phoneme.replaceAll("h", "a");
			}else 
			if(this.phoneme.toLowerCase().charAt(this.phoneme.length()-2) == 'e'){
					phoneme = phoneme.replaceAll("h", "e");
			}else 
			if(this.phoneme.toLowerCase().charAt(this.phoneme.length()-2) == 'i'){
					phoneme = phoneme.replaceAll("h", "i");
			}else 
			if(this.phoneme.toLowerCase().charAt(this.phoneme.length()-2) == 'o'){
				phoneme = phoneme.replaceAll("h", "o");
			}else{
				phoneme = phoneme.replaceAll("h", "e");
			}
			this.phoneme = phoneme;
		}
		char char1 = this.phoneme.toLowerCase().charAt(this.phoneme.length()-1);
		
		// When talking, the groups shift by 9, so "ah" gives frame 14 while talking and 5
		// otherwise.
		frameIndex =(phonemeOffset(char1,talking?3*3:0));
		
		// Keeps frameIndex inside teethFrames, which updateFrame indexes directly in state 6.
		if(frameIndex>=teethFrames.length){
			frameIndex = 0;
		}
		
	}

	public int getState(){
		return state;
	}
	/**
	 * @param state 0-rest
	 * 			1-small
	 * 			2-mid
	 * 			3-wide
	 * 			4-smile
	 * 			5-rest
	 * 			6-teeth
	 * 			7-round
	 * @param mode 0-single
	 * 			1-talk
	 * 			2-word
	 * 			3-loop teeth
	 */
	public void setStateMode(int state, int mode){
		// State 5 has no branch, so restAnim keeps the value from any earlier call. Any mode other
		// than 0, 1 or 2 takes the last branch. That branch matches mode 1 in every state except
		// state 1, where it gives 0.3 instead of 0.03.
		this.state = state;
		stateTime = 0f;
		
		this.mode = mode;
		
		if(this.state==0){
			if(mode==0){
				restAnim.e(0.1f);
			}else if(mode==1){
				restAnim.e(0.05f);
			}else if(mode==2){
				restAnim.e(0.01f);
			}else{
				restAnim.e(0.05f);
			}
			
		}else if(this.state==1){
			if(mode==0){
				smallAnim.e(0.01f);
			}else if(mode==1){
				smallAnim.e(0.03f);
			}else if(mode==2){
				smallAnim.e(0.05f);
			}else{
				
				smallAnim.e(0.3f);
			}
		}else if(this.state==2){
			if(mode==0){
				midAnim.e(0.01f);
			}else if(mode==1){
				midAnim.e(0.04f);
			}else if(mode==2){
				midAnim.e(0.09f);
			}else{
				midAnim.e(0.04f);
			}
		}else if(this.state==3){
			if(mode==0){
				wideAnim.e(0.55f);
			}else if(mode==1){
				wideAnim.e(0.35f);
			}else if(mode==2){
				wideAnim.e(0.15f);
			}else{
				wideAnim.e(0.35f);
			}
		}else if(this.state==4){
			if(mode==0){
				smileAnim.e(0.01f);
			}else if(mode==1){
				smileAnim.e(0.04f);
			}else if(mode==2){
				smileAnim.e(0.09f);
			}else{
				smileAnim.e(0.04f);
			}
		}else if(this.state==6){
			if(mode==0){
				teethAnim.e(0.9f);
			}else if(mode==1){
				teethAnim.e(0.5f);
			}else if(mode==2){
				teethAnim.e(0.7f);
			}else{
				teethAnim.e(0.5f);
			}
		}else if(this.state==7){
			
			if(mode==0){
				roundAnim.e(0.01f);
			}else if(mode==1){
				roundAnim.e(0.04f);
			}else if(mode==2){
				roundAnim.e(0.09f);
			}else{
				roundAnim.e(0.04f);
			}
			
		}
	}
	
	public void updateFrame(){
		
		// stateTime grows in every state except 6; state 7 skips this line but adds the delta in
		// the branch below. States 6 and 7 still choose frames by frameIndex, not by stateTime.
		if(this.state!=6 && this.state!=7)stateTime += Gdx.graphics.getDeltaTime();
		
		// After setPhoneme, once TimeUtils.c of lastChangeTime exceeds 500000000, the frame jumps
		// to the last teeth frame (23). waiting then clears, so this happens once per phoneme.
		// Mode 3 skips this and keeps the phoneme frame.
		if(this.state==6 && this.waiting && mode!=3){
			
				if((TimeUtils.c(lastChangeTime)>500000000)){
					frameIndex = teethFrames.length-1;
					this.lastChangeTime = TimeUtils.b();
				
					waiting = false;	
				}
			
		
		}else if(this.state==7){
			stateTime += Gdx.graphics.getDeltaTime();
		}
		
					 
	
		
		// States 0 and 5 both read from the rest animation.
		if(state==0 || state==5){
			currentFrame = restAnim.b(stateTime, true);
		}else if(state==1){
			currentFrame = smallAnim.b(stateTime, true);
		}else if(state==2){
			currentFrame = midAnim.b(stateTime, true);
		}else if(state==3){
			currentFrame = wideAnim.b(stateTime, true);
		}else if(state==4){
			currentFrame = smileAnim.b(stateTime, true);
		}else if(state==6){
			
			currentFrame = teethFrames[frameIndex];
		}else if(state==7){
			currentFrame = roundFrames[frameIndex];
		}else{
			// A state outside 0..7 returns here, so frameImage keeps its previous frame.
			return;
		}
		
		frameImage.r(currentFrame);
		M0(frameImage);
		
	}
	
}
