/*
 * Predicate that tests an item together with its position.
 */
package app.ui.callback;

public interface ItemFilter<T> {	
	boolean test(T item, int position);
}
