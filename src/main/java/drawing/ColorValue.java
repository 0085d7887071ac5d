package drawing;

/** An ARGB colour. */
public class ColorValue {
    public final int value;

    public ColorValue(int value) {
        this.value = value;
    }
}
