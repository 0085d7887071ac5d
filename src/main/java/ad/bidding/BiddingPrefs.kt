package ad.bidding

/** The lock around the bidding analysis store's read-then-write updates (the recorded bid count). */
object BiddingPrefs {
    @JvmField
    val lock = Any()
}
