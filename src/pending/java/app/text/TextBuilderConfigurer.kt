package app.text

import com.facebook.c_2
import render.RenderConfigBuilder
import render.RenderPlugin

class TextBuilderConfigurer : RenderPlugin() {
    override fun configure(builder: RenderConfigBuilder) {
        // Each configure call installs a new c_2 as the builder's handler.
        builder.handler = c_2()
    }
}
