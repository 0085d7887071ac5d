package mivatia.ai.ui.vip

/**
 * The item-type entry BRV's inline addType registers for one model type: whatever the model and
 * position, the item uses [layout].
 */
class `VipRightsExActivity$onCreate$6$invoke$$inlined$addType$1`(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout
}

/**
 * The item-type entry BRV's inline addType registers for one model type: whatever the model and
 * position, the item uses [layout].
 */
class `VipRightsExActivity$onCreate$6$invoke$$inlined$addType$2`(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout
}

/**
 * The item-type entry BRV's inline addType registers for one model type: whatever the model and
 * position, the item uses [layout].
 */
class `VipShopExActivity$onCreate$4$invoke$$inlined$addType$1`(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout
}

/**
 * The item-type entry BRV's inline addType registers for one model type: whatever the model and
 * position, the item uses [layout].
 */
class `VipShopExActivity$onCreate$4$invoke$$inlined$addType$2`(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout
}

/**
 * The item-type entry BRV's inline addType registers for one model type: whatever the model and
 * position, the item uses [layout].
 */
class `VipShopExActivity$onCreate$4$invoke$$inlined$addType$3`(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout
}

/**
 * The item-type entry BRV's inline addType registers for one model type: whatever the model and
 * position, the item uses [layout].
 */
class `VipShopExActivity$onCreate$4$invoke$$inlined$addType$4`(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout
}
