/*
 * Any step whose getState() isn't 2 counts as incomplete, and subclasses can't change that.
 */
package mivatia.ai.arch.pipeline.steps

import android.os.Parcelable

import app.step.CreateStep

abstract class BaseStep : CreateStep, Parcelable {
    final override fun isIncomplete(): Boolean = this.getState() != 2
}
