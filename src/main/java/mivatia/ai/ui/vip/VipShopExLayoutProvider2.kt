/*
 * Returns the layout id fixed at construction for every item and position.
 */
package mivatia.ai.ui.vip

class VipShopExLayoutProvider2(private val layout: Int) :
  Function2<Any, Int, Int> {
  override fun invoke(item: Any, position: Int): Int = layout
}
