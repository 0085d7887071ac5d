package app.progress

/** Marks the state holder of one running operation (e.g. an auto-create run, [autocreate.CreateSession]). */
interface OperationCallback
