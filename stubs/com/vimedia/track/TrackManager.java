// Stand-in for the VIMedia track SDK's TrackManager. Not rebuilt: it keeps the activity flag it is
// given and reports nothing.
package com.vimedia.track;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();
    private int activeFlag;

    public static TrackManager getInstance() { return INSTANCE; }

    public void setActiveFlag(int value) { activeFlag = value; }
}
