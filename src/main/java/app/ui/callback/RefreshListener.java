/*
 * Listener called for refresh requests and when data is ready.
 */
package app.ui.callback;

public interface RefreshListener {
	void onRefresh();
	void onDataReady();
}
