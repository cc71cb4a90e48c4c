/*
 * Callback that receives an item together with its position.
 */
package app.ui.callback;

public interface ItemAction<T> {
	void accept(T t, int position);
}
