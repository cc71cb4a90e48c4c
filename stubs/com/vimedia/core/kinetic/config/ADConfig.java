// Stand-in for the VIMedia kinetic config SDK's ADConfig: the ad positions of the fetched config.
// Not rebuilt: with no config server the SDK fetches none, so no ADConfig is ever made here.
package com.vimedia.core.kinetic.config;

import java.util.List;

public class ADConfig {
    private final List<Position> positions;

    public ADConfig(List<Position> positions) {
        this.positions = positions;
    }

    /** The ad positions. */
    public List<Position> oOo00ooO() { return positions; }

    /** One ad position: its name, type and group. */
    public static class Position {
        private final String name;
        private final String type;
        private final String group;

        public Position(String name, String type, String group) {
            this.name = name;
            this.type = type;
            this.group = group;
        }

        /** Name. */
        public String OOOO0O0() { return name; }
        public String getType() { return type; }
        /** Group. */
        public String oooOOoOo() { return group; }
    }
}
