package reward;

/** The reward a rewarded ad grants: its type and amount as the network reports them. */
public final class RewardInfo {

    public final String type;

    public final int amount;

    public RewardInfo(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
