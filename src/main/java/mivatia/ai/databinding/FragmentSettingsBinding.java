package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Binding for the settings list. SettingsFragment.onClick tells the rows apart by view id, so each
 * row uses the id its branch tests: account_security, nsfw, privacy_policy, send_feedback,
 * sign_out, term_of_service and version.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final LinearLayout themeSection;

  @NonNull
  public final LinearLayout privacySection;

  @NonNull
  public final LinearLayout notificationSection;

  @NonNull
  public final LinearLayout logoutSection;

  @NonNull
  public final LinearLayout aboutSection;

  @NonNull
  public final LinearLayout languageSection;

  @NonNull
  public final AppCompatTextView versionText;

  public FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountSection, @NonNull LinearLayout themeSection,
      @NonNull LinearLayout privacySection, @NonNull LinearLayout notificationSection,
      @NonNull LinearLayout logoutSection, @NonNull LinearLayout aboutSection,
      @NonNull LinearLayout languageSection, @NonNull AppCompatTextView versionText) {
    this.rootView = rootView;
    this.accountSection = accountSection;
    this.themeSection = themeSection;
    this.privacySection = privacySection;
    this.notificationSection = notificationSection;
    this.logoutSection = logoutSection;
    this.aboutSection = aboutSection;
    this.languageSection = languageSection;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws, as in the other bindings.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.account_security;
      // Opens the account page.
      LinearLayout accountSection = ViewBindings.findChildViewById(rootView, id);
      if (accountSection == null) {
        break missingId;
      }

      id = R.id.nsfw;
      // Opens the NSFW content settings.
      LinearLayout themeSection = ViewBindings.findChildViewById(rootView, id);
      if (themeSection == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacySection = ViewBindings.findChildViewById(rootView, id);
      if (privacySection == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      // Sends feedback by mail, or opens the web form.
      LinearLayout notificationSection = ViewBindings.findChildViewById(rootView, id);
      if (notificationSection == null) {
        break missingId;
      }

      id = R.id.sign_out;
      LinearLayout logoutSection = ViewBindings.findChildViewById(rootView, id);
      if (logoutSection == null) {
        break missingId;
      }

      id = R.id.term_of_service;
      // Shows the terms of service.
      LinearLayout aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }

      id = R.id.version;
      // The version row; a tap shows the build time.
      LinearLayout languageSection = ViewBindings.findChildViewById(rootView, id);
      if (languageSection == null) {
        break missingId;
      }

      id = R.id.version_tv;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new FragmentSettingsBinding((LinearLayout) rootView, accountSection, themeSection,
          privacySection, notificationSection, logoutSection, aboutSection, languageSection,
          versionText);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
