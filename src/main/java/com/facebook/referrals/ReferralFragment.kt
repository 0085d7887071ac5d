/*
 * Launches a web dialog in a custom tab each time the fragment resumes and turns the redirect it
 * returns into the hosting activity's result. onCreate wraps the fragment in a ReferralClient.
 * onResume stores a fresh random challenge in that client, sends it as "state" and starts
 * CustomTabMainActivity with request code 1; when it cannot, it finishes the host with a cancel
 * result and an error message. onActivityResult checks the echoed state against the stored
 * challenge, merges the redirect's query into the result intent and finishes the host.
 */
package com.facebook.referrals

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookSdk
import com.facebook.internal.i_2
import com.facebook.internal.j_2
import com.facebook.internal.r0_2
import com.facebook.login.CustomTabPrefetchHelper
import java.math.BigInteger
import java.security.SecureRandom

@Deprecated("")
class ReferralFragment : Fragment() {
    /**
     * Created in onCreate, which the fragment lifecycle runs before onResume and onActivityResult,
     * so both can read it without hitting an uninitialized lateinit.
     */
    private lateinit var referralClient: ReferralClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        referralClient = ReferralClient(this)
    }

    override fun onResume() {
        super.onResume()
        val referralClient = this.referralClient
        val fragment = referralClient.a
        var isStarted = false
        // 0 is PackageManager.PERMISSION_GRANTED; with no activity attached the comparison with
        // null is false and the error path below runs.
        if (fragment.activity?.checkCallingOrSelfPermission("android.permission.INTERNET") == 0) {
            // b is looked up once and reused on later resumes; if it stays null no activity is
            // started.
            if (referralClient.b == null) {
                referralClient.b = j_2.c()
            }
            // Without a custom tab package the dialog cannot be opened
            if (referralClient.b != null) {
                val bundle = Bundle()
                // Challenge sent as "state" and checked again in onActivityResult
                val challenge = BigInteger(100, SecureRandom()).toString(32)
                referralClient.c = challenge
                bundle.putString("redirect_uri", j_2.e("fb" + FacebookSdk.c() + "://authorize"))
                bundle.putString("app_id", FacebookSdk.c())
                bundle.putString("state", referralClient.c)
                if (FacebookSdk.k) {
                    // Prefetching happens only when this flag is set; the launch below goes ahead
                    // either way.
                    CustomTabPrefetchHelper.a(i_2.a(bundle, "share_referral"))
                }
                val intent = Intent(fragment.activity, CustomTabMainActivity::class.java)
                intent.putExtra(CustomTabMainActivity.c, "share_referral")
                intent.putExtra(CustomTabMainActivity.d, bundle)
                if (referralClient.b == null) {
                    referralClient.b = j_2.c()
                }
                intent.putExtra(CustomTabMainActivity.e, referralClient.b)
                fragment.startActivityForResult(intent, 1)
                isStarted = true
            }
        }
        var errorMessage: String? = "Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed"
        if (isStarted) {
            errorMessage = null
        }

        // Result code 0 is Activity.RESULT_CANCELED; if the fragment is not added or has no
        // activity, nothing is reported and the host stays open.
        if (!isStarted) {
            val resultIntent = Intent()
            resultIntent.putExtra("error_message", errorMessage)
            val resultFragment = referralClient.a
            if (resultFragment.isAdded) {
                val activity: Activity? = resultFragment.activity
                if (activity != null) {
                    activity.setResult(0, resultIntent)
                    activity.finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val referralClient = this.referralClient

        var computedResultCode = resultCode
        var intent: Intent? = data

        // Any other request code is ignored and the host activity is not finished.
        if (requestCode == 1) {
            if (intent != null) {
                val url = intent.getStringExtra(CustomTabMainActivity.f)
                if (url != null) {
                    val prefix = j_2.e("fb" + FacebookSdk.c() + "://authorize")
                    // A missing intent or URL, or one outside the redirect prefix, leaves the
                    // intent untouched and passes the original resultCode through.
                    if (url.startsWith(prefix)) {
                        val query = Uri.parse(url).query
                        val bundle = r0_2.X(query)

                        var isValid = true
                        // The challenge is cleared after one comparison; while c is null the check
                        // is skipped and isValid stays true.
                        if (referralClient.c != null) {
                            val returnedState = bundle.getString("state")
                            val expectedState = referralClient.c
                            // For example a stored "k3v9" against a response without "state"
                            // compares "k3v9" with null, which gives false and the error branch.
                            isValid = expectedState == returnedState
                            referralClient.c = null
                        }

                        if (isValid) {
                            intent.putExtras(bundle)
                        } else {
                            intent.putExtra("error_message", "The referral response was missing a valid challenge string.")
                            // 0 forces a cancel result even when the custom tab reported success.
                            computedResultCode = 0
                        }
                    }
                }
            }

            val fragment = referralClient.a
            if (fragment.isAdded) {
                val activity: Activity? = fragment.activity
                if (activity != null) {
                    activity.setResult(computedResultCode, intent)
                    activity.finish()
                }
            }
        }
    }

    companion object {
        const val TAG = "ReferralFragment"
    }
}
