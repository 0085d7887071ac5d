package adcallback

/**
 * The caller's receiver of a request's load results, handed to the request loaders
 * (adloader.AdLoader) both as their load listener and as their interaction callback.
 */
interface AdLoadCallback
