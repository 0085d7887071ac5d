package pool;

/** A pair that is reused through a pool; recycle clears both references before pooling. */
public class PoolItem {
    public Object first;
    public Object second;

    public PoolItem(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public PoolItem() {
    }
}
