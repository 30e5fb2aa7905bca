package unnamed;

/** Binary searches over sorted arrays. */
public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * The index of the first element greater than value; past the last element, array.length, or
     * the last index when stayInBounds.
     */
    public static int searchCeil(long[] array, long value, boolean stayInBounds) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] > value) {
                high = mid;
            } else {
                low = mid + 1;
            }
        }
        return stayInBounds ? Math.min(low, array.length - 1) : low;
    }

    /**
     * The index of the last element at most value; before the first element, -1, or 0 when
     * stayInBounds.
     */
    public static int searchFloor(long[] array, long value, boolean stayInBounds) {
        int index = searchCeil(array, value, false) - 1;
        return stayInBounds ? Math.max(index, 0) : index;
    }
}
