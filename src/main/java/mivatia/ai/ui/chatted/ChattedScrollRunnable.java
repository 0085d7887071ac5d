/*
 * Runnable that acts on the chatted list of one fragment binding. Mode 0 scrolls the list back to
 * its first item. Every other mode asks the list's adapter to rebind all rows.
 */
package mivatia.ai.ui.chatted;

import androidx.recyclerview.widget.RecyclerView;

import mivatia.ai.databinding.FragmentChattedBinding;

public final class ChattedScrollRunnable implements Runnable {
    public final int mode;
    public final FragmentChattedBinding binding;

    public ChattedScrollRunnable(FragmentChattedBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FragmentChattedBinding chattedBinding = this.binding;
        switch (mode) {
            case 0:
                chattedBinding.list.scrollToPosition(0);
                return;
            case 1:
                RecyclerView.Adapter adapter = chattedBinding.list.getAdapter();
                // With no adapter attached there is nothing to refresh, so the run just returns.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // This is the same refresh as mode 1, so any unknown mode behaves like mode 1.
                RecyclerView.Adapter adapter2 = chattedBinding.list.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
