/*
 * Click listener bound to one list position and one fragment. It routes each click to a
 * delete-confirm handler chosen by kind, and passes along the position, the fragment and the
 * clicked view.
 */
package mivatia.ai.ui.chatted;

import android.view.View;

import mivatia.ai.base2.MivaTiaBaseFragment;
import mivatia.ai.ui.me.MeFragment;

public final class ChattedClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final MivaTiaBaseFragment fragment;

    public ChattedClickListener(int position, MivaTiaBaseFragment fragment, int kind) {
        this.kind = kind;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        MivaTiaBaseFragment fragment = this.fragment;
        // Kind 0 belongs to the chatted list, any other kind to the profile page.
        switch (kind) {
            case 0:
                // The cast needs a ChattedFragment here. Any other fragment type throws
                // ClassCastException.
                ChattedFragment.onDeleteConfirm(position, (ChattedFragment) fragment, view);
                return;
            default:
                // In the same way, the fragment must be a MeFragment for every non-zero kind, or
                // the cast throws.
                MeFragment.onConfirmDeleteClick(position, (MeFragment) fragment, view);
                return;
        }
    }
}
