/*
 * Markwon plugin that installs a c_2 instance as the link resolver on the configuration builder.
 */
package app.text

import com.facebook.c_2
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration

class TextBuilderConfigurer : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(c_2())
    }
}
