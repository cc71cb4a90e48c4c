package app.session.model;

/**
 * One day's step count as the step provider keeps it: width is the sensor baseline, height the
 * steps counted that day, kind the offset carried over when the sensor count restarted.
 */
public class Snapshot {
    private int width;
    private int height;
    private int kind;
    private long timestamp = System.currentTimeMillis();

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public int getKind() { return kind; }

    public void setKind(int kind) { this.kind = kind; }

    public long getTimestamp() { return timestamp; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    @Override
    public String toString() {
        return "Snapshot[" + width + "," + height + "," + kind + "," + timestamp + "]";
    }
}
