package flow;

/** Labels of the flow's entries by index. */
public final class ChattedFlowCollector {
    private ChattedFlowCollector() {
    }

    /** The label of entry [index]: its number as text. */
    public static String labelOf(int index) {
        return String.valueOf(index);
    }
}
