/*
 * Builds and runs one spelling card: a word split on "^" becomes one button per part, shown beside
 * a picture, plus an animal image when the word's translation is in animalNames. Input on the
 * picture, when not already playing, sets statePlaying and calls speakLetters, which walks the
 * parts through letterIndex, playing each part's sound. It then hands off to playWholeWord, which
 * plays the joined word and reports to the SpellingListener. resetWord stops those sounds and
 * rewinds the shared counters, and translateWord supplies the names used in image and sound paths.
 */
package app.spelling;

import app.alphabet.WordPictureScreen;

import app.assets.Textures;

import app.chick.DeferredActor;

import app.chick.LockableTextButton;

import app.host.LearningGame;

import com.badlogic.gdx.utils.Array;

import s0.f_2;

import t0.a_2;

import u0.g_2;

import u0.h_2;

import u0.t_2;

import v0.d_2;

import Y.b_2;

public class SpellingTable extends DeferredActor {
	private LearningGame app;
	/**
	 * Holds one LockableTextButton per entry of words, in the same order, so both are indexed with
	 * the same counter.
	 */
	private Array<t_2> letters = new Array<t_2>();
	private DeferredActor lettersGroup = new DeferredActor();
	private WordPictureScreen game;
    private String word;
	private Textures assets;


	public boolean completed = false;
	private SpellingListener callback;
	private g_2 image;

	/**
	 * Starts true. The picture's listener clears it and resetWord restores it, and playWholeWord
	 * reports it and uses it to pick its last wait value.
	 */
	private boolean wordSpoken = true;

	String currentText;
	final h_2 animalImage;
	/**
	 * Holds the "^"-separated parts of word; e.g. "ga^jah" gives {"ga", "jah"}, and each part's
	 * sound file name comes from these.
	 */
	private final String[] words;
	String artistLabel = "artist";
	String websiteLabel = "websiteSource";
	/**
	 * Compared case-insensitively with translateWord output; only these names skip the a_2.B(0, 0)
	 * action on animalImage, so "bear" or "cow" do not.
	 */
	String[] animalNames = {"elephant", "frog", "horse", "lion", "monkey", "tiger", "goat", "pig", "chicken", "dog", "cat"};

	public SpellingTable(String word, final WordPictureScreen game, final LearningGame app, SpellingListener callback){
		this.word = word;
		this.game = game;
		this.app = app;
		this.assets = game.getTextures();
		this.callback = callback;
		lettersGroup.b1(true);
		lettersGroup.m0(1);
		H1(10f);
		// Each lookup uses the caret-free word run through translateWord, so "ga^jah" keys the
		// picture as "elephant".
		image = new g_2(assets.getSkin().K(translateWord(word.replaceAll("\\^", ""))));
		image.k0((word.replaceAll("\\^", "")));
		setCredits((word.replaceAll("\\^", "")));
		image.m0(1);
		positionImage(image);
		image.m(new d_2(){
			@Override
			public void k(f_2 event, float x, float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);
				// While the state is statePlaying, input on the picture does not restart
				// speakLetters.
				if(game.getState()==WordPictureScreen.statePlaying){
					return;
				}
				// Pulse
				image.m0(1);
				image.k(a_2.G(a_2.B(0.95f, 0.95f), a_2.D(1f, 1f, 0.3f, n0.g_2.o)));
				// After the early return the state is not statePlaying, so the ternary always
				// picks statePlaying, which speakLetters then checks against stateIdle.
				game.setState(game.getState()==WordPictureScreen.statePlaying ? WordPictureScreen.stateIdle : WordPictureScreen.statePlaying);
				// Marks the run as started from the picture; playWholeWord reports this flag and
				// waits longer when it is false.
				wordSpoken = false;
				speakLetters();
			}
		});
		z0(app.getScreenWidth());
		j0(game.getCardAreaHeight());

		h1();
		i1(image).I(image.K()).n(image.A());

		h1().A();

		// The loop below creates one button per part, which keeps letters aligned with words.
		words = word.split("\\^");

		for (int i=0;i<words.length;i++){
			letters.a(new LockableTextButton(words[i], assets.getLetterStyle()));
			letters.n().b1(true);
			letters.n().m0(1);
			letters.n().a2().h0(b_2.y);
			letters.n().f1();
			// This is a copy of i that the anonymous listener can capture, because Java inner
			// classes need an effectively final local.
			final int index = i;
			letters.n().m(new d_2(){
				@Override
				public void k(f_2 event, float x, float y, int pointer, int button) {
					super.k(event, x, y, pointer, button);
					if(game.getState()==WordPictureScreen.statePlaying){
						return;
					}
					// Pulse
					letters.get(index).k(a_2.I(a_2.B(1.2f, 1.2f), a_2.f(0.4f), a_2.D(1f, 1f, 0.6f, n0.g_2.o),
							a_2.A(new Runnable() {				
						@Override  
						public void run() {
							
						}
					})));
					if(app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + letters.get(index).d2().toString().toLowerCase() + app.getAudioExtension(),  X.d_2.class)!=null){
						app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + letters.get(index).d2().toString().toLowerCase() + app.getAudioExtension(),   X.d_2.class).play();
					}
				}
			});
		}
		// A positive spacing takes the r(sp) branch of layoutLetters; playWholeWord later passes 0
		// for the other branch.
		layoutLetters(10);
		animalImage = new h_2(assets.getAnimalStyle());
		animalImage.b1(true);
		animalImage.m0(1);
		animalImage.m(new AnimalClickListener(this, app, word));
		
		// Uses the same test as below: "gajah" becomes "elephant", which is in animalNames, while
		// "apel" becomes "apple", which is not.
		if(!isAnimal(translateWord(word.replaceAll("\\^", "")))){
			animalImage.k(a_2.B(0, 0));
		}
		
		h1().I(animalImage.K()).x(20);
		i1(lettersGroup);
		(!isAnimal(translateWord(word.replaceAll("\\^", ""))) ? h1().I(animalImage.K()) : i1(animalImage)).w(20);

	}

	/**
	 * Does a linear case-insensitive scan of animalNames, logging and returning on the first match
	 * and logging false otherwise.
	 */
	private boolean isAnimal(String str){
		for(int i=0;i<animalNames.length;i++){
			if(animalNames[i].equalsIgnoreCase(str)){
				System.out.println(str+" : TRUE");
				return true;
			}
		}
		System.out.println(str+" : false");
		return false;
	}

	/**
	 * Rebuilds the row from letters in words order, so letters must hold at least words.length
	 * buttons, as the constructor's loop provides.
	 */
	public void layoutLetters(float sp){
		lettersGroup.M0(); // Clear
		for (int i=0;i<words.length;i++){
			if(sp<=0){
				lettersGroup.i1(letters.get(i)).x(sp).w(sp).y(10).v(10);
			} else {
				lettersGroup.i1(letters.get(i)).r(sp);
			}
		}
	}
	
	public void pulse(){
		image.m0(1);
		image.k(a_2.H(a_2.D(1.1f, 1.1f, 0.2f, n0.g_2.o),
				a_2.f(3.0f), a_2.D(1f, 1f, 0.2f, n0.g_2.o)));		
	}
	
	/**
	 * Marks the part speakLetters is on; its last step advances it, and playWholeWord's final step
	 * and resetWord set it back to 0.
	 */
	int letterIndex = 0;
	String[] credits = new String[2];
	public void setUpperCase(boolean uc){
		for(int i=0;i<letters.g;i++){
			currentText = letters.get(i).d2().toString();
			letters.get(i).f2( uc==true ? currentText.toUpperCase(): currentText.toLowerCase());
			System.out.println("temp: "+currentText+" | "+uc);
		}
	}
	String sourceName = "sampleartist";
	String websiteUrl = "www.freepik.com";
	/**
	 * The argument is not read; the method returns the shared array, so later setCredits calls
	 * show through.
	 */
	public String[] getCredits(String word){
		return credits;
	}
	/**
	 * Handles one part per call and calls itself for the next, so setting stateIdle stops the
	 * sequence before the next part starts.
	 */
	public void speakLetters() {
		if(game.getState()==WordPictureScreen.stateIdle){
			return;
		}
		lettersGroup.k(a_2.I(
				a_2.f(0f),
				a_2.A(new Runnable() {
					@Override
					public void run() {
						// This is read when the runnable runs, so the nested sound callback keeps
						// this part even after letterIndex moves on.
						final int index = letterIndex;
						letters.get(index).k(a_2.G(a_2.D(1.2f, 1.2f, 0.2f, n0.g_2.o),
								a_2.A(new Runnable() {
									@Override
									public void run() {
										if(app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + words[index].toLowerCase() + app.getAudioExtension(),  X.d_2.class)!=null){
											app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + words[index].toLowerCase() + app.getAudioExtension(),   X.d_2.class).play();
										}
									}
								})));
					}
				}),
				a_2.f(game.getDuration(words[letterIndex]) + 1f),
				a_2.A(new Runnable() {
					@Override
					public void run() {
						// With 3 parts, indices 0 and 1 advance and recurse, and at index 2 every
						// button gets the final action and playWholeWord takes over.
						if(letterIndex<letters.g-1){
							letters.get(letterIndex  ).p();
							letterIndex++;
							speakLetters();
						} else{
							for(int i=0;i<letters.g;i++){
								letters.get(i).k(a_2.F(a_2.D(1f, 1f, 0.1f, n0.g_2.o)));
							}
							// Complete!
							playWholeWord();
						}
					}})
				));
	}

	/**
	 * Runs after the last part: its chain rebuilds the row with spacing 0, pulses the picture,
	 * plays the full word, then resets letterIndex and reports to the callback.
	 */
	public void playWholeWord() {
		System.out.println("playWholeWOrd----");
		lettersGroup.f1();
		lettersGroup.p();

		lettersGroup.m0(1);
		lettersGroup.k(a_2.K(
				a_2.f(1f),
				a_2.A(new Runnable() {
					@Override
					public void run() {
						layoutLetters(0);
						pulse();
					}
				}),				
				a_2.f(1f),
				a_2.D(1.2f, 1.2f, 0.2f, n0.g_2.o),
				a_2.A(new Runnable() {
					@Override
					public void run() {
						// E.g. "ga^jah" plays "/extrastuff/gajah" plus the extension; this path
						// uses the untranslated word, unlike the animal sound path.
						if(app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + word.replaceAll("\\^", "").toLowerCase() + app.getAudioExtension(),  X.d_2.class)!=null){
							app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + word.replaceAll("\\^", "").toLowerCase() + app.getAudioExtension(),   X.d_2.class).play();
						}
					}
				}),
				a_2.f(1.4f),
				a_2.D(1f, 1f, 0.2f, n0.g_2.o),
				a_2.f(!wordSpoken ? 1.8f : 1.2f),
				a_2.A(new Runnable() {
					@Override
					public void run() {
						letterIndex = 0; // Reset
						lettersGroup.f1();
						// Gets false when the run began from the picture's listener, since only
						// resetWord sets wordSpoken back to true.
						callback.onWordSpoken(wordSpoken);
					}
				})
				));
	}

	/**
	 * Stops the full-word sound and every part's sound, restores each button, and returns
	 * letterIndex and wordSpoken to their starting values, leaving the game state unchanged.
	 */
	public void resetWord() {
		lettersGroup.p();
		// Like the play paths, this lowercases the file names and skips sounds that are not loaded.
		if(app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + word.replaceAll("\\^", "").toLowerCase() + app.getAudioExtension(),  X.d_2.class)!=null){
			app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + word.replaceAll("\\^", "").toLowerCase() + app.getAudioExtension(),   X.d_2.class).stop();
		}
		for(int i=0;i<letters.g;i++){
			if(app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + words[i].toLowerCase() + app.getAudioExtension(),  X.d_2.class)!=null){
				app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/extrastuff/" + words[i].toLowerCase() + app.getAudioExtension(),   X.d_2.class).stop();
			}
			letters.get(i).p();
			letters.get(i).k(a_2.B(1, 1)); // Scale		
		}
		lettersGroup.k(a_2.B(1, 1)); // Scale
		letterIndex = 0;
		wordSpoken = true;
	}

	/**
	 * With a screen height of 800, j0 gets 500 when getScreenScale() is 1 or less and 620
	 * otherwise. oldWidth holds A() from before j0, so z0 gets K() times the new-to-old A() ratio.
	 */
	public void positionImage(g_2 image) {
		float oldWidth = image.A();
		image.j0(app.getScreenHeight()-(app.getScreenScale()<=1 ? 300 : 180));
		image.z0(image.K()*image.A()/oldWidth);
	}
	
	/**
	 * Starts from the defaults and overrides both entries only for "dino", ignoring case; the
	 * constructor passes the caret-free, untranslated word.
	 */
	public void setCredits(String name){
		credits[0] = sourceName;
		credits[1] = websiteUrl;
		if(name.equalsIgnoreCase("dino")){
			credits[0] = "dino";
			credits[1] = "www.dino.com";
		}
	}
	
	/**
	 * Maps local names case-insensitively to the English names used for the skin picture, animal
	 * sounds and isAnimal; e.g. "Harimau" gives "tiger". Callers strip carets first.
	 */
	public String translateWord(String bulletName){
		if(bulletName.equalsIgnoreCase("apel")){
			return "apple";
		}  
		else if(bulletName.equalsIgnoreCase("pisang")){
			return"banana";
		}
		else if(bulletName.equalsIgnoreCase("semangka")){
			return"watermelon";
		}
		else  if(bulletName.equalsIgnoreCase("alpokat")){
			return"avocado";
		}
		else if(bulletName.equalsIgnoreCase("anggur")){
			return "grapes";
		}
		else  if(bulletName.equalsIgnoreCase("kiwi")){
			return "kiwi";
		}
		else  if(bulletName.equalsIgnoreCase("stroberi")){
			return "strawberry";
		}
		else  if(bulletName.equalsIgnoreCase("nanas")){
			return "pineapple";
		}  
		else if(bulletName.equalsIgnoreCase("kelapa")){
			return "coconut";
		}
		else if(bulletName.equalsIgnoreCase("jeruk")){
			return "orange";
		}
		else if(bulletName.equalsIgnoreCase("beruang")){
	    	return "bear";
	    } else if(bulletName.equalsIgnoreCase("musang")){
	    	return "civetcat";
	    }  
	    else if(bulletName.equalsIgnoreCase("buaya")){
	    	return "crocodile" ;
	    }
	    else if(bulletName.equalsIgnoreCase("rusa")){
	    	return "deer" ;
	    }
	    else if(bulletName.equalsIgnoreCase("gajah")){
	    	return  "elephant" ;
	    }
	    else if(bulletName.equalsIgnoreCase("kodok")){
	    	return  "frog" ; 
	    }
	    else if(bulletName.equalsIgnoreCase("jerapah")){
	    	return  "giraffe" ;
	    }
	    else if(bulletName.equalsIgnoreCase("kuda")){
	    	return   "horse" ;
	    }
	    else if(bulletName.equalsIgnoreCase("singa")){
	    	return   "lion" ;
	    }
	    else if(bulletName.equalsIgnoreCase("monyet")){
	    	return  "monkey" ;
	    }
	    else if(bulletName.equalsIgnoreCase("panda")){
	    	return  "panda" ;
	    }
	    else if(bulletName.equalsIgnoreCase("harimau")){
	    	return   "tiger" ;
	    }
	    else if(bulletName.equalsIgnoreCase("zebra")){
    		return "zebra";
	    }
	    else if(bulletName.equalsIgnoreCase("kambing")){
	    	return   "goat" ;
	    } 
	    else if(bulletName.equalsIgnoreCase("babi")){
	    	return   "pig" ;
	    }
	    else if(bulletName.equalsIgnoreCase("ayam")){
	    	return   "chicken" ;
	    }
	    else if(bulletName.equalsIgnoreCase("kelinci")){
	    	return "rabbit";
	    } else if(bulletName.equalsIgnoreCase("anjing")){
	    	return   "dog" ;
	    }	else if(bulletName.equalsIgnoreCase("kucing")){
	    	return   "cat" ;
	    }
	    else if(bulletName.equalsIgnoreCase("pepaya")){
	    	return "papaya";
	    }
	    else if(bulletName.equalsIgnoreCase("melon")){
	    	return "melon";
	    }
	    else if(bulletName.equalsIgnoreCase("salak")){
	    	return "salak";
	    }
	    else if(bulletName.equalsIgnoreCase("durian")){
	    	return "durian";
	    }
	    else if(bulletName.equalsIgnoreCase("duku")){
	    	return "duku";
	    }
		else if(bulletName.equalsIgnoreCase("sapi")){
	    	return "cow";
	    }
	    else if(bulletName.equalsIgnoreCase("badak")){
	    	return "rhinoceros";
	    }
		// Any unmatched name also yields "apple", so it resolves like "apel" and isAnimal reports
		// false.
		return "apple";
	}

}
