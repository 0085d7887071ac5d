package provider

/**
 * The service type that util.loadServices hands out (ServiceLoader's iterator inlined; its one
 * provider is menu.ChatMenuPopup).
 */
interface ServiceProvider
