/*
 * Value wrapper around an optional product id, equal and hashed by that id, with null treated as a
 * value of its own.
 */
package transport;

public final class ProductData {
  public final Integer productId;
  public ProductData(Integer productId) {
    this.productId = productId;
  }
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductData) {
      ProductData that = (ProductData) o;
      // Integer.equals compares values, so two separate Integer objects both holding 1000 count as
      // equal even though == could report them as different.
      return this.productId == null ? that.productId == null : this.productId.equals(
          that.productId);
    }
    return false;
  }
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.productId == null ? 0 : this.productId.hashCode();
    return h$;
  }
  @Override
  public String toString() {
    return "ProductData{"
        + "productId=" + productId
        + "}";
  }
}
