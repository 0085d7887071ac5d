/*
 * Handles a click in one of two ways chosen by a. When a is 0, it hands b, c, d_3 and the view to
 * d.v. Any other value closes character creation: it logs the close with the current step's name,
 * writes the current data into the step, saves it and finishes the activity.
 */
package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.view.View

import app.step.CreateStep
import app.step.StepData

import analytics.EventTracker

import mivatia.ai.ui.role.create.RoleCreateActivity

class m_2(
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val a: Int,
    @JvmField val d_3: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (a) {
            0 -> {
                d.v(
                    b as d,
                    c as Activity,
                    d_3 as com.applovin.impl.sdk.n_2?,
                    v
                )
            }

            else -> {
                val it = b as RoleCreateActivity
                val operation = c as CreateStep
                val curData = d_3 as StepData
                val from = RoleCreateActivity.getStepName(operation)
                EventTracker.trackPair("create_character_close_click", "from", from, "draft", "save")
                // applyData runs before save so the stored draft holds what the step currently
                // shows, and finish comes only after the draft is written.
                operation.applyData(curData)
                operation.save()
                it.finish()
            }
        }
    }
}
