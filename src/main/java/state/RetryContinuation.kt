package state

/** An empty state marker: [isActive] tells whether the state it stands for is already active. */
class RetryContinuation(@JvmField val isActive: Boolean) {
    override fun toString(): String = "Empty{" + (if (isActive) "Active" else "New") + '}'
}
