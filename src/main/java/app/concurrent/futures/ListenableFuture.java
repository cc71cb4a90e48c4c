/*
 * Extends Future with a hook that registers a listener paired with an Executor.
 */
package app.concurrent.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V>
    extends Future<V>
{

    public void addListener(Runnable listener, Executor executor);
}
