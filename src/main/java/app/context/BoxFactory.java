package app.context;

/** Lays out content into a box for the given environment. */
public interface BoxFactory {
    Box createBox(DensityInfo environment);
}
