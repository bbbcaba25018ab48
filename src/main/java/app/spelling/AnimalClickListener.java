/*
 * Reacts to input on SpellingTable's animal image: it runs the base handler, then hands a
 * PlayAnimalSound into the chain passed to animalImage.k.
 */
package app.spelling;

import app.host.LearningGame;

import n0.g_2;

import s0.f_2;

import t0.a_2;

import v0.d_2;

class AnimalClickListener extends d_2 {
	final SpellingTable spelling;
	final LearningGame app;
	final String word;
	AnimalClickListener(SpellingTable spelling, LearningGame app, String word) {
		this.spelling = spelling;
		this.app = app;
		this.word = word;
	}

	@Override
	public void k(f_2 event, float x, float y,
			int pointer, int button) {
		super.k(event, x, y, pointer, button);
		// Pulse
		spelling.animalImage.m0(1);
		// PlayAnimalSound gets this listener and reads spelling, app and word from its fields when
		// it runs.
		spelling.animalImage.k(a_2.H(a_2.B(0.95f, 0.95f), a_2.D(1f, 1f, 0.4f, g_2.R),
				a_2.A(new PlayAnimalSound(AnimalClickListener.this))));
	}
}
