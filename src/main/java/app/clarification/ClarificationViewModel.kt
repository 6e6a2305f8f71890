package app.clarification

import android.content.SharedPreferences
import api.ApiService
import ui.base.BaseViewModel

/**
 * View model of the consent text sheet; the sheet reads everything from its arguments, so this
 * only gives it the base loading and error state.
 */
class ClarificationViewModel(
    api: ApiService,
    prefs: SharedPreferences,
    controllerName: String
) : BaseViewModel(api, prefs, controllerName)
