/*
 * A PurchaseResponseHandler built from the role's type and the scene's value, keeping the scene
 * itself.
 */
package app.ads.gate

import android.content.Context
import app.actions.ResourceIds
import mivatia.ai.arch.billing.RoleAndType
import mivatia.ai.arch.billing.Scene

class SceneRequest(@JvmField val scene: Scene, roleAndType: RoleAndType, context: Context, success: ResourceIds) : PurchaseResponseHandler(context, roleAndType.type, scene.value, success)
