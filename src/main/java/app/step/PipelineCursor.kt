/*
 * Keeps a creation flow's steps as a backward-linked chain. Each cursor wraps one step, forwards
 * the CreateStep calls to that step, and links to the cursor before it. pushStep makes a new head
 * that inherits autoFinish. The chain-wide methods recurse from that head toward the oldest
 * cursor.
 */
package app.step

import mivatia.ai.arch.pipeline.steps.BaseStep
import mivatia.ai.ui.role.create.step.Preview

class PipelineCursor(currentStep: BaseStep, val previous: PipelineCursor?, val autoFinish: Boolean) :
    CreateStep {

    val step: CreateStep = currentStep

    override fun getState(): Int
        = step.state

    override fun onExit() {
        step.onExit()
    }

    override fun getData(): StepData?
        = step.data
    override fun setData(value: StepData?) {
            step.data = value
        }

    override fun isIncomplete(): Boolean {
        return step.isIncomplete()
    }

    /**
     * Leaves this cursor unchanged, so the caller must keep the returned cursor as the new head.
     */
    fun pushStep(next: BaseStep): PipelineCursor {
        return PipelineCursor(next, this, autoFinish)
    }

    override fun start() {
        step.start()
    }

    /**
     * Takes the previous node's result while that node is unfinished, else the current node's
     */
    fun findResult(): FragmentClickAction? {
        val b2 = previous
        // Walks back recursively while earlier steps are unfinished, so the oldest unfinished
        // step's page shows.
        if (b2 != null && b2.isIncomplete()) {
            return b2.findResult()
        }
        return step.currentResult()
    }

    override fun currentResult(): FragmentClickAction? {
        return step.currentResult()
    }

    override fun createFragment(): FragmentClickAction? = step.createFragment()

    override fun clear() {
        step.clear()
    }

    /**
     * Recursing before clearing makes the steps clear oldest first.
     */
    fun clearChain() {
        previous?.clearChain()
        step.clear()
    }

    /**
     * Walks back from here to the first step that is an instance of currentStep's runtime class,
     * subclasses included, and returns the result of the step before it. It returns null if no
     * step matches or if the match is the oldest.
     */
    fun findResultForStep(currentStep: CreateStep): FragmentClickAction? {
        return if (currentStep::class.java.isInstance(step)) {
            if (autoFinish && previous != null) {
                previous.step.start()
            }
            previous?.step?.currentResult()
        } else {
            previous?.findResultForStep(currentStep)
        }
    }

    fun findPreviousStep(currentStep: Preview): CreateStep? {
        when (step) {
            is Preview -> return previous?.step
            else -> return previous?.findPreviousStep(currentStep)
        }
    }

    /**
     * True if any step in the chain has a nonzero state, and false for an all-zero chain.
     */
    fun hasProgress(): Boolean {
        return if (step.state != 0) {
            true
        } else previous?.hasProgress() ?: false
    }
}
