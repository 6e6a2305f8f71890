package ui.companies

import android.content.SharedPreferences
import api.ApiService
import com.norsavio.mobilx.model.GetCompaniesResponse
import ui.base.BaseViewModel

/** Holds the companies the company sheet lists (taken from MainActivity's loaded companies). */
class CompanySelectionViewModel(
    api: ApiService,
    prefs: SharedPreferences,
    controllerName: String
) : BaseViewModel(api, prefs, controllerName) {
    var companies: MutableList<GetCompaniesResponse> = mutableListOf()
}
