/*
 * Mutable holder for a loading overlay. It keeps the content and loading containers, their binding
 * and a retry action, each null until assigned.
 */
package mivatia.ai.ui.home;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import mivatia.ai.databinding.MergeChatLoadingBinding;

public final class LoadingViewState {
    public ViewGroup contentContainer;
    public MergeChatLoadingBinding loadingBinding;
    public ViewGroup loadingContainer;
    public Function0 retryAction;
}
