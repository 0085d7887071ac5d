package app.richtext

import android.graphics.Color
import markdown2.MarkdownRenderer
import markdown2.RenderConfig
import id.RenderFactory
import app.markdown.node.GenderAgeDialog
import app.markdown.node.LoadHistoryLambda
import app.markdown.node.ScaleProvider
import app.markdown.plugin.PluginRegistry
import launcher.CoroutineLauncher
import com.bumptech.glide.i_2

class ThemePlugin(
    private val dark: Boolean,
    private val color: Int
) : gd.a() {

    override fun h(builder: i_2) {
        // One factory instance is shared by the next two registrations.
        val factory = RenderFactory(10)
        builder.b(LoadHistoryLambda::class.java, factory)
        builder.b(GenderAgeDialog::class.java, factory)
        builder.b(InlineCodeSpan::class.java, RenderFactory(15))
        builder.b(InitSessionCoroutine::class.java, RenderFactory(14))
        builder.b(ScaleProvider::class.java, RenderFactory(13))
        // This is the only renderer registration that depends on dark mode.
        builder.b(
            DeleteDialogListener::class.java,
            if (dark) RenderFactory(12) else RenderFactory(11)
        )
    }

    override fun i(builder: RenderConfig) {
        builder.secondaryColor = CoroutineLauncher.withAlpha(color, 50)
        // Alpha 0x1a over black gives a faint grey. Both background spans treat 0 as unset, so
        // this non-zero value replaces their paint-derived fallback.
        builder.codeBlockColor = Color.parseColor("#1a000000")
        builder.inlineCodeColor = Color.parseColor("#1a000000")
        builder.linkColor =
            if (dark) Color.parseColor("#0038FF") else Color.parseColor("#2F8FFF")
        builder.linkUnderline = false
    }

    override fun j(builder: PluginRegistry) {
        builder.register(LoadHistoryLambda::class.java, MarkdownRenderer.DEFAULT)
    }
}
