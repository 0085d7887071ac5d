package bid

/** A bidding participant that is told the outcome of the auction it took part in. */
interface BiddingNotifier {
    fun notifyWin()

    fun notifyLoss()
}
