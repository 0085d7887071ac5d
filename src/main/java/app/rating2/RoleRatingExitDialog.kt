/*
 * Declares a dialog bound to its generated view-binding type, with no members of its own.
 */
package app.rating2

import base.BaseBindingDialog
import mivatia.ai.databinding.PopupRoleRatingOnExitBinding

class RoleRatingExitDialog : BaseBindingDialog<PopupRoleRatingOnExitBinding>()
