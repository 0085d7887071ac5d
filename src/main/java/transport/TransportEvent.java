/*
 * Event value with final fields: a required payload and priority plus optional product data.
 * Equality covers those three fields, while the hash and text form also carry fixed null slots for
 * a code and an event context.
 */
package transport;

import com.google.android.datatransport.Priority;

public final class TransportEvent {
  public TransportEvent(Object payload, Priority priority, ProductData productData) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    // Payload is checked and stored before priority is checked, so when both are null the payload
    // error is the one thrown.
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    this.productData = productData;
  }

  public final Object payload;

  public final Priority priority;

  public final ProductData productData;

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportEvent) {
      TransportEvent that = (TransportEvent) o;
      return ((this.payload.equals(that.payload))
          && (this.priority.equals(that.priority))
          && (this.productData == null ? that.productData == null : this.productData.equals(
          that.productData)));
    }
    return false;
  }

  public int hashCode() {
    // Each of the five slots is folded in by multiplying by 1000003 and XORing, with int overflow
    // wrapping. The first and last slots are constant 0, so equal events still hash the same.
    int h$ = 1;
    h$ *= 1000003;
    // code is always null
    h$ ^= 0;
    h$ *= 1000003;
    h$ ^= this.payload.hashCode();
    h$ *= 1000003;
    h$ ^= this.priority.hashCode();
    h$ *= 1000003;
    h$ ^= (productData == null) ? 0 : this.productData.hashCode();
    h$ *= 1000003;
    // eventContext is always null
    h$ ^= 0;
    return h$;
  }

  public String toString() {
    return "Event{"
        + "code=" + null
        + ", payload=" + payload
        + ", priority=" + priority
        + ", productData=" + productData
        + ", eventContext=" + null
        + "}";
  }

}
