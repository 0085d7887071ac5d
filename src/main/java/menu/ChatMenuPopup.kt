package menu

import provider.ServiceProvider

/** The provider of [ServiceProvider] that util.loadServices builds (public no-argument constructor). */
class ChatMenuPopup : ServiceProvider
