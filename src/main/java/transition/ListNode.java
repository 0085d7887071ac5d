package transition;

import com.android.billingclient.api.i0_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

import app.tasks.DispatchTask;

/**
 * A node in a doubly linked list that holds a lock and a task built from weak references to the
 * given runnable and to this node.
 */
public final class ListNode {
  public ListNode prev;
  public ListNode next;
  public final Lock lock;
  public final DispatchTask callbackRef;

  public ListNode(Lock lock, i0_2 weakRef) {
    this.lock = lock;
    // Both references are weak, so the task keeps neither the runnable nor this node reachable.
    this.callbackRef = new DispatchTask(new WeakReference(weakRef), new WeakReference(this), 11);
  }
}
