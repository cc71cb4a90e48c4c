package app.session.model;

import java.util.ArrayList;
import java.util.List;

/** The per-day step history: one Snapshot a day, and the highest day count reached. */
public class Group {
    private List<Snapshot> items;
    private int count;

    public Group(ArrayList<Snapshot> items, int count) {
        this.items = items;
        this.count = count;
    }

    public List<Snapshot> getItems() { return items; }

    public void setItems(List<Snapshot> items) { this.items = items; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    @Override
    public String toString() {
        return "Group[" + items + "," + count + "]";
    }
}
