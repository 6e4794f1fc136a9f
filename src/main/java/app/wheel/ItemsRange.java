package app.wheel;

/**
 * A run of wheel item indexes, first to first + count - 1, that RecycleBin keeps in the wheel.
 */
public class ItemsRange {
    private final int first;
    private final int count;

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public boolean contains(int index) {
        return index >= first && index < first + count;
    }
}
