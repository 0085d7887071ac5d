/*
 * Drives the waterfall for FirstAdController: a failure from a controller makes the next
 * controller in its chain load. Only when the last one fails is the owner's listener told, with an
 * All_Failures error. The shown flag stops all further failure handling once an ad is shown or the
 * chain is exhausted.
 */
package app.ads.waterfall

import app.ads.error.AdError2
import event.AdEvent
import listeners.AdEventTarget
import adcore.AdControllerRegistry
import controller.ChainedAdController
import java.util.NoSuchElementException

class LoadListenerImpl(val owner: FirstAdController) :
    AdEventTarget {
    var shown = false
    override fun onAdLoaded(ad: AdEvent) {
        owner.loadListener.onAdLoaded(ad)
    }

    override fun onAdShown(ad: AdEvent) {
        if (!shown) {
            shown = true
            owner.loadListener.onAdShown(ad)
        }
    }

    override fun onAdFailedToLoad(ad: AdEvent, adError: AdError2) {
        if (!shown) {
            val controller = AdControllerRegistry.getOwnerController(ad) as ChainedAdController
            val currentIndex = controller.chain.indexOf(controller)
            // With a chain of three, failures at index 0 and 1 load index 1 and 2; a failure at
            // index 2 ends the chain.
            if (currentIndex < controller.chain.size - 1) {
                if (controller.chain.indexOf(controller) >= controller.chain.size - 1) {
                    throw NoSuchElementException()
                }
                controller.chain[controller.chain.indexOf(controller) + 1]
                    .loadAd()
            } else {
                shown = true
                owner.loadListener.onAdFailedToLoad(
                    controller,
                    AdError2.create(
                        controller,
                        "All_Failures"
                    )
                )
            }
        }
    }
}
