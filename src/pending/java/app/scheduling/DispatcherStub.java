/*
 * Empty subclass of LockFreeTaskQueue that adds no members or behavior.
 */
package app.scheduling;

import app.coroutine.dispatch.LockFreeTaskQueue;

public final class DispatcherStub extends LockFreeTaskQueue {
}
