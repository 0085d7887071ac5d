/*
 * Leaf node holding text that it renders wrapped in a CDATA section.
 */
package hpack;

public final class CdataNode extends LeafNode {

  public CdataNode(String data) {
    value = data;
  }

  @Override
  public final String toString() {
    return "<![CDATA[" + value + "]]>";
  }

}
