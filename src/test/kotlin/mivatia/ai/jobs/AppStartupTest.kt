/*
 * Verifies what MivaTiaApplication.onCreate leaves behind under Robolectric, which creates the
 * application before the test runs. It covers the static instance, the registered remote-config
 * groups, the model-switch group's default JSON and the ad platform creators held by the ad SDK.
 */
package mivatia.ai.jobs

import ad.dialog.DialogPlatform
import ad.platform.facebook.FacebookAdPlatform
import ads.applovin.AppLovinAdPlatform
import app.config.RemoteConfigManager2
import app.unity.UnityAdapter
import app.config2.ModelSwitchStore
import com.lanbelor.ads.AmberAdSdk
import mivatia.ai.MivaTiaApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application's start-up (MivaTiaApplication.onCreate) as the platform runs it. */
@RunWith(RobolectricTestRunner::class)
class AppStartupTest {
    @Test
    fun onCreateRegistersTheConfigGroupsWithTheirDefaultsAndTheAdPlatforms() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MivaTiaApplication.instance)
        // Nine groups are registered, so adding or removing one changes this count.
        assertEquals(9, RemoteConfigManager2.configs.size)
        // the group reads its JSON from the XML defaults the start-up entry loads
        val config = ModelSwitchStore.parseConfig(ModelSwitchStore.getStringValue())
        assertFalse(config.enable)
        val platforms = AmberAdSdk.getInstance().getAdPlatformCreators().values.map { it.javaClass }
        // Each expected platform class must be among the creators' classes, and its name is the
        // failure message.
        for (kind in listOf(DialogPlatform::class.java, FacebookAdPlatform::class.java, AppLovinAdPlatform::class.java, UnityAdapter::class.java)) {
            assertTrue(kind.name, kind in platforms)
        }
    }
}
