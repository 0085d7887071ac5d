package checks;

/** Marks a role holder; app.shared.TaggedWrapper implements it and no caller reads a member. */
public interface Checkable {
}
