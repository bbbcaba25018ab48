/*
 * Runs at the end of a category button's press animation and hands that button's label to the
 * screen's animateButtonSelect.
 */
package app.braverex;

class SpeakAction implements Runnable {
	final CategoryClickListener listener;

	SpeakAction(CategoryClickListener c) {
		listener = c;
	}

	@Override
	public void run() {
		System.out.println("asdsa: "+listener.buttons[listener.index].getLabel());
		listener.screen.animateButtonSelect(listener.buttons[listener.index].getLabel());
	}
}
