/*
 * Fixed-size queue of SchedulerTasks in 128 atomic slots. addLast writes at the producer counter,
 * removeFirst claims slots by compare-and-set on the consumer counter, and tryStealTask takes a
 * task straight out of a chosen slot. Both counters only grow, and each is masked with 0x7F to
 * give a slot index. Their difference is the pending size. Every path that inserts or removes a
 * mode-1 task adjusts blockingTasksInBuffer to match.
 */
package app.scheduling;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Ring buffer of 128 task slots, indexed by producer and consumer counters masked with 0x7F.
 * Tasks whose context mode is 1 are counted as blocking tasks.
 */
public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater;
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater;
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater;
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    private volatile int consumerIndex;
    private volatile int blockingTasksInBuffer;
    public final AtomicReferenceArray buffer;
    
    static {
        lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
        producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
        consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
        blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    }
    
    public WorkQueue() {
        this.buffer = new AtomicReferenceArray(128);
    }
    
    /**
     * Retrieves and removes task from the head of the queue, or returns null when it is empty.
     */
    public final SchedulerTask removeFirst() {
        while (true) {
            final int consumerIndex = WorkQueue.consumerIndexUpdater.get(this);
            // Equal counters mean the queue is empty. The subtraction stays correct after int
            // overflow because both counters wrap the same way.
            if (consumerIndex - WorkQueue.producerIndexUpdater.get(this) == 0) {
                return null;
            }
            // For example, consumerIndex 130 maps to slot 130 & 0x7F = 2.
            final int n = consumerIndex & 0x7F;
            if (!WorkQueue.consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                continue;
            }
            // getAndSet hands the task to a single caller and frees the slot that addLast waits
            // on.
            final SchedulerTask schedulerTask = (SchedulerTask)this.buffer.getAndSet(n, null);
            // tryStealTask clears slots without moving consumerIndex, so an empty claimed slot is
            // skipped and the loop tries the next index.
            if (schedulerTask == null) {
                continue;
            }
            if (schedulerTask.taskContext.mode == 1) {
                WorkQueue.blockingTasksInBufferUpdater.decrementAndGet(this);
            }
            return schedulerTask;
        }
    }
    
    /**
     * Tries stealing task from queue when [blocking] mode matches
     */
    public final SchedulerTask tryStealTask(final int n, final boolean b) {
        final int n2 = n & 0x7F;
        final AtomicReferenceArray buffer = this.buffer;
        SchedulerTask schedulerTask = (SchedulerTask)buffer.get(n2);
        if (schedulerTask == null) {
            return null;
        }
        if ((schedulerTask.taskContext.mode == 1) != b) {
            return null;
        }
        // Retry only while the slot still holds the same task. If another taker emptied or
        // replaced it, give up and return null.
        do {
            if (buffer.compareAndSet(n2, schedulerTask, null)) {
                if (b) {
                    WorkQueue.blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return schedulerTask;
            }
        } while (buffer.get(n2) == schedulerTask);
        return null;
    }
    
    /**
     * Adds task to the tail of the queue.
     * In case of overflow, returns the task that wasn't enqueued due to overflow
     */
    public final SchedulerTask addLast(final SchedulerTask schedulerTask) {
        // At 127 pending, the task is handed back so the caller can place it elsewhere.
        if (this.getBufferSize() == 127) {
            return schedulerTask;
        }
        // True exactly when mode is 1. The count rises before the task becomes visible in the
        // buffer.
        if (schedulerTask.taskContext.mode != 1 == false) {
            WorkQueue.blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        final int n = WorkQueue.producerIndexUpdater.get(this) & 0x7F;
        AtomicReferenceArray buffer;
        do {
            buffer = this.buffer;
            // A consumer may have claimed this index but not yet cleared the slot, so spin with
            // yield until it is null.
            if (buffer.get(n) != null) {
                Thread.yield();
                continue;
            }
            break;
        } while (true);
        // A lazy write is enough here because the following increment of the volatile producer
        // counter publishes it.
        buffer.lazySet(n, schedulerTask);
        WorkQueue.producerIndexUpdater.incrementAndGet(this);
        return null;
    }
    
    public final int getBufferSize() {
        return WorkQueue.producerIndexUpdater.get(this) - WorkQueue.consumerIndexUpdater.get(this);
    }
}
