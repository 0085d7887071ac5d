/*
 * Declares one callback that receives two lists: the pairs and the finished items.
 */
package transition;

import java.util.ArrayList;

public interface PairListener {
  void onChanged(ArrayList pairs, ArrayList finished);
}
