package polling.ply;

import android.content.Context;

/**
 * Stands in for the IM polling service (an outside server's client) that IMWork starts and stops.
 * No IM server is reached here: the launcher only keeps whether polling was started, so the app's
 * own code runs on as with a server that sends no messages.
 */
public final class PollingService {

    public static final Launcher launcher = new Launcher();

    private PollingService() {
    }

    public static final class Launcher {
        private boolean running;

        public void start(Context context) {
            running = true;
        }

        public void stop(Context context) {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }
    }
}
