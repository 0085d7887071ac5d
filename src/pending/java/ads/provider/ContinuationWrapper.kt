/*
 * On resume, stores the result, sets the sign bit of suspendFlags and calls owner.process again
 * with itself. The saved fields carry that call's state across suspensions.
 */
package ads.provider

import coroutine.Continuation2
import sync.Lock2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper(
	val owner: AdLogger, completion: Continuation2<Any?>?
) : ContinuationImpl(completion) {
	var savedValue: Any? = null
	var savedState: Lock2? = null
	var savedInput: Any? = null
	var suspendFlags = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		savedInput = result
		suspendFlags = suspendFlags or Int.MIN_VALUE
		return owner.process(this)
	}
}
