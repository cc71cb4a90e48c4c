// Stands in for the push SDK's statistics agent (not served): no analytics server is reached, so an
// event is dropped, as with the agent switched off.
package com.push.lib.stat;

public final class StatAgent {

    private StatAgent() {
    }

    public static void onEvent(String eventId) {
    }
}
