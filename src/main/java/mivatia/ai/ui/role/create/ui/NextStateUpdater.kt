/*
 * Calls updateData first so that canNext judges the refreshed data, then posts the result to
 * nextLiveData.
 */
package mivatia.ai.ui.role.create.ui

class NextStateUpdater(
    private val fragment: CreateCharInfoFragment<*>,
) : Function0<Unit> {

    override fun invoke() {
        fragment.updateData()
        fragment.nextLiveData.postValue(fragment.canNext(fragment.data))
    }
}
