package ui.binding;

import f0.b_2;

/**
 * Holds the last item that passed canAccept as a typed target.
 */
public abstract class ConditionalTarget<D, T extends g0.a_2<D>> extends b_2 {

	protected T target;

	protected ConditionalTarget () {
	}

	// Keeps the item as target only when it is accepted
	public boolean acceptItem (g0.a_2<?> item) {
		if (canAccept(item)) {
			// Unchecked cast; canAccept must only accept items that really are T.
			target = (T) item;
			return true;
		}

		return false;
	}


	public abstract boolean canAccept (g0.a_2<?> item);
}
