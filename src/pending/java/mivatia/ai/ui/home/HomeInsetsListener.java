/*
 * Forwards window inset changes for a view to MateHomeFragment.onApplyKeyboardInsets, together
 * with the stored fragment. It returns whatever insets that handler gives back, so the handler
 * decides what is consumed.
 */
package mivatia.ai.ui.home;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsHandler;

public final class HomeInsetsListener implements OnApplyWindowInsetsListener, InsetsHandler {
    public final MateHomeFragment homeFragment;

    public HomeInsetsListener(MateHomeFragment mateHomeFragment) {
        this.homeFragment = mateHomeFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return MateHomeFragment.onApplyKeyboardInsets(this.homeFragment, view, windowInsetsCompat);
    }
}
