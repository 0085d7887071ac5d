/*
 * Value wrapper for a non-null name, compared and hashed by that name alone.
 */
package transport;

public final class Encoding {
  public final String name;
  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Encoding) {
      Encoding that = (Encoding) o;
      return this.name.equals(that.name);
    }
    return false;
  }
  /**
   * The hash is 1000003 XOR the name's hash. For name "a", whose hash is 97, that gives 999970.
   */
  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    return h$;
  }
  @Override public String toString() {
    return "Encoding{"
        + "name=\"" + name + "\""
        + "}";
  }
}
