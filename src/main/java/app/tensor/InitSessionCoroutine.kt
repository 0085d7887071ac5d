package app.tensor

/**
 * Crash-shield key of the model-file parsing step: once parsing has crashed, it is skipped and no
 * model is built.
 */
class InitSessionCoroutine private constructor()
