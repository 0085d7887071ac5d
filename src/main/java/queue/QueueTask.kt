package queue

/** One unit of work for a [QueueWorker]; run() is called on the worker's thread. */
interface QueueTask : Runnable
