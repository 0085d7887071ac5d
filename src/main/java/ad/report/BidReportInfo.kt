package ad.report

/**
 * The bidding part of an ad's report: whether the ad came from a bid, and the config id, bid id and
 * bid token of that bid (null until a bid sets them).
 */
class BidReportInfo {
    @JvmField
    var bidding: Boolean = false

    @JvmField
    var configId: String? = null

    @JvmField
    var bidId: String? = null

    @JvmField
    var bidToken: String? = null
}
