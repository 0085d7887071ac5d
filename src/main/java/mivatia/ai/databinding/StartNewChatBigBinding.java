/*
 * View binding for a start-new-chat layout that declares no view fields.
 */
package mivatia.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StartNewChatBigBinding implements ViewBinding {

@NonNull
@Override
public final View getRoot() {
  return null;
}

}
