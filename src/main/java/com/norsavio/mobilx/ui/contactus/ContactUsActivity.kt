/*
 * Runs a contact form where the user picks a subject, optionally a vehicle plate, writes a message
 * and attaches up to three media files, then submits it through the controller. Loading is
 * chained: vehicles are fetched according to App.registerType, and only then is contact info
 * loaded, which supplies the call-center number and the subject types that wire both pickers.
 * Attaching media goes through requestMediaPermission, which records the target box in index and
 * launches the system picker. The result callback checks type and size against limits read from
 * stored upload settings before recording the file in uploadedMedia. On submit, those URIs become
 * files and the activity finishes with the server's message as its result.
 */
package com.norsavio.mobilx.ui.contactus

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.CreateContactUsFromRequest
import com.norsavio.mobilx.model.GenericSearchItem
import com.norsavio.mobilx.model.GetContactUsInformationResponse
import com.norsavio.mobilx.model.GetSettingsResponse
import com.norsavio.mobilx.model.UploadMediaItem
import com.norsavio.mobilx.utils.MobileUtils
import com.norsavio.mobilx.utils.formatGroupedCode
import com.norsavio.mobilx.utils.formatPlate
import com.norsavio.mobilx.utils.hideKeyboard
import com.norsavio.mobilx.utils.hideSoftInput
import com.norsavio.mobilx.utils.setButtonEnabled
import com.norsavio.mobilx.utils.setOnClick
import app.ui.showErrorAlertText
import filter.sheet.SearchBottomSheet
import contactus.ContactUsController
import app.binding.ContactUsBinding
import app.binding.MediaItemBinding
import ui.base.BaseActivity
import permissions.PermissionRequester
import tr.com.opet.otobilim.R
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates

class ContactUsActivity : BaseActivity<ContactUsBinding, ContactUsController>() {
    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Set only from the subject picker; submitRequest falls back to savedState when this is null.
     */
    private var selectedSubject: GenericSearchItem? = null
    private var selectedPlate: GenericSearchItem? = null
    private var savedState: Bundle? = null
    /**
     * Filled before loadContactInfo runs, so its size decides whether the plate field is enabled.
     */
    private var vehicles: MutableList<GenericSearchItem> = mutableListOf()

    /**
     * Keyed by media box number 1..3; each value's size counts toward the total-size limit in
     * addMedia.
     */
    private val uploadedMedia = hashMapOf<Int, UploadMediaItem>()

    // Media box (1..3) that the picked file will be placed into
    private var index by Delegates.notNull<Int>()

    /**
     * These limits stay at Int.MAX_VALUE until initViews overwrites them from the stored settings.
     */
    private var maxImageSize: Int = Int.MAX_VALUE
    private var maxVideoSize: Int = Int.MAX_VALUE
    private var maxTotalSize: Int = Int.MAX_VALUE
    /**
     * Semicolon-separated lists, split on ';' in pickMediaLauncher.
     */
    private var imageExtensions: String = ""
    private var videoExtensions: String = ""

    override fun getViewModelClass(): Class<ContactUsController> =
        ContactUsController::class.java

    override fun createBinding(): ContactUsBinding = ContactUsBinding.inflate(layoutInflater)

    override fun initTopBar(titleRes: Int?) {
        binding.topBar.setLeftButton(
            getString(R.string.Profile_Label_Contact).lowercase(Locale.ROOT),
            onClick = { onBackPressedDispatcher.onBackPressed() })
    }

    override fun initViews() = with(binding) {
        // Starts the vehicle-then-contact-info loading chain.
        onRecaptchaVerified()
        // Runs once up front so the continue button starts disabled while the fields are empty.
        validateForm()
        setupListeners()

        // Upload settings are parsed from the JSON string stored under this key.
        val settings = Gson().fromJson(
            prefs.getString("FILE_UPLOAD_SETTINGS", ""),
            GetSettingsResponse.FileUploadSettings::class.java
        )
        imageExtensions = settings.imageExtensions
        videoExtensions = settings.videoExtensions
        maxImageSize = settings.imageMaxSize
        maxVideoSize = settings.videoMaxSize
        maxTotalSize = settings.totalFileMaxSize

        mediaBox1.root.setOnClick { setupMediaBox(1) }
        mediaBox2.root.setOnClick { setupMediaBox(2) }
        mediaBox3.root.setOnClick { setupMediaBox(3) }

        // Validation runs again on click, so submitRequest only sees a non-empty subject and a
        // non-blank message.
        btnContinue.setOnClick {
            if (validateForm()) {
                submitRequest()
            }
        }
    }

    override fun onRecaptchaVerified() {
        if (App.registerType == "FleetManager") {
            // Fleet managers get every vehicle of the company whose customer code is stored in
            // prefs.
            viewModel.loadCompanyVehicles(prefs.getString("SEL_COMPANY_CUSTOMER_CODE", null)!!) {
                vehicles = it.map { vehicle ->
                    GenericSearchItem(vehicle.id, vehicle.plate, false)
                }.toMutableList()
                // Called only after vehicles is filled, because onSubjectTypesLoaded reads it to
                // set up the plate field.
                loadContactInfo()
            }
        } else {
            viewModel.loadUserVehicles {
                // Other users get at most one vehicle: the one matching the stored selected id,
                // which defaults to 0 when unset.
                val vehicle = it.find { vehicle -> vehicle.id == prefs.getInt("SEL_VEHICLE_ID", 0) }
                if (vehicle != null) vehicles.add(GenericSearchItem(vehicle.id, vehicle.plate, false))
                loadContactInfo()
            }
        }
    }

    private fun setupListeners() = with(binding) {
        // Losing focus enables the error slot and hides the keyboard. Any focus change then
        // recomputes the blank-message error and revalidates.
        etMessage.setOnFocusChangeListener { view, b ->
            if (!b) {
                messageLayout.isErrorEnabled = true
                this@ContactUsActivity.hideSoftInput(view)
            }
            when {
                etMessage.text.toString().isEmpty() -> {
                    messageLayout.context.getString(R.string.Error_Common_CanNotBlank)
                }

                etMessage.text.toString().isBlank() -> {
                    messageLayout.context.getString(R.string.Error_Common_CanNotBlank)
                }

                else -> null
            }?.let { showError(it) } ?: run { hideError() }
            validateForm()
        }

        // Typing clears the error at once; it only comes back on the next focus change.
        etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                hideError()

            override fun afterTextChanged(editable: Editable) = Unit
        })

        // Each field's validator callback re-runs validateForm, so the button follows edits.
        tilSubject.setValidator({ field, value -> field.validateNameLetters(value) }) { validateForm() }
        tilPlate.setValidator({ field, value -> field.validateNameLetters(value) }) { validateForm() }
    }

    fun loadContactInfo() {
        with(binding) {
            viewModel.loadContactUs {
                // The same formatted number is both shown and passed to the dialer as a tel: URI.
                layoutCallCenter.tvDesc.text = it.callCenterPhone.formatGroupedCode()
                layoutCallCenter.root.setOnClick {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.fromParts(
                                "tel",
                                it.callCenterPhone.formatGroupedCode(),
                                null
                            )
                        )
                    )
                }
                onSubjectTypesLoaded(it.subjectTypes.toMutableList())
            }
        }
    }

    private fun onSubjectTypesLoaded(subjectTypes: List<GetContactUsInformationResponse.SubjectType>): Unit =
        with(binding) {
            // The sheet is rebuilt on every tap so the current selection is marked by comparing
            // names.
            tilSubject.binding.etCustom.setOnClick {
                val searchItems = subjectTypes.map { subject ->
                    GenericSearchItem(subject.subjectTypeId, subject.name, subject.name == selectedSubject?.name)
                }
                val searchBottomSheet = SearchBottomSheet(
                    this@ContactUsActivity,
                    ArrayList(searchItems),
                    getString(R.string.Common_Label_ChooseTopic),
                    getString(R.string.Contact_Hint_SearchTopic)
                )

                searchBottomSheet.listenItemSelected { type ->
                    (type as GenericSearchItem?)?.let {
                        selectedSubject = it
                        tilSubject.setText(it.name)
                        tilSubject.resetStyle()
                        validateForm()
                    } ?: run {
                        if (selectedSubject == null) {
                            tilSubject.showError(getString(R.string.Error_Common_CanNotBlank))
                        }
                    }
                }
                searchBottomSheet.show()
            }

            // With no vehicles, the plate field stays disabled and vehicleId is submitted as null.
            if (vehicles.isEmpty()) {
                tilPlate.disableStyle()
            } else {
                when {
                    App.registerType == "FleetManager" -> {
                        // Fleet managers choose from all company vehicles; the current choice is
                        // marked by id.
                        tilPlate.binding.etCustom.setOnClick {
                            val searchItems = vehicles.map { vehicle ->
                                GenericSearchItem(vehicle.id, vehicle.name.formatPlate(), vehicle.id == selectedPlate?.id)
                            }
                            val searchBottomSheet = SearchBottomSheet(
                                this@ContactUsActivity,
                                ArrayList(searchItems),
                                getString(R.string.Common_Label_ChoosePlate),
                                getString(R.string.Contact_Hint_SearchPlate)
                            )

                            searchBottomSheet.listenItemSelected { vehicle ->
                                (vehicle as GenericSearchItem?)?.let {
                                    selectedPlate = it
                                    tilPlate.enableStyle()
                                    tilPlate.setText(it.name.formatPlate())
                                }
                            }
                            searchBottomSheet.show()
                        }
                    }

                    // Drivers get the first vehicle, the only one the user path can add,
                    // preselected and locked.
                    App.registerType == "VehicleDriver" -> {
                        selectedPlate = vehicles.first()
                        tilPlate.setText(vehicles.first().name.formatPlate())
                        tilPlate.disableStyle()
                        tilPlate.binding.inputLayout.setEndIconTintList(
                            ContextCompat.getColorStateList(tilPlate.context, R.color.orange_light_gray)
                        )
                    }
                }
            }
        }

    /**
     * Targets the box stored in index, so it must run after requestMediaPermission has set it.
     */
    private fun showMediaPreview(uri: Uri) = with(getMediaBox(index)) {
        root.isClickable = false
        icAddMedia.visibility = View.GONE
        icDeleteMedia.visibility = View.VISIBLE
        viewDim.visibility = View.VISIBLE

        Glide.with(this@ContactUsActivity).load(uri).into(mediaBox)

        // Any added item switches all three boxes to the taller preview ratio.
        updateMediaLayout(true)
    }

    private fun setupMediaBox(id: Int) {
        requestMediaPermission(id)
        // The delete handler is attached when the box is tapped, before any media is picked for
        // it.
        getMediaBox(id).icDeleteMedia.setOnClickListener { removeMedia(id) }
    }

    /**
     * A cancelled pick has no data and is ignored. The file's extension picks the size limit:
     * image list first, then video list, otherwise a file-type error. For example, "x;y" splits
     * into ["x","y"], and the extension must equal an entry exactly.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.data?.let { uri ->
            val filePath = MobileUtils.getFilePathFromUri(uri, this)!!
            val extension = MobileUtils.getFileExtension(filePath)
            val imageExtensions = imageExtensions.split(";")
            val videoExtensions = videoExtensions.split(";")
            if (imageExtensions.contains(extension))
                addMedia(uri, maxImageSize)
            else if (videoExtensions.contains(extension))
                addMedia(uri, maxVideoSize)
            else {
                showErrorAlertText(
                    this,
                    getString(R.string.Error_Common_FileType)
                )
            }
        }
    }

    private fun addMedia(mediaUri: Uri, maxFileSize: Int) {
        // The size is the file's full length in bytes. If the file cannot be opened, it is
        // silently ignored.
        var mediaSize = readMediaSize(mediaUri)

        if (mediaSize != null) {
            // The comparison is strict, so a file exactly at the limit is rejected.
            if (mediaSize < maxFileSize) {
                // The total covers every box currently holding media. For example, with 3000 and
                // 4000 bytes stored, a new 5000-byte file gives 12000, which is rejected when
                // maxTotalSize is 10000.
                val currentSize = uploadedMedia.values.sumOf { it.size }
                val newSize = currentSize + mediaSize

                if (newSize > maxTotalSize) {
                    showErrorAlertText(
                        this,
                        getString(R.string.Error_Common_FileSize)
                    )
                } else {
                    uploadedMedia[index] = UploadMediaItem(mediaUri, mediaSize)
                    showMediaPreview(mediaUri)
                }
            } else {
                showErrorAlertText(
                    this,
                    getString(R.string.Error_Common_FileSize)
                )
            }
        }
    }

    private fun readMediaSize(uri: Uri): Int? {
        // Returns null when no descriptor can be opened, which makes addMedia skip the file.
        val length = contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: return null
        // A negative length (unknown) falls through to counting bytes.
        if (length >= 0) return length.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        // Counts the full stream in 8 KB reads. Both paths clamp to Int.MAX_VALUE, so a 3 GB file
        // reports 2147483647 and then fails the strict limit check even against the default
        // limits.
        return contentResolver.openInputStream(uri)?.use { stream ->
            var total = 0L
            val buffer = ByteArray(8192)
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                total += read
            }
            total.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        }
    }

    private fun removeMedia(id: Int) {
        uploadedMedia.remove(id)
        // Removing the last item restores the short empty-box ratio for all boxes.
        if (uploadedMedia.isEmpty())
            updateMediaLayout(false)
        // Resets the box to its placeholder and makes it clickable again for a new pick.
        getMediaBox(id).run {
            root.isClickable = true
            mediaBox.setImageDrawable(ContextCompat.getDrawable(this@ContactUsActivity, R.drawable.bg_img_upload))
            icAddMedia.visibility = View.VISIBLE
            viewDim.visibility = View.GONE
            icDeleteMedia.visibility = View.GONE
        }
    }

    fun getMediaBox(boxId: Int): MediaItemBinding {
        // Any id other than 2 or 3 maps to the first box.
        return when (boxId) {
            3 -> binding.mediaBox3
            2 -> binding.mediaBox2
            else -> binding.mediaBox1
        }
    }

    fun requestMediaPermission(boxId: Int) {
        // Stored before the asynchronous permission request so the picker result knows which box
        // to fill.
        index = boxId
        PermissionRequester(this).request(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                android.Manifest.permission.READ_MEDIA_IMAGES
            else
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
        )
            .doOnSuccess { permission ->
                if (permission.granted) {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    // The wildcard type combined with EXTRA_MIME_TYPES limits the picker to images
                    // and videos.
                    intent.type = "*/*"

                    intent.putExtra(
                        Intent.EXTRA_MIME_TYPES, arrayOf(
                            "image/*",
                            "video/*"
                        )
                    )

                    pickMediaLauncher.launch(intent)
                } else if (permission.shouldShowRationale) {
                    showPermissionDialog()
                } else {
                    showPermissionDialog()
                }
            }
    }

    private fun submitRequest() {
        with(binding) {
            // Falls back to the subject saved before the activity was recreated
            val subjectTypeId = selectedSubject?.let { selectedSubject!!.id } ?: savedState!!.getInt("SEL_SUBJECT_ID")
            // Null when no plate was chosen or assigned.
            val vehicleId = selectedPlate?.id
            val message = etMessage.text.toString()
            val mediaFiles = buildMediaFiles()

            viewModel.submitContactUsForm(
                CreateContactUsFromRequest(
                    subjectTypeId,
                    vehicleId,
                    message,
                    mediaFiles
                )
            ) {
                // The server message is passed back to the caller under MESSAGE_RES_ID.
                val data = Intent()
                data.putExtra("MESSAGE_RES_ID", it.message)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    private fun buildMediaFiles(): List<File> {
        val mediaFiles = mutableListOf<File>()
        // Files follow the HashMap's iteration order, which is not tied to box number.
        for (item in uploadedMedia) {
            val uploadMediaItem = item.value
            val file = MobileUtils.getFilePathFromUri(uploadMediaItem.mediaUri, this)!!.let { path -> File(path) }
            mediaFiles.add(file)
        }
        return mediaFiles
    }

    fun validateForm(): Boolean = with(binding) {
        // Requires subject text and a message that is not empty or whitespace only.
        val isValid = tilSubject.getInputText().isNotEmpty() &&
                etMessage.text.isNotEmpty() &&
                !etMessage.text.isBlank()

        btnContinue.setButtonEnabled(isValid)
        // Hides the keyboard whenever the form becomes valid, including during focus changes.
        if (isValid) this@ContactUsActivity.hideKeyboard()
        return isValid
    }

    fun updateMediaLayout(isMediaItemAdded: Boolean): Unit = with(binding) {
        // The "H," prefix makes ConstraintLayout derive each box's height from its width using the
        // given ratio.
        val mediaRatio = if (isMediaItemAdded) "H,108:148" else "H,104:56"
        // Each box sits in its own ConstraintLayout, so each parent gets its own cloned set.
        ConstraintSet().apply {
            clone(mediaBox1.mediaBox.parent as ConstraintLayout)
            setDimensionRatio(mediaBox1.mediaBox.id, mediaRatio)
            applyTo(mediaBox1.mediaBox.parent as ConstraintLayout)
        }
        ConstraintSet().apply {
            clone(mediaBox2.mediaBox.parent as ConstraintLayout)
            setDimensionRatio(mediaBox2.mediaBox.id, mediaRatio)
            applyTo(mediaBox2.mediaBox.parent as ConstraintLayout)
        }
        ConstraintSet().apply {
            clone(mediaBox3.mediaBox.parent as ConstraintLayout)
            setDimensionRatio(mediaBox3.mediaBox.id, mediaRatio)
            applyTo(mediaBox3.mediaBox.parent as ConstraintLayout)
        }
    }

    fun showError(text: String) = with(binding.messageLayout) {
        // Does nothing when the layout's hint is disabled.
        if (isHintEnabled) {
            error = text
            isErrorEnabled = true
            errorIconDrawable = null
            setBoxStrokeColor(ContextCompat.getColor(context, R.color.dark_error))
            binding.etMessage.background =
                ContextCompat.getDrawable(context, R.drawable.bg_border_red)
        }
    }

    fun hideError() = with(binding.messageLayout) {
        isErrorEnabled = false
        // Restores the normal focusable background that showError replaced with the red border.
        binding.etMessage.background =
            ContextCompat.getDrawable(context, R.drawable.bg_focusable_edit_text)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The subject id is saved only when one is selected, and the bundle is kept for
        // submitRequest's fallback.
        selectedSubject?.let {
            outState.putInt("SEL_SUBJECT_ID", it.id)
            savedState = outState
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the bundle that submitRequest reads when selectedSubject is null after
        // recreation.
        savedState = savedInstanceState
    }

    private fun showPermissionDialog() {
        // OK opens this app's system settings page so the user can grant the media permission
        // manually.
        AlertDialog.Builder(this).setCancelable(true)
            .setMessage(getString(R.string.Common_Alert_PermissionMedia))
            .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                this@ContactUsActivity.startActivity(intent)
                dialogInterface.cancel()
            }.setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                dialogInterface.cancel()
            }.show()
    }
}
