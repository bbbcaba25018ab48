/*
 * Plays the animal sound for a listener's word, if assetManager.I returns one for its path.
 */
package app.spelling;

import X.d_2;

class PlayAnimalSound implements Runnable {
	final AnimalClickListener listener;
	PlayAnimalSound(AnimalClickListener listener) {
		this.listener = listener;
	} 

	@Override
	public void run() {						
		// The path is sound folder + "/animals/" + translated, caret-free word + extension; e.g.
		// "ga^jah" gives "gajah", then "elephant".
		if(listener.app.analyticsTracker.assetManager.I(listener.app.getSoundFolder() + "/animals/" + listener.spelling.translateWord(listener.word.replaceAll("\\^", ""))+listener.app.getAudioExtension(),  d_2.class)!=null){
			listener.app.analyticsTracker.assetManager.I(listener.app.getSoundFolder() + "/animals/" + listener.spelling.translateWord(listener.word.replaceAll("\\^", ""))+listener.app.getAudioExtension(),   d_2.class).play();
		} 
	}
}
